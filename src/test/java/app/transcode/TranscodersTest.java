/*
 * Runs the transcoders on real Android graphics objects under Robolectric and checks what each one
 * returns. A Bitmap turns into JPEG bytes, a GIF drawable back into its source bytes, and a Bitmap
 * into a BitmapDrawable around the same instance; the identity transcoder hands back its input.
 * The registry test checks which target classes getTranscodeClasses reports for a resource class
 * and a requested class. Shared fixtures are a pool that keeps no bitmaps, the sandbox application
 * context, and one JPEG transcoder reused across tests.
 */
package app.transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these library parts need no app set-up
public class TranscodersTest {
    static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACwAAAAAAQABAAACAkQBADs=");
    final Options options = new Options();
    /**
     * BitmapPoolAdapter keeps no bitmaps, and a Bitmap put back into it is recycled; the first
     * test observes this after the transcoder releases its input.
     */
    final BitmapPool pool = new BitmapPoolAdapter();
    final Context context = RuntimeEnvironment.getApplication();
    final BitmapToBytesTranscoder toJpeg = new BitmapToBytesTranscoder();

    static Bitmap bitmap() {
        return Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    }

    static void assertJpeg(Resource<byte[]> bytes) {
        // 0xFF 0xD8 is the JPEG start-of-image marker, so only the output format is checked, not
        // the pixels.
        assertEquals((byte) 0xFF, bytes.get()[0]);
        assertEquals((byte) 0xD8, bytes.get()[1]);
    }

    @Test
    public void bitmapToJpegBytesRecyclesTheInput() {
        Bitmap bitmap = bitmap();
        assertJpeg(toJpeg.transcode(BitmapResource.obtain(bitmap, pool), options));
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void drawableToBytesByKind() {
        GifToBytesTranscoder gif = new GifToBytesTranscoder();
        DrawableToBytesTranscoder transcoder = new DrawableToBytesTranscoder(pool, toJpeg, gif);
        Resource<GifDrawable> gifResource = new ByteBufferGifDecoder(context,
                List.of(new DefaultImageHeaderParser()), pool, new LruArrayPool())
                .decode(ByteBuffer.wrap(GIF), 1, 1, options);
        assertArrayEquals(GIF, gif.transcode(gifResource, options).get());
        // The double cast lets the GifDrawable resource pass as a Resource<Drawable>, so the
        // drawable transcoder must choose the GIF path by the runtime class.
        assertArrayEquals(GIF, transcoder.transcode((Resource<Drawable>) (Resource<?>) gifResource, options).get());
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap());
        assertJpeg(transcoder.transcode(new SimpleResource<>(drawable), options));
        // A ColorDrawable is neither a GIF nor a BitmapDrawable, and the transcoder answers null
        // for it.
        assertNull(transcoder.transcode(new SimpleResource<Drawable>(new ColorDrawable()), options));
    }

    @Test
    public void bitmapToDrawableAndUnit() {
        Bitmap bitmap = bitmap();
        BitmapToDrawableTranscoder transcoder = new BitmapToDrawableTranscoder(context.getResources());
        assertSame(bitmap, transcoder.transcode(BitmapResource.obtain(bitmap, pool), options).get().getBitmap());
        // A null resource gives null rather than an exception.
        assertNull(transcoder.transcode(null, options));
        Resource<Bitmap> resource = BitmapResource.obtain(bitmap, pool);
        assertSame(resource, ((UnitTranscoder<Bitmap>) UnitTranscoder.IDENTITY).transcode(resource, options));
    }

    @Test
    public void registryTranscodeClasses() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, BitmapDrawable.class,
                new BitmapToDrawableTranscoder(context.getResources())));
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, toJpeg));
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, toJpeg));
        // Worked cases: Bitmap to Drawable matches the BitmapDrawable entry, because
        // BitmapDrawable is a Drawable. The byte[] entry registered twice is listed once.
        // BitmapDrawable to Drawable has no entry but already fits, so Drawable itself comes back.
        // String matches nothing.
        assertEquals(List.of(BitmapDrawable.class), registry.getTranscodeClasses(Bitmap.class, Drawable.class));
        assertEquals(List.of(byte[].class), registry.getTranscodeClasses(Bitmap.class, byte[].class));
        assertEquals(List.of(Drawable.class), registry.getTranscodeClasses(BitmapDrawable.class, Drawable.class));
        assertEquals(List.of(), registry.getTranscodeClasses(String.class, byte[].class));
    }
}
