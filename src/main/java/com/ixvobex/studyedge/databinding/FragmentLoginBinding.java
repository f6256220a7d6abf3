/*
 * Abstract binding type for R.layout.fragment_login. It keeps the login form's views as final
 * fields: text inputs, the option panels, the error text and the login button. Its one bindable
 * variable is the LoginFragmentViewModel held in mMHandler. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_login,
 * and the overloads without a component argument pass the default component. A concrete subclass
 * implements setMHandler to store the model and schedule the rebind that pushes its values into
 * the fields.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.fragment.LoginFragmentViewModel;

/**
 * Base type for the fragment_login layouts. All three variants hold the same views, so every field
 * is set in each of them.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etIdStudentNumber;

  @NonNull
  public final EditText etIdTeacherNumber;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etTeacherLastname;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llManualLogin;

  @NonNull
  public final LinearLayout llNormalLogin;

  @NonNull
  public final LinearLayout llStudentOption;

  @NonNull
  public final LinearLayout llTeacherGuestOption;

  @NonNull
  public final LinearLayout llTeacherManualOption;

  @NonNull
  public final LinearLayout loginFragment;

  @NonNull
  public final TextView txtvError;

  /**
   * Written only by the subclass's setMHandler; getMHandler just returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected LoginFragmentViewModel mMHandler;

  /**
   * Arguments follow the field names in alphabetical order, not the slot order of the binding
   * array; the subclass does the reordering.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, EditText etBirthday, EditText etEmail, EditText etFirstName,
      EditText etIdStudentNumber, EditText etIdTeacherNumber, EditText etLastName,
      EditText etPassword, EditText etTeacherLastname, EditText etUsername,
      LinearLayout llManualLogin, LinearLayout llNormalLogin, LinearLayout llStudentOption,
      LinearLayout llTeacherGuestOption, LinearLayout llTeacherManualOption,
      LinearLayout loginFragment, TextView txtvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etBirthday = etBirthday;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etIdStudentNumber = etIdStudentNumber;
    this.etIdTeacherNumber = etIdTeacherNumber;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etTeacherLastname = etTeacherLastname;
    this.etUsername = etUsername;
    this.llManualLogin = llManualLogin;
    this.llNormalLogin = llNormalLogin;
    this.llStudentOption = llStudentOption;
    this.llTeacherGuestOption = llTeacherGuestOption;
    this.llTeacherManualOption = llTeacherManualOption;
    this.loginFragment = loginFragment;
    this.txtvError = txtvError;
  }

  /**
   * Implementations must assign mMHandler and request a rebind; otherwise the views keep showing
   * the previous model's values.
   */
  public abstract void setMHandler(@Nullable LoginFragmentViewModel mHandler);

  @Nullable
  public LoginFragmentViewModel getMHandler() {
    return mMHandler;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, the inflated view is not attached, and the layout's root layout parameters
    // have no parent to be resolved against.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed here, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Binds to a view tree that was already inflated from fragment_login, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The root view's layout tag decides which concrete binding is built; the cast holds because
    // each of those bindings extends this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
