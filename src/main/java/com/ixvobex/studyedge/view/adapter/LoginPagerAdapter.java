/*
 * Keeps an editable list of fragments for a ViewPager. Every add, remove, replace or clear ends
 * with notifyDataSetChanged, and getItemPosition then reports each shown fragment's new index or
 * POSITION_NONE, so the pager rebuilds its pages to match the list.
 */
package com.ixvobex.studyedge.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public LoginPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void removeItem(int position) {
        // Removes by object, so if the same fragment sits at several positions only the first
        // occurrence goes.
        fragments.remove(getItem(position));
        notifyDataSetChanged();
    }

    public void removeLastFragment(){
        // On an empty list this asks for index -1, and List.get throws IndexOutOfBoundsException.
        fragments.remove(getItem(getCount()-1));
        notifyDataSetChanged();
    }

    public void clearAllItems(){
        fragments.clear();
        notifyDataSetChanged();
    }

    public void updateItem(int position, Fragment fragment){
        // The replaced fragment is no longer listed, so getItemPosition returns POSITION_NONE for
        // it and its page is dropped.
        fragments.set(position,fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

}
