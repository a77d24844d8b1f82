package com.pelraren.frame.base.imagebrowserlibrary.model;

/**
 * The browser's display choices: page transition, position indicator and screen orientation.
 */
public class ImageBrowserConfig {

    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Circle,
        Indicator_Number
    }

    public enum ScreenOrientationType {
        Screenorientation_Default,
        Screenorientation_Portrait,
        Screenorientation_Landscape
    }
}
