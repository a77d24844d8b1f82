/*
 * Gives TextureView.SurfaceTextureListener empty bodies so subclasses override only what they
 * need; onSurfaceTextureDestroyed returns true, letting the TextureView release the SurfaceTexture
 * itself.
 */
package com.pelraren.layout.zhushou.widget.video.listener

import android.graphics.SurfaceTexture
import android.view.TextureView

open class SimpleTextureListener : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

    }

}
