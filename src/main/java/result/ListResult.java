/*
 * Plain holder pairing a mutable item list with a ListCallback; it has no behavior of its own.
 */
package result;

import common.ListCallback;

import java.util.ArrayList;

public final class ListResult {

    public final ArrayList<Object> items = new ArrayList<>();
    public ListCallback callback;
}
