/*
 * Glide request builder whose overrides each forward to RequestBuilder and cast the result back to
 * GlideRequest, so a chain such as load(url).centerCrop().placeholder(id) keeps this type from
 * start to end. New instances come from GlideRequests.as through the four-argument constructor, or
 * from another builder through the two-argument copy constructor, as the download-only request
 * does. Each cast holds as long as the superclass returns this builder or a clone of it, since a
 * clone keeps the runtime class GlideRequest.
 */
package help.get.gethelp.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * A concrete implementation of
 * com.bumptech.glide.RequestBuilder that includes all
 * generated API from integrations.
 *
 * @param <TranscodeType> The type of resource that the load will attempt
 *                        to decode/decompress and that the target will
 *                        ultimately display.
 */
public class GlideRequest<TranscodeType>
        extends RequestBuilder<TranscodeType>
        implements Cloneable {
    // Visible for use from RequestBuilder only.
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // Copies the state of another builder while switching the resource type it produces;
        // getDownloadOnlyRequest uses it to turn this request into one that yields a File.
        super(transcodeClass, other);
    }

    // Visible for use from RequestManager only.
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Starting point for every request that the GlideRequests manager creates through as.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The copy keeps this builder's model and settings, and then the inherited download-only
     * options are applied to it.
     */
    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Every method from here down follows the same pattern: the superclass does the work and the
     * cast only narrows the declared return type so chaining keeps the generated type.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(
                useUnlimitedSourceGeneratorsPool);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * When true, a load that misses the memory and disk caches fails instead of fetching from the
     * source.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Chooses which of the source data and the decoded result are written to the disk cache.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * Placeholder, fallback and error each come in a Drawable form and a resource-id form; all
     * these pairs forward in the same way.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> theme(@NonNull Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * When true, the result is neither read from nor written to the memory cache; disk caching is
     * set separately through diskCacheStrategy.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Asks for exact target dimensions in pixels instead of the view's measured size.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * Single-value form for a square target, so override(200) means 200 by 200 pixels.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * The signature key becomes part of the cache key, so changing it makes cached results for the
     * same model miss.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * The type parameter ties the value to the option's own type, so an Option<Boolean> can only
     * be given a Boolean.
     */
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * Format and quality used when Glide encodes a bitmap for the disk cache.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(compressFormat);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * Picks the frame at the given time, in microseconds, when the source is a video.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * Keeps decoded bitmaps out of hardware memory, which matters when pixels must be read or
     * drawn in software.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Strategy for choosing the decode size when the source is larger or smaller than the target.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
    }

    /**
     * The optional forms skip resource types the transformation cannot handle, while the plain
     * forms such as centerCrop below raise an error for such types.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Several transformations are applied in the order given, for example centerCrop and then
     * circleCrop.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    /**
     * Deprecated form that forwards unchanged; the suppressions only silence deprecation warnings
     * for this override.
     */
    @NonNull
    @Override
    @SuppressWarnings({"deprecation", "DeprecatedIsStillUsed"})
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Class-scoped forms apply the transformation only to resources of resourceClass.
     */
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> transform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * Merges the given options into this builder's own; for a setting given in both, the new
     * options win.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * listener replaces any listeners set before, while addListener below appends to them.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Builds a second request that Glide starts only when this one fails.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @NonNull
    @Override
    @SafeVarargs
    @SuppressWarnings({"unchecked", "varargs"})
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * Loads the same model at a fraction of the target size as a preview, so 0.25 gives a
     * quarter-size thumbnail.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The load overloads below all set the model to fetch, and each accepts null.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * Takes a raw or a drawable resource id, as the annotations allow.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Deprecated URL form, forwarded unchanged like the rest.
     */
    @NonNull
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * Byte-array model, decoded from the bytes held in memory.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
