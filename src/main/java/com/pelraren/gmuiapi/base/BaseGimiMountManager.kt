package com.pelraren.gmuiapi.base

import android.os.storage.StorageVolume
import com.pelraren.clients.GimiMountManager
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.listener.PelrarenMountListener

/**
 * 挂载服务，主要是U盘、ISO、以及硬盘挂载等管理类
 *
 */
abstract class BaseGimiMountManager {
    /**
     * Lazy platform singleton shared by every mount operation; each operation has overloads with
     * and without an error callback.
     */
    val gimiMountManager by lazy { GimiMountManager.getInstance() }


    /**
     * 获取当前挂载的USB列表
     *
     * @param errorListener 错误回调
     * @return USB列表
     */
    abstract fun getVolumeList(errorListener: IErrorCallBack): Array<StorageVolume>?

    /**
     * 获取当前挂载的USB列表
     *
     * @return USB列表
     */
    abstract fun getVolumeList(): Array<StorageVolume>?

    /**
     * 获取当前挂载的路径列表
     *
     * @param errorListener
     * @return
     */
    abstract fun getVolumePaths(errorListener: IErrorCallBack): Array<String>?

    /**
     * 获取当前挂载的路径列表
     *
     * @return
     */
    abstract fun getVolumePaths(): Array<String>?

    /**
     * 挂载到目标位置
     *
     * @param mountPoint    挂载到目标位置可以为空字符串，位置为默认位置 ISO/
     * @param errorListener 错误回调
     * @return
     */
    abstract fun mountVolume(mountPoint: String?, errorListener: IErrorCallBack): Boolean?

    /**
     * 挂载到目标位置
     *
     * @param mountPoint 挂载到目标位置可以为空字符串，位置为默认位置 ISO/
     * @return
     */
    abstract fun mountVolume(mountPoint: String?): Boolean?


    /**
     * 卸载硬盘
     *
     * @param mountPoint       挂载到目标位置
     * @param force            是否强制
     * @param removeEncryption 是否是忽略加密
     * @param errorListener    错误回调
     */
    abstract fun unmountVolume(mountPoint: String?, force: Boolean?, removeEncryption: Boolean?, errorListener: IErrorCallBack)

    /**
     * 卸载硬盘
     *
     * @param mountPoint       挂载到目标位置
     * @param force            是否强制
     * @param removeEncryption 是否是忽略加密
     */
    abstract fun unmountVolume(mountPoint: String?, force: Boolean?, removeEncryption: Boolean?)

    /**
     * 查询硬盘状态
     *
     * @param mountPoint    挂载到目标位置
     * @param errorListener 错误回调
     * @return WAIT
     * READY
     * MOUNT_FAIL
     * UNKOWN
     * FORMAT_FAIL
     */
    abstract fun getVolumeState(mountPoint: String?, errorListener: IErrorCallBack): String?

    /**
     * 查询硬盘状态
     *
     * @param mountPoint 挂载到目标位置
     * @return WAIT
     * READY
     * MOUNT_FAIL
     * UNKOWN
     * FORMAT_FAIL
     */
    abstract fun getVolumeState(mountPoint: String?): String?

    /**
     * 查询硬盘标签
     *
     * @param mountPoint    挂载在哪个目标位置
     * @param errorListener 错误回调
     * @return 硬盘标签
     */
    abstract fun getVolumeLabel(mountPoint: String?, errorListener: IErrorCallBack): String?

    /**
     * 查询硬盘标签
     *
     * @param mountPoint 挂载在哪个目标位置
     * @return 硬盘标签
     */
    abstract fun getVolumeLabel(mountPoint: String?): String?

    /**
     * 查询硬盘UUID
     *
     * @param mountPoint    挂载到位置
     * @param errorListener 错误回调
     * @return 硬盘UUID
     */
    abstract fun getVolumeUUID(mountPoint: String?, errorListener: IErrorCallBack): String?

    /**
     * 查询硬盘UUID
     *
     * @param mountPoint 挂载到位置
     * @return 硬盘UUID
     */
    abstract fun getVolumeUUID(mountPoint: String?): String?

    /**
     * 格式化分区文件系统为ext4格式
     *
     * @param mountPoint    挂载到目标位置
     * @param errorListener 错误回调
     * @return 格式化结果
     */
    abstract fun formatVolume(mountPoint: String?, errorListener: IErrorCallBack): Boolean?

    /**
     * 格式化分区文件系统为ext4格式
     *
     * @param mountPoint 挂载到目标位置
     * @return 格式化结果
     */
    abstract fun formatVolume(mountPoint: String?): Boolean?


    /**
     * 挂载iso文件
     *
     * @param filename      iso文件路径，必须是全路径
     * @param listener      事件监听
     * @param errorListener 错误回调
     * @return
     */
    abstract fun mountISO(filename: String?, listener: PelrarenMountListener?, errorListener: IErrorCallBack): Boolean?

    /**
     * 挂载iso文件
     *
     * @param filename iso文件路径，必须是全路径
     * @param listener 事件监听
     * @return
     */
    abstract fun mountISO(filename: String?, listener: PelrarenMountListener?): Boolean?

    /**
     * 解挂载iso文件
     *
     * @param filename      iso文件路径，必须是全路径
     * @param force         是否强制解挂
     * @param errorListener 错误回调
     * @return
     */
    abstract fun unmountISO(filename: String?, force: Boolean?, errorListener: IErrorCallBack): Boolean?

    /**
     * 解挂载iso文件
     *
     * @param filename iso文件路径，必须是全路径
     * @param force    是否强制解挂
     * @return
     */
    abstract fun unmountISO(filename: String?, force: Boolean?): Boolean?

    /**
     * 判断指定的iso路径文件是否已经被挂载
     *
     * @param filename      iso文件路径，必须是全路径
     * @param errorListener 错误回调
     * @return
     */
    abstract fun isISOFileMounted(filename: String?, errorListener: IErrorCallBack): Boolean?

    /**
     * 判断指定的iso路径文件是否已经被挂载
     *
     * @param filename iso文件路径，必须是全路径
     * @return
     */
    abstract fun isISOFileMounted(filename: String?): Boolean?


    /**
     * 移除ISO 事件监听
     *
     * @param errorListener 错误回调
     * @param listener
     */
    abstract fun removeOnISOEventListener(listener: PelrarenMountListener?, errorListener: IErrorCallBack)

    /**
     * 移除ISO 事件监听
     *
     * @param listener
     */
    abstract fun removeOnISOEventListener(listener: PelrarenMountListener?)


    /**
     * 卸载硬盘中的mass_storage
     *
     * @param path          分区 例如：sda1
     * @param errorListener 错误回调
     */
    abstract fun unMountUSB(path: String?, errorListener: IErrorCallBack)

    /**
     * 卸载硬盘中的mass_storage
     *
     * @param path 分区 例如：sda1
     */
    abstract fun unMountUSB(path: String?)


    /**
     * 读取rootfs下面的文件，启动后检查app目录，并去解析
     *
     * @param errorListener 错误回调
     * @return
     */
    abstract fun loadUSBDevice(errorListener: IErrorCallBack): List<String>?

    /**
     * 读取rootfs下面的文件，启动后检查app目录，并去解析
     *
     * @return
     */
    abstract fun loadUSBDevice(): List<String>?


    /**
     * 获取已挂载的ISO文件列表
     *
     * @param errorListener 错误回调
     * @return
     */
    abstract fun getMountedISOFileList(errorListener: IErrorCallBack): Array<String>?

    /**
     * 获取已挂载的ISO文件列表
     *
     * @return
     */
    abstract fun getMountedISOFileList(): Array<String>?


    /**
     * 通过filename提供的ISO文件名称，返回ISO文件对应的目录
     *
     * @param filename      传入ISO文件名称
     * @param errorListener 错误回调
     * @return
     */
    abstract fun getISOFileMountPath(filename: String?, errorListener: IErrorCallBack): String?

    /**
     * 通过filename提供的ISO文件名称，返回ISO文件对应的目录
     *
     * @param filename 传入ISO文件名称
     * @return
     */
    abstract fun getISOFileMountPath(filename: String?): String?


    /**
     * 通过samba网络的方式进行挂载
     * 注意：输入时，输入IP和路径，例如\\127.0.0.1\xxxxxxx
     * @param host 要挂载的samba服务器的IP地址，例如\\127.0.0.1\xxxxxxx
     * @param shareDirectory 要挂载的samba服务器的目录，例如\\127.0.0.1\xxxxxxx
     * @param mountPoint 要挂载的目标目录
     * @param userName 服务器的用户名
     * @param password 服务器的密码
     * @return
     */
    abstract fun mountSamba(host: String?, shareDirectory: String?, mountPoint: String?, userName: String?, password: String?, errorListener: IErrorCallBack): Boolean?

    abstract fun mountSamba(host: String?, shareDirectory: String?, mountPoint: String?, userName: String?, password: String?): Boolean?


    /**
     * 方法断开已挂载的samba文件
     * @param mountPoint 已挂载的文件目录
     * @param force
     * @param errorListener 错误回调
     *
     * @return
     */
    abstract fun unmountSamba(mountPoint: String?, force: Boolean?, errorListener: IErrorCallBack): Boolean?

    abstract fun unmountSamba(mountPoint: String?, force: Boolean?): Boolean?
}
