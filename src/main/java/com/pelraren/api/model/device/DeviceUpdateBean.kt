/*
 * Holds one device update's details as thirteen optional values: version strings, update text,
 * package download information, space figures, upgrade method and prompt settings.
 */
package com.pelraren.api.model.device

/**
 * Every property is a nullable var, so any field may be absent or reassigned after construction;
 * equals, hashCode and copy cover all of them.
 */
data class DeviceUpdateBean(
                           var versionName: String?,
                           var inuiVersion: String?,
                           var pelrarenApiVersion: String?,
                           var updateInfo:  String?,
                           var updateInfoNew:  List<String>?,
                           var isFullPakageUpdate: Boolean?,
                           var packageDownloadUrl:  String?,
                           var packageDownloadMd5:  String?,
                           var installSpace: Int?,
                           var downloadSpace: Int?,
                           var upgradeMethod:  String?,
                           var cacheDownloadNum: Boolean?,
                           var nextPromptDays:  Int?)
