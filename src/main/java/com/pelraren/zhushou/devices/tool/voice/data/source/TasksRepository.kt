/*
 * Declares the repository API that callers use to read, save and delete the stored command set.
 */
package com.pelraren.zhushou.devices.tool.voice.data.source

import kotlinx.coroutines.flow.Flow

interface TasksRepository {
    suspend fun getTasks(): Flow<Set<String>>

    suspend fun saveTasks(tasks: Set<String>)

    suspend fun deleteTasks(tasks: Set<String>)
}
