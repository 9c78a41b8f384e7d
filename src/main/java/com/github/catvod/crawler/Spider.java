/*
 * Base spider whose destroy does nothing; the script spider overrides it.
 */
package com.github.catvod.crawler;

public class Spider {

    public void destroy() {
    }
}
