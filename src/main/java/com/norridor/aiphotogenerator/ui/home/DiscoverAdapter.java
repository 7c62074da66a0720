/*
 * Binds discover entries into cards. Each card shows the entry's name and loads its image with
 * Glide. Each image gets its position as a transition name. A debounced click on the card hands
 * the adapter, the entry, the holder and the position to DiscoverItemClick. onItemClickListener
 * takes an entry, a view and an integer.
 */
package com.norridor.aiphotogenerator.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.norridor.aiphotogenerator.model.DiscoverData;
import com.norridor.aiphotogenerator.utils.AIExtentionKt;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemViewPagerBinding;

import home.DiscoverViewHolder;

public final class DiscoverAdapter extends RecyclerView.Adapter<DiscoverViewHolder> {
    public final List<DiscoverData> discoverItems;
    /**
     * Public and unset until assigned from outside, so it may be null.
     */
    public Function3<? super DiscoverData, ? super View, ? super Integer, Unit> onItemClickListener;

    public DiscoverAdapter(ArrayList arrayList) {
        this.discoverItems = arrayList;
    }

    @NonNull
    @Override
    public DiscoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DiscoverViewHolder(
                ItemViewPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return discoverItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DiscoverData pagerData = discoverItems.get(position);
        Intrinsics.checkNotNullParameter(pagerData, "pagerData");

        holder.binding.tvDiscover.setText(pagerData.getName());
        // The transition name is the position as text, for example "3" for the fourth card, so no
        // two cards in this adapter share a name for a shared-element transition.
        ViewCompat.setTransitionName(holder.binding.imgDiscover, String.valueOf(position));
        // Glide.with(itemView) ties the load to that view's lifecycle. Calling into() on a rebound
        // image view replaces any earlier request still running on it.
        Glide.with(holder.itemView)
                .load(pagerData.getImage())
                .into(holder.binding.imgDiscover);

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        AIExtentionKt.setDebouncedClickListener(itemView, new DiscoverItemClick(this, pagerData, holder, position));
    }

}
