/*
 * Lists labels in one table section with checkmarks and returns the chosen ids as a single string.
 * The ids and values arrays arrive as parallel extras, and row i shows values[i] for ids[i]. Ids
 * listed as invalid get dark gray text but can still be tapped. The selection lives only in
 * idSelected: one id in single mode, or a comma-joined list in multi mode. A row tap calls
 * selected to update that string and then refresh, which rebuilds the table and recomputes every
 * checkmark through isSelected.
 */
package com.meldazo.sipad.activities.utils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldazo.sipad.R;
import com.meldazo.sipad.activities.system.MyBaseActivity;
import com.meldazo.sipad.mygui.MyTableRow;
import com.meldazo.sipad.mygui.MyTableSection;
import com.meldazo.sipad.utils.MyUtils;

public class MyPickerStringMultiValueKey extends MyBaseActivity {

  public static final String BUNDLE_KEY_IDS =
      "BUNDLE_KEY_IDS";
  public static final String BUNDLE_KEY_VALUES =
      "BUNDLE_KEY_VALUES";
  public static final String BUNDLE_KEY_IDS_INVALID =
      "BUNDLE_KEY_IDS_INVALID";
  public static final String BUNDLE_KEY_TITLE_PAGE =
      "BUNDLE_KEY_TITLE_PAGE";
  /**
   * Initial selection, in the same format as the result: one id, or comma-separated ids when
   * multi-selection is on.
   */
  public static final String BUNDLE_KEY_SELECTED_ID =
      "BUNDLE_KEY_SELECTED_ID";  
  public static final String BUNDLE_KEY_MULTI_SELECTION_ENABLED =
      "BUNDLE_KEY_MULTI_SELECTION_ENABLED";
  
  public static final String BUNDLE_RESULT_KEY_STRING =
      "BUNDLE_RESULT_KEY_STRING";
  

  public String titlePage = "";
  private String[] ids = null;
  private String[] values = null;
  private String[] invalidIds = null;
  /**
   * Decides how selected and isSelected read and write idSelected.
   */
  private boolean isMultiSelectionEnabled = false;
  /**
   * An empty string means nothing is selected.
   */
  private String idSelected = "";
  
  private LinearLayout tableView;
  private Button saveButton;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.my_picker_multi_selection);
    
    Bundle extras = getIntent().getExtras();
    if(extras.containsKey(BUNDLE_KEY_IDS))
      ids = extras.getStringArray(BUNDLE_KEY_IDS);
    if(extras.containsKey(BUNDLE_KEY_VALUES))
      values = extras.getStringArray(BUNDLE_KEY_VALUES);
    if(extras.containsKey(BUNDLE_KEY_IDS_INVALID))
      invalidIds = extras.getStringArray(BUNDLE_KEY_IDS_INVALID);
    if(extras.containsKey(BUNDLE_KEY_TITLE_PAGE))
      titlePage = extras.getString(BUNDLE_KEY_TITLE_PAGE);
    if(extras.containsKey(BUNDLE_KEY_SELECTED_ID))
      idSelected = extras.getString(BUNDLE_KEY_SELECTED_ID);
    if(extras.containsKey(BUNDLE_KEY_MULTI_SELECTION_ENABLED))
      isMultiSelectionEnabled = extras.getBoolean(BUNDLE_KEY_MULTI_SELECTION_ENABLED);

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
    tableView = findViewById(R.id.my_table_container);
    saveButton = findViewById(R.id.my_picker_save_button);
  }

  public void initViews() 
  {
    saveButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) 
      {
        saveClicked();
      }
    });
    
    refresh();
  }

  /**
   * Single mode replaces the selection, so tapping the selected row keeps it selected. Multi mode
   * toggles: an id already present is removed, and an absent one is appended.
   */
  private void selected(String id)
  {
    if(!isMultiSelectionEnabled) {
      idSelected = id;
    }
    else {
      if(isSelected(id)) {
        // Removal rebuilds the list without any copy of id and with no leading comma; for example,
        // "a,b,c" minus "b" gives "a,c", and removing the only id leaves "".
        String[] split = idSelected.split(",");
        String newIdSelected = "";
        for(int i = 0; i < split.length; i++) {
          String potentialId = split[i];
          if(!id.equals(potentialId)) {
            if(MyUtils.isStringEmptyOrNull(newIdSelected)) 
              newIdSelected += potentialId;
            else
              newIdSelected += ","+potentialId;
          }
        }
        idSelected = newIdSelected;
      }
      else {
        // An id added to an empty selection is stored alone, so the string never starts with a
        // comma; "a" plus "b" gives "a,b".
        if(MyUtils.isStringEmptyOrNull(idSelected)) {
          idSelected = id;
        }
        else {
          idSelected += ","+id;
        }
      }
    }
  }

  private boolean isSelected(String id) {
    if(MyUtils.isStringEmptyOrNull(idSelected)) 
      return false;
    if(!isMultiSelectionEnabled) {
      return id.equals(idSelected);
    }
    else {
      // Membership is an exact match against each comma-separated part, so "1" is not found in
      // "10,11".
      String[] split = idSelected.split(",");
      for(int i = 0; i < split.length; i++) {
        String potentialId = split[i];
        if(id.equals(potentialId))
          return true;
      }
      return false;
    }
  }
  
  private void refresh()
  {
    // Old rows are cleared first, so each refresh replaces the table instead of stacking another
    // section below it.
    tableView.removeAllViews();
    MyTableSection section = new MyTableSection(mContext);
    for(int i = 0; i < ids.length; i++) {
      // Captured as final so that each row's listener reports its own id.
      final String id = ids[i];
      String value = values[i];
      
      MyTableRow r = new MyTableRow(mContext);
      r.setText(value);
      if(isInvalid(id)) {
        r.setTextColor(Color.DKGRAY);
      }
      
      r.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) 
        {
          // The selection is updated before the rebuild, so the new checkmarks reflect this tap.
          selected(id);
          refresh();
        }
      });
      
      if(isSelected(id))
        r.showCheckmark();
      else
        r.hideCheckmark();
      
      section.addRow(r);
    }
    
    tableView.addView(section.getMainContainer());
  }

  protected void saveClicked() {
    Intent returnIntent = new Intent();
    Bundle b = new Bundle();
    // The result is the raw selection string: comma-separated in multi mode, and "" when nothing
    // is chosen.
    b.putString(BUNDLE_RESULT_KEY_STRING, idSelected);
    returnIntent.putExtras(b);
    setResult(MyBaseActivity.RESULT_OK, returnIntent);
    finish();
  }
  
  private boolean isInvalid(String id)
  {
    // With no invalid list or a null id, no row is greyed out.
    if(invalidIds == null || id == null)
      return false;
    for(int i = 0; i < invalidIds.length; i++) {
      if(id.equals(invalidIds[i]))
        return true;
    }
    return false;
  }
  
}
