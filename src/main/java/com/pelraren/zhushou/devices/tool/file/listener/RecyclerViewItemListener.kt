package com.pelraren.zhushou.devices.tool.file.listener

/**
 * Both methods have empty default bodies, so implementers override only what they need.
 */
public interface RecyclerViewItemListener {

    /**
     *处理RecyclerView的事件
     *
     * @param position RecyclerView的位置
     * @param condition RecyclerView的状态
     */
    public fun onRecyclerViewItemListener(position: Int, condition: String) {}

    /**
     * 长按的时候会调用
     */
    public fun onItemLongClick() {}
}
