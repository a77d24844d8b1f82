/*
 * Empty open ViewModel base that the audio, doc, image, remote-file and video view models extend.
 */
package com.pelraren.control.file.viewmodel

import androidx.lifecycle.ViewModel

open class MediaViewModel : ViewModel() {
}
