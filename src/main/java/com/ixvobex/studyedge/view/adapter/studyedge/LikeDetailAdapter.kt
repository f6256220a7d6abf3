/*
 * Lists Like entries, with each row showing a round profile picture loaded by Glide and the
 * person's full name. Views are looked up again on every bind before use. The placeholder and
 * error drawable cover both the loading state and a failed image load.
 */
package com.ixvobex.studyedge.view.adapter.studyedge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvobex.studyedge.R
import com.ixvobex.studyedge.model.wall.Like
import de.hdodenhof.circleimageview.CircleImageView

class LikeDetailAdapter(private val dataSet: ArrayList<Like>) :
    RecyclerView.Adapter<LikeDetailAdapter.LikeDetailViewHolder>() {
    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeDetailViewHolder =
        LikeDetailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_like_detail, parent, false)
        )

    override fun onBindViewHolder(holder: LikeDetailViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    inner class LikeDetailViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned by initViews, which bind calls first; reading either field before that throws.
         */
        private lateinit var name: TextView
        private lateinit var profilePicture: CircleImageView
        fun bind(toBind: Like) {

            initViews()
            Glide.with(view).load(toBind.profilePicture).apply(
                RequestOptions()
                    .placeholder(R.drawable.icn_user)
                    .error(R.drawable.icn_user)
            ).into(profilePicture)
            // Setting the text first replaces the recycled row's old name; the name is then built
            // as first name, a space and the last name.
            name.text = toBind.userFirstName
            name.append(" ")
            name.append(toBind.userLastName)
        }

        private fun initViews() {
            profilePicture = view.findViewById(R.id.likeProfilePic)
            name = view.findViewById(R.id.likeName)
        }
    }
}
