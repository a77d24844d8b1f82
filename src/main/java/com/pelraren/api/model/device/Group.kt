/*
 * Describes a group with its images, text, numeric flags and a list of nested second-level groups.
 */
package com.pelraren.api.model.device

data class Group(
    val backgroundImg: String,
    val description: String,
    val horizontalCardImg: String,
    val horizontalDetailImg: String,
    val id: String,
    val isRotation: Int,
    val name: String,
    val secondGroupList: List<SecondGroup>,
    val type: Int,
    val verticalCoverImg: String
) {
    /**
     * Unlike the data-class default, string fields print in quotes, so empty or blank values stay
     * visible; the nested list prints through each element's own toString.
     */
    override fun toString(): String {
        return "Group(backgroundImg='$backgroundImg', description='$description', horizontalCardImg='$horizontalCardImg', horizontalDetailImg='$horizontalDetailImg', id='$id', isRotation=$isRotation, name='$name', secondGroupList=$secondGroupList, type=$type, verticalCoverImg='$verticalCoverImg')"
    }
}
