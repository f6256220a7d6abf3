/*
 * Declares the typed view fields and the handler variable for the reply box, and leaves
 * setMHandler to one concrete subclass per layout variant. A subclass finds the views, passes them
 * up through the constructor and keeps the handler in mMHandler, which its clicks and its text
 * watcher read at the moment they fire.
 */
package com.ixvobex.studyedge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixvobex.studyedge.viewmodel.fragment.PostDetailFragmentViewModel;

/**
 * Binding for R.layout.add_comment_layout, the reply box included in fragment_post_detail as
 * icCommentBox. The handler receives the box's clicks and holds the reply text.
 */
public abstract class AddCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton btnOpenSpecialChars;

  @NonNull
  public final MaterialButton btnPost;

  @NonNull
  public final EditText etCommentText;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Read when a click or edit happens rather than captured at bind time, so replacing or clearing
   * it takes effect at once.
   */
  @Bindable
  protected PostDetailFragmentViewModel mMHandler;

  protected AddCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnOpenSpecialChars, MaterialButton btnPost, EditText etCommentText,
      LinearLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenSpecialChars = btnOpenSpecialChars;
    this.btnPost = btnPost;
    this.etCommentText = etCommentText;
    this.mainContainer = mainContainer;
  }

  public abstract void setMHandler(@Nullable PostDetailFragmentViewModel mHandler);
}
