/*
 * Checks the home screen as reached from the launcher. Each home button starts its own screen,
 * which is then built for real from the started intent. Create passes the typed name to the editor
 * as real_txt, but starts nothing while the name field is empty.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.main.MyArtCreationActivity;
import com.main.PremiumActivity;
import com.main.TemplatesActivity;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAdActivityTest {

    private MyAdActivity startFromLauncher() {
        // The launcher intent is restricted to this app's package, so the query finds only its own
        // entry point.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.name.shadow.maker.free");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first match must be MyAdActivity, and that same launcher intent is then used to
        // start it.
        assertEquals(MyAdActivity.class.getName(), found.get(0).activityInfo.name);
        return Robolectric.buildActivity(MyAdActivity.class, launcher).setup().get();
    }

    /** Clicks a home button and starts the screen it asks for, as Android would. */
    private Activity open(MyAdActivity home, int button, Class<? extends Activity> expected) {
        home.findViewById(button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The screen is built from the intent home actually sent, so it must be able to start with
        // exactly those extras.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MyAdActivity home = startFromLauncher();
        assertNotNull(open(home, R.id.btnTemplates, TemplatesActivity.class));
        assertNotNull(open(home, R.id.btnCreations, MyArtCreationActivity.class));
        assertNotNull(open(home, R.id.btnStorySaver, MainActivity.class));
        assertNotNull(open(home, R.id.btnPremium, PremiumActivity.class));

        ((EditText) home.findViewById(R.id.etName)).setText("Anna");
        // The editor must receive the typed text unchanged as real_txt.
        DisplayActivity editor = (DisplayActivity) open(home, R.id.btnCreate, DisplayActivity.class);
        assertEquals("Anna", editor.getIntent().getStringExtra("real_txt"));
    }

    @Test
    public void createWithoutANameStaysHome() {
        MyAdActivity home = startFromLauncher();
        home.findViewById(R.id.btnCreate).performClick();
        // With the name field left empty, no intent is recorded at all.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
