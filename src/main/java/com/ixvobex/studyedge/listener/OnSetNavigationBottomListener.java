/*
 * Empty class with no members, so only its type carries meaning.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class OnSetNavigationBottomListener {
}
