/*
 * Listener with two tab-position callbacks: selection and reselection.
 */
package com.pelraren.im.widget;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
