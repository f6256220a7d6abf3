package com.ixvobex.studyedge.screen.base

import androidx.fragment.app.DialogFragment
import com.ixvobex.studyedge.R

/**
 * Base of the sign-in and register dialogs.
 */
abstract class BaseAccessDialogFragment : DialogFragment() {

    /**
     * Case-insensitive check of the configured app code against the OpenStax code.
     */
    protected fun isOx(): Boolean =
            getString(R.string.app_code).equals(getString(R.string.app_code_ox), ignoreCase = true)
}
