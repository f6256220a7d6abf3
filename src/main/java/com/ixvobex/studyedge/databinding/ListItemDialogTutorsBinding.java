/*
 * Declares the typed views and three bindable variables of the list_item_dialog_tutors layout,
 * plus static factories that inflate or bind it. A subclass constructor hands the views over in a
 * fixed order, and they stay final. The handler, view model and VideoTutor variables are stored
 * here but written through abstract setters, so the subclass decides which views refresh. Every
 * inflate and bind call resolves through ViewDataBinding with this layout's id, so the object
 * returned is the concrete binding for that layout.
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

public abstract class ListItemDialogTutorsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnPlayBio;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.LinearLayout llMainTutorItem;
    @NonNull
    public final android.widget.LinearLayout llTutorItem;
    @NonNull
    public final android.widget.RadioButton radioTutor;
    @NonNull
    public final android.widget.RelativeLayout rlMainTutorItem;
    @NonNull
    public final android.widget.ImageView tutorPhoto;
    @NonNull
    public final android.widget.TextView txtvBio;
    @NonNull
    public final android.widget.TextView txtvName;
    /**
     * Protected so the subclass setters can write these fields; the getters here only read them.
     */
    @Bindable
    protected com.ixvobex.studyedge.view.dialog.TutorsDialogFragment mMHandler;
    @Bindable
    protected com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel mMViewModel;
    @Bindable
    protected com.ixvobex.studyedge.model.videos.VideoTutor mMTutor;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already cast, in the order the subclass passes them.
     */
    protected ListItemDialogTutorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnPlayBio
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.LinearLayout llMainTutorItem
        , android.widget.LinearLayout llTutorItem
        , android.widget.RadioButton radioTutor
        , android.widget.RelativeLayout rlMainTutorItem
        , android.widget.ImageView tutorPhoto
        , android.widget.TextView txtvBio
        , android.widget.TextView txtvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayBio = btnPlayBio;
        this.guideline = guideline;
        this.llMainTutorItem = llMainTutorItem;
        this.llTutorItem = llTutorItem;
        this.radioTutor = radioTutor;
        this.rlMainTutorItem = rlMainTutorItem;
        this.tutorPhoto = tutorPhoto;
        this.txtvBio = txtvBio;
        this.txtvName = txtvName;
    }

    @Nullable
    public com.ixvobex.studyedge.view.dialog.TutorsDialogFragment getMHandler() {
        return mMHandler;
    }

    /**
     * Abstract so the implementing class can mark its dirty bits and schedule a rebind after
     * storing the value.
     */
    public abstract void setMHandler(@Nullable com.ixvobex.studyedge.view.dialog.TutorsDialogFragment MHandler);

    @Nullable
    public com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel getMViewModel() {
        return mMViewModel;
    }

    public abstract void setMViewModel(@Nullable com.ixvobex.studyedge.viewmodel.fragment.VideosChildFragmentViewModel MViewModel);

    @Nullable
    public com.ixvobex.studyedge.model.videos.VideoTutor getMTutor() {
        return mMTutor;
    }

    public abstract void setMTutor(@Nullable com.ixvobex.studyedge.model.videos.VideoTutor MTutor);

    @NonNull
    public static ListItemDialogTutorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemDialogTutorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // The layout id ties this factory to list_item_dialog_tutors; the binding returned is the
        // one created for that layout.
        return androidx.databinding.ViewDataBinding.<ListItemDialogTutorsBinding>inflateInternal(inflater, R.layout.list_item_dialog_tutors, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ListItemDialogTutorsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemDialogTutorsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ListItemDialogTutorsBinding>inflateInternal(inflater, R.layout.list_item_dialog_tutors, null
            , false, bindingComponent);
    }

    @NonNull
    public static ListItemDialogTutorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemDialogTutorsBinding bind(@NonNull View view, Object bindingComponent) {
        return (ListItemDialogTutorsBinding)bind(bindingComponent, view, R.layout.list_item_dialog_tutors);
    }
}
