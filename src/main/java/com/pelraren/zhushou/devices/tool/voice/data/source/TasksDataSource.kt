/*
 * Declares the suspend contract for reading, saving and deleting a set of command strings.
 */
package com.pelraren.zhushou.devices.tool.voice.data.source

import kotlinx.coroutines.flow.Flow

interface TasksDataSource {
    suspend fun getTasks(): Flow<Set<String>>

    suspend fun saveTasks(tasks: Set<String>)

    suspend fun deleteTasks(tasks: Set<String>)
}
