/*
 * Typed handle for a tutor list row. It exposes five views of list_item_tutor and keeps a
 * VideosChildFragment handler and a VideoTutor as bindable state. Static factories inflate that
 * layout or bind a view already inflated from it. The setters are abstract, so change handling
 * lives in a subclass, and the getters return the last stored value, which may be null.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videos.VideoTutor;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

public abstract class ListItemTutorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvStateTutorActive;

  @NonNull
  public final ImageView imgvTutorPhoto;

  @NonNull
  public final LinearLayout llContentTutor;

  @NonNull
  public final RelativeLayout rlMainContentTutor;

  @NonNull
  public final TextView txtvTeacherName;

  @Bindable
  protected VideosChildFragment mMHandler;

  @Bindable
  protected VideoTutor mMTutor;

  /**
   * Views arrive already looked up by the subclass and are stored so callers can reach them
   * directly, including llContentTutor, which the subclass finds by id but never updates.
   */
  protected ListItemTutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvStateTutorActive, ImageView imgvTutorPhoto, LinearLayout llContentTutor,
      RelativeLayout rlMainContentTutor, TextView txtvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvStateTutorActive = imgvStateTutorActive;
    this.imgvTutorPhoto = imgvTutorPhoto;
    this.llContentTutor = llContentTutor;
    this.rlMainContentTutor = rlMainContentTutor;
    this.txtvTeacherName = txtvTeacherName;
  }

  public abstract void setMHandler(@Nullable VideosChildFragment MHandler);

  @Nullable
  public VideosChildFragment getMHandler() {
    return mMHandler;
  }

  public abstract void setMTutor(@Nullable VideoTutor MTutor);

  @Nullable
  public VideoTutor getMTutor() {
    return mMTutor;
  }

  @NonNull
  public static ListItemTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component; with attachToRoot true the row is added to root, and with
    // false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTutorBinding>inflateInternal(inflater, R.layout.list_item_tutor, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the row's XML root are not applied until it is added
    // to a container.
    return ViewDataBinding.<ListItemTutorBinding>inflateInternal(inflater, R.layout.list_item_tutor, null, false, component);
  }

  public static ListItemTutorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTutorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the tutor binding, and the cast assumes the view was inflated from
    // list_item_tutor.
    return (ListItemTutorBinding)bind(component, view, R.layout.list_item_tutor);
  }
}
