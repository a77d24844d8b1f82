package com.pelraren.control.bean.reply;

public class ReceiveDeviceInfoPacket extends Packet {
    public int action; // 请求的数据类型
    public String pid; // 返回的投屏密码
    public String deviceName; // 返回的设备名称
    public Integer current3DFormat; // 返回 3D 格式
    public Integer pictureMode; // 返回画质模式
    public String bluetoothMacAddress; // 返回蓝牙 MAC 地址
    public String wifiMac; // 返回 wifi 地址 （同时需要手机和电视处在同一网络）
    public String wiredMac; // 返回 wiredMac 地址 （同时需要手机和电视处在同一网络）
    // 以下是投屏码二维码字符串
    public String mst;
    public String gmuiVersion;
    public String systemVersion;

    public String bluetoothName; // 返回 bl 名称

    public String deviceModel; // 设备型号

    public String deviceApp; // 设备 app 信息
    /**
     * Entries are split by ',' and fields by '@'. The trailing comma leaves an empty last piece
     * when the string is split on ','.
     */
    public String packageApp; // 包名@视频解码@应用显示名称@版本名字@版本号,包名@视频解码@应用显示名称@版本名字@版本号,

    public String androidVersion; // 安卓版本信息

    /**
     * 电视的系统内存剩余空间，主要包括RAM内存与ROM存储的剩余容量，以及正在运行程序所占的资源。
     */
    public String memoryInfo;// 内存信息
    public String storageSpace;// 存储空间
    public Long runtime;// 运行程序的资源

    /*
     * 温度，包括电视内置CPU的温度与电视电路板的温度。
     */
    public String temperature;

    /*
     * 乐播码相关
     */
    public String leboUrl;
    public String tvVersion;
    public String deviceMode;
    public String productName;
    public String leboNfcUid;
    public String uiVersion;

    public Long deviceRom;

    /**
     * Primitive ints and booleans default to 0 or false, so an unset value looks the same as a
     * real zero or false.
     */
    public int maxVolume;//最大音量

    public int currentVolume;//当前音量

    public boolean wifiAp;//设备是否启用wifi热点

    public String deviceUpdateInfo;//设备的升级日志

    public String tips;//为什么搜索不到设备
    public boolean isMusicMode;//电视是否在准备或播放音乐

    /**
     * Boxed fields such as current3DFormat, pictureMode, runtime and deviceRom start as null, so
     * an absent value can be told apart from zero.
     */
    public ReceiveDeviceInfoPacket() {
    }

}
