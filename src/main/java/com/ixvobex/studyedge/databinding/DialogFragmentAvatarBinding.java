/*
 * Declares the avatar dialog views that callers use by name: two buttons, the selected-avatar
 * image, the upload row, two progress bars and the avatar list. It also holds the handler that the
 * layout's click bindings call. The concrete subclass looks the views up and implements
 * setMHandler. Only the three-argument inflate is offered here, and it uses the default binding
 * component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.dialog_fragment_avatar. The handler receives the cancel, select and
 * upload-picture clicks.
 */
public abstract class DialogFragmentAvatarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final CircleImageView imgvAvatarImageSelected;

  @NonNull
  public final LinearLayout llContentUploadImage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbSelect;

  @NonNull
  public final RecyclerView rvListAvatars;

  /**
   * Read by the subclass both when listeners are bound and at click time. When it is null,
   * callback clicks are ignored and the cancel listener is removed.
   */
  @Bindable
  protected AvatarFragmentViewModel mMHandler;

  /**
   * Stores each view as passed; the subclass decides which binding slot feeds which parameter.
   */
  protected DialogFragmentAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSelect, CircleImageView imgvAvatarImageSelected,
      LinearLayout llContentUploadImage, ProgressBar pbLoading, ProgressBar pbSelect,
      RecyclerView rvListAvatars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.imgvAvatarImageSelected = imgvAvatarImageSelected;
    this.llContentUploadImage = llContentUploadImage;
    this.pbLoading = pbLoading;
    this.pbSelect = pbSelect;
    this.rvListAvatars = rvListAvatars;
  }

  /**
   * Implemented by the subclass to store the handler, flag it dirty and request a rebind.
   */
  public abstract void setMHandler(@Nullable AvatarFragmentViewModel mHandler);

  /**
   * Uses the default binding component. When root is null, nothing is attached, whatever
   * attachToRoot says.
   */
  @NonNull
  public static DialogFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogFragmentAvatarBinding>inflateInternal(inflater, R.layout.dialog_fragment_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
