/*
 * Converts a FileSendRecord into a JSON reply for a ControlCallback. Each entry of filespath
 * becomes one object in a data array, which is wrapped with state true and an empty msg. A null or
 * empty list still produces a reply, just with an empty data array.
 */
package com.pelraren.control.manager

import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.callback.MsgCallBack
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FileTransferRecordListener : MsgCallBack.IGMFileRecordListener {
    private var controlCallback: ControlCallback? = null

    constructor(controlCallback: ControlCallback) {
        this.controlCallback = controlCallback
    }

    override fun onRecvFileRecord(fileSendRecord: FileSendRecord) {
        val mainfests = JSONArray()
        if (fileSendRecord.filespath != null && !fileSendRecord.filespath!!.isEmpty()) {
            for (manifest in fileSendRecord.filespath.orEmpty()) {
                val item = JSONObject()
                try {
                    item.put("Filepath", manifest.Filepath)
                    item.put("Type", manifest.Type)
                    item.put("time", manifest.time)
                    item.put("checkType", manifest.checkType)
                    item.put("Imagepath", manifest.Imagepath)
                    // Keys, including isSelcted, are fixed strings that receivers match exactly,
                    // so renaming one changes the reply format.
                    item.put("isSelcted", manifest.isSelected)
                    item.put("allChooseTrue", manifest.allChooseTrue)
                    item.put("allChooseFalse", manifest.allChooseFalse)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                mainfests.put(item)
            }
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("state", true)
            jsonObject.put("msg", "")
            jsonObject.put("data", mainfests)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        controlCallback!!.invoke(jsonObject)
    }

}
