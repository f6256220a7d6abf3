/*
 * Exposes the views of the announcement layout (a frame container, two text views and a web view)
 * and two bindable values, a URL name and the announcement fragment, which a concrete subclass
 * turns into view updates. Callers get an instance from one of the static inflate or bind
 * factories, all tied to the fragment_announcement layout. They then push values through the
 * abstract setters. The getters only read back the protected fields those setters fill, so they
 * return null until a value is set.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.fragment.AnnouncementFragment;

public abstract class FragmentAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final TextView txtvAttachedDocLabel;

  @NonNull
  public final TextView txtvUrlName;

  @NonNull
  public final WebView wvAnnouncement;

  @Bindable
  protected String mMUrlName;

  @Bindable
  protected AnnouncementFragment mMAnnouncementFragment;

  /**
   * Receives views that the subclass has already located in its bindings array. _localFieldCount
   * goes to ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected FragmentAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentMainLayout, TextView txtvAttachedDocLabel, TextView txtvUrlName,
      WebView wvAnnouncement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMainLayout = fragmentMainLayout;
    this.txtvAttachedDocLabel = txtvAttachedDocLabel;
    this.txtvUrlName = txtvUrlName;
    this.wvAnnouncement = wvAnnouncement;
  }

  /**
   * The implementing class stores the value, marks it dirty and requests a rebind, so the URL text
   * and label visibility follow it on the next pass.
   */
  public abstract void setMUrlName(@Nullable String mUrlName);

  @Nullable
  public String getMUrlName() {
    return mMUrlName;
  }

  public abstract void setMAnnouncementFragment(@Nullable AnnouncementFragment mAnnouncementFragment);

  @Nullable
  public AnnouncementFragment getMAnnouncementFragment() {
    return mMAnnouncementFragment;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the component that DataBindingUtil holds as its
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root at once; root still supplies
    // layout parameters when it is false.
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, null, false, component);
  }

  public static FragmentAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast holds
    // because the layout id selects this binding type.
    return (FragmentAnnouncementBinding)bind(component, view, R.layout.fragment_announcement);
  }
}
