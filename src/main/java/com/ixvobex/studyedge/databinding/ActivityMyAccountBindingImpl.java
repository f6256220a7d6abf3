/*
 * Concrete binding for the my-account layout. The constructor maps the inflated tree into an
 * array, hands the views to the base class, clears their binding tags and queues a full rebind.
 * Setting the handler or the membership data stores the value, raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, then pushes membership
 * fields into view texts and visibilities. Three click listeners route through
 * _internalCallbackOnClick by number to whichever handler is current at click time. After
 * construction, mDirtyFlags is read and written only inside synchronized(this).
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.studyedge.model.FriendCode;
import com.ixvobex.studyedge.model.studyedge.model.MembershipInfo;
import com.ixvobex.studyedge.viewmodel.activity.studyedge.MyAccountViewModel;

/**
 * Implements the callback Listener so the three generated click listeners can call back into
 * _internalCallbackOnClick with their ids.
 */
public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression get fixed slots 15 to 34 here. Slots 0 to 14 belong
     * to views with expressions or listeners, and mapBindings finds those through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 16);
        sViewsWithIds.put(R.id.imgv_profile_photo, 17);
        sViewsWithIds.put(R.id.imgv_camera, 18);
        sViewsWithIds.put(R.id.txtv_user_name, 19);
        sViewsWithIds.put(R.id.facebookIdContainer, 20);
        sViewsWithIds.put(R.id.txtv_fb_title, 21);
        sViewsWithIds.put(R.id.txtv_fb_id, 22);
        sViewsWithIds.put(R.id.schoolNameLabel, 23);
        sViewsWithIds.put(R.id.schoolNameContainer, 24);
        sViewsWithIds.put(R.id.txtv_school_name, 25);
        sViewsWithIds.put(R.id.membershipLevelContainer, 26);
        sViewsWithIds.put(R.id.imgv_membership_lvl, 27);
        sViewsWithIds.put(R.id.rl_content_tokens, 28);
        sViewsWithIds.put(R.id.friendCodeText, 29);
        sViewsWithIds.put(R.id.buttonTapToShare, 30);
        sViewsWithIds.put(R.id.notificationContainerTitle, 31);
        sViewsWithIds.put(R.id.notifListContainer, 32);
        sViewsWithIds.put(R.id.rv_notification_list, 33);
        sViewsWithIds.put(R.id.btn_save_changes, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These two views carry expressions but have no id, so they exist only as private fields.
     * mboundView5 shares the friend-code visibility, and mboundView7 shows the friend code label.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the root's tree once and fills a 35-slot array covering slots 0 to 34. The
     * private constructor then reads that array by index.
     */
    public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must line up with the base constructor's parameter order. For example, slot 4
        // becomes btnBuyMoreTokens and slot 14 becomes btnLogOut, the views that executeBindings
        // gives listeners. The local field count is 0 because this binding observes no fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views no
        // longer carry binding markers.
        this.btnBuyMoreTokens.setTag(null);
        this.btnLogOut.setTag(null);
        this.buttonCancelMembership.setTag(null);
        this.buttonPurchaseMembership.setTag(null);
        this.flPhotoContainer.setTag(null);
        this.friendCodeContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtvLastTransactionAmount.setTag(null);
        this.txtvLastTransactionDate.setTag(null);
        this.txtvMembershipLvl.setTag(null);
        this.txtvNextTransactionAmount.setTag(null);
        this.txtvNextTransactionDate.setTag(null);
        this.txtvTokensCount.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback83 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Together with the listener above that uses 1, the ids 1, 2 and 3 are the sourceId values
        // _internalCallbackOnClick switches on. They stand for the photo container,
        // buy-more-tokens and log-out respectively.
        mCallback84 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback85 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        // This replaces the all-ones initial mDirtyFlags with the single bit 0x8. The first
        // executeBindings pass therefore both attaches listeners and fills the membership views.
        invalidateAll();
    }

    /**
     * The flags are reset rather than ORed. 0x8 alone covers everything, because executeBindings
     * tests 0x8 for listeners and 0xc, which contains 0x8, for membership views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setMHandler, even though no view reads
        // the handler during binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The library calls this generic entry with numeric variable ids. 15 and 19 match the ids the
     * handler and member-info setters pass to notifyPropertyChanged. An unknown id returns false,
     * and a value of the wrong type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.studyedge.MyAccountViewModel) variable);
        }
        else if (5 == variableId) {
            setIsOx((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setMMemberInfo((com.ixvobex.studyedge.model.studyedge.model.MembershipInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.studyedge.MyAccountViewModel Handler) {
        this.mMHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first. requestRebind then schedules executeBindings instead
        // of running it right away.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * This setter only stores the value. It sets no dirty bit and requests no rebind, and
     * executeBindings never reads mIsOx, so a change here leaves every view as it is.
     */
    @Override
    public void setIsOx(@Nullable java.lang.Boolean IsOx) {
        this.mIsOx = IsOx;
    }
    @Override
    public void setMMemberInfo(@Nullable com.ixvobex.studyedge.model.studyedge.model.MembershipInfo MemberInfo) {
        this.mMMemberInfo = MemberInfo;
        // executeBindings checks bit 0x4 through its 0xc mask to recompute the membership texts
        // and visibilities.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter that runs during this
        // pass therefore raises a bit that triggers a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyAccountViewModel mHandler = mMHandler;
        MembershipInfo memberInfo = this.mMMemberInfo;
        java.lang.String memberInfoSubscriptionLevel = null;
        java.lang.String memberInfoLastTransactionDate = null;
        java.lang.String memberInfoNextTransactionAmount = null;
        java.lang.String memberInfoLastTransactionAmount = null;
        java.lang.String memberInfoNextTransactionDate = null;
        long memberInfoAvailableTokens = 0;
        java.lang.String availableTokensString = null;
        FriendCode memberInfoFriendCode = null;
        java.lang.Boolean memberInfoHasSubscriptionLevel = null;
        java.lang.String friendCodeLabel = null;
        java.lang.String friendCodeCode = null;
        boolean friendCodeCodeIsNull = false;
        int friendCodeVisibility = 0;
        int buttonCancelMembershipVisibility = 0;
        int buttonPurchaseMembershipVisibility = 0;

        // The 0xc mask covers a member-info change (0x4) and a full rebind (0x8). A change to the
        // handler alone (0x1) skips all of this work.
        if ((dirtyFlags & 0xcL) != 0) {

                // If memberInfo is null, every local keeps its default. Tokens stay 0 and display
                // as "0". hasSubscriptionLevel stays null and unboxes to false, which shows the
                // purchase button and hides the cancel button. The friend code counts as absent.
                if (memberInfo != null) {
                    memberInfoSubscriptionLevel = memberInfo.getSubscriptionLevel();
                    memberInfoAvailableTokens = memberInfo.getAvailableTokens();
                    memberInfoLastTransactionDate = memberInfo.getLastTransactionDate();
                    memberInfoNextTransactionAmount = memberInfo.getNextTransactionAmount();
                    memberInfoFriendCode = memberInfo.getFriendCode();
                    memberInfoHasSubscriptionLevel = memberInfo.hasSubscriptionLevel();
                    memberInfoLastTransactionAmount = memberInfo.getLastTransactionAmount();
                    memberInfoNextTransactionDate = memberInfo.getNextTransactionDate();
                }

                // read String.valueOf(mMemberInfo.availableTokens)
                availableTokensString = java.lang.String.valueOf(memberInfoAvailableTokens);

            // These branch bits are set only on the local copy and match the flag mapping at the
            // end of the class.
            if((dirtyFlags & 0xcL) != 0) {
                if(safeUnbox(memberInfoHasSubscriptionLevel)) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // A member info without a friend code leaves both label and code null.
                if (memberInfoFriendCode != null) {
                    friendCodeLabel = memberInfoFriendCode.getLabel();
                    friendCodeCode = memberInfoFriendCode.getCode();
                }

                // read MemberInfo.hasSubscriptionLevel() ? View.GONE : View.VISIBLE
                buttonPurchaseMembershipVisibility = ((safeUnbox(memberInfoHasSubscriptionLevel)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read MemberInfo.hasSubscriptionLevel() ? View.VISIBLE : View.GONE
                buttonCancelMembershipVisibility = ((safeUnbox(memberInfoHasSubscriptionLevel)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read mMemberInfo.friendCode.code == null
                friendCodeCodeIsNull = friendCodeCode == null;
            // A null code, whether there is no friend code or the code itself is null, hides both
            // friendCodeContainer and mboundView5. mboundView7 still receives the label, which may
            // be null.
            if((dirtyFlags & 0xcL) != 0) {
                if(friendCodeCodeIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read mMemberInfo.friendCode.code == null ? View.GONE : View.VISIBLE
                friendCodeVisibility = ((friendCodeCodeIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind, since the listener objects never change.
        // They read the current handler when clicked, so replacing the handler needs no rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBuyMoreTokens.setOnClickListener(mCallback84);
            this.btnLogOut.setOnClickListener(mCallback85);
            this.flPhotoContainer.setOnClickListener(mCallback83);
        }
        // Texts go through TextViewBindingAdapter.setText, which leaves a TextView untouched when
        // the new text equals the current one.
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttonCancelMembership.setVisibility(buttonCancelMembershipVisibility);
            this.buttonPurchaseMembership.setVisibility(buttonPurchaseMembershipVisibility);
            this.friendCodeContainer.setVisibility(friendCodeVisibility);
            this.mboundView5.setVisibility(friendCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, friendCodeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvLastTransactionAmount, memberInfoLastTransactionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvLastTransactionDate, memberInfoLastTransactionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvMembershipLvl, memberInfoSubscriptionLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvNextTransactionAmount, memberInfoNextTransactionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvNextTransactionDate, memberInfoNextTransactionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvTokensCount, availableTokensString);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback83;
    /**
     * The listeners are created once in the constructor and are final, so the same instances stay
     * attached for the binding's whole life.
     */
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;

    /**
     * Each branch copies mMHandler into a local, so the null check and the call see the same
     * reference even if setMHandler runs at the same moment. With no handler set, or with an id
     * other than 1 to 3, the click does nothing. The Context passed on comes from the root view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MyAccountViewModel mHandler = mMHandler;
                if (mHandler != null) {
                    mHandler.showPhotoOptions(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MyAccountViewModel mHandler = mMHandler;
                if (mHandler != null) {
                    mHandler.buyMoreTokensClick(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MyAccountViewModel mHandler = mMHandler;
                if (mHandler != null) {
                    mHandler.logOut(callbackArg_0, getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): isOx
        flag 2 (0x4L): mMemberInfo
        flag 3 (0x8L): null
        flag 4 (0x10L): mMemberInfo.friendCode.code != null
        flag 5 (0x20L): mMemberInfo.friendCode.code == null
        flag 6 (0x40L), flag 8 (0x100L): !mMemberInfo.hasSubscriptionLevel()
        flag 7 (0x80L), flag 9 (0x200L): mMemberInfo.hasSubscriptionLevel()
    flag mapping end*/
}
