/*
 * Likes or unlikes one wall post per intent on the IntentService worker thread. It uses the postID
 * extra, 0 if absent, and the signed-in user's account id from SessionManager.
 */
package com.ixvobex.studyedge.service;

import android.app.IntentService;
import android.content.Intent;

import com.ixvobex.studyedge.api.service.WallRequestServices;
import com.ixvobex.studyedge.manager.SessionManager;

public class LikeService extends IntentService {
    public LikeService() {
        super("Like service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int postID = intent.getIntExtra("postID", 0);

        boolean isLike = intent.getBooleanExtra("isLike", true);

        // isLike defaults to true, so an intent without that extra likes the post.
        if (isLike) {
            WallRequestServices.getInstance().likePost(postID,
                    SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(), getApplicationContext());
        } else {
            WallRequestServices.getInstance().unLikePost(postID,
                    SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(), getApplicationContext());
        }
    }

}
