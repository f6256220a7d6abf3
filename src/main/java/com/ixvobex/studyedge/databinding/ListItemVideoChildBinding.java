/*
 * Declares the binding contract for one video child row: four public view fields (two included
 * sub-bindings, an icon and a text view) and four bindable variables. Concrete subclasses supply
 * the setters, which also schedule a rebind of the views. Every static inflate and bind overload
 * resolves to the list_item_video_child layout, either inflating it or attaching to a view that
 * already exists. When no component is passed, the default binding component is used.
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
import com.ixvobex.studyedge.model.videos.Child;
import com.ixvobex.studyedge.view.fragment.VideosChildFragment;

/**
 * Subclasses fill the view fields from their mapped bindings and write the protected variable
 * fields inside their setters; this class only exposes them.
 */
public abstract class ListItemVideoChildBinding extends ViewDataBinding {
  @NonNull
  public final PartActionsContainerBinding actionsContainer;

  @NonNull
  public final ImageView ibtnIcon;

  @NonNull
  public final PartDownloadContainerBinding llContainerDownloadActions;

  @NonNull
  public final TextView txtvText;

  /**
   * Written only by the subclass setters, so each getter below returns exactly the last value
   * passed to the matching setter or to setVariable.
   */
  @Bindable
  protected boolean mIsSe;

  @Bindable
  protected boolean mShowOptionsMenu;

  @Bindable
  protected VideosChildFragment mMHandler;

  @Bindable
  protected Child mMChild;

  /**
   * The four views come from the subclass, which casts them out of its mapped bindings array;
   * _localFieldCount tells the base class how many observed objects to track.
   */
  protected ListItemVideoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartActionsContainerBinding actionsContainer, ImageView ibtnIcon,
      PartDownloadContainerBinding llContainerDownloadActions, TextView txtvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.ibtnIcon = ibtnIcon;
    this.llContainerDownloadActions = llContainerDownloadActions;
    this.txtvText = txtvText;
  }

  public abstract void setIsSe(boolean isSe);

  public boolean getIsSe() {
    return mIsSe;
  }

  public abstract void setShowOptionsMenu(boolean showOptionsMenu);

  public boolean getShowOptionsMenu() {
    return mShowOptionsMenu;
  }

  public abstract void setMHandler(@Nullable VideosChildFragment mHandler);

  @Nullable
  public VideosChildFragment getMHandler() {
    return mMHandler;
  }

  public abstract void setMChild(@Nullable Child mChild);

  @Nullable
  public Child getMChild() {
    return mMChild;
  }

  @NonNull
  public static ListItemVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both entry points
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoChildBinding>inflateInternal(inflater, R.layout.list_item_video_child, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated row detached and without layout
    // params taken from any container.
    return ViewDataBinding.<ListItemVideoChildBinding>inflateInternal(inflater, R.layout.list_item_video_child, null, false, component);
  }

  public static ListItemVideoChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from list_item_video_child, because the layout
    // id decides which binding class the base creates.
    return (ListItemVideoChildBinding)bind(component, view, R.layout.list_item_video_child);
  }
}
