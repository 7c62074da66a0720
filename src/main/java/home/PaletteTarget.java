package home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import target.CustomTarget;

/**
 * Receives the carousel bitmap and derives colours from it for the fragment.
 */
public final class PaletteTarget extends CustomTarget<Bitmap> {
    public final HomeFragment fragment;

    public PaletteTarget(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void c(Object obj) {
        Bitmap resource = (Bitmap) obj;
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.DEFAULT_INDEX;
        homeFragment.getClass();
        // Palette generation runs asynchronously, and its result goes to the listener built around
        // the fragment.
        Palette.from(resource).generate(new androidx.constraintlayout.core.state.a_2(homeFragment));
    }

    @Override
    public final void h(Drawable drawable) {
    }
}
