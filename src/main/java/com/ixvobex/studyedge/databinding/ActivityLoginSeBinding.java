/*
 * Declares the typed view fields and the bindable handler for the activity_login_se layout. The
 * handler type comes from the studyedge viewmodel package, not from the one used by
 * ActivityLoginBinding. The static inflate and bind overloads without a component forward to the
 * ones that take DataBindingUtil's default component. Those inflate or bind
 * R.layout.activity_login_se and cast the result to this type. Subclasses implement setMHandler
 * and fill every field through the protected constructor.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.activity.studyedge.LoginActivityViewModel;

public abstract class ActivityLoginSeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnChooseSchool;

  @NonNull
  public final MaterialButton btnChooseSubject;

  @NonNull
  public final MaterialButton btnFacebookLogin;

  @NonNull
  public final MaterialButton buttonHS;

  @NonNull
  public final MaterialButton buttonOtherCollege;

  /**
   * Typed as TextView, not MaterialButton, despite its name, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView buttonTerms;

  @NonNull
  public final MaterialButton buttonUF;

  @NonNull
  public final MaterialButton buttonUsLogin;

  @NonNull
  public final FrameLayout dim;

  /**
   * imgvLogoSe and txtvLogo are separate fields, one an ImageView and one a TextView.
   */
  @NonNull
  public final ImageView imgvLogoSe;

  /**
   * One of two child bindings, the other being subjectSwitcherInclude. Each is a whole binding
   * rather than a view and needs its own rebinds and lifecycle owner.
   */
  @NonNull
  public final FragmentSchoolSearchBinding include;

  @NonNull
  public final LinearLayout llContentChooseSchool;

  @NonNull
  public final LinearLayout llContentChooseSubject;

  @NonNull
  public final LinearLayout llContentFacebookLogin;

  @NonNull
  public final LinearLayout llContentRegister;

  @NonNull
  public final LinearLayout llContentSchools;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlContentRegister;

  @NonNull
  public final RelativeLayout rlLoginContent;

  /**
   * The spinner starts with no items or adapter from this class, so callers must supply both.
   */
  @NonNull
  public final AppCompatSpinner spProfessors;

  @NonNull
  public final PartSubjectListsBinding subjectSwitcherInclude;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvLogo;

  @NonNull
  public final TextView txtvTerms;

  /**
   * userInfoPrompt and vSeparator are typed only as View. Any more specific API needs a cast that
   * matches the layout.
   */
  @NonNull
  public final View userInfoPrompt;

  @NonNull
  public final View vSeparator;

  /**
   * Holds a LoginActivityViewModel from the studyedge subpackage, which is not interchangeable
   * with the handler type in ActivityLoginBinding. It is null until setMHandler is called.
   */
  @Bindable
  protected LoginActivityViewModel mMHandler;

  /**
   * Arguments must follow this exact order. Many share a type, such as the eight MaterialButtons
   * and five LinearLayouts, so a swap would compile and silently bind the wrong view.
   */
  protected ActivityLoginSeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnChooseSchool, MaterialButton btnChooseSubject,
      MaterialButton btnFacebookLogin, MaterialButton buttonHS, MaterialButton buttonOtherCollege,
      TextView buttonTerms, MaterialButton buttonUF, MaterialButton buttonUsLogin,
      FrameLayout dim, ImageView imgvLogoSe, FragmentSchoolSearchBinding include,
      LinearLayout llContentChooseSchool, LinearLayout llContentChooseSubject,
      LinearLayout llContentFacebookLogin, LinearLayout llContentRegister,
      LinearLayout llContentSchools, ProgressBar pbLoading, RelativeLayout rlContentRegister,
      RelativeLayout rlLoginContent, AppCompatSpinner spProfessors,
      PartSubjectListsBinding subjectSwitcherInclude, Toolbar toolbar, TextView txtvLogo,
      TextView txtvTerms, View userInfoPrompt, View vSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnChooseSchool = btnChooseSchool;
    this.btnChooseSubject = btnChooseSubject;
    this.btnFacebookLogin = btnFacebookLogin;
    this.buttonHS = buttonHS;
    this.buttonOtherCollege = buttonOtherCollege;
    this.buttonTerms = buttonTerms;
    this.buttonUF = buttonUF;
    this.buttonUsLogin = buttonUsLogin;
    this.dim = dim;
    this.imgvLogoSe = imgvLogoSe;
    this.include = include;
    this.llContentChooseSchool = llContentChooseSchool;
    this.llContentChooseSubject = llContentChooseSubject;
    this.llContentFacebookLogin = llContentFacebookLogin;
    this.llContentRegister = llContentRegister;
    this.llContentSchools = llContentSchools;
    this.pbLoading = pbLoading;
    this.rlContentRegister = rlContentRegister;
    this.rlLoginContent = rlLoginContent;
    this.spProfessors = spProfessors;
    this.subjectSwitcherInclude = subjectSwitcherInclude;
    this.toolbar = toolbar;
    this.txtvLogo = txtvLogo;
    this.txtvTerms = txtvTerms;
    this.userInfoPrompt = userInfoPrompt;
    this.vSeparator = vSeparator;
  }

  /**
   * Subclasses store the handler in mMHandler and mark it dirty. Passing null clears it.
   */
  public abstract void setMHandler(@Nullable LoginActivityViewModel mHandler);

  @Nullable
  public LoginActivityViewModel getMHandler() {
    return mMHandler;
  }

  @NonNull
  public static ActivityLoginSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login_se and returns its binding. A null root gives a detached view
    // without parent layout params.
    return ViewDataBinding.<ActivityLoginSeBinding>inflateInternal(inflater, R.layout.activity_login_se, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false always returns a detached view that the caller places itself.
    return ViewDataBinding.<ActivityLoginSeBinding>inflateInternal(inflater, R.layout.activity_login_se, null, false, component);
  }

  @NonNull
  public static ActivityLoginSeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from the activity_login_se layout.
    return (ActivityLoginSeBinding)bind(component, view, R.layout.activity_login_se);
  }
}
