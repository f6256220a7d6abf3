/*
 * Declares typed references to the views of the special-characters panel: a title, a close button,
 * many symbol buttons and the LinearLayout rows that hold them. The static inflate and bind
 * methods reach the layout through ViewDataBinding, which creates the concrete subclass. That
 * subclass's constructor supplies the views in the fixed parameter order below. The non-deprecated
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.R;

/**
 * Abstract with a protected constructor, so only a subclass that has located the views can build
 * it; every field is final and set once in the constructor.
 */
public abstract class FragmentSpecialCharsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAlpha;

  @NonNull
  public final MaterialButton btnAnd;

  @NonNull
  public final MaterialButton btnBeta;

  @NonNull
  public final MaterialButton btnBigX;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnDerivate;

  @NonNull
  public final MaterialButton btnDiaHouse;

  @NonNull
  public final MaterialButton btnDiaX;

  @NonNull
  public final MaterialButton btnDiaY;

  @NonNull
  public final MaterialButton btnDivide;

  @NonNull
  public final MaterialButton btnGreaterEqual;

  @NonNull
  public final MaterialButton btnInfinite;

  @NonNull
  public final MaterialButton btnIntegral;

  @NonNull
  public final MaterialButton btnIntersection;

  @NonNull
  public final MaterialButton btnLamda;

  @NonNull
  public final MaterialButton btnLessEqual;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnMu;

  @NonNull
  public final MaterialButton btnNotEqual;

  @NonNull
  public final MaterialButton btnOmega;

  @NonNull
  public final MaterialButton btnPhi;

  @NonNull
  public final MaterialButton btnPi;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnPlusMinus;

  /**
   * btnPower0 to btnPower9 and btnSub0 to btnSub9 are separate fields rather than arrays, so code
   * that handles them by digit must name each one.
   */
  @NonNull
  public final MaterialButton btnPower0;

  @NonNull
  public final MaterialButton btnPower1;

  @NonNull
  public final MaterialButton btnPower2;

  @NonNull
  public final MaterialButton btnPower3;

  @NonNull
  public final MaterialButton btnPower4;

  @NonNull
  public final MaterialButton btnPower5;

  @NonNull
  public final MaterialButton btnPower6;

  @NonNull
  public final MaterialButton btnPower7;

  @NonNull
  public final MaterialButton btnPower8;

  @NonNull
  public final MaterialButton btnPower9;

  @NonNull
  public final MaterialButton btnRing;

  @NonNull
  public final MaterialButton btnRoot;

  @NonNull
  public final MaterialButton btnSigma;

  @NonNull
  public final MaterialButton btnSub0;

  @NonNull
  public final MaterialButton btnSub1;

  @NonNull
  public final MaterialButton btnSub2;

  @NonNull
  public final MaterialButton btnSub3;

  @NonNull
  public final MaterialButton btnSub4;

  @NonNull
  public final MaterialButton btnSub5;

  @NonNull
  public final MaterialButton btnSub6;

  @NonNull
  public final MaterialButton btnSub7;

  @NonNull
  public final MaterialButton btnSub8;

  @NonNull
  public final MaterialButton btnSub9;

  @NonNull
  public final MaterialButton btnSum;

  @NonNull
  public final MaterialButton btnTheta;

  @NonNull
  public final MaterialButton btnUnion;

  @NonNull
  public final MaterialButton btnW;

  @NonNull
  public final MaterialButton btnX;

  /**
   * The LinearLayout rows are exposed as well as their buttons, so a caller can act on a whole row
   * without touching each button.
   */
  @NonNull
  public final LinearLayout rowCommons2;

  @NonNull
  public final LinearLayout rowPower;

  @NonNull
  public final LinearLayout rowPowerSub;

  @NonNull
  public final LinearLayout rowSpecials;

  @NonNull
  public final LinearLayout rowSpecials2;

  @NonNull
  public final LinearLayout rowSpecials3;

  @NonNull
  public final LinearLayout rowSubCommons;

  @NonNull
  public final TextView txtvTitle;

  /**
   * Parameters come in alphabetical order by field name: buttons first, then rows, then the title.
   * Every caller must pass views in exactly this order, because two MaterialButtons passed in
   * swapped order still compile and silently bind each field to the other's view.
   */
  protected FragmentSpecialCharsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAlpha, MaterialButton btnAnd, MaterialButton btnBeta,
      MaterialButton btnBigX, MaterialButton btnClose, MaterialButton btnDerivate,
      MaterialButton btnDiaHouse, MaterialButton btnDiaX, MaterialButton btnDiaY,
      MaterialButton btnDivide, MaterialButton btnGreaterEqual, MaterialButton btnInfinite,
      MaterialButton btnIntegral, MaterialButton btnIntersection, MaterialButton btnLamda,
      MaterialButton btnLessEqual, MaterialButton btnMinus, MaterialButton btnMu,
      MaterialButton btnNotEqual, MaterialButton btnOmega, MaterialButton btnPhi,
      MaterialButton btnPi, MaterialButton btnPlus, MaterialButton btnPlusMinus,
      MaterialButton btnPower0, MaterialButton btnPower1, MaterialButton btnPower2,
      MaterialButton btnPower3, MaterialButton btnPower4, MaterialButton btnPower5,
      MaterialButton btnPower6, MaterialButton btnPower7, MaterialButton btnPower8,
      MaterialButton btnPower9, MaterialButton btnRing, MaterialButton btnRoot,
      MaterialButton btnSigma, MaterialButton btnSub0, MaterialButton btnSub1,
      MaterialButton btnSub2, MaterialButton btnSub3, MaterialButton btnSub4,
      MaterialButton btnSub5, MaterialButton btnSub6, MaterialButton btnSub7,
      MaterialButton btnSub8, MaterialButton btnSub9, MaterialButton btnSum,
      MaterialButton btnTheta, MaterialButton btnUnion, MaterialButton btnW, MaterialButton btnX,
      LinearLayout rowCommons2, LinearLayout rowPower, LinearLayout rowPowerSub,
      LinearLayout rowSpecials, LinearLayout rowSpecials2, LinearLayout rowSpecials3,
      LinearLayout rowSubCommons, TextView txtvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed with no null check, so a null argument ends up in a @NonNull
    // field.
    this.btnAlpha = btnAlpha;
    this.btnAnd = btnAnd;
    this.btnBeta = btnBeta;
    this.btnBigX = btnBigX;
    this.btnClose = btnClose;
    this.btnDerivate = btnDerivate;
    this.btnDiaHouse = btnDiaHouse;
    this.btnDiaX = btnDiaX;
    this.btnDiaY = btnDiaY;
    this.btnDivide = btnDivide;
    this.btnGreaterEqual = btnGreaterEqual;
    this.btnInfinite = btnInfinite;
    this.btnIntegral = btnIntegral;
    this.btnIntersection = btnIntersection;
    this.btnLamda = btnLamda;
    this.btnLessEqual = btnLessEqual;
    this.btnMinus = btnMinus;
    this.btnMu = btnMu;
    this.btnNotEqual = btnNotEqual;
    this.btnOmega = btnOmega;
    this.btnPhi = btnPhi;
    this.btnPi = btnPi;
    this.btnPlus = btnPlus;
    this.btnPlusMinus = btnPlusMinus;
    this.btnPower0 = btnPower0;
    this.btnPower1 = btnPower1;
    this.btnPower2 = btnPower2;
    this.btnPower3 = btnPower3;
    this.btnPower4 = btnPower4;
    this.btnPower5 = btnPower5;
    this.btnPower6 = btnPower6;
    this.btnPower7 = btnPower7;
    this.btnPower8 = btnPower8;
    this.btnPower9 = btnPower9;
    this.btnRing = btnRing;
    this.btnRoot = btnRoot;
    this.btnSigma = btnSigma;
    this.btnSub0 = btnSub0;
    this.btnSub1 = btnSub1;
    this.btnSub2 = btnSub2;
    this.btnSub3 = btnSub3;
    this.btnSub4 = btnSub4;
    this.btnSub5 = btnSub5;
    this.btnSub6 = btnSub6;
    this.btnSub7 = btnSub7;
    this.btnSub8 = btnSub8;
    this.btnSub9 = btnSub9;
    this.btnSum = btnSum;
    this.btnTheta = btnTheta;
    this.btnUnion = btnUnion;
    this.btnW = btnW;
    this.btnX = btnX;
    this.rowCommons2 = rowCommons2;
    this.rowPower = rowPower;
    this.rowPowerSub = rowPowerSub;
    this.rowSpecials = rowSpecials;
    this.rowSpecials2 = rowSpecials2;
    this.rowSpecials3 = rowSpecials3;
    this.rowSubCommons = rowSubCommons;
    this.txtvTitle = txtvTitle;
  }

  @NonNull
  public static FragmentSpecialCharsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only to resolve layout params; with true, the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialCharsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_special_chars and returns the binding
    // DataBindingUtil builds for it, typed as this class.
    return ViewDataBinding.<FragmentSpecialCharsBinding>inflateInternal(inflater, R.layout.fragment_special_chars, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpecialCharsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialCharsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentSpecialCharsBinding>inflateInternal(inflater, R.layout.fragment_special_chars, null, false, component);
  }

  @NonNull
  public static FragmentSpecialCharsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_special_chars layout; the binding
    // is made for those views rather than by inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialCharsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the binding class from the given layout id.
    return (FragmentSpecialCharsBinding)bind(component, view, R.layout.fragment_special_chars);
  }
}
