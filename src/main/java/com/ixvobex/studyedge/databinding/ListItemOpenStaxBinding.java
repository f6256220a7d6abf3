/*
 * Declares the binding for a list row with two text views and three bindable variables: an item
 * view object, a host string and a view model handler. Subclass setters store each variable and
 * schedule a rebind, and the getters return what was last set, possibly null. Static inflate and
 * bind methods create the binding for list_item_open_stax, with the short overloads passing
 * DataBindingUtil's default component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.screen.openstax.vm.OpenStaxContract;
import com.ixvobex.studyedge.viewobject.ItemVo;

public abstract class ListItemOpenStaxBinding extends ViewDataBinding {

    /**
     * Protected so that subclass setters can assign it before requesting a rebind.
     */
    @Bindable
    protected ItemVo mData;
    @Bindable
    protected String mHost;
    @Bindable
    protected OpenStaxContract.ViewModel mHandler;
    @NonNull
    public final TextView mainTitle;
    @NonNull
    public final TextView title;

    /**
     * The two text views are handed in by the subclass after it has located them in the inflated
     * layout.
     */
    protected ListItemOpenStaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView mainTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainTitle = mainTitle;
        this.title = title;
    }

    /**
     * Implementations store the item and schedule the views to be updated from it.
     */
    public abstract void setData(@Nullable ItemVo data);
    @Nullable
    public ItemVo getData() {
        return mData;
    }

    public abstract void setHost(@Nullable String host);
    @Nullable
    public String getHost() {
        return mHost;
    }

    /**
     * The handler type is the view model interface nested in OpenStaxContract.
     */
    public abstract void setHandler(@Nullable OpenStaxContract.ViewModel handler);
    @Nullable
    public OpenStaxContract.ViewModel getHandler() {
        return mHandler;
    }

    /**
     * Root supplies layout parameters; attachToRoot decides whether the row is added to it.
     */
    @NonNull
    public static ListItemOpenStaxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemOpenStaxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemOpenStaxBinding>inflateInternal(inflater, R.layout.list_item_open_stax, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, using the default component.
     */
    @NonNull
    public static ListItemOpenStaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemOpenStaxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemOpenStaxBinding>inflateInternal(inflater, R.layout.list_item_open_stax, null, false, component);
    }
    /**
     * Wraps an existing list_item_open_stax view using the default component.
     */
    @NonNull
    public static ListItemOpenStaxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemOpenStaxBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemOpenStaxBinding)bind(component, view, R.layout.list_item_open_stax);
    }
}
