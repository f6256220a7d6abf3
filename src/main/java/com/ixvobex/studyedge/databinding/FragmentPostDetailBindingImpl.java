/*
 * Binds a wall post, a post-detail view model used as the click handler, and an isSE flag to the
 * views of a post-detail screen, which includes an add-comment layout. Each setter stores its
 * value, ORs in a dirty bit (0x2 handler, 0x4 isSE, 0x8 post) and requests a rebind; invalidateAll
 * sets 0x10 to request a full rebind, and a change in the included binding sets 0x1.
 * executeBindings copies and clears those bits under the lock, derives texts, colors and
 * visibilities from the post, and writes only the views whose inputs changed. Six click listeners
 * route back through _internalCallbackOnClick, which calls the handler with the post held at click
 * time.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * Implementing the listener interface lets each of the six listeners built in the constructor call
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentPostDetailBindingImpl extends FragmentPostDetailBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * The add-comment layout is included inside the view at index 1, and its binding is stored at
     * index 18 of the 31-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by resource id fill indices 19 to 30; the constructor passes them to
     * the superclass but never clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"add_comment_layout"},
            new int[] {18},
            new int[] {R.layout.add_comment_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_scroll, 19);
        sViewsWithIds.put(R.id.imgv_poster_image, 20);
        sViewsWithIds.put(R.id.ll_basic_user_data, 21);
        sViewsWithIds.put(R.id.ll_content_school, 22);
        sViewsWithIds.put(R.id.txtv_post_text, 23);
        sViewsWithIds.put(R.id.txtv_attached_doc_label, 24);
        sViewsWithIds.put(R.id.separator, 25);
        sViewsWithIds.put(R.id.ll_like, 26);
        sViewsWithIds.put(R.id.ll_comment_container, 27);
        sViewsWithIds.put(R.id.imgv_comment_icon, 28);
        sViewsWithIds.put(R.id.txtv_comment, 29);
        sViewsWithIds.put(R.id.separator_2, 30);
    }

    /**
     * mapBindings scans root once into a 31-element array, with one slot for each index used in
     * the static tables and in the casts below.
     */
    public FragmentPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the number of observed local fields; only the included comment box is
        // observed, as local field 0 in onFieldChange. Each cast must match the view at that
        // index, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (com.ixvobex.studyedge.databinding.AddCommentLayoutBinding) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views by their tags; clearing the tags leaves them free for
        // other code.
        this.addCommentLayout.setTag(null);
        this.dotComments.setTag(null);
        this.dotLikes.setTag(null);
        this.fragmentMainLayout.setTag(null);
        this.ibtnLike.setTag(null);
        this.ibtnUnlike.setTag(null);
        // Registering the included binding as a child makes it rebind along with this one.
        setContainedBinding(this.icCommentBox);
        this.imgvPostedImage.setTag(null);
        this.llAttachedDoc.setTag(null);
        this.llDateId.setTag(null);
        this.llLikeComment.setTag(null);
        this.rvComments.setTag(null);
        this.txtvCommentCounter.setTag(null);
        this.txtvDocumentName.setTag(null);
        this.txtvLike.setTag(null);
        this.txtvLikeCounter.setTag(null);
        this.txtvPosterName.setTag(null);
        this.txtvPosterRole.setTag(null);
        this.txtvSchoolName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 6);
        // Runs last so the first executeBindings fills every view and attaches the listeners once
        // all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask that executeBindings tests
                // before writing views (0x18, 0x1c, 0x12, 0x10), so this one bit makes every block
                // run.
                mDirtyFlags = 0x10L;
        }
        icCommentBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock; the included binding is asked
        // separately, and a pending change in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icCommentBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout doesn't declare, so the caller can tell the variable
        // was not taken; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 15: mHandler, 6: isSE, 21: mPost
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel) variable);
        }
        else if (6 == variableId) {
            setIsSE((java.lang.Boolean) variable);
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
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel MHandler) {
        // The handler is not used for any view value here. Bit 0x2 only feeds mask 0x12, so a new
        // handler is just pushed into the included comment box, and the click callbacks read the
        // field when a click happens.
        this.mMHandler = MHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsSE(boolean isSE) {
        // Bit 0x4 falls in mask 0x1c but not in 0x18. A change of isSE alone therefore reevaluates
        // the role and school visibility without rewriting the post texts.
        this.mIsSE = isSE;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMPost(@Nullable com.ixvobex.studyedge.model.wall.Post MPost) {
        // Bit 0x8 is in both 0x18 and 0x1c, so a new post refreshes every view derived from it.
        this.mMPost = MPost;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner.
        icCommentBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared; any other id returns false, which means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIcCommentBox((com.ixvobex.studyedge.databinding.AddCommentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcCommentBox(com.ixvobex.studyedge.databinding.AddCommentLayoutBinding IcCommentBox, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // No block in executeBindings tests 0x1, so this bit leads only to the
                    // executeBindingsOn call for the included binding at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in one pass sees the same handler, flag
        // and post.
        com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
        boolean isSE = mIsSE;
        com.ixvobex.studyedge.model.wall.Post mPost = mMPost;
        java.lang.String datePostId = null;
        java.lang.String fullName = null;
        java.lang.String documentName = null;
        java.lang.String schoolName = null;
        java.lang.String likeText = null;
        java.lang.String likeCountText = null;
        java.lang.Object imageUrl = null;
        java.lang.Object documentUrl = null;
        int commentCount = 0;
        boolean childPostsNull = false;
        boolean imageUrlNull = false;
        boolean documentUrlNull = false;
        boolean noComments = false;
        int dotLikesColor = 0;
        int likeCounterColor = 0;
        int likeTextColor = 0;
        int likeVisibility = 0;
        int unlikeVisibility = 0;
        int likesVisibility = 0;
        int likeCommentVisibility = 0;
        int commentsListVisibility = 0;
        boolean posterIsGuide = false;
        // The outer block runs when the post, isSE or everything is dirty; the inner one needs the
        // post or everything (0x18).
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                java.util.List<com.ixvobex.studyedge.model.wall.Like> likes = null;
                java.util.List<com.ixvobex.studyedge.model.wall.ChildPost> childPosts = null;
                double isSticky = 0;
                boolean like = false;
                // With a null post every local keeps its default: like false, counts 0, URLs and
                // names null. The views then show the not-liked state with the image, document,
                // comments and like counter hidden.
                if (mPost != null) {
                    likes = mPost.getLikes();
                    documentName = mPost.getDocumentName();
                    fullName = mPost.getFullName();
                    childPosts = mPost.getChildPosts();
                    isSticky = mPost.getIsSticky();
                    imageUrl = mPost.getImageUrl();
                    schoolName = mPost.getSchoolName();
                    documentUrl = mPost.getDocumentUrl();
                    like = mPost.isLike();
                    datePostId = mPost.getDatePostId();
                }
                // Bits ORed into the local dirtyFlags record which branch of each condition was
                // taken. They never go back into mDirtyFlags and only decide which later values
                // get computed.
                if ((dirtyFlags & 0x18L) != 0) {
                    if(like) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
                // A null list counts as zero. Example: 4 likes gives likeCount 4, so the counter
                // shows "4" and it and its dot are visible.
                int likeCount = likes != null ? likes.size() : 0;
                commentCount = childPosts != null ? childPosts.size() : 0;
                childPostsNull = childPosts == null;
                // The comparison is exact: 0, 2.0 or 0.999 all count as not sticky.
                boolean sticky = isSticky == 1.0;
                imageUrlNull = imageUrl == null;
                documentUrlNull = documentUrl == null;
                // When like is true the dot, like text and counter take colorPrimary, the text is
                // msg_unlike, ibtnLike is visible and ibtnUnlike is gone; when it is false every
                // one of these flips.
                dotLikesColor = like ? getColorFromResource(this.dotLikes, R.color.colorPrimary) : getColorFromResource(this.dotLikes, R.color.bismark);
                likeText = like ? txtvLike.getResources().getString(R.string.msg_unlike) : txtvLike.getResources().getString(R.string.msg_like);
                likeCounterColor = like ? getColorFromResource(this.txtvLikeCounter, R.color.colorPrimary) : getColorFromResource(this.txtvLikeCounter, R.color.bismark);
                unlikeVisibility = like ? View.GONE : View.VISIBLE;
                likeVisibility = like ? View.VISIBLE : View.GONE;
                likeTextColor = like ? getColorFromResource(this.txtvLike, R.color.colorPrimary) : getColorFromResource(this.txtvLike, R.color.bismark);
                if((dirtyFlags & 0x18L) != 0) {
                    if(childPostsNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(sticky) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(imageUrlNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(documentUrlNull) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                boolean hasLikes = likeCount > 0;
                likeCountText = String.valueOf(likeCount);
                noComments = commentCount == 0;
                // Sticky posts hide the whole like/comment row.
                likeCommentVisibility = sticky ? View.GONE : View.VISIBLE;
                if((dirtyFlags & 0x18L) != 0) {
                    if(hasLikes) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(noComments) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                likesVisibility = hasLikes ? View.VISIBLE : View.GONE;
                commentsListVisibility = noComments ? View.GONE : View.VISIBLE;
            }
            // This is read under the wider 0x1c mask, so a pass triggered by isSE alone still has
            // the guide flag it needs for the role and school logic.
            if (mPost != null) {
                posterIsGuide = mPost.isPosterIsGuide();
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(posterIsGuide) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // set when the image url is a blank string (or, later, missing)
        boolean noImage = false;
        // Bit 0x80 means imageUrl was non-null. The value is converted with toString and trimmed,
        // so "   " gives noImage true and the image is hidden.
        if ((dirtyFlags & 0x80L) != 0) {
            java.lang.String imageUrlText = imageUrl != null ? imageUrl.toString() : null;
            java.lang.String imageUrlTrimmed = imageUrlText != null ? imageUrlText.trim() : null;
            noImage = imageUrlTrimmed != null ? imageUrlTrimmed.isEmpty() : false;
        }
        boolean posterIsStudyExpert = false;
        // set when the document name or url is missing
        boolean documentMissing = false;
        // The study-expert flag is read only when the poster is not a guide (0x20000), which makes
        // an or-chain that stops early. The document name is reread only when the document URL is
        // non-null (0x2000000000000), and a null name then marks the document missing.
        if ((dirtyFlags & 0x2000000020000L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0 && mPost != null) {
                posterIsStudyExpert = mPost.isPosterIsStudyExpert();
            }
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                if (mPost != null) {
                    documentName = mPost.getDocumentName();
                }
                documentMissing = documentName == null;
            }
        }
        int commentCounterVisibility = 0;
        if ((dirtyFlags & 0x18L) != 0) {
            // A null list already gives commentCount 0, so this yields the same result as an empty
            // one. Example: 3 child posts keeps the counter and its dot visible; 0 or null hides
            // them.
            if (childPostsNull) {
                noComments = true;
            }
            if (noComments) {
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x10000000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x8000000000000L;
            }
            commentCounterVisibility = noComments ? View.GONE : View.VISIBLE;
        }
        int postedImageVisibility = 0;
        if ((dirtyFlags & 0x18L) != 0) {
            // A null image URL hides the image outright, and a null document URL marks the
            // document missing, with no string checks.
            if (imageUrlNull) {
                noImage = true;
            }
            if (documentUrlNull) {
                documentMissing = true;
            }
            if (noImage) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(documentMissing) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            postedImageVisibility = noImage ? View.GONE : View.VISIBLE;
        }
        else {
            // Without a post rebind this pass, documentMissing is reset so no stale value feeds
            // hideDocument below.
            documentMissing = false;
        }
        boolean guideOrExpert = false;
        if ((dirtyFlags & 0x1cL) != 0) {
            // True when the poster is a guide or a study expert; the teacher flag below is read
            // only when this is false (bit 0x20).
            guideOrExpert = posterIsGuide ? true : posterIsStudyExpert;
            if(guideOrExpert) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        boolean documentUrlEmpty = false;
        // Bit 0x2000000000 means the document is not missing, so both URL and name are non-null.
        // Only then is the URL checked for being blank after trimming.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            java.lang.String documentUrlText = documentUrl != null ? documentUrl.toString() : null;
            java.lang.String documentUrlTrimmed = documentUrlText != null ? documentUrlText.trim() : null;
            documentUrlEmpty = documentUrlTrimmed != null ? documentUrlTrimmed.isEmpty() : false;
            if(documentUrlEmpty) {
                    dirtyFlags |= 0x100000000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000000L;
            }
        }
        // The count text is built only when comments exist (bit 0x8000000000000). Example: 5 child
        // posts gives "5".
        java.lang.String commentCountText = (dirtyFlags & 0x8000000000000L) != 0 ? String.valueOf(commentCount) : null;
        boolean posterIsTeacher = false;
        // The teacher flag is read only when the poster is neither a guide nor a study expert.
        if ((dirtyFlags & 0x20L) != 0 && mPost != null) {
            posterIsTeacher = mPost.isPosterIsTeacher();
        }
        // guide, study expert or teacher
        boolean posterIsStaff = false;
        if ((dirtyFlags & 0x1cL) != 0) {
            posterIsStaff = guideOrExpert ? true : posterIsTeacher;
            if(posterIsStaff) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000000L;
            }
        }
        // With no comments the text becomes "0", though the counter is hidden in that case.
        // Outside a post rebind the text is null, and setText is not called then.
        if ((dirtyFlags & 0x18L) != 0) {
            if (noComments) {
                commentCountText = String.valueOf(0);
            }
        }
        else {
            commentCountText = null;
        }
        // set when the attached document should be hidden
        boolean hideDocument = false;
        boolean posterIsRibbon = false;
        // The trimmed-name check runs only when the URL is non-blank (0x80000000000000), and the
        // ribbon flag is read only for posters who are not staff (0x20000000000).
        if ((dirtyFlags & 0x80020000000000L) != 0) {
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                if (mPost != null) {
                    documentName = mPost.getDocumentName();
                }
                java.lang.String documentNameTrimmed = documentName != null ? documentName.trim() : null;
                hideDocument = documentNameTrimmed != null ? documentNameTrimmed.isEmpty() : false;
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (mPost != null) {
                    posterIsRibbon = mPost.isPosterIsRibbon();
                }
                if(posterIsRibbon) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        boolean staffOrSE = false;
        if ((dirtyFlags & 0x1cL) != 0) {
            // The school is hidden when the poster is staff or when isSE is true.
            staffOrSE = posterIsStaff ? true : isSE;
            if(staffOrSE) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // A URL that is blank after trimming hides the document. Outside that branch hideDocument
        // is reset, and documentMissing is applied next.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (documentUrlEmpty) {
                hideDocument = true;
            }
        }
        else {
            hideDocument = false;
        }
        int attachedDocVisibility = 0;
        // The document row is shown only when the URL is non-null and non-blank and the name is
        // non-null and non-blank. Example: URL "f.pdf" with name " " stays hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            if (documentMissing) {
                hideDocument = true;
            }
            if(hideDocument) {
                    dirtyFlags |= 0x1000000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000000L;
            }
            attachedDocVisibility = hideDocument ? View.GONE : View.VISIBLE;
        }
        boolean hideSchool = false;
        // The school name is reread here because a pass triggered by isSE alone skipped the first
        // read. It runs only when the poster is not staff and isSE is false.
        if ((dirtyFlags & 0x800L) != 0) {
            if (mPost != null) {
                schoolName = mPost.getSchoolName();
            }
            hideSchool = schoolName == null;
        }
        int schoolNameVisibility = 0;
        // Example: a guide poster with a school name still has the school hidden; a non-staff
        // poster with a null school name also has it hidden.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (staffOrSE) {
                hideSchool = true;
            }
            if(hideSchool) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            schoolNameVisibility = hideSchool ? View.GONE : View.VISIBLE;
        }
        // isSE only counts for ribbon posters
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // From here on, isSE stays true only for a poster who is not staff but is a ribbon
            // poster.
            if (!posterIsRibbon) {
                isSE = false;
            }
        }
        else {
            isSE = false;
        }
        int posterRoleVisibility = 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            // Staff always show the role; others show it only if they are ribbon posters and isSE
            // is true. Example: a non-ribbon poster with isSE true has the role hidden.
            boolean showRole = true;
            if (!posterIsStaff) {
                showRole = isSE;
            }
            if(showRole) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
            posterRoleVisibility = showRole ? View.VISIBLE : View.GONE;
        }
        // Texts, colors and post-derived visibilities are written only when the post or everything
        // is dirty.
        if ((dirtyFlags & 0x18L) != 0) {
            this.dotComments.setVisibility(commentCounterVisibility);
            this.dotLikes.setTextColor(dotLikesColor);
            this.dotLikes.setVisibility(likesVisibility);
            this.ibtnLike.setVisibility(likeVisibility);
            this.ibtnUnlike.setVisibility(unlikeVisibility);
            this.imgvPostedImage.setVisibility(postedImageVisibility);
            this.llAttachedDoc.setVisibility(attachedDocVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.llDateId, datePostId);
            this.llLikeComment.setVisibility(likeCommentVisibility);
            this.rvComments.setVisibility(commentsListVisibility);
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
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ibtnLike.setOnClickListener(mCallback15);
            this.ibtnUnlike.setOnClickListener(mCallback16);
            this.imgvPostedImage.setOnClickListener(mCallback14);
            this.txtvDocumentName.setOnClickListener(mCallback13);
            this.txtvLike.setOnClickListener(mCallback17);
            this.txtvLikeCounter.setOnClickListener(mCallback18);
        }
        // The handler reaches the included binding when it changes or on a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            this.icCommentBox.setMHandler(mHandler);
        }
        // These two visibilities sit under 0x1c so a change of isSE alone reaches them.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.txtvPosterRole.setVisibility(posterRoleVisibility);
            this.txtvSchoolName.setVisibility(schoolNameVisibility);
        }
        // Runs on every pass so the included binding flushes its own pending changes, including
        // those that set 0x1 here.
        executeBindingsOn(icCommentBox);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the document name view: it opens the attached document.
            case 1: {
                com.ixvobex.studyedge.model.wall.Post mPost = mMPost;
                com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
                if ((mHandler == null ? false : true)) {
                    mHandler.openDocument(callbackArg_0, getRoot().getContext(), mPost);
                }
                break;
            }
            // Id 2 is the posted image: it opens the gallery viewer for the post.
            case 2: {
                com.ixvobex.studyedge.model.wall.Post mPost = mMPost;
                com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
                if ((mHandler == null ? false : true)) {
                    mHandler.openGalleryViewer(callbackArg_0, getRoot().getContext(), mPost);
                }
                break;
            }
            // Ids 3, 4 and 5 (like button, unlike button, like text) all call likeUnlikeClick with
            // the same arguments; nothing here tells the three views apart.
            case 3: {
                com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
                com.ixvobex.studyedge.model.wall.Post mPost = mMPost;
                if ((mHandler == null ? false : true)) {
                    mHandler.likeUnlikeClick(callbackArg_0, getRoot().getContext(), mPost);
                }
                break;
            }
            case 4: {
                com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
                com.ixvobex.studyedge.model.wall.Post mPost = mMPost;
                if ((mHandler == null ? false : true)) {
                    mHandler.likeUnlikeClick(callbackArg_0, getRoot().getContext(), mPost);
                }
                break;
            }
            case 5: {
                com.ixvobex.studyedge.model.wall.Post mPost = mMPost;
                com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
                if ((mHandler == null ? false : true)) {
                    mHandler.likeUnlikeClick(callbackArg_0, getRoot().getContext(), mPost);
                }
                break;
            }
            // Id 6 is the like counter; only the post is passed, with no view or context.
            case 6: {
                com.ixvobex.studyedge.model.wall.Post mPost = mMPost;
                com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel mHandler = mMHandler;
                if ((mHandler == null ? false : true)) {
                    mHandler.onShowLikesClick(mPost);
                }
                break;
            }
        }
    }
    /**
     * Assigned once in the constructor; attached to their views in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * The initializer sets every bit, but the constructor's invalidateAll replaces this with 0x10
     * before the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
