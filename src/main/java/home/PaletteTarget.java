/*
 * Glide target that receives a carousel bitmap, builds a palette from it asynchronously and paints
 * the home layout's background with the result. The colour is applied only if the palette exists
 * and the fragment still has a view, so a late callback after the view is gone does nothing.
 */
package home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.norridor.aiphotogenerator.ui.home.HomeFragment;

import databinding.FragmentHomeBinding;

public final class PaletteTarget extends CustomTarget<Bitmap> {
    public final HomeFragment fragment;

    public PaletteTarget(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.DEFAULT_INDEX;
        homeFragment.getClass();
        // generate with a listener works in the background and calls back later, which is why the
        // view is checked inside the lambda and not before the call.
        Palette.from(resource).generate(palette -> {
            // The home background takes the picture's dark muted colour (its dominant one if none).
            if (palette != null && homeFragment.getView() != null) {
                ((FragmentHomeBinding) homeFragment.getBinding()).layoutHome
                        .setBackgroundColor(palette.getDarkMutedColor(palette.getDominantColor(Color.BLACK)));
            }
        });
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }
}
