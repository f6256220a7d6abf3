/*
 * Immutable pair of a DownloadData reference and an int index, both set at construction. The
 * reference is kept as passed, so any later change to that object is visible through
 * getDownloadData.
 */
package com.ixvobex.studyedge.listener;

import com.ixvobex.studyedge.model.videodownload.DownloadData;

@SuppressWarnings("ALL")
public class OnDownloadComplete {
    private final DownloadData downloadData;
    private final int savedVideoIndex;

    public OnDownloadComplete(final DownloadData downloadData, final int savedVideoIndex) {
        this.downloadData = downloadData;
        this.savedVideoIndex = savedVideoIndex;
    }

    public DownloadData getDownloadData() {
        return downloadData;
    }

    public int getSavedVideoIndex() {
        return savedVideoIndex;
    }
}
