package com.github.catvod.crawler;

// Base of site spiders.
public class Spider {

    public void destroy() {
    }
}
