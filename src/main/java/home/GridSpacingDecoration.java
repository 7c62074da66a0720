/*
 * Gives every RecyclerView item the same left and right inset, read once from a dimension
 * resource, so neighbouring items end up separated by twice that size.
 */
package home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.aiphotogenerator.R;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(Context context) {
        // getDimension returns pixels as a float; the cast truncates, so 12.75 px becomes 12.
        this.spacing = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Top and bottom insets are left as given.
        outRect.left = this.spacing;
        outRect.right = this.spacing;
    }
}
