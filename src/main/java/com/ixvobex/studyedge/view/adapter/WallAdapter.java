/*
 * Feeds a paginated wall of posts to a RecyclerView, rendering each Post with text, hashtags,
 * badges, images, likes and a nested comments list. While more pages load, a trailing loading row
 * is shown. The adapter owns its list: callers grow it through add/addAll and shrink it with
 * remove/clear, and each change fires the matching notify call. The footer is marked by appending
 * an empty Post and setting isLoadingAdded, which makes getItemViewType report the last position
 * as LOADING until removeLoadingFooter takes it off. Row actions go to WallFragmentViewModel,
 * hashtag taps to the PostIdClicked listener, and comment pin or delete events to the
 * CommentAdapter listener.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.application.App;
import com.ixvobex.studyedge.databinding.ListItemWallBinding;
import com.ixvobex.studyedge.manager.SessionManager;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.model.wall.User;
import com.ixvobex.studyedge.service.LikeService;
import com.ixvobex.studyedge.util.HashTagUtil;
import com.ixvobex.studyedge.view.fragment.BaseFragment;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;
import com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;

public class WallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "WallAdapter";
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * When true, the last element of mDataSet is the placeholder footer Post, not real content.
     */
    private boolean isLoadingAdded = false;  //************** pagination related
    /**
     * Set through setUserData; while it is null, bind leaves the pin/delete button's visibility
     * untouched.
     */
    private User mUserData;
    private List<Post> mDataSet;
    private Context mContext;
    private WallFragmentViewModel mViewModel;
    private final boolean mIsSE;
    private HashTagUtil.PostIdClicked mPostIdClicked;
    private CommentAdapter.CommentAdapterEvents mCommentPinOrDeleteListener;

    public WallAdapter(Context context, WallFragmentViewModel viewModel, HashTagUtil.PostIdClicked postIdClicked, CommentAdapter.CommentAdapterEvents commentPinOrDeleteListener) {
        mContext = context;
        mViewModel = viewModel;
        mPostIdClicked = postIdClicked;
        mCommentPinOrDeleteListener = commentPinOrDeleteListener;
        mDataSet = new ArrayList<>();

        // True when app_code equals "se" ignoring case; each row receives it as the isSE binding
        // variable.
        mIsSE = mContext.getString(R.string.app_code).compareToIgnoreCase("se") == 0;
    }

    public List<Post> getDataSet() {
        return mDataSet;
    }

    public void setUserData(User mUserData) {
        this.mUserData = mUserData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM or LOADING, though getItemViewType only
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, layoutInflater);
                break;
            case LOADING:
                View v = layoutInflater.inflate(R.layout.load_more, parent, false);
                viewHolder = new LoadingViewHolder(v);
                //-- pagination factor

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(getItemViewType(position)) {
            case ITEM:
                WallViewHolder wvh = (WallViewHolder) holder;
                // The placeholder footer never reaches here, since its position maps to LOADING.
                Post post = mDataSet.get(position);
                // A null entry leaves the recycled row showing whatever it showed before.
                if (post == null) {
                    return;
                }
                wvh.bind(post);
                break;
            case LOADING:
                // The footer layout is static, so nothing is bound.
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 11 items and the footer added, position 10 is LOADING and positions 0-9
        // are ITEM; without the flag every position is ITEM.
        return (position == mDataSet.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        RecyclerView.ViewHolder viewHolder;
        ListItemWallBinding listItemWallBinding = ListItemWallBinding.inflate(layoutInflater, parent, false);
        viewHolder = new WallViewHolder(listItemWallBinding);
        return viewHolder;
    }

    /*
        //************* METHODS START for pagination
    */

    // pagination method
    public void add(Post post) {
        mDataSet.add(post);
        // The new post is last, so only that slot is announced.
        notifyItemInserted(mDataSet.size() - 1);
    }

    // pagination method
    public void add(Post post, int position) {
        // The position must lie in 0..size, or List.add throws IndexOutOfBoundsException before
        // any notification.
        mDataSet.add(position, post);
        notifyItemInserted(position);
    }

    // pagination method
    public void addAll(List<Post> postList) {
        // Each post is announced separately through its own notifyItemInserted.
        for (Post post : postList) {
            add(post);
        }
    }

    // pagination method
    public void remove(Post post) {
        // indexOf matches by equals; a post that is not in the list is ignored.
        int position = mDataSet.indexOf(post);
        if (position > -1) {
            mDataSet.remove(position);
            notifyItemRemoved(position);
        }
    }

    // pagination method
    public void clear() {
        // Reset first so that later adds are not treated as a footer at the last position.
        isLoadingAdded = false;
        // Removes from the front one element at a time, with a notifyItemRemoved for each, until
        // the list is empty.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    // pagination method
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    // pagination method
    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty Post is only a marker; getItemViewType routes its position to the load_more
        // layout.
        add(new Post());
    }

    // pagination method
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // For an empty list this is -1, and the method returns without removing anything.
        int position = mDataSet.size() - 1;
        boolean isInvalidIndex = position < 0  ||  position >= mDataSet.size() ;
        if (isInvalidIndex) return;
        Post result = getItem(position);
        // Whatever sits last is removed when it is non-null; a null last entry is left in place.
        if (result != null) {
            mDataSet.remove(position);
            notifyItemRemoved(position);
        }
    }

    // pagination method
    public Post getItem(int position) {
        // An out-of-range position prints the exception and returns null instead of throwing.
        try {
            return mDataSet.get(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    //-- pagination related methods END

    class WallViewHolder extends RecyclerView.ViewHolder {
        public final ListItemWallBinding mBinding;

        WallViewHolder(ListItemWallBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        /**
         * Every part of the row is set on each bind, because views are recycled and would
         * otherwise keep the previous post's state.
         */
        void bind(Post post) {
            // image loader
            ImageLoader.getInstance().displayImage(post.getUserProfilePic(), mBinding.imgvPosterImage, App.getDisplayImageOptions());

            setUpPostText(post);
            setUpBadges(post);
            setUpPostImage(post);
            setUpLikeUnlike(post);

            if (mUserData != null) {
                // The button shows when the user may pin posts or may delete this particular post.
                if ((mUserData.isCanPinPost() || post.isUserCanDeleteThisComment())) {
                    mBinding.btnPinDelete.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnPinDelete.setVisibility(View.GONE);
                }
            }

            mBinding.setMPost(post);
            mBinding.setMHandler(mViewModel);
            mBinding.setIsSE(mIsSE);
            // setting up comments list
            List<ChildPost> comments = post.getChildPosts();
            // Each bind builds a fresh CommentAdapter over this post's child posts. Its
            // like-counter callback forwards the tapped comment to the view model's
            // onShowLikesClick.
            if (comments != null && comments.size() > 0) {
                CommentAdapter commentsAdapter = new CommentAdapter(mContext, comments, mCommentPinOrDeleteListener, mPostIdClicked, mBinding.rvComments);
                commentsAdapter.setLikeCounterListener(post1 -> {
                    if (mViewModel != null) {
                        mViewModel.onShowLikesClick(post1);
                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                mBinding.rvComments.setLayoutManager(linearLayoutManager);
                // Fixed size and disabled nested scrolling let the inner list lay out fully inside
                // the wall row and scroll with the outer list.
                mBinding.rvComments.setHasFixedSize(true);
                mBinding.rvComments.setNestedScrollingEnabled(false);
                mBinding.rvComments.setAdapter(commentsAdapter);
            } else {
                // Clearing the adapter stops a recycled row from showing comments of an earlier
                // post.
                mBinding.rvComments.setAdapter(null);
            }
            mBinding.executePendingBindings();
        }

        private void setUpLikeUnlike(Post post) {
            // The liked state is recomputed from the view model on every bind and stored on the
            // post, so the click handler toggles against the current state.
            boolean isLikePost = mViewModel.didUserLikePost(post);
            post.setLike(isLikePost);

            mBinding.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guests get an explanatory dialog instead of a like request.
                    if (SessionManager.getInstance().getUserSession().isGuest()) {
                        mViewModel.showGuestDialogMessage(mContext, mContext.getString(R.string.title_nav_wall), mContext.getString(R.string.guest_description_message));
                        return;
                    }
                    Intent intent = new Intent(mContext, LikeService.class);
                    intent.putExtra("postID", post.getId());
                    // Both the service extra and the likeGivenOrTaken argument are the negation of
                    // isLike read before the view model is told, so they agree. For example, a
                    // liked post sends isLike=false to both.
                    intent.putExtra("isLike", !post.isLike());
                    mContext.startService(intent);
                    mViewModel.likeGivenOrTaken(post, !post.isLike());
                    mBinding.executePendingBindings();
                }
            });
        }

        private void setSpanHashTagPost(SpannableString ss, ArrayList<int[]> hashTagList) {
            for (int i = 0; i < hashTagList.size(); i++) {
                int[] hash_range = hashTagList.get(i);
                int mStart = hash_range[0];
                int mEnd = hash_range[1];
                // Each int[] holds a start and end offset into ss. The HashTagUtil span over that
                // range reports taps to mPostIdClicked.
                ss.setSpan(new HashTagUtil(mPostIdClicked), mStart, mEnd, 0);
            }
        }

        // set up post text
        private void setUpPostText(Post post) {
            // Null text returns early, leaving the text view as it was last bound.
            if (post.getCommentText() == null) {
                return;
            }
            String postMessageText = post.getCommentText().trim();
            postMessageText = BaseFragment.replaceHtmlChars(postMessageText);
            // Matches a '#' followed by word characters. It only decides whether any hashtag
            // exists; the span ranges come from getSpans.
            String regex = "#\\w+[01]?+";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(postMessageText);

            // For the "se" app code the text goes through setHtml with a resource image getter. If
            // it holds a hashtag, that rendering is then replaced by Html.fromHtml output carrying
            // the hashtag spans.
            if (mContext.getString(R.string.app_code).compareToIgnoreCase("se") == 0) {
                if (postMessageText.trim().isEmpty()) {
                    mBinding.txtvPostText.setVisibility(View.GONE);
                } else {
                    // html
                    mBinding.txtvPostText.setHtml(postMessageText, new HtmlResImageGetter(mBinding.txtvPostText));
                    mBinding.txtvPostText.setVisibility(View.VISIBLE);
                }
                if (matcher.find()) {
                    Spanned styledText = getHtmlText(postMessageText);
                    // Offsets are taken from the rendered Spanned, not the raw HTML, so they line
                    // up with the characters the spans are set on.
                    ArrayList<int[]> hashList = BaseFragmentViewModel.getSpans(styledText, '#');
                    SpannableString ss = new SpannableString(styledText);
                    setSpanHashTagPost(ss, hashList);
                    mBinding.txtvPostText.setText(ss);
                }

            } else if (postMessageText.trim().isEmpty()) {
                mBinding.txtvPostText.setVisibility(View.GONE);
            } else if (postMessageText.contains("://")) {
                // if there is any hyperlink
                mBinding.txtvPostText.setText(getHtmlText(postMessageText));
                mBinding.txtvPostText.setVisibility(View.VISIBLE);
                // The hashtag spans are added to the rendered HTML, so line breaks, links and
                // formatting are kept.
                if (matcher.find()) {
                    Spanned styledText = getHtmlText(postMessageText);
                    ArrayList<int[]> hashList = BaseFragmentViewModel.getSpans(styledText, '#');
                    SpannableString ss = new SpannableString(styledText);
                    setSpanHashTagPost(ss, hashList);
                    mBinding.txtvPostText.setText(ss);
                }
            } else if (matcher.find()) {
                // A hashtag without a link is rendered from HTML with clickable hashtag spans.
                mBinding.txtvPostText.setVisibility(View.VISIBLE);
                Spanned styledText = getHtmlText(postMessageText);
                ArrayList<int[]> hashList = BaseFragmentViewModel.getSpans(styledText, '#');
                SpannableString ss = new SpannableString(styledText);
                setSpanHashTagPost(ss, hashList);
                mBinding.txtvPostText.setText(ss);
            } else {
                // Neither a link nor a hashtag: the text is plain rendered HTML.
                Spanned htmlText = getHtmlText(postMessageText);
                mBinding.txtvPostText.setVisibility(View.VISIBLE);
                mBinding.txtvPostText.setText(htmlText);
            }
            // Runs after every branch, including when the text is hidden. Linkify.ALL covers web,
            // email, phone and map-address patterns, and LinkMovementMethod makes those and the
            // hashtag spans respond to taps.
            Linkify.addLinks(mBinding.txtvPostText, Linkify.ALL);
            mBinding.txtvPostText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        private void setUpBadges(Post post) {
            // Checks run in priority order: study expert or ribbon first, then teacher, then
            // guide, so at most one badge shows.
            if (post.isPosterIsStudyExpert() || post.isPosterIsRibbon()) {
                mBinding.txtvPosterRole.setText("STUDY EXPERT");
                mBinding.txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
                // The cast assumes ribbon_background inflates to a GradientDrawable, whose fill
                // colour is then set per role.
                GradientDrawable drawable = (GradientDrawable) mBinding.txtvPosterRole.getBackground();
                drawable.setColor(Color.parseColor("#1da8d5"));
                mBinding.txtvPosterRole.setVisibility(View.VISIBLE);
            } else if (post.isPosterIsTeacher()) {
                mBinding.txtvPosterRole.setText("TEACHER");
                mBinding.txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
                GradientDrawable drawable = (GradientDrawable) mBinding.txtvPosterRole.getBackground();
                drawable.setColor(Color.parseColor("#01426b"));
                mBinding.txtvPosterRole.setVisibility(View.VISIBLE);
            } else if (post.isPosterIsGuide())
            {
                mBinding.txtvPosterRole.setText("GUIDE");
                mBinding.txtvPosterRole.setBackgroundResource(R.drawable.ribbon_background);
                GradientDrawable drawable = (GradientDrawable) mBinding.txtvPosterRole.getBackground();
                drawable.setColor(Color.parseColor("#5d869b"));
                mBinding.txtvPosterRole.setVisibility(View.VISIBLE);
            } else {
                // With no role the badge is hidden, so a recycled row never keeps another poster's
                // badge.
                mBinding.txtvPosterRole.setVisibility(View.GONE);
            }
        }

        // get the Html formatted text
        private Spanned getHtmlText(String postMessageText) {
            Spanned htmlText = null;
            // Picks the Html.fromHtml overload by API level; the flagged form uses legacy mode.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                htmlText = Html.fromHtml(postMessageText);
            } else {
                htmlText = Html.fromHtml(postMessageText, Html.FROM_HTML_MODE_LEGACY);
            }
            return htmlText;
        }

        // set up image if post has linked one
        private void setUpPostImage(Post post) {
            String imageUrl = (String)post.getImageUrl();
            try {
                // Loads the post image with the options that show no placeholder.
                ImageLoader.getInstance().displayImage(imageUrl, mBinding.imgvPostedImage, App.getOptionsNoPlaceholder());
            }
            catch (ClassCastException ce) {
                ce.printStackTrace();
            }
        }
    }

    /**
     * Holds the static load_more layout used for the pagination footer.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Converts dp to pixels using the display density, truncating to int; for example, 8 dp at
     * density 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = mContext.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }
}
