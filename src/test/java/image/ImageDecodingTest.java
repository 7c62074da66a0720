/*
 * Robolectric tests of the image package's Glide parts: DrawableDecoder with
 * GenericDrawableResource, AnimatedWebpDecoder through its ByteBuffer and stream front ends, and
 * DrawableLoader with and without AppCompat resources. The two byte arrays are the animated and
 * still inputs. The still one is the negative case each WebP check turns down.
 */
package image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // these library parts need no app set-up
public class ImageDecodingTest {
    // 2x2 lossless WebPs made with img2webp/cwebp: two frames (red, blue), and a still red one.
    static final byte[] ANIMATED = Base64.getDecoder().decode("UklGRoQAAABXRUJQVlA4WAoAAAACAAAAAQAAAQAAQU5JTQYAAAD/////AABBTk1GKAAAAAAAAAAAAAEAAAEAAGQAAAJWUDhMDwAAAC8BQAAABxD9j/4HIqL/AQBBTk1GKAAAAAAAAAAAAAEAAAEAAGQAAABWUDhMDwAAAC8BQAAABxDR//4HIqL/AQA=");
    static final byte[] STILL = Base64.getDecoder().decode("UklGRhwAAABXRUJQVlA4TA8AAAAvAUAAAAcQ/Y/+ByKi/wEA");
    /**
     * Empty Options, shared by every decoder call.
     */
    final Options options = new Options();
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawableDecoderAndResource() {
        DrawableDecoder decoder = new DrawableDecoder();
        ColorDrawable red = new ColorDrawable(Color.RED);
        assertTrue(decoder.handles(red, options));
        // decode wraps a new ColorDrawable of the same colour, not the input instance, and reports
        // ColorDrawable as its class.
        Resource resource = decoder.decode(red, 10, 10, options);
        ColorDrawable copy = (ColorDrawable) resource.get();
        assertNotSame(red, copy);
        assertEquals(Color.RED, copy.getColor());
        assertEquals(ColorDrawable.class, resource.getResourceClass());
        // A null drawable gives a null resource, not an exception.
        assertNull(decoder.decode(null, 1, 1, options));
        Bitmap bitmap = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
        // A 5x3 ARGB_8888 bitmap is 15 px at 4 bytes each, so 60. A drawable without a bitmap,
        // such as ShapeDrawable, counts as 1.
        assertEquals(60, new GenericDrawableResource(new BitmapDrawable(context.getResources(), bitmap)).getSize());
        assertEquals(1, new GenericDrawableResource(new ShapeDrawable()).getSize());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void animatedWebpDecoding() throws IOException {
        // The decoder takes a header parser list and an array pool, and both wrappers share it.
        AnimatedWebpDecoder webp = new AnimatedWebpDecoder(
                new ArrayList<>(List.of(new DefaultImageHeaderParser())), new LruArrayPool());
        AnimatedWebpDecoder.ByteBufferDecoder buffers = new AnimatedWebpDecoder.ByteBufferDecoder(webp);
        AnimatedWebpDecoder.StreamDecoder streams = new AnimatedWebpDecoder.StreamDecoder(webp);
        // Only the animated bytes are handled; the still WebP is turned down.
        assertTrue(buffers.handles(ByteBuffer.wrap(ANIMATED), options));
        assertFalse(buffers.handles(ByteBuffer.wrap(STILL), options));
        assertTrue(streams.handles(new ByteArrayInputStream(ANIMATED), options));
        Resource resource = streams.decode(new ByteArrayInputStream(ANIMATED), 2, 2, options);
        assertTrue(resource.get() instanceof AnimatedImageDrawable);
        // The size counts 4 bytes per pixel for each frame: 2*2*4*2 = 32 for two 2x2 frames.
        assertEquals(2 * 2 * 4 * 2, resource.getSize());
        resource.recycle();
        // Forcing the still WebP through decode throws IOException rather than returning a
        // non-animated drawable.
        assertThrows(IOException.class, () -> buffers.decode(ByteBuffer.wrap(STILL), 2, 2, options));
    }

    @Test
    public void drawableLoadingWithAppCompatFallback() {
        // A platform drawable resolves without any app resources.
        int id = android.R.drawable.ic_delete;
        assertNotNull(DrawableLoader.loadDrawable(context, context, id, context.getResources().newTheme()));
        // The flag is static, so finally restores true for later tests. This second call also
        // covers a null theme.
        DrawableLoader.useAppCompatResources = false;
        try {
            assertNotNull(DrawableLoader.loadDrawable(context, context, id, null));
        } finally {
            DrawableLoader.useAppCompatResources = true;
        }
    }
}
