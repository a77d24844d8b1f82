/*
 * Holds a product card's SpuConfig, exposed read-only through getSpuConf.
 */
package com.pelraren.bean;

import com.pelraren.database.bean.config.SpuConfig;

public class ProductCardData {
    private SpuConfig spuConf;

    public SpuConfig getSpuConf() {
        return spuConf;
    }
}
