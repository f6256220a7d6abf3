/*
 * Empty class with no members, so an instance carries only its type.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class ShowLoading {
}
