/*
 * Robolectric tests of MyPickerString, a one-field text screen: the extras set the label, the page
 * title and the starting text. Saving, by the button or by the action bar item, sets RESULT_OK
 * with the field's current text under BUNDLE_RESULT_KEY_STRING, and missing extras fall back to
 * empty strings.
 */
package com.meldazo.sipad.activities.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.meldazo.sipad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MyPickerStringTest {

  private MyPickerString start(Intent intent) {
    return Robolectric.buildActivity(MyPickerString.class, intent).setup().get();
  }

  private Intent intent() {
    return new Intent(RuntimeEnvironment.getApplication(), MyPickerString.class);
  }

  /**
   * Shared check that the activity set RESULT_OK and put the expected text in its result intent.
   */
  private void assertResult(MyPickerString activity, String expected) {
    ShadowActivity shadow = shadowOf(activity);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    assertEquals(expected, shadow.getResultIntent().getStringExtra(MyPickerString.BUNDLE_RESULT_KEY_STRING));
  }

  @Test
  public void showsTheExtrasAndSaveReturnsTheTypedText() {
    MyPickerString activity = start(intent()
        .putExtra(MyPickerString.BUNDLE_KEY_TITLE_STRING, "Città")
        .putExtra(MyPickerString.BUNDLE_KEY_TITLE_PAGE, "Dati utente")
        .putExtra(MyPickerString.BUNDLE_KEY_STARTING_VALUE, "Roma"));
    assertEquals("Città", ((TextView) activity.findViewById(R.id.my_picker_title)).getText().toString());
    assertEquals("Dati utente", activity.getTitle().toString());
    EditText text = activity.findViewById(R.id.my_picker_string);
    assertEquals("Roma", text.getText().toString());

    // Replacing the starting value shows that save reads the field at click time, not the extra.
    text.setText("Milano");
    activity.findViewById(R.id.my_picker_save_button).performClick();
    assertResult(activity, "Milano");
  }

  @Test
  public void aMissingKeyKeepsItsDefaultAndTheActionBarItemSaves() {
    MyPickerString activity = start(intent().putExtra(MyPickerString.BUNDLE_KEY_TITLE_PAGE, "Nome"));
    assertEquals("", ((TextView) activity.findViewById(R.id.my_picker_title)).getText().toString());
    // The menu item is looked up by id 999, the same id clicked below to save.
    assertEquals("Salva", shadowOf(activity).getOptionsMenu().findItem(999).getTitle().toString());

    shadowOf(activity).clickMenuItem(999);
    // No starting value was given, so the field is empty and so is the result.
    assertResult(activity, "");
  }

  @Test
  public void anIntentWithoutExtrasOpensWithEmptyDefaults() {
    // With no extras at all, the page title and the result default to empty strings.
    MyPickerString activity = start(intent());
    assertEquals("", activity.getTitle().toString());
    activity.findViewById(R.id.my_picker_save_button).performClick();
    assertResult(activity, "");
  }
}
