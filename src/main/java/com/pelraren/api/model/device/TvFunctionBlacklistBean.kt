/*
 * Holds feature-keyed blacklist dictionaries and merges their rules per key.
 */
package com.pelraren.api.model.device

data class TvFunctionBlacklistBean(
    val blackList: List<Map<String, List<TvFunctionBlacklistRule>>>? = null
) {
    /**
     * 按功能 key 合并所有黑名单字典中的规则
     */
    fun rulesFor(featureKey: String): List<TvFunctionBlacklistRule> {
        // A null list, null maps, null rules or a missing key add nothing, and map order is kept.
        return (blackList.orEmpty())
            .filterNotNull()
            .flatMap { map -> map[featureKey].orEmpty().filterNotNull() }
    }
}
