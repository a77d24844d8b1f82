/*
 * MirrorTextureRender variant whose init runs only initShaders and whose createSurface sets the
 * viewport to the inherited videoWidth by videoHeight.
 */
package com.hpplay.component.screencapture.egl;

import android.opengl.GLES20;

public class FullscreenRenderer extends MirrorTextureRender {
    public FullscreenRenderer(int width, int height, int textureTarget) {
        super(width, height, textureTarget);
    }

    @Override
    public void init() {
        initShaders();
    }

    public void createSurface() {
        GLES20.glViewport(0, 0, videoWidth, videoHeight);
    }
}
