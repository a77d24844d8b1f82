/*
 * Base fragment for local media lists. Subclasses build their views in initView and may set the
 * list and placeholder views, and isLoaded is a public flag for their use.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LocalMediaFragment : Fragment(){

    var isLoaded = false

    private var layoutManager: LinearLayoutManager? = null
    protected open var recyclerView: RecyclerView? = null

    protected var tvPlaceHolder: TextView? = null
    protected abstract fun initView(root: View)
}
