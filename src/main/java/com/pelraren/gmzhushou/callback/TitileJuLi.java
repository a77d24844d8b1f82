/*
 * Single-method callback that hands over a KongBai object.
 */
package com.pelraren.gmzhushou.callback;

import com.pelraren.gmzhushou.bean.KongBai;

public interface TitileJuLi {
    public void direCtion(KongBai kongBai);
}
