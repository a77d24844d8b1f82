/*
 * A TextureView that draws a shared texture through a MirrorEglCore driven by a
 * FullscreenRenderer. The five-argument constructor builds the renderer and runs init, which hooks
 * the renderer into the core, sets render mode 0 and registers the surface texture listener. When
 * the SurfaceTexture becomes available, it is wrapped in a Surface and given to the core along
 * with the shared EGL context. The core is then started. That Surface is kept so it can be
 * released when the texture is destroyed. Views built through the attribute-set constructors have
 * no core or renderer, so nothing is started and the setters do nothing.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.egl.FullscreenRenderer;
import com.hpplay.component.screencapture.egl.MirrorEglCore;
import com.hpplay.component.screencapture.egl.MirrorTextureRender;

public class MirrorTextureRenderView extends TextureView implements MirrorRenderView {
    private static final String TAG = "MirrorTextureRenderView";
    private MirrorEglCore mMirrorEglCore;
    private MirrorTextureRender mMirrorRender;
    private EGLContext mEglContext;
    /**
     * The Surface wrapping the current SurfaceTexture. It is held only so
     * onSurfaceTextureDestroyed can release it.
     */
    private Surface mSurface;

    public MirrorTextureRenderView(Context context, EGLContext eglContext, int mirrorWidth, int mirrorHeight) {
        this(context, eglContext, mirrorWidth, mirrorHeight, 0);
    }

    public MirrorTextureRenderView(Context context, EGLContext eglContext, int mirrorWidth, int mirrorHeight, int screenRotate) {
        // The fields are assigned only after the View superclass is built through this chain.
        this(context, null);
        mEglContext = eglContext;
        mMirrorRender = new FullscreenRenderer(mirrorWidth, mirrorHeight, screenRotate);
        init();
    }

    public MirrorTextureRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MirrorTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        mMirrorEglCore = new MirrorEglCore();
        mMirrorEglCore.setRenderListener(mMirrorRender);
        mMirrorEglCore.setRenderMode(0);
        setSurfaceTextureListener(surfaceTextureListener);
    }

    @Override
    public void setTextureId(int txtId) {
        if (mMirrorRender != null)
            mMirrorRender.setTextureId(txtId);
    }

    @Override
    public void setTexMatrix(float[] matrix) {
        if (mMirrorRender != null)
            mMirrorRender.setTexMatrix(matrix);
    }

    @Override
    public MirrorEglCore getMirrorEglCore() {
        return mMirrorEglCore;
    }

    TextureView.SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            CLog.i(TAG, ">>>>>onSurfaceTextureAvailable>>>>>");
            // Null when the view came from an attribute-set constructor, because init never ran.
            if (mMirrorEglCore == null) return;
            Surface surce = new Surface(surface);
            mSurface = surce;
            mMirrorEglCore.setSurfaceAndContext(surce, mEglContext);
            // Drawing can begin only from here, once the core has both a surface and the shared
            // context.
            mMirrorEglCore.start();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            CLog.i(TAG, ">>>>>onSurfaceTextureSizeChanged>>>>>");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            CLog.i(TAG, ">>>>>onSurfaceTextureDestroyed>>>>>");
            // Releases the Surface created in onSurfaceTextureAvailable; the EGL core itself is
            // left running.
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // TextureView calls this for every new frame, so this logs once per frame.
            CLog.i(TAG, ">>>>>onSurfaceTextureUpdated>>>>>");
        }
    };

}
