/*
 * Chains reflection: each step reads a field or calls a method on the wrapped object, or
 * statically when only a class is wrapped, and wraps the result for the next step until get
 * returns it. Lookups also search superclasses and make private members accessible.
 */
package com.pelraren.utils.reflect

import java.lang.reflect.Method

class ReflectUtils private constructor(private val type: Class<*>, private val obj: Any?) {

    companion object {
        @JvmStatic
        fun reflect(className: String): ReflectUtils = reflect(Class.forName(className))

        @JvmStatic
        fun reflect(clazz: Class<*>): ReflectUtils = ReflectUtils(clazz, null)

        @JvmStatic
        fun reflect(obj: Any): ReflectUtils = ReflectUtils(obj.javaClass, obj)

        /**
         * Boxes a primitive parameter type, for example int to Integer, so isInstance can match
         * boxed arguments.
         */
        private fun wrap(c: Class<*>): Class<*> = if (c.isPrimitive) c.kotlin.javaObjectType else c
    }

    fun method(name: String, vararg args: Any?): ReflectUtils {
        val method = findMethod(name, args)
        method.isAccessible = true
        val result = method.invoke(obj, *args)
        // A void method keeps this wrapper so the chain goes on with the same object; a null
        // result keeps the declared return type with no object.
        return if (method.returnType == Void.TYPE) this else if (result == null) ReflectUtils(method.returnType, null) else reflect(result)
    }

    fun field(name: String): ReflectUtils {
        var c: Class<*>? = type
        while (c != null) {
            try {
                val f = c.getDeclaredField(name)
                f.isAccessible = true
                val value = f.get(obj)
                return if (value == null) ReflectUtils(f.type, null) else reflect(value)
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(): T = obj as T

    private fun findMethod(name: String, args: Array<out Any?>): Method {
        var c: Class<*>? = type
        while (c != null) {
            for (m in c.declaredMethods) {
                if (m.name != name || m.parameterTypes.size != args.size) continue
                val fits = m.parameterTypes.indices.all { i ->
                    val a = args[i]
                    // null fits any non-primitive parameter, and anything else must be an instance
                    // of the boxed type. The first method found that fits is used, not the closest
                    // overload.
                    a == null && !m.parameterTypes[i].isPrimitive || a != null && wrap(m.parameterTypes[i]).isInstance(a)
                }
                if (fits) return m
            }
            c = c.superclass
        }
        throw NoSuchMethodException(name)
    }
}
