/*
 * Keeps an in-memory set of voice command strings in step with TasksRepositoryImpl and maps it to
 * grid items for two LiveData streams. Loads collect the repository flow on IO and fill tasks;
 * editCmd and deleteCmd change tasks, then persist a copy of the whole set in the background.
 */
package com.pelraren.zhushou.devices.tool.voice

import androidx.lifecycle.viewModelScope
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.tool.voice.data.source.TasksRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ToolVoiceViewModel : BaseViewModel<ToolVoiceViewModel.ViewData>() {

    /**
     * Edits persist this whole set, so a load should fill it first, or editCmd saves only what it
     * holds.
     */
    val tasks: MutableSet<String> = mutableSetOf()


    fun updateGridList(style: String) {
        viewModelScope.launch {
            TasksRepositoryImpl.getTasks().flowOn(Dispatchers.IO).collect { models ->
                val result = mutableListOf<BaseItem<VoiceItem>>()
                // Cleared on each emission so the set mirrors exactly the latest repository list.
                tasks.clear()
                models.forEach {
                    tasks.add(it)
                    result.add(BaseItem(VoiceItem(it, false)).apply {
                        // Any style other than "dark", including empty, gets the light layout.
                        viewType = if (style == "dark") R.layout.voice_command_item_dark else R.layout.voice_command_item_light
                    })
                }
                mViewData.gridItemLiveData.value = result
            }
        }

    }

    fun updateGridList() {
        viewModelScope.launch {
            TasksRepositoryImpl.getTasks().flowOn(Dispatchers.IO).collect { models ->

                val result = mutableListOf<BaseItem<VoiceItem>>()
                // tasks is not cleared here, so strings from earlier loads stay.
                models.forEach {
                    tasks.add(it)
                    result.add(BaseItem(VoiceItem(it, false)).apply {
                        viewType = R.layout.voice_command_add_item
                    })
                }

                // No saved commands yet: show a hint item instead
                if (models.isEmpty()) {
                    // Added only for an empty list; isTip true sets this hint apart from saved
                    // commands.
                    result.add(BaseItem(VoiceItem("试试添加「给我推荐一部科幻片」", true)).apply {
                        viewType = R.layout.voice_command_add_item
                    })
                }

                mViewData.cmdGridItemLiveData.value = result
            }
        }
    }

    fun initTasksList() {
        viewModelScope.launch {
            TasksRepositoryImpl.getTasks().flowOn(Dispatchers.IO).collect { it.forEach { tasks.add(it) } }
        }

    }


    fun editCmd(cmd: String, old: String?) {
        // A null, empty or unknown old makes this a plain add; an existing cmd stays single in the
        // set.
        if (!old.isNullOrEmpty() && tasks.contains(old)) {
            tasks.remove(old)
        }
        tasks.add(cmd)
        // Copied so the IO coroutine saves this state even if tasks changes in the meantime.
        val snapshot = tasks.toMutableSet()
        viewModelScope.launch(Dispatchers.IO) {
            TasksRepositoryImpl.saveTasks(snapshot)
        }
    }


    fun deleteCmd(cmd: String) {
        if (tasks.contains(cmd)) {
            tasks.remove(cmd)
            val snapshot = tasks.toMutableSet()
            viewModelScope.launch(Dispatchers.IO) {
                // Receives the remaining set after removal, not the deleted command.
                TasksRepositoryImpl.deleteTasks(snapshot)
            }
        }

    }

    fun voiceCmd(cmd: String) {
        ToolManager.sendVoiceControl(cmd) {

        }
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }


    class ViewData : BaseViewData() {
        var gridItemLiveData = SameLiveData<List<BaseItem<VoiceItem>>>()
        var cmdGridItemLiveData = SameLiveData<List<BaseItem<VoiceItem>>>()
    }
}
