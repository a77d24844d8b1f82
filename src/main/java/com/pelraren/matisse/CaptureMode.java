package com.pelraren.matisse;

/**
 * Selects which media kinds capture offers; constants are declared in the order All, Image, Video.
 */
public enum CaptureMode {
    All,    // All Photos and Videos
    Image,  // Photo Only
    Video   // Video Only
}
