/*
 * Binds one list entry, an ItemVo plus a host string, to a row that shows either a plain main
 * title or a clickable card. The card's colour, height, icons and visibility follow the item's
 * generic and preface flags, its image and how many sub-items it has. Setters store a variable,
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. A tap on the card reaches
 * _internalCallbackOnClick, which hands the current item to the handler's onBookTitleClick.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.screen.openstax.adapter.OXadapter;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.viewobject.ItemVo;

import java.util.ArrayList;

/**
 * Implements the callback Listener so the card's click listener, built with this binding and id 1,
 * can route taps back into _internalCallbackOnClick.
 */
public class ListItemOpenStaxBindingImpl extends ListItemOpenStaxBinding implements com.ixvobex.studyedge.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null: the layout has no included layouts, and no view is looked up
     * by id alone, so every bound view is found by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The card is the clickable part of the row; its visibility, height and background colour are
     * all derived from the item.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    /**
     * mboundView3 shows only for generic items and mboundView4 only for non-generic ones, so
     * exactly one of the two is visible.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * mboundView5 is hidden when StringUtility.isNullOrEmpty reports the item's image as empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * mboundView7 shows only when the item has at least one sub-item.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback116;

    /**
     * mapBindings walks the inflated tree and collects the 8 tagged views, indices 0 to 7, into
     * the array that the private constructor unpacks.
     */
    public ListItemOpenStaxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed local fields, so onFieldChange never has anything to react to; the
     * TextViews at indices 1 and 6 go to the superclass's fields.
     */
    private ListItemOpenStaxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each view's tag once it has been mapped drops the layout's binding tags so they
        // are not left on the views.
        this.mainTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback116 = new com.ixvobex.studyedge.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh, so the first executeBindings pass fills every view and also
        // attaches the card's click listener, which only the full-refresh bit triggers.
        invalidateAll();
    }

    /**
     * Flag bits: 0x1 host, 0x2 data, 0x4 handler, 0x8 everything. This replaces any pending bits
     * with 0x8 alone, which is enough because every check in executeBindings includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; the initial value of -1 has all bits set, so a
     * new binding counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id. An unknown id returns false so the caller knows this
     * layout has no such variable, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHost((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setData((com.ixvobex.studyedge.viewobject.ItemVo) variable);
        }
        else if (2 == variableId) {
            setHandler((com.ixvobex.studyedge.screen.openstax.vm.OpenStaxContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The host affects only the image resources on mboundView4, through bit 0x1 in the 0xb check.
     */
    public void setHost(@Nullable java.lang.String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives almost every view, because titles, flags, image and sub-items all come from
     * the item.
     */
    public void setData(@Nullable com.ixvobex.studyedge.viewobject.ItemVo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * No check in executeBindings tests bit 0x4, so setting the handler changes no view; the
     * handler is read only when a click arrives.
     */
    public void setHandler(@Nullable com.ixvobex.studyedge.screen.openstax.vm.OpenStaxContract.ViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works on a local copy of the flags. Bits 0x10 and higher are set only on that copy to record
     * which way each condition went, and of those only 0x80000 and 0x800 are read back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits inside one lock means a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImage = null;
        boolean dataGeneric = false;
        java.lang.String host = mHost;
        boolean dataPreface = false;
        java.lang.String dataTitle = null;
        com.ixvobex.studyedge.viewobject.ItemVo data = mData;
        ArrayList<ItemVo> dataItems = null;
        int dataItemsSize = 0;
        boolean dataImageNullOrEmpty = false;
        boolean dataItemsSizeInt0 = false;
        boolean dataItemsSizeGreaterThan0 = false;
        boolean notDataPreface = false;
        boolean notDataGeneric = false;
        int dataGenericViewGONEViewVISIBLE = 0;
        int dataGenericViewVISIBLEViewGONE = 0;
        int mboundView2DataGenericNeroVeryLightGrey = 0;
        int dataImageNullOrEmptyViewGONEViewVISIBLE = 0;
        int dataItemsSizeGreaterThan0ViewVISIBLEViewGONE = 0;
        boolean dataItemsSizeGreaterThan0DataPreface = false;
        boolean dataPrefaceDataGeneric = false;
        float mboundView2DataPrefaceDataGenericCustomHeightCardDefaultHeightCard = 0.0f;
        boolean dataItemsSizeInt0NotDataPreface = false;
        boolean cardVisible = false;
        int cardVisibleViewVISIBLEViewGONE = 0;
        boolean mainTitleVisible = false;
        int mainTitleVisibleViewVISIBLEViewGONE = 0;

        // 0xb covers host, data and full refresh; the inner 0xa check leaves out host, so a
        // host-only change skips all of the item-derived work.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                // A null item keeps the defaults: null title, both flags false and 0 sub-items.
                // The row then shows only the main title, with its text cleared.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.generic
                    dataGeneric = data.getGeneric();
                    // read data.image
                    dataImage = data.getImage();
                    // read data.preface
                    dataPreface = data.getPreface();
                    // read data.items
                    dataItems = data.getItems();
                }
                // Records the generic branch taken; these bits are not read again and do not
                // change the output.
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataGeneric) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if(dataPreface) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read data.generic? View.GONE : View.VISIBLE
                dataGenericViewGONEViewVISIBLE = ((dataGeneric) ? (View.GONE) : (View.VISIBLE));
                // read data.generic? View.VISIBLE : View.GONE
                dataGenericViewVISIBLEViewGONE = ((dataGeneric) ? (View.VISIBLE) : (View.GONE));
                // read data.generic? @color/nero : @color/very_light_grey
                mboundView2DataGenericNeroVeryLightGrey = getColorFromResource(mboundView2, ((dataGeneric) ? (R.color.nero) : (R.color.very_light_grey)));
                // read StringUtility.isNullOrEmpty(data.image)
                dataImageNullOrEmpty = StringUtility.isNullOrEmpty(dataImage);
                // Keeps the image-empty branch bit; the visibility value computed just above is
                // what actually drives mboundView5.
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataImageNullOrEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // A null sub-item list is treated like an empty one, leaving the size at 0.
                if (dataItems != null) {
                    // read data.items.size()
                    dataItemsSize = dataItems.size();
                }

                // read StringUtility.isNullOrEmpty(data.image)? View.GONE : View.VISIBLE
                dataImageNullOrEmptyViewGONEViewVISIBLE = ((dataImageNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
                // read data.items.size() == 0
                dataItemsSizeInt0 = (dataItemsSize) == (0);
                // read data.items.size() > 0
                dataItemsSizeGreaterThan0 = (dataItemsSize) > (0);
                // Bit 0x80000 marks an empty sub-item list and later gates whether !preface needs
                // to be computed.
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataItemsSizeInt0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataItemsSizeGreaterThan0) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read data.items.size() > 0? View.VISIBLE : View.GONE
                dataItemsSizeGreaterThan0ViewVISIBLEViewGONE = ((dataItemsSizeGreaterThan0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Preface or generic picks the custom card height, anything else the default one; for
        // example preface=false and generic=true gives custom_height_card.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (data.items.size() > 0) || (data.preface)
                dataItemsSizeGreaterThan0DataPreface = ((dataItemsSizeGreaterThan0) ? (true) : (dataPreface));
                // read (data.preface) || (data.generic)
                dataPrefaceDataGeneric = ((dataPreface) ? (true) : (dataGeneric));
            if((dirtyFlags & 0xaL) != 0) {
                if(dataItemsSizeGreaterThan0DataPreface) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataPrefaceDataGeneric) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read ((data.preface) || (data.generic))? @dimen/custom_height_card : @dimen/default_height_card
                mboundView2DataPrefaceDataGenericCustomHeightCardDefaultHeightCard = mboundView2.getResources().getDimension(((dataPrefaceDataGeneric) ? (R.dimen.custom_height_card) : (R.dimen.default_height_card)));
        }
        // The negation is only needed when the list is empty. Otherwise it stays false, which does
        // no harm because the AND that uses it is already false.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read !data.preface
                notDataPreface = !dataPreface;
        }
        // True only for an item with no sub-items and no preface; bit 0x800 then allows the
        // generic check that follows.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (data.items.size() == 0) && (!data.preface)
                dataItemsSizeInt0NotDataPreface = ((dataItemsSizeInt0) ? (notDataPreface) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(dataItemsSizeInt0NotDataPreface) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The card shows if the item has sub-items, a preface or the generic flag. For example,
        // items=0, preface=true and generic=false still shows the card.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ((data.items.size() > 0) || (data.preface)) || (data.generic)
                cardVisible = ((dataItemsSizeGreaterThan0DataPreface) ? (true) : (dataGeneric));
            if((dirtyFlags & 0xaL) != 0) {
                if(cardVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                cardVisibleViewVISIBLEViewGONE = ((cardVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // The generic negation is computed only when the previous conjunction held, for the same
        // reason as the preface negation.
        if ((dirtyFlags & 0x800L) != 0) {

                // read !data.generic
                notDataGeneric = !dataGeneric;
        }
        // This is the exact negation of cardVisible, because a list size cannot be negative, so
        // the main title and the card are never shown together.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ((data.items.size() == 0) && (!data.preface)) && (!data.generic)
                mainTitleVisible = ((dataItemsSizeInt0NotDataPreface) ? (notDataGeneric) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(mainTitleVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                mainTitleVisibleViewVISIBLEViewGONE = ((mainTitleVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Both title views receive the same item title; whichever of them sits inside the
            // hidden part of the row is not seen.
            TextViewBindingAdapter.setText(this.mainTitle, dataTitle);
            this.mainTitle.setVisibility(mainTitleVisibleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(cardVisibleViewVISIBLEViewGONE);
            // getDimension returned a pixel value, which OXadapter.setLayoutHeight applies to the
            // card.
            OXadapter.setLayoutHeight(this.mboundView2, mboundView2DataPrefaceDataGenericCustomHeightCardDefaultHeightCard);
            this.mboundView2.setCardBackgroundColor(mboundView2DataGenericNeroVeryLightGrey);
            this.mboundView3.setVisibility(dataGenericViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(dataGenericViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(dataImageNullOrEmptyViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(dataItemsSizeGreaterThan0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        // The listener object is final and set only on the full-refresh bit, so it is attached on
        // the first pass and is not replaced by data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback116);
        }
        // Runs on host or item changes and passes the item even when it is null, leaving OXadapter
        // to handle that case.
        if ((dirtyFlags & 0xbL) != 0) {
            OXadapter.setImageViewResources(this.mboundView4, data, host, getRoot().getContext());
        }
    }

    /**
     * There is only one callback, id 1, so sourceId is ignored. Fields are copied into locals so a
     * setter running at the same time cannot swap them between the null check and the call. With
     * no handler the tap is dropped, and a null item is forwarded as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvobex.studyedge.screen.openstax.vm.OpenStaxContract.ViewModel handler = mHandler;
        com.ixvobex.studyedge.viewobject.ItemVo data = mData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        if (handler != null) {
            // handler != null
            handlerJavaLangObjectNull = true;
            if (handlerJavaLangObjectNull) {

                handler.onBookTitleClick(data);
            }
        }
    }
}
