/*
 * A bottom-sheet dialog that listens for speech and sends the recognized phrase, or a tapped
 * shortcut title, to its view model as a command. initView applies the routed style and wires the
 * two-row shortcut grid and the add button. initObserver fills the grid from view-model LiveData,
 * creates the VoiceManager and starts listening. Recognizer callbacks drive the voiceAnim view and
 * the content text. Dismissing cancels recognition, destroying the view releases it, and
 * recognizer exit closes the dialog.
 */
package com.pelraren.zhushou.devices.tool.voice

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.speech.IVoiceListener
import com.pelraren.speech.VoiceManager
import com.pelraren.speech.VoiceResult
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolVoiceDialogFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class ToolVoiceFragment :
    BaseVmVbBottomDialogFragment<ToolVoiceViewModel, ToolVoiceDialogFragmentBinding>(),
    IVoiceListener {
    @JvmField
    var style = "light"
    private val toolAdapter = ToolVoiceAdapter()
    override fun initView() {
        // Runs before the style check so a routed "dark" takes effect here and in updateGridList.
        ARouter.getInstance().inject(this)
        if (style == "dark") {
            mViewBind.bg.setBackgroundResource(R.drawable.bg_bottom_dark_dialog)
            mViewBind.content.setTextColor(resources.getColor(R.color.white))
            mViewBind.addBtn.setBackgroundResource(R.drawable.voice_circle_dark_btn)
        }
        mViewBind.voiceGrid.itemAnimator = null
        mViewBind.voiceGrid.adapter = toolAdapter
        // Two rows that scroll sideways, so items fill column by column.
        mViewBind.voiceGrid.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        // A tapped shortcut follows the same voiceCmd path as a spoken final result; item.data
        // must be a VoiceItem or the cast throws.
        toolAdapter.setOnItemClick { _, item, _ ->
            mViewModel.voiceCmd((item.data as VoiceItem).title)
            myRecognizer?.start()
            TrackManagerDevice.trackAppShortcutCommandSent(
                UniqueIDUtils.getMobileUUID(App.getInstance()),
                TrackManagerDevice.trackRemoteSessionId,
                (item.data as VoiceItem).title
            )
        }
        // Opens the add-command screen and closes this dialog; dismiss() cancels the recognizer
        // started just before it.
        mViewBind.addBtn.setOnClickListener {
            myRecognizer?.start()
            openFragment(path = "/DEVICES/ToolVoiceCmdAddFragment")
            dismiss()
            TrackManagerDevice.trackAppShortcutCommandPageView(
                UniqueIDUtils.getMobileUUID(App.getInstance()),
                TrackManagerDevice.trackRemoteSessionId
            )
        }
        TrackManagerDevice.trackAppVoiceRecogStart(
            "true",
            UniqueIDUtils.getMobileUUID(App.getInstance()),
            TrackManagerDevice.trackRemoteSessionId
        )
    }

    override fun initObserver() {
        mViewModel.mViewData.gridItemLiveData.observe(this) {
            toolAdapter.submitList(it)
        }
        // Passes style so the view model can build the item list for the light or dark look.
        mViewModel.updateGridList(style)
        // This fragment receives the recognizer callbacks; the field stays null until this line
        // runs.
        myRecognizer = VoiceManager(App.getInstance(), this)
        myRecognizer?.start()
        // Calls onDismiss itself to keep the base dismissal handling, then records a manual
        // cancel; dialog!! throws if no dialog exists.
        dialog?.setOnDismissListener {
            this.onDismiss(this.dialog!!)
            TrackManagerDevice.trackAppVoiceRecogCancelByManual()
        }
    }

    /**
     * Stops the animation and cancels listening after the base dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        mViewBind.voiceAnim.stop()
        myRecognizer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the recognizer once the view is gone; a later start() would need a new
        // VoiceManager.
        myRecognizer?.release()
    }

    private var myRecognizer: VoiceManager? = null
    override fun onAsrReady() {
        mViewBind.voiceAnim.initialize()
    }

    override fun onAsrBegin() {
        mViewBind.voiceAnim.speechStarted()
    }

    override fun onAsrEnd() {
    }

    /**
     * Shows only the first candidate while the user is still speaking.
     */
    override fun onAsrPartialResult(results: Array<out String>?, voiceResult: VoiceResult?) {
        results?.let {
            mViewBind.content.text = it[0]
        }
    }

    override fun onAsrOnlineNluResult(nluResult: String?) {
    }

    /**
     * The first candidate is shown, sent as a command and tracked.
     */
    override fun onAsrFinalResult(results: Array<out String>?, voiceResult: VoiceResult?) {
        results?.let {
            mViewBind.content.text = it[0]
            mViewModel.voiceCmd(it[0])
            TrackManagerDevice.trackAppVoiceRecogResult(
                UniqueIDUtils.getMobileUUID(App.getInstance()),
                TrackManagerDevice.trackRemoteSessionId,
                it[0]
            )
        }
    }

    override fun onAsrFinish(voiceResult: VoiceResult?) {
        mViewBind.voiceAnim.speechEnded()
    }

    override fun onAsrFinishError(
        errorCode: Int,
        subErrorCode: Int,
        descMessage: String?,
        voiceResult: VoiceResult?
    ) {
        // Every error ends the animation and is recorded as a timeout cancel, with a null message
        // sent as an empty string.
        mViewBind.voiceAnim.speechEnded()
        TrackManagerDevice.trackAppVoiceRecogCancelByTimeOut(subErrorCode, descMessage ?: "")

    }

    override fun onAsrLongFinish() {
        mViewBind.voiceAnim.speechEnded()
    }

    override fun onAsrVolume(volumePercent: Int, volume: Int) {
    }

    override fun onAsrAudio(data: ByteArray?, offset: Int, length: Int) {
    }

    override fun onAsrExit() {
        // Close the dialog shortly after recognition exits, if it is still shown
        launchMain(lifecycleScope, 800) {
            // The 800 ms delay lets the last result stay visible; the isVisible check skips
            // dialogs already closed, and any Throwable from dismiss is printed, not rethrown.
            if (isVisible) {
                try {
                    dismiss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onOfflineLoaded() {
    }

    override fun onOfflineUnLoaded() {
    }


}
