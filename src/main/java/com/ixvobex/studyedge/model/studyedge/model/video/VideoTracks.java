package com.ixvobex.studyedge.model.studyedge.model.video;

import java.io.Serializable;

/**
 * Element of GetVideoResponse's video tracks; nothing of it is read.
 */
public class VideoTracks implements Serializable {
}
