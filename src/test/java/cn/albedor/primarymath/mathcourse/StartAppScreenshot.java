/*
 * Runs StartApp's launch with Robolectric's native graphics. It overrides the screenshot hook to
 * draw the launched window into a PNG file.
 */
package cn.albedor.primarymath.mathcourse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start with a PNG of the screen (target/screen.png), where Robolectric's native graphics
 * run (x86_64 Linux).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppScreenshot extends StartApp {

    @Override
    public void screenshot(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this relies on the decor view having
        // been laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the run, and each run
        // overwrites the file.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
