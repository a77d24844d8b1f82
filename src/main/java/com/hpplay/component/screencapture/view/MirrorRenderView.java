/*
 * Lets a mirror view take a texture id and matrix, and expose its EGL core.
 */
package com.hpplay.component.screencapture.view;

import com.hpplay.component.screencapture.egl.MirrorEglCore;

public interface MirrorRenderView {
    void setTextureId(int txtId);
    void setTexMatrix(float[] matrix);
    MirrorEglCore getMirrorEglCore();
}
