/*
 * Immutable holder for one int index, set in the constructor and read back by getSavedVideoIndex.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class OnDownloadCanceled {
    private final int savedVideoIndex;

    public OnDownloadCanceled(final int savedVideoIndex) {
        this.savedVideoIndex = savedVideoIndex;
    }

    public int getSavedVideoIndex() {
        return savedVideoIndex;
    }
}
