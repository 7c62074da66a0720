/*
 * Fits the result image frame to the image's aspect ratio within the space the frame currently
 * occupies, then resumes the fragment's postponed enter transition. ResultBitmapTarget posts it
 * once the bitmap has loaded, passing the bitmap's width and height.
 */
package app.ui.listener;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PostLayoutRunnable implements Runnable
{
    public final ResultFragment fragment;
    public final int imageWidth;
    public final int imageHeight;

    public PostLayoutRunnable(ResultFragment fragment, int imageWidth, int imageHeight)
    {
        super();
        this.fragment = fragment;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public final void run()
    {
        // Runs from frameImage.post, so the frame's width and height are read after it has been
        // laid out.
        ResultFragment fragment = this.fragment;
        int imageWidth = this.imageWidth;
        int imageHeight = this.imageHeight;
        int initFlag = ResultFragment.initFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int containerWidth = fragment.getBinding().frameImage.getWidth();
        int containerHeight = fragment.getBinding().frameImage.getHeight();
        // normalizedWidth is the image's width-to-height ratio and normalizedHeight the
        // container's. A 1024x512 image gives 2.0 and a 1080x1920 frame gives 0.5625. Float
        // division turns a zero height into an infinite or NaN ratio rather than an exception.
        float normalizedWidth = (float) imageWidth / imageHeight;
        float normalizedHeight = (float) containerWidth / (float) containerHeight;
        ConstraintLayout.LayoutParams layoutParams;
        // An image at least as wide, relative to its height, as the container keeps the full
        // container width. Its height becomes width divided by the ratio: 1080 / 2.0 = 540, giving
        // 1080x540.
        if (normalizedWidth >= normalizedHeight)
        {
            layoutParams = new ConstraintLayout.LayoutParams(containerWidth, (int)(containerWidth / normalizedWidth));
        }
    	else
        {
            // A relatively taller image keeps the full container height. Its width becomes height
            // times the ratio: a 512x1024 image (0.5) in a 1080x1920 frame gives 960x1920, with
            // the int cast truncating any fraction.
            layoutParams = new ConstraintLayout.LayoutParams((int)(containerHeight * normalizedWidth), containerHeight);
        }
        // Constraining all four sides to the parent centres the fitted frame.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        fragment.getBinding().frameImage.setLayoutParams(layoutParams);
        // Called last, so the transition starts with the frame already resized.
        fragment.startPostponedEnterTransition();
    }
}
