/*
 * Declares the typed holder for the download control layout: seven view references fixed at
 * construction, plus three bindable variables (a flag, a fragment handler and a video child) whose
 * setters the subclasses supply. Every static inflate and bind overload routes to the data binding
 * library with R.layout.part_download_container. Inflate builds a new view tree, while bind wraps
 * a tree that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component. Callers set the handler and child on the returned binding, and the concrete
 * subclass then maps the child's state onto these views.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

/**
 * Subclasses supply the three setters and the binding pass that reads mMChild and mMHandler; this
 * class only holds the views and the variable values.
 */
public abstract class PartDownloadContainerBinding extends ViewDataBinding {
  /**
   * btnDownload and btnQueue are typed as plain View because the subclasses cast them differently:
   * one to ImageView and the others to ImageButton.
   */
  @NonNull
  public final View btnDownload;

  @NonNull
  public final ImageButton btnDownloadComplete;

  @NonNull
  public final View btnQueue;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final ImageButton imgbStop;

  /**
   * Its progress is copied from the child's getProgress() on each pass that covers the child, and
   * it is 0 when no child is set.
   */
  @NonNull
  public final CircleProgressBar pbDownload;

  @Bindable
  protected boolean mIsSe;

  /**
   * The subclasses read this field when a click fires, not when binding, so the current handler is
   * the one that gets the callback.
   */
  @Bindable
  protected VideosChildFragment mMHandler;

  /**
   * Its download status selects which control is visible, and its progress feeds pbDownload.
   */
  @Bindable
  protected Child mMChild;

  /**
   * The subclasses pass each view from their mapped bindings array in this fixed order and pass 0
   * for _localFieldCount, since they observe no fields.
   */
  protected PartDownloadContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnDownload, ImageButton btnDownloadComplete, View btnQueue, FrameLayout frameLayout2,
      FrameLayout frameLayout3, ImageButton imgbStop, CircleProgressBar pbDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnDownloadComplete = btnDownloadComplete;
    this.btnQueue = btnQueue;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.imgbStop = imgbStop;
    this.pbDownload = pbDownload;
  }

  public abstract void setIsSe(boolean isSe);

  public boolean getIsSe() {
    return mIsSe;
  }

  public abstract void setMHandler(VideosChildFragment mHandler);

  public VideosChildFragment getMHandler() {
    return mMHandler;
  }

  /**
   * Subclasses store the child, mark it dirty and schedule a pass, so visibility follows the new
   * child on the next frame rather than at once.
   */
  public abstract void setMChild(Child mChild);

  public Child getMChild() {
    return mMChild;
  }

  /**
   * Inflates a fresh tree; with attachToRoot false the root only supplies layout parameters.
   */
  @NonNull
  public static PartDownloadContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PartDownloadContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the library maps part_download_container to a subclass of this
    // type, which it picks by layout variant.
    return (PartDownloadContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_download_container, root, attachToRoot, component);
  }

  @NonNull
  public static PartDownloadContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PartDownloadContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PartDownloadContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.part_download_container, null, false, component);
  }

  public static PartDownloadContainerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated part_download_container tree, or the cast in the
    // overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PartDownloadContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartDownloadContainerBinding)bind(component, view, R.layout.part_download_container);
  }
}
