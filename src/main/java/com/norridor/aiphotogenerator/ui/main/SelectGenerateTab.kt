package com.norridor.aiphotogenerator.ui.main

import databinding.FragmentMainBinding

class SelectGenerateTab(val binding: FragmentMainBinding): () -> Unit{
    override fun invoke() {
        // Page 0 is the Home page; tab and label selection mirror the pager.
        binding.viewPager.currentItem = 0
        binding.icHome.isSelected = true
        binding.tvHome.isSelected = true
        binding.icHistory.isSelected = false
        binding.tvHistory.isSelected = false
    }
}
