/*
 * Holds one switch row's title, description and on/off state.
 */
package com.pelraren.zhushou.set.privacy

data class PrivacyItem( var title : String? = null,
                        var isChecked : Boolean = false ,
                        var desc : String? = null) {
}
