/*
 * Binds one wall post list item to its layout through Android data binding, and routes the item's
 * clicks to a fragment view model. Three variables can be set: a handler, an isSE flag and a post.
 * Each setter stores its value, sets a bit in a shared dirty mask and asks for a rebind.
 * executeBindings later takes and clears that mask, derives texts, colours and visibilities from
 * the post and flag, and writes them to the views. Seven click listeners carry fixed ids 1 to 7
 * back into _internalCallbackOnClick. That method reads the current handler and post only when a
 * click arrives.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

public class ListItemWallBindingImpl extends ListItemWallBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 24 to 31 of the bindings array. These views have ids but no binding
     * expressions; slots 0 to 23 hold the views that are bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map is filled once in the static initializer and shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgv_poster_image, 24);
        sViewsWithIds.put(R.id.ll_basic_user_data, 25);
        sViewsWithIds.put(R.id.ll_content_school, 26);
        sViewsWithIds.put(R.id.txtv_post_text, 27);
        sViewsWithIds.put(R.id.txtv_attached_doc_label, 28);
        sViewsWithIds.put(R.id.ll_like, 29);
        sViewsWithIds.put(R.id.imgv_comment_icon, 30);
        sViewsWithIds.put(R.id.txtv_comment, 31);
    }
    /**
     * Dirty bits: 0x1 handler, 0x2 isSE, 0x4 post, 0x8 full invalidation. Starting at -1 marks
     * every bit until the constructor's invalidateAll replaces it with 0x8. Access is synchronized
     * on this, because setters and executeBindings can run at different times.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ListItemWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 32-slot array. Tagged views go to their
        // binding index, and id-only views go to the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ListItemWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the array slots, cast to their widget types, to the generated base class. The 0
        // is the count of observable fields this binding tracks, which matches onFieldChange never
        // reacting.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each bound view, so they no longer hold
        // those markers.
        this.btnPinDelete.setTag(null);
        this.dotComments.setTag(null);
        this.dotLikes.setTag(null);
        this.etAddComment.setTag(null);
        this.ibtnLike.setTag(null);
        this.ibtnUnlike.setTag(null);
        this.imgvPostedImage.setTag(null);
        this.llAttachedDoc.setTag(null);
        this.llCommentContainer.setTag(null);
        this.llContentPinDelete.setTag(null);
        this.llDateId.setTag(null);
        this.llLikeComment.setTag(null);
        this.llMainWallItem.setTag(null);
        this.rlMainContainer.setTag(null);
        this.rvComments.setTag(null);
        this.separator.setTag(null);
        this.separatorComments.setTag(null);
        this.txtvCommentCounter.setTag(null);
        this.txtvDocumentName.setTag(null);
        this.txtvLike.setTag(null);
        this.txtvLikeCounter.setTag(null);
        this.txtvPosterName.setTag(null);
        this.txtvPosterRole.setTag(null);
        this.txtvSchoolName.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 7);
        // Each listener wraps this binding plus a fixed source id. Document name gets 1, posted
        // image 2, like counter 3, comment container 4, add-comment field 5, pin/delete container
        // 6 and pin/delete button 7 (the mCallback12 listener). The switch in
        // _internalCallbackOnClick relies on these ids.
        mCallback7 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first pending bind attaches listeners and fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone lies inside both the 0xe and 0xc masks, so
                // every derived value is recomputed and the listeners are attached.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by generated variable id: 15 is the handler, 6 isSE, 21 the post. Any other id
     * returns false, so the caller knows the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel) variable);
        }
        else if (6 == variableId) {
            // The Object is unboxed to boolean, so a null passed for id 6 fails with a
            // NullPointerException.
            setIsSE((boolean) variable);
        }
        else if (21 == variableId) {
            setMPost((com.ixvobex.studyedge.model.wall.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel MHandler) {
        // The handler bit 0x1 lies outside the 0xe mask that executeBindings tests. Changing only
        // the handler rewrites no views, because clicks read the field at click time.
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable uses for this variable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsSE(boolean IsSE) {
        this.mIsSE = IsSE;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMPost(@Nullable com.ixvobex.studyedge.model.wall.Post MPost) {
        this.mMPost = MPost;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind request. It works from a local copy of the dirty mask and ORs extra high
     * bits into that copy to record which side of each condition was taken. Later blocks test
     * those bits to decide whether a dependent value needs computing. Masks used: 0xe means isSE,
     * post or full invalidation changed; 0xc means post or full invalidation changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setter called during binding sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, reused further down as scratch for the poster-role decision; the mIsSE field
        // itself is never changed here.
        boolean mIsSE = this.mIsSE;
        com.ixvobex.studyedge.model.wall.Post mMPost = this.mMPost;
        java.lang.String trimmedDocumentName = null;
        java.lang.Object imageUrl;
        java.lang.Object documentUrl;
        java.lang.String fullName;
        java.util.List<com.ixvobex.studyedge.model.wall.ChildPost> childPosts;
        boolean childPostsNull;
        boolean isSticky;
        boolean imageUrlNull;
        boolean documentUrlNull;
        int dotLikesColor;
        int mainContainerColor;
        int likesVisibility;
        boolean posterIsGuide;
        int unlikeVisibility;
        int stickyVisibility;
        int likeCounterColor;
        java.lang.String datePostId;
        java.lang.String likeCountText;
        int likeVisibility;
        int likeTextColor;
        java.lang.String likeText;
        java.lang.String documentName;
        java.lang.String schoolName;
        int hiddenVisibility;

        if ((dirtyFlags & 0xeL) != 0) {
            // Values read from the post are recomputed only when the post or everything changed.
            // If only isSE changed, these locals keep defaults that are never written to views,
            // because those writes are gated by 0xc too.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean like;
                int isHidden;
                java.util.List<com.ixvobex.studyedge.model.wall.Like> likes;
                double isStickyValue;
                if (mMPost != null) {
                    likes = mMPost.getLikes();
                    documentName = mMPost.getDocumentName();
                    fullName = mMPost.getFullName();
                    childPosts = mMPost.getChildPosts();
                    isStickyValue = mMPost.getIsSticky();
                    imageUrl = mMPost.getImageUrl();
                    schoolName = mMPost.getSchoolName();
                    documentUrl = mMPost.getDocumentUrl();
                    like = mMPost.isLike();
                    isHidden = mMPost.getIsHidden();
                    datePostId = mMPost.getDatePostId();
                }
                else {
                    // A null post behaves as not liked, not sticky, not hidden, with no likes,
                    // comments, image or document.
                    likes = null;
                    documentName = null;
                    fullName = null;
                    childPosts = null;
                    imageUrl = null;
                    schoolName = null;
                    documentUrl = null;
                    datePostId = null;
                    isHidden = 0;
                    isStickyValue = 0.0;
                    like = false;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (like) {
                            // Records the liked branch. The unliked branch below sets the matching
                            // lower bits.
                            dirtyFlags |= 0x200000L | 0x2000000L | 0x800000000L | 0x2000000000L | 0x2000000000000L | 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L | 0x1000000L | 0x400000000L | 0x1000000000L | 0x1000000000000L | 0x400000000000000L;
                    }
                }
                // A null likes list counts as 0, so the counter text becomes "0" and the counter
                // is then hidden.
                int likeCount = (likes != null) ? likes.size() : 0;
                childPostsNull = childPosts == null;
                // Sticky means a value of at least 1.0: for example 1.0 counts as sticky, 0.5 does
                // not.
                isSticky = isStickyValue >= 1.0;
                imageUrlNull = imageUrl == null;
                documentUrlNull = documentUrl == null;
                // Liked posts use colorPrimary for the like dot, counter and label; others use
                // bismark.
                dotLikesColor = like ? getColorFromResource(this.dotLikes, R.color.colorPrimary) : getColorFromResource(this.dotLikes, R.color.bismark);
                // The label offers the opposite action: a liked post shows the msg_unlike string,
                // an unliked one msg_like.
                likeText = this.txtvLike.getResources().getString(like ? R.string.msg_unlike : R.string.msg_like);
                likeCounterColor = like ? getColorFromResource(this.txtvLikeCounter, R.color.colorPrimary) : getColorFromResource(this.txtvLikeCounter, R.color.bismark);
                // ibtnUnlike is shown when the post is not liked and ibtnLike when it is, so
                // exactly one of the two is visible.
                unlikeVisibility = like ? View.GONE : View.VISIBLE;
                likeVisibility = like ? View.VISIBLE : View.GONE;
                likeTextColor = like ? getColorFromResource(this.txtvLike, R.color.colorPrimary) : getColorFromResource(this.txtvLike, R.color.bismark);
                // Only the value 1 hides the post; 0 or any other number leaves it visible.
                boolean hidden = isHidden == 1;
                if ((dirtyFlags & 0xcL) != 0) {
                    // Bit 0x40000000000 (non-null child list) later allows the child count to be
                    // read.
                    if (childPostsNull) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (isSticky) {
                            dirtyFlags |= 0x2000L | 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // Bit 0x40 (non-null image URL) later allows the blank check on the URL text.
                    if (imageUrlNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (documentUrlNull) {
                            // Bit 0x10000000000000 (non-null document URL) later allows the
                            // document name null check.
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hidden ? 0x20000L : 0x10000L;
                }
                boolean hasLikes = likeCount > 0;
                likeCountText = java.lang.String.valueOf(likeCount);
                // Sticky posts hide the like/comment bar and its separator.
                stickyVisibility = isSticky ? View.GONE : View.VISIBLE;
                // Sticky posts get a pattens_blue background, others plain white.
                mainContainerColor = isSticky ? getColorFromResource(this.rlMainContainer, R.color.pattens_blue) : getColorFromResource(this.rlMainContainer, android.R.color.white);
                // A hidden post collapses its whole main container.
                hiddenVisibility = hidden ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= hasLikes ? 0x8000000000L : 0x4000000000L;
                }
                // The like counter and its dot appear only when at least one like exists.
                likesVisibility = hasLikes ? View.VISIBLE : View.GONE;
            }
            else {
                // Only isSE changed, so these post-derived defaults are never applied to views.
                likeCountText = null;
                likeText = null;
                documentName = null;
                fullName = null;
                childPosts = null;
                imageUrl = null;
                schoolName = null;
                documentUrl = null;
                datePostId = null;
                mainContainerColor = 0;
                hiddenVisibility = 0;
                likesVisibility = 0;
                likeTextColor = 0;
                dotLikesColor = 0;
                childPostsNull = false;
                likeCounterColor = 0;
                unlikeVisibility = 0;
                isSticky = false;
                imageUrlNull = false;
                documentUrlNull = false;
                stickyVisibility = 0;
                likeVisibility = 0;
            }
            // Read whenever isSE or the post changed, because the role and school rules below
            // depend on both.
            if (mMPost != null) {
                posterIsGuide = mMPost.isPosterIsGuide();
            }
            else {
                posterIsGuide = false;
            }
            // Bit 0x400000 (not a guide) permits the study-expert lookup; a guide skips it.
            if ((dirtyFlags & 0xeL) != 0) {
                if (posterIsGuide) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            likeText = null;
            datePostId = null;
            documentName = null;
            fullName = null;
            childPosts = null;
            imageUrl = null;
            schoolName = null;
            documentUrl = null;
            likeCountText = null;
            stickyVisibility = 0;
            mainContainerColor = 0;
            hiddenVisibility = 0;
            likesVisibility = 0;
            posterIsGuide = false;
            likeTextColor = 0;
            dotLikesColor = 0;
            likeVisibility = 0;
            childPostsNull = false;
            unlikeVisibility = 0;
            isSticky = false;
            imageUrlNull = false;
            documentUrlNull = false;
            likeCounterColor = 0;
        }

        boolean imageUrlEmpty;
        if ((dirtyFlags & 0x40L) != 0) {
            // Blank means empty after trimming the URL's string form: "  " counts as blank,
            // "a.png" does not. A null URL is handled later via imageUrlNull.
            java.lang.String imageUrlText = (imageUrl != null) ? imageUrl.toString() : null;
            java.lang.String trimmedImageUrl = (imageUrlText != null) ? imageUrlText.trim() : null;
            imageUrlEmpty = (trimmedImageUrl != null) ? trimmedImageUrl.isEmpty() : false;
        }
        else {
            imageUrlEmpty = false;
        }

        int childPostCount;
        boolean noChildPosts;
        // Counts child posts only when the list is non-null; a null list is handled later through
        // childPostsNull.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            childPostCount = (childPosts != null) ? childPosts.size() : 0;
            noChildPosts = childPostCount == 0;
        }
        else {
            childPostCount = 0;
            noChildPosts = false;
        }

        boolean posterIsStudyExpert;
        boolean noDocument;
        // The mask is the non-null document URL bit or the not-a-guide bit, the only two cases in
        // which either value below is needed.
        if ((dirtyFlags & 0x10000000400000L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0 && mMPost != null) {
                posterIsStudyExpert = mMPost.isPosterIsStudyExpert();
            }
            else {
                posterIsStudyExpert = false;
            }
            // noDocument is checked only when a document URL exists; a null URL sets it later
            // through documentUrlNull.
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (mMPost != null) {
                    documentName = mMPost.getDocumentName();
                }
                noDocument = documentName == null;
            }
            else {
                noDocument = false;
            }
        }
        else {
            posterIsStudyExpert = false;
            noDocument = false;
        }

        int imageVisibility;
        int commentCounterVisibility;
        // Folds the null checks into the emptiness flags. A null image URL counts as blank, a null
        // child list as no comments, and a null document URL as no document.
        if ((dirtyFlags & 0xcL) != 0) {
            if (imageUrlNull) {
                imageUrlEmpty = true;
            }
            if (childPostsNull) {
                noChildPosts = true;
            }
            if (documentUrlNull) {
                noDocument = true;
            }
            dirtyFlags |= imageUrlEmpty ? 0x200L : 0x100L;
            if ((dirtyFlags & 0xcL) != 0) {
                // Bit 0x40000000000000 (comments exist) later allows the comment count text to be
                // built.
                if (noChildPosts) {
                        dirtyFlags |= 0x800000000000L | 0x80000000000000L | 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L | 0x40000000000000L | 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (noDocument) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // The posted image is shown only when its URL is non-null and not blank after
            // trimming.
            imageVisibility = imageUrlEmpty ? View.GONE : View.VISIBLE;
            // The comment counter and its dot are hidden when there are no child posts.
            commentCounterVisibility = noChildPosts ? View.GONE : View.VISIBLE;
        }
        else {
            commentCounterVisibility = 0;
            imageVisibility = 0;
            noChildPosts = false;
            noDocument = false;
        }

        // from here on: poster is a guide or a study expert
        if ((dirtyFlags & 0xeL) != 0) {
            // Merges guide into study expert. Bit 0x10 (neither) is the only case in which the
            // teacher flag is read below.
            if (posterIsGuide) {
                posterIsStudyExpert = true;
            }
            if (posterIsStudyExpert) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        else {
            posterIsStudyExpert = false;
        }

        boolean documentUrlEmpty;
        // Checks whether the document URL is blank after trimming. Bit 0x1000000000000000 (not
        // blank) later allows the document name blank check.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            java.lang.String documentUrlText = (documentUrl != null) ? documentUrl.toString() : null;
            java.lang.String trimmedDocumentUrl = (documentUrlText != null) ? documentUrlText.trim() : null;
            documentUrlEmpty = (trimmedDocumentUrl != null) ? trimmedDocumentUrl.isEmpty() : false;
            if (documentUrlEmpty) {
                    dirtyFlags |= 0x2000000000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000000000L;
            }
        }
        else {
            documentUrlEmpty = false;
        }

        // Built only when comments exist; a count of 3 yields "3".
        java.lang.String childPostCountText = ((dirtyFlags & 0x40000000000000L) != 0)
                ? java.lang.String.valueOf((childPosts != null) ? childPosts.size() : childPostCount) : null;

        boolean posterIsTeacher;
        // Read only when the poster is neither a guide nor a study expert.
        if ((dirtyFlags & 0x10L) != 0 && mMPost != null) {
            posterIsTeacher = mMPost.isPosterIsTeacher();
        }
        else {
            posterIsTeacher = false;
        }

        // sticky posts and posts without comments hide the comment section
        int commentsVisibility;
        if ((dirtyFlags & 0xcL) != 0) {
            // Reuses the local isSticky after stickyVisibility was already computed. A post
            // without comments therefore hides the comment views while keeping the like bar.
            if (noChildPosts) {
                isSticky = true;
            }
            dirtyFlags |= isSticky ? 0x8000L : 0x4000L;
            // One value drives the add-comment field, the comments list and its separator.
            commentsVisibility = isSticky ? View.GONE : View.VISIBLE;
        }
        else {
            commentsVisibility = 0;
        }

        // from here on: poster is a guide, a study expert or a teacher
        if ((dirtyFlags & 0xeL) != 0) {
            // Bit 0x100000000000 (none of the three roles) is the only case in which the ribbon
            // flag is read below.
            if (posterIsStudyExpert) {
                posterIsTeacher = true;
            }
            if (posterIsTeacher) {
                    dirtyFlags |= 0x20000000L | 0x200000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L | 0x100000000000L;
            }
        }
        else {
            posterIsTeacher = false;
        }

        // Falls back to "0" when there are no comments; the counter is hidden in that case anyway.
        java.lang.String commentCountText = ((dirtyFlags & 0xcL) != 0)
                ? (noChildPosts ? java.lang.String.valueOf(0) : childPostCountText) : null;

        boolean documentNameEmpty;
        boolean posterIsRibbon;
        // The mask is the non-blank document URL bit or the no-role bit, the only cases needing
        // the values below.
        if ((dirtyFlags & 0x1000100000000000L) != 0) {
            if ((dirtyFlags & 0x1000000000000000L) != 0) {
                if (mMPost != null) {
                    documentName = mMPost.getDocumentName();
                }
                // The name is trimmed before the emptiness test, so a name of only spaces counts
                // as empty.
                if (documentName != null) {
                    trimmedDocumentName = documentName.trim();
                }
                documentNameEmpty = (trimmedDocumentName != null) ? trimmedDocumentName.isEmpty() : false;
            }
            else {
                documentNameEmpty = false;
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                posterIsRibbon = (mMPost != null) ? mMPost.isPosterIsRibbon() : false;
                dirtyFlags |= posterIsRibbon ? 0x80000L : 0x40000L;
            }
            else {
                posterIsRibbon = false;
            }
        }
        else {
            documentNameEmpty = false;
            posterIsRibbon = false;
        }

        boolean hideSchool;
        if ((dirtyFlags & 0xeL) != 0) {
            // The school is hidden for a guide, study expert or teacher, and for every post when
            // isSE is true.
            hideSchool = posterIsTeacher ? true : mIsSE;
            if (hideSchool) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        else {
            hideSchool = false;
        }

        // A blank document URL also counts as an empty name. Without a present document the flag
        // resets to false, and noDocument below settles the outcome.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (documentUrlEmpty) {
                documentNameEmpty = true;
            }
        }
        else {
            documentNameEmpty = false;
        }

        int attachedDocVisibility;
        if ((dirtyFlags & 0xcL) != 0) {
            // The attached-document row shows only when the URL is non-null and non-blank and the
            // name is non-null and non-blank. For example URL "doc.pdf" with name " " stays
            // hidden.
            if (noDocument) {
                documentNameEmpty = true;
            }
            dirtyFlags |= documentNameEmpty ? 0x8000000000000L : 0x4000000000000L;
            attachedDocVisibility = documentNameEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            attachedDocVisibility = 0;
        }

        boolean schoolNameNull;
        // The school name is read only when the school is not already hidden by the rule above.
        if ((dirtyFlags & 0x400L) != 0) {
            if (mMPost != null) {
                schoolName = mMPost.getSchoolName();
            }
            schoolNameNull = schoolName == null;
        }
        else {
            schoolNameNull = false;
        }

        int schoolNameVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            if (hideSchool) {
                schoolNameNull = true;
            }
            dirtyFlags |= schoolNameNull ? 0x80000000L : 0x40000000L;
            // The school name shows only when the school is not hidden and the name is non-null.
            schoolNameVisibility = schoolNameNull ? View.GONE : View.VISIBLE;
        }
        else {
            schoolNameVisibility = 0;
        }

        // mIsSE now tells whether the poster role is shown
        if ((dirtyFlags & 0x100000000000L) == 0 || !posterIsRibbon) {
            // Clears the local unless the ribbon flag was evaluated and true. Ribbon is read only
            // for posters with none of the three roles.
            mIsSE = false;
        }
        int posterRoleVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            // Any of guide, study expert or teacher also shows the role, so the role shows for
            // those three and for ribbon posters.
            if (posterIsTeacher) {
                mIsSE = true;
            }
            dirtyFlags |= mIsSE ? 0x8000000L : 0x4000000L;
            posterRoleVisibility = mIsSE ? View.VISIBLE : View.GONE;
        }
        else {
            posterRoleVisibility = 0;
        }

        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnPinDelete.setOnClickListener(mCallback12);
            this.etAddComment.setOnClickListener(mCallback10);
            this.imgvPostedImage.setOnClickListener(mCallback7);
            this.llCommentContainer.setOnClickListener(mCallback9);
            this.llContentPinDelete.setOnClickListener(mCallback11);
            this.txtvDocumentName.setOnClickListener(mCallback6);
            this.txtvLikeCounter.setOnClickListener(mCallback8);
        }
        // Post-dependent views are written only when the post or everything changed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.dotComments.setVisibility(commentCounterVisibility);
            this.dotLikes.setTextColor(dotLikesColor);
            this.dotLikes.setVisibility(likesVisibility);
            this.etAddComment.setVisibility(commentsVisibility);
            this.ibtnLike.setVisibility(likeVisibility);
            this.ibtnUnlike.setVisibility(unlikeVisibility);
            this.imgvPostedImage.setVisibility(imageVisibility);
            this.llAttachedDoc.setVisibility(attachedDocVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.llDateId, datePostId);
            this.llLikeComment.setVisibility(stickyVisibility);
            // The background colour int is wrapped in a drawable by the data binding converter
            // before being applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlMainContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(mainContainerColor));
            this.rlMainContainer.setVisibility(hiddenVisibility);
            this.rvComments.setVisibility(commentsVisibility);
            this.separator.setVisibility(stickyVisibility);
            this.separatorComments.setVisibility(commentsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvCommentCounter, commentCountText);
            this.txtvCommentCounter.setVisibility(commentCounterVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvDocumentName, documentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvLike, likeText);
            this.txtvLike.setTextColor(likeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvLikeCounter, likeCountText);
            this.txtvLikeCounter.setTextColor(likeCounterColor);
            this.txtvLikeCounter.setVisibility(likesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvPosterName, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvSchoolName, schoolName);
        }
        // Role and school visibility also depend on isSE, so they use the wider 0xe mask.
        if ((dirtyFlags & 0xeL) != 0) {
            this.txtvPosterRole.setVisibility(posterRoleVisibility);
            this.txtvSchoolName.setVisibility(schoolNameVisibility);
        }
    }

    /**
     * Receives clicks from the seven listeners by their source id. The handler and post are read
     * at click time, so the latest values set are used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixvobex.studyedge.model.wall.Post mMPost = this.mMPost;
        com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel handler = this.mMHandler;
        // With no handler set, every click is ignored; a null post is passed through unchanged.
        boolean handlerNotNull = handler != null;

        switch(sourceId) {
            // Document name opens the document; the context comes from the root view.
            case 1: {
                if (handlerNotNull) {
                    handler.openDocument(callbackArg_0, getRoot().getContext(), mMPost);
                }
                break;
            }
            case 2: {
                if (handlerNotNull) {
                    handler.openGalleryViewer(callbackArg_0, getRoot().getContext(), mMPost);
                }
                break;
            }
            case 3: {
                if (handlerNotNull) {
                    handler.onShowLikesClick(mMPost);
                }
                break;
            }
            // The comment container (4) and the add-comment field (5) trigger the same handler
            // call.
            case 4: {
                if (handlerNotNull) {
                    handler.addCommentClick(callbackArg_0, mMPost);
                }
                break;
            }
            case 5: {
                if (handlerNotNull) {
                    handler.addCommentClick(callbackArg_0, mMPost);
                }
                break;
            }
            // The pin/delete container (6) and button (7) trigger the same handler call.
            case 6: {
                if (handlerNotNull) {
                    handler.pinOrDeletePostClick(callbackArg_0, getRoot().getContext(), mMPost);
                }
                break;
            }
            case 7: {
                if (handlerNotNull) {
                    handler.pinOrDeletePostClick(callbackArg_0, getRoot().getContext(), mMPost);
                }
                break;
            }
            default:
                break;
        }
    }
}
