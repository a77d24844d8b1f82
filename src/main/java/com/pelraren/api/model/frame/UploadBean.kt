/*
 * Pairs an optional toast message with a nullable reward list; reward fields default to zero or
 * null.
 */
package com.pelraren.api.model.frame

data class UploadBean(
    val toastMessage: String? = null,
    val rewardList: List<Reward>?
) {
    data class Reward(
        val rewardType: Int = 0,
        val rewardTypeDesc: String? = null,
        val rewardNumber: Int = 0
    )
}
