/*
 * Immutable pair of a DownloadData reference and an int index, both set at construction. The
 * reference is stored as given, so later changes to that object show through getDownloadData.
 */
package com.ixvobex.studyedge.listener;

import com.ixvobex.studyedge.model.videodownload.DownloadData;

@SuppressWarnings("ALL")
public class OnDownloadCancel {
    private final DownloadData downloadData;
    private final int savedVideoIndex;

    public OnDownloadCancel(final DownloadData downloadData, final int savedVideoIndex) {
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
