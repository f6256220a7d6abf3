/*
 * Feeds a ViewPager a list of SubjectListFragment pages through FragmentStatePagerAdapter. A null
 * list counts as zero pages, and the first two pages get tab titles unless there is at most one
 * page.
 */
package com.ixvobex.studyedge.view.adapter.studyedge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.ixvobex.studyedge.view.fragment.studyedge.SubjectListFragment

class SubjectListPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<SubjectListFragment>?) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = this.fragments?.size ?: 0

    override fun getItem(position: Int): Fragment {
        return this.fragments?.get(position) as Fragment
    }

    /**
     * Fragments not in the list get POSITION_NONE, so after notifyDataSetChanged the pager drops
     * pages that are gone.
     */
    override fun getItemPosition(obj: Any): Int {
        return if (this.fragments != null && this.fragments.contains(obj))
            this.fragments.indexOf(obj) else
            PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val size = this.fragments?.size ?: 0
        // With one page or none, the tab titles are blank.
        val hide = size <= 1
        return when (position) {
            0 -> if (hide) "" else "College courses"
            1 -> if (hide) "" else "High school courses"
            else -> super.getPageTitle(position)
        }
    }
}
