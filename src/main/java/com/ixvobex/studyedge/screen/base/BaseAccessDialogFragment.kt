package com.ixvobex.studyedge.screen.base

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixvobex.studyedge.R

/**
 * Base of the sign-in and register dialogs. They carry their own toolbar, so they fill the
 * screen.
 */
abstract class BaseAccessDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Case-insensitive check of the configured app code against the OpenStax code.
     */
    protected fun isOx(): Boolean =
            getString(R.string.app_code).equals(getString(R.string.app_code_ox), ignoreCase = true)
}
