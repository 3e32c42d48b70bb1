/*
 * Lets the user send a free-text suggestion of the type given by KEY_SUGGESTION_ID, with the name
 * field prefilled. onCreate sets the title and the description hint from stored constants when
 * they exist, and wires the send button to sendSuggestion. sendSuggestion checks the count for
 * this type against its maximum, rejects an empty description, and then sends through the network
 * manager. The sending flag ignores repeat taps until a callback clears it. Success raises the
 * count and closes the screen; an error leaves it open for another try.
 */
package com.meldazo.sipad.activities.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.meldazo.sipad.R;
import com.meldazo.sipad.activities.system.MyBaseActivity;
import com.meldazo.sipad.dao.core.MyDataManager;
import com.meldazo.sipad.dao.entities.MyConstants;
import com.meldazo.sipad.interfaces.CompletionListener;
import com.meldazo.sipad.mynetwork.MyNetworkDataManager;
import com.meldazo.sipad.mysystem.MyAppConstants;
import com.meldazo.sipad.mysystem.MySystem;
import com.meldazo.sipad.mysystem.MyUserData;

/**
 * Activity per l'invio di un suggerimento
 */
public class MySuggestionActivity extends MyBaseActivity 
{
  public static final String KEY_SUGGESTION_ID = "KEY_SUGGESTION_ID";

  private Button sendButton;
  private EditText nameField;
  private EditText descField;
  private String suggestionType;

  /**
   * Set from the start of a send until its callback runs or an exception is caught; taps in that
   * time return without doing anything.
   */
  private boolean sending = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_activity_send_suggestion);

    if(getIntent().hasExtra(KEY_SUGGESTION_ID))
      suggestionType = getIntent().getStringExtra(KEY_SUGGESTION_ID);
    // Fallback title, replaced when the header constant is found.
    this.setTitle("SIPAD");
    MyConstants c = MyDataManager.getInstance().getConstants(MyAppConstants.SUGGESTION_CS_2023_HEADER);
    if(c != null)
      this.setTitle(c.getValueString());

    sendButton = findViewById(R.id.my_send_question_button);
    nameField = findViewById(R.id.my_send_question_name_field);
    descField = findViewById(R.id.my_send_question_descField);

    View.OnClickListener onSendClick = new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        sendSuggestion();  
      }
    };

    sendButton.setOnClickListener(onSendClick);
    // Prefilled from stored user data; the user can still edit it before sending.
    nameField.setText(MyUserData.getName()+" "+MyUserData.getSurname());
    
    MyConstants hint = MyDataManager.getInstance().getConstants(MyAppConstants.SUGGESTION_CS_2023_HINT);
    if(hint != null) {
      descField.setHint(hint.getValueString());
    }
  }

  private synchronized void sendSuggestion()
  {
    // The limit is checked first; for example, with a maximum of 3 and 3 already sent, each tap
    // only shows the limit message.
    int maxSuggestions = MySystem.GetSuggestionMaxNum(suggestionType);
    int sentSuggestions = MySystem.GetSuggestionNum(suggestionType);
    
    if(maxSuggestions <= sentSuggestions) {
      Toast toast = Toast.makeText(mContext, "Hai raggiunto il numero massimo di suggerimenti da inviare", Toast.LENGTH_SHORT);
      if(toast != null)
        toast.show();
      return;
    }
    
    try {
      if(sending)
        return;

      sending = true;

      String name = nameField.getEditableText().toString();
      String desc = descField.getEditableText().toString();
      if(desc == null || desc.length() <= 0) {
        Toast toast = Toast.makeText(mContext, getString(R.string.strlocSendErrorDescriptionLengthMin), Toast.LENGTH_LONG);
        if(toast != null)
          toast.show();
        // The flag is reset on this early return, so the user can fix the text and press send
        // again.
        sending = false;
        return;
      }

      MyNetworkDataManager.sendSuggestion(suggestionType, "", name, desc, new CompletionListener() {
        @Override
        public void onDone() 
        {
          Toast toast = Toast.makeText(mContext, getString(R.string.strlocAlertSuccessTitle), Toast.LENGTH_SHORT);
          if(toast != null)
            toast.show();

          // The count is raised only on success, so failed sends do not use up the quota.
          MySystem.IncSuggestionNum(suggestionType);
          sending = false;
          finish();
        }

        @Override
        public void onDoneWithError(String error) 
        {
          Toast toast = Toast.makeText(mContext, getString(R.string.strlocAlertErrorTitle), Toast.LENGTH_SHORT);
          if(toast != null)
            toast.show();
          sending = false;
        }
      });
    }
    catch(Exception ex) {
      ex.printStackTrace();
      // Without this reset, an exception thrown in the try block would leave sending at true and
      // block every later send.
      sending = false;
    }
  }
}
