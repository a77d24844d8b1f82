package com.pelraren.frame.base.adapter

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
