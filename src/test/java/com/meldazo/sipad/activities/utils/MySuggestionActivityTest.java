/*
 * Robolectric tests of MySuggestionActivity against the local backend that TestBackend starts once
 * for the class and stops after it. Before each test the app's startup constants download must
 * have finished, since the per-type limit comes from those constants, and a name and surname are
 * saved. The tests cover a successful send, an empty description, the server going down and a
 * retry, and a type whose count has already reached the limit.
 */
package com.meldazo.sipad.activities.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.meldazo.sipad.R;
import com.meldazo.sipad.TestBackend;
import com.meldazo.sipad.mysystem.MySystem;
import com.meldazo.sipad.mysystem.MyUserData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySuggestionActivityTest {

  private static final String TYPE = "TEMI_2023";

  @BeforeClass
  public static void startBackend() throws Exception {
    TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    TestBackend.stop();
  }

  @Before
  public void appStarted() throws Exception {
    // Application.onCreate starts the constants download; the flag is set only when it succeeds,
    // so waiting on it means the constants are stored.
    TestBackend.waitFor(MySystem::isDownloadEverythingOnce);
    MyUserData.saveName("Mario");
    MyUserData.saveSurname("Rossi");
  }

  private MySuggestionActivity start() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySuggestionActivity.class)
        .putExtra(MySuggestionActivity.KEY_SUGGESTION_ID, TYPE);
    return Robolectric.buildActivity(MySuggestionActivity.class, intent).setup().get();
  }

  private void send(MySuggestionActivity activity, String description) {
    ((EditText) activity.findViewById(R.id.my_send_question_descField)).setText(description);
    activity.findViewById(R.id.my_send_question_button).performClick();
  }

  @Test
  public void aSentSuggestionReachesTheBackendAndCloses() throws Exception {
    MySuggestionActivity activity = start();
    assertEquals("Proponi un tema per il congresso", activity.getTitle().toString());
    EditText name = activity.findViewById(R.id.my_send_question_name_field);
    // The name field starts from the saved name and surname joined by a space.
    assertEquals("Mario Rossi", name.getText().toString());
    assertEquals("Descrivi il tema che vorresti trattato",
        ((EditText) activity.findViewById(R.id.my_send_question_descField)).getHint().toString());

    send(activity, "Più casi clinici");
    // The send finishes on a background thread; waitFor runs the main looper's tasks so the posted
    // callback can close the screen.
    TestBackend.waitFor(activity::isFinishing);
    assertEquals("Inviato con successo", ShadowToast.getTextOfLatestToast());
    // In the stored form the title is sent empty, spaces become + and ù becomes %C3%B9.
    assertTrue(TestBackend.suggestions().contains("type=" + TYPE + "&title=&name=Mario+Rossi&description=Pi%C3%B9+casi+clinici"));
    // A successful send counts once towards this type's limit.
    assertEquals(1, MySystem.GetSuggestionNum(TYPE));
  }

  @Test
  public void anEmptyDescriptionIsNotSent() {
    MySuggestionActivity activity = start();
    send(activity, "");
    assertEquals("Scrivere una descrizione", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void withTheServerDownItStaysAndARetrySends() throws Exception {
    MySuggestionActivity activity = start();
    // With the backend stopped the connection fails, so the listener gets an error and the count
    // stays at 0.
    TestBackend.stop();
    try {
      send(activity, "Sessione sul diabete");
      TestBackend.waitFor(() -> "Errore: invio non riuscito".equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(activity.isFinishing());
      assertEquals(0, MySystem.GetSuggestionNum(TYPE));
    }
    finally {
      // Restarted in finally so that a failed assertion does not leave later tests without a
      // server.
      TestBackend.start();
    }
    // The retry on the same screen sends the description still in the field.
    activity.findViewById(R.id.my_send_question_button).performClick();
    TestBackend.waitFor(activity::isFinishing);
    assertTrue(TestBackend.suggestions().contains("Sessione+sul+diabete"));
  }

  @Test
  public void atTheLimitNothingIsSent() {
    // Three earlier sends reach the limit of 3, so the fourth is refused with a toast and the
    // count stays at 3.
    for (int i = 0; i < 3; i++)
      MySystem.IncSuggestionNum(TYPE);
    MySuggestionActivity activity = start();
    send(activity, "Un quarto tema");
    assertEquals("Hai raggiunto il numero massimo di suggerimenti da inviare", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    assertEquals(3, MySystem.GetSuggestionNum(TYPE));
  }
}
