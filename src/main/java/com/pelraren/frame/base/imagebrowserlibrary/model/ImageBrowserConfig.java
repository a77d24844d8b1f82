/*
 * Option enums of the image browser builder; only Indicator_Number lets the page number show, and
 * Indicator_Circle hides it.
 */
package com.pelraren.frame.base.imagebrowserlibrary.model;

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
