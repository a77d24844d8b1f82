/*
 * Package-private view cache holding a CircleImageView, three TextViews (name, banben, size), a
 * Button and a HorizontalScrollView for one row.
 */
package com.pelraren.gmzhushou.adapter;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.pelraren.gmzhushou.widget.CircleImageView;

 class ViewHolder{
    public CircleImageView iv;
    public TextView name;
    public TextView banben;
    public TextView size;
    public Button iv_anzhuang;
    public HorizontalScrollView hor;
}
