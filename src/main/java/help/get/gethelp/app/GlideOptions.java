package help.get.gethelp.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that GlideRequests stores, holding the generated API's options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
