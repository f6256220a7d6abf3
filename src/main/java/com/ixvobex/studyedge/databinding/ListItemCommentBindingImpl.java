/*
 * Implements the comment-row binding by turning a ChildPost and the isSE flag into texts, colors
 * and visibilities on the row's views. Setters record which input changed in mDirtyFlags (0x2 for
 * isSE, 0x4 for the post, 0x8 for everything via invalidateAll) and then request a rebind.
 * executeBindings later takes and clears those bits under the same lock and recomputes only the
 * groups that depend on them. Inside executeBindings each conditional value also sets a higher bit
 * for the branch it took, and later steps test those bits to decide whether a follow-up read, such
 * as trimming a URL or reading the teacher flag, is needed. The handler variable is only stored;
 * nothing here reads it.
 */
package com.ixvobex.studyedge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.model.wall.Like;

import java.util.List;

public class ListItemCommentBindingImpl extends ListItemCommentBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14–23 of the bindings array; slots 0–13 hold the root and the
        // views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content_more_comments, 14);
        sViewsWithIds.put(R.id.btn_more_comments, 15);
        sViewsWithIds.put(R.id.imgv_poster_image, 16);
        sViewsWithIds.put(R.id.ll_basic_user_data, 17);
        sViewsWithIds.put(R.id.txtv_post_text, 18);
        sViewsWithIds.put(R.id.txtv_attached_doc_label, 19);
        sViewsWithIds.put(R.id.ll_like_comment, 20);
        sViewsWithIds.put(R.id.dot, 21);
        sViewsWithIds.put(R.id.ll_like, 22);
        sViewsWithIds.put(R.id.btn_pin_delete, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 is the highest slot index, 23, plus one; a new slot in sViewsWithIds beyond
        // it would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ListItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable objects are tracked and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on slots 0–13, the views that executeBindings writes to; the id-mapped
        // views in slots 14–23 keep theirs.
        this.dotLikes.setTag(null);
        this.ibtnLike.setTag(null);
        this.ibtnUnlike.setTag(null);
        this.imgvPostedImage.setTag(null);
        this.llAttachedDoc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContentComment.setTag(null);
        this.txtvDocumentName.setTag(null);
        this.txtvLike.setTag(null);
        this.txtvLikeCounter.setTag(null);
        this.txtvPostDate.setTag(null);
        this.txtvPosterName.setTag(null);
        this.txtvPosterRole.setTag(null);
        this.txtvSchoolName.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8, the bit included in both recompute masks (0xc and
                // 0xe), so the next pass recomputes every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Pending work is judged from the flags alone, since there are no included bindings to ask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: mHandler, 6: isSE, 21: mPost
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel) variable);
        }
        else if (6 == variableId) {
            // The cast unboxes directly, so passing null for isSE throws NullPointerException.
            setIsSE((boolean) variable);
        }
        else if (21 == variableId) {
            setMPost((com.ixvobex.studyedge.model.wall.ChildPost) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler without setting a dirty bit or requesting a rebind; executeBindings never
     * reads it.
     */
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel MHandler) {
        this.mMHandler = MHandler;
    }
    public void setIsSE(boolean IsSE) {
        this.mIsSE = IsSE;
        synchronized(this) {
            // 0x2 on its own falls only inside the 0xe mask, so it reruns the poster-role and
            // school-name visibility and leaves the post-driven views, which are guarded by 0xc,
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMPost(@Nullable com.ixvobex.studyedge.model.wall.ChildPost MPost) {
        this.mMPost = MPost;
        synchronized(this) {
            // 0x4 lies inside both 0xc and 0xe, so a new post refreshes every view group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds every value into locals first and writes to the views only at the end, so each pass
     * applies one consistent set of values taken from one flag snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSE = mIsSE;
        ChildPost mPost = mMPost;
        java.lang.Object mPostGetImageUrl = null;
        java.lang.String mPostGetDocumentUrl = null;
        java.lang.String mPostGetDocumentName = null;
        java.lang.String mPostGetFullName = null;
        java.lang.String mPostGetSchoolName = null;
        java.lang.String mPostGetCreatedDate = null;
        java.lang.String mPostGetLikesSize = null;
        java.lang.String likeText = null;
        boolean mPostGetImageUrlJavaLangObjectNull = false;
        boolean mPostGetDocumentUrlJavaLangObjectNull = false;
        boolean mPostPosterIsGuide = false;
        int likeCounterColor = 0;
        int dotLikesColor = 0;
        int likeTextColor = 0;
        int ibtnLikeVisibility = 0;
        int ibtnUnlikeVisibility = 0;
        int contentCommentVisibility = 0;
        int likeCounterVisibility = 0;

        // 0xe covers the isSE, post and full-refresh bits; the inner 0xc test limits the post
        // reads to a post change or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                List<Like> mPostGetLikes = null;
                boolean mPostIsLike = false;
                boolean mPostIsVisible = false;
                int mPostGetLikesSizeValue = 0;

                // With a null post every read keeps its default: texts null, not liked, not
                // visible and zero likes, so the comment body, image, attachment and like counter
                // all end up GONE.
                if (mPost != null) {
                    // read the post's values
                    mPostGetLikes = mPost.getLikes();
                    mPostGetDocumentName = mPost.getDocumentName();
                    mPostGetFullName = mPost.getFullName();
                    mPostGetImageUrl = mPost.getImageUrl();
                    mPostGetSchoolName = mPost.getSchoolName();
                    mPostGetDocumentUrl = mPost.getDocumentUrl();
                    mPostIsLike = mPost.isLike();
                    mPostIsVisible = mPost.isVisible();
                    mPostGetCreatedDate = mPost.getCreatedDate();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(mPostIsLike) {
                        dirtyFlags |= 0x2000L | 0x8000L | 0x2000000L | 0x8000000L | 0x200000000L | 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x1000000L | 0x4000000L | 0x100000000L | 0x10000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(mPostIsVisible) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
                // Example: a liked post with 3 likes gets the counter text "3" in colorPrimary,
                // shown, with ibtnLike visible, ibtnUnlike hidden and msg_unlike as the like text.
                // An unliked post with no likes gets bismark colors, a hidden counter reading "0"
                // and msg_like.
                if (mPostGetLikes != null) {
                    // read mPost.getLikes().size()
                    mPostGetLikesSizeValue = mPostGetLikes.size();
                }
                // read mPost.getImageUrl() == null
                mPostGetImageUrlJavaLangObjectNull = (mPostGetImageUrl) == (null);
                // read mPost.getDocumentUrl() == null
                mPostGetDocumentUrlJavaLangObjectNull = (mPostGetDocumentUrl) == (null);
                // read mPostIsLike ? @color/colorPrimary : @color/bismark
                likeCounterColor = mPostIsLike ? getColorFromResource(this.txtvLikeCounter, R.color.colorPrimary) : getColorFromResource(this.txtvLikeCounter, R.color.bismark);
                // read mPostIsLike ? View.GONE : View.VISIBLE
                ibtnUnlikeVisibility = mPostIsLike ? View.GONE : View.VISIBLE;
                // read mPostIsLike ? View.VISIBLE : View.GONE
                ibtnLikeVisibility = mPostIsLike ? View.VISIBLE : View.GONE;
                dotLikesColor = mPostIsLike ? getColorFromResource(this.dotLikes, R.color.colorPrimary) : getColorFromResource(this.dotLikes, R.color.bismark);
                // read mPostIsLike ? @string/msg_unlike : @string/msg_like
                likeText = this.txtvLike.getResources().getString(mPostIsLike ? R.string.msg_unlike : R.string.msg_like);
                likeTextColor = mPostIsLike ? getColorFromResource(this.txtvLike, R.color.colorPrimary) : getColorFromResource(this.txtvLike, R.color.bismark);
                // read mPostIsVisible ? View.VISIBLE : View.GONE
                contentCommentVisibility = mPostIsVisible ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0xcL) != 0) {
                if(mPostGetImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(mPostGetDocumentUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                // String.valueOf always yields digits, "0" for a null post or a null likes list,
                // but the counter is hidden whenever the count is 0.
                mPostGetLikesSize = String.valueOf(mPostGetLikesSizeValue);
            if((dirtyFlags & 0xcL) != 0) {
                if(mPostGetLikesSizeValue > 0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read mPost.getLikes().size() > 0 ? View.VISIBLE : View.GONE
                likeCounterVisibility = mPostGetLikesSizeValue > 0 ? View.VISIBLE : View.GONE;
            }
                // Read under 0xe rather than 0xc because the role and school-name decisions that
                // use it also rerun when only isSE changes.
                if (mPost != null) {
                    // read mPost.isPosterIsGuide()
                    mPostPosterIsGuide = mPost.isPosterIsGuide();
                }
            // The not-guide bit 0x40000000 is what later allows the study-expert read; a guide
            // skips that read.
            if((dirtyFlags & 0xeL) != 0) {
                if(mPostPosterIsGuide) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        // read mPost.getImageUrl().toString().trim().isEmpty()
        boolean imageMissing = false;
        // 0x40 was set only when getImageUrl() is non-null, so its text is trimmed here to catch
        // blank URLs; a null URL is handled in the 0xc block below.
        if ((dirtyFlags & 0x40L) != 0) {
            java.lang.String imageUrlString = null;
            if (mPostGetImageUrl != null) {
                imageUrlString = mPostGetImageUrl.toString();
            }
            java.lang.String imageUrlTrim = null;
            if (imageUrlString != null) {
                imageUrlTrim = imageUrlString.trim();
            }
            if (imageUrlTrim != null) {
                imageMissing = imageUrlTrim.isEmpty();
            }
        }

        boolean posterIsStudyExpertOrGuide = false;
        boolean documentMissing = false;
        // 0x440000000 joins the not-guide bit and the non-null document URL bit, and each inner
        // test runs only its own read.
        if ((dirtyFlags & 0x440000000L) != 0) {
            if ((dirtyFlags & 0x40000000L) != 0 && mPost != null) {
                // read mPost.isPosterIsStudyExpert()
                posterIsStudyExpertOrGuide = mPost.isPosterIsStudyExpert();
            }
            // The document name is checked only when the URL exists, because a null URL already
            // counts as missing.
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (mPost != null) {
                    mPostGetDocumentName = mPost.getDocumentName();
                }
                // read mPost.getDocumentName() == null
                documentMissing = (mPostGetDocumentName) == (null);
            }
        }

        int imgvPostedImageVisibility = 0;
        // Example: a getImageUrl() of "  " is non-null but trims to empty, so imageMissing is true
        // and the posted image is GONE; only a non-blank URL shows it.
        if ((dirtyFlags & 0xcL) != 0) {
            if (mPostGetImageUrlJavaLangObjectNull) {
                imageMissing = true;
            }
            if (mPostGetDocumentUrlJavaLangObjectNull) {
                documentMissing = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(imageMissing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(documentMissing) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            imgvPostedImageVisibility = imageMissing ? View.GONE : View.VISIBLE;
        }
        else {
            // Outside a post change this value is not consulted, since the attachment visibility
            // is written only under 0xc.
            documentMissing = false;
        }

        // A guide sets this flag directly, so posterIsStudyExpertOrGuide is true for either a
        // guide or a study expert.
        if ((dirtyFlags & 0xeL) != 0) {
            if (mPostPosterIsGuide) {
                posterIsStudyExpertOrGuide = true;
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(posterIsStudyExpertOrGuide) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            posterIsStudyExpertOrGuide = false;
        }

        // read mPost.getDocumentUrl().toString().trim().isEmpty()
        boolean documentUrlBlank = false;
        // 0x40000 means the document URL and name are both non-null, so only the URL's blankness
        // remains to be tested.
        if ((dirtyFlags & 0x40000L) != 0) {
            java.lang.String documentUrlString = null;
            if (mPostGetDocumentUrl != null) {
                documentUrlString = mPostGetDocumentUrl.toString();
            }
            java.lang.String documentUrlTrim = null;
            if (documentUrlString != null) {
                documentUrlTrim = documentUrlString.trim();
            }
            if (documentUrlTrim != null) {
                documentUrlBlank = documentUrlTrim.isEmpty();
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(documentUrlBlank) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }

        boolean posterIsStaff = false;
        // The teacher flag is read only when the poster is neither a guide nor a study expert
        // (0x10); otherwise staff status is already known.
        if ((dirtyFlags & 0x10L) != 0 && mPost != null) {
            // read mPost.isPosterIsTeacher()
            posterIsStaff = mPost.isPosterIsTeacher();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (posterIsStudyExpertOrGuide) {
                posterIsStaff = true;
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(posterIsStaff) {
                        dirtyFlags |= 0x800000L | 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L | 0x4000000000L;
                }
            }
        }
        else {
            posterIsStaff = false;
        }

        boolean documentBlank = false;
        boolean mPostPosterIsRibbon = false;
        // There are two separate follow-ups here: the document name is trimmed only after a
        // non-blank URL (0x40000000000), and the ribbon flag is read only for non-staff posters
        // (0x400000).
        if ((dirtyFlags & 0x40000400000L) != 0) {
            if ((dirtyFlags & 0x40000000000L) != 0) {
                if (mPost != null) {
                    mPostGetDocumentName = mPost.getDocumentName();
                }
                java.lang.String documentNameTrim = null;
                if (mPostGetDocumentName != null) {
                    documentNameTrim = mPostGetDocumentName.trim();
                }
                // read mPost.getDocumentName().trim().isEmpty()
                if (documentNameTrim != null) {
                    documentBlank = documentNameTrim.isEmpty();
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (mPost != null) {
                    // read mPost.isPosterIsRibbon()
                    mPostPosterIsRibbon = mPost.isPosterIsRibbon();
                }
                if((dirtyFlags & 0x400000L) != 0) {
                    if(mPostPosterIsRibbon) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        boolean staffOrSE = false;
        if ((dirtyFlags & 0xeL) != 0) {
            // When staffOrSE is true, the school-name lookup is skipped because the name is hidden
            // regardless.
            staffOrSE = posterIsStaff ? true : isSE;
            if((dirtyFlags & 0xeL) != 0) {
                if(staffOrSE) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // A blank document URL hides the attachment in the same way as a blank name.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (documentUrlBlank) {
                documentBlank = true;
            }
        }
        else {
            documentBlank = false;
        }

        int llAttachedDocVisibility = 0;
        // Example: a non-blank URL with a name of " " trims to empty, so documentBlank is true and
        // llAttachedDoc is GONE; the attachment shows only when the URL and the name are both
        // non-null and non-blank.
        if ((dirtyFlags & 0xcL) != 0) {
            if (documentMissing) {
                documentBlank = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(documentBlank) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            llAttachedDocVisibility = documentBlank ? View.GONE : View.VISIBLE;
        }

        boolean schoolNameHidden = false;
        // 0x400 means the poster is not staff and isSE is false; only then does a null school name
        // decide the visibility.
        if ((dirtyFlags & 0x400L) != 0) {
            if (mPost != null) {
                mPostGetSchoolName = mPost.getSchoolName();
            }
            // read mPost.getSchoolName() == null
            schoolNameHidden = (mPostGetSchoolName) == (null);
        }
        int txtvSchoolNameVisibility = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            if (staffOrSE) {
                schoolNameHidden = true;
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(schoolNameHidden) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            // Example: a teacher's school name is hidden whatever isSE holds, while a non-staff
            // poster with isSE false shows it when getSchoolName() is non-null.
            txtvSchoolNameVisibility = schoolNameHidden ? View.GONE : View.VISIBLE;
        }

        // a ribbon poster's role is shown only when isSE is set
        boolean ribbonAndSE = isSE;
        // The ribbon flag was read only for non-staff posters, so without 0x400000 it must not
        // count.
        if ((dirtyFlags & 0x400000L) == 0 || !mPostPosterIsRibbon) {
            ribbonAndSE = false;
        }
        int txtvPosterRoleVisibility = 0;
        if ((dirtyFlags & 0xeL) != 0) {
            boolean showPosterRole = true;
            // Staff posters (teacher, study expert or guide) always show the role; for anyone else
            // ribbonAndSE decides.
            if (!posterIsStaff) {
                showPosterRole = ribbonAndSE;
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(showPosterRole) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            txtvPosterRoleVisibility = showPosterRole ? View.VISIBLE : View.GONE;
        }

        // Post-driven views are written only when the post or everything changed, so a change to
        // isSE alone leaves them as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            this.dotLikes.setTextColor(dotLikesColor);
            this.ibtnLike.setVisibility(ibtnLikeVisibility);
            this.ibtnUnlike.setVisibility(ibtnUnlikeVisibility);
            this.imgvPostedImage.setVisibility(imgvPostedImageVisibility);
            this.llAttachedDoc.setVisibility(llAttachedDocVisibility);
            this.rlContentComment.setVisibility(contentCommentVisibility);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so identical values do not reset the view.
            TextViewBindingAdapter.setText(this.txtvDocumentName, mPostGetDocumentName);
            TextViewBindingAdapter.setText(this.txtvLike, likeText);
            this.txtvLike.setTextColor(likeTextColor);
            TextViewBindingAdapter.setText(this.txtvLikeCounter, mPostGetLikesSize);
            this.txtvLikeCounter.setTextColor(likeCounterColor);
            this.txtvLikeCounter.setVisibility(likeCounterVisibility);
            TextViewBindingAdapter.setText(this.txtvPostDate, mPostGetCreatedDate);
            TextViewBindingAdapter.setText(this.txtvPosterName, mPostGetFullName);
            TextViewBindingAdapter.setText(this.txtvSchoolName, mPostGetSchoolName);
        }
        // These two views depend on both isSE and the poster's flags, so they use the wider 0xe
        // mask.
        if ((dirtyFlags & 0xeL) != 0) {
            this.txtvPosterRole.setVisibility(txtvPosterRoleVisibility);
            this.txtvSchoolName.setVisibility(txtvSchoolNameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
