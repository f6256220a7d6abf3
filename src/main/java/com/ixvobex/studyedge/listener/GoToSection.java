/*
 * Immutable holder for one section id, set once in the constructor and read through getSectionId.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class GoToSection {
    private final int sectionId;

    public GoToSection(final int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }
}
