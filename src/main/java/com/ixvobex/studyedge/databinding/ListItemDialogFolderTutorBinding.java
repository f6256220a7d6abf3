/*
 * Binds the list_item_dialog_folder_tutor row and exposes nine of its views, among them a play-bio
 * button, a tutor photo, a radio button and name and bio texts. It also holds three bindable
 * variables: a TutorsDialogFragment handler, a VideosChildFragmentViewModel and the FolderTutor
 * being shown. Instances come from the inflate and bind factories. Callers set the three variables
 * through abstract setters that a subclass implements, and read them back through the getters.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.studyedge.model.video.FolderTutor;
import com.ixvobex.studyedge.view.dialog.TutorsDialogFragment;
import com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel;

public abstract class ListItemDialogFolderTutorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPlayBio;

  /**
   * A Guideline is a zero-size ConstraintLayout helper, so this reference positions other views
   * rather than showing content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgvTutorPhoto;

  /**
   * Field names shared with the avatar row refer to this layout's own views; the two bindings hold
   * separate instances.
   */
  @NonNull
  public final LinearLayout llMainTutorItem;

  @NonNull
  public final LinearLayout llTutorItem;

  @NonNull
  public final RadioButton rbtnTutor;

  @NonNull
  public final RelativeLayout rlMainTutorItem;

  @NonNull
  public final TextView txtvBio;

  @NonNull
  public final TextView txtvName;

  /**
   * The handler is typed as the dialog fragment itself rather than a view model; getMHandler
   * returns it unchanged.
   */
  @Bindable
  protected TutorsDialogFragment mMHandler;

  /**
   * Held alongside the handler, so a row can reach both the dialog and the videos view model.
   */
  @Bindable
  protected VideosChildFragmentViewModel mMViewModel;

  /**
   * The tutor shown in this row; written only through setMTutor and returned unchanged by
   * getMTutor.
   */
  @Bindable
  protected FolderTutor mMTutor;

  /**
   * Receives the nine views already located by the subclass, ordered alphabetically by field name,
   * and stores each in its matching final field without any lookup of its own.
   */
  protected ListItemDialogFolderTutorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPlayBio, Guideline guideline, ImageView imgvTutorPhoto,
      LinearLayout llMainTutorItem, LinearLayout llTutorItem, RadioButton rbtnTutor,
      RelativeLayout rlMainTutorItem, TextView txtvBio, TextView txtvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayBio = btnPlayBio;
    this.guideline = guideline;
    this.imgvTutorPhoto = imgvTutorPhoto;
    this.llMainTutorItem = llMainTutorItem;
    this.llTutorItem = llTutorItem;
    this.rbtnTutor = rbtnTutor;
    this.rlMainTutorItem = rlMainTutorItem;
    this.txtvBio = txtvBio;
    this.txtvName = txtvName;
  }

  /**
   * Like the other two setters, implementations accept null and defer view updates to the next
   * binding pass.
   */
  public abstract void setMHandler(@Nullable TutorsDialogFragment mHandler);

  @Nullable
  public TutorsDialogFragment getMHandler() {
    return mMHandler;
  }

  public abstract void setMViewModel(@Nullable VideosChildFragmentViewModel mViewModel);

  @Nullable
  public VideosChildFragmentViewModel getMViewModel() {
    return mMViewModel;
  }

  public abstract void setMTutor(@Nullable FolderTutor mTutor);

  @Nullable
  public FolderTutor getMTutor() {
    return mMTutor;
  }

  @NonNull
  public static ListItemDialogFolderTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component and honours attachToRoot for the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogFolderTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ListItemDialogFolderTutorBinding>inflateInternal(inflater, R.layout.list_item_dialog_folder_tutor, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ListItemDialogFolderTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned unattached and its root layout attributes
    // have no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogFolderTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ListItemDialogFolderTutorBinding>inflateInternal(inflater, R.layout.list_item_dialog_folder_tutor, null, false, dataBindingComponent);
  }

  @NonNull
  public static ListItemDialogFolderTutorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogFolderTutorBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Wraps an existing view; the cast assumes it was inflated from list_item_dialog_folder_tutor.
    return (ListItemDialogFolderTutorBinding)bind(dataBindingComponent, view, R.layout.list_item_dialog_folder_tutor);
  }
}
