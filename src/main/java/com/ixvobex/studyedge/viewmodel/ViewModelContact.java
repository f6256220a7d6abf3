/*
 * Declares the destroy hook that view models expose and the fragment accessor that views provide.
 */
package com.ixvobex.studyedge.viewmodel;

import androidx.fragment.app.Fragment;

public interface ViewModelContact {

    interface ViewModel {
        void onDestroy();
    }

    interface MainView {
        Fragment getFragment();
    }
}
