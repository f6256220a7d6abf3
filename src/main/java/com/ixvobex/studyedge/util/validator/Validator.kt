/*
 * Contract pairing a check on one value with a message describing its failure.
 */
package com.ixvobex.studyedge.util.validator

interface Validator<T> {
    fun isValid(value: T): Boolean
    fun getDescription(): String
}
