package com.meldazo.sipad.mygui;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A group of table rows, shown one under the other in the order they are added.
 */
public class MyTableSection {

  private final LinearLayout mainContainer;

  public MyTableSection(Context context) {
    mainContainer = new LinearLayout(context);
    mainContainer.setOrientation(LinearLayout.VERTICAL);
  }

  public void addRow(MyTableRow row) {
    mainContainer.addView(row);
  }

  public LinearLayout getMainContainer() {
    return mainContainer;
  }
}
