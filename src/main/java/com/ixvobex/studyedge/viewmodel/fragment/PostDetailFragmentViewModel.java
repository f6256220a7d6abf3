/*
 * Backs the post-detail screen, where the user reads a post, likes it, looks at its likes and
 * attachments, and writes replies. A reply image comes from the camera or the gallery, both
 * base64-encoded through EncodeImageUtil callbacks, or from the Desmos web view result. The image
 * is held in mBase64Image until postClick sends it with the reply text through
 * WallRequestServices, and the success callback clears it. Deleting a comment stores the target in
 * mPostToDelete so the asynchronous boolean response can tell the fragment which comment went. One
 * mProgressDialog is shared by encoding, posting and deleting, and each completion callback
 * dismisses it. setFragment must be called before any click handler, and onDestroy drops the
 * fragment reference.
 */
package com.ixvobex.studyedge.viewmodel.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.WallRequestServices;
import com.ixvobex.studyedge.listener.OnToggleBottomNav;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Like;
import com.ixvobex.studyedge.model.wall.NewPostResponse;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.service.LikeService;
import com.ixvobex.studyedge.util.EncodeImageUtil;
import com.ixvobex.studyedge.util.Util;
import com.ixvobex.studyedge.view.activity.CameraActivity;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.activity.ImageViewerActivity;
import com.ixvobex.studyedge.view.activity.WebViewActivity;
import com.ixvobex.studyedge.view.adapter.CommentAdapter;
import com.ixvobex.studyedge.view.fragment.PostDetailFragment;
import com.ixvobex.studyedge.view.fragment.WallFragment;
import com.ixvobex.studyedge.view.fragment.studyedge.PostLikeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the request and encoding callback interfaces so that post, delete and encode results
 * all come back to this same instance.
 */
public class PostDetailFragmentViewModel extends BaseFragmentViewModel implements WallRequestServices.MakePost,
        WallRequestServices.DeleteChildPostRequest, CommentAdapter.CommentAdapterEvents,
        EncodeImageUtil.EncodeImageUtilEvents {

    /**
     * Most handlers call into this without a null check, so they assume setFragment ran and
     * onDestroy has not yet run; only onDeleteChildPostResponse checks for null.
     */
    private PostDetailFragment mFragment;
    /**
     * Recomputed from the post at the start of every likeUnlikeClick, so it holds the like state
     * from before the latest click.
     */
    private boolean hasLike;
    /**
     * Reused by encoding, posting and deleting, so it refers to whichever of these started last.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Image waiting to go out with the next reply; null means postClick sends a text-only reply.
     */
    private StringBuilder mBase64Image;
    /**
     * Parent of the reply: its id is passed as the parent id in makePost, so it must be set before
     * postClick.
     */
    private Post mPostToComment;
    /**
     * Text from the comment box; postClick rejects null or whitespace-only values.
     */
    private String mPostText;
    /**
     * Set when a delete request starts and read in onDeleteChildPostResponse, because that
     * response carries only a boolean.
     */
    private ChildPost mPostToDelete;

    public Post getPostToComment() {
        return mPostToComment;
    }

    public void setPostToComment(Post mPostToComment) {
        this.mPostToComment = mPostToComment;
    }

    public String getPostText() {
        return mPostText;
    }

    public void setPostText(String mPostText) {
        this.mPostText = mPostText;
    }

    public boolean hasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public void setFragment(PostDetailFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void onDestroy() {
        // Callbacks that arrive after this point skip their fragment work in
        // onDeleteChildPostResponse, which is the only one that checks for a null fragment.
        mFragment = null;
    }

    @Override
    public void onPreEncoding(Context context) {
        // Shown for as long as encoding runs; onPostEncoding dismisses it.
        mProgressDialog = createProgressDialog(context, context.getString(R.string.msg_encoding_img), context.getString(R.string.msg_pls_wait));
        mProgressDialog.show();
    }

    @Override
    public void onPostEncoding(Context context, StringBuilder result) {
        if(mProgressDialog != null)
            mProgressDialog.dismiss();

        // A null result means encoding failed, and any image attached earlier stays in
        // mBase64Image.
        if(result == null)
            Toast.makeText(context, R.string.msg_err_att_img, Toast.LENGTH_SHORT).show();
        else {
            // Replaces any earlier attachment, so only the most recent image is sent with the
            // reply.
            mBase64Image = result;
            Toast.makeText(context, R.string.msg_img_att_succ, Toast.LENGTH_SHORT).show();
        }

    }

        @Override
    public void onMakePostSuccess(Context context, Basic<NewPostResponse> newPostResponseBasic) {
        if(mProgressDialog != null)
            mProgressDialog.dismiss();

        if(mNotifMan != null)
            mNotifMan.cancel(mNotifId);

        // Cleared so that the next reply does not send the same image again.
        mBase64Image = null;
        mFragment.onMakePostSuccess(newPostResponseBasic);
    }

    @Override
    public void onChildPostLike(ChildPost post, boolean addLike) {
        // The cast below requires this fragment to be a child of a WallFragment, or it throws
        // ClassCastException.
        mFragment.likeGivenOrTaken(post, addLike);
        ((WallFragment) mFragment.getParentFragment()).notifyLikeGivenOrTaken(); //Notifying the like to the parent
    }

    @Override
    public void onDeletePostClick(ChildPost postDeleted, List<ChildPost> childPosts, Context context) {
        String title = mFragment.getString(R.string.msg_deleting_comment);
        String message = mFragment.getString(R.string.msg_pls_wait);
        // Dialog is built on the fragment's activity; the context argument is not used here.
        mProgressDialog = createProgressDialog(mFragment.getActivity(), title, message);
        mProgressDialog.show();
        // Kept for the response callback, which needs the deleted comment to update the list.
        mPostToDelete = postDeleted;
        WallRequestServices.getInstance().deleteChildPost(postDeleted.getId(), mFragment.getActivity(), this);
    }

    @Override
    public void onDeleteChildPostResponse(boolean deleted) {
        if(mProgressDialog != null)
            mProgressDialog.dismiss();

        // Three outcomes: deleted with a live fragment shows success and removes the row; not
        // deleted with a live fragment shows an error; with no fragment, only the dialog is
        // dismissed.
        if (deleted && mFragment != null) {
            Toast.makeText(mFragment.getActivity(), R.string.msg_post_del_succ, Toast.LENGTH_SHORT).show();
            mFragment.onDeleteChildPostSuccess(mPostToDelete);
        } else if (mFragment != null)
            Toast.makeText(mFragment.getActivity(), R.string.msg_err_not_deleted, Toast.LENGTH_SHORT).show();

        // Cleared in every outcome so a later response cannot reuse a stale target.
        mPostToDelete = null;
    }

    /***********************************************************************
     *                         Like/Unlike post                            *
     ***********************************************************************/

    public void likeUnlikeClick(View v, Context context, Post post) {
        // Reads the like state from the post itself rather than trusting the stored field.
        hasLike = didUserLikePost(post);

        Intent likeIntent = new Intent(context, LikeService.class);
        likeIntent.putExtra("postID", post.getId());
        // Sends the opposite of the current state: a post already liked gives isLike false, so
        // LikeService removes the like.
        likeIntent.putExtra("isLike", !hasLike);
        context.startService(likeIntent);

        /* Updates the post's likes locally so the views change while LikeService
         * performs the real like/unlike
         */
        List<Like> likes = post.getLikes();

        // Built from the session user; it is added on a like, and on an unlike its account id is
        // the key used to find the entry to remove.
        Like like = new Like(SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                SessionManager.getInstance().getUserSession().getUserInfo().getFirstName(),
                SessionManager.getInstance().getUserSession().getUserInfo().getLastName(),
                SessionManager.getInstance().getUserSession().getUserInfo().getPermissions());

        // Removes only the first entry whose account id matches; if none matches, the list and
        // post.setLike stay unchanged.
        if (hasLike) {
            for (int i = 0; i < likes.size(); i++) {
                if (likes.get(i).getUseraccountId() == like.getUseraccountId()) {
                    likes.remove(i);
                    post.setLike(false);
                    break;
                }
            }
        } else {
            likes.add(like);
            post.setLike(true);
        }

        // Passes the new state, the opposite of hasLike, so the views show the result of this
        // click.
        mFragment.performLikeVisualChanges(post, !hasLike);
    }

    public void commentClick(View v) {
        mFragment.getBinding().icCommentBox.etCommentText.requestFocus();
        mFragment.showSoftKeyboard(mFragment.getBinding().icCommentBox.etCommentText);
    }

    /**
     * Started with request code 91, so the DrawerActivity result handler receives the photo under
     * that code.
     */
    public void openCamera(Context context) {
        Intent cameraActivityIntent = new Intent(context, CameraActivity.class);
        ((DrawerActivity) context).startActivityForResult(cameraActivityIntent, 91);
    }

    public void openDocument(View v, Context context, Post post) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with the document URL lets the system pick a viewer app for that URI.
        i.setData(Uri.parse(post.getDocumentURL()));
        context.startActivity(i);
    }

    public void openGalleryViewer(View v, Context context, Post post) {
        Intent imageViewerIntent = new Intent(context, ImageViewerActivity.class);
        // The image viewer reads the URL from the "imgUrl" string extra.
        imageViewerIntent.putExtra("imgUrl", post.getImageUrl().toString());
        context.startActivity(imageViewerIntent);
    }

    public void handleTakePhotoResult(Context context, Intent data) {
        // With no result intent there is nothing to read, so the method shows an error and
        // returns.
        if (data == null) {
            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
            return;
        }

        // CameraActivity returns the photo as a Uri under the "takenPhoto" extra.
        Uri resultURI = data.getParcelableExtra("takenPhoto");
        if (resultURI == null)
            Toast.makeText(context, R.string.msg_err_no_img_att, Toast.LENGTH_SHORT).show();
        else
            new EncodeImageUtil(context, this).execute(resultURI);
    }

    public void handleChosenPhotoResult(Context context, Intent data) {
        if (data == null) {
            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
            return;
        }

        Uri resultURI = data.getData();

        new EncodeImageUtil(context, this).execute(resultURI);
    }

    public void handleDesmosResult(Context context, Intent data) {
        // Desmos returns the image already as a string, so it becomes the attachment without going
        // through EncodeImageUtil.
        String desmosImg = data.getStringExtra("desmosImg");
        if (desmosImg == null)
            Toast.makeText(context, R.string.msg_err_unexpected, Toast.LENGTH_SHORT).show();
        else {
            mBase64Image = new StringBuilder(desmosImg);
            Toast.makeText(context, R.string.msg_desmos_img_att, Toast.LENGTH_SHORT).show();
        }
    }

    public void openPhotoChooser(Context context) {
        Intent photoChooserIntent;

        photoChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoChooserIntent.setType("image/*");
        photoChooserIntent.addCategory(Intent.CATEGORY_OPENABLE);

        // Request code 90; if no app can handle the intent, the user sees a toast and the hosting
        // activity is finished.
        try {
            ((DrawerActivity) context).startActivityForResult(photoChooserIntent, 90);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.msg_err_cant_open_filec, Toast.LENGTH_SHORT).show();
            ((DrawerActivity) context).finish();
        }
    }

    /**
     * Bottom-style chooser dialog with camera, gallery and cancel buttons.
     */
    public void showPhotoOptions(View v, Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_change_photo);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // The window can be null, in which case the dialog keeps its default size instead of full
        // width.
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        MaterialButton openCameraBtn = dialog.findViewById(R.id.btn_open_camera);
        openCameraBtn.setOnClickListener((view -> {
            // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing,
            // both are requested with code 99 and the dialog stays open so the user can tap again.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                dialog.dismiss();
                openCamera(context);
            } else
                ActivityCompat.requestPermissions(((DrawerActivity) context),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
        }));

        MaterialButton openFileChooserBtn = dialog.findViewById(R.id.btn_open_file_chooser);
        openFileChooserBtn.setOnClickListener((view -> {
            // The gallery path needs READ_EXTERNAL_STORAGE; if it is missing, it is requested with
            // code 96 and the dialog stays open.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                dialog.dismiss();
                openPhotoChooser(context);
            } else
                ActivityCompat.requestPermissions(((DrawerActivity) context),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 96);
        }));

        MaterialButton cancelBtn = dialog.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener((view -> {
            dialog.dismiss();
        }));

        dialog.show();
    }

    public void specialCharsClick(View v, Context context) {
        // isChecked already reflects the state after the tap, so true means the special-character
        // panel is opening.
        boolean isSpecialCharsOpened = ((ToggleButton) v).isChecked();
        if (isSpecialCharsOpened) {
            ((DrawerActivity) context).openSpecialChars();
            mFragment.hideSoftKeyboard(v);
        } else {
            ((DrawerActivity) context).hideSpecialChars();
            mFragment.showSoftKeyboard(mFragment.getBinding().icCommentBox.etCommentText);
        }

        mFragment.performOpenSpecialCharsVisualChanges(isSpecialCharsOpened);
    }

    public void desmosClick(View v, Context context) {
        if (Util.isNetworkAvailable(context)) {
            Intent webViewIntent = new Intent(context, WebViewActivity.class);
            webViewIntent.putExtra("showDesmos", true);
            ((DrawerActivity) context).startActivityForResult(webViewIntent, 82);
        } else
            showNoConnectionDialog(context);
    }

    public void writeAReplyClick(View v, Context context) {
        // Tells EventBus subscribers to toggle the bottom navigation, then moves input to the
        // comment box and closes the special-character panel.
        EventBus.getDefault().post(new OnToggleBottomNav(true));
        mFragment.showSoftKeyboard(v);
        ((DrawerActivity) context).hideSpecialChars();
        mFragment.performOpenSpecialCharsVisualChanges(false);
    }

    public void postClick(View v, Context context) {
        // Checks run in order: network, then guest user, then non-blank text; only after all of
        // them pass is a request sent.
        if (Util.isNetworkAvailable(context)) {
            if (SessionManager.getInstance().getUserSession().isGuest())
                showGuestDialogMessage(context, context.getString(R.string.title_nav_wall), context.getString(R.string.guest_description_message));
            else
                if (mPostText == null || mPostText.trim().isEmpty())
                    Toast.makeText(context, R.string.err_comment_is_needed, Toast.LENGTH_SHORT).show();
                else {
                    // The button is disabled to stop a second send while the request is running.
                    v.setEnabled(false);
                    // Displays a progress dialog
                    mProgressDialog = createProgressDialog(context, context.getString(R.string.msg_sending_post), context.getString(R.string.msg_pls_wait));
                    mProgressDialog.show();

                    // Both branches send the same fields; only the image argument differs, and a
                    // notification is raised only when an image is attached.
                    if (mBase64Image == null)
                        WallRequestServices.getInstance().makePost(getSubjectId(), mPostText, SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(),
                                null, (long) mPostToComment.getId(), SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(), null, context, this);
                    else {
                        sendNotification(context, context.getString(R.string.msg_sending_post), context.getString(R.string.msg_pls_wait),
                                null, R.drawable.ic_upload);
                        WallRequestServices.getInstance().makePost(getSubjectId(), mPostText, SessionManager.getInstance().getUserSession().getUserInfo().getSchoolId(),
                                null, (long) mPostToComment.getId(), SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                                mBase64Image.toString(), context, this);
                    }
                }
        } else
            showNoConnectionDialog(context);
    }

    public void onShowLikesClick(Post post) {
        // The fragment manager can be null when the fragment is not attached, and in that case
        // nothing is shown.
        FragmentManager fragmentManager = mFragment.getFragmentManager();
        if (fragmentManager != null)
            PostLikeFragment.newInstance((ArrayList) post.getLikes()).show(fragmentManager, "");
    }

    /**
     * Same as the Post overload, for a reply's likes.
     */
    public void onShowLikesClick(ChildPost post) {
        FragmentManager fragmentManager = mFragment.getFragmentManager();
        if (fragmentManager != null)
            PostLikeFragment.newInstance((ArrayList) post.getLikes()).show(fragmentManager, "");
    }
}
