/*
 * Runs one screen of the app headless under Robolectric with native graphics, so the window can be
 * drawn into a real bitmap. start resolves the class, builds the activity through setup, idles the
 * main looper and draws the decor view. It then writes the PNG and walks the view tree with
 * printTexts.
 */
package com.android.edbluetoothproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * 启动 app：HomeActivity（或 -Dscreen 指定的页面，如 viewmines.MineHelpActivity），跑主线程，
 * 截图到 target/screens/&lt;name&gt;.png 并打印屏幕上的文字。
 * 运行：java stubs/server/ApiServer.java &amp; 然后 mvn -q test -Dtest=AppStart [-Dscreen=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "HomeActivity");
        Class<? extends Activity> type = find(screen);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Advances the paused main looper's clock by 15 s and runs every task that falls due, so
        // delayed posts and work handed to the main thread appear in the picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        View decor = activity.getWindow().getDecorView();
        // Sized from the decor view after setup has laid it out; with the w360dp-h720dp qualifier
        // at xhdpi (2 px per dp), that comes to about 720 by 1440 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        // Creates target/screens when it is missing; the result is ignored, so a failure shows up
        // as the FileOutputStream error.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + type.getName() + " -> " + file);
        printTexts(decor);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> find(String screen) throws ClassNotFoundException {
        // Tries the name as given, then under the app package, then under its com.android
        // subpackage; for example, viewmines.MineHelpActivity resolves with the third prefix.
        for (String prefix : new String[]{"", "com.android.edbluetoothproject.", "com.android.edbluetoothproject.com.android."}) {
            try {
                return (Class<? extends Activity>) Class.forName(prefix + screen);
            } catch (ClassNotFoundException e) {
                // 试下一个包前缀
            }
        }
        // Reached only after every prefix has failed; the message carries the bare name.
        throw new ClassNotFoundException(screen);
    }

    private static void printTexts(View view) {
        // 只看屏幕上看得见的（ViewPager 旁边的页不算）
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with text, EditText included, is printed and not searched further; views that
        // are neither a non-empty TextView nor a ViewGroup print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
