/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class OnChangeTitles {
}
