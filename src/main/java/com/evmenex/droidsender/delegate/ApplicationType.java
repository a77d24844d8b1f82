package com.evmenex.droidsender.delegate;

/**
 * Enum that maps types of applications based on their behaviour - wanting to be launched
 * in fullscreen, freeform, etc.
 *
 */
public enum ApplicationType {
    /**
     * Every constant except FREEFORM_HACK makes ActivityOptionsUtils request fullscreen launch
     * mode.
     */
    APP_PORTRAIT,
    APP_LANDSCAPE,
    APP_FULLSCREEN,
    /**
     * This constant makes ActivityOptionsUtils request freeform launch mode.
     */
    FREEFORM_HACK,
    CONTEXT_MENU
}
