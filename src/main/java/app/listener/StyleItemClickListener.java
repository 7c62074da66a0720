package app.listener;

import android.view.View;

import com.norridor.aiphotogenerator.model.StyleData;

import app.ui.StyleAdapter;

/**
 * Click on a style row: that style becomes the only selected one, both rows redraw, and the
 * adapter's onItemClick hears of it.
 */
public final class StyleItemClickListener implements View.OnClickListener {
    private final StyleAdapter adapter;
    /**
     * Fixed when the listener is made; the adapter's selectedPosition is set to this value on
     * click.
     */
    private final int position;
    private final StyleData styleData;

    public StyleItemClickListener(StyleAdapter adapter, int position, StyleData styleData) {
        this.adapter = adapter;
        this.position = position;
        this.styleData = styleData;
    }

    @Override
    public void onClick(View view) {
        int previous = adapter.selectedPosition;
        // selectedPosition may be negative or past the end after the list shrinks; only an
        // in-range row is cleared and redrawn.
        if (previous >= 0 && previous < adapter.styles.size()) {
            adapter.styles.get(previous).setSelected(false);
            adapter.notifyItemChanged(previous);
        }
        // When previous equals position, the row is cleared and then selected again.
        styleData.setSelected(true);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        if (adapter.onItemClick != null) {
            adapter.onItemClick.invoke(styleData);
        }
    }
}
