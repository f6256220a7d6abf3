/*
 * Has no state, so an instance carries meaning only through its type.
 */
package com.ixvobex.studyedge.listener;

public class CancelDownloads {
    public CancelDownloads() {
    }
}
