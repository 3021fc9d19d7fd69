package com.mirara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirara.app.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    static HelpCenterActivity start(String name, String email) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Constant.USER_NAME, name)
                .putString(Constant.USER_EMAIL, email)
                .commit();
        return Robolectric.buildActivity(HelpCenterActivity.class).setup().visible().get();
    }

    @Test
    public void opensWithTheSignedInUserAndTheSubjects() {
        HelpCenterActivity activity = start("Ann", "ann@example.com");

        assertEquals("Help Center?", activity.getActionBar().getTitle());
        assertEquals("Ann", ((EditText) activity.findViewById(R.id.textEdtName)).getText().toString());
        assertEquals("ann@example.com", ((EditText) activity.findViewById(R.id.textEdtEmail)).getText().toString());
        Spinner subjects = activity.findViewById(R.id.spSubject);
        assertEquals(4, subjects.getCount());
        assertEquals("Account", subjects.getSelectedItem());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        TextView shown = (TextView) subjects.getSelectedView();
        shown.setTextColor(Color.BLACK);
        subjects.getOnItemSelectedListener().onItemSelected(subjects, shown, 0, 0);
        assertEquals(Color.WHITE, shown.getCurrentTextColor());
    }

    @Test
    public void checksNameThenEmailAndClearsEachWhenFixed() {
        HelpCenterActivity activity = start("", "");
        EditText name = activity.findViewById(R.id.textEdtName);
        EditText email = activity.findViewById(R.id.textEdtEmail);

        activity.findViewById(R.id.cardSubmit).performClick();
        assertEquals("Name is required", name.getError().toString());
        assertNull(email.getError());

        name.setText("Ann");
        assertNull(name.getError());
        email.setText("ann");
        assertEquals("Invalid Email address, ex: abc@example.com", email.getError().toString());
        email.setText("");
        assertEquals("Email is required", email.getError().toString());
        email.setText("ann@example.com");
        assertNull(email.getError());
    }

    @Test
    public void upArrowGoesBack() {
        HelpCenterActivity activity = start("Ann", "ann@example.com");
        assertFalse(activity.isFinishing());

        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
