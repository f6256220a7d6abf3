package com.ixvobex.studyedge.flavour.se.session;

import androidx.fragment.app.Fragment;

class SeSessionTestFrags {
    static void frags(androidx.fragment.app.FragmentManager fm, String ind) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(ind + f.getClass().getSimpleName() + " tag=" + f.getTag() + " vis=" + f.isVisible());
            if (f.isAdded()) frags(f.getChildFragmentManager(), ind + "  ");
        }
    }
}
