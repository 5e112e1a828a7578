/*
 * Launches the launcher activity under Robolectric and prints the outcome. main runs the one test
 * through JUnitCore and turns its result into the exit code. start resolves the launch intent and
 * builds HomeActivity through its lifecycle. print walks the decor view tree depth first.
 */
package com.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command: launches the launcher activity in Robolectric as Android does and prints what happened. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    public static void main(String[] args) {
        // Exit code 0 only when the test passes; start catches every Throwable, so a failed launch
        // shows up in the printed output, not in the exit code.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zm.klcpyq.vivo");
        System.out.println("launcher: " + intent.getComponent().getClassName());
        try {
            Activity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            System.out.println("created: " + activity);
            print(activity.getWindow().getDecorView(), "  ");
        } catch (Throwable e) {
            System.out.println("the start stopped with:");
            e.printStackTrace(System.out);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible itself, has an ancestor that is not visible, or is not
        // attached to a window is marked (hidden).
        System.out.println(indent + view.getClass().getName() + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            // Each level adds two spaces, so a direct child of the decor view prints with four.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
