package com.pelraren.Mirrorscreen.MediaProjection.utils;

/** Compressor slot of the TCP sender; the sender sends frames uncompressed and never fills it. */
public class HaffmanZip {
}
