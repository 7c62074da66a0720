/*
 * Lists samplers as single-choice rows and tracks which one is selected. Each bound row shows the
 * sampler's name and copies its isSelected flag onto the label, the layout and the radio button.
 * The row and the radio each get a SelectItemAction that carries the item and its position.
 * selectItem moves the selection by setting the flags on the new and old items and asking
 * RecyclerView to rebind both rows, then tells onItemSelectedListener if one is set.
 */
package com.norridor.aiphotogenerator.ui.dialog.sampler;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.norridor.aiphotogenerator.model.SamplerData;
import com.norridor.aiphotogenerator.utils.AIExtentionKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemSamplerBinding;

import sampler.SamplerViewHolder;

public final class SamplerAdapter extends RecyclerView.Adapter<SamplerViewHolder> {
    public final List<SamplerData> samplers;
    /**
     * Optional callback that runs only when the selection moves to a different position; while it
     * is null nobody is told.
     */
    public Function1<? super SamplerData, Unit> onItemSelectedListener;
    // Position of the currently selected sampler
    public int selectedIndex = 2;

    /**
     * Keeps the caller's list by reference, so the adapter and the caller share the same
     * SamplerData objects and their selected flags.
     */
    public SamplerAdapter(ArrayList arrayList) {
        this.samplers = arrayList;
    }

    @NonNull
    @Override
    public SamplerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SamplerViewHolder(
                ItemSamplerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return samplers.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull SamplerViewHolder samplerViewHolder, int i) {
        Intrinsics.checkNotNullParameter(samplerViewHolder, "holder");
        SamplerData samplerData = samplers.get(i);
        Intrinsics.checkNotNullParameter(samplerData, "samplerData");
        ItemSamplerBinding itemSamplerBinding = samplerViewHolder.binding;
        itemSamplerBinding.tvNameSampler.setText(samplerData.getName());
        itemSamplerBinding.tvNameSampler.setSelected(samplerData.isSelected());
        itemSamplerBinding.layoutSampler.setSelected(samplerData.isSelected());
        itemSamplerBinding.radioChecked.setChecked(samplerData.isSelected());
        // The click captures the position this holder was bound with, not one looked up when the
        // click happens.
        samplerViewHolder.itemView.setOnClickListener(v -> new SelectItemAction(samplerData, i, this).invoke());
        RadioButton radioChecked = samplerViewHolder.binding.radioChecked;
        Intrinsics.checkNotNullExpressionValue(radioChecked, "binding.radioChecked");
        // The radio button uses a debounced listener, while the whole row uses a plain one; both
        // build the same kind of action.
        AIExtentionKt.setDebouncedClickListener(radioChecked,new SelectItemAction(samplerData, i, this));
    }

    /**
     * Choosing the current index again does nothing and fires no callback. Otherwise, with
     * selectedIndex 2 and i 0, item 0 is set selected, item 2 is cleared, both rows are notified
     * and selectedIndex becomes 0. selectedIndex must be a valid position, so with its start value
     * of 2 the list needs at least three items.
     */
    public final void selectItem(SamplerData samplerData, int i) {
        if (selectedIndex == i) {
            return;
        }

        samplers.get(i).setSelected(true);
        notifyItemChanged(i);
        samplers.get(selectedIndex).setSelected(false);
        notifyItemChanged(selectedIndex);
        selectedIndex = i;

        // The listener runs after the flags and the index are updated, so it already sees the new
        // state.
        Function1<? super SamplerData, Unit> function1 = onItemSelectedListener;
        if (function1 != null) {
            function1.invoke(samplerData);
        }
    }
}
