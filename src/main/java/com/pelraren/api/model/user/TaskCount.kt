/*
 * Pairs a task type string with its count, held as a Double.
 */
package com.pelraren.api.model.user

data class TaskCount(
    val count: Double,
    val taskType: String
)
