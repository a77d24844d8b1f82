/*
 * Binds image loading for ImageView by the type and state of its inputs: a null URL shows the
 * default drawable, an APNG string on an ApngImageView goes to that view's own loader, and
 * anything else becomes a Coil request. The loadImage extension builds that request against
 * context.imageLoader, the singleton App installs, and applies the caller's builder block for
 * corners and placeholder.
 */
package com.pelraren.frame.base.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.pelraren.frame.base.widget.apngview.ApngImageView

/**
 * @Description 全部项目中 ImageView 需要加载图片、显示 APNG 的工具类
 *              如果是在多个module中,可能需要放到基类中使用不同模块的图片引用
 */
object ImageAdapter {

    /**
     * Data binding calls the JVM method with every argument, so the Kotlin default radius = 0f
     * only helps Kotlin callers; omitted attributes arrive as null or 0f.
     */
    @BindingAdapter("imageUrl", "isApng", "defaultImg", "radius",requireAll = false)
    @JvmStatic
    fun setImageUri(
        imageView: ImageView?,
        imageUrl: Any?,
        isApng: Boolean?,
        defaultImg: Drawable?,
        radius: Float = 0f
    ) {
        if (imageUrl == null) {
            if (defaultImg != null && imageView != null) {
                imageView.loadImage(defaultImg)
            }
        } else if (isApng == true && imageView is ApngImageView && imageUrl is String) {
            imageView.setUrl(imageUrl) { state ,message,index->
            }
        } else if (imageView!=null){
            // Radius is passed to Coil in pixels and defaultImg is only a placeholder, so a failed
            // load sets no error image.
            imageView.loadImage(imageUrl) {
                if (radius != 0f)
                    transformations(RoundedCornersTransformation(radius))
                if (defaultImg != null) {
                    placeholder(defaultImg)
                }
            }
        }
    }

    // ImageView 扩展，简化 Coil 调用
    fun ImageView.loadImage(resource: Any, builder: ImageRequest.Builder.() -> Unit = {}) {
        // String, Int and Drawable build the same request; any other type, such as a Uri, enqueues
        // nothing.
        when(resource) {
            is String -> {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(resource)
                        .target(this)
                        .apply(builder)
                        .build()
                )
            }
            is Int, is Drawable -> {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(resource)
                        .target(this)
                        .apply(builder)
                        .build()
                )
            }
        }
    }

}
