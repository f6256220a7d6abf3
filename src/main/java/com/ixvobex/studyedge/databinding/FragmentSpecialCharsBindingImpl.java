/*
 * Connects the special-characters panel layout to FragmentSpecialCharsBinding. The public
 * constructor has mapBindings walk the inflated tree into a 61-slot array, using sViewsWithIds to
 * put each id-bearing view at its slot and the ScrollView root at slot 0. The private constructor
 * casts each slot and passes it in the superclass's parameter order. With no variables or observed
 * fields, the rebind cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears a dirty flag.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvobex.studyedge.R;

public class FragmentSpecialCharsBindingImpl extends FragmentSpecialCharsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of the entries here, starting at 1 because slot 0 is the root; a
        // view whose id is not listed gets no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title takes slot 1 and the close button slot 2. The superclass receives them as its
        // last and fifth view arguments, so bindings[1] ends the argument list.
        sViewsWithIds.put(R.id.txtv_title, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        // Rows take slots between runs of buttons. Power buttons 0 to 7 take slots 4 to 11,
        // row_power_sub takes 12, and power buttons 8 and 9 take 13 and 14.
        sViewsWithIds.put(R.id.row_power, 3);
        sViewsWithIds.put(R.id.btn_power_0, 4);
        sViewsWithIds.put(R.id.btn_power_1, 5);
        sViewsWithIds.put(R.id.btn_power_2, 6);
        sViewsWithIds.put(R.id.btn_power_3, 7);
        sViewsWithIds.put(R.id.btn_power_4, 8);
        sViewsWithIds.put(R.id.btn_power_5, 9);
        sViewsWithIds.put(R.id.btn_power_6, 10);
        sViewsWithIds.put(R.id.btn_power_7, 11);
        sViewsWithIds.put(R.id.row_power_sub, 12);
        sViewsWithIds.put(R.id.btn_power_8, 13);
        sViewsWithIds.put(R.id.btn_power_9, 14);
        sViewsWithIds.put(R.id.btn_sub_0, 15);
        sViewsWithIds.put(R.id.btn_sub_1, 16);
        sViewsWithIds.put(R.id.btn_sub_2, 17);
        sViewsWithIds.put(R.id.btn_sub_3, 18);
        sViewsWithIds.put(R.id.btn_sub_4, 19);
        sViewsWithIds.put(R.id.btn_sub_5, 20);
        sViewsWithIds.put(R.id.row_sub_commons, 21);
        sViewsWithIds.put(R.id.btn_sub_6, 22);
        sViewsWithIds.put(R.id.btn_sub_7, 23);
        sViewsWithIds.put(R.id.btn_sub_8, 24);
        sViewsWithIds.put(R.id.btn_sub_9, 25);
        sViewsWithIds.put(R.id.btn_big_x, 26);
        sViewsWithIds.put(R.id.btn_minus, 27);
        sViewsWithIds.put(R.id.btn_ring, 28);
        sViewsWithIds.put(R.id.btn_plus, 29);
        sViewsWithIds.put(R.id.row_commons_2, 30);
        sViewsWithIds.put(R.id.btn_divide, 31);
        sViewsWithIds.put(R.id.btn_x, 32);
        sViewsWithIds.put(R.id.btn_plus_minus, 33);
        sViewsWithIds.put(R.id.btn_not_equal, 34);
        sViewsWithIds.put(R.id.btn_less_equal, 35);
        sViewsWithIds.put(R.id.btn_greater_equal, 36);
        sViewsWithIds.put(R.id.btn_infinite, 37);
        sViewsWithIds.put(R.id.btn_intersection, 38);
        sViewsWithIds.put(R.id.row_specials, 39);
        sViewsWithIds.put(R.id.btn_union, 40);
        sViewsWithIds.put(R.id.btn_root, 41);
        sViewsWithIds.put(R.id.btn_integral, 42);
        sViewsWithIds.put(R.id.btn_dia_x, 43);
        sViewsWithIds.put(R.id.btn_dia_y, 44);
        sViewsWithIds.put(R.id.btn_dia_house, 45);
        sViewsWithIds.put(R.id.btn_sum, 46);
        sViewsWithIds.put(R.id.btn_alpha, 47);
        sViewsWithIds.put(R.id.row_specials_2, 48);
        sViewsWithIds.put(R.id.btn_beta, 49);
        sViewsWithIds.put(R.id.btn_derivate, 50);
        sViewsWithIds.put(R.id.btn_theta, 51);
        sViewsWithIds.put(R.id.btn_lamda, 52);
        sViewsWithIds.put(R.id.btn_mu, 53);
        sViewsWithIds.put(R.id.btn_sigma, 54);
        sViewsWithIds.put(R.id.btn_pi, 55);
        sViewsWithIds.put(R.id.btn_phi, 56);
        sViewsWithIds.put(R.id.row_specials_3, 57);
        sViewsWithIds.put(R.id.btn_w, 58);
        sViewsWithIds.put(R.id.btn_omega, 59);
        // The highest slot is 60, which is why the array size passed to mapBindings is 61.
        sViewsWithIds.put(R.id.btn_and, 60);
    }
    /**
     * The ScrollView root at slot 0 has no field in the superclass, so it is kept here; it is used
     * only to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * All bits are set at start, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentSpecialCharsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the root at slot 0 plus ids 1 through 60.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    private FragmentSpecialCharsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by field name,
        // not slot order: btnAlpha is slot 47, btnAnd 60, btnBeta 49. Changing a slot number above
        // means changing the matching index here.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[47]
                , (com.google.android.material.button.MaterialButton) bindings[60]
                , (com.google.android.material.button.MaterialButton) bindings[49]
                , (com.google.android.material.button.MaterialButton) bindings[26]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[50]
                , (com.google.android.material.button.MaterialButton) bindings[45]
                , (com.google.android.material.button.MaterialButton) bindings[43]
                , (com.google.android.material.button.MaterialButton) bindings[44]
                , (com.google.android.material.button.MaterialButton) bindings[31]
                , (com.google.android.material.button.MaterialButton) bindings[36]
                , (com.google.android.material.button.MaterialButton) bindings[37]
                , (com.google.android.material.button.MaterialButton) bindings[42]
                , (com.google.android.material.button.MaterialButton) bindings[38]
                , (com.google.android.material.button.MaterialButton) bindings[52]
                , (com.google.android.material.button.MaterialButton) bindings[35]
                , (com.google.android.material.button.MaterialButton) bindings[27]
                , (com.google.android.material.button.MaterialButton) bindings[53]
                , (com.google.android.material.button.MaterialButton) bindings[34]
                , (com.google.android.material.button.MaterialButton) bindings[59]
                , (com.google.android.material.button.MaterialButton) bindings[56]
                , (com.google.android.material.button.MaterialButton) bindings[55]
                , (com.google.android.material.button.MaterialButton) bindings[29]
                , (com.google.android.material.button.MaterialButton) bindings[33]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[28]
                , (com.google.android.material.button.MaterialButton) bindings[41]
                , (com.google.android.material.button.MaterialButton) bindings[54]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[19]
                , (com.google.android.material.button.MaterialButton) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (com.google.android.material.button.MaterialButton) bindings[23]
                , (com.google.android.material.button.MaterialButton) bindings[24]
                , (com.google.android.material.button.MaterialButton) bindings[25]
                , (com.google.android.material.button.MaterialButton) bindings[46]
                , (com.google.android.material.button.MaterialButton) bindings[51]
                , (com.google.android.material.button.MaterialButton) bindings[40]
                , (com.google.android.material.button.MaterialButton) bindings[58]
                , (com.google.android.material.button.MaterialButton) bindings[32]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[48]
                , (android.widget.LinearLayout) bindings[57]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[1]
        );
        // The cast depends on the layout's root being a ScrollView; any other root type throws
        // ClassCastException during construction.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the tag mapBindings read from the root, so the root no longer carries the layout
        // tag.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil finds the
        // binding again for that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, only after every field above has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because the layout has no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the writers use, so a flag set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout; the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no change ever
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
