/*
 * Has no fields, so an instance signals nothing beyond its own type.
 */
package com.ixvobex.studyedge.listener;

public class OnProfilePictureChanged {
    public OnProfilePictureChanged() {
    }
}
