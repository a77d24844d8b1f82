/*
 * Holds a fixed lookup table from an Int code to a DeviceStatusBean, each pairing a default
 * ControlValue with a list of alternate ControlValues. Each ControlValue carries a Long, a Chinese
 * status label and an Int, and may also carry button text, an R.mipmap icon id or 0, a Boolean and
 * further trailing fields. statusMap is built once, in its initializer, when DeviceStatusConfig is
 * first accessed, and nothing in this file reads or changes it after that. Looking up a code with
 * no entry gets null from the map.
 */
package com.pelraren.zhushou.devices.conifg

import com.pelraren.zhushou.devices.bean.DeviceStatusBean
import com.pelraren.zhushou.res.R

object DeviceStatusConfig {

    /**
     * Keys are 1, 2, 3, 4, 10 and 11, inserted out of numeric order; a HashMap does not promise to
     * iterate in insertion order. Every entry's default ControlValue has the Long 0L, and every
     * list starts with a 3L item; the other Longs vary per entry. Trailing constructor arguments
     * left out of some calls are supplied by ControlValue itself.
     */
    val statusMap = HashMap<Int, DeviceStatusBean>().apply {
        // Entry 1 is the only one whose default has just three arguments. Its list adds 32L, 528L
        // and 520L variants; the last two use the R.mipmap.icon_open_screen icon, with third
        // values 20 and 21.
        put(
            1,
            DeviceStatusBean(
                DeviceStatusBean.ControlValue(
                    0L,
                    "设备已连接",
                    1,
                ),
                listOf(
                    DeviceStatusBean.ControlValue(
                        3L,
                        "设备已连接",
                        1,
                    ),
                    DeviceStatusBean.ControlValue(
                        32L,
                        "设备未连接",
                        22,
                        "关机中",
                        0,
                        true,
                        0
                    ),
                    DeviceStatusBean.ControlValue(
                        528L,
                        "设备休眠中",
                        20,
                        "结束休眠",
                        R.mipmap.icon_open_screen,
                        false,
                        0
                    ),
                    DeviceStatusBean.ControlValue(
                        520L,
                        "设备关屏中",
                        21,
                        "结束关屏",
                        R.mipmap.icon_open_screen,
                        false,
                        0
                    )
                )
            )
        )
        // Entry 2's default passes 0 and true where later defaults pass an icon id and false, the
        // same pair used by entry 1's 32L item. Its list holds only the 3L item.
        put(
            2,
            DeviceStatusBean(
                DeviceStatusBean.ControlValue(
                    0L,
                    "设备未连接",
                    4,
                    "连接中",
                    0,
                    true,
                ),
                listOf(
                    DeviceStatusBean.ControlValue(
                        3L,
                        "设备连接中",
                        4
                    )
                )
            )
        )

        // Entries 4 and 3 share the same default and the same 3L item, and differ only in the 4L
        // item. Here the 4L item carries the same values as the default apart from its Long.
        put(
            4,
            DeviceStatusBean(
                DeviceStatusBean.ControlValue(
                    0L,
                    "设备未连接",
                    4,
                    "连接设备",
                    R.mipmap.icon_connect,
                    false
                ),
                listOf(
                    DeviceStatusBean.ControlValue(
                        3L,
                        "设备未连接",
                        4
                    ),
                    DeviceStatusBean.ControlValue(
                        4L,
                        "设备未连接",
                        4,
                        "连接设备",
                        R.mipmap.icon_connect,
                        false,
                    ),
                )
            )
        )

        // Entry 3's 4L item instead uses 22, 0 and true. It matches entry 1's 32L item except for
        // the Long and the missing final 0.
        put(
            3,
            DeviceStatusBean(
                DeviceStatusBean.ControlValue(
                    0L,
                    "设备未连接",
                    4,
                    "连接设备",
                    R.mipmap.icon_connect,
                    false
                ),
                listOf(
                    DeviceStatusBean.ControlValue(
                        3L,
                        "设备未连接",
                        4
                    ),
                    DeviceStatusBean.ControlValue(
                        4L,
                        "设备未连接",
                        22,
                        "关机中",
                        0,
                        true,
                    ),
                )
            )
        )

        // In entry 11, the 4L and 768L items are identical apart from the Long; both take nine
        // arguments, including a second text line. The 3L items of entries 11 and 10 are the only
        // 3L items that also carry button text.
        put(
            11,
            DeviceStatusBean(
                DeviceStatusBean.ControlValue(
                    0L,
                    "网络不一致，无法连接",
                    4,
                    "查看解决办法",
                    0,
                    false
                ),
                listOf(
                    DeviceStatusBean.ControlValue(
                        3L,
                        "网络不一致，设备未连接",
                        4,
                        "查看解决办法",
                    ),
                    DeviceStatusBean.ControlValue(
                        4L,
                        "网络不一致，无法连接",
                        22,
                        "使用蓝牙遥控",
                        R.mipmap.icon_blueteeth,
                        false,
                        0,
                        "连接网络使用更多功能",
                        0
                    ),
                    DeviceStatusBean.ControlValue(
                        768L,
                        "网络不一致，无法连接",
                        22,
                        "使用蓝牙遥控",
                        R.mipmap.icon_blueteeth,
                        false,
                        0,
                        "连接网络使用更多功能",
                        0
                    )
                )
            )
        )

        // Entry 10 follows entry 11's layout but keeps 4 as the third value throughout. It adds a
        // 896L item, identical to its 4L item apart from the Long. It also adds a 64L item, which
        // swaps in different button and second-line text while keeping the R.mipmap.icon_blueteeth
        // icon.
        put(
            10,
            DeviceStatusBean(
                DeviceStatusBean.ControlValue(
                    0L,
                    "设备未连网",
                    4,
                    "查看解决办法",
                    0,
                    false
                ),
                listOf(
                    DeviceStatusBean.ControlValue(
                        3L,
                        "设备已离线",
                        4,
                        "查看解决办法",
                    ),
                    DeviceStatusBean.ControlValue(
                        4L,
                        "设备未连网",
                        4,
                        "使用蓝牙遥控",
                        R.mipmap.icon_blueteeth,
                        false,
                        0,
                        "连接网络使用更多功能",
                        0
                    ),
                    DeviceStatusBean.ControlValue(
                        896L,
                        "设备未连网",
                        4,
                        "使用蓝牙遥控",
                        R.mipmap.icon_blueteeth,
                        false,
                        0,
                        "连接网络使用更多功能",
                        0
                    ),
                    DeviceStatusBean.ControlValue(
                        64L,
                        "设备未连网",
                        4,
                        "开机",
                        R.mipmap.icon_blueteeth,
                        false,
                        0,
                        "已开机，如何连接设备？",
                        0
                    )
                )
            )
        )
    }
}
