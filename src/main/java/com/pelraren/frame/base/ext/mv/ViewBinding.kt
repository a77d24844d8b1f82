/*
 * Finds a binding or ViewModel class among the generic type arguments of a class's superclass
 * chain, and inflates bindings by reflectively calling their static inflate method. A binding that
 * is a ViewDataBinding gets a lifecycle owner: the activity itself, or the fragment's view
 * lifecycle owner. There are two lookups. withGenericBindingClass tries only the argument at index
 * on each level, and skips levels where that argument is not a class or has no matching inflate.
 * findGenericClass prefers the argument at index but falls back to the first argument assignable
 * to the wanted base type. Exceptions thrown inside inflate are unwrapped and rethrown.
 */
package com.pelraren.frame.base.ext.mv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * With the default index 1, an activity extending Base<SomeViewModel, SomeBinding> inflates
 * SomeBinding.
 */
fun <VB : ViewBinding> AppCompatActivity.inflateWithGeneric(layoutInflater: LayoutInflater, index: Int = 1): VB {
    return withGenericBindingClass(this, index) { clazz ->
        clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }.also {
        if (it is ViewDataBinding) {
            it.lifecycleOwner = this
        }
    }
}

fun <VB : ViewBinding> Fragment.inflateWithGeneric(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, index: Int = 1): VB {
    return withGenericBindingClass(this, index) { clazz ->
        clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, parent, attachToParent) as VB
    }.also {
        if (it is ViewDataBinding) {
            it.lifecycleOwner = viewLifecycleOwner
        }
    }
}

private fun <VB : ViewBinding> withGenericBindingClass(any: Any, index: Int, block: (Class<VB>) -> VB): VB {
    // The search starts at the object's direct superclass. genericSuperclass and superclass move
    // up together, one level per iteration.
    var genericSuperclass = any.javaClass.genericSuperclass
    var superclass: Class<*>? = any.javaClass.superclass
    while (superclass != null) {
        if (genericSuperclass is ParameterizedType) {
            try {
                val type = genericSuperclass.actualTypeArguments[index]
                // A ClassCastException arises here when the argument is itself parameterized or a
                // type variable rather than a plain class.
                val clazz = type as Class<VB>
                return block(clazz)
            } catch (e: NoSuchMethodException) {
                // not a binding class at this level, go on with the next superclass
            } catch (e: ClassCastException) {
                // not a binding class at this level, go on with the next superclass
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside inflate instead of the reflection wrapper.
                throw e.targetException
            }
        }
        genericSuperclass = superclass.genericSuperclass
        superclass = superclass.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}

/**
 * The JVM name keeps this function from clashing with the Fragment extension above, which compiles
 * to the same parameter list.
 */
@JvmName("inflateWithGenericOf")
fun <VB : ViewBinding> inflateWithGeneric(
    fragment: Fragment,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
    index: Int = 1
): VB {
    val clazz = findGenericClass(fragment, index, ViewBinding::class.java)
        ?: throw IllegalArgumentException("There is no generic of ViewBinding.")
    val binding = try {
        clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, parent, attachToParent) as VB
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
    if (binding is ViewDataBinding) {
        binding.lifecycleOwner = fragment.viewLifecycleOwner
    }
    return binding
}

fun <VM> getTClazz(owner: Any): Class<VM> {
    // The ViewModel lookup prefers the first type argument.
    return findGenericClass(owner, 0, ViewModel::class.java) as Class<VM>?
        ?: throw IllegalArgumentException("There is no generic of ViewModel.")
}

private fun findGenericClass(any: Any, index: Int, base: Class<*>): Class<*>? {
    var clazz: Class<*>? = any.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            val args = type.actualTypeArguments
            val preferred = args.getOrNull(index)
            // Example: for Base<VM, VB> with index 1, args are [VM, VB]. VB is returned if it
            // implements ViewBinding; otherwise the first argument that does is returned.
            if (preferred is Class<*> && base.isAssignableFrom(preferred)) return preferred
            args.firstOrNull { it is Class<*> && base.isAssignableFrom(it) }?.let { return it as Class<*> }
        }
        // Returns null once the top of the hierarchy is passed with no match.
        clazz = clazz.superclass
    }
    return null
}
