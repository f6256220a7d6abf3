/*
 * Minimal view model for the state list screen: one binding field and an empty onDestroy.
 */
package com.ixvobex.studyedge.viewmodel.fragment;

import com.ixvobex.studyedge.databinding.FragmentStateListBinding;

public class StateListFragmentViewModel extends BaseFragmentViewModel {

    private FragmentStateListBinding mBinding;

    @Override
    public void onDestroy() {
    }
}
