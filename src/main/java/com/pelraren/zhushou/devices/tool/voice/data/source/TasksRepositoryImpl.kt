/*
 * A singleton repository that forwards each call unchanged to one TasksDataStoreSource, so every
 * caller shares the same DataStore-backed command set.
 */
package com.pelraren.zhushou.devices.tool.voice.data.source

import android.content.Context
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.tool.voice.data.source.local.TasksDataStoreSource
import kotlinx.coroutines.flow.Flow

object TasksRepositoryImpl : TasksRepository {
    /**
     * Built when this object is first accessed, using the application instance as the Context, so
     * App.instance must already be set by then.
     */
    private val tasksLocalDataSource =
        TasksDataStoreSource(App.instance as Context)

    override suspend fun getTasks(): Flow<Set<String>> {
        return tasksLocalDataSource.getTasks()
    }

    override suspend fun saveTasks(tasks: Set<String>) {
        tasksLocalDataSource.saveTasks(tasks)
    }

    override suspend fun deleteTasks(tasks: Set<String>) {
        tasksLocalDataSource.deleteTasks(tasks)
    }
}
