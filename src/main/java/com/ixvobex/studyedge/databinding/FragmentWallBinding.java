/*
 * Abstract binding for the wall screen: it exposes the seven views that have ids, plus two
 * bindable variables, a fragment that handles the question prompt click and a view model. The
 * subclass fills the views in its constructor and implements the setters; inflate creates the
 * layout and returns the binding typed to this class.
 */
package com.ixvobex.studyedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.view.fragment.WallFragment;
import com.ixvobex.studyedge.viewmodel.fragment.WallFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_wall. The mFragment variable receives the "what's your question"
 * click; the root doubles as the container post details replace into.
 */
public abstract class FragmentWallBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout fragmentMainLayout;

  @NonNull
  public final CircleImageView imgvProfilePhoto;

  @NonNull
  public final RecyclerView listWall;

  @NonNull
  public final SwipeRefreshLayout srlMain;

  @NonNull
  public final SearchView svSearchWall;

  @NonNull
  public final TextView txtvNoConnection;

  /**
   * Read by the concrete binding's click callback at the moment of each click, not at bind time,
   * so a later change is seen without rebinding.
   */
  @Bindable
  protected WallFragment mMFragment;

  /**
   * Only stored and announced through a property change; the concrete binding's rebind does not
   * touch it.
   */
  @Bindable
  protected WallFragmentViewModel mMHandler;

  protected FragmentWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, FrameLayout fragmentMainLayout, CircleImageView imgvProfilePhoto,
      RecyclerView listWall, SwipeRefreshLayout srlMain, SearchView svSearchWall,
      TextView txtvNoConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fragmentMainLayout = fragmentMainLayout;
    this.imgvProfilePhoto = imgvProfilePhoto;
    this.listWall = listWall;
    this.srlMain = srlMain;
    this.svSearchWall = svSearchWall;
    this.txtvNoConnection = txtvNoConnection;
  }

  /**
   * Setting it also marks its dirty bit and asks for a rebind; with a null value, later prompt
   * clicks do nothing.
   */
  public abstract void setMFragment(@Nullable WallFragment mFragment);

  public abstract void setMHandler(@Nullable WallFragmentViewModel mHandler);

  /**
   * Uses the default binding component. When root is null, nothing is attached, whatever
   * attachToRoot says.
   */
  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The framework picks the concrete class registered for the layout id; the type argument casts
    // the result to this class.
    return ViewDataBinding.<FragmentWallBinding>inflateInternal(inflater, R.layout.fragment_wall, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
