/*
 * Groups per-product settings objects into one immutable value with generated equality.
 */
package com.pelraren.zhushou.main

/**
 * All ten properties are non-null and must be supplied.
 */
data class BootConfig(
    val Product_fm01: ProductFm01,
    val Product_mh01: ProductMh01,
    val Product_ml01: ProductMl01,
    val Product_mpb: ProductMpb,
    val Product_mxpd: ProductMxpd,
    val Product_ps01: ProductPs01,
    val Product_ym01: ProductYm01,
    val Product_ys: ProductYs,
    val Product_zm01: ProductZm01,
    val aosp_spiderman_p_fhd: AospSpidermanPFhd
)
