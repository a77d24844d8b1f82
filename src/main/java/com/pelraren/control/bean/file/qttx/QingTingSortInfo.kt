/*
 * Holds a status code, an error message and a nullable list of entries with id, name, section id,
 * type and sequence.
 */
package com.pelraren.control.bean.file.qttx

class QingTingSortInfo {
    var errorno: Int = 0
    var errormsg:String? = null
    var data:ArrayList<Data>? = null

    inner class Data{
        var id:Int = 0
        var name:String? = null
        var section_id:Int = 0
        var type:String? = null
        var sequence:Int = 0
    }
}
