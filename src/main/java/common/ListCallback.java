/*
 * Receives a list of results, and is invoked by code 14 with a ListResult's items.
 */
package common;

import java.util.List;

public interface ListCallback {

    void onList(List<?> list);
}
