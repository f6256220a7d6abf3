/*
 * Binds an Event to the review schedule header. The event's professor name and header title become
 * text. Its two show flags, plus whether the name is blank, decide which views are GONE. Three
 * views (the add row, an image and the add button) each get a click listener that routes through
 * _internalCallbackOnClick to the handler's addToMyCalendarClick. Setters mark dirty bits and
 * request a rebind; executeBindings then takes and clears those bits, evaluates only the
 * expressions they cover and writes the results to the views.
 */
package com.ixvobex.studyedge.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvobex.studyedge.generated.callback.OnClickListener;
import com.ixvobex.studyedge.model.schedule.Event;
import com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel;

public class ReviewScheduleHeaderBindingImpl extends ReviewScheduleHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all seven views are found through the binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    // pending rebind bits; all set until invalidateAll() runs
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReviewScheduleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and six child views, indexed to match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ReviewScheduleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears each view's binding tag once mapBindings has located it.
        this.btnAddToCalendar.setTag(null);
        this.llAddToCalendar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlAddToCalendar.setTag(null);
        this.txtvProfessorName.setTag(null);
        this.txtvSeparator.setTag(null);

        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the handler, 0x2 the event, and 0x4 a full rebind; only 0x4 attaches
                // the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller knows the value was
        // ignored.
        boolean variableSet = true;
        // 15: mHandler
        if (15 == variableId) {
            setMHandler((ScheduleFragmentViewModel) variable);
        }
        // 12: mEvent
        else if (12 == variableId) {
            setMEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMHandler(@Nullable ScheduleFragmentViewModel Handler) {
        this.mMHandler = Handler;
        synchronized(this) {
            // Only 0x1 changes here, while executeBindings tests 0x6 and 0x4. A new handler alone
            // therefore updates no view, and the click path picks it up from mMHandler when a tap
            // occurs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own properties that id 15 changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMEvent(@Nullable Event MEvent) {
        this.mMEvent = MEvent;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next executeBindings recomputes all text and
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during this method
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleFragmentViewModel mHandler = mMHandler;
        Event mEvent = mMEvent;
        java.lang.String mEventProfessorName = null;
        java.lang.String mEventProfessorNameTrim = null;
        java.lang.String mEventHeaderTitle = null;
        boolean mEventIsShouldShowAddButton = false;
        boolean mEventIsShouldShowHeaderTitle = false;
        boolean mEventProfessorNameJavaLangObjectNull = false;
        boolean mEventProfessorNameTrimIsEmpty = false;
        boolean mEventProfessorNameHidden = false;
        int mMEventIsShouldShowAddButtonViewVISIBLEViewGONE = 0;
        int mMEventIsShouldShowHeaderTitleViewVISIBLEViewGONE = 0;
        int mMEventProfessorNameIsEmptyViewGONEViewVISIBLE = 0;

        // Runs for a new event or a full rebind. With a null event every value keeps its default:
        // null text and false flags. That makes the add row and header title GONE and treats the
        // name as missing.
        if ((dirtyFlags & 0x6L) != 0) {


            if (mEvent != null) {
                // read mEvent.professorName
                mEventProfessorName = mEvent.getProfessorName();
                // read mEvent.headerTitle
                mEventHeaderTitle = mEvent.getHeaderTitle();
                // read mEvent.shouldShowAddButton
                mEventIsShouldShowAddButton = mEvent.isShouldShowAddButton();
                // read mEvent.shouldShowHeaderTitle
                mEventIsShouldShowHeaderTitle = mEvent.isShouldShowHeaderTitle();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mEventIsShouldShowAddButton) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mEventIsShouldShowHeaderTitle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read mEvent.professorName == null
                mEventProfessorNameJavaLangObjectNull = (mEventProfessorName) == (null);
                // read mEvent.shouldShowAddButton ? View.VISIBLE : View.GONE
                mMEventIsShouldShowAddButtonViewVISIBLEViewGONE = ((mEventIsShouldShowAddButton) ? (View.VISIBLE) : (View.GONE));
                // read mEvent.shouldShowHeaderTitle ? View.VISIBLE : View.GONE
                mMEventIsShouldShowHeaderTitleViewVISIBLEViewGONE = ((mEventIsShouldShowHeaderTitle) ? (View.VISIBLE) : (View.GONE));
            // 0x8 records a non-null name; it gates the trim below so trim never runs on null.
            if((dirtyFlags & 0x6L) != 0) {
                if(mEventProfessorNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x8 is set only when the professor name is not null
        if ((dirtyFlags & 0x8L) != 0) {

                // For example, a name of only spaces trims to "" and counts as empty, while " ab "
                // trims to "ab" and does not.
                if (mEventProfessorName != null) {
                    // read mEvent.professorName.trim()
                    mEventProfessorNameTrim = (mEventProfessorName).trim();
                }

                if (mEventProfessorNameTrim != null) {
                    // read mEvent.professorName.trim().empty
                    mEventProfessorNameTrimIsEmpty = (mEventProfessorNameTrim).isEmpty();
                }
        }
        // A null name short-circuits to hidden, so the trim result is consulted only when a name
        // exists.
        if ((dirtyFlags & 0x6L) != 0) {

                // read mEvent.professorName == null ? true : mEvent.professorName.trim().empty
                mEventProfessorNameHidden = ((mEventProfessorNameJavaLangObjectNull) ? (true) : (mEventProfessorNameTrimIsEmpty));
            if((dirtyFlags & 0x6L) != 0) {
                if(mEventProfessorNameHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // a missing or blank professor name hides the name view
                mMEventProfessorNameIsEmptyViewGONEViewVISIBLE = ((mEventProfessorNameHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // Only a full rebind attaches listeners. They stay in place afterwards because setters
        // never set 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAddToCalendar.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback20);
            this.rlAddToCalendar.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.llAddToCalendar.setVisibility(mMEventIsShouldShowAddButtonViewVISIBLEViewGONE);
            // The untrimmed name is shown, so surrounding spaces stay visible when the name is not
            // blank.
            TextViewBindingAdapter.setText(this.txtvProfessorName, mEventProfessorName);
            this.txtvProfessorName.setVisibility(mMEventProfessorNameIsEmptyViewGONEViewVISIBLE);
            // txtvSeparator displays the event's header title, and its visibility follows
            // shouldShowHeaderTitle.
            TextViewBindingAdapter.setText(this.txtvSeparator, mEventHeaderTitle);
            this.txtvSeparator.setVisibility(mMEventIsShouldShowHeaderTitleViewVISIBLEViewGONE);
        }
    }
    // all three click sources run the same handler call
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is rlAddToCalendar, 2 is the image view and 3 is btnAddToCalendar.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // mEvent
                Event mEvent = mMEvent;
                // mEvent.professorName
                java.lang.String mEventProfessorName = null;
                // mHandler
                ScheduleFragmentViewModel mHandler = mMHandler;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mEvent != null
                boolean mEventJavaLangObjectNull = false;


                mHandlerJavaLangObjectNull = (mHandler) != (null);
                mEventJavaLangObjectNull = (mEvent) != (null);
                // A tap does nothing until both a handler and an event are set. The professor name
                // is read from the current event at that moment and may be null.
                if (mHandlerJavaLangObjectNull&&mEventJavaLangObjectNull) {

                    mEventProfessorName = mEvent.getProfessorName();

                    // Passes the tapped view and the Context of this binding's root.
                    mHandler.addToMyCalendarClick(callbackArg_0, getRoot().getContext(), mEventProfessorName);
                }
                break;
            }
        }
    }
}
