/*
 * Contract for a selectable media item that exposes its location, size, date, duration, dimensions
 * and kind. It extends Serializable, so implementations can be written with Java serialization.
 */
package com.pelraren.bean;

import android.net.Uri;

import java.io.Serializable;

public interface IChooserModel extends Serializable {
    /**
     * Kind codes for image, video and GIF items.
     */
    int TYPE_IMAGE = 0;
    int TYPE_VIDEO = 1;
    int TYPE_GIF = 2;

    String getFilePath();

    Uri getFileUri();

    String getThumbnail();

    long getFileSize();

    long getId();

    long getDate();

    long getDuration();

    int getWidth();

    int getHeight();

    int getType();

    String getMimeType();

}
