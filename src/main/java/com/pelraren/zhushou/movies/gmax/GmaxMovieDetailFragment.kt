/*
 * Shows one GMAX movie's details and starts caching it to a bound device. initView sets up the
 * toolbar and cache button. initObserver binds movieDetailLiveData to the views and then requests
 * the detail for gmId. A cache click goes through startCache, which either warns that the title is
 * offline or calls fetchVipStatus. Observers on isGmaxVipLiveData, showDeviceDialogLiveData and
 * cacheSuccessLiveData then run the membership check, the device choice and the success step.
 * detailInfo holds the last loaded detail, and those steps do nothing while it is null.
 */
package com.pelraren.zhushou.movies.gmax

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.model.movies.GmaxMovieDetailData
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showGmaxDeviceSelectDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.movies.databinding.MoviesGmaxDetialBinding
import com.pelraren.zhushou.res.R

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.roundToInt

class GmaxMovieDetailFragment : BaseVmVbFragment<GmaxMovieDetailViewModel, MoviesGmaxDetialBinding>() {
    /**
     * Filled from the "gmId" argument by the ARouter syringe during inject(); if the argument is
     * absent, the current value is kept.
     */
    @JvmField
    var gmId = ""

    var isExpand: Boolean = false
    /**
     * Stays null until the first movieDetailLiveData emission, so cache clicks and device
     * callbacks do nothing before the detail has loaded.
     */
    var detailInfo: GmaxMovieDetailData? = null



    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    override fun initView() {
        // Must run before gmId is used; it copies the routing argument into gmId (see the syringe
        // class).
        ARouter.getInstance().inject(this)
        mViewBind.apply {
            // Adds the stored top window inset to the existing top padding so content sits below
            // the status bar; when the value was never stored, the default 0 leaves the padding
            // unchanged.
            content.setPadding(
                content.paddingStart,
                content.paddingTop + (SPStaticUtils.getInt("systemWindowInsetTop", 0)),
                content.paddingEnd,
                content.paddingBottom
            )
            toolBack.setOnClickListener {
                popBackStack()
            }

            cacheBtn.setOnClickListener {
                // Clicks are ignored until a detail has arrived.
                detailInfo?.let {
                    startCache()
                }
            }
        }
        mViewModel.initDevice()
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initObserver() {
        with(mViewModel.mViewData) {
            movieDetailLiveData.observe(this@GmaxMovieDetailFragment) { it ->
                detailInfo = it
                mViewBind.apply {
                    title.text = it.title
                    poster.load(it.vthumbUrl) {
                        // Converts 8 dp to pixels for the corner radius, e.g. density 3.0 gives 24
                        // px; the tag below uses 4 dp.
                        transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8))
                        scale(Scale.FILL)
                    }
                    gmaxTag.load(R.drawable.gmax_movie_tag) {
                        transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 4))
                        scale(Scale.FILL)
                    }
                    // Turns the list separator in the category string into a spaced dot for
                    // display.
                    types.text = it.subCategory?.replace("、", " · ")
                    val releaseDate = it.releaseDate
                    if (releaseDate != null) {
                        // A longer release timestamp is cut to its first ten characters; a shorter
                        // string is shown whole, followed by the area with its separators turned
                        // into spaces.
                        val dateText = if (releaseDate.length > 10) {
                            releaseDate.substring(0, 10)
                        } else {
                            releaseDate
                        }
                        date.text = "$dateText  ${it.area?.replace("、", " ") ?: ""}"
                    }
                    duration.text = parseDuration(it)
                    // The score row is hidden when the score is empty or parses below 6, e.g.
                    // "5.9" hides it and "6.0" keeps it visible.
                    if (it.doubanScore.isNullOrEmpty()) {
                        doubanScoreGroup.visibility = View.GONE
                    } else {
                        doubanScoreGroup.visibility = View.VISIBLE
                        doubanScore.text = it.doubanScore
                        if (it.doubanScore!!.toFloat() < 6) {
                            doubanScoreGroup.visibility = View.GONE
                        }
                    }
                    // Each spec row (resolution, HDR, frame rate, bitrate) is hidden when its
                    // field is null or empty; otherwise a unit is appended where needed, e.g. "60"
                    // becomes "60FPS".
                    if (it.resolution.isNullOrEmpty()) {
                        resolutionGroup.visibility = View.GONE
                    } else {
                        resolution.text = it.resolution
                    }
                    if (it.hdrType.isNullOrEmpty()) {
                        hdrGroup.visibility = View.GONE
                    } else {
                        hdr.text = it.hdrType
                    }
                    if (it.frameRate.isNullOrEmpty()) {
                        frameGroup.visibility = View.GONE
                    } else {
                        frame.text = it.frameRate + "FPS"
                    }
                    if (it.playFeatureRate.isNullOrEmpty()) {
                        featureGroup.visibility = View.GONE
                    } else {
                        feature.text = it.playFeatureRate + "Mbps"
                    }
                    description.text = it.description
                    actors.text = parseActors(it.performerList)

                    // Only showStatus 1 gets the enabled cache look and a size; null or any other
                    // value gets the disabled background with no icon, matching the check in
                    // startCache.
                    if (it.showStatus == null || it.showStatus != 1) {
                        cacheBg.load(App.instance.getDrawable(com.pelraren.zhushou.movies.R.drawable.bg_cache_disable))
                        cacheIcon.visibility = View.GONE
                        cacheSize.text = "暂无片源"
                        cacheSize.setTextColor(Color.parseColor("#4C4845"))
                    } else {
                        cacheBg.load(App.instance.getDrawable(com.pelraren.zhushou.movies.R.drawable.bg_cache_able))
                        cacheIcon.visibility = View.VISIBLE
                        cacheTextSize.text = parseSize(it.videoSize)
                        cacheSize.setTextColor(Color.parseColor("#50290C"))
                    }
                }
            }

            // Requested after the detail observer is registered, so the result is bound to the
            // views when it arrives.
            mViewModel.getMovieDetail(gmId)

            isGmaxVipLiveData.observe(this@GmaxMovieDetailFragment) {
                // Ignores the emitted value and reads the global flag; a non-member gets a
                // single-button dark dialog instead of the device flow.
                if (!App.globalInstance.isGmaxVip()) {
                    val showDialog = this@GmaxMovieDetailFragment.showAlertDialog(
                        "请开通会员",
                        "请前往大屏端GMAX频道，开通会员后再进行远程缓存", "我知道了"
                    )
                    if (showDialog is AlertDialogFragment) {
                        showDialog
                            .setBackground(com.pelraren.zhushou.layout.R.drawable.card_dark_shape)
                            .setTitleColor(com.pelraren.zhushou.layout.R.color.white)
                            .setDescColor(com.pelraren.zhushou.layout.R.color.common_gray)
                            .setRightColor(com.pelraren.zhushou.layout.R.color.yellow_FBE5BF)
                            .setLeftColor(com.pelraren.zhushou.layout.R.color.yellow_FBE5BF)
                            .setLineColor(com.pelraren.zhushou.layout.R.color.spilt_dark_line_color)
                            .setOnlyOneBtn(true)
                    }
                } else {
                    // With at least one bound device, the full device list and the loaded detail
                    // are passed on to getDeviceExtraInfo; with none, only a toast is shown.
                    val userBindDevices = DeviceManager.userBindDevices
                    if (userBindDevices.isEmpty()) {
                        ToastUtil.showToast( getString(com.pelraren.zhushou.movies.R.string.device_can_not_cache) )
                    } else {
                        detailInfo?.let { it1 ->
                            (mViewModel).getDeviceExtraInfo(userBindDevices, it1)
                        }
                    }
                }

            }
            showDeviceDialogLiveData.observe(this@GmaxMovieDetailFragment) {
                val showDialog = this@GmaxMovieDetailFragment.showGmaxDeviceSelectDialog()

                // The listener is attached only when the helper returns a GmaxDeviceSelectDialog.
                if (showDialog is GmaxDeviceSelectDialog) {
                    showDialog.setDeviceSelectListener(object : GmaxDeviceSelectDialog.DeviceSelectListener {
                        override fun onDeviceSelect(device: UserDeviceItem, istoLogin: Boolean) {
                            // istoLogin picks deviceLogin, otherwise the cache request goes
                            // straight to the device; a null serial is sent as an empty string.
                            if (istoLogin) {
                                detailInfo?.let { it1 -> mViewModel.deviceLogin(device.sn ?: "", it1) }
                            } else {
                                detailInfo?.let { it1 -> mViewModel.getDeviceCache(device.sn ?: "", it1) }
                            }
                            // The chosen device is stored as the current local GMAX device in both
                            // branches, even if detailInfo is null.
                            App.globalInstance.mViewData.currentGmaxLocalDevice.value = device
                        }
                    })
                }
            }

            // After a successful cache, the detail is reloaded so the cache button reflects the
            // new state, and the local GMAX screen is opened by route path.
            cacheSuccessLiveData.observe(this@GmaxMovieDetailFragment) {
                mViewModel.getMovieDetail(gmId)
                this@GmaxMovieDetailFragment.openFragment(
                    null,
                    "/MOVIES/GmaxLocalFragment"
                )
            }

        }
    }


    /**
     * Formats the cache size of the movie in GB.
     */
    private fun parseSize(bytes: Long?): String {
        // The first two divisions are on Long, so any remainder below one MiB is dropped;
        // 1610612736 bytes gives 1536, then 1536 / 1024.0 = 1.5, formatted as "1.5". An exact
        // 2147483648 gives "2" because "0.##" drops trailing zeros.
        if (bytes == null) {
            return "未知大小"
        }
        val gb = bytes / 1024 / 1024 / 1024.0
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return "本片缓存大小 ${decimalFormat.format(gb)}GB"
    }

    /**
     * Returns the episode count for series, otherwise the duration in minutes.
     */
    private fun parseDuration(movieDetail: GmaxMovieDetailData): String {
        // An episode count above 1 wins; a count of 1 or null falls through to the duration.
        movieDetail.episodeCount?.let {
            if (it > 1) {
                return "${it}集"
            }
        }
        // The duration is treated as seconds and rounded to whole minutes, e.g. 5430 / 60.0 =
        // 90.5, which rounds to 91. When neither value applies, the result is "1集".
        movieDetail.duration?.let {
            if (it > 0) {
                val m = it / 60.0
                return "${m.roundToInt()} 分钟"
            }
        }
        return "1集"
    }

    /**
     * Builds the list of leading actors from the performer JSON.
     */
    private fun parseActors(json: String?): String {
        if (json.isNullOrEmpty()) {
            return "暂无信息"
        }
        // Parses the performer JSON into ActorsData and joins the non-empty person names with two
        // spaces, e.g. names A and B give "主演: A  B".
        val actorsData = Gson().fromJson(json, ActorsData::class.java)
        val actors = StringBuffer()
        actorsData.person?.forEachIndexed { index, person ->
            if (!person.name.isNullOrEmpty()) {
                actors.append(person.name)
                if (index != actorsData.person!!.size - 1) {
                    actors.append("  ")
                }
            }
        }
        // A null person list or names that are all empty give the same placeholder as missing
        // JSON.
        if (actors.toString().isEmpty()) {
            return "暂无信息"
        }
        return "主演: $actors"
    }


    private fun startCache() {
        // Called only from the click handler after detailInfo is set, so in practice this branch
        // is taken whenever showStatus is not 1.
        if (detailInfo != null && detailInfo?.showStatus != 1) {
            val showDialog = showAlertDialog(
                null, "抱歉，该视频暂时下线了，看看别的吧","我知道了"
            )
            if (showDialog is AlertDialogFragment){
                showDialog
                    .setBackground(com.pelraren.zhushou.layout.R.drawable.card_dark_shape)
                    .setTitleColor(com.pelraren.zhushou.layout.R.color.white)
                    .setDescColor(com.pelraren.zhushou.layout.R.color.common_gray)
                    .setRightColor(com.pelraren.zhushou.layout.R.color.yellow_FBE5BF)
                    .setLeftColor(com.pelraren.zhushou.layout.R.color.yellow_FBE5BF)
                    .setLineColor(com.pelraren.zhushou.layout.R.color.spilt_dark_line_color)
                    .setOnlyOneBtn(true)
            }
        } else {
            mViewModel.fetchVipStatus()
        }
    }
}
