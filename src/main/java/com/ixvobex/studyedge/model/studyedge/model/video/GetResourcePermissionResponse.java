/*
 * Carries the single permission code returned for a resource check and exposes it as a boolean.
 */
package com.ixvobex.studyedge.model.studyedge.model.video;

import java.io.Serializable;

public class GetResourcePermissionResponse implements Serializable {

    // 1 = permission allowed, any other value = denied
    private int permission;

    public GetResourcePermissionResponse() {
    }

    public GetResourcePermissionResponse(int permission) {
        this.permission = permission;
    }

    /**
     * For example, a code of 0 or 2 returns false.
     */
    public boolean hasPermission() {
        return permission == 1;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
