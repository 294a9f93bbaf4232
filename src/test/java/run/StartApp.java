/*
 * Runs the app under Robolectric with native graphics, follows the screens it opens, then reports
 * and captures the final one. start() chooses the first intent and keeps calling launch() on each
 * activity the front screen starts. launch() builds either that activity or a plain
 * AppCompatActivity hosting a fragment class, then advances the main looper by six seconds so
 * delayed work runs. printTexts() then walks the decor view depth-first, and the same view is
 * drawn into a bitmap saved as a PNG.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: the README's start command. Launches the manifest's launcher activity (or the
 * activity named by -Dstart=..., or hosts the fragment so named) as Android would, follows the
 * screens it opens, then prints the activity in front with its texts and saves
 * target/screenshot.png. Storage permissions are granted unless -Dgrant=false.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Only the exact string "false" skips the grant, so an absent property or a value such as
        // "no" still grants both permissions.
        if (!"false".equals(System.getProperty("grant"))) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The empty default selects the manifest's launcher intent; any other value must be a
        // fully qualified class name, which launch() loads through Class.forName.
        String start = System.getProperty("start", "");
        Intent intent = start.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, start);
        Activity front = launch(intent);
        // At most ten hops, so screens that keep starting each other cannot loop forever; an
        // intent without a component, such as an implicit share or chooser intent, ends the walk
        // because launch() could not resolve it to a class.
        for (int hops = 0; hops < 10; hops++) {
            // getNextStartedActivity removes the intent it returns and only sees starts made by
            // front itself.
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            front = launch(next);
        }
        System.out.println("Activity in front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        printTexts(root);
        File png = new File("target/screenshot.png");
        // A decor view that was never laid out reports 0, and createBitmap rejects a zero size, so
        // the screenshot falls back to 480x800.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        // The component's class is loaded reflectively so that one path serves both activities and
        // fragments; an unknown name throws ClassNotFoundException out of start().
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        Activity activity;
        if (Fragment.class.isAssignableFrom(type)) {
            // A fragment that nothing adds: a plain activity hosts it, and does no more.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, (Fragment) type.getDeclaredConstructor().newInstance()).commitNow();
            activity = host;
        } else {
            // Passing the intent makes its extras visible through getIntent(); setup() drives
            // create, start, postCreate, resume and visible in that order.
            activity = Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup().get();
        }
        // idleFor moves the paused looper's clock ahead six seconds and runs every task posted
        // with a delay up to that, so starts made by such tasks are seen by the next hop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    private void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels print; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
