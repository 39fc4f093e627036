/*
 * Passes Glide's setup calls on to the app's GlideModule and supplies the factory that builds
 * request managers. Glide constructs it with a Context that the constructor ignores. The app
 * module alone decides the options, the component registration and whether manifest parsing runs.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import help.get.gethelp.app.GlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide through reflection: hands on the app's GlideModule, and makes every request
 * manager a GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // The set is empty, so no module class is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory is made on each call, and the factory holds no state.
    return new GeneratedRequestManagerFactory();
  }
}
