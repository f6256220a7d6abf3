/*
 * Typed handle for a video folder row. It exposes the icon, an extra image view and the text view
 * of list_item_video, and keeps a VideosFragment handler and a Folder as bindable state. Static
 * factories inflate that layout or bind a view already inflated from it. The abstract setters
 * leave change handling to a subclass, and the getters return the stored values.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videos.Folder;
import com.ixvobex.studyedge.view.fragment.VideosFragment;

public abstract class ListItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibtnIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtvText;

  @Bindable
  protected VideosFragment mMHandler;

  @Bindable
  protected Folder mMFolder;

  /**
   * Stores views already found by the subclass; imageView is captured by id there but carries no
   * bound value.
   */
  protected ListItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ibtnIcon, ImageView imageView, TextView txtvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnIcon = ibtnIcon;
    this.imageView = imageView;
    this.txtvText = txtvText;
  }

  public abstract void setMHandler(@Nullable VideosFragment MHandler);

  @Nullable
  public VideosFragment getMHandler() {
    return mMHandler;
  }

  public abstract void setMFolder(@Nullable Folder MFolder);

  @Nullable
  public Folder getMFolder() {
    return mMFolder;
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the row to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoBinding>inflateInternal(inflater, R.layout.list_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means layout params on the row's XML root are not applied at inflation.
    return ViewDataBinding.<ListItemVideoBinding>inflateInternal(inflater, R.layout.list_item_video, null, false, component);
  }

  public static ListItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from list_item_video.
    return (ListItemVideoBinding)bind(component, view, R.layout.list_item_video);
  }
}
