/*
 * Pairs a check of whether a parser handles an entity with a parse step that takes a Fragment.
 */
package com.pelraren.frame.base.pageroute

import androidx.fragment.app.Fragment

/**
 * <p>
 *     非caeou协议，自定义的跳转规则
 * </p>
 */
interface IRouteParse<T> {
    fun isMyBusiness(jumpEntity: T):Boolean
    fun parse(jumpEntity: T, frgment: Fragment):Boolean
}
