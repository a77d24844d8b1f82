package com.pelraren.autosize;

import android.app.Activity;

/**
 * ================================================
 * 此类用于将 {@link onAdaptListener} 和 {@link AutoAdaptStrategy} 结合
 * {@link onAdaptListener#onAdaptBefore(Object, Activity)} 会先于 {@link AutoAdaptStrategy#applyAdapt(Object, Activity)} 执行
 * {@link onAdaptListener#onAdaptAfter(Object, Activity)} 会晚于 {@link AutoAdaptStrategy#applyAdapt(Object, Activity)} 执行
 * <p>
 * ================================================
 */

public class WrapperAutoAdaptStrategy implements AutoAdaptStrategy {

    private final AutoAdaptStrategy mAutoAdaptStrategy;

    public WrapperAutoAdaptStrategy(AutoAdaptStrategy autoAdaptStrategy) {
        mAutoAdaptStrategy = autoAdaptStrategy;
    }

    @Override
    public void applyAdapt(Object target, Activity activity) {
        // The listener is read on each call, so changing it in the config affects the next
        // adaptation.
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(target, activity);
        }

        // With a null wrapped strategy, only the listener callbacks run.
        if (mAutoAdaptStrategy != null) {
            mAutoAdaptStrategy.applyAdapt(target, activity);
        }

        // The listener read before adapting is reused here, even if the config changed in between.
        if (listener != null) {
            listener.onAdaptAfter(target, activity);
        }
    }
}
