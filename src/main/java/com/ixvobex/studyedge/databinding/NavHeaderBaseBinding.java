/*
 * Holds typed references to the nine views of the nav_header_base layout: a profile photo with its
 * change-photo frame and camera icon, a token counter and its container, the username, an id row
 * and the school name. It declares no bindable variables. A caller therefore inflates or binds it
 * and then sets text and images on the public fields directly. The static factories pass the
 * layout id to ViewDataBinding and cast the result to this type.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class NavHeaderBaseBinding extends ViewDataBinding {
    public final FrameLayout flChangePhoto;
    public final ImageView imgvCamera;
    public final LinearLayout llContentFbId;
    public final CircleImageView profilePhoto;
    public final TextView sideBarTokens;
    public final LinearLayout sideBarTokensContainer;
    public final TextView txtvFbId;
    public final TextView txtvSchoolName;
    public final TextView txtvUsername;

    /**
     * Stores each located view once. The nine parameters must arrive in this order, which the
     * concrete binding follows when it unpacks its bindings array.
     */
    protected NavHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flChangePhoto, ImageView imgvCamera, LinearLayout llContentFbId
        , CircleImageView profilePhoto, TextView sideBarTokens
        , LinearLayout sideBarTokensContainer, TextView txtvFbId, TextView txtvSchoolName
        , TextView txtvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flChangePhoto = flChangePhoto;
        this.imgvCamera = imgvCamera;
        this.llContentFbId = llContentFbId;
        this.profilePhoto = profilePhoto;
        this.sideBarTokens = sideBarTokens;
        this.sideBarTokensContainer = sideBarTokensContainer;
        this.txtvFbId = txtvFbId;
        this.txtvSchoolName = txtvSchoolName;
        this.txtvUsername = txtvUsername;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the header is added to
     * root right away.
     */
    public static NavHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderBaseBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object bindingComponent) {
        return ((NavHeaderBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_base
            , root, attachToRoot, bindingComponent));
    }

    /**
     * Inflates with no parent and leaves the header detached, with no container layout parameters.
     */
    public static NavHeaderBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ((NavHeaderBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_base
            , null, false, bindingComponent));
    }

    /**
     * Returns the binding for a view that was already inflated from nav_header_base.
     */
    public static NavHeaderBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderBaseBinding bind(View view, Object bindingComponent) {
        return (NavHeaderBaseBinding)bind(bindingComponent, view, R.layout.nav_header_base);
    }
}
