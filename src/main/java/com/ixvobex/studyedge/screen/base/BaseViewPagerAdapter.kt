/*
 * Supplies a view pager with pages taken in order from a list of OpenStaxSearchFragment instances
 * that the adapter holds.
 */
package com.ixvobex.studyedge.screen.base

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixvobex.studyedge.screen.openstaxschoolsearch.OpenStaxSearchFragment
import java.util.ArrayList

class BaseViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Positions index straight into this list, so getItem throws for a position past its end.
     */
    var data = ArrayList<OpenStaxSearchFragment>()

    override fun getItem(position: Int): OpenStaxSearchFragment {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }
}
