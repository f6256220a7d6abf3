/*
 * Holds a file-private key, data, that no other file can reference.
 */
package com.ixvobex.studyedge.screen.openstax

private const val DATA_KEY = "data"
