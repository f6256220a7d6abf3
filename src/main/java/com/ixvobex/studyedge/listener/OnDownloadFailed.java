/*
 * Immutable pair of ints, an index and an error type code, both fixed at construction; no range is
 * checked, so any int passes through unchanged.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class OnDownloadFailed {
    private final int savedVideoIndex;
    private final int errorType;

    public OnDownloadFailed(final int savedVideoIndex, final int errorType) {
        this.savedVideoIndex = savedVideoIndex;
        this.errorType = errorType;
    }

    public int getSavedVideoIndex() {
        return savedVideoIndex;
    }

    public int getErrorType() {
        return errorType;
    }
}
