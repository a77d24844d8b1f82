/*
 * Base for loaders that scan local media into a MediaViewModel subclass. It holds the Context and
 * a lazily created map from item keys built by concatId to file paths. Subclasses supply start and
 * stop, the key format and the view model.
 */
package com.pelraren.control.file.loader;

import android.content.Context;
import android.text.TextUtils;

import com.pelraren.control.file.viewmodel.MediaViewModel;

import java.util.HashMap;
import java.util.Map;

public abstract class LocalMediaLoader<T extends MediaViewModel> {

    protected Map<String,String> downloadMap;

    protected Context context;

    public LocalMediaLoader(Context context) {
        this.context = context;
    }

    public abstract void startLoadResource();
    public abstract void stopLoadResource();
    public abstract String concatId(long id);

    /**
     * The map is created on the first call even when the key is empty. Empty keys are dropped, and
     * a repeated key overwrites its earlier path.
     */
    protected void fillMap(String key, String value){
        if (null == downloadMap){
            downloadMap = new HashMap<>();
        }
        if (TextUtils.isEmpty(key)){
            return;
        }
        this.downloadMap.put(key,value);
    }

    /**
     * Null until fillMap has run at least once.
     */
    public Map<String, String> getDownloadMap() {
        return downloadMap;
    }

    public abstract T getViewModel();
}
