package com.norridor.aiphotogenerator.ui.main

import databinding.FragmentMainBinding

class SelectGenerateTab(val binding: FragmentMainBinding): () -> Unit{
    override fun invoke() {
        // Page 0 is the generate page; tab and label selection mirror the pager.
        binding.viewPager.currentItem = 0
        binding.generateTab.isSelected = true
        binding.generateLabel.isSelected = true
        binding.myArtsTab.isSelected = false
        binding.myArtsLabel.isSelected = false
    }
}
