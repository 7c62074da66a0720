/*
 * Holds one style item's view binding and passes the binding's root view to RecyclerView as the
 * item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemStylesBinding;

public final class StyleViewHolder extends RecyclerView.ViewHolder {
   public final ItemStylesBinding binding;


   public StyleViewHolder(ItemStylesBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
