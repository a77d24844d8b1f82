package com.pelraren.autosize;

import android.app.Activity;

/**
 * ================================================
 * 实现此接口可自定义适配策略
 * <p>
 * ================================================
 */
public interface AutoAdaptStrategy {

    /**
     * 对目标对象执行适配
     *
     * @param target   目标对象 (Activity、Fragment 或任何一个类)
     * @param activity 目标对象所在的 {@link Activity}, 可能为 {@code null}
     */
    void applyAdapt(Object target, Activity activity);

}
