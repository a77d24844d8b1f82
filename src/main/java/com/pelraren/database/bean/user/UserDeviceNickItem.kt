/*
 * Gives UserDeviceItem a second name; both name one type.
 */
package com.pelraren.database.bean.user

import com.pelraren.database.bean.UserDeviceItem

typealias UserDeviceNickItem = UserDeviceItem
