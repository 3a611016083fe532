/*
 * Gives a ViewPager2 a fixed, prebuilt fragment list: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package com.teldetra.jubenyu.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFragmentAdapter(
    fragmentActivity: FragmentActivity,
    var fragmentList: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

}
