package com.pelraren.gmsdk.connect.constant;

public interface ReplyEvent {
    /**
     * 搜索设备
     */
    int REPLY_SEARCH = 1;

    /**
     * NSD搜索设备
     */
    int REPLY_SEARCH_NSD = 2;

    /**
     * 设备连接状态
     */
    int REPLY_CONNECT = 3;

    /**
     * 已安装应用列表状态
     */
    int REPLY_APP_LIST = 4;

    /**
     * TV端键盘变化状态
     */
    int REPLY_DEVICE_KEYBOARD_STATE_CHANGE = 5;

    /**
     * 截屏
     */
    int REPLY_SCREENSHOT = 6;

    /**
     * 文件传输进度
     */
    int REPLY_FILE_TRANSFER_PROGRESS = 7;

    /**
     * Установить приложение закончить
     */
    int REPLY_INSTALL_APP_DONE = 8;

    /**
     * файл отсылать запись
     */
    int REPLY_FILE_SEND_RECORD = 9;
       /**
     * Запись фотостены
     */
    int REPLY_PHOTO_WALL_RECORD = 25;

    /**
     * Воспроизведение музыки
     */
    int REPLY_PLAY_MUSIC = 10;

    /**
     * Воспроизведение видео
     */
    int REPLY_PLAY_MV = 11;

    /**
     * Heart recording
     */
    int REPLY_HEART_BEAT = 12;

    /**
     * Basic information of equipment
     */
    int REPLY_DEVICE_INFO = 13;

    /**
     * 3D setting
     */
    int REPLY_SET_THREE_D = 14;

    /**
     * Curtain alignment
     */
    int REPLY_CURTAIN_ALIGN = 15;

    /**
     * Mode of art
     */
    int REPLY_ART_MODE = 16;

    /**
     * Connection timeout
     */
    int REPLY_CONNECT_TIMEOUT = 17;

    /**
     * Exhibition
     */
    int REPLY_EXHIBITION = 18;

    /**
     * Open TV interface
     */
    int REPLY_OPEN_TV_UI = 19;

    /**
     * Handle all instructions
     */
    int REPLY_CMD_DEAL = 20;

    /**
     * Приобретать все специальные функции
     */
    int REPLY_FEATURE_FUNCTION = 21;

    /**
     * Состояние функций
     */
    int REPLY_FEATURE_STATE = 22;

    /**
     * Приобретать все значения по умолчанию
     */
    int REPLY_FEATURE_DEFAULT_STATE = 23;

    /**
     * Вход в функции
     */
    int REPLY_FEATURE_LOGIN = 24;
}
