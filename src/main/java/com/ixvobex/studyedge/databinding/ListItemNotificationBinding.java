/*
 * Declares the notification settings row: one switch plus two bindable variables, the account
 * activity that handles changes and the option shown in the row. Subclasses implement the abstract
 * setters so that setting a variable schedules a rebind, while the getters return the stored field
 * as it was last set. Static inflate and bind methods create the binding for
 * list_item_notification, with the short overloads passing the default component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.model.studyedge.model.NotificationOptions;
import com.ixvobex.studyedge.view.activity.studyedge.MyAccountActivity;

public abstract class ListItemNotificationBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass setters can store the value before they mark it dirty; may be
     * null.
     */
    @Bindable
    protected MyAccountActivity mMHandler;
    @Bindable
    protected NotificationOptions mMNotificationOptions;
    @NonNull
    public final Switch swNotification;

    protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Switch swNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swNotification = swNotification;
    }

    /**
     * Implementations store the handler; it is read when the switch changes, not while binding.
     */
    public abstract void setMHandler(@Nullable MyAccountActivity MHandler);
    @Nullable
    public MyAccountActivity getMHandler() {
        return mMHandler;
    }
    /**
     * Implementations store the option and trigger a rebind of the label, checked state and
     * padding.
     */
    public abstract void setMNotificationOptions(@Nullable NotificationOptions MNotificationOptions);
    @Nullable
    public NotificationOptions getMNotificationOptions() {
        return mMNotificationOptions;
    }

    /**
     * Root supplies layout parameters; attachToRoot decides whether the row is added to it.
     */
    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
    }
    /**
     * Wraps an existing list_item_notification view using the default component.
     */
    @NonNull
    public static ListItemNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
    }
}
