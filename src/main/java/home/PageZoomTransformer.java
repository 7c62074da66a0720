/*
 * Lays out ViewPager2 pages around the current one: neighbours are pulled toward the centre by
 * offset, shrunk vertically and faded by their distance.
 */
package home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageZoomTransformer implements ViewPager2.PageTransformer{
    public final float offset;

    public PageZoomTransformer(float offset) {
        this.offset = offset;
    }

    @Override
    public final void transformPage(View page, float position) {
        float f = this.offset;
        int i = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(page, "page");
        // position is 0 for the centred page and ±1 for its neighbours; at ±1 scaleY is 0.8 and
        // alpha computes to 0.5, at 0 alpha computes to 1.5.
        page.setTranslationX((-f) * position);
        page.setScaleY(1 - (Math.abs(position) * 0.2f));
        page.setAlpha((1 - Math.abs(position)) + 0.5f);
    }
}
