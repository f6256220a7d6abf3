package com.ixvobex.studyedge.model.subject;

/**
 * The teacher area entry of the subject drawer: whether it is the chosen row and whether it is
 * offered.
 */
public class Teacher {

    private boolean active;
    private boolean visible;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
