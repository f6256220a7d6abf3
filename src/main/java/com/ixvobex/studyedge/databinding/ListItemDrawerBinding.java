/*
 * Declares the binding for the list_item_drawer layout. It exposes no view fields and carries only
 * two bindable variables: a DrawerActivityViewModel handler and a VideosSubject. The setters are
 * abstract so the implementing class can mark its own dirty state. The static inflate and bind
 * methods resolve the layout by its id and return the matching binding.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.ixvobex.studyedge.R;

public abstract class ListItemDrawerBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel mMHandler;
    @Bindable
    protected com.ixvobex.studyedge.model.videos.VideosSubject mMSubjects;

    /**
     * Passes no views to the base class, since this layout exposes none as fields.
     */
    protected ListItemDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel getMHandler() {
        return mMHandler;
    }

    /**
     * The implementing class stores the value and schedules any rebind.
     */
    public abstract void setMHandler(@Nullable com.ixvobex.studyedge.viewmodel.activity.DrawerActivityViewModel MHandler);

    @Nullable
    public com.ixvobex.studyedge.model.videos.VideosSubject getMSubjects() {
        return mMSubjects;
    }

    public abstract void setMSubjects(@Nullable com.ixvobex.studyedge.model.videos.VideosSubject MSubjects);

    @NonNull
    public static ListItemDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ListItemDrawerBinding>inflateInternal(inflater, R.layout.list_item_drawer, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ListItemDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemDrawerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ListItemDrawerBinding>inflateInternal(inflater, R.layout.list_item_drawer, null
            , false, bindingComponent);
    }

    @NonNull
    public static ListItemDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemDrawerBinding bind(@NonNull View view, Object bindingComponent) {
        return (ListItemDrawerBinding)bind(bindingComponent, view, R.layout.list_item_drawer);
    }
}
