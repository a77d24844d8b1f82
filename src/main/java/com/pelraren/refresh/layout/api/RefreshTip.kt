package com.pelraren.refresh.layout.api

/**
 * Marker type adding no members to RefreshComponent.
 */
interface RefreshTip: RefreshComponent
