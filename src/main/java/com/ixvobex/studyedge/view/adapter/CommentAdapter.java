/*
 * Shows the replies to a post as data-bound rows in a RecyclerView and sends user actions back to
 * the screen through two listener interfaces. Each bind fills in the avatar, text, role badge,
 * attached image and like state, and wires the delete, document, image and like taps. When there
 * are more than four comments, the middle ones are flagged invisible and a more-comments button
 * appears on the third row. Tapping it sets the isAllVisible flag, which survives rebinding, and
 * refreshes the list. Likes go out through LikeService and are reported to CommentAdapterEvents,
 * and the constructor's list is handed to the delete callback.
 */
package com.ixvobex.studyedge.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.ListItemCommentBinding;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Like;
import com.ixvobex.studyedge.service.LikeService;
import com.ixvobex.studyedge.util.DialogAlertUtil;
import com.ixvobex.studyedge.util.HashTagUtil;
import com.ixvobex.studyedge.view.activity.ImageViewerActivity;
import com.ixvobex.studyedge.view.fragment.BaseFragment;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private static final String TAG = "CommentAdapter";
    private Context mContext;
    private List<ChildPost> mDataSet;
    /**
     * Computed once from the app_code string resource: true when it equals se, ignoring case. It
     * is passed to the row binding on every bind.
     */
    private final boolean mIsSE;
    private CommentAdapterEvents mListener;
    /**
     * Optional; while it is null, tapping the like counter does nothing.
     */
    private LikeCounterEvents likeCounterListener;
    private HashTagUtil.PostIdClicked mPostIdClicked;
    private RecyclerView mRvComments;
    /**
     * Once true, collapseItems keeps every row visible until setAllVisible resets it.
     */
    private boolean isAllVisible = false;

    public CommentAdapter(Context activity, List<ChildPost> childPostList, CommentAdapterEvents commentAdapterEvents, HashTagUtil.PostIdClicked postIdClicked, RecyclerView rvComments) {
        mContext = activity;
        mDataSet = childPostList;
        mListener = commentAdapterEvents;
        mPostIdClicked = postIdClicked;
        mIsSE = activity.getString(R.string.app_code).compareToIgnoreCase("se") == 0;
        mRvComments = rvComments;
    }

    public void setLikeCounterListener(LikeCounterEvents listener) {
        likeCounterListener = listener;
    }

    public List<ChildPost> getDataSet() {
        return mDataSet;
    }

    /**
     * Only replaces the reference and makes no notify call, so the caller must refresh the list.
     */
    public void setDataSet(List<ChildPost> dataSet) {
        this.mDataSet = dataSet;
    }


    public boolean isAllVisible() {
        return isAllVisible;
    }

    public void setAllVisible(boolean allVisible) {
        isAllVisible = allVisible;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemCommentBinding binding = ListItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bind(mDataSet.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }



    /**
     * Scans the post's likes for an entry with the signed-in user's account id and stops at the
     * first match. A null list means not liked. This needs a session with user info loaded.
     */
    private boolean didUserLikePost(ChildPost post) {
        boolean didLike = false;
        List<Like> likes = post.getLikes();
        long myUserId = SessionManager.getInstance().getUserSession().getUserInfo().getUseraccountId();
        if (likes != null) {
            for (int a = 0; a < likes.size(); a++) {
                if (likes.get(a).getUseraccountId() == myUserId) {
                    didLike = true;
                    break;
                }
            }
        }
        return didLike;
    }

    /**
     * Implemented by the hosting screen. onDeletePostClick receives the adapter's own list along
     * with the post, and onChildPostLike receives the new like state after the service has been
     * started.
     */
    public interface CommentAdapterEvents {
        void onDeletePostClick(ChildPost post, List<ChildPost> dataSet, Context context);

        void onChildPostLike(ChildPost post, boolean value);
    }

    public interface LikeCounterEvents {
        void onShowLikesClick(ChildPost post);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        private final ListItemCommentBinding mBinding;

        CommentViewHolder(ListItemCommentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(ChildPost toBind, int position) {
            ImageLoader.getInstance().displayImage(toBind.getUserProfilePic(), mBinding.imgvPosterImage,
                    App.getDisplayImageOptions());
            // Reset first because views are recycled; collapseItems shows it again only on the row
            // that holds the more-comments button.
            mBinding.llContentMoreComments.setVisibility(View.GONE);
            // Four or fewer comments are never collapsed, so their visible flag is left as it is.
            if (getItemCount() > 4) {
                collapseItems(toBind, position);
            }

            setUpPostText(toBind);

            setUpBadges(toBind);

            setUpPostImage(toBind);

            setUpLikeDislike(toBind);

            if (!toBind.isUserCanDeleteThisComment()) {
                mBinding.btnPinDelete.setVisibility(View.GONE);
            } else {
                mBinding.btnPinDelete.setVisibility(View.VISIBLE);
                // Only comments the user may delete get a listener; the popup then offers just the
                // delete action.
                mBinding.btnPinDelete.setOnClickListener(view -> initiatePopupWindow(toBind));
            }
            mBinding.txtvDocumentName.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(toBind.getDocumentURL()));
                mContext.startActivity(intent);
            });

            // Variables are set last and flushed at once, so the layout sees the visible and like
            // flags that the helpers above just set.
            mBinding.setIsSE(mIsSE);
            mBinding.setMPost(toBind);
            mBinding.executePendingBindings();
        }

        // Hides the middle comments until "more comments" is tapped, keeping the first two and last two
        private void collapseItems(ChildPost toBind, int position) {
            // With 7 comments, positions 2 to 4 are hidden while 0, 1, 5 and 6 stay; with 5
            // comments only position 2 is hidden. Row 2 is always the first hidden row, so it
            // carries the button.
            if (position >= 2 && position <= getItemCount() - 3 && !isAllVisible) {
                toBind.setVisible(false);
                if (position == 2) {
                    mBinding.llContentMoreComments.setVisibility(View.VISIBLE);
                    mBinding.btnMoreComments.setVisibility(View.VISIBLE);
                    mBinding.btnMoreComments.setOnClickListener(view -> {
                        mBinding.llContentMoreComments.setVisibility(View.GONE);
                        mBinding.btnMoreComments.setVisibility(View.GONE);
                        mBinding.llContentMoreComments.setBackgroundColor(Color.TRANSPARENT);
                        // Marks every comment visible in the model, so the rebind triggered below
                        // shows them all.
                        for (ChildPost post : mDataSet) {
                            post.setVisible(true);
                        }
                        isAllVisible = true;
                        // On versions above KitKat the rows animate in; older versions simply
                        // redraw.
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                            TransitionManager.beginDelayedTransition(mRvComments);
                        }
                        notifyDataSetChanged();
                    });
                }
            } else {
                toBind.setVisible(true);
            }
        }

        /**
         * Each entry holds a start and an end offset into the rendered text. A HashTagUtil span
         * built with the post-id callback covers that range.
         */
        private void setSpanHashTag(SpannableString spannableString, ArrayList<int[]> spans) {
            for (int i = 0; i < spans.size(); i++) {
                int[] span = spans.get(i);
                int mStart = span[0];
                int mEnd = span[1];
                spannableString.setSpan(new HashTagUtil(mPostIdClicked), mStart, mEnd, 0);
            }
        }

        private void setUpPostText(ChildPost toBind) {
            Spanned postText;
            ArrayList<int[]> spans;
            // Entities are replaced and whitespace is trimmed before matching, so a comment of
            // only spaces counts as empty.
            String commentText = BaseFragment.replaceHtmlChars(toBind.getCommentText().trim());
            SpannableString spannableString;
            // This matcher only decides whether hashtag spans are built. The span offsets come
            // from getSpans on the rendered text.
            Pattern pattern = Pattern.compile("#\\w+[01]?+");
            Matcher matcher = pattern.matcher(commentText);
            // For the se app the HtmlTextView renders the text with resource images. If a hashtag
            // is found, the compact HTML rendering with hashtag spans is set on top of it.
            if (mContext.getString(R.string.app_code).compareToIgnoreCase("se") == 0) {
                // Visibility is only cleared here; the other paths set it back, since rows are
                // recycled.
                if (commentText.trim().isEmpty()) {
                    mBinding.txtvPostText.setVisibility(View.GONE);
                } else {
                    mBinding.txtvPostText.setHtml(commentText,
                            new HtmlResImageGetter(mBinding.txtvPostText));
                    mBinding.txtvPostText.setVisibility(View.VISIBLE);
                }
                if (matcher.find()) {
                    postText = getHtmlText(commentText);
                    spans = BaseFragmentViewModel.getSpans(postText, '#');
                    spannableString = new SpannableString(postText);
                    setSpanHashTag(spannableString, spans);
                    mBinding.txtvPostText.setText(spannableString);
                }
            } else if (commentText.trim().isEmpty()) {
                mBinding.txtvPostText.setVisibility(View.GONE);
            } else if (commentText.contains("://")) {
                postText = getHtmlText(commentText);
                mBinding.txtvPostText.setVisibility(View.VISIBLE);
                mBinding.txtvPostText.setText(postText);
                if (matcher.find()) {
                    // The hashtag spans are added to the rendered HTML, so line breaks, links and
                    // formatting from the first pass are kept.
                    postText = getHtmlText(commentText);
                    spans = BaseFragmentViewModel.getSpans(postText, '#');
                    spannableString = new SpannableString(postText);
                    setSpanHashTag(spannableString, spans);
                    mBinding.txtvPostText.setText(spannableString);
                }
                Linkify.addLinks(mBinding.txtvPostText, Linkify.WEB_URLS);
            } else if (matcher.find()) {
                postText = getHtmlText(commentText);
                mBinding.txtvPostText.setVisibility(View.VISIBLE);
                spans = BaseFragmentViewModel.getSpans(postText, '#');
                spannableString = new SpannableString(postText);
                setSpanHashTag(spannableString, spans);
                mBinding.txtvPostText.setText(spannableString);
            } else {
                postText = getHtmlText(commentText);
                mBinding.txtvPostText.setVisibility(View.VISIBLE);
                mBinding.txtvPostText.setText(postText);
            }
            // Lets the TextView pass taps to the clickable spans in the text, such as the URLs
            // that Linkify added.
            mBinding.txtvPostText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        private void setUpBadges(ChildPost toBind) {
            // Roles are checked in order, so a poster flagged as both study expert and teacher
            // gets the study expert badge. Each role has its own fixed color.
            if (toBind.isPosterIsStudyExpert() || toBind.isPosterIsRibbon()) {
                mBinding.txtvPosterRole.setText("STUDY EXPERT");
                mBinding.txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
                ((GradientDrawable) mBinding.txtvPosterRole.getBackground())
                        .setColor(Color.parseColor("#1da8d5"));
                mBinding.txtvPosterRole.setVisibility(View.VISIBLE);
            } else if (toBind.isPosterIsTeacher()) {
                mBinding.txtvPosterRole.setText("TEACHER");
                mBinding.txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
                ((GradientDrawable) mBinding.txtvPosterRole.getBackground())
                        .setColor(Color.parseColor("#01426b"));
                mBinding.txtvPosterRole.setVisibility(View.VISIBLE);
            } else if (toBind.isPosterIsGuide()) {
                mBinding.txtvPosterRole.setText("GUIDE");
                mBinding.txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
                ((GradientDrawable) mBinding.txtvPosterRole.getBackground())
                        .setColor(Color.parseColor("#5d869b"));
                mBinding.txtvPosterRole.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because a recycled row may still show an earlier badge.
                mBinding.txtvPosterRole.setVisibility(View.GONE);
            }
        }

        private void setUpPostImage(ChildPost toBind) {
            final String postedImageUrl = (String) toBind.getImageUrl();
            try {
                // Uses the shared no-placeholder display options from App.
                ImageLoader.getInstance().displayImage(postedImageUrl, mBinding.imgvPostedImage,
                        App.getOptionsNoPlaceholder());
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            // The click passes the same URL to ImageViewerActivity in the imgUrl extra.
            mBinding.imgvPostedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImageViewerActivity.class);
                    intent.putExtra("imgUrl", postedImageUrl);
                    mContext.startActivity(intent);
                }
            });
        }

        private void initiatePopupWindow(ChildPost clickedPost) {
            final Dialog pinOrDeleteDialog = new Dialog(mContext);
            // Dialog features must be requested before setContentView, so the title is removed
            // first.
            pinOrDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pinOrDeleteDialog.setContentView(R.layout.pin_or_delete_post_popup);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = pinOrDeleteDialog.getWindow();
            if (window != null) {
                lp.copyFrom(window.getAttributes());
                // Stretches the dialog to the full window width and keeps its height to its
                // content.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            LinearLayout mBtnPinPost = pinOrDeleteDialog.findViewById(R.id.btn_pin_post);
            // The popup layout also has a pin action; hiding it and its divider leaves delete as
            // the only choice.
            mBtnPinPost.setVisibility(View.GONE);
            View divider = pinOrDeleteDialog.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
            LinearLayout mBtnDeletePost = pinOrDeleteDialog.findViewById(R.id.btn_delete_post);
            mBtnDeletePost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing and the dialog stays open.
                    if (mListener != null) {
                        pinOrDeleteDialog.dismiss();
                        mListener.onDeletePostClick(clickedPost, mDataSet, mContext);
                    }
                }
            });
            pinOrDeleteDialog.show();
        }

        private void setUpLikeDislike(final ChildPost toBind) {
            // Recomputed on every bind from the post's likes list, so the like flag follows that
            // list rather than the last local toggle.
            toBind.setLike(didUserLikePost(toBind));
            mBinding.txtvLikeCounter.setOnClickListener(view -> {
                if (likeCounterListener != null) {
                    likeCounterListener.onShowLikesClick(toBind);
                }
            });
            mBinding.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guests only get an explanatory dialog; signed-in users toggle the current
                    // like flag.
                    boolean isGuest = SessionManager.getInstance().getUserSession().isGuest();
                    if (isGuest) {
                        AlertDialog.Builder builderHomePage = DialogAlertUtil.create(mContext.getString(R.string.title_nav_wall),
                                mContext.getString(R.string.guest_description_message), mContext);
                        builderHomePage.setNegativeButton(R.string.text_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        DialogAlertUtil.show(builderHomePage);
                    } else {
                        giveOrTakeLike(toBind, !toBind.isLike());
                        mBinding.executePendingBindings();
                    }
                }
            });
        }

        private Spanned getHtmlText(String commentText) {
            // Up to Android N the older fromHtml overload is used; newer versions use
            // FROM_HTML_MODE_COMPACT, which separates block elements with single line breaks. Both
            // resolve images through ImageGetter and pass no tag handler.
            return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
                    ? Html.fromHtml(commentText, new ImageGetter(), null)
                    : Html.fromHtml(commentText, Html.FROM_HTML_MODE_COMPACT, new ImageGetter(), null);
        }

        private void giveOrTakeLike(ChildPost post, boolean value) {
            // The post id and the new state go to LikeService as extras, and then the listener is
            // told so the screen can update the post.
            Intent intent = new Intent(mContext, LikeService.class);
            intent.putExtra("postID", post.getId());
            intent.putExtra("isLike", value);
            mContext.startService(intent);
            mListener.onChildPostLike(post, value);
        }

        private void openEduCreationsLink(String linkUrl) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            mContext.startActivity(intent);
        }

        // Resolves <img> sources to drawables from the app, falling back to the Android system drawables
        private class ImageGetter implements Html.ImageGetter {

            @Override
            public Drawable getDrawable(String s) {
                int id;

                // Looks up the src text as a drawable name in the app's own package first.
                id = mContext.getResources().getIdentifier(s, "drawable", mContext.getPackageName());

                if (id == 0) {
                    id = mContext.getResources().getIdentifier(s, "drawable", "android");
                }
                // Returns null when neither package has a drawable of that name.
                if (id == 0) {
                    return null;
                }
                Drawable d = mContext.getResources().getDrawable(id);
                // Without bounds the drawable would have zero size in the text; its intrinsic size
                // keeps its own dimensions.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        }
    }
}
