package com.ixvobex.studyedge.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.studyedge.Host;
import com.ixvobex.studyedge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1200dp")
public class J10ExploreTest {
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
    static void row(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + Host.texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
    static void p(String tag, Activity a) {
        System.out.println("J10 " + tag + ": " + Host.texts(a.getWindow().getDecorView()));
        if (Host.dialog() != null) System.out.println("J10 " + tag + " DIALOG: " + Host.texts(Host.dialog().getWindow().getDecorView()));
    }
    @Test
    public void explore() throws Exception {
        Host.server();
        Host.signIn("ana.lopez", "algebra1", 101);
        Activity d = Host.launch();
        View root = d.getWindow().getDecorView();
        p("start", d);
        row(root, "Unit 1: Expressions");
        Host.settle();
        p("unit1", d);
        row(root, "Unit 1 Notes");
        Host.settle();
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("J10 pdf intent " + i + " " + (i == null ? "" : i.getExtras()));
        row(root, "Welcome to Algebra 1");
        Host.settle();
        p("ann", d);
        d.onBackPressed(); Host.settle();
        p("back", d);
        row(root, "Algebra Tiles");
        Host.settle();
        i = shadowOf(d).getNextStartedActivity();
        System.out.println("J10 link intent " + i + " " + (i == null ? "" : i.getExtras()));
        row(root, "Check Your Understanding");
        Host.settle();
        i = shadowOf(d).getNextStartedActivity();
        System.out.println("J10 cyu intent " + i + " " + (i == null ? "" : i.getExtras()));
        d.onBackPressed(); Host.settle();
        p("back2", d);
        row(root, "Unit 3: Functions");
        Host.settle();
        p("unit3", d);
        row(root, "Intro to Functions");
        Host.settle();
        p("restricted", d);
    }
}
