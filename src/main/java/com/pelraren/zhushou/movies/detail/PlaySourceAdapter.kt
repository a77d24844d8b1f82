/*
 * Binds each play source of a movie to a row showing its icon, name, an optional VIP badge and a
 * play, install or progress control chosen by installState. Rows are matched by equality and
 * compared by install state and progress, so a change in either makes the row redraw.
 * unBindItemView does nothing, and each bind sets the icon, title and badge from the item again.
 */
package com.pelraren.zhushou.movies.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.PlaySourceItemBinding

class PlaySourceAdapter : BaseRawListAdapter<MovieDetailData.GmVideoExtNew,PlaySourceItemBinding>(
    ItemDiffCallback()
) {

    class ItemDiffCallback : SameModelDiffCallback<MovieDetailData.GmVideoExtNew>() {
        override fun areItemsTheSame(
            oldItem: MovieDetailData.GmVideoExtNew,
            newItem: MovieDetailData.GmVideoExtNew
        ): Boolean {
            // Identity is plain equality, so what counts as the same source depends on
            // GmVideoExtNew's equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MovieDetailData.GmVideoExtNew,
            newItem: MovieDetailData.GmVideoExtNew
        ): Boolean {
            // Only install progress and state are compared. A change to any other field of an
            // equal item does not trigger a rebind.
            return oldItem.installProgress==newItem.installProgress && oldItem.installState==newItem.installState
        }
    }


    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PlaySourceItemBinding {
        return PlaySourceItemBinding.inflate(inflater, parent, false)
    }

    override fun unBindItemView(viewBing: PlaySourceItemBinding) {

    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemView(
        viewBing: PlaySourceItemBinding,
        item: MovieDetailData.GmVideoExtNew,
        position: Int
    ) {
        // A missing icon falls back to 0 before it is handed to Coil's load.
        viewBing.sourceIcon.load(item.sourceIcon?:0)
        viewBing.sourceTitle.text = item.sourceName
        viewBing.vipIcon.setImageResource(if (item.isVip) R.drawable.vip_icon else R.drawable.vip_icon_grey)
        // The VIP badge shows only when hasInfo is set, and then isVip picks the colored or the
        // grey drawable.
        if (item.hasInfo){
            viewBing.vipIcon.visibility = View.VISIBLE
            viewBing.vipIcon.setImageResource(if (item.isVip) R.drawable.vip_icon else R.drawable.vip_icon_grey)
        }else{
            viewBing.vipIcon.visibility = View.GONE
        }

            // installState selects the row's action. 0 shows Play on the install background with a
            // grey title, and 1 shows Play on the installed background with a black title. -1
            // shows Install with grey button text. 2 clears the button background and shows a
            // percentage beside the progress bar.
            when(item.installState){
                0->{
                    viewBing.sourcePlay.setBackgroundResource(R.drawable.bg_play_install_text)
                    viewBing.sourcePlay.text = "播放"
                    viewBing.sourcePlay.visibility = View.VISIBLE
                    viewBing.sourceTitle.setTextColor(viewBing.root.resources.getColor(R.color.common_gray))
                    viewBing.sourcePlay.setTextColor(viewBing.root.resources.getColor(R.color.white))
                    viewBing.installProgress.visibility = View.GONE
                }
                1->{
                    viewBing.sourcePlay.setBackgroundResource(R.drawable.bg_play_installed_text)
                    viewBing.sourcePlay.text = "播放"
                    viewBing.sourcePlay.visibility = View.VISIBLE
                    viewBing.installProgress.visibility = View.GONE
                    viewBing.sourceTitle.setTextColor(viewBing.root.resources.getColor(R.color.black))
                    viewBing.sourcePlay.setTextColor(viewBing.root.resources.getColor(R.color.white))
                }
                -1->{
                    viewBing.sourcePlay.setBackgroundResource(R.drawable.bg_play_install_text)
                    viewBing.sourcePlay.text = "安装"
                    viewBing.sourcePlay.visibility = View.VISIBLE
                    viewBing.installProgress.visibility = View.GONE
                    viewBing.sourceTitle.setTextColor(viewBing.root.resources.getColor(R.color.common_gray))
                    viewBing.sourcePlay.setTextColor(viewBing.root.resources.getColor(com.pelraren.zhushou.res.R.color.gray_10))
                }
                2->{
                    viewBing.sourcePlay.setBackgroundColor(Color.TRANSPARENT)
                    // Example: installProgress 40 shows "40%" and sets the bar to 40. A null
                    // progress sets the bar to 0.
                    viewBing.sourcePlay.text = "${item.installProgress}%"
                    viewBing.sourcePlay.visibility = View.VISIBLE
                    viewBing.sourceTitle.setTextColor(viewBing.root.resources.getColor(R.color.common_gray))
                    viewBing.sourcePlay.setTextColor(viewBing.root.resources.getColor(R.color.white))
                    viewBing.installProgress.visibility = View.VISIBLE
                    viewBing.installProgress.progress = item.installProgress?:0
                }
            }

    }

}
