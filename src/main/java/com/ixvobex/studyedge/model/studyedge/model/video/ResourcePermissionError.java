package com.ixvobex.studyedge.model.studyedge.model.video;

import java.util.List;

/**
 * Why a resource is closed: a popup with its buttons, or a payment message. Not annotated, so the
 * JSON keys are the field names.
 */
public class ResourcePermissionError {

    private Popup popup;
    private String payment;

    public Popup getPopup() {
        return popup;
    }

    public String getPayment() {
        return payment;
    }

    public static class Popup {

        private String title;
        private String message;
        private List<Button> button;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public List<Button> getButton() {
            return button;
        }
    }

    /**
     * action names what the button does ("continue", "buynow", "login", "close", "remember",
     * "confirm"); label is its text.
     */
    public static class Button {

        private String action;
        private String label;

        public String getAction() {
            return action;
        }

        public String getLabel() {
            return label;
        }
    }
}
