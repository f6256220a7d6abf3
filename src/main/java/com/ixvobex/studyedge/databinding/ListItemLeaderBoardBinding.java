/*
 * Holds typed references to the fifteen views of the leader board row layout. Static inflate and
 * bind methods create that layout's binding or attach one to an existing view. The class declares
 * no bindable variables, so callers fill the row through the public view fields. Each short
 * overload passes DataBindingUtil's default component to the deprecated overload that takes an
 * explicit component.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.studyedge.R;

public abstract class ListItemLeaderBoardBinding extends ViewDataBinding {

    /**
     * A circular image view from the hdodenhof CircleImageView library, filled in slot 3 of the
     * mapped view array.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgvPosterImage;
    @NonNull
    public final LinearLayout llAddressKarma;
    @NonNull
    public final LinearLayout llContentNamePoints;
    @NonNull
    public final LinearLayout llContentUserData;
    @NonNull
    public final LinearLayout llMainContent;
    @NonNull
    public final FrameLayout llPictureUser;
    @NonNull
    public final LinearLayout llUserData;
    @NonNull
    public final RelativeLayout rlMainContainer;
    @NonNull
    public final TextView txtvComma;
    @NonNull
    public final TextView txtvLabelKarmaPoints;
    @NonNull
    public final TextView txtvPosition;
    @NonNull
    public final TextView txtvUserCity;
    @NonNull
    public final TextView txtvUserName;
    @NonNull
    public final TextView txtvUserPoints;
    @NonNull
    public final TextView txtvUserState;

    /**
     * _localFieldCount is the number of observed fields the subclass watches. The view arguments
     * follow the order of the fields, not the slot order of the mapped array.
     */
    protected ListItemLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        de.hdodenhof.circleimageview.CircleImageView imgvPosterImage, LinearLayout llAddressKarma,
        LinearLayout llContentNamePoints, LinearLayout llContentUserData, LinearLayout llMainContent,
        FrameLayout llPictureUser, LinearLayout llUserData, RelativeLayout rlMainContainer,
        TextView txtvComma, TextView txtvLabelKarmaPoints, TextView txtvPosition,
        TextView txtvUserCity, TextView txtvUserName, TextView txtvUserPoints,
        TextView txtvUserState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgvPosterImage = imgvPosterImage;
        this.llAddressKarma = llAddressKarma;
        this.llContentNamePoints = llContentNamePoints;
        this.llContentUserData = llContentUserData;
        this.llMainContent = llMainContent;
        this.llPictureUser = llPictureUser;
        this.llUserData = llUserData;
        this.rlMainContainer = rlMainContainer;
        this.txtvComma = txtvComma;
        this.txtvLabelKarmaPoints = txtvLabelKarmaPoints;
        this.txtvPosition = txtvPosition;
        this.txtvUserCity = txtvUserCity;
        this.txtvUserName = txtvUserName;
        this.txtvUserPoints = txtvUserPoints;
        this.txtvUserState = txtvUserState;
    }

    /**
     * Follows LayoutInflater semantics: root supplies layout parameters, and when attachToRoot is
     * true the row is also added to root.
     */
    @NonNull
    public static ListItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component, which may be null, is passed on to the data binding library with the layout
     * id, which selects the implementation class.
     */
    @NonNull
    @Deprecated
    public static ListItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemLeaderBoardBinding>inflateInternal(inflater, R.layout.list_item_leader_board, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the layout's root is created without parameters
     * from a parent.
     */
    @NonNull
    public static ListItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ListItemLeaderBoardBinding>inflateInternal(inflater, R.layout.list_item_leader_board, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from list_item_leader_board, using the default
     * component.
     */
    @NonNull
    public static ListItemLeaderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a general binding for the layout id; the cast narrows it to
        // this type.
        return (ListItemLeaderBoardBinding)bind(component, view, R.layout.list_item_leader_board);
    }
}
