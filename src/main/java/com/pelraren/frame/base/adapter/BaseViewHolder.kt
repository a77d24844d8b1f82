package com.pelraren.frame.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder that keeps the row's binding.
 */
open class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/**
 * ViewHolder of the multi-type adapters, whose rows have different binding classes.
 */
open class BaseMultiViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
