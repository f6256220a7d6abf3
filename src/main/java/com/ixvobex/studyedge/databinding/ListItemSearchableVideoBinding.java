/*
 * Typed binding for the list_item_searchable_video layout. It exposes four views, a bindable
 * VideosFragment handler and a SearchableItem, plus static inflate and bind factories keyed to
 * that layout resource. The setters are abstract; in ListItemSearchableVideoBindingImpl they mark
 * dirty bits, and clicks there call the handler with the current item.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.videos.SearchableItem;
import com.ixvobex.studyedge.view.fragment.VideosFragment;

public abstract class ListItemSearchableVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnImageStateItem;

  @NonNull
  public final TextView btnSearchableItem;

  @NonNull
  public final ImageButton ibtnIcon;

  /**
   * The handler is the fragment itself rather than a listener interface; clicks call its
   * onItemClicked.
   */
  @Bindable
  protected VideosFragment mMHandler;

  @Bindable
  protected SearchableItem mMItem;

  @NonNull
  public final LinearLayout llSearchableItem;

  /**
   * The parameter order must match the order of casts in the subclass constructor, slot by slot.
   */
  protected ListItemSearchableVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnImageStateItem, TextView btnSearchableItem,
      ImageButton ibtnIcon, LinearLayout llSearchableItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImageStateItem = btnImageStateItem;
    this.btnSearchableItem = btnSearchableItem;
    this.ibtnIcon = ibtnIcon;
    this.llSearchableItem = llSearchableItem;
  }

  @Nullable
  public VideosFragment getMHandler() {
    return this.mMHandler;
  }

  public abstract void setMHandler(@Nullable VideosFragment mHandler);

  @Nullable
  public SearchableItem getMItem() {
    return this.mMItem;
  }

  public abstract void setMItem(@Nullable SearchableItem mItem);

  @NonNull
  public static ListItemSearchableVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchableVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSearchableVideoBinding>inflateInternal(inflater, R.layout.list_item_searchable_video, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchableVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchableVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached.
    return ViewDataBinding.<ListItemSearchableVideoBinding>inflateInternal(inflater, R.layout.list_item_searchable_video, null, false, component);
  }

  public static ListItemSearchableVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSearchableVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_item_searchable_video.
    return (ListItemSearchableVideoBinding)bind(component, view, R.layout.list_item_searchable_video);
  }
}
