/*
 * Builds the main screen around a ViewPager that gets its pages from MainPagerAdapter, with
 * swiping turned off. setupViews marks the Home tab as selected, whatever page is showing. It then
 * wires debounced clicks: the create card goes to OpenGenerateAction, and the two tab buttons go
 * to SelectGenerateTab and SelectMyArtsTab, which both receive the binding. onViewStateRestored
 * applies the My Arts tab again when the pager is on page 1. Both entering and leaving use 200 ms
 * fades.
 */
package com.norridor.aiphotogenerator.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.transition.TransitionInflater;
import androidx.viewbinding.ViewBinding;

import com.norridor.aiphotogenerator.utils.AIExtentionKt;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentMainBinding;

import mainpager.MainPagerAdapter;

public final class MainFragment extends BaseFragment<FragmentMainBinding> {
    /**
     * The pager index of the first page.
     */
    public static final int DEFAULT_TAB = 0;

    @Override
    public void setupViews() {
        // Only swiping is turned off; code can still change the pager's current item.
        getBinding().viewPager.setUserInputEnabled(false);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this);
        getBinding().viewPager.setAdapter(mainPagerAdapter);

        FragmentMainBinding fragmentMainBinding = getBinding();
        // The icon and the label both carry the selected state: Home is on and the History pair is
        // off.
        fragmentMainBinding.icHome.setSelected(true);
        fragmentMainBinding.tvHome.setSelected(true);
        fragmentMainBinding.icHistory.setSelected(false);
        fragmentMainBinding.tvHistory.setSelected(false);

        CardView cardView = fragmentMainBinding.btnCreate;
        Intrinsics.checkNotNullExpressionValue(cardView, "btnCreate");
        AIExtentionKt.setDebouncedClickListener(cardView, new OpenGenerateAction(this));

        LinearLayout linearLayout = fragmentMainBinding.btnTabHome;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "btnTabHome");
        AIExtentionKt.setDebouncedClickListener(linearLayout, new SelectGenerateTab(fragmentMainBinding));

        linearLayout = fragmentMainBinding.btnTabMyArt;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "btnTabMyArt");
        AIExtentionKt.setDebouncedClickListener(linearLayout, new SelectMyArtsTab(fragmentMainBinding, this));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A pager restored after a configuration change may come back on My Arts; the tabs follow.
        if (getBinding().viewPager.getCurrentItem() == 1) new SelectMyArtsTab(getBinding(), this).invoke();
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return FragmentMainBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two separate fade transitions are inflated, one for exit and one for enter. setDuration
        // returns the transition, so each can be set to 200 ms inline.
        TransitionInflater inflater = TransitionInflater.from(getContext());
        setExitTransition(inflater.inflateTransition(android.R.transition.fade).setDuration(200));
        setEnterTransition(inflater.inflateTransition(android.R.transition.fade).setDuration(200));
    }

}
