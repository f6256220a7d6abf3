/*
 * Rejects strings that are empty or only whitespace, and supplies a failure message.
 */
package com.ixvobex.studyedge.util.validator

import android.text.TextUtils

class EmptyValidator : Validator<String> {
    override fun isValid(value: String): Boolean = !TextUtils.isEmpty(value) && !value.isBlank()

    override fun getDescription(): String = "Field must not be empty"
}
