/*
 * Relays a close tap from the bound view to the hosting screen, which must implement
 * WebViewActivityEvents because the context is cast to it.
 */
package com.ixvobex.studyedge.viewmodel.activity;

import android.content.Context;
import android.view.View;

public class WebActivityViewModel extends BaseActivityViewModel {
    //region INTERFACE(S)
    public interface WebViewActivityEvents{
        void onCloseClicked();
    }
    //endregion

    //region ACTION(S)
    public void closeClicked(Context context, View view){
        ((WebViewActivityEvents) context).onCloseClicked();
    }
    //endregion
}
