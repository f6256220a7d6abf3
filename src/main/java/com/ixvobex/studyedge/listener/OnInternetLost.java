/*
 * Stateless class with an empty constructor; instances differ only by type.
 */
package com.ixvobex.studyedge.listener;

public class OnInternetLost {
    public OnInternetLost() {
    }
}
