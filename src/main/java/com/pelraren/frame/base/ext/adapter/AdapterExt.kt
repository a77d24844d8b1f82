/*
 * Adapts Kotlin lambdas to the click-listener interfaces of four adapter base classes, so callers
 * pass a function instead of an anonymous object. Each wrapper forwards the binding, item,
 * position and, for child clicks, the clicked view to the lambda. Each call builds a new listener
 * object and hands it to the adapter, and the long-click wrapper passes the lambda's Boolean back
 * as the listener's result.
 */
package com.pelraren.frame.base.ext.adapter

import android.view.View

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.adapter.BaseRawMultiAdapter

/**
 * 适配器扩展方法
 */
fun <T : BaseItem<*>, VB : ViewBinding> BaseListAdapter<T, VB>.setOnItemClick(listener: (VB, T, Int) -> Unit) {
    // Registered through a setter method, unlike the child-click wrapper below, which assigns the
    // onClickChildViewListener property directly.
    setOnClickItemViewListener(object : BaseListAdapter.OnClickItemViewListener<T, VB> {
        override fun onClickItemView(viewBing: VB, item: T, position: Int) {
            listener(viewBing, item, position)
        }
    })
}

fun <T : BaseItem<*>, VB : ViewBinding> BaseListAdapter<T, VB>.setOnChildClick(listener: (VB, T, View, Int) -> Unit) {
    onClickChildViewListener = object : BaseListAdapter.OnClickChildViewListener<T, VB> {
        override fun onClickChildView(viewBing: VB, item: T, child: View, position: Int) {
            listener(viewBing, item, child, position)
        }
    }
}

// BaseMultiAdapter 扩展方法
fun <T : BaseItem<*>> BaseMultiAdapter<T>.setOnItemClick(listener: (ViewBinding, T, Int) -> Unit) {
    // Multi-type adapters hand the binding over as the ViewBinding supertype, so callers cast it
    // if they need the binding class of a particular view type.
    setOnClickItemViewListener(object : BaseMultiAdapter.OnClickItemViewListener<T> {
        override fun onClickItemView(viewBing: ViewBinding, item: T, position: Int) {
            listener(viewBing, item, position)
        }
    })
}

fun <T : BaseItem<*>> BaseMultiAdapter<T>.setOnChildClick(listener: (ViewBinding, T, View, Int) -> Unit) {
    setOnClickChildViewListener(object : BaseMultiAdapter.OnClickChildViewListener<T> {
        override fun onClickChildView(viewBing: ViewBinding, item: T, child: View, position: Int) {
            listener(viewBing, item, child, position)
        }
    })
}

// BaseRawListAdapter 扩展方法
fun <T, VB : ViewBinding> BaseRawListAdapter<T, VB>.setOnItemClick(listener: (VB, T, Int) -> Unit) {
    // Raw adapters place no BaseItem bound on T, so any element type can be listed.
    setOnClickItemViewListener(object : BaseRawListAdapter.OnClickItemViewListener<T, VB> {
        override fun onClickItemView(viewBing: VB, item: T, position: Int) {
            listener(viewBing, item, position)
        }
    })
}

fun <T, VB : ViewBinding> BaseRawListAdapter<T, VB>.setOnLongItemClick(listener: (VB, T, Int) -> Boolean) {
    setOnLongClickItemViewListener(object : BaseRawListAdapter.OnLongClickItemViewListener<T, VB> {
        override fun onLongClickItemView(viewBing: VB, item: T, position: Int): Boolean {
            // The lambda's Boolean is returned unchanged as the listener's result.
            return listener(viewBing, item, position)
        }
    })
}

fun <T, VB : ViewBinding> BaseRawListAdapter<T, VB>.setOnChildClick(listener: (VB, T, View, Int) -> Unit) {
    setOnClickChildViewListener(object : BaseRawListAdapter.OnClickChildViewListener<T, VB> {
        override fun onClickChildView(viewBing: VB, item: T, child: View, position: Int) {
            listener(viewBing, item, child, position)
        }
    })
}

// BaseRawMultiAdapter 扩展方法
fun <T> BaseRawMultiAdapter<T>.setOnItemClick(listener: (ViewBinding, T, Int) -> Unit) {
    setOnClickItemViewListener(object : BaseRawMultiAdapter.OnClickItemViewListener<T> {
        override fun onClickItemView(viewBing: ViewBinding?, item: T, position: Int) {
            // The raw multi-type interface declares the binding nullable; the !! turns a null
            // binding into a NullPointerException before the lambda runs, which lets the lambda
            // take a non-null ViewBinding.
            listener(viewBing!!, item, position)
        }
    })
}

fun <T> BaseRawMultiAdapter<T>.setOnChildClick(listener: (ViewBinding, T, View, Int) -> Unit) {
    setOnClickChildViewListener(object : BaseRawMultiAdapter.OnClickChildViewListener<T> {
        override fun onClickChildView(viewBing: ViewBinding?, item: T, child: View?, position: Int) {
            // Both binding and child view are nullable in this interface; either one being null
            // throws a NullPointerException here instead of reaching the lambda.
            listener(viewBing!!, item, child!!, position)
        }
    })
}
