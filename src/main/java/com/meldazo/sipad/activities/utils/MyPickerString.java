/*
 * Shows one editable text field, filled from the launching intent, and returns the typed text to
 * the caller as an activity result. onCreate reads the label, page title and starting value from
 * the extras. initialize then binds the views and calls the setKeyboardType hook, and initViews
 * fills the views and wires the save button. The save button and the menu item with id 999 both
 * end in saveClicked, which hides the keyboard, puts the text under BUNDLE_RESULT_KEY_STRING and
 * finishes with RESULT_OK.
 */
package com.meldazo.sipad.activities.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldazo.sipad.R;
import com.meldazo.sipad.activities.system.MyBaseActivity;

public class MyPickerString extends MyBaseActivity {

  /**
   * Each of these extras is optional; when a key is absent, its field keeps the empty-string
   * default.
   */
  public static final String BUNDLE_KEY_TITLE_STRING =
      "BUNDLE_KEY_TITLE_STRING";
  public static final String BUNDLE_KEY_TITLE_PAGE =
      "BUNDLE_KEY_TITLE_PAGE";
  public static final String BUNDLE_KEY_STARTING_VALUE =
      "BUNDLE_KEY_STARTING_VALUE";
  
  public static final String BUNDLE_RESULT_KEY_STRING =
      "BUNDLE_RESULT_KEY_STRING";
  

  protected String titleString = "";
  protected String titlePage = "";
  protected String startingValue = "";

  protected TextView titleTextView;
  protected EditText textInserted;
  protected Button saveButton;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.my_picker_string);
    
    Bundle extras = getIntent().getExtras();
    // A missing extras bundle is replaced by an empty one, so the containsKey checks below need no
    // null guard.
    if(extras == null)
      extras = new Bundle();
    if(extras.containsKey(BUNDLE_KEY_TITLE_STRING))
      titleString = extras.getString(BUNDLE_KEY_TITLE_STRING);
    if(extras.containsKey(BUNDLE_KEY_TITLE_PAGE))
      titlePage = extras.getString(BUNDLE_KEY_TITLE_PAGE);
    if(extras.containsKey(BUNDLE_KEY_STARTING_VALUE))
      startingValue = extras.getString(BUNDLE_KEY_STARTING_VALUE);

    // initialize must run before initViews, because initViews writes into the views that
    // initialize looks up.
    initialize();
    initViews();
    this.setTitle(titlePage);
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }

  @Override
  protected void onResume() 
  {
    super.onResume();
  }

  protected void initialize()
  {
    titleTextView = findViewById(R.id.my_picker_title);
    textInserted = findViewById(R.id.my_picker_string);
    saveButton = findViewById(R.id.my_picker_save_button);
    
    textInserted.setHint("Scrivere qui ...");
    
    setKeyboardType();
  }

  public void initViews() {
    titleTextView.setText(titleString);
    textInserted.setText(startingValue);
    saveButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        saveClicked();
      }
    });
  }

  /**
   * Empty hook called at the end of initialize, after textInserted is bound; a subclass can
   * override it to set the field's input type.
   */
  protected void setKeyboardType() {
  }

  protected void saveClicked() {
    // The keyboard is hidden through the focused view's window token; with no focused view the
    // step is skipped.
    View v = getCurrentFocus();
    if (v != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    String stringSelected = textInserted.getText().toString();
    Intent returnIntent = new Intent();
    Bundle b = new Bundle();
    b.putString(BUNDLE_RESULT_KEY_STRING, stringSelected);
    returnIntent.putExtras(b);
    setResult(MyBaseActivity.RESULT_OK, returnIntent);
    finish();
  }
  
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) 
  {
    super.onCreateOptionsMenu(menu);
    // Id 999 is the value that onOptionsItemSelected matches to trigger a save, so both must
    // change together.
    MenuItem saveItem = menu.add(0, 999, 10, getString(R.string.strlocSave));
    saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);  
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) 
  {
    int id = item.getItemId();
    if(id == 999) {
      saveClicked();
      return true;
    }
    // Any other item is left to the base class.
    return super.onOptionsItemSelected(item);
  }
  
  
  
}
