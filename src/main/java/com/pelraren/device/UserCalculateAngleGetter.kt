/*
 * Returns ProjectorFocusManager's user-calculated angle as a UserCalKeyOffset, or null when the
 * manager returns null.
 */
package com.pelraren.device

import com.pelraren.device.bean.UserCalKeyOffset
import com.pelraren.gmuiapi.manager.ProjectorFocusManager

internal object UserCalculateAngleGetter : () -> UserCalKeyOffset? {

    override fun invoke(): UserCalKeyOffset? = ProjectorFocusManager.getUserCalculateAngle()
}
