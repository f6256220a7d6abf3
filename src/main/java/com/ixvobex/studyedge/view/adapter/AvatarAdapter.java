/*
 * Displays a list of avatars in a RecyclerView, one data-bound row per entry of the list given to
 * the constructor. Each row gets the avatar and the view model as binding variables. It loads the
 * avatar image with Glide from a base address plus the decoded image path, and shows a marker on
 * the selected avatar. The adapter keeps the list by reference and never changes it itself.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.databinding.ListItemDialogAvatarBinding;
import com.ixvobex.studyedge.model.avatar.Avatar;
import com.ixvobex.studyedge.util.GlideApp;
import com.ixvobex.studyedge.viewmodel.fragment.AvatarFragmentViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item count and binding read this list directly, so changes made elsewhere show only after a
     * notify call.
     */
    private final List<Avatar> mAvatars;
    private final AvatarFragmentViewModel mViewModel;
    private final Context mContext;

    public AvatarAdapter(List<Avatar> avatars, AvatarFragmentViewModel mViewModel, Context mContext) {
        mAvatars = avatars;
        this.mViewModel = mViewModel;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemDialogAvatarBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_dialog_avatar, parent, false);
        return new AvatarsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AvatarsViewHolder)holder).bind(mAvatars.get(position));
    }

    @Override
    public int getItemCount() {
        return mAvatars.size();
    }

    class AvatarsViewHolder extends RecyclerView.ViewHolder {

        private final ListItemDialogAvatarBinding mBinding;

        AvatarsViewHolder(ListItemDialogAvatarBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(final Avatar avatar) {
            mBinding.setMAvatar(avatar);
            mBinding.setMHandler(mViewModel);
            try {
                // Decodes percent-escapes in the stored path, so img%2Fa.png becomes img/a.png
                // before it is appended to the base address. A null path makes decode throw
                // NullPointerException, which is handled below.
                String imageUrl = URLDecoder.decode(avatar.getImageUrl(), "UTF-8");
                // The base comes from the studyedge.baseUrl system property, with a fixed default
                // host as the fallback. The image view shows white while loading and the
                // placeholder drawable on error.
                GlideApp.with(mContext).load(System.getProperty("studyedge.baseUrl", "https://web.learning-portal.example/") + imageUrl)
                        .placeholder(new ColorDrawable(Color.WHITE)).error(R.drawable.placeholder)
                        .into(mBinding.imgvAvatarImage);
            } catch (NullPointerException | UnsupportedEncodingException e) {
                // Clearing cancels any earlier load on this recycled view, so it does not keep
                // showing another avatar.
                GlideApp.with(mContext).clear(mBinding.imgvAvatarImage);
                e.printStackTrace();
            }

            mBinding.vSelected.setVisibility(avatar.isSelected() ? View.VISIBLE : View.GONE);
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // draws with stale data.
            mBinding.executePendingBindings();
        }
    }
}
