/*
 * Backs a ViewPager with a list of fragments that only grows. addFragment appends a fragment and
 * notifies, and the page count follows the list size.
 */
package com.ixvobex.studyedge.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarouselPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public CarouselPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        // A known fragment keeps its list index. Anything else reports POSITION_NONE, so the pager
        // drops that page on notifyDataSetChanged.
        if(fragments.contains(object)){
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment){
        fragments.add(fragment);
        notifyDataSetChanged();
    }


}
