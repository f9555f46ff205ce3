/*
 * Builds the main screen through its startup and walks its view tree from the window's decor view,
 * printing the text of each shown button in tree order.
 */
package com.calvora.crowcalls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher would and prints the menu's buttons. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown needs the view and every ancestor to be visible, so buttons inside hidden
        // containers are skipped even though the walk still visits them.
        if (view instanceof Button && view.isShown()) {
            System.out.println(((Button) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
