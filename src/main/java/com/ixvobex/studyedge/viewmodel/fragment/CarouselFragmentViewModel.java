package com.ixvobex.studyedge.viewmodel.fragment;

import com.ixvobex.studyedge.view.fragment.CarouselFragment;

/**
 * View model of the carousel that holds the bottom-navigation pages. It is scoped to the activity,
 * so it only keeps the current fragment, which is dropped on destroy.
 */
public class CarouselFragmentViewModel extends BaseFragmentViewModel {

    private CarouselFragment mFragment;

    public void setFragment(CarouselFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDestroy() {
        mFragment = null;
    }
}
