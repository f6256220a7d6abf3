/*
 * Defines the binding type for the fragment_post_detail layout. It holds final references to that
 * layout's views, including a nested AddCommentLayoutBinding, plus three bindable variables: a
 * PostDetailFragmentViewModel, a Post and a boolean. Their setters are abstract, so a concrete
 * subclass stores each value and decides what to rebind, while the getters here just return the
 * stored field. The static inflate and bind methods create or attach a binding using the default
 * component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.wall.Post;
import com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class FragmentPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addCommentLayout;

  @NonNull
  public final TextView dotComments;

  @NonNull
  public final TextView dotLikes;

  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final ImageButton ibtnLike;

  @NonNull
  public final ImageButton ibtnUnlike;

  /**
   * A child binding for the included comment box, so its own views and variables are reached
   * through this object.
   */
  @NonNull
  public final AddCommentLayoutBinding icCommentBox;

  @NonNull
  public final ImageView imgvCommentIcon;

  @NonNull
  public final ImageView imgvPostedImage;

  @NonNull
  public final CircleImageView imgvPosterImage;

  @NonNull
  public final LinearLayout llAttachedDoc;

  @NonNull
  public final LinearLayout llBasicUserData;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final LinearLayout llContentSchool;

  /**
   * Holds a TextView despite the prefix used for the layout fields.
   */
  @NonNull
  public final TextView llDateId;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLikeComment;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView txtvAttachedDocLabel;

  @NonNull
  public final TextView txtvComment;

  @NonNull
  public final TextView txtvCommentCounter;

  @NonNull
  public final TextView txtvDocumentName;

  @NonNull
  public final TextView txtvLike;

  @NonNull
  public final TextView txtvLikeCounter;

  @NonNull
  public final HtmlTextView txtvPostText;

  @NonNull
  public final TextView txtvPosterName;

  @NonNull
  public final TextView txtvPosterRole;

  @NonNull
  public final TextView txtvSchoolName;

  @Bindable
  protected PostDetailFragmentViewModel mMHandler;

  @Bindable
  protected Post mMPost;

  @Bindable
  protected boolean mIsSE;

  /**
   * _localFieldCount goes to ViewDataBinding and tells it how many observable fields the subclass
   * tracks. The view arguments are stored unchanged in the order given.
   */
  protected FragmentPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addCommentLayout, TextView dotComments, TextView dotLikes,
      FrameLayout fragmentMainLayout, ImageButton ibtnLike, ImageButton ibtnUnlike,
      AddCommentLayoutBinding icCommentBox, ImageView imgvCommentIcon, ImageView imgvPostedImage,
      CircleImageView imgvPosterImage, LinearLayout llAttachedDoc, LinearLayout llBasicUserData,
      LinearLayout llCommentContainer, LinearLayout llContentSchool, TextView llDateId,
      LinearLayout llLike, LinearLayout llLikeComment, NestedScrollView mainScroll,
      RecyclerView rvComments, View separator, View separator2, TextView txtvAttachedDocLabel,
      TextView txtvComment, TextView txtvCommentCounter, TextView txtvDocumentName,
      TextView txtvLike, TextView txtvLikeCounter, HtmlTextView txtvPostText,
      TextView txtvPosterName, TextView txtvPosterRole, TextView txtvSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentLayout = addCommentLayout;
    this.dotComments = dotComments;
    this.dotLikes = dotLikes;
    this.fragmentMainLayout = fragmentMainLayout;
    this.ibtnLike = ibtnLike;
    this.ibtnUnlike = ibtnUnlike;
    this.icCommentBox = icCommentBox;
    this.imgvCommentIcon = imgvCommentIcon;
    this.imgvPostedImage = imgvPostedImage;
    this.imgvPosterImage = imgvPosterImage;
    this.llAttachedDoc = llAttachedDoc;
    this.llBasicUserData = llBasicUserData;
    this.llCommentContainer = llCommentContainer;
    this.llContentSchool = llContentSchool;
    this.llDateId = llDateId;
    this.llLike = llLike;
    this.llLikeComment = llLikeComment;
    this.mainScroll = mainScroll;
    this.rvComments = rvComments;
    this.separator = separator;
    this.separator2 = separator2;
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
   * The subclass stores the value and schedules a rebind of the expressions that use it.
   */
  public abstract void setMHandler(@Nullable PostDetailFragmentViewModel mHandler);

  @Nullable
  public PostDetailFragmentViewModel getMHandler() {
    return mMHandler;
  }

  public abstract void setMPost(@Nullable Post mPost);

  @Nullable
  public Post getMPost() {
    return mMPost;
  }

  public abstract void setIsSE(boolean mIsSE);

  /**
   * Returns false until setIsSE is called, since the field starts at the boolean default.
   */
  public boolean getIsSE() {
    return mIsSE;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_post_detail and returns the binding created for its root view.
    return ViewDataBinding.<FragmentPostDetailBinding>inflateInternal(inflater, R.layout.fragment_post_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the root element
   * have no parent to apply them.
   */
  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostDetailBinding>inflateInternal(inflater, R.layout.fragment_post_detail, null, false, component);
  }

  /**
   * Creates a binding for a view that was already inflated from fragment_post_detail.
   */
  public static FragmentPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostDetailBinding)bind(component, view, R.layout.fragment_post_detail);
  }
}
