/*
 * Marker interface extending RefreshComponent, adding no members of its own.
 */
package com.pelraren.refresh.layout.api

import com.scwang.smart.refresh.layout.api.RefreshComponent

interface RefreshTip: RefreshComponent
