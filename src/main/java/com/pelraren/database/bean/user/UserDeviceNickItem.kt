package com.pelraren.database.bean.user

import com.pelraren.database.bean.UserDeviceItem

/**
 * The device table of AppDatabase is the UserDeviceItem one that UserDeviceItemDao reads and writes.
 */
typealias UserDeviceNickItem = UserDeviceItem
