/*
 * Decodes animated WebP images for Glide through the platform ImageDecoder, so it requires API 28.
 * Two ResourceDecoders, one for ByteBuffer input and one for InputStream input, use the owner's
 * header parsers to accept only data detected as ANIMATED_WEBP. Both turn their input into an
 * ImageDecoder.Source and call decodeAnimated. The resulting AnimatedImageDrawable is wrapped in a
 * Resource that reports its size to Glide and stops the animation when recycled.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(28)
public final class AnimatedWebpDecoder {

    /**
     * Exposes the animated drawable to Glide as a plain Drawable; get returns the same instance on
     * every call.
     */
    public static final class AnimatedDrawableResource implements Resource {

        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @NonNull
        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public Object get() {
            return drawable;
        }

        @Override
        public int getSize() {
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            final int bytesPerPixel = Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
            // Counts 4 bytes per pixel for ARGB_8888, doubled; a 100×50 image reports 100*50*4*2 =
            // 40000 bytes.
            final int mipMapScale = 2;
            return intrinsicWidth * intrinsicHeight * bytesPerPixel * mipMapScale;
        }

        @Override
        public void recycle() {
            // Stops playback and drops callbacks so a recycled drawable neither animates nor
            // notifies.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    /**
     * The nested decoders read these parsers and this pool when detecting the image type.
     */
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public AnimatedWebpDecoder(ArrayList arrayList, ArrayPool arrayPool) {
        this.parsers = arrayList;
        this.arrayPool = arrayPool;
    }

    public static AnimatedDrawableResource decodeAnimated(@NonNull ImageDecoder.Source source,
            int width, int height, @NonNull Options options)
            throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source,
                new DefaultOnHeaderDecodedListener(width, height, options));
        // DefaultOnHeaderDecodedListener applies Glide's requested size and options during
        // decoding. Any result other than an AnimatedImageDrawable fails with IOException instead
        // of being returned.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated webp, failing: "
                    + drawable);
        }
        return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {

        public final AnimatedWebpDecoder owner;

        public ByteBufferDecoder(AnimatedWebpDecoder owner) {
            this.owner = owner;
        }

        @Override
        public boolean handles(@NonNull Object obj, @NonNull Options options) throws IOException {
            // Glide must register this decoder for ByteBuffer data; any other input fails the cast
            // with ClassCastException.
            final var buffer = (ByteBuffer) obj;
            final ImageHeaderParser.ImageType imageType =
                    ImageHeaderParserUtils.getType(owner.parsers, buffer);
            // Only ANIMATED_WEBP is accepted; still WebP and every other format are declined.
            return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public Resource decode(@NonNull Object obj, int width, int height,
                @NonNull Options options) throws IOException {
            final var buffer = (ByteBuffer) obj;
            ImageDecoder.Source source = ImageDecoder.createSource(buffer);
            return owner.decodeAnimated(source, width, height, options);
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {

        public final AnimatedWebpDecoder owner;

        public StreamDecoder(AnimatedWebpDecoder owner) {
            this.owner = owner;
        }

        @Override
        public boolean handles(@NonNull Object obj, @NonNull Options options) throws IOException {
            final var is = (InputStream) obj;
            // arrayPool lends the buffers used while reading the stream's header.
            final ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(owner.parsers, is,
                    owner.arrayPool);
            return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public Resource decode(@NonNull Object obj, int width, int height,
                @NonNull Options options) throws IOException {
            final var is = (InputStream) obj;
            // The whole stream is read into a ByteBuffer first, and the source is built from that
            // buffer.
            ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream(is));
            return owner.decodeAnimated(source, width, height, options);
        }
    }
}
