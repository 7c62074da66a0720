/*
 * Makes a horizontal list appear to loop by jumping toward the opposite end when the user scrolls
 * past either edge.
 */
package home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final int itemCount;

    public InfiniteScrollListener(LinearLayoutManager layoutManager, int itemCount) {
        this.layoutManager = layoutManager;
        this.itemCount = itemCount;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        int i = this.itemCount;
        // dx gives direction, positive for rightward. With itemCount 7, scrolling right until item
        // 6 is first visible jumps to position 1; scrolling left until item 0 is last visible
        // jumps to position 5.
        if (firstVisibleItemPosition == i - 1 && dx > 0) {
            recyclerView.scrollToPosition(1);
        } else if (lastVisibleItemPosition == 0 && dx < 0) {
            recyclerView.scrollToPosition(i - 2);
        }
    }
}
