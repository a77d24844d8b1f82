package com.pelraren.frame.base.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the centred dialogs, as BaseBottomDialogFragment is of the bottom sheets.
 */
open class BaseDialogFragment : DialogFragment()
