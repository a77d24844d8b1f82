/*
 * Sends ambient-light commands to the device through ToolManager as Android intent URIs aimed at
 * one action and package, and turns the device's mode names into list items. The integer extra
 * picks the command kind, and the string extra carries a small body naming the mode or color.
 */
package com.pelraren.zhushou.devices.tool.atmosphere

import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class AtmosphereViewModel : BaseViewModel<AtmosphereViewModel.ViewData>() {
    /**
     * Command kinds sent in the integer extra: 1 queries the current setting and 2 edits it.
     */
    private val GETVALUE = 1
    private val EDITVALUE = 2
    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData()

    /**
     * The caller's callback runs from ToolManager's completion callback and receives no reply
     * content.
     */
    fun getCurrentValue(func:() -> Unit){
        ToolManager.sendOpenAppCmd(
            "1",
            "#Intent;action=com.pelraren.action.AMBIENT_LIGHT_SETTING;package=com.pelraren.systemui;i.action_ambient_setting=$GETVALUE;S.content_ambient_setting= {};end"
        ){
            func.invoke()

        }
    }
    fun sendMode(value:String){
        ToolManager.sendOpenAppCmd(
            "1",
            "#Intent;action=com.pelraren.action.AMBIENT_LIGHT_SETTING;package=com.pelraren.systemui;i.action_ambient_setting=$EDITVALUE;S.content_ambient_setting= {mode:$value};end"
        ){

        }
    }
    fun sendColor(value:String){
        ToolManager.sendOpenAppCmd(
            "1",
            "#Intent;action=com.pelraren.action.AMBIENT_LIGHT_SETTING;package=com.pelraren.systemui;i.action_ambient_setting=$EDITVALUE;S.content_ambient_setting= {color:$value};end"
        ){

        }
    }
    /**
     * Builds items in a fixed order of standard, always and rhythm, whatever the input order;
     * other names are dropped, and every item starts unselected.
     */
    fun getEffectList(mode: ArrayList<String>):MutableList<BaseItem<Effect>>{
        val list = mutableListOf<BaseItem<Effect>>()
        if (!mode.isNullOrEmpty()) {

            if (mode.contains("standard")) {
                list.add(BaseItem(Effect("标准","无音乐时常亮，音乐播放时随节奏律动","standard","",false)))
            }
            if (mode.contains("always")) {
                list.add(BaseItem(Effect("常亮","无音乐和有音乐都保持常亮","always","",false)))
            }
            if (mode.contains("rhythm")) {
                list.add(BaseItem(Effect("律动","无音乐时呼吸律动，音乐播放时随节奏律动","rhythm","",false)))
            }

        }
        return list
    }
}
