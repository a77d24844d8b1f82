package com.pelraren.bean;

import com.pelraren.database.bean.config.SpuConfig;

/** One product card of the uni-app product pager: the product's configuration (name, pictures). */
public class ProductCardData {
    private SpuConfig spuConf;

    public SpuConfig getSpuConf() {
        return spuConf;
    }
}
