/*
 * Render-to-texture target: setupFramebuffer creates a framebuffer object and an RGBA 2D texture
 * of the given size, and attaches the texture as the framebuffer's color buffer. Draws between
 * bindAndViewport and unbindFramebuffer land in the texture instead of the current surface.
 * texMatrix scales texture coordinates by view size over allocated size. Every call needs a
 * current GL context on the calling thread; release deletes both objects and can be repeated.
 */
package com.hpplay.component.screencapture.egl;

import android.opengl.GLES20;
import android.opengl.Matrix;

public class TextureFramebuffer {
    private final float[] texMatrix = new float[16];
    private final int textureTarget;
    private int frameWidth;
    private int frameHeight;
    private int textureId;
    private int framebufferId;
    private int viewWidth;
    private int viewHeight;

    public TextureFramebuffer() {
        this.textureTarget = GLES20.GL_TEXTURE_2D;
        // -1 marks "no framebuffer", so release skips it; textureId starts at 0, and GL ignores
        // deletion of texture name 0.
        this.framebufferId = -1;
    }

    public void setupFramebuffer(int width, int height) {
        GlShaderHelper.checkGlError("prepareFramebuffer startCapture");

        viewWidth = width;
        viewHeight = height;
        // createFramebuffer sets frameWidth and frameHeight, which glTexImage2D below reads, so it
        // has to run first.
        createFramebuffer(viewWidth, viewHeight);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GlShaderHelper.checkGlError("glGenTextures");
        GLES20.glBindTexture(textureTarget, textures[0]);
        GlShaderHelper.checkGlError("glBindTexture " + textures[0]);
        // Nearest filtering without mipmaps, plus clamp-to-edge wrapping, keeps a non-power-of-two
        // texture usable in GLES 2.0.
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlShaderHelper.checkGlError("glTexParameter");
        // Null data allocates the storage without uploading any pixels.
        GLES20.glTexImage2D(textureTarget, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GlShaderHelper.checkGlError("glTexImage2D");
        attachTexture(textures[0], viewWidth, viewHeight);
    }

    private void createFramebuffer(int width, int height) {
        int[] framebuffers = new int[1];
        frameWidth = width;
        frameHeight = height;
        // The first bind after generating the name creates the object; unbinding again leaves the
        // default framebuffer active.
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GlShaderHelper.checkGlError("glGenFramebuffers");
        framebufferId = framebuffers[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GlShaderHelper.checkGlError("glBindFramebuffer " + framebufferId);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void attachTexture(int texId, int viewWidth, int viewHeight) {
        textureId = texId;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GlShaderHelper.checkGlError("glBindFramebuffer " + framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
        GlShaderHelper.checkGlError("glFramebufferTexture2D");
        int result = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // An incomplete framebuffer throws RuntimeException carrying the GL status code.
        if (result != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("Framebuffer not complete, status=" + result);
        }
        // Unbinding here keeps later draws on the default framebuffer until bindAndViewport is
        // called.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        Matrix.setIdentityM(texMatrix, 0);
        // frameWidth equals viewWidth here, so both scales are 1: setupFramebuffer(1280, 720)
        // gives 1280/1280 and 720/720, an identity matrix.
        texMatrix[0] = (float) viewWidth / frameWidth;
        texMatrix[5] = (float) viewHeight / frameHeight;
    }

    /**
     * Draws after this go into the texture at the view size; call unbindFramebuffer to return to
     * the window surface.
     */
    public void bindAndViewport() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
    }

    public void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public final void release() {
        int[] values = new int[1];
        if (framebufferId >= 0) {
            values[0] = framebufferId;
            GLES20.glDeleteFramebuffers(1, values, 0);
            framebufferId = -1;
        }
        if (textureId >= 0) {
            values[0] = textureId;
            GLES20.glDeleteTextures(1, values, 0);
            textureId = -1;
        }
    }
}
