// Stand-in for the native wall-alignment library (JNI, not in the sources): it can't measure the
// wall, so every call reports retCode 0 in the "-99, code:text" form that callers parse.
package com.pelraren.control.wall

class WallDistortion private constructor() {

    fun calcWallDisInJNI(picture: ByteArray, cover: FloatArray): Pair<String, Int> =
        Pair("0:no wall alignment library (${picture.size} bytes, ${cover.size} cover values)", -99)

    companion object {
        private val instance = WallDistortion()

        @JvmStatic
        fun getInstance(): WallDistortion = instance
    }
}
