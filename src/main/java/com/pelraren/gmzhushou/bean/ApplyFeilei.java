/*
 * Wraps a list of ApplyFeiLeiItem entries under a data field.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class ApplyFeilei {

    public List<ApplyFeiLeiItem> data;

}
