package mainpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norridor.aiphotogenerator.ui.home.HomeFragment
import com.norridor.aiphotogenerator.ui.my_arts.MyArtsFragment

/** The main pager's two pages: 0 Home, 1 My Arts (ViewPager2 tags them "f0" and "f1"). */
class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Fixed at two; any position other than 0 yields MyArtsFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) HomeFragment() else MyArtsFragment()
}
