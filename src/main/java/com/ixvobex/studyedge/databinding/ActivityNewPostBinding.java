/*
 * Typed binding base for the new-post layout. The constructor stores the views in public final
 * fields, and two bindable variables hold the post screen's view model and a wall User. The static
 * inflate and bind methods pass R.layout.activity_new_post to the data binding library, which
 * builds the concrete subclass. The abstract setters leave change handling to that subclass, while
 * the getters return the stored value.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.wall.User;
import com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel;

/**
 * Callers receive the library-built subclass for this layout and use it through this type.
 */
public abstract class ActivityNewPostBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnAddPhoto;

  @NonNull
  public final ToggleButton btnAddSpecialChars;

  @NonNull
  public final ImageButton btnDesmos;

  @NonNull
  public final MaterialButton btnMakePost;

  @NonNull
  public final EditText etPostText;

  @NonNull
  public final LinearLayout llContentActions;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatSpinner spProfessors;

  @NonNull
  public final FrameLayout specialCharsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvProfessor;

  @NonNull
  public final RelativeLayout wholeLayout;

  @Bindable
  protected NewPostActivityViewModel mMHandler;

  @Bindable
  protected User mMUser;

  /**
   * The views are stored in the exact positional order of the parameters. The subclass must keep
   * that order, because fields of the same type, such as the two ImageButtons, would swap
   * silently.
   */
  protected ActivityNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton btnAddPhoto, ToggleButton btnAddSpecialChars,
      ImageButton btnDesmos, MaterialButton btnMakePost, EditText etPostText,
      LinearLayout llContentActions, View separator, AppCompatSpinner spProfessors,
      FrameLayout specialCharsContainer, Toolbar toolbar, TextView txtvProfessor,
      RelativeLayout wholeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAddSpecialChars = btnAddSpecialChars;
    this.btnDesmos = btnDesmos;
    this.btnMakePost = btnMakePost;
    this.etPostText = etPostText;
    this.llContentActions = llContentActions;
    this.separator = separator;
    this.spProfessors = spProfessors;
    this.specialCharsContainer = specialCharsContainer;
    this.toolbar = toolbar;
    this.txtvProfessor = txtvProfessor;
    this.wholeLayout = wholeLayout;
  }

  /**
   * This is abstract so the concrete binding can mark its state dirty along with storing the
   * handler.
   */
  public abstract void setMHandler(@Nullable NewPostActivityViewModel mHandler);

  @Nullable
  public NewPostActivityViewModel getMHandler() {
    return mMHandler;
  }

  public abstract void setMUser(@Nullable User mUser);

  @Nullable
  public User getMUser() {
    return mMUser;
  }

  /**
   * Uses the registered default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to inflateInternal. attachToRoot decides whether the new tree is added to
   * root or root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the caller must attach the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere; the binding is built around the views that already exist.
   */
  public static ActivityNewPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to create for this view before the cast.
   */
  @Deprecated
  public static ActivityNewPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewPostBinding)bind(component, view, R.layout.activity_new_post);
  }
}
