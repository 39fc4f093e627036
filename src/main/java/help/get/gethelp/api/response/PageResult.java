/*
 * One page of results: its items, the total count, and first and last flags.
 */
package help.get.gethelp.api.response;

import java.util.List;

public class PageResult<T> {

    public boolean last;
    public boolean first;
    public int totalElements;
    public List<T> content;
}
