/*
 * Validates a whole string against Android's email address pattern and supplies a failure message.
 */
package com.ixvobex.studyedge.util.validator

import android.util.Patterns

class EmailValidator : Validator<String> {
    override fun isValid(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    override fun getDescription(): String = "The provided email is not valid"
}
