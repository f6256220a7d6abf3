/*
 * Exposes the views of the list_item_dialog_avatar row: a circular avatar image, two nested
 * layouts and a selection marker view. It also holds two bindable variables, an Avatar and an
 * AvatarFragmentViewModel handler. The static inflate and bind factories produce an instance.
 * Callers then assign the avatar and handler through abstract setters, which a subclass implements
 * to schedule a rebind.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.avatar.Avatar;
import com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemDialogAvatarBinding extends ViewDataBinding {
  /**
   * Uses the CircleImageView library widget, so the reference offers that view's API in addition
   * to ImageView's.
   */
  @NonNull
  public final CircleImageView imgvAvatarImage;

  @NonNull
  public final LinearLayout llMainTutorItem;

  @NonNull
  public final RelativeLayout rlMainTutorItem;

  /**
   * Typed as a plain View, so callers get only generic view properties such as visibility and
   * background through it.
   */
  @NonNull
  public final View vSelected;

  /**
   * Written by the subclass setter, which also requests a rebind; getMHandler returns it
   * unchanged.
   */
  @Bindable
  protected AvatarFragmentViewModel mMHandler;

  @Bindable
  protected Avatar mMAvatar;

  /**
   * Receives the four views already located by the subclass, in the order image, outer linear
   * layout, relative layout, marker, and stores each in its final field.
   */
  protected ListItemDialogAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgvAvatarImage, LinearLayout llMainTutorItem, RelativeLayout rlMainTutorItem,
      View vSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvAvatarImage = imgvAvatarImage;
    this.llMainTutorItem = llMainTutorItem;
    this.rlMainTutorItem = rlMainTutorItem;
    this.vSelected = vSelected;
  }

  /**
   * Implementations accept null and defer any view work to the next binding pass.
   */
  public abstract void setMHandler(@Nullable AvatarFragmentViewModel mHandler);

  @Nullable
  public AvatarFragmentViewModel getMHandler() {
    return mMHandler;
  }

  public abstract void setMAvatar(@Nullable Avatar mAvatar);

  @Nullable
  public Avatar getMAvatar() {
    return mMAvatar;
  }

  @NonNull
  public static ListItemDialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component and honours attachToRoot for the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ListItemDialogAvatarBinding>inflateInternal(inflater, R.layout.list_item_dialog_avatar, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ListItemDialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ListItemDialogAvatarBinding>inflateInternal(inflater, R.layout.list_item_dialog_avatar, null, false, dataBindingComponent);
  }

  @NonNull
  public static ListItemDialogAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogAvatarBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Wraps an existing view; the cast assumes it was inflated from list_item_dialog_avatar.
    return (ListItemDialogAvatarBinding)bind(dataBindingComponent, view, R.layout.list_item_dialog_avatar);
  }
}
