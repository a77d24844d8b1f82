package com.pelraren.gmsdkplugin.moduletool.bean.communication;

/**
 * ================================================
 * 会传递的各种类
 * <p>
 * ================================================
 */
public class BaseEvent {
}
