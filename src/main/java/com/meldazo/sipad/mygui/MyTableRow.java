/*
 * Builds a horizontal row in code, padded by 12dp on every side. The label has width 0 and weight
 * 1, so it takes all the width left over and pushes the checkmark to the right edge.
 */
package com.meldazo.sipad.mygui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.sipad.R;

/**
 * A tappable row of a table: a label, and a checkmark that shows only when the row is selected.
 */
public class MyTableRow extends LinearLayout {

  private final TextView textView;
  private final ImageView checkmark;

  public MyTableRow(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // 12dp converted to pixels, e.g. 36 px at density 3.
    int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, padding);

    textView = new TextView(context);
    addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    checkmark = new ImageView(context);
    checkmark.setImageResource(R.drawable.my_checkmark);
    addView(checkmark);
    hideCheckmark();
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setTextColor(int color) {
    textView.setTextColor(color);
  }

  public void showCheckmark() {
    checkmark.setVisibility(View.VISIBLE);
  }

  public void hideCheckmark() {
    // INVISIBLE rather than GONE keeps the checkmark's space, so the label keeps the same width
    // whether or not the row is selected.
    checkmark.setVisibility(View.INVISIBLE);
  }
}
