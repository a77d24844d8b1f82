/*
 * Groups sixteen nullable Int, Long and String values into one immutable value; any of them may be
 * absent, so callers must null-check each one.
 */
package com.pelraren.api.model.movies

data class OpenInfo(
  val channel_id: Int?,
  val epId: String?,
  val eq_id: Long?,
  val iqiyi_id: Long?,
  val isBangumi: String?,
  val is_series: Int?,
  val partId: Int?,
  val play_id: String?,
  val program_id: Int?,
  val seasonId: String?,
  val secretPartId: String?,
  val secretVideoId: String?,
  val stype: Int?,
  val supportType: Int?,
  val type: String?,
  val video_id: String?
)
