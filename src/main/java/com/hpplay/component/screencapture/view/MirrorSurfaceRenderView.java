/*
 * A SurfaceView that draws a shared texture into its own surface through a MirrorEglCore driven by
 * a FullscreenRenderer. The five-argument constructor builds the renderer and calls init. init
 * hooks the renderer into the core, sets render mode 0 and registers the holder callback. When the
 * surface is created, the core gets that surface plus the shared EGL context and is started. The
 * attribute-set constructors skip init and leave the core and renderer null, so the setters do
 * nothing and getMirrorEglCore returns null.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.egl.FullscreenRenderer;
import com.hpplay.component.screencapture.egl.MirrorEglCore;
import com.hpplay.component.screencapture.egl.MirrorTextureRender;

public class MirrorSurfaceRenderView extends SurfaceView implements MirrorRenderView {
    private static final String TAG = "MirrorSurfaceRenderView";
    private MirrorEglCore mMirrorEglCore;
    private MirrorTextureRender mMirrorRender;
    private EGLContext mEglContext;

    public MirrorSurfaceRenderView(Context context, EGLContext eglContext, int mirrorWidth, int mirrorHeight) {
        // Rotation defaults to 0.
        this(context, eglContext, mirrorWidth, mirrorHeight, 0);
    }

    public MirrorSurfaceRenderView(Context context, EGLContext eglContext, int mirrorWidth, int mirrorHeight, int screenRotate) {
        // The fields are assigned only after the View superclass is built through this chain.
        this(context, null);
        this.mEglContext = eglContext;
        mMirrorRender = new FullscreenRenderer(mirrorWidth, mirrorHeight, screenRotate);
        init();
    }

    public MirrorSurfaceRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MirrorSurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        mMirrorEglCore = new MirrorEglCore();
        mMirrorEglCore.setRenderListener(mMirrorRender);
        mMirrorEglCore.setRenderMode(0);
        // Drawing cannot begin before this: the core gets a surface only in surfaceCreated.
        getHolder().addCallback(callback);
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

    public SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            CLog.i(TAG, ">>>>>surfaceCreated>>>>>");
            Surface surface = holder.getSurface();
            if (mMirrorEglCore != null) {
                // Uses the EGL context given to the constructor, so the texture ids set here can
                // be drawn by this core.
                mMirrorEglCore.setSurfaceAndContext(surface, mEglContext);
                mMirrorEglCore.start();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            CLog.i(TAG, ">>>>>surfaceChanged>>>>>");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only logs; the core is not stopped here. SecondMirrorView.stop releases it.
            CLog.i(TAG, ">>>>>surfaceDestroyed>>>>>");
        }
    };

}
