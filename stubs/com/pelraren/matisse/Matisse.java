// Stand-in for the Matisse media picker (com.zhihu.matisse, moved by the maker under
// com.pelraren.matisse; its picker screens are not in the first commit and no registry serves it):
// forResult asks the system for one image (ACTION_GET_CONTENT), and obtainCropResult reads back
// the chosen file's path.
package com.pelraren.matisse;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pelraren.matisse.filter.Filter;

import java.util.Set;

/**
 * Builds a pick request from a fragment or an activity, then reads paths back from the Intent that
 * the picker returns.
 */
public final class Matisse {
    public static final String EXTRA_RESULT_CROP_PATH = "extra_result_crop_path";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_CAPTURE_IMAGE_PATH = "extra_result_capture_image_path";
    public static final String EXTRA_RESULT_CAPTURE_VIDEO_PATH = "extra_result_capture_video_path";
    private final Fragment fragment;
    private final android.app.Activity activity;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    private Matisse(android.app.Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public static Matisse from(android.app.Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(this, types);
    }

    /** The chosen picture's file path: the crop extra when set, else the returned file uri's path. */
    public static String obtainCropResult(Intent data) {
        if (data == null) return null;
        String path = data.getStringExtra(EXTRA_RESULT_CROP_PATH);
        if (path != null) return path;
        Uri uri = data.getData();
        return uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    /** The picked files' paths, or null when the result holds none. */
    public static java.util.List<String> obtainSelectPathResult(Intent data) {
        if (data == null) return null;
        java.util.List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) return paths;
        // the system picker's answer to forResult: the chosen file's uri
        Uri uri = data.getData();
        return uri != null && "file".equals(uri.getScheme()) ? java.util.Collections.singletonList(uri.getPath()) : null;
    }

    public static String obtainCaptureImageResult(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT_CAPTURE_IMAGE_PATH);
    }

    public static String obtainCaptureVideoResult(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT_CAPTURE_VIDEO_PATH);
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> types;

        SelectionCreator(Matisse matisse, Set<MimeType> types) {
            this.matisse = matisse;
            this.types = types;
        }

        /**
         * These setters return the creator and drop their arguments. Matisse instead records them
         * in its selection spec, and its maxSelectable throws for values below one.
         */
        public SelectionCreator maxSelectable(int n) { return this; }
        public SelectionCreator maxSelectablePerMediaType(int maxImage, int maxVideo) { return this; }
        public SelectionCreator isCrop(boolean b) { return this; }
        public SelectionCreator isAspectsCrop(boolean b) { return this; }
        public SelectionCreator capture(boolean enable, CaptureMode mode) { return this; }
        public SelectionCreator spanCount(int n) { return this; }
        public SelectionCreator isPhotoWallCrop(boolean b) { return this; }
        public SelectionCreator countable(boolean b) { return this; }
        public SelectionCreator tagEnable(boolean b) { return this; }
        public SelectionCreator addFilter(Filter filter) { return this; }
        public SelectionCreator originalEnable(boolean b) { return this; }
        public SelectionCreator theme(int themeId) { return this; }
        public SelectionCreator withAspectRatio(int x, int y) { return this; }
        public SelectionCreator withCropResize(boolean resize, int x, int y) { return this; }

        /**
         * Matisse opens its own picker screen here. This stub sends ACTION_GET_CONTENT instead, so
         * the result carries only getData, which the obtain methods read when it is a file uri.
         */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(types.contains(MimeType.MP4) ? "*/*" : "image/*");
            if (matisse.fragment != null) matisse.fragment.startActivityForResult(intent, requestCode);
            else matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
