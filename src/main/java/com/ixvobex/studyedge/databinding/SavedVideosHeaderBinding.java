/*
 * Holds references to the saved_videos_header layout's header row and its two text views, plus one
 * bindable DownloadData that supplies the header text. A caller inflates or binds the layout
 * through the static factories, then calls setMHeader. SavedVideosHeaderBindingImpl stores the
 * value and schedules a rebind that copies the section name into txtvSeparator.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videodownload.DownloadData;

public abstract class SavedVideosHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView txtvSeparator;

  @NonNull
  public final TextView txtvSubjectName;

  /**
   * Last value passed to setMHeader; when it is null, the bound text view shows no text.
   */
  @Bindable
  protected DownloadData mMHeader;

  /**
   * Receives the views the subclass located; the subclass passes 0 observable fields.
   */
  protected SavedVideosHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeader, TextView txtvSeparator, TextView txtvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.txtvSeparator = txtvSeparator;
    this.txtvSubjectName = txtvSubjectName;
  }

  /**
   * Implementations store the header, mark it dirty and request a rebind.
   */
  public abstract void setMHeader(@Nullable DownloadData mHeader);

  @Nullable
  public DownloadData getMHeader() {
    return mMHeader;
  }

  @NonNull
  public static SavedVideosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.saved_videos_header, root, attachToRoot, component).
   */
  @Deprecated
  @NonNull
  public static SavedVideosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SavedVideosHeaderBinding>inflateInternal(inflater, R.layout.saved_videos_header, root, attachToRoot, component);
  }

  @NonNull
  public static SavedVideosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.saved_videos_header, null, false, component).
   */
  @Deprecated
  @NonNull
  public static SavedVideosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SavedVideosHeaderBinding>inflateInternal(inflater, R.layout.saved_videos_header, null, false, component);
  }

  public static SavedVideosHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an inflated saved_videos_header layout, since the layout id
    // selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SavedVideosHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type.
    return (SavedVideosHeaderBinding)bind(component, view, R.layout.saved_videos_header);
  }
}
