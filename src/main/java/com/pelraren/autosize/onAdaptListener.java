package com.pelraren.autosize;

import android.app.Activity;

/**
 * ================================================
 * 可通过实现此接口来监听适配过程
 * {@link #onAdaptBefore(Object, Activity)} 会先于 {@link AutoAdaptStrategy#applyAdapt(Object, Activity)} 执行
 * {@link #onAdaptAfter(Object, Activity)} 会晚于 {@link AutoAdaptStrategy#applyAdapt(Object, Activity)} 执行
 * <p>
 * ================================================
 */

public interface onAdaptListener {

    /**
     * 在适配执行前回调
     *
     * @param target   目标对象
     * @param activity 目标对象所在的 {@link Activity}, 可能为 {@code null}
     */
    void onAdaptBefore(Object target, Activity activity);

    /**
     * 在适配执行后回调
     *
     * @param target   目标对象
     * @param activity 目标对象所在的 {@link Activity}, 可能为 {@code null}
     */
    void onAdaptAfter(Object target, Activity activity);
}
