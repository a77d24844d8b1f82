/*
 * Wraps a list of ApplySearchItem results under a data field.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class ApplySearc {
    public List<ApplySearchItem> data;

}
