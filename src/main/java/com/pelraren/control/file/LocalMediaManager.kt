/*
 * Keeps one lazily created loader for each local media kind (image, video, audio, document), plus
 * a remote file record loader and a single download loader, and hands out their view models. Each
 * start or view model call creates the matching loader on first use, with the activity passed at
 * that moment, and reuses it afterwards. Selection lists go to the shared download loader only
 * when they are non-empty, and download monitoring is started and removed through that same
 * loader. Download maps and counts are read back from these loaders.
 */
package com.pelraren.control.file

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.bean.file.bean.AudioInfo
import com.pelraren.control.bean.file.bean.DocInfo
import com.pelraren.control.file.loader.LocalAudioLoader
import com.pelraren.control.file.loader.LocalDocLoader
import com.pelraren.control.file.loader.LocalImageLoader
import com.pelraren.control.file.loader.LocalMediaLoader
import com.pelraren.control.file.loader.LocalVideoLoader
import com.pelraren.control.file.loader.RemoteFileDLLoader
import com.pelraren.control.file.loader.RemoteFileLoader
import com.pelraren.control.file.viewmodel.AudioViewModel
import com.pelraren.control.file.viewmodel.DocViewModel
import com.pelraren.control.file.viewmodel.ImageViewModel
import com.pelraren.control.file.viewmodel.RemoteFileViewModel
import com.pelraren.control.file.viewmodel.VideoViewModel
import com.pelraren.frame.base.application.App

import kotlin.LazyThreadSafetyMode

class LocalMediaManager(private var context: Context) {
    companion object {
        /**
         * Built once, on first access, under a lock, with App.instance as its context; the
         * constructor is still public, so other instances can be made beside this one.
         */
        val instance: LocalMediaManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalMediaManager(App.instance)
        }
    }

    /**
     * Null until startLoadImage or getImageViewModel first runs, or a setter installs one; setting
     * it back to null makes the next of those calls build a new loader.
     */
    private var localImageLoader: LocalMediaLoader<ImageViewModel>? = null

    private var localVideoLoader: LocalMediaLoader<VideoViewModel>? = null

    private var localAudioLoader: LocalMediaLoader<AudioViewModel>? = null

    private var localDocLoader: LocalMediaLoader<DocViewModel>? = null

    private var remoteFileLoader: RemoteFileLoader? = null

    /**
     * Unlike the other loaders, this one is created eagerly and is never null, so the forwarding
     * methods below call it without checks.
     */
    private var remoteFileDLLoader = RemoteFileDLLoader()

    fun getContext(): Context {
        return context
    }

    /**
     * Only loaders created after this call see the new context; loaders that already exist keep
     * the one they were built with.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    fun getLocalImageLoader(): LocalMediaLoader<ImageViewModel>? {
        return localImageLoader
    }

    fun setLocalImageLoader(localImageLoader: LocalMediaLoader<ImageViewModel>?) {
        this.localImageLoader = localImageLoader
    }

    fun getLocalVideoLoader(): LocalMediaLoader<VideoViewModel>? {
        return localVideoLoader
    }

    fun setLocalVideoLoader(localVideoLoader: LocalMediaLoader<VideoViewModel>?) {
        this.localVideoLoader = localVideoLoader
    }

    fun getLocalAudioLoader(): LocalMediaLoader<AudioViewModel>? {
        return localAudioLoader
    }

    fun setLocalAudioLoader(localAudioLoader: LocalMediaLoader<AudioViewModel>?) {
        this.localAudioLoader = localAudioLoader
    }

    fun getLocalDocLoader(): LocalMediaLoader<DocViewModel>? {
        return localDocLoader
    }

    fun setLocalDocLoader(localDocLoader: LocalMediaLoader<DocViewModel>?) {
        this.localDocLoader = localDocLoader
    }

    fun getRemoteFileLoader(): RemoteFileLoader? {
        return remoteFileLoader
    }

    fun setRemoteFileLoader(remoteFileLoader: RemoteFileLoader?) {
        this.remoteFileLoader = remoteFileLoader
    }

    fun getRemoteFileDLLoader(): RemoteFileDLLoader {
        return remoteFileDLLoader
    }

    fun setRemoteFileDLLoader(remoteFileDLLoader: RemoteFileDLLoader) {
        this.remoteFileDLLoader = remoteFileDLLoader
    }

    /**
     * The activity matters only when the loader is first created; later calls with a different
     * activity still start the loader built with the first one.
     */
    fun startLoadImage(baseAppActivity: AppCompatActivity) {
        if (localImageLoader == null) {
            localImageLoader = (LocalImageLoader(context, baseAppActivity) as LocalMediaLoader<ImageViewModel>)
        }
        localImageLoader?.startLoadResource()
    }

    /**
     * Calling this before startLoadImage creates the loader without starting its load, so the view
     * model can be observed before results arrive.
     */
    fun getImageViewModel(baseAppActivity: AppCompatActivity): ImageViewModel {
        if (localImageLoader == null) {
            localImageLoader = (LocalImageLoader(context, baseAppActivity) as LocalMediaLoader<ImageViewModel>)
        }
        // The not-null assertion holds because the branch above has just assigned the field; the
        // cast throws if the loader's view model is of another type.
        return localImageLoader!!.getViewModel() as ImageViewModel
    }

    /**
     * Same create-once-then-start pattern as images, for the video loader.
     */
    fun startLoadVideo(baseAppActivity: AppCompatActivity) {
        if (localVideoLoader == null) {
            localVideoLoader = (LocalVideoLoader(context, baseAppActivity) as LocalMediaLoader<VideoViewModel>)
        }
        localVideoLoader?.startLoadResource()
    }

    fun getVideoViewModel(baseAppActivity: AppCompatActivity): VideoViewModel {
        if (localVideoLoader == null) {
            localVideoLoader = (LocalVideoLoader(context, baseAppActivity) as LocalMediaLoader<VideoViewModel>)
        }
        return localVideoLoader!!.getViewModel() as VideoViewModel
    }

    /**
     * Same create-once-then-start pattern, for the audio loader.
     */
    fun startLoadAudio(baseAppActivity: AppCompatActivity) {
        if (localAudioLoader == null) {
            localAudioLoader = (LocalAudioLoader(context, baseAppActivity) as LocalMediaLoader<AudioViewModel>)
        }
        localAudioLoader?.startLoadResource()
    }

    fun getAudioViewModel(baseAppActivity: AppCompatActivity): AudioViewModel {
        if (localAudioLoader == null) {
            localAudioLoader = (LocalAudioLoader(context, baseAppActivity) as LocalMediaLoader<AudioViewModel>)
        }
        return localAudioLoader!!.getViewModel() as AudioViewModel
    }

    /**
     * Same create-once-then-start pattern, for the document loader.
     */
    fun startLoadDoc(baseAppActivity: AppCompatActivity) {
        if (localDocLoader == null) {
            localDocLoader = (LocalDocLoader(context, baseAppActivity) as LocalMediaLoader<DocViewModel>)
        }
        localDocLoader?.startLoadResource()
    }

    fun getDocViewModel(baseAppActivity: AppCompatActivity): DocViewModel {
        if (localDocLoader == null) {
            localDocLoader = (LocalDocLoader(context, baseAppActivity) as LocalMediaLoader<DocViewModel>)
        }
        return localDocLoader!!.getViewModel() as DocViewModel
    }

    /**
     * RemoteFileLoader is built from the activity alone and does not receive the stored context.
     */
    fun startGetFileRecord(baseAppActivity: AppCompatActivity) {
        if (remoteFileLoader == null) {
            remoteFileLoader = RemoteFileLoader(baseAppActivity)
        }
        remoteFileLoader!!.startGetRecord()
    }

    fun getRemoteFileViewModel(baseAppActivity: AppCompatActivity): RemoteFileViewModel {
        if (remoteFileLoader == null) {
            remoteFileLoader = RemoteFileLoader(baseAppActivity)
        }
        // Returns the loader's view model property directly, with no cast, unlike the local media
        // getters.
        return remoteFileLoader!!.remoteFileViewModel
    }

    fun addImageSelectedList(imageSelectedList: List<ImageInfo>?) {
        // Null or empty lists are dropped here, so the download loader only ever receives
        // non-empty image lists.
        if (imageSelectedList == null || imageSelectedList.isEmpty()) return
        remoteFileDLLoader.addImageSelectedList(imageSelectedList)
    }

    /**
     * Takes an ArrayList, whereas the image, audio and document variants accept any List.
     */
    fun addVideoSelectedList(videoSelectedList: ArrayList<VideoInfo>?) {
        if (videoSelectedList == null || videoSelectedList.isEmpty()) return
        remoteFileDLLoader.addVideoSelectedList(videoSelectedList)
    }

    /**
     * Forwarded to addVideoTmpSelectedList, a different method on the download loader from the one
     * addVideoSelectedList uses.
     */
    fun addVideoTmpSelectedList(videoTmpList: ArrayList<VideoInfo>?) {
        if (videoTmpList == null || videoTmpList.isEmpty()) return
        remoteFileDLLoader.addVideoTmpSelectedList(videoTmpList)
    }

    fun addAudioSelectedList(audioSelectedList: List<AudioInfo>?) {
        if (audioSelectedList == null || audioSelectedList.isEmpty()) return
        remoteFileDLLoader.addAudioSelectedList(audioSelectedList)
    }

    /**
     * Same empty check; forwarded to addAudioTmpSelectedList rather than to the audio selected
     * list method.
     */
    fun addAudioTmpSelectedList(audioTmpList: ArrayList<AudioInfo>?) {
        if (audioTmpList == null || audioTmpList.isEmpty()) return
        remoteFileDLLoader.addAudioTmpSelectedList(audioTmpList)
    }

    fun addDocSelectedList(docSelectedList: List<DocInfo>?) {
        if (docSelectedList == null || docSelectedList.isEmpty()) return
        remoteFileDLLoader.addDocSelectedList(docSelectedList)
    }

    /**
     * Monitoring is attached to whichever download loader is current; one installed later through
     * setRemoteFileDLLoader does not receive this wrapper.
     */
    fun startMonitorDownload(dlWrapper: RemoteFileDLLoader.DLWrapper) {
        remoteFileDLLoader.startMonitorDownload(dlWrapper)
    }

    /**
     * Removes monitoring from the current download loader only.
     */
    fun removeMonitor() {
        remoteFileDLLoader.removeMonitor()
    }

    /**
     * Returns null, not an empty map, when no image loader exists yet.
     */
    fun getImageMap(): Map<String, String>? {
        return localImageLoader?.getDownloadMap()
    }

    fun getVideoMap(): Map<String, String>? {
        return localVideoLoader?.getDownloadMap()
    }

    fun getAudioMap(): Map<String, String>? {
        return localAudioLoader?.getDownloadMap()
    }

    fun getDocMap(): Map<String, String>? {
        return localDocLoader?.getDownloadMap()
    }
    /**
     * Counts come from the download loader, not from the local media loaders.
     */
    fun getAudioCurrentCount(): Int {
        return remoteFileDLLoader.getAudioCurrentCount()
    }
    /**
     * Same source as the audio count, read from the download loader.
     */
    fun getVideoCurrentCount(): Int {
        return remoteFileDLLoader.getVideoCurrentCount()
    }
}
