/*
 * Wraps a required list of Group values, with no defaults or behavior.
 */
package com.pelraren.api.model.device

class WallSecondItem(
    val groupList: List<Group>
)
