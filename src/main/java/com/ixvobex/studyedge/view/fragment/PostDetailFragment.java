/*
 * Shows one wall post with its author badge, image, like state and comment list, and lets the user
 * add or delete comments, like comments and jump to other posts by tapping numbered tags in the
 * text. newInstance packs the post and the initial like flag into the arguments, and onCreate
 * reads them and hands them to the view model. onCreateView then binds the layout and builds the
 * text, badge, image and comment list from mPostToComment, so onCreate must run first. The view
 * model calls back into the public methods, which change the post's child list and refresh both
 * the CommentAdapter and the parent WallFragment. Tapping a tag fetches that post by its counter,
 * and on success the parent WallFragment swaps in a new instance of this fragment.
 */
package com.ixvobex.studyedge.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.api.service.WallRequestServices;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.FragmentPostDetailBinding;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.Basic;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Error;
import com.ixvobex.studyedge.model.wall.Like;
import com.ixvobex.studyedge.model.wall.NewPostResponse;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.model.wall.WallData;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.HashTagUtil;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.adapter.CommentAdapter;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Implements PostIdClicked so that HashTagUtil spans can call onPostIdClick, and GetSinglePost so
 * that the single-post request can report back here.
 */
@SuppressWarnings("CanBeFinal")
public class PostDetailFragment extends BaseFragment implements HashTagUtil.PostIdClicked, WallRequestServices.GetSinglePost {

    /**
     * Bundle key for the serialized Post, written by newInstance and read in onCreate.
     */
    private static final String POST_TO_COMMENT = "postToComment";
    private static final String HAS_LIKE = "hasLike";
    /**
     * True when the app_code string resource equals "se" ignoring case; it selects the simpler
     * text rendering and is passed to the layout binding.
     */
    private boolean mIsSE;
    /**
     * The post on screen, taken from the arguments; its child list is edited in place when
     * comments are added or deleted.
     */
    private Post mPostToComment;
    private boolean mHasLike;
    /**
     * Only assigned in onPostIdClick, and dismissed by the single-post callbacks.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Built once in setUpCommentList from the post's child list; every comment or like change ends
     * with notifyDataSetChanged on it.
     */
    private CommentAdapter mAdapter;

    public PostDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The Post must be Serializable for putSerializable; the like flag seeds the view model's
     * state for the post.
     */
    public static PostDetailFragment newInstance(Post postToComment, boolean hasLike ) {
        PostDetailFragment fragment = new PostDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(POST_TO_COMMENT, postToComment );
        args.putBoolean(HAS_LIKE, hasLike );
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsSE = getString(R.string.app_code).compareToIgnoreCase("se") == 0;
        // The view model must exist before the arguments are pushed into it just below.
        initializeDataBindingAndViewModel();
        if (getArguments() != null) {
            mPostToComment = (Post)getArguments().getSerializable(POST_TO_COMMENT);
            mHasLike = getArguments().getBoolean(HAS_LIKE);
            getViewModel().setHasLike(mHasLike);
            getViewModel().setPostToComment(mPostToComment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is stored in the inherited mBinding, and getBinding casts it back to
        // FragmentPostDetailBinding.
        mBinding = FragmentPostDetailBinding.inflate(inflater, container, false);
        getBinding().setMPost(mPostToComment);
        getBinding().setIsSE(mIsSE);
        getBinding().setMHandler(getViewModel());
        setHasOptionsMenu(true);
        // Adds this screen's title to the inherited title list before the toolbar shows it.
        thirdSectionTitles.add(getFragmentTitle());
        onChangeToolbarTitle(getFragmentTitle());
        ((DrawerActivity)getActivity()).showBackButton(true);
        ((DrawerActivity)getActivity()).showSubjectContent(false);
        ((DrawerActivity)getActivity()).showMenuLabel(false);

        // Any touch on the background closes the keyboard; returning false lets the touch go on to
        // normal handling.
        getBinding().getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftKeyboard(view);
                return false;
            }
        });

        ImageLoader.getInstance().displayImage(mPostToComment.getUserProfilePic(), getBinding().imgvPosterImage, App.getDisplayImageOptions());//Set drawable

        setUpPostText();
        setUpBadges();
        setUpPostImage();
        setUpCommentList();
        // The background is set first so that the cast below gets a GradientDrawable to tint; this
        // relies on ribbon_background inflating as a shape drawable.
        getBinding().icCommentBox.btnPost.setBackgroundResource(R.drawable.ribbon_background);
        ((GradientDrawable)getBinding().icCommentBox.btnPost.getBackground()).setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));

        // Gives the view model a reference back to this fragment, which it uses to call the public
        // result and visual-change methods.
        getViewModel().setFragment(this);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu removes items added by the host or other fragments, so this screen
        // shows no options.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void initializeDataBindingAndViewModel() {
        // Scoped to this fragment, so each PostDetailFragment instance gets its own view model.
        mHandler = ViewModelProviders.of(this).get(PostDetailFragmentViewModel.class);
    }

    @Override
    public FragmentPostDetailBinding getBinding() {
        return (FragmentPostDetailBinding) mBinding;
    }

    @Override
    protected PostDetailFragmentViewModel getViewModel() {
        return (PostDetailFragmentViewModel) mHandler;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.title_post_detail);
    }

    @Override
    public void onPostIdClick(int hashTag) {
        // The tag's number is the post counter; a blocking progress dialog stays up until one of
        // the two GetSinglePost callbacks dismisses it.
        mProgressDialog = getViewModel().createProgressDialog(getActivity(), getString(R.string.msg_looking_4_post), getString(R.string.msg_pls_wait) );
        mProgressDialog.show();

        // The search is limited to the logged-in user's current subject id.
        WallRequestServices.getInstance().getSinglePostByCounter((DrawerActivity)getActivity(), this, hashTag, SessionManager.getInstance().getUserSession().getUserInfo().getSubjectId());
    }

    @Override
    public void onGetSinglePostSuccess(WallData data, int counter) {
        if ( mProgressDialog != null ) {
            mProgressDialog.dismiss();
        }
        // A null result only closes the progress dialog, and nothing else is shown.
        if ( data == null ) {
            return;
        }
        if ( null == data.getErrors() ) {
            // An empty list means no post has that counter; the message ends with the counter, so
            // tag 42 gives the not-found text followed by "42".
            if ( data.getData().getPosts().size() == 0 ) {
                AlertDialog.Builder alertDialog = DialogAlertUtil.create(getString(R.string.msg_not_found), getString(R.string.msg_err_nopost_id)+counter, getActivity());
                alertDialog.setNegativeButton(R.string.text_ok, (dialogInterface, i) -> dialogInterface.dismiss());
                alertDialog.show();
            } else {
                // Only the first returned post is used; the parent WallFragment replaces this
                // screen with a detail view for it, with its like state worked out by the view
                // model.
                Post post = data.getData().getPosts().get(0);
                ((WallFragment)getParentFragment()).changeToFragment(PostDetailFragment.newInstance(post, getViewModel().didUserLikePost(post) ), "PostCommentFragment");
            }
        } else {
            // The errors object has an unknown shape, so it is serialized with Gson and parsed
            // again to see whether it is a JSON array.
            Error error = null;
            Gson gson = new Gson();
            String jsonString = gson.toJson(data.getErrors());
            Object json = null;
            try {
                json = new JSONTokener(jsonString).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For an array, the first element's text becomes the description and the title stays
            // empty; any other shape, or a parse failure that leaves json null, falls back to a
            // fixed "No post found." error.
            if ( json instanceof JSONArray) {
                try {
                    error = new Error("", ((JSONArray)json).get(0).toString(), "", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                error = new Error("", "No post found.", "Not found","");
            }
            // Error stays null only when the array is empty and get(0) throws, and then no dialog
            // is shown.
            if ( error != null ) {
                AlertDialog.Builder alertDialog = DialogAlertUtil.create(error.getMobileTitle(), error.getDesc(), getActivity());
                alertDialog.setNegativeButton(R.string.text_ok, (dialogInterface, i) -> dialogInterface.dismiss());
                DialogAlertUtil.show(alertDialog);
            }
        }
    }

    @Override
    public void onGetSinglePostFailed(Context context) {
        mProgressDialog.dismiss();
        showAlert( getString(R.string.title_heads_up), getString(R.string.msg_try_again));
    }

    /**
     * Each entry is a [start, end) pair; each range gets its own HashTagUtil span whose click
     * reports back to this fragment.
     */
    private void setSpanHashTag(SpannableString spanString, ArrayList<int[]> hashtagsIndexes) {
        for ( int i = 0; i < hashtagsIndexes.size(); i++) {
            int[] hashtagsIndex = hashtagsIndexes.get(i);
            spanString.setSpan(new HashTagUtil(this), hashtagsIndex[0], hashtagsIndex[1], 0);
        }
    }

    private void setUpPostText() {
        String text = BaseFragment.replaceHtmlChars(mPostToComment.getCommentText().trim());
        // Matches "#" followed by word characters ending in at least one digit: "#12" and "#post7"
        // match (\w+ takes "1" or "post"), but "#5" does not, because \w+ needs one character
        // before the digits.
        Pattern pattern = Pattern.compile("#\\w+[0-9]+");
        Matcher matcher = pattern.matcher(text);

        // In the "se" build the text is only rendered as HTML with web links; tags never become
        // clickable.
        if(getString(R.string.app_code).compareToIgnoreCase("se") == 0) {
            if ( text.trim().isEmpty() ) {
                getBinding().txtvPostText.setVisibility(View.GONE);
            } else {
                Spanned htmlText = getHtmlText(text);
                getBinding().txtvPostText.setVisibility(View.VISIBLE);
                getBinding().txtvPostText.setText(htmlText);
                Linkify.addLinks(getBinding().txtvPostText, Linkify.WEB_URLS);
            }
        } else {
            if (text.trim().isEmpty()) {
                getBinding().txtvPostText.setVisibility(View.GONE);
            } else if (text.contains("://")) {
                Spanned htmlText = getHtmlText(text);
                getBinding().txtvPostText.setText(htmlText);

                // The matcher runs on the raw text, but the span positions come from the
                // HTML-rendered text, so the positions refer to what is displayed.
                if (matcher.find()) {
                    ArrayList<int[]> hashtagsIndexes = BaseFragmentViewModel.getSpans(htmlText, '#');// Start and end indexes of the # tags in the text.
                    SpannableString spanString = new SpannableString(htmlText);
                    setSpanHashTag(spanString, hashtagsIndexes);
                    getBinding().txtvPostText.setText(spanString);
                }
                Linkify.addLinks(getBinding().txtvPostText, Linkify.WEB_URLS);
            } else if (matcher.find()) {
                Spanned stringText = getHtmlText(text);
                ArrayList<int[]> hashtagsIndexes = BaseFragmentViewModel.getSpans(stringText, '#');// Start and end indexes of the # tags in the text.
                SpannableString spanString = new SpannableString(stringText);
                setSpanHashTag(spanString, hashtagsIndexes);
                getBinding().txtvPostText.setText(spanString);
            } else {
                Spanned htmlText = getHtmlText(text);
                getBinding().txtvPostText.setVisibility(View.VISIBLE);
                getBinding().txtvPostText.setText(htmlText);
            }
        }
        // Needed so that the ClickableSpans, both tags and links, respond to taps instead of being
        // drawn as plain text.
        getBinding().txtvPostText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The checks run in priority order: study expert or ribbon, then teacher, then guide. Only the
     * first branch makes the label visible, and a poster with none of these roles leaves the label
     * untouched.
     */
    private void setUpBadges() {
        if ( mPostToComment.isPosterIsStudyExpert() || mPostToComment.isPosterIsRibbon() ) {
            getBinding().txtvPosterRole.setText("STUDY EXPERT");
            getBinding().txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
            ((GradientDrawable)getBinding().txtvPosterRole.getBackground()).setColor(Color.parseColor("#1da8d5"));
            getBinding().txtvPosterRole.setVisibility(View.VISIBLE);
        } else if ( mPostToComment.isPosterIsTeacher() ) {
            getBinding().txtvPosterRole.setText("TEACHER");
            getBinding().txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
            ((GradientDrawable)getBinding().txtvPosterRole.getBackground()).setColor(Color.parseColor("#01426b"));
        } else if ( mPostToComment.isPosterIsGuide() ) {
            getBinding().txtvPosterRole.setText("GUIDE");
            getBinding().txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
            ((GradientDrawable)getBinding().txtvPosterRole.getBackground()).setColor(Color.parseColor("#5d869b"));
        }
    }

    private void setUpPostImage() {
        // The image URL comes back as a generic value and is cast to String; the image is loaded
        // without a placeholder.
        String imageUrl = (String) mPostToComment.getImageUrl();
        try {
            ImageLoader.getInstance().displayImage(imageUrl, getBinding().imgvPostedImage, App.getOptionsNoPlaceholder());//Set drawable
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Comments are drawn by CommentAdapter from the post's child list; like-counter taps are sent
     * to the view model to show who liked.
     */
    private void setUpCommentList() {
        List<ChildPost> childPosts = mPostToComment.getChildPosts();
        mAdapter = new CommentAdapter(getActivity(), childPosts, getViewModel(), this, getBinding().rvComments);
        mAdapter.setLikeCounterListener(data -> getViewModel().onShowLikesClick(data));
        mAdapter.setAllVisible(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps the content anchored to the bottom of the list, next to the
        // comment box.
        manager.setStackFromEnd(true);
        getBinding().rvComments.setLayoutManager(manager);
        getBinding().rvComments.setHasFixedSize(true);
        // Nested scrolling is off, so the list scrolls with the page around it rather than on its
        // own.
        getBinding().rvComments.setNestedScrollingEnabled(false);
        getBinding().rvComments.setAdapter(mAdapter);
    }

    /**
     * When givenTaken is true, a Like built from the session user is appended and the flag is set.
     * When it is false, the first like whose account id equals the user's is removed and the flag
     * cleared; for likes [A, B, me] that is index 2. If no like matches, nothing changes.
     */
    public void likeGivenOrTaken(ChildPost childPost, boolean givenTaken) {
        List<Like> likes = childPost.getLikes();
        Like like = new Like(SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId(),
                SessionManager.getInstance().getUserSession().getUserInfo().getFirstName(),
                SessionManager.getInstance().getUserSession().getUserInfo().getLastName(),
                SessionManager.getInstance().getUserSession().getUserInfo().getPermissions());

        if ( !givenTaken) {
            for (int i = 0; i < likes.size(); i++) {

                if (likes.get(i).getUseraccountId() == (SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId())) {
                    likes.remove(i);
                    childPost.setLike(false);
                    break;
                }
            }
        } else {
            likes.add(like);
            childPost.setLike(true);
        }
        // Redraws every comment, since the position of the changed comment is not tracked.
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Performs the visual changes depending on if the post was liked or not
     * @param postToComment The post to be changed
     * @param hasLike If the user has liked the post
     */
    public void performLikeVisualChanges(Post postToComment, boolean hasLike){

        // The counter and its dot are hidden when there are no likes; otherwise the counter shows
        // the list size, for example "3".
        if ( postToComment.getLikes().size() > 0 ) {
            getBinding().txtvLikeCounter.setVisibility(View.VISIBLE);
            getBinding().dotLikes.setVisibility(View.VISIBLE);
            getBinding().txtvLikeCounter.setText( String.valueOf(postToComment.getLikes().size()) );
        } else {
            getBinding().txtvLikeCounter.setVisibility(View.GONE);
            getBinding().dotLikes.setVisibility(View.GONE);
        }

        // Liked shows ibtnLike, the "unlike" label and the primary colour; not liked shows
        // ibtnUnlike, the "like" label and the horizon colour.
        if ( hasLike ){
            getBinding().txtvLikeCounter.setTextColor( ContextCompat.getColor( getActivity(), R.color.colorPrimary) );
            getBinding().ibtnLike.setVisibility( View.VISIBLE );
            getBinding().ibtnUnlike.setVisibility( View.GONE );
            getBinding().dotLikes.setTextColor( ContextCompat.getColor(getActivity(), R.color.colorPrimary) );
            getBinding().txtvLike.setText(R.string.msg_unlike);
            getBinding().txtvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else {
            getBinding().txtvLikeCounter.setTextColor( ContextCompat.getColor(getActivity(), R.color.horizon) );
            getBinding().ibtnLike.setVisibility( View.GONE );
            getBinding().ibtnUnlike.setVisibility( View.VISIBLE );
            getBinding().dotLikes.setTextColor( ContextCompat.getColor(getActivity(), R.color.horizon) );
            getBinding().txtvLike.setText(R.string.msg_like);
            getBinding().txtvLike.setTextColor(ContextCompat.getColor(getActivity(), R.color.horizon));
        }

        ((WallFragment)getParentFragment()).getWallAdapter().notifyDataSetChanged();

    }

    public void openCamera(Context context) {
        getViewModel().openCamera(context);
    }

    public void handleTakePhotoResult(Context context, Intent data) {
        getViewModel().handleTakePhotoResult(context, data);
    }

    public void openPhotoChooser(Context context) {
        getViewModel().openPhotoChooser(context);
    }

    public void handleChosenPhotoResult(Context context, Intent data) {
        getViewModel().handleChosenPhotoResult(context, data);
    }

    public void handleDesmosResult(Context context, Intent data) {
        getViewModel().handleDesmosResult(context, data);
    }

    /**
     * Both branches wait 100 ms before asking the activity to show or hide the special-character
     * panel. Opening adds 255 dp of bottom padding to the comment box so the panel does not cover
     * it, and closing unchecks the toggle at once and removes the padding.
     */
    public void performOpenSpecialCharsVisualChanges(boolean open) {
        Handler handler = new Handler();
        if ( open ) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((DrawerActivity)getActivity()).openSpecialChars();
                    getBinding().icCommentBox.mainContainer.setPadding(0, 0, 0, dpToPx(255));
                    // A zero-duration animation with a 100 ms delay sets the container back to
                    // full opacity.
                    getBinding().icCommentBox.mainContainer.animate().setStartDelay(100).setDuration(0).alpha(1);
                }
            }, 100);
        } else {
            getBinding().icCommentBox.btnOpenSpecialChars.setChecked(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((DrawerActivity)getActivity()).hideSpecialChars();
                    getBinding().icCommentBox.mainContainer.setPadding(0, 0, 0, 0);
                    getBinding().icCommentBox.mainContainer.animate().setStartDelay(100).setDuration(0).alpha(1);
                }
            }, 100);
        }
    }

    /**
     * Appends at the end of the comment text, not at the cursor.
     */
    public void appendChar(Character character) {
        getBinding().icCommentBox.etCommentText.append(character.toString());
    }

    /**
     * The post button is re-enabled first, whatever the outcome.
     */
    public void onMakePostSuccess(Basic<NewPostResponse> basicNewPostResponse) {
        getBinding().icCommentBox.btnPost.setEnabled(true);
        Gson gson = new Gson();
        if (basicNewPostResponse == null || basicNewPostResponse.getErrors() != null) {
            Object json = null;
            try {
                // A null response serializes to "null", which parses to a non-array value, so it
                // takes the fallback "Posting Failed" error below.
                json = new JSONTokener(gson.toJson(basicNewPostResponse == null ? null : basicNewPostResponse.getErrors())).nextValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Error error = null;
            if ( json instanceof JSONArray) {
                // For an error array, getError turns the JSON into a list and the first entry is
                // shown.
                error = (Error) getError(gson.toJson(basicNewPostResponse.getErrors())).get(0);
            } else {
                error = new Error("", getString(R.string.msg_err_cant_create_post), "Posting Failed","");
            }
            AlertDialog.Builder alertDialog = DialogAlertUtil.create(error.getMobileTitle(), error.getDesc(), getActivity());
            alertDialog.setNegativeButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            DialogAlertUtil.show(alertDialog);
        } else {
            getBinding().icCommentBox.etCommentText.setText("");
            // The new post data is sent through Gson into ChildPost objects; only the first is
            // added to the post.
            List<ChildPost> childPostList = mHandler.getData( gson.toJson( basicNewPostResponse.getData().getPostData() ) );
            // The list is made visible if the post had no comments before this one.
            if (mAdapter.getItemCount() == 0) {
                getBinding().rvComments.setVisibility(View.VISIBLE);
            }
            mPostToComment.getChildPosts().add( childPostList.get(0) );
            // The counter is read from the adapter after the add, and the parent wall is told that
            // the comment count changed.
            getBinding().txtvCommentCounter.setText( String.valueOf(mAdapter.getItemCount()));
            ((WallFragment)getParentFragment()).notifyCommentAddedOrDeleted(mPostToComment);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onDeleteChildPostSuccess(ChildPost childPost) {
        // The comment is removed by equals from the post's child list; the counter is then
        // rewritten from the adapter and the parent WallFragment is notified.
        mPostToComment.getChildPosts().remove(childPost);
        getBinding().txtvCommentCounter.setText( String.valueOf( mAdapter.getItemCount() ) );
        ((WallFragment)getParentFragment()).notifyCommentAddedOrDeleted(mPostToComment);
        getBinding().txtvCommentCounter.setText( String.valueOf( mAdapter.getItemCount() ) );
        ((WallFragment)getParentFragment()).notifyCommentAddedOrDeleted(mPostToComment);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Up to API 24 the one-argument fromHtml is used; newer versions use FROM_HTML_MODE_COMPACT,
     * which separates block elements with single line breaks.
     */
    private Spanned getHtmlText(String htmlText) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlText);
        } else {
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT);
        }
    }

    /**
     * Returns this fragment where the shared fragment contract needs a Fragment.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }
}
