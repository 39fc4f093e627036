package help.get.gethelp.app;

import com.bumptech.glide.module.AppGlideModule;

/**
 * App-level Glide module with no settings overridden, so Glide's defaults apply.
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {}
