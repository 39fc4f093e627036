/*
 * Response holding an HTML snippet and its height and width as ints.
 */
package help.get.gethelp.api.response;

public class VimeoResponse {

    public String html;
    public int height;
    public int width;
}
