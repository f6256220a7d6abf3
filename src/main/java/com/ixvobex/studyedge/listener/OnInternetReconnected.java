/*
 * Stateless class with an empty constructor; an instance conveys nothing beyond its type.
 */
package com.ixvobex.studyedge.listener;

public class OnInternetReconnected {
    public OnInternetReconnected(){

    }
}
