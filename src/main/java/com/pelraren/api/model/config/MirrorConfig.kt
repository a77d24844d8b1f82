/*
 * Holds two non-null string lists, one of phone models and one of uids.
 */
package com.pelraren.api.model.config

data class MirrorConfig(val phoneModel:List<String>,val uid:List<String>)
