/*
 * Base activity for the IM screens; its static logout only records, through the app instance, that
 * IM is signed out.
 */
package com.pelraren.im

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.pelraren.frame.base.application.App

open class IMBaseActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun logout(context: Context) {
            App.globalInstance.updateIMLoginStatus(false)
        }
    }
}
