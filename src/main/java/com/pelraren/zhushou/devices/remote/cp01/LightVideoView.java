/*
 * Plays a bundled MP4 once into a TextureView that callers take from getTextureView and place
 * themselves; the class is not a View. When the texture's surface becomes available a new
 * MediaPlayer is prepared on it and started. Destroying the surface releases player and surface.
 * Completion notifies the optional VideoPlayCompletion, and the first usable size report resizes
 * the texture's width to the video's proportions.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.pelraren.frame.base.utils.ResourceUtil;
import com.pelraren.zhushou.devices.R;

/**
 * 电视灯动画视图
 */
public class LightVideoView implements TextureView.SurfaceTextureListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

  private int originalHeight = 0;
  /**
   * Set after the first resize so later size reports leave the view alone.
   */
  private boolean isAdjusted;
  private Context context;
  private MediaPlayer mediaPlayer;
  private TextureView textureView;
  private Surface surface;

  public void setVideoPlayCompletion(VideoPlayCompletion videoPlayCompletion) {
    this.videoPlayCompletion = videoPlayCompletion;
  }

  private LightVideoView.VideoPlayCompletion videoPlayCompletion;

  public interface VideoPlayCompletion {
    void onEnd();
  }

  public LightVideoView(Context context) {
    this.context = context;
    mediaPlayer = new MediaPlayer();
    textureView = new TextureView(context);

    init();
  }

  public TextureView getTextureView() {
    return textureView;
  }


  private int marginTop;

  /**
   * 界面元素初始化
   */
  private void init() {
    textureView.setSurfaceTextureListener(this);
    marginTop = ResourceUtil.getIntDimen(R.dimen.dp_88);
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    Surface s = new Surface(surfaceTexture);
    surface = s;
    // Any failure opening the asset or preparing is caught and ignored, leaving nothing playing
    // and no completion callback.
    try {
      // Drops any earlier player, so each new surface plays the video again from the start.
      if (mediaPlayer != null) {
        mediaPlayer.release();
      }
      mediaPlayer = new MediaPlayer();
      AssetFileDescriptor fileDescriptor = context.getAssets().openFd("light_animate.mp4");
      mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
          fileDescriptor.getStartOffset(), fileDescriptor.getLength());
      fileDescriptor.close();
      mediaPlayer.setSurface(s);
      mediaPlayer.prepare();
      // 设置监听
      mediaPlayer.setOnBufferingUpdateListener(this);
      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnVideoSizeChangedListener(this);
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setLooping(false);
      // 开始播放
      mediaPlayer.start();
    } catch (Exception e) {
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    if (surface != null) {
      surface.release();
      surface = null;
    }
    // Returning true lets the TextureView release the SurfaceTexture itself.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

  }

  @Override
  public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    if (videoPlayCompletion != null) {
      videoPlayCompletion.onEnd();
    }
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {

  }

  /**
   * 按视频比例调整控件宽度
   */
  @Override
  public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    int videoWidth = width;
    int videoHeight = height;
    int textureWidth = textureView.getWidth();
    int textureHeight = textureView.getHeight();
    // Before layout the width is 0; skipping avoids dividing by zero, and isAdjusted stays false
    // so a later report can still resize.
    if (textureWidth > 0) {
      // 只初始化一次，保持控件高度不变
      if (!isAdjusted) {
        originalHeight = textureHeight;
        isAdjusted = true;
        // For video 1920x1080 in a 1000x800 view, scale is min(1.92, 1.35) = 1.35, giving width
        // about 1422 at height 800; when the width ratio is smaller the width is unchanged.
        float scale = Math.min((float) (videoWidth * 1.0 / textureWidth),
            (float) (videoHeight * 1.0 / textureHeight));
        textureWidth = (int) (videoWidth * 1.0 / scale);
        // New params replace any the view had, keeping only width and height.
        textureView.setLayoutParams(new FrameLayout.LayoutParams(textureWidth, textureHeight));
        // Lifts the view by the dp_88 dimension read in init.
        textureView.setTranslationY(-marginTop);
      }
    }
  }
}
