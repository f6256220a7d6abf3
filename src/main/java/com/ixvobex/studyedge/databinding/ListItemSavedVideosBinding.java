/*
 * Declares the row binding for a list of saved videos. It holds seven views and three bindable
 * variables: the downloaded video data and a click and a long-click listener supplied by the
 * caller. Static inflate and bind methods create or attach the binding for
 * R.layout.list_item_saved_videos. The overloads without a component pass the default component,
 * and subclasses implement the setters and the view updates.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videodownload.DownloadData;

/**
 * Callers reach the thumbnail, play button, texts and containers through the public final fields.
 */
public abstract class ListItemSavedVideosBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected View.OnClickListener mMClickListener;
  /**
   * The long-click listener is given by the caller, so the row itself defines no long-press
   * behaviour.
   */
  @Bindable
  protected View.OnLongClickListener mMLongClickListener;
  /**
   * Holds the DownloadData shown in this row; it may be null.
   */
  @Bindable
  protected DownloadData mMSavedVideo;

  /**
   * The play button image view.
   */
  @NonNull
  public final ImageView imgvPlayBtn;
  /**
   * The thumbnail image view.
   */
  @NonNull
  public final ImageView imgvThumbnail;
  /**
   * The root layout of the row.
   */
  @NonNull
  public final RelativeLayout rlRootView;
  /**
   * The TextView for the duration, held inside the thumbnail container.
   */
  @NonNull
  public final TextView txtvDuration;
  /**
   * The TextView for the section name.
   */
  @NonNull
  public final TextView txtvSectionName;
  /**
   * The TextView for the topic name.
   */
  @NonNull
  public final TextView txtvTopicName;
  /**
   * The container laid over the thumbnail that holds the duration view.
   */
  @NonNull
  public final FrameLayout videoThumbDurationContainer;

  /**
   * The views mapped by the subclass are handed in and kept here, so every view field is set once
   * and never changes.
   */
  protected ListItemSavedVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvPlayBtn, ImageView imgvThumbnail, RelativeLayout rlRootView,
      TextView txtvDuration, TextView txtvSectionName, TextView txtvTopicName,
      FrameLayout videoThumbDurationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvPlayBtn = imgvPlayBtn;
    this.imgvThumbnail = imgvThumbnail;
    this.rlRootView = rlRootView;
    this.txtvDuration = txtvDuration;
    this.txtvSectionName = txtvSectionName;
    this.txtvTopicName = txtvTopicName;
    this.videoThumbDurationContainer = videoThumbDurationContainer;
  }

  /**
   * Implementations store the listeners and data and schedule a rebind rather than updating views
   * directly.
   */
  public abstract void setMClickListener(View.OnClickListener MClickListener);
  public abstract void setMLongClickListener(View.OnLongClickListener MLongClickListener);
  public abstract void setMSavedVideo(DownloadData MSavedVideo);


  @Nullable
  public View.OnClickListener getMClickListener() {
    return mMClickListener;
  }
  @Nullable
  public View.OnLongClickListener getMLongClickListener() {
    return mMLongClickListener;
  }
  @Nullable
  public DownloadData getMSavedVideo() {
    return mMSavedVideo;
  }
  // variables end
  @NonNull
  public static ListItemSavedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates into the given parent, attaching only when attachToRoot is true, and casts the result
   * to this type.
   */
  @NonNull
  @Deprecated
  public static ListItemSavedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListItemSavedVideosBinding)inflateInternal(inflater, R.layout.list_item_saved_videos, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates without a parent and leaves the view unattached.
   */
  @NonNull
  public static ListItemSavedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSavedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemSavedVideosBinding)inflateInternal(inflater, R.layout.list_item_saved_videos, null, false, bindingComponent);
  }
  /**
   * Binds a view that has already been inflated from list_item_saved_videos, using the default
   * component.
   */
  @NonNull
  public static ListItemSavedVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemSavedVideosBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListItemSavedVideosBinding)bind(bindingComponent, view, R.layout.list_item_saved_videos);
  }
}
