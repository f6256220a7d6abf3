package com.ixvobex.studyedge.model.wall;

import java.io.Serializable;

/**
 * Element of a poster's user_roles; nothing of it is read.
 */
public class UserRole implements Serializable {
}
