/*
 * Declares the binding type shared by every variant of the activity_drawer layout. It has one
 * field per view that code reaches by id, nested bindings for the two included layouts, and a slot
 * for the handler view model. The static inflate and bind methods go through the data binding
 * library, which returns the concrete subclass for the layout variant in use; that subclass fills
 * every field through the protected constructor. Fields marked @Nullable are views that exist in
 * only one variant, so callers must check them for null before use. The handler is stored through
 * the abstract setMHandler and read back with getMHandler.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel;

public abstract class ActivityDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonSubjects;

  /**
   * Null in the sw600dp variant, which has no such view; only the default layout binding passes a
   * real view here.
   */
  @Nullable
  public final LinearLayout contentArrow;

  /**
   * The reverse case: the default variant passes null and only the sw600dp binding supplies this
   * container.
   */
  @Nullable
  public final FrameLayout contentLogos;

  @NonNull
  public final FrameLayout dim;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flMainContainer;

  /**
   * Typed as a plain View and null in the sw600dp variant.
   */
  @Nullable
  public final View footerNav;

  @Nullable
  public final ImageView imgvDownArrow;

  @NonNull
  public final ImageView imgvNavLogo;

  @NonNull
  public final AppCompatImageView imgvNavLogoOx;

  @NonNull
  public final ImageView imgvNavLogoSe;

  /**
   * Nested binding for the included search layout; views inside that layout are reached through
   * it, not through fields here.
   */
  @NonNull
  public final FragmentVideosSearchBinding include;

  /**
   * Backs getMHandler; protected so each subclass's setMHandler can assign it directly.
   */
  @Bindable
  protected DrawerActivityViewModel mMHandler;

  @NonNull
  public final LinearLayout llContentMenus;

  @NonNull
  public final LinearLayout llContentSubjects;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navigationBottom;

  @NonNull
  public final NavigationView navigationTop;

  /**
   * Null in the sw600dp variant, which lays out its menu without this scroll view.
   */
  @Nullable
  public final NestedScrollView nsvMenu;

  @NonNull
  public final ProgressBar pbMainProgress;

  @NonNull
  public final RelativeLayout rlContentMenus;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final RecyclerView rvDrawerList;

  @NonNull
  public final FrameLayout specialCharsContainer;

  /**
   * Nested binding for the included subject list layout, tracked as a child just like include.
   */
  @NonNull
  public final PartSubjectListsBinding subjectSwitcherInclude;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvMenu;

  /**
   * _localFieldCount tells the base class how many observed sub-objects to track; both subclasses
   * pass 2, one per included binding. Parameters follow the fields in alphabetical order, so a
   * subclass's argument list must keep exactly this order or views land in the wrong fields.
   */
  protected ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonSubjects, LinearLayout contentArrow, FrameLayout contentLogos,
      FrameLayout dim, DrawerLayout drawerLayout, FrameLayout flMainContainer, View footerNav,
      ImageView imgvDownArrow, ImageView imgvNavLogo, AppCompatImageView imgvNavLogoOx,
      ImageView imgvNavLogoSe, FragmentVideosSearchBinding include, LinearLayout llContentMenus,
      LinearLayout llContentSubjects, NavigationView navView, NavigationView navigationBottom,
      NavigationView navigationTop, NestedScrollView nsvMenu, ProgressBar pbMainProgress,
      RelativeLayout rlContentMenus, RelativeLayout rlMainLayout, RecyclerView rvDrawerList,
      FrameLayout specialCharsContainer, PartSubjectListsBinding subjectSwitcherInclude,
      Toolbar toolbar, TextView txtvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubjects = buttonSubjects;
    this.contentArrow = contentArrow;
    this.contentLogos = contentLogos;
    this.dim = dim;
    this.drawerLayout = drawerLayout;
    this.flMainContainer = flMainContainer;
    this.footerNav = footerNav;
    this.imgvDownArrow = imgvDownArrow;
    this.imgvNavLogo = imgvNavLogo;
    this.imgvNavLogoOx = imgvNavLogoOx;
    this.imgvNavLogoSe = imgvNavLogoSe;
    this.include = include;
    this.llContentMenus = llContentMenus;
    this.llContentSubjects = llContentSubjects;
    this.navView = navView;
    this.navigationBottom = navigationBottom;
    this.navigationTop = navigationTop;
    this.nsvMenu = nsvMenu;
    this.pbMainProgress = pbMainProgress;
    this.rlContentMenus = rlContentMenus;
    this.rlMainLayout = rlMainLayout;
    this.rvDrawerList = rvDrawerList;
    this.specialCharsContainer = specialCharsContainer;
    this.subjectSwitcherInclude = subjectSwitcherInclude;
    this.toolbar = toolbar;
    this.txtvMenu = txtvMenu;
  }

  /**
   * Each subclass stores the value here; declared abstract so the library can call it on whichever
   * variant it created.
   */
  public abstract void setMHandler(@Nullable DrawerActivityViewModel mHandler);

  @Nullable
  public DrawerActivityViewModel getMHandler() {
    return mMHandler;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil; as with LayoutInflater, when
   * attachToRoot is false the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_drawer and lets the library build the binding,
    // which is why one static method can return either subclass.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so parent layout params are not applied and the
    // view tree is left detached.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_drawer and binds it with the default component.
   */
  public static ActivityDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for this layout id; the cast relies on view
    // having come from activity_drawer.
    return (ActivityDrawerBinding)bind(component, view, R.layout.activity_drawer);
  }
}
