/*
 * RecyclerView adapter that shows a list of styles, each with a name and an image loaded through
 * Glide. Binding reads each style's selected flag to mark the image and name as selected and to
 * choose the text colour. A click listener built from the adapter, the position and the style
 * handles taps. View holders come from inflating the item layout and checking its two child views
 * by hand.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.model.StyleData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.databinding.ItemStylesBinding;

import app.listener.StyleItemClickListener;

import java.util.List;

public final class StyleAdapter extends RecyclerView.Adapter<StyleViewHolder>
{
    /**
     * Click callback that receives the tapped style. The constructor does not set it, so it stays
     * null until assigned.
     */
    public Function1<? super StyleData, Unit> onItemClick;
    public List<StyleData> styles;
    /**
     * Starts at -1, which lies outside every valid position.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(StyleViewHolder holder, final int position) {
        // The list is read by position and never copied, so any change to it needs a matching
        // notify call before the next bind.
        final StyleData stylesData = styles.get(position);
        holder.binding.imgStyles.setSelected(stylesData.isSelected());
        holder.binding.tvNameStyles.setSelected(stylesData.isSelected());
        // Selected names render black.
        holder.binding.tvNameStyles.setTextColor(stylesData.isSelected() ? Color.BLACK : Color.WHITE);
        holder.binding.tvNameStyles.setText((CharSequence)stylesData.getName());
        String image = stylesData.getImage();

        Glide.with(holder.itemView).load(image).into(holder.binding.imgStyles);
        // A new listener is attached on every bind and captures this position, so a recycled view
        // gets one for its current item.
        holder.itemView.setOnClickListener(new StyleItemClickListener(this, position, stylesData));
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_styles, parent, false);
        // missingId always holds the ID of the view being checked, so the exception names the
        // first one that is missing.
        int missingId = R.id.img_styles;
        ShapeableImageView imgStyles = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.img_styles);
        if (imgStyles != null) {
            missingId = R.id.tv_name_styles;
            TextView tvNameStyles = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name_styles);
            if (tvNameStyles != null) {
                ItemStylesBinding binding = new ItemStylesBinding((ConstraintLayout) itemView, imgStyles, tvNameStyles);
                return new StyleViewHolder(binding);
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        // Thrown when the layout lacks either child view; a missing name view, for example, gives
        // a message ending in the resource name of tv_name_styles.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public StyleAdapter(List<StyleData> stylesData) {
        this.styles = stylesData;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    
}
