/*
 * Drives the OpenStax detail row. It stores the row's ItemVo and handler, and on each rebind uses
 * the item's url, title and level to choose which of two containers shows, their backgrounds, a
 * start padding and the title text. A dirty-flag bit mask links the setters to executeBindings:
 * setData marks 0x1, setHandler 0x2 and invalidateAll 0x4, and only 0x1 or 0x4 leads to view
 * updates. A click on the mboundView3 container goes through the OnClickListener callback with id
 * 1 to _internalCallbackOnClick, which reads the current handler and item at click time.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.util.StringUtility;

public class ListItemDetailOpenStaxBindingImpl extends ListItemDetailOpenStaxBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so no view is looked up by id; the setTag(null) calls in the constructor
     * clear the tags each bound view carried for mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback105;

    public ListItemDetailOpenStaxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 3 become the private containers and the title view, and index 4
        // becomes txtvText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemDetailOpenStaxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.txtvText.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback105 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh flag, so the first executeBindings applies every derived value and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes both the 0x5 and the 0x4
                // checks in executeBindings.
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
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.ixvobex.studyedge.viewobject.ItemVo) variable);
        }
        else if (2 == variableId) {
            setHandler((com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvobex.studyedge.viewobject.ItemVo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 passes the 0x5 check, so the next pass recomputes every data-derived value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with id 1, the same id setVariable maps to the data
        // variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract.ViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 test, so no view is redrawn; the new
            // handler is simply read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Reads and clears the flags under the lock, so a setter that runs during this pass
            // marks a fresh flag and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUrl = null;
        com.ixvobex.studyedge.viewobject.ItemVo Data = mData;
        java.lang.String dataTitle = null;
        int dataUrlBooleanIsNullOrEmptyInt0 = 0;
        int dataLevel = 0;
        com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract.ViewModel Handler = mHandler;
        boolean Data_level_1 = false;
        int dataUrlBooleanIsNullOrEmptyMboundView3ColorAndroidColorWhiteInt0MboundView3ColorWhiteSmoke = 0;
        float dataUrlBooleanIsNullOrEmptyMboundView3PaddingStartAndroidSizeLarge2AndroidSizeMedium = 0.0F;
        int dataUrlBooleanIsNullOrEmptyViewGONEViewVISIBLE = 0;
        int dataUrlBooleanIsNullOrEmptyViewGONEViewVISIBLE1 = 0;
        boolean dataUrlBooleanIsNullOrEmpty = false;

        // Runs when data changed or on a full refresh. With a null item, url and title stay null
        // and level stays 0, so level > 1 is false and the padding uses size_medium.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Data != null) {
                    // read data.url
                    dataUrl = Data.getUrl();
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.level
                    dataLevel = Data.getLevel();
                }


                // read StringUtility.isNullOrEmpty(data.url)
                dataUrlBooleanIsNullOrEmpty = StringUtility.isNullOrEmpty(dataUrl);
                // read data.level > 1
                Data_level_1 = (dataLevel) > (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataUrlBooleanIsNullOrEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(Data_level_1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read StringUtility.isNullOrEmpty(data.url) ? View.GONE : View.VISIBLE
                dataUrlBooleanIsNullOrEmptyViewGONEViewVISIBLE = ((dataUrlBooleanIsNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
                // read StringUtility.isNullOrEmpty(data.url) ? View.VISIBLE : View.GONE
                dataUrlBooleanIsNullOrEmptyViewGONEViewVISIBLE1 = ((dataUrlBooleanIsNullOrEmpty) ? (View.VISIBLE) : (View.GONE));
                // read data.level > 1 ? @dimen/size_large_2 : @dimen/size_medium
                dataUrlBooleanIsNullOrEmptyMboundView3PaddingStartAndroidSizeLarge2AndroidSizeMedium = ((Data_level_1) ? (mboundView3.getResources().getDimension(R.dimen.size_large_2)) : (mboundView3.getResources().getDimension(R.dimen.size_medium)));
            if((dirtyFlags & 0x5L) != 0) {
                if(!dataUrlBooleanIsNullOrEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!dataUrlBooleanIsNullOrEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read StringUtility.isNullOrEmpty(data.url) ? @color/white_smoke : @android:color/white
                dataUrlBooleanIsNullOrEmptyMboundView3ColorAndroidColorWhiteInt0MboundView3ColorWhiteSmoke = ((dataUrlBooleanIsNullOrEmpty) ? (getColorFromResource(mboundView3, R.color.white_smoke)) : (getColorFromResource(mboundView3, android.R.color.white)));
                // read StringUtility.isNullOrEmpty(data.url) ? @color/white_smoke : @android:color/white
                dataUrlBooleanIsNullOrEmptyInt0 = ((dataUrlBooleanIsNullOrEmpty) ? (getColorFromResource(mboundView1, R.color.white_smoke)) : (getColorFromResource(mboundView1, android.R.color.white)));
        }
        // Applies the values computed above. When StringUtility.isNullOrEmpty reports the url
        // empty, mboundView1 is visible on white_smoke and mboundView3 is gone; otherwise
        // mboundView3 shows on android white and mboundView1 is gone. Both title views get the
        // same title.
        if ((dirtyFlags & 0x5L) != 0) {

            // Converters turns the color int into a drawable because setBackground takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(dataUrlBooleanIsNullOrEmptyInt0));
            this.mboundView1.setVisibility(dataUrlBooleanIsNullOrEmptyViewGONEViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            // A level above 1 indents the container by size_large_2; any other level, including
            // the 0 from a null item, uses size_medium.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView3, dataUrlBooleanIsNullOrEmptyMboundView3PaddingStartAndroidSizeLarge2AndroidSizeMedium);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(dataUrlBooleanIsNullOrEmptyMboundView3ColorAndroidColorWhiteInt0MboundView3ColorWhiteSmoke));
            this.mboundView3.setVisibility(dataUrlBooleanIsNullOrEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtvText, dataTitle);
        }
        // Attaching the listener depends only on the full-refresh bit, so it happens after
        // construction or invalidateAll, not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback105);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.ixvobex.studyedge.screen.openstax.vm.OpenStaxDetailContract.ViewModel Handler = mHandler;
        // data
        com.ixvobex.studyedge.viewobject.ItemVo Data = mData;



        // With a null handler the click does nothing; the item may still be null when it is
        // passed.
        handlerJavaLangObjectNull = (Handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Passes the item held at click time, not the one present when the listener was
            // attached.
            Handler.onTitleClicked(Data);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
