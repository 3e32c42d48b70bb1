/*
 * Robolectric tests that open MyPickerStringMultiValueKey with ids a, b, c labelled Alfa, Beta,
 * Gamma, c marked invalid, then check labels, colours and checkmarks before reading the saved
 * result. The helpers reach rows by position: the container's first child is the section, its
 * children are the rows, and each row holds the label at index 0 and the checkmark at index 1,
 * matching the order MyTableRow adds them.
 */
package com.meldazo.sipad.activities.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldazo.sipad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPickerStringMultiValueKeyTest {

  private MyPickerStringMultiValueKey start(String selected, boolean multi) {
    // The preselection is one comma-separated string, e.g. "a,c" selects the first and third rows.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPickerStringMultiValueKey.class)
        .putExtra(MyPickerStringMultiValueKey.BUNDLE_KEY_IDS, new String[]{"a", "b", "c"})
        .putExtra(MyPickerStringMultiValueKey.BUNDLE_KEY_VALUES, new String[]{"Alfa", "Beta", "Gamma"})
        .putExtra(MyPickerStringMultiValueKey.BUNDLE_KEY_IDS_INVALID, new String[]{"c"})
        .putExtra(MyPickerStringMultiValueKey.BUNDLE_KEY_TITLE_PAGE, "Specializzazioni")
        .putExtra(MyPickerStringMultiValueKey.BUNDLE_KEY_MULTI_SELECTION_ENABLED, multi);
    if (selected != null)
      intent.putExtra(MyPickerStringMultiValueKey.BUNDLE_KEY_SELECTED_ID, selected);
    return Robolectric.buildActivity(MyPickerStringMultiValueKey.class, intent).setup().get();
  }

  private ViewGroup row(Activity activity, int index) {
    ViewGroup table = activity.findViewById(R.id.my_table_container);
    return (ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(index);
  }

  private TextView label(Activity activity, int index) {
    return (TextView) row(activity, index).getChildAt(0);
  }

  /** Which rows show their checkmark, as "x" for shown and "-" for hidden. */
  private String checkmarks(Activity activity) {
    String marks = "";
    for (int i = 0; i < 3; i++)
      marks += row(activity, i).getChildAt(1).getVisibility() == View.VISIBLE ? "x" : "-";
    return marks;
  }

  private String save(Activity activity) {
    activity.findViewById(R.id.my_picker_save_button).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    return shadowOf(activity).getResultIntent().getStringExtra(MyPickerStringMultiValueKey.BUNDLE_RESULT_KEY_STRING);
  }

  @Test
  public void singleModeShowsTheRowsAndATapReplacesTheSelection() {
    MyPickerStringMultiValueKey activity = start("a", false);
    assertEquals("Specializzazioni", activity.getTitle().toString());
    assertEquals("Beta", label(activity, 1).getText().toString());
    // Row 2 is id c, the one passed as invalid, and its label is expected in dark grey.
    assertEquals(Color.DKGRAY, label(activity, 2).getCurrentTextColor());
    assertEquals("x--", checkmarks(activity));

    // Tapping the same row twice in single mode leaves it selected, so a second tap does not clear
    // the choice.
    row(activity, 1).performClick();
    row(activity, 1).performClick();
    assertEquals("-x-", checkmarks(activity));
    assertEquals("b", save(activity));
  }

  @Test
  public void multiModeATapTogglesTheId() {
    MyPickerStringMultiValueKey activity = start("a,c", true);
    assertEquals("x-x", checkmarks(activity));

    // In multi mode each tap toggles: a is removed and b is added.
    row(activity, 0).performClick();
    row(activity, 1).performClick();
    assertEquals("-xx", checkmarks(activity));
    // Ids come out in the order they were selected: c was kept from the start and b appended,
    // giving "c,b".
    assertEquals("c,b", save(activity));
  }

  @Test
  public void nothingSelectedReturnsAnEmptyString() {
    MyPickerStringMultiValueKey activity = start(null, true);
    assertEquals("---", checkmarks(activity));
    // With no id selected the result is an empty string, not null.
    assertEquals("", save(activity));
  }
}
