/*
 * Binds each cached movie of a device into a row with a title, status text and colour, a progress
 * bar and a poster, plus a check icon in selection mode. The item's status code drives most of the
 * row. selectShow and selectMovieList are changed through showSelect and updateSelectList, and
 * each of these rebinds every row.
 */
package com.pelraren.zhushou.movies.gmax

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.pelraren.api.model.movies.DeviceCacheBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxCacheItemBinding

class GmaxLocalCacheAdapter :
    BaseRawListAdapter<DeviceCacheBean.MovieCache, GmaxCacheItemBinding>(ItemDiffCallback()) {

    var selectShow: Boolean = false
    /**
     * Holds its own copy of the selection, which updateSelectList clears and refills from the list
     * passed in.
     */
    var selectMovieList: MutableList<DeviceCacheBean.MovieCache> = mutableListOf()

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): GmaxCacheItemBinding {
        return GmaxCacheItemBinding.inflate(inflater, parent, false)
    }

    fun showSelect(selectShow: Boolean) {
        this.selectShow = selectShow
        notifyDataSetChanged()
    }

    fun updateSelectList(selectMovieList: List<DeviceCacheBean.MovieCache>) {
        this.selectMovieList.clear()
        this.selectMovieList.addAll(selectMovieList)
        notifyDataSetChanged()
    }

    override fun onBindItemView(
        viewBing: GmaxCacheItemBinding,
        item: DeviceCacheBean.MovieCache,
        position: Int
    ) {
        //STATUS_UNKNOWN = -1  STATUS_WAITING = 0  STATUS_PROGRESS = 1  STATUS_PAUSE = 2  STATUS_FAILED = 3
        //  STATUS_COMPLETED = 4 STATUS_FINISHING = 5 STATUS_REMOVED = 6 STATUS_ERROR = 7
        val stateColor: Int = when (item.status) {
            // Only error (7) and in-progress (1) get their own colour. Every other status uses the
            // third colour, which the label and the filled part of the progress bar share.
            7 -> {
                Color.parseColor("#EF5139")
            }

            1 -> {
                Color.parseColor("#276EF1")
            }

            else -> {
                Color.parseColor("#EAEAEB")
            }
        }
        viewBing.tvMovieCacheState.setTextColor(stateColor)
        viewBing.progress.setColor(Color.parseColor("#11000000"), stateColor)
        // The episode suffix is added only when index is above zero, so an index of 0 or below
        // shows the bare name.
        viewBing.tvMovieTitle.text = item.showName + if (item.index > 0) "第${item.index}集" else ""
        // Statuses up to 3 (unknown, waiting, progress, pause, failed) show the bar. Completed and
        // later statuses hide it.
        if (item.status <= 3) {
            viewBing.progress.visibility()
        } else {
            viewBing.progress.gone()
        }
        viewBing.progress.setProgress(item.progress / 100)
        // This default is kept only for status 7 and unlisted codes, whose branches return it
        // unchanged.
        var stateText = "缓存失败"
        stateText = when (item.status) {
            -1, 0 -> {
                "等待中"
            }

            1 -> {
                "缓存中"
            }

            2 -> {
                "已暂停"
            }

            4, 5 -> {
                "缓存完成"
            }

            6 -> {
                "已删除"
            }

            3 -> {
                "等待中"
            }

            7 -> {
                stateText
            }

            else -> {
                stateText
            }
        }

        when (item.status) {
            // For progress 4567, the label reads the in-progress text plus "45.67%".
            1 -> {
                viewBing.tvMovieCacheState.text =
                    stateText + String.format("%.2f", item.progress / 100.0f) + "%"
            }

            7 -> {
                var errorStr = ""
                // Unrecognised error codes give an empty string, so the label falls back to the
                // device_error resource.
                errorStr = when (item.errorCode) {
                    "231" -> {
                        "空间不足"
                    }

                    "203" -> {
                        "网络异常"
                    }

                    "206" -> {
                        "链接失效"
                    }

                    "207" -> {
                        "空间不足"
                    }

                    "201" -> {
                        "网络异常"
                    }

                    else -> {
                        ""
                    }
                }
                viewBing.tvMovieCacheState.text =
                    stateText + errorStr.ifEmpty { App.getInstance().getString(R.string.device_error) }
            }

            else -> {
                viewBing.tvMovieCacheState.text = stateText
            }
        }
        // A negative index picks the show poster, and any other index picks the video poster. With
        // no url, a failure or loading drawable is shown, depending on whether status is 7.
        val url = if (item.index < 0) {
            item.poster
        } else {
            item.videoPoster
        }
        if (!url.isNullOrEmpty()) {
            viewBing.imgPoster.load(url) {
            }
        } else {
            if (item.status == 7) {
                viewBing.imgPoster.load(R.drawable.poster_fail) {
                }
            } else {
                viewBing.imgPoster.load(R.drawable.poster_loading) {
                }
            }
        }
        if (selectShow) {
            viewBing.selectCacheMovie.visibility()
            // Selection is matched by showId, not by equality, so an updated entry for the same
            // show still counts as selected.
            val select = selectMovieList.find { movieCache ->
                item.showId == movieCache.showId
            } != null
            if (select) {
                viewBing.selectCacheMovie.setTextColor(Color.parseColor("#1c1c20"))
                viewBing.selectCacheMovie.text =
                    App.getInstance().getString(R.string.iconfont_rcChecked)
            } else {
                viewBing.selectCacheMovie.setTextColor(Color.parseColor("#b6b6ba"))
                viewBing.selectCacheMovie.text =
                    App.getInstance().getString(R.string.iconfont_rcUncheck)
            }
        } else {
            viewBing.selectCacheMovie.gone()
        }
    }

    override fun unBindItemView(viewBing: GmaxCacheItemBinding) {

    }

    class ItemDiffCallback : SameModelDiffCallback<DeviceCacheBean.MovieCache>() {
        override fun areItemsTheSame(
            oldItem: DeviceCacheBean.MovieCache,
            newItem: DeviceCacheBean.MovieCache
        ): Boolean {
            // Matching identity by showId lets DiffUtil keep a row in place while its status or
            // progress changes. The full equality check then decides whether to rebind it.
            return oldItem.showId == newItem.showId
        }

        override fun areContentsTheSame(
            oldItem: DeviceCacheBean.MovieCache,
            newItem: DeviceCacheBean.MovieCache
        ): Boolean {
            return oldItem == newItem
        }
    }

}
