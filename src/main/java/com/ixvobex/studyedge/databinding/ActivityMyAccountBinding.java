/*
 * Declares the typed binding base for the my-account layout. Its public final fields hold the
 * layout's views, and three bindable variables hold the screen's view model, the membership data
 * and a Boolean flag. Every static inflate and bind method ends in the data binding library with
 * R.layout.activity_my_account, which builds the concrete subclass and returns it as this type.
 * The setters are abstract, so updating views after a change is left to the subclass. The getters
 * only return the stored field.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.viewmodel.activity.studyedge.MyAccountViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Callers keep references of this abstract type. The object they get back is the subclass the
 * library builds for this layout, so views are looked up once and later access is a plain field
 * read.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the subclass's mapped
   * views. It keeps pointing at the same view across every rebind.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBuyMoreTokens;

  @NonNull
  public final MaterialButton btnLogOut;

  @NonNull
  public final MaterialButton btnSaveChanges;

  @NonNull
  public final MaterialButton buttonCancelMembership;

  @NonNull
  public final MaterialButton buttonPurchaseMembership;

  @NonNull
  public final MaterialButton buttonTapToShare;

  @NonNull
  public final LinearLayout facebookIdContainer;

  @NonNull
  public final FrameLayout flPhotoContainer;

  @NonNull
  public final LinearLayout friendCodeContainer;

  @NonNull
  public final TextView friendCodeText;

  @NonNull
  public final ImageView imgvCamera;

  @NonNull
  public final ImageView imgvMembershipLvl;

  @NonNull
  public final CircleImageView imgvProfilePhoto;

  @NonNull
  public final RelativeLayout membershipLevelContainer;

  @NonNull
  public final LinearLayout notifListContainer;

  @NonNull
  public final TextView notificationContainerTitle;

  @NonNull
  public final RelativeLayout rlContentTokens;

  @NonNull
  public final RecyclerView rvNotificationList;

  @NonNull
  public final RelativeLayout schoolNameContainer;

  @NonNull
  public final TextView schoolNameLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvFbId;

  @NonNull
  public final TextView txtvFbTitle;

  @NonNull
  public final TextView txtvLastTransactionAmount;

  @NonNull
  public final TextView txtvLastTransactionDate;

  @NonNull
  public final TextView txtvMembershipLvl;

  @NonNull
  public final TextView txtvNextTransactionAmount;

  @NonNull
  public final TextView txtvNextTransactionDate;

  @NonNull
  public final TextView txtvSchoolName;

  @NonNull
  public final TextView txtvTokensCount;

  @NonNull
  public final TextView txtvUserName;

  @Bindable
  protected MyAccountViewModel mMHandler;

  @Bindable
  protected MembershipInfo mMMemberInfo;

  /**
   * This is a nullable Boolean rather than a primitive, so null stays a distinct state until
   * setIsOx is called.
   */
  @Bindable
  protected Boolean mIsOx;

  /**
   * The views arrive in a fixed positional order and are stored in the matching fields. The
   * subclass must pass them in exactly this order. Many parameters share a type, such as the
   * TextViews, so swapping two would still compile but would wire a field to the wrong view.
   * _localFieldCount goes to the library as the number of observable fields it tracks for this
   * binding.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnBuyMoreTokens, MaterialButton btnLogOut,
      MaterialButton btnSaveChanges, MaterialButton buttonCancelMembership,
      MaterialButton buttonPurchaseMembership, MaterialButton buttonTapToShare,
      LinearLayout facebookIdContainer, FrameLayout flPhotoContainer,
      LinearLayout friendCodeContainer, TextView friendCodeText, ImageView imgvCamera,
      ImageView imgvMembershipLvl, CircleImageView imgvProfilePhoto,
      RelativeLayout membershipLevelContainer, LinearLayout notifListContainer,
      TextView notificationContainerTitle, RelativeLayout rlContentTokens,
      RecyclerView rvNotificationList, RelativeLayout schoolNameContainer,
      TextView schoolNameLabel, Toolbar toolbar, TextView txtvFbId, TextView txtvFbTitle,
      TextView txtvLastTransactionAmount, TextView txtvLastTransactionDate,
      TextView txtvMembershipLvl, TextView txtvNextTransactionAmount,
      TextView txtvNextTransactionDate, TextView txtvSchoolName, TextView txtvTokensCount,
      TextView txtvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnBuyMoreTokens = btnBuyMoreTokens;
    this.btnLogOut = btnLogOut;
    this.btnSaveChanges = btnSaveChanges;
    this.buttonCancelMembership = buttonCancelMembership;
    this.buttonPurchaseMembership = buttonPurchaseMembership;
    this.buttonTapToShare = buttonTapToShare;
    this.facebookIdContainer = facebookIdContainer;
    this.flPhotoContainer = flPhotoContainer;
    this.friendCodeContainer = friendCodeContainer;
    this.friendCodeText = friendCodeText;
    this.imgvCamera = imgvCamera;
    this.imgvMembershipLvl = imgvMembershipLvl;
    this.imgvProfilePhoto = imgvProfilePhoto;
    this.membershipLevelContainer = membershipLevelContainer;
    this.notifListContainer = notifListContainer;
    this.notificationContainerTitle = notificationContainerTitle;
    this.rlContentTokens = rlContentTokens;
    this.rvNotificationList = rvNotificationList;
    this.schoolNameContainer = schoolNameContainer;
    this.schoolNameLabel = schoolNameLabel;
    this.toolbar = toolbar;
    this.txtvFbId = txtvFbId;
    this.txtvFbTitle = txtvFbTitle;
    this.txtvLastTransactionAmount = txtvLastTransactionAmount;
    this.txtvLastTransactionDate = txtvLastTransactionDate;
    this.txtvMembershipLvl = txtvMembershipLvl;
    this.txtvNextTransactionAmount = txtvNextTransactionAmount;
    this.txtvNextTransactionDate = txtvNextTransactionDate;
    this.txtvSchoolName = txtvSchoolName;
    this.txtvTokensCount = txtvTokensCount;
    this.txtvUserName = txtvUserName;
  }

  /**
   * This is abstract so the concrete binding can both store the handler and mark its state dirty.
   * Writing mMHandler directly would skip that bookkeeping.
   */
  public abstract void setMHandler(@Nullable MyAccountViewModel mHandler);

  @Nullable
  public MyAccountViewModel getMHandler() {
    return mMHandler;
  }

  public abstract void setMMemberInfo(@Nullable MembershipInfo mMemberInfo);

  @Nullable
  public MembershipInfo getMMemberInfo() {
    return mMMemberInfo;
  }

  public abstract void setIsOx(@Nullable Boolean isOx);

  @Nullable
  public Boolean getIsOx() {
    return mIsOx;
  }

  /**
   * Uses whatever default component has been registered with DataBindingUtil and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal. As with LayoutInflater, attachToRoot decides whether
   * the new tree is added to root or root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated elsewhere, using the default component.
   */
  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build for the given view. The result is
   * then cast to this type.
   */
  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
