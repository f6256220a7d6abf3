/*
 * Declares the typed binding for the R.layout.list_item_comment row. It holds final references to
 * the row's views, three bindable variables (a WallFragmentViewModel handler, a ChildPost and the
 * isSE flag) and static factories that either inflate the layout or attach to a view already
 * inflated from it. The setters are abstract, so the implementing subclass decides when a variable
 * change schedules a rebind, while the getters only return the protected fields. Each factory
 * without a component argument delegates to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same ViewDataBinding call.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.wall.ChildPost;
import com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ListItemCommentBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnMoreComments;

  @NonNull
  public final ImageButton btnPinDelete;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView dotLikes;

  @NonNull
  public final ImageButton ibtnLike;

  @NonNull
  public final ImageButton ibtnUnlike;

  @NonNull
  public final ImageView imgvPostedImage;

  @NonNull
  public final CircleImageView imgvPosterImage;

  @NonNull
  public final LinearLayout llAttachedDoc;

  @NonNull
  public final LinearLayout llBasicUserData;

  @NonNull
  public final LinearLayout llContentMoreComments;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLikeComment;

  @NonNull
  public final RelativeLayout rlContentComment;

  @NonNull
  public final TextView txtvAttachedDocLabel;

  @NonNull
  public final TextView txtvDocumentName;

  @NonNull
  public final TextView txtvLike;

  @NonNull
  public final TextView txtvLikeCounter;

  @NonNull
  public final TextView txtvPostDate;

  @NonNull
  public final HtmlTextView txtvPostText;

  @NonNull
  public final TextView txtvPosterName;

  @NonNull
  public final TextView txtvPosterRole;

  @NonNull
  public final TextView txtvSchoolName;

  /**
   * Stored for the layout's use; the subclass's executeBindings never reads it.
   */
  @Bindable
  protected WallFragmentViewModel mMHandler;

  /**
   * Source of every post-driven text, color and visibility on the row; it stays null until
   * setMPost is called.
   */
  @Bindable
  protected ChildPost mMPost;

  /**
   * Combined with the poster's flags to decide whether the school name and poster role are shown.
   */
  @Bindable
  protected boolean mIsSE;

  /**
   * Takes views that the subclass has already located and stores each one in its final field,
   * after passing the component, root and local field count to ViewDataBinding.
   */
  protected ListItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMoreComments, ImageButton btnPinDelete, TextView dot, TextView dotLikes,
      ImageButton ibtnLike, ImageButton ibtnUnlike, ImageView imgvPostedImage,
      CircleImageView imgvPosterImage, LinearLayout llAttachedDoc, LinearLayout llBasicUserData,
      LinearLayout llContentMoreComments, LinearLayout llLike, LinearLayout llLikeComment,
      RelativeLayout rlContentComment, TextView txtvAttachedDocLabel, TextView txtvDocumentName,
      TextView txtvLike, TextView txtvLikeCounter, TextView txtvPostDate,
      HtmlTextView txtvPostText, TextView txtvPosterName, TextView txtvPosterRole,
      TextView txtvSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreComments = btnMoreComments;
    this.btnPinDelete = btnPinDelete;
    this.dot = dot;
    this.dotLikes = dotLikes;
    this.ibtnLike = ibtnLike;
    this.ibtnUnlike = ibtnUnlike;
    this.imgvPostedImage = imgvPostedImage;
    this.imgvPosterImage = imgvPosterImage;
    this.llAttachedDoc = llAttachedDoc;
    this.llBasicUserData = llBasicUserData;
    this.llContentMoreComments = llContentMoreComments;
    this.llLike = llLike;
    this.llLikeComment = llLikeComment;
    this.rlContentComment = rlContentComment;
    this.txtvAttachedDocLabel = txtvAttachedDocLabel;
    this.txtvDocumentName = txtvDocumentName;
    this.txtvLike = txtvLike;
    this.txtvLikeCounter = txtvLikeCounter;
    this.txtvPostDate = txtvPostDate;
    this.txtvPostText = txtvPostText;
    this.txtvPosterName = txtvPosterName;
    this.txtvPosterRole = txtvPosterRole;
    this.txtvSchoolName = txtvSchoolName;
  }

  /**
   * Implementations decide whether a new handler schedules a rebind.
   */
  public abstract void setMHandler(@Nullable WallFragmentViewModel MHandler);

  @Nullable
  public WallFragmentViewModel getMHandler() {
    return mMHandler;
  }

  /**
   * Implementations mark the post as changed so that the next bind pass recomputes the row.
   */
  public abstract void setMPost(@Nullable ChildPost MPost);

  @Nullable
  public ChildPost getMPost() {
    return mMPost;
  }

  /**
   * A primitive parameter, so a caller cannot pass null through this setter.
   */
  public abstract void setIsSE(boolean IsSE);

  public boolean getIsSE() {
    return mIsSE;
  }

  /**
   * When root is non-null it supplies layout params, and attachToRoot decides whether the inflated
   * row is also added to it.
   */
  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.list_item_comment through ViewDataBinding.inflateInternal with the given
   * component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCommentBinding>inflateInternal(inflater, R.layout.list_item_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from XML are not
   * resolved against a parent.
   */
  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCommentBinding>inflateInternal(inflater, R.layout.list_item_comment, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_comment instead of inflating a new one.
   */
  public static ListItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_item_comment; the base bind call is given that
    // layout id to build the matching binding.
    return (ListItemCommentBinding)bind(component, view, R.layout.list_item_comment);
  }
}
