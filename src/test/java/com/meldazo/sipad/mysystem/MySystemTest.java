/*
 * Robolectric tests that values stored through MySystem, MyUserData and MySurveySystem outlive a
 * restart, simulated by calling onCreate again on the same Application. The constants test runs
 * the backend only for the first restart, so the download on the second restart fails and the
 * checks read what MyDataManager stored from the first one.
 */
package com.meldazo.sipad.mysystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldazo.sipad.TestBackend;
import com.meldazo.sipad.dao.core.MyDataManager;
import com.meldazo.sipad.dao.entities.MyConstants;
import com.meldazo.sipad.module_survey.Constants.MySurveySystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MySystemTest {

  private void restartApp() {
    Application app = RuntimeEnvironment.getApplication();
    // Calling onCreate again also starts a new constants download, as MyApplication does on every
    // start.
    app.onCreate();
  }

  @Test
  public void userDataIsKeptAfterARestart() {
    MyUserData.saveName("Mario");
    MyUserData.saveSurname("Rossi");
    MyUserData.saveEmail("mario.rossi@example.org");
    MyUserData.saveCity("Bari");
    MyUserData.saveSpecialization("Diabetologia");
    MyUserData.savePhone("0801234567");
    restartApp();
    assertEquals("Mario Rossi mario.rossi@example.org Bari Diabetologia 0801234567",
        String.join(" ", MyUserData.getName(), MyUserData.getSurname(), MyUserData.getEmail(),
            MyUserData.getCity(), MyUserData.getSpecialization(), MyUserData.getPhone()));
  }

  @Test
  public void settingsAreKeptAfterARestart() {
    MySystem.setDownloadEverythingOnce(true);
    MySystem.SetAutoCertification(true);
    MySystem.SetPasswordCertification(true);
    MySystem.setShownSaveTheDateOnce(true);
    MySystem.setAdminMode(true);
    MySystem.IncSuggestionNum("A");
    MySystem.IncSuggestionNum("A");
    restartApp();
    assertTrue(MySystem.isDownloadEverythingOnce() && MySystem.isAutoCertification()
        && MySystem.isPasswordCertified() && MySystem.isShownSaveTheDateOnce());
    assertTrue(MySystem.isAdminMode());
    assertEquals(2, MySystem.GetSuggestionNum("A"));
    // A type that was never incremented counts as 0.
    assertEquals(0, MySystem.GetSuggestionNum("B"));
  }

  @Test
  public void theDeviceIdIsOnePerInstall() {
    // MySurveySystem and MySystem hand out the same id, and it stays the same across a restart.
    String id = MySurveySystem.getUUID();
    restartApp();
    assertEquals(id, MySurveySystem.getUUID());
    assertEquals(id, MySystem.getUUID());
  }

  @Test
  public void backendConstantsAnswerAfterARestartWithoutTheServer() throws Exception {
    // Before any download there are no stored constants, so the getters fall back to false, 0 and
    // an empty array.
    assertFalse(MySystem.isQuestionsEnabled());
    assertEquals(0, MySystem.GetSuggestionMaxNum("A"));
    assertEquals(0, MySystem.GET_POSSIBLE_PWDS().length);

    TestBackend.start();
    try {
      restartApp();
      // Waits for the flag that MyApplication sets only after the constants are stored.
      TestBackend.waitFor(MySystem::isDownloadEverythingOnce);
    }
    finally {
      TestBackend.stop();
    }
    // Second restart with the server stopped: its download ends in an error and the stored
    // constants stay in use.
    restartApp();

    assertTrue(MySystem.isQuestionsEnabled());
    assertTrue(MySystem.IS_PASSWORD_NEEDED());
    assertArrayEquals(new String[]{"SIPAD2023", "CONGRESSO"}, MySystem.GET_POSSIBLE_PWDS());
    assertEquals(3, MySystem.GetSuggestionMaxNum("A"));
    assertTrue(MyAppConstants.IS_AUTOCERTIFICATION_NEEDED());
    // isAdminMode follows the saved email: it turns true for the secretariat address and false
    // again for another address.
    assertFalse(MySystem.isAdminMode());
    MyUserData.saveEmail("segreteria@sipad.example");
    assertTrue(MySystem.isAdminMode());
    MyUserData.saveEmail("mario.rossi@example.org");
    assertFalse(MySystem.isAdminMode());
  }

  @Test
  public void anAutocertificationConstantWithoutAValueMeansNotNeeded() {
    // Stores the key with an empty string and no boolean, which the getter must read as not
    // needed.
    MyDataManager.getInstance().saveConstants(Collections.singletonList(
        new MyConstants(MyAppConstants.BACKEND_AUTOCERTIFICATION_NEEDED, "", null, null)));
    assertFalse(MyAppConstants.IS_AUTOCERTIFICATION_NEEDED());
  }
}
