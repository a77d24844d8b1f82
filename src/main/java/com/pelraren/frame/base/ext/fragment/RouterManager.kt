/*
 * Declares an empty class with no members or behavior.
 */
package com.pelraren.frame.base.ext.fragment

class RouterManager
