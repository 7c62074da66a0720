/*
 * When the carousel lands on a page, loads that page's image as a bitmap with Glide and hands it
 * to PaletteTarget, which recolours the home background from it.
 */
package home;

import android.graphics.Bitmap;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norridor.aiphotogenerator.model.DiscoverData;
import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public final class CarouselPageListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;
    public final List<DiscoverData> images;

    public CarouselPageListener(HomeFragment homeFragment, ArrayList arrayList) {
        this.fragment = homeFragment;
        this.images = arrayList;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        HomeFragment homeFragment = this.fragment;
        // position indexes straight into images, so the list must match the pager's items one for
        // one.
        String image = this.images.get(position).getImage();
        int i = HomeFragment.DEFAULT_INDEX;
        homeFragment.getClass();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(homeFragment).asBitmap().load(image);
        requestBuilder.into(new PaletteTarget(homeFragment));
    }
}
