/*
 * Extends AppGlideModule without overriding anything, so Glide keeps its default setup.
 */
package help.get.gethelp.app;

import com.bumptech.glide.module.AppGlideModule;

public class GlideModule extends AppGlideModule {}
