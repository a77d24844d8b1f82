package com.pelraren.frame.base.adapter

/**
 * One row of the list adapters: the data plus the row's layout (viewType), size, position and
 * whether it takes clicks. A width or height of 0 keeps the layout's own size.
 */
open class BaseItem<T>(var data: T) {
    var id: Int = 0
    var viewType: Int = 0
    var width: Int = 0
    var height: Int = 0
    var position: Int = 0
    var clickable: Boolean = true
    /** Any object the item carries besides its data (the device record of a device row...). */
    var extObj: Any? = null

    fun setViewType(viewType: Int): BaseItem<T> {
        this.viewType = viewType
        return this
    }

    fun setPosition(position: Int): BaseItem<T> {
        this.position = position
        return this
    }
}
