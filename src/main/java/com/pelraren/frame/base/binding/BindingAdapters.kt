/*
 * Data-binding adapters for XML attributes: click listeners with optional repeat-click
 * suppression, visibility toggles, and Glide image loading. Data binding picks an overload by
 * which attributes a layout sets and by the bound value's type, so several methods share attribute
 * names. The image variants differ in scaling, placeholder and error images, fixed size and
 * disk-cache policy, and each one starts a Glide request tied to the view's context. Click setup
 * logs its arguments, then either sets the listener directly or wraps it in
 * OnNoRepeatClickListener.
 */
package com.pelraren.frame.base.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.frame.base.utils.SafeUnbox
import com.pelraren.frame.base.widget.glidemodule.RoundTransform
import com.pelraren.frame.base.widget.listener.OnNoRepeatClickListener
import com.pelraren.zhushou.res.R

/**
 * @Description 需要在这里定制对应的属性方法
 */
object BindingAdapters {
    /**
     * Any mode other than 0 or 2 still takes the wrapping path, just with the global flag false.
     */
    private const val TAG: String = "BindingAdapters"
    private const val NO_REPEAT_CLICK_TYPE_DISABLE: Int = 0 // 不做防重复点击
    private const val NO_REPEAT_CLICK_TYPE_GLOBAL: Int = 2 // 点击事件，防止重复点击

    /**
     * With requireAll = false, omitted attributes arrive as defaults: clickNoRepeatScape 0 gives a
     * plain listener, and clickInterval 0 later becomes 500 ms. This overload is picked for
     * ImageView targets.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["android:onClick", "clickNoRepeatScape", "clickInterval"],
        requireAll = false
    )
    fun setOnClickListener(view: ImageView, clickListener: View.OnClickListener,
                           clickNoRepeatScape: Int, clickInterval: Long) {
        setOnClickListenerInner(view, clickListener, clickNoRepeatScape, clickInterval)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["android:onClick", "clickNoRepeatScape", "clickInterval"],
        requireAll = false
    )
    fun setOnClickListener(view: View, clickListener: View.OnClickListener,
                           clickNoRepeatScape: Int, clickInterval: Long) {
        setOnClickListenerInner(view, clickListener, clickNoRepeatScape, clickInterval)
    }

    private fun setOnClickListenerInner(
        view: View, clickListener: View.OnClickListener,
        clickNoRepeatScape: Int, clickInterval: Long
    ) {
        LogUtils.d(TAG, "setOnClickListener: $clickNoRepeatScape, $clickInterval")
        if (clickNoRepeatScape == NO_REPEAT_CLICK_TYPE_DISABLE) {
            view.setOnClickListener(clickListener)
        } else {
            // Example: clickInterval 0 or -1 gives 500 ms; 300 stays 300 ms.
            val interval: Long = if (clickInterval > 0) clickInterval else 500
            // 可选，支持每个按钮的单独的间隔
            view.setOnClickListener(
                object : OnNoRepeatClickListener(
                    clickNoRepeatScape == NO_REPEAT_CLICK_TYPE_GLOBAL, interval
                ) {
                    // Only clicks the base class passes on reach this method, which forwards them
                    // to the bound listener.
                    public override fun onNoRepeatClick(v: View) {
                        clickListener.onClick(v)
                    }
                })
        }
    }

    /**
     * 根据条件控制 View 的显示
     */
    @JvmStatic
    @BindingAdapter(value = ["goneUnless"])
    fun setGoneUnless(view: View, visible: Boolean?) {
        view.visibility = if (SafeUnbox.unbox(visible)) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["invisibleUnless"])
    fun setInvisibleUnless(view: View, visible: Boolean?) {
        view.visibility = if (SafeUnbox.unbox(visible)) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Non-null twins of the two adapters above; data binding chooses between Boolean and Boolean?
     * by the bound expression's type.
     */
    @JvmStatic
    @BindingAdapter(value = ["goneUnless"])
    fun setGoneUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["invisibleUnless"])
    fun setInvisibleUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
    /**
     * All three attributes are required; the image is center-cropped, and both the source and the
     * transformed result are cached on disk.
     */
    @JvmStatic
    @BindingAdapter(value = ["drawable", "placeholder", "error"])
    fun setDrawableResource(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        error: Drawable?
    ) {
        Glide.with(view.context).load(url).centerCrop()
            .placeholder(placeholder)
            .error(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    /**
     * Adds a fixed target size in pixels and writes nothing to the disk cache, so only memory
     * caching can spare a reload.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["drawable", "placeholder", "error", "drawableWidth",
            "drawableHeight"]
    )
    fun setDrawableResource(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        error: Drawable?,
        width: Int,
        height: Int
    ) {
        Glide.with(view.context).load(url).centerCrop()
            .placeholder(placeholder)
            .error(error).override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
    }

    /**
     * Used when only drawable is set: no placeholder, img_default on failure, scaled to fit inside
     * the view, with no disk caching.
     */
    @JvmStatic
    @BindingAdapter(value = ["drawable"])
    fun setDrawableResource(view: ImageView, url: String?) {
        Glide.with(view.context).load(url)
            .error(R.mipmap.img_default)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
    }

    /**
     * Loading an in-memory Drawable through Glide still applies centerInside scaling and cancels
     * any earlier request on this view.
     */
    @JvmStatic
    @BindingAdapter(value = ["drawableRes"])
    fun setDrawableResource(view: ImageView, res: Drawable?) {
        Glide.with(view.context)
            .load(res).centerInside().into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["drawableRes", "drawableWidth", "drawableHeight"])
    fun setDrawableResource(view: ImageView, res: Drawable?, width: Int, height: Int) {
        Glide.with(view.context).load(res).centerCrop().override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    /**
     * RESOURCE caches only the decoded GIF resource on disk, not the original download.
     */
    @JvmStatic
    @BindingAdapter(value = ["drawableGif"])
    fun setDrawableGif(view: ImageView, url: String?) {
        Glide.with(view.context).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view)
    }
    /**
     * A ViewGroup is not an ImageView, so a CustomViewTarget sets the loaded image as background;
     * failure and clearing leave the current background unchanged.
     */
    @JvmStatic
    @BindingAdapter(value = ["drawableBackground"])
    fun setDrawableResource(viewGroup: ViewGroup, url: String?) {
        Glide.with(viewGroup.context).asDrawable().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(object :
            CustomViewTarget<ViewGroup,Drawable>(viewGroup) {
            public override fun onResourceReady(resource: Drawable,
                                                transition: Transition<in Drawable?>?
            ) {
                view?.background = resource
            }
            public override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * The radius is in dp and is converted to pixels, e.g. 8 dp at density 2 becomes 16 px; if
     * radius is omitted it arrives as 0f.
     */
    @JvmStatic
    @BindingAdapter(value = ["drawable", "radius"], requireAll = false)
    fun setDrawableResource(view: ImageView, url: String?, radius: Float) {
        val options: RequestOptions = RequestOptions().centerCrop()
            .transform(RoundTransform(ConvertUtils.dp2px(radius).toFloat()))
        Glide.with(view.context).load(url)
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_default)
            .apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
    }
}
