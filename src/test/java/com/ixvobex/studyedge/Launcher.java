package com.ixvobex.studyedge;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (README): runs the app's launcher under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Host.server();
        Activity shown = Host.launch();
        System.out.println("Activity: " + shown.getClass().getName());
        System.out.println("Texts: " + Host.texts(shown.getWindow().getDecorView()));
        Dialog dialog = Host.dialog();
        if (dialog != null) {
            System.out.println("Dialog: " + Host.texts(dialog.getWindow().getDecorView()));
        }
    }
}
