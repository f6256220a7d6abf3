/*
 * Holds typed references to the views of the list_item_wall layout, plus the three bindable values
 * that the layout's expressions read: a WallFragmentViewModel handler, a Post and a boolean isSE
 * flag. The class is abstract. The setters for those values are left to a concrete binding, and
 * the getters here only return the protected fields that the concrete binding fills. Instances
 * come from the static inflate and bind factories, which pass the layout id to ViewDataBinding and
 * cast the result. A caller therefore obtains a binding, sets the handler and post, and the views
 * change on the next rebind.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

@SuppressWarnings("unchecked")
public abstract class ListItemWallBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a holder can keep this binding
     * and reach any child view without repeated findViewById lookups.
     */
    public final ImageButton btnPinDelete;
    public final TextView dotComments;
    public final TextView dotLikes;
    public final MaterialButton etAddComment;
    public final ImageButton ibtnLike;
    public final ImageButton ibtnUnlike;
    public final ImageView imgvCommentIcon;
    public final ImageView imgvPostedImage;
    public final CircleImageView imgvPosterImage;
    public final LinearLayout llAttachedDoc;
    public final LinearLayout llBasicUserData;
    public final LinearLayout llCommentContainer;
    public final LinearLayout llContentPinDelete;
    public final LinearLayout llContentSchool;
    public final TextView llDateId;
    public final LinearLayout llLike;
    public final LinearLayout llLikeComment;
    public final LinearLayout llMainWallItem;
    public final RelativeLayout rlMainContainer;
    public final RecyclerView rvComments;
    public final View separator;
    public final View separatorComments;
    public final TextView txtvAttachedDocLabel;
    public final TextView txtvComment;
    public final TextView txtvCommentCounter;
    public final TextView txtvDocumentName;
    public final TextView txtvLike;
    public final TextView txtvLikeCounter;
    public final HtmlTextView txtvPostText;
    public final TextView txtvPosterName;
    public final TextView txtvPosterRole;
    public final TextView txtvSchoolName;
    /**
     * These are the values the layout reads, and each getter below returns whatever an
     * implementation of the matching setter last stored here.
     */
    @Bindable
    protected WallFragmentViewModel mMHandler;
    @Bindable
    protected Post mMPost;
    @Bindable
    protected boolean mIsSE;

    /**
     * Receives the already located child views and stores each one. The arguments must arrive in
     * this exact order, and _localFieldCount tells ViewDataBinding how many observable fields it
     * has to track.
     */
    protected ListItemWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnPinDelete, TextView dotComments, TextView dotLikes
        , MaterialButton etAddComment, ImageButton ibtnLike, ImageButton ibtnUnlike
        , ImageView imgvCommentIcon, ImageView imgvPostedImage, CircleImageView imgvPosterImage
        , LinearLayout llAttachedDoc, LinearLayout llBasicUserData, LinearLayout llCommentContainer
        , LinearLayout llContentPinDelete, LinearLayout llContentSchool, TextView llDateId
        , LinearLayout llLike, LinearLayout llLikeComment, LinearLayout llMainWallItem
        , RelativeLayout rlMainContainer, RecyclerView rvComments, View separator
        , View separatorComments, TextView txtvAttachedDocLabel, TextView txtvComment
        , TextView txtvCommentCounter, TextView txtvDocumentName, TextView txtvLike
        , TextView txtvLikeCounter, HtmlTextView txtvPostText, TextView txtvPosterName
        , TextView txtvPosterRole, TextView txtvSchoolName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPinDelete = btnPinDelete;
        this.dotComments = dotComments;
        this.dotLikes = dotLikes;
        this.etAddComment = etAddComment;
        this.ibtnLike = ibtnLike;
        this.ibtnUnlike = ibtnUnlike;
        this.imgvCommentIcon = imgvCommentIcon;
        this.imgvPostedImage = imgvPostedImage;
        this.imgvPosterImage = imgvPosterImage;
        this.llAttachedDoc = llAttachedDoc;
        this.llBasicUserData = llBasicUserData;
        this.llCommentContainer = llCommentContainer;
        this.llContentPinDelete = llContentPinDelete;
        this.llContentSchool = llContentSchool;
        this.llDateId = llDateId;
        this.llLike = llLike;
        this.llLikeComment = llLikeComment;
        this.llMainWallItem = llMainWallItem;
        this.rlMainContainer = rlMainContainer;
        this.rvComments = rvComments;
        this.separator = separator;
        this.separatorComments = separatorComments;
        this.txtvAttachedDocLabel = txtvAttachedDocLabel;
        this.txtvComment = txtvComment;
        this.txtvCommentCounter = txtvCommentCounter;
        this.txtvDocumentName = txtvDocumentName;
        this.txtvLike = txtvLike;
        this.txtvLikeCounter = txtvLikeCounter;
        this.txtvPostText = txtvPostText;
        this.txtvPosterName = txtvPosterName;
        this.txtvPosterRole = txtvPosterRole;
        this.txtvSchoolName = txtvSchoolName;
    }

    /**
     * Implemented by the concrete binding. getMHandler reads mMHandler, so it returns null unless
     * an implementation has stored a handler there.
     */
    public abstract void setMHandler(WallFragmentViewModel MHandler);

    public WallFragmentViewModel getMHandler() {
        return mMHandler;
    }

    /**
     * Follows the same split as the handler: the post for this row is set through the
     * implementation and read back from mMPost.
     */
    public abstract void setMPost(Post MPost);

    public Post getMPost() {
        return mMPost;
    }

    /**
     * Boolean flag made available to the layout; getIsSE keeps Java's default of false unless an
     * implementation writes to mIsSE.
     */
    public abstract void setIsSE(boolean IsSE);

    public boolean getIsSE() {
        return mIsSE;
    }

    /**
     * Inflates list_item_wall under root using the default binding component. With attachToRoot
     * false, LayoutInflater uses the parent only for layout parameters, which suits a RecyclerView
     * adapter that adds the row itself.
     */
    public static ListItemWallBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit binding component. The cast holds because inflateInternal
     * returns the binding class registered for this layout id.
     */
    @Deprecated
    public static ListItemWallBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object bindingComponent) {
        return ((ListItemWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_wall
            , root, attachToRoot, bindingComponent));
    }

    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container and
     * stays detached.
     */
    public static ListItemWallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemWallBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ((ListItemWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_wall
            , null, false, bindingComponent));
    }

    /**
     * Returns the binding for a view that was already inflated from list_item_wall, using the
     * default component.
     */
    public static ListItemWallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemWallBinding bind(View view, Object bindingComponent) {
        return (ListItemWallBinding)bind(bindingComponent, view, R.layout.list_item_wall);
    }
}
