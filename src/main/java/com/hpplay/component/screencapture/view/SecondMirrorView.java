/*
 * A container that hosts one mirror render view, of the type chosen before startMirror.
 * startMirror builds a new surface- or texture-backed view with the shared EGL context and size.
 * It then adds the view full-size on the main thread, replacing any earlier child. Texture id,
 * matrix and draw requests go to the current view's renderer and EGL core. stop releases that core
 * and hides the container. The stopped flag only records that state for callers.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.hpplay.component.common.utils.CLog;

public class SecondMirrorView extends RelativeLayout {
    public static final int TYPE_SURFACE = 1;
    public static final int TYPE_TEXTURE = 2;
    private static final String TAG = "SecondMirrorView";
    private Context context;
    private boolean stopped;
    private MirrorRenderView renderView;
    /**
     * Any value other than TYPE_TEXTURE gives a SurfaceView-based renderer.
     */
    private int renderViewType = TYPE_SURFACE;

    public SecondMirrorView(Context context) {
        this(context, null);
    }

    public SecondMirrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondMirrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setRenderViewType(int renderViewType) {
        this.renderViewType = renderViewType;
    }


    /**
     * Returned as Object; it is null until startMirror runs.
     */
    public Object getRenderView() {
        return renderView;
    }

    public void startMirror(EGLContext eglContext, int mirrorWidth, int mirrorHeight) {
        // A new render view is built on each call. The earlier view's core is not released here.
        stopped = false;
        if (renderViewType == TYPE_TEXTURE)
            renderView = new MirrorTextureRenderView(context, eglContext, mirrorWidth, mirrorHeight);
        else renderView = new MirrorSurfaceRenderView(context, eglContext, mirrorWidth, mirrorHeight);
        // The view changes are posted to the main thread so startMirror may be called from another
        // thread; the executor needs API P, hence the Handler fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    addRenderView();
                }
            });
        } else {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    addRenderView();
                }
            });
        }

    }

    private void addRenderView() {
        setVisibility(View.VISIBLE);
        // Removes the previous render view, so repeated startMirror calls leave only one child.
        removeAllViews();
        try {
            // -1 is MATCH_PARENT in both directions, so the render view fills the container.
            LayoutParams layoutParams = new LayoutParams(-1, -1);
            addView((View) renderView, layoutParams);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public void setTexMatrix(float[] txtMatrix) {
        if (renderView != null)
            renderView.setTexMatrix(txtMatrix);
    }

    public void setTextureId(int txtId) {
        if (renderView != null)
            renderView.setTextureId(txtId);
    }

    public void startRendering() {
        // Asks the core for one draw. This does nothing until the view has a surface and the core
        // has been started.
        if (renderView != null && renderView.getMirrorEglCore() != null)
            renderView.getMirrorEglCore().requestDraw();
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
        // The released view stays attached but hidden. The next startMirror replaces it.
        if (null != renderView && renderView.getMirrorEglCore() != null)
            renderView.getMirrorEglCore().release();
        setVisibility(View.GONE);
    }
}
