package com.ixvobex.studyedge.viewmodel.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.WallRequestServices;
import com.ixvobex.studyedge.model.studyedge.model.Subject;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Options;
import com.ixvobex.studyedge.model.wall.PinPostResponse;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.model.wall.User;
import com.ixvobex.studyedge.model.wall.WallData;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.ImageViewerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.adapter.CommentAdapter;
import com.ixvobex.studyedge.view.fragment.WallFragment;
import com.ixvobex.studyedge.view.fragment.studyedge.PostLikeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * View model behind the wall screen. Request callbacks and adapter events are forwarded to
 * mWallFragment, so loadFirstWallPosts or loadNextWallPosts must run first to set it.
 */
public class WallFragmentViewModel extends BaseFragmentViewModel implements WallRequestServices.GetWallPosts, WallRequestServices.PinOrDeletePostRequests,
                                                                           WallRequestServices.DeleteChildPostRequest, CommentAdapter.CommentAdapterEvents {
    
    /* Member Variables */
    private WallFragment mWallFragment;
    private boolean mCanUserPinPost;
    private User userData;
    private boolean isSE;
    private List<Subject> mSubjectList;
    private Options wallOptions;

    // To hold the comment to delete
    private Post mPostToDelete;
    /**
     * Delete responses carry only a success flag, so the targets of a pending delete are kept here
     * and handed back to the fragment on response. Only one pending delete of each kind is
     * tracked; a second delete before the first response overwrites it.
     */
    private ChildPost mChildPostToDelete;
    private List<ChildPost> mDataSetToRemoveFrom;

    /* Public methods */

    public boolean canUserPinPost() {

        return mCanUserPinPost;

    }// end method canUserPinPost

    
    public void setCanUserPinPost(boolean theCanUserPinPost) {

        this.mCanUserPinPost = theCanUserPinPost;

    }// end method setCanUserPinPost

    public User getUserData() {
        return userData;
    }
    
    public void setUserData(User userData) {
        this.userData = userData;
    }

    public boolean isSE() {
        return isSE;
    }
    
    public void setSE(boolean SE) {
        isSE = SE;
    }
    
    public void setSubjectList(List<Subject> subjectList) {
        mSubjectList = subjectList;
    }

    public Options getWallOptions() {
        return wallOptions;
    }

    public void setWallOptions(Options wallOptions) {
        this.wallOptions = wallOptions;
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    /* Overridden methods */
    @Override
    protected void onCleared(){
        // Drop the fragment and data references so the cleared view model does not keep the
        // fragment or its lists alive.
        super.onCleared();
        mWallFragment = null;
        mPostToDelete = null;
        mChildPostToDelete = null;
        userData = null;
        mDataSetToRemoveFrom = null;
        mSubjectList = null;
        wallOptions = null;
    }

    @Override
    public void onChildPostLike(ChildPost post, boolean isLiked) {
        mWallFragment.likeGivenOrTaken(post, isLiked);
    }
    
    /* WallRequestServices.GetWallPosts implementation */

    @Override
    public void onGetFirstWallPostsSuccess(WallData response) {

        // The fragment that instantiated this view model
        // should implement this method now

        if (mWallFragment != null) {
            mWallFragment.onFirstPostsLoaded(response);
        }

    }// end onGetFirstWallPostsSuccess callback

    
    @Override
    public void onGetNextWallPostsSuccess(WallData response) {

        // The fragment that instantiated this view model
        // should implement this method now

        if (mWallFragment != null) {
            mWallFragment.onNextPostsLoaded(response);
        }

    }// end onGetNextWallPostsSuccess callback
    
    
    /* WallRequestServices.PinOrDeletePostRequests implementation */

    @Override
    public void onPinPostResponse(PinPostResponse response) {

        if (mWallFragment != null) {
            mWallFragment.onPostPinned(response);
        }

    }// end method onPinPostResponse


    @Override
    public void onDeletePostResponse(boolean success) {

        // mPostToDelete is the post stored in onDeletePostClick(Post, Context) when the request
        // was sent.
        if (mWallFragment != null) {
            mWallFragment.onPostDeleted(mPostToDelete, success);
        }

    }// end method onDeletePostResponse
    
    
    /* WallRequestServices.DeleteChildPostRequest implementation*/

    @Override
    public void onDeleteChildPostResponse(boolean success) {

        // The list goes back with the child post so the fragment removes it from the list it was
        // shown in.
        if (mWallFragment != null) {
            mWallFragment.onChildPostDeleted(mChildPostToDelete, mDataSetToRemoveFrom, success);
        }

    }// end method onDeleteChildPostResponse
    
    
    /* CommentAdapter.CommentAdapterEvents Implementation */
    

    @Override
    public void onDeletePostClick(final ChildPost theChildComment,
                                  final List<ChildPost> theDataSetToRemoveItemFrom,
                                  final Context theRelatedContext) {

        // Targets are stored only when the request is sent, so an offline click leaves an earlier
        // pending target untouched.
        if (Util.isNetworkAvailable(mWallFragment.getActivity())) {

            // Set comment that we are going to delete
            mChildPostToDelete = theChildComment;
            mDataSetToRemoveFrom = theDataSetToRemoveItemFrom;

            // Show loading
            mWallFragment.getBinding().srlMain.setRefreshing(true);

            // Request delete
            WallRequestServices.getInstance().deleteChildPost(theChildComment.getId(), mWallFragment.getActivity(), this);

        } else {

            showNoConnectionDialog(theRelatedContext);

        }
        
    }// end method onDeletePostClick
    
    
    /**
     *
     * Dialog letting user to elect to pin or delete post
     *
     * @param theRelatedContext context where related view is contained
     * @param thePost post related view represents
     * **/
    public void pinOrDeletePostClick(View theView, final Context theRelatedContext, final Post thePost) {

        final Dialog pinOrDeleteDialog = new Dialog(theRelatedContext);
        pinOrDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pinOrDeleteDialog.setContentView(R.layout.pin_or_delete_post_popup);

        // Copy the current window attributes first and then override only the size, so the dialog
        // spans the full width and keeps its other attributes.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = pinOrDeleteDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }


        final View dividerView = pinOrDeleteDialog.findViewById(R.id.divider);
        LinearLayout btnPinPost = pinOrDeleteDialog.findViewById(R.id.btn_pin_post);

        // Show pin post option if user can do so
        if (mCanUserPinPost) {

            TextView pinTxt = pinOrDeleteDialog.findViewById(R.id.txtv_pin_or_unpin_label);
            TextView pinSubTxt = pinOrDeleteDialog.findViewById(R.id.txtv_pin_or_unpin_sublabel);

            // Set text based on pin or unpin
            if ((int)thePost.getIsSticky() != 0) {

                pinTxt.setText(R.string.msg_unpin_post);
                pinSubTxt.setText(R.string.msg_remove_this_post_from_the_top);

            } else {

                pinTxt.setText(R.string.msg_pin_post);
                pinSubTxt.setText(R.string.msg_move_this_post_to_the_top);

            }// end if

            btnPinPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    pinOrDeleteDialog.dismiss();

                    // onPinPostClick toggles the state: it sends 1 when getIsSticky() is 0 and 0
                    // otherwise.
                    onPinPostClick(thePost, theRelatedContext);

                }// end method onClick(View v)
            });
        }else {
            // The divider separates the pin and delete rows, so it is hidden whenever either row
            // is hidden.
            dividerView.setVisibility(View.GONE);
            btnPinPost.setVisibility(View.GONE);

        }// end if


        LinearLayout btnDeletePost = pinOrDeleteDialog.findViewById(R.id.btn_delete_post);
        if (thePost.isUserCanDeleteThisComment()) {

            // Set listener on delete btn
            btnDeletePost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Dismiss first so the dialog does not stay over the refresh indicator shown
                    // while the request runs.
                    pinOrDeleteDialog.dismiss();

                    onDeletePostClick(thePost, theRelatedContext);

                }// end method onClick(View v)
            });

        } else {

            // User can't delete this post. Hide delete
            btnDeletePost.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);

        }// end if
            


        // Show dialog
        pinOrDeleteDialog.show();

    }// end method pinOrDeletePostClick


    /**
     *
     * Requests that the post be
     * pinned or unpinned
     * **/
    private void onPinPostClick(final Post thePost, final Context theRelatedContext) {

        // Check connection
        if (Util.isNetworkAvailable(mWallFragment.getActivity())) {

            // Show loading
            mWallFragment.getBinding().srlMain.setRefreshing(true);

            // Check to see if we should pin or unpin post
            if (0 == thePost.getIsSticky()) {

                // Pin post
                WallRequestServices.getInstance().pinPost(thePost.getId(), 1, mWallFragment.getActivity(),
                                                          WallFragmentViewModel.this);

            }else {

                // Unpin post
                WallRequestServices.getInstance().pinPost(thePost.getId(), 0, mWallFragment.getActivity(),
                                                          WallFragmentViewModel.this);

            }// end if

        } else {

            showNoConnectionDialog(theRelatedContext);

        }// end if

    }// end method onPinPostClick


    /**
     *
     * Requests that the post be
     * removed
     * **/
    private void onDeletePostClick(final Post thePost, final Context theRelatedContext) {

        // Check connection
        if (Util.isNetworkAvailable(mWallFragment.getActivity())) {

            // Comment to delete
            mPostToDelete = thePost;

            // Show loading
            mWallFragment.getBinding().srlMain.setRefreshing(true);

            // Request delete
            WallRequestServices.getInstance().deletePost(thePost.getId(), mWallFragment.getActivity(), this);

        } else {

            showNoConnectionDialog(theRelatedContext);

        }// end if

    }// end method onDeletePostClick


    /**
     *
     * Opens document in a web view
     * **/
    public void openDocument(View theView, Context theContext, Post post) {

        Intent documentView = new Intent(theContext, WebViewActivity.class);
        documentView.putExtra("pdf_id", post.getId());
        documentView.putExtra("titlePdf", post.getDocumentName());
        // String.valueOf turns a null URL into the text "null" instead of throwing.
        documentView.putExtra("pdf_url", String.valueOf(post.getDocumentUrl()));

        theContext.startActivity(documentView);

    }// end method openDocument



    
    /**
     *
     * Opens image in the image viewer
     * **/
    public void openGalleryViewer(View theView, Context theContext, Post post) {

        Intent galleryView = new Intent(theContext, ImageViewerActivity.class);
        galleryView.putExtra("imgUrl", post.getImageUrl().toString());

        theContext.startActivity(galleryView);

    }// end method openGalleryViewer
    
    
    /**
     *
     * Tell wall fragment like was given this post or taken back
     * **/
    public void likeGivenOrTaken(Post likePost, boolean isLiked) {

        mWallFragment.likeGivenOrTaken(likePost, isLiked);

    }// end method likeGivenOrTaken
    
    
    public void addCommentClick(View theView, final Post theFeedItem) {

        // Show post view
        mWallFragment.openPostDetail(theFeedItem);


    }// end method addCommentClick
    
    
    /**
     * Request first page of wall posts 
     * **/
    public void loadFirstWallPosts(final WallFragment theWallFrag, int theCourseID, String theSortOrder, int theLimit) {

        // Hold wall fragment caller
        mWallFragment = theWallFrag;

        // The first page always starts at offset 0. The host activity must be a DrawerActivity or
        // the cast throws ClassCastException.
        WallRequestServices.getInstance().getFirstWallPosts(theCourseID, 0, theSortOrder, theLimit,
                                                            (DrawerActivity)theWallFrag.getActivity(),
                                                            this);

    }// end method loadFirstWallPosts
    
    
    
    /**
     * Request next page of wall posts 
     * **/
    public void loadNextWallPosts(final WallFragment theWallFrag, int theCourseID, String theSortOrder, int theOffset, int theLimit) {

        // Hold wall fragment caller
        mWallFragment = theWallFrag;

        // The caller supplies the offset of the next page.
        WallRequestServices.getInstance().getNextWallPosts(theCourseID, theOffset, theSortOrder, theLimit,
                                                            (DrawerActivity)theWallFrag.getActivity(),
                                                            this);

    }// end method loadNextWallPosts
    
    
    /**
     *
     * Shows dialog containing names of all
     * users that liked post
     * **/
    public void onShowLikesClick(Post thePost) {

        // getFragmentManager() is null while the fragment is not attached; no dialog is shown
        // then.
        FragmentManager fragmentManager = mWallFragment.getFragmentManager();

        if (null != fragmentManager) {
            // The raw cast needs getLikes() to return an actual ArrayList instance, or it throws
            // ClassCastException.
            PostLikeFragment likeDialog = PostLikeFragment.newInstance((ArrayList) thePost.getLikes());
            likeDialog.show(fragmentManager, "");
        }
    }// end method onShowLikesClick


    /**
     *
     * Shows dialog containing names of all
     * users that liked child post
     * **/
    public void onShowLikesClick(ChildPost theChildPost) {

        FragmentManager fragmentManager = mWallFragment.getFragmentManager();

        if (null != fragmentManager) {
            PostLikeFragment likeDialog = PostLikeFragment.newInstance((ArrayList) theChildPost.getLikes());
            likeDialog.show(fragmentManager, "");
        }
    }// end method onShowLikesClick

}// end class WallFragmentViewModel
