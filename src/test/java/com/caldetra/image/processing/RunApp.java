package com.caldetra.image.processing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldetra.image.processing.ui.activities.MainActivity;
import com.caldetra.image.processing.ui.activities.Splash;
import com.caldetra.image.processing.ui.dialogs.AgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: Application, Splash (the agreement accepted when asked), on to
 * MainActivity; prints what the screen shows and saves target/start-screen.png. Not a test (its
 * name does not match surefire's patterns): README "Start the app".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void start() throws Exception {
        StartSupport.servedRoot();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AgreementDialog && dialog.isShowing()) {
            System.out.println("== Splash shows the agreement:");
            print(dialog.getWindow().getDecorView(), "  ");
            ((AgreementDialog) dialog).agree();
        }
        Intent next = StartSupport.nextStarted(splash, 20000);
        if (next == null) {
            throw new AssertionError("Splash did not go on to MainActivity");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartSupport.settle(1000);
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        View root = main.getWindow().getDecorView();
        print(root, "  ");
        save(root, new File("target/start-screen.png"));
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View root, File file) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("(no picture: the window has no size)");
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + file.getPath());
        } catch (Exception | LinkageError e) {
            System.out.println("(no picture: " + e + ")");
        }
    }
}
