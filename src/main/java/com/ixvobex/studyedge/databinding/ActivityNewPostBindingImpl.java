/*
 * Binds the new-post screen to a NewPostActivityViewModel handler and a User, keeping the views in
 * step with them through a dirty-bit mask. The setters store a variable, set its bit and request a
 * rebind. executeBindings later takes and clears the mask under the lock, copies the handler's
 * post text into the EditText, and hides the LinearLayout in slot 3 for a study-expert user. Six
 * click listeners carry source ids 1 to 6 and route through _internalCallbackOnClick to handler
 * methods, an inverse listener copies typed text back with setPostText, and every handler call is
 * skipped while the handler is null.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvobex.studyedge.R;

/**
 * Data binding implementation of {@link ActivityNewPostBinding}.
 */
@SuppressWarnings("all")
public class ActivityNewPostBindingImpl extends ActivityNewPostBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 13 of the bindings array for views with no binding
        // expression; mapBindings finds slots 0 to 7 through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(com.algebranation.AlgebraNation.R.id.toolbar, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.ll_content_actions, 11);
        sViewsWithIds.put(R.id.sp_professors, 12);
        sViewsWithIds.put(R.id.special_chars_container, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each listener wraps this binding with a fixed source id, and the number in a field's name
     * does not match its id: mCallback77 carries id 1 and mCallback82 carries id 6.
     */
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback81;

    public ActivityNewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length, one slot for each index from 0 to 13, the largest index
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, each cast from its slot, so a
        // view of another type at a slot fails here with ClassCastException. The 0 is the count of
        // observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer hold
        // binding markers.
        this.btnAddPhoto.setTag(null);
        this.btnAddSpecialChars.setTag(null);
        this.btnDesmos.setTag(null);
        this.btnMakePost.setTag(null);
        this.etPostText.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.txtvProfessor.setTag(null);
        this.wholeLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback79 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 for the make-post button, 2 for the post text field, 3 for the
        // professor text, 4 for the add-photo button, 5 for the special-characters toggle and 6
        // for the image button in slot 7; executeBindings attaches each one to its view.
        mCallback77 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        mCallback82 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 6);
        mCallback80 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 5);
        // Sets bit 0x4, so the first pass attaches the listeners; because the 0x5 and 0x6 masks
        // both include 0x4, it also applies the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone already makes every block of
                // executeBindings run; it also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings, so the views change when the pending pass runs, not when
        // this returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value a binding starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 and 31 are the ids the setters pass to notifyPropertyChanged, and any other id
        // returns false and changes nothing. A value of the wrong type throws ClassCastException
        // at the cast, while null is accepted.
        if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel) variable);
        }
        else if (31 == variableId) {
            setMUser((com.ixvobex.studyedge.model.wall.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x5, so the next pass re-reads the handler's post text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMUser(@Nullable com.ixvobex.studyedge.model.wall.User MUser) {
        this.mMUser = MUser;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x6, so the next pass recomputes the visibility of slot 3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is taken and zeroed inside the lock, a setter called during this
            // pass sets fresh bits and requests another pass instead of having its change cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals snapshot both variables, so the whole pass works on one consistent pair even
        // if a setter runs meanwhile.
        com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
        java.lang.String micTextMHandlerGetPostText = null;
        int mUserIsStudyExpertViewGONEViewVISIBLE = 0;
        com.ixvobex.studyedge.model.wall.User mUser = mMUser;
        boolean mUserIsStudyExpert = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler the text stays null, and null is what setText receives
                // below.
                if (mHandler != null) {
                    // read mHandler.postText
                    micTextMHandlerGetPostText = mHandler.getPostText();
                }
        }
        // Example: a user whose isUserIsStudyExpert() is true gives View.GONE, while false or a
        // null user leaves the flag false and gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (mUser != null) {
                    // read mUser.isUserIsStudyExpert()
                    mUserIsStudyExpert = mUser.isUserIsStudyExpert();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(mUserIsStudyExpert) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mUser.isUserIsStudyExpert() ? View.GONE : View.VISIBLE
                mUserIsStudyExpertViewGONEViewVISIBLE = ((mUserIsStudyExpert) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners and the text watcher depend on no variable, so they are attached only on
        // full invalidation; the click callbacks read mMHandler at click time, so a new handler
        // needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallback80);
            this.btnAddSpecialChars.setOnClickListener(mCallback81);
            this.btnDesmos.setOnClickListener(mCallback82);
            this.btnMakePost.setOnClickListener(mCallback77);
            this.etPostText.setOnClickListener(mCallback78);
            // Only the after-change slot is filled, and it holds the inverse listener, which is
            // what makes the text field two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPostTextandroidTextAttrChanged);
            this.txtvProfessor.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This runs after the watcher is attached, so when the call actually changes the text
            // the watcher fires and the inverse listener writes the same string back through
            // setPostText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPostText, micTextMHandlerGetPostText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Slot 3 is the LinearLayout that has neither an id nor a public field.
            this.mboundView3.setVisibility(mUserIsStudyExpertViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the handler method. Each case reads mMHandler at click time, so the
        // current handler is used and a null handler makes the click do nothing; each call gets
        // the clicked view and the root view's context.
        switch(sourceId) {
            // Source 3 is the professor text view.
            case 3: {
                // MHandler
                com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
                // MHandler != null
                boolean mHandlerJavaLangObjectNull = false;



                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {


                    mHandler.openSpinner(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            // Source 1 is the make-post button.
            case 1: {
                // MHandler
                com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
                // MHandler != null
                boolean mHandlerJavaLangObjectNull = false;



                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {




                    mHandler.postClick(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            // Source 6 is the image button in slot 7.
            case 6: {
                // MHandler
                com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
                // MHandler != null
                boolean mHandlerJavaLangObjectNull = false;



                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {


                    mHandler.desmosClick(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            // Source 4 is the add-photo button.
            case 4: {
                // MHandler
                com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
                // MHandler != null
                boolean mHandlerJavaLangObjectNull = false;



                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {


                    mHandler.showPhotoOptions(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            // Source 5 is the special-characters toggle.
            case 5: {
                // MHandler
                com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
                // MHandler != null
                boolean mHandlerJavaLangObjectNull = false;



                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {


                    mHandler.specialCharsClick(callbackArg_0, getRoot().getContext());
                }
                break;
            }
            // Source 2 is a click on the post text field itself.
            case 2: {
                // MHandler
                com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
                // MHandler != null
                boolean mHandlerJavaLangObjectNull = false;



                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {


                    mHandler.postYourQuestionClick(callbackArg_0, getRoot().getContext());
                }
                break;
            }
        }
    }
    /**
     * Runs on every text change through the watcher attached in executeBindings. It reads the
     * field as a string and stores it with setPostText, and drops the edit when the handler is
     * null.
     */
    private androidx.databinding.InverseBindingListener etPostTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MHandler.postText
            //         is MHandler.setPostText(etPostText text)
            // MHandler != null
            boolean mHandlerJavaLangObjectNull = false;
            // MHandler
            com.ixvobex.studyedge.viewmodel.activity.NewPostActivityViewModel mHandler = mMHandler;
            // etPostText.getTextString()
            java.lang.String etPostTextGetTextString = null;



            // etPostText.getTextString()
            etPostTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPostText);
            mHandlerJavaLangObjectNull = (mHandler) != (null);
            if (mHandlerJavaLangObjectNull) {




                mHandler.setPostText(((java.lang.String) (etPostTextGetTextString)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHandler
        flag 1 (0x2L): mUser
        flag 2 (0x4L): all bindings
        flag 3 (0x8L): mUser.isUserIsStudyExpert() is false
        flag 4 (0x10L): mUser.isUserIsStudyExpert() is true
    flag mapping end*/
}
