/*
 * Binds one schedule-session row. An event's title, date-and-time and location go into three text
 * views, the event and a schedule view model are handed down to an included header binding, and
 * taps on the location text are forwarded to the view model. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object lock, then updates only the views whose inputs changed. The header is observed as local
 * field 0, and invalidation, the lifecycle owner and pending-work checks are all relayed to it.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemSessionBindingSw400dpImpl extends ListItemSessionBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: index 0 is the root, 1 to 3 are the text views, 4 is the included
        // header layout and 5 is the row_header view found by id. The constructor casts exactly
        // these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"review_schedule_header"}, new int[]{4}, new int[]{com.ixvobex.studyedge.R.layout.review_schedule_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvobex.studyedge.R.id.row_header, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 the header changed, 0x2 the event was set, 0x4 the handler was set, 0x8 a full
     * invalidation. The value stays -1 only until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ListItemSessionBindingSw400dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemSessionBindingSw400dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that the header uses in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (com.ixvobex.studyedge.databinding.ReviewScheduleHeaderBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Registering the header lets this binding track the header's pending state and run its
        // bindings.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtvAvailability.setTag(null);
        this.txtvDescription.setTag(null);
        this.txtvLocation.setTag(null);
        setRootTag(root);
        // The id 1 given here comes back as sourceId in _internalCallbackOnClick, which does not
        // branch on it because this row has only this one listener.
        mCallback1 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only 0x8. Every update block in
            // executeBindings accepts 0x8 (through the masks 0xa, 0xc and 0x8), so all views
            // refresh.
            mDirtyFlags = 8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this row or the included header still has unapplied changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setMEvent((com.ixvobex.studyedge.model.schedule.Event) variable);
        } else if (15 == variableId) {
            setMHandler((com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel) variable);
        } else {
            // Any other variable id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMEvent(@Nullable com.ixvobex.studyedge.model.schedule.Event MEvent) {
        this.mMEvent = MEvent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel MHandler) {
        this.mMHandler = MHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((com.ixvobex.studyedge.databinding.ReviewScheduleHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(com.ixvobex.studyedge.databinding.ReviewScheduleHeaderBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field 0 of the header sets bit 0x1. No update block tests that bit, but the
                    // nonzero flags keep hasPendingBindings true until the next pass, and that
                    // pass always ends by running the header's bindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvobex.studyedge.model.schedule.Event mEvent = mMEvent;
        com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel mHandler = mMHandler;
        java.lang.String mEventTitle = null;
        java.lang.String mEventLocation = null;
        java.lang.String mEventDateAndTime = null;

        // 0xa is the event bit (0x2) or invalidation (0x8). Example: after setMEvent alone the
        // flags are 0x2. Then 0x2 & 0xa is nonzero, so the texts and the header's event update,
        // while 0x2 & 0xc and 0x2 & 0x8 are both zero.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null event leaves all three strings null, and that null is what the text views
            // receive.
            if (mEvent != null) {

                mEventTitle = mEvent.getTitle();

                mEventLocation = mEvent.getLocation();
                mEventDateAndTime = mEvent.getDateAndTime();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.header.setMEvent(mEvent);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvAvailability, mEventDateAndTime);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvDescription, mEventTitle);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvLocation, mEventLocation);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The view model reaches the header on a handler change (0x4) or on full invalidation.
            this.header.setMHandler(mHandler);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on full invalidation because mCallback1 never changes.
            // The event and handler are read when the click fires.
            this.txtvLocation.setOnClickListener(mCallback1);
        }
        executeBindingsOn(header);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        com.ixvobex.studyedge.model.schedule.Event mEvent = mMEvent;
        com.ixvobex.studyedge.viewmodel.fragment.studyedge.ScheduleFragmentViewModel mHandler = mMHandler;

        // Without a handler the tap is ignored. A null event is still forwarded.
        boolean mHandler_null_xt0x = (mHandler) != (null);
        if (mHandler_null_xt0x) {

            mHandler.onEventLocationClick(callbackArg_0, this.getRoot().getContext(), mEvent);
        }
    }
}
