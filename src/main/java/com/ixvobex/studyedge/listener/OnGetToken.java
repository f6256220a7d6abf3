/*
 * Immutable holder for one token count; the constructor accepts any int, including zero or
 * negative values, without checking.
 */
package com.ixvobex.studyedge.listener;

@SuppressWarnings("ALL")
public class OnGetToken {
    private final int availableTokens;

    public OnGetToken(final int availableTokens) {
        this.availableTokens = availableTokens;
    }

    public int getAvailableTokens() {
        return availableTokens;
    }
}
