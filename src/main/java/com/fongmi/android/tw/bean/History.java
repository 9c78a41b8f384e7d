/*
 * Keeps one static list of History entries keyed by key and merges incoming lists into it. For
 * example, with a@5 stored and a@7 and b@1 incoming, a is replaced and b is appended.
 */
package com.fongmi.android.tw.bean;

import java.util.ArrayList;
import java.util.List;

public class History {

    public static final List<History> items = new ArrayList<>();

    public String key;
    public long createTime;

    public History(String key, long createTime) {
        this.key = key;
        this.createTime = createTime;
    }

    // Adds new keys; a stored item is replaced only by a newer one.
    public static void sync(List<History> list) {
        // The label sends a match straight to the next incoming item, so the add below runs only
        // when no stored key matched.
        next:
        for (History item : list) {
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).key.equals(item.key)) continue;
                // Equal times keep the stored entry; only a strictly newer createTime replaces it.
                if (item.createTime > items.get(i).createTime) items.set(i, item);
                continue next;
            }
            items.add(item);
        }
    }
}
