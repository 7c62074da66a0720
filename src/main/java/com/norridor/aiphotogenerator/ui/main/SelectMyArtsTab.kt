package com.norridor.aiphotogenerator.ui.main

import com.norridor.aiphotogenerator.ui.my_arts.MyArtsFragment
import databinding.FragmentMainBinding

class SelectMyArtsTab(val binding: FragmentMainBinding, val mainFragment: MainFragment): () -> Unit{
    override fun invoke() {
        // Page 1 is the my-arts page; the Home tab is deselected so only one tab shows as
        // selected.
        binding.viewPager.currentItem = 1
        binding.icHome.isSelected = false
        binding.tvHome.isSelected = false
        binding.icHistory.isSelected = true
        binding.tvHistory.isSelected = true

        // ViewPager2 tags its second page "f1"; reload history when it is shown
        val fragment = mainFragment.childFragmentManager.findFragmentByTag("f1") as? MyArtsFragment
        fragment?.viewModel?.loadHistory(fragment.requireContext())
    }
}
