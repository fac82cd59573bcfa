/*
 * Finds and starts the app's launcher activity under Robolectric, then prints its title and the
 * texts it shows. shown and text also serve the other tests, which find and tap views by the label
 * they show.
 */
package roam.messengerapp.mantic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start. Robolectric is the app's Android host here: this starts the manifest's launcher
 * activity, as a device's launcher would, and prints what its screen shows. Run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("== " + activity.getTitle() + " ==");
        for (View view : shown(activity.getWindow().getDecorView())) {
            System.out.println(text(view));
        }
    }

    /** Starts the activity that the package manager gives as this app's launcher. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry; with none it is null and the next
        // line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // Passing the intent gives the activity the same getIntent as a real launch; setup runs
        // create, start and resume.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    /** A view's text, or for an image its description. */
    public static CharSequence text(View view) {
        return view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
    }

    /** The visible views under root that show a text or a description, in layout order. */
    public static List<View> shown(View root) {
        List<View> views = new ArrayList<>();
        // isShown is false when the view or any parent is hidden, and empty texts are skipped.
        if (root.isShown() && text(root) != null && text(root).length() > 0) {
            views.add(root);
        }
        // Depth first, parent before children, which gives layout order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(shown(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }
}
