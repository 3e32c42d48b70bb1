/*
 * Gives static access to app state: it holds the Android Context that opens the private
 * SharedPreferences file KEY_PREFERENCES, and the device id, flags and counters here are all read
 * from or committed to that file. Feature switches are answered by looking up backend constants
 * through MyDataManager, falling back to false, an empty array or 0 when a constant is absent.
 * context must be assigned before any preferences method runs. isAdminMode combines both sources:
 * the local admin flag, and the ADMIN_EMAILS constant matched against the email that MyUserData
 * saved.
 */
package com.meldazo.sipad.mysystem;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldazo.sipad.dao.core.MyDataManager;
import com.meldazo.sipad.dao.entities.MyConstants;
import com.meldazo.sipad.utils.MyUtils;

public class MySystem {

    /**
     * getSharedPreferences reads this on every call, so while it is null each preferences method
     * throws NullPointerException.
     */
    public static Context context;
    /**
     * Backend address that getServerUrl returns when the system property KEY_SERVER_URL is unset.
     */
    public static final String SERVER_URL = "https://sipad-backend.example/api";
    /* the system property that points the app at another backend, such as the stand-in in stubs/ */
    public static final String KEY_SERVER_URL = "sipad.server.url";

    /**
     * Name of the preferences file; the other KEY_ constants are keys inside it. Changing any of
     * these strings starts from an empty store, so saved flags fall back to their defaults.
     */
    public static final String KEY_PREFERENCES = "KEY_PREFERENCES_2022";
    public static final String KEY_DOWNLOADED_EVERYTHING_ONCE = "DOWNLOADED_EVERYTHING_ONCE_2022";
    public static final String KEY_AUTO_CERTIFICATION = "KEY_AUTO_CERTIFICATION_2022";
    public static final String KEY_PWD_CERTIFICATION = "KEY_PWD_CERTIFICATION_2022";
    public static final String KEY_ADMIN_MODE = "ADMIN_MODE_2022";
    public static final String KEY_SHOWN_SAVE_THE_DATE = "SHOWN_SAVE_THE_DATE_2022";

    /* UUID */
    private static final String UUID_KEY = "DEVICE_UUID";

    /**
     * Returns the stored device id, or creates one on first use. It is synchronized so that two
     * first calls cannot each generate and store a different id.
     */
    public synchronized static String getUUID() {
        SharedPreferences prefs = getSharedPreferences();

        if (prefs.contains(UUID_KEY)) {
            String uuid = prefs.getString(UUID_KEY, "");

            // A stored value shorter than two characters, including the empty default, counts as
            // absent and is replaced.
            if (uuid != null && uuid.length() > 1) {
                return uuid;
            }
        }

        // A random UUID with its dashes removed is 32 hexadecimal characters.
        String newRandomUUID = java.util.UUID.randomUUID().toString().replace("-","");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(UUID_KEY, newRandomUUID);
        // commit writes synchronously, so the id is on disk before it is returned and later calls
        // read the same one.
        editor.commit();

        return newRandomUUID;
    }

    //questions ENABLED
    public static boolean isQuestionsEnabled() {

        // Starts at false; the null check keeps a missing Boolean value from being unboxed.
        boolean isQuestionsEnabled = false;
        MyConstants myConstants = MyDataManager.getInstance().getConstants(MyAppConstants.BACKEND_QUESTIONS_ENABLED);

        if (myConstants != null) {

            if (myConstants.getValueBoolean() != null) {
                isQuestionsEnabled = myConstants.getValueBoolean();
            }
        }

        return isQuestionsEnabled;
    }

    //questions password
    public static boolean IS_PASSWORD_NEEDED() {

        // Same pattern as isQuestionsEnabled: an absent constant or a null value leaves false.
        boolean isPasswordNeeded = false;
        MyConstants myConstants = MyDataManager.getInstance().getConstants(MyAppConstants.BACKEND_PASSWORD_NEEDED);

        if (myConstants != null) {

            if (myConstants.getValueBoolean() != null) {
                isPasswordNeeded = myConstants.getValueBoolean();
            }
        }

        return isPasswordNeeded;
    }

    /**
     * Splits the PASSWORD_NEEDED_STRING value on semicolons. For example "a;b;" gives {"a", "b"},
     * because String.split drops trailing empty strings; an absent constant gives an empty array.
     */
    public static String[] GET_POSSIBLE_PWDS() {
        MyConstants myConstants = MyDataManager.getInstance().getConstants(MyAppConstants.BACKEND_PASSWORD_NEEDED_STRING);
        if (myConstants != null) {
            return myConstants.getValueString().split(MyAppConstants.ARRAY_PROFESSIONS_SEPARATOR);
        }
        return new String[]{};
    }

    /**
     * A JVM system property overrides the built-in URL; System.getProperty returns SERVER_URL when
     * the property is not set.
     */
    public static String getServerUrl() {
        return System.getProperty(KEY_SERVER_URL, SERVER_URL);
    }

    public static SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isDownloadEverythingOnce() {

        return getSharedPreferences().getBoolean(KEY_DOWNLOADED_EVERYTHING_ONCE, false);
    }


    public static void setDownloadEverythingOnce(boolean isDownloadedOnce) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(KEY_DOWNLOADED_EVERYTHING_ONCE, isDownloadedOnce);
        edit.commit();
    }

    public static boolean isAutoCertification() {
        return getSharedPreferences().getBoolean(KEY_AUTO_CERTIFICATION, false);
    }

    public static void SetAutoCertification(boolean isAutoCertification) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(KEY_AUTO_CERTIFICATION, isAutoCertification);
        edit.commit();
    }

    public static boolean isPasswordCertified() {
        return getSharedPreferences().getBoolean(KEY_PWD_CERTIFICATION, false);
    }

    /**
     * Reads the number held by the SUGGESTION_CS_2023 constant, truncated by intValue (3.7 gives
     * 3); an absent constant gives 0.
     */
    public static int GetSuggestionMaxNum(String key) {
        MyConstants sugg = MyDataManager.getInstance().getConstants(MyAppConstants.SUGGESTION_CS_2023);
        if (sugg != null) {
            return sugg.getValueNumber().intValue();
        }
        return 0;
    }
    /**
     * Counters are kept per key under "SUGGESTION_OF" plus the key, starting at 0; for example key
     * "A1" is stored as "SUGGESTION_OFA1".
     */
    public static int GetSuggestionNum(String key) {
        return getSharedPreferences().getInt("SUGGESTION_OF" + key, 0);
    }
    public static void IncSuggestionNum(String key) {
        // Reads the count and then writes it back plus one, so a stored 2 becomes 3, committed
        // before the method returns.
        int suggNum = GetSuggestionNum(key);
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt("SUGGESTION_OF" + key, suggNum + 1);
        edit.commit();
    }

    public static void SetPasswordCertification(boolean isPwdCertification) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(KEY_PWD_CERTIFICATION, isPwdCertification);
        edit.commit();
    }

    //**** ADMIN MODE

    public static boolean isAdminMode() {
        // Any exception during the checks is printed, and the method then returns false.
        try {

            //utente admin di default
            if (getAdminMode()) {
                return true;
            }

            // The list is searched only when an email has been saved; the empty default skips it.
            if (!MyUtils.isStringEmptyOrNull(MyUserData.getEmail())) {
                //dalla lista ADMIN_EMAILS
                MyConstants adminEmailConstant = MyDataManager.getInstance().getConstants("ADMIN_EMAILS");

                if (adminEmailConstant != null) {
                    String emails = adminEmailConstant.getValueString();

                    if (emails != null) {
                        String[] emailsArray = emails.split(MyAppConstants.ARRAY_IDS_SEPARATOR);

                        for (int i = 0; i < emailsArray.length; i++) {
                            if (emailsArray[i].equals(MyUserData.getEmail())) {
                                return true;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //default
        return false;

    }


    /**
     * Reads false until setShownSaveTheDateOnce stores true.
     */
    public static boolean isShownSaveTheDateOnce() {

        return getSharedPreferences().getBoolean(KEY_SHOWN_SAVE_THE_DATE, false);

    }


    public static void setShownSaveTheDateOnce(boolean isShownOnce) {

        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(KEY_SHOWN_SAVE_THE_DATE, isShownOnce);
        edit.commit();
    }


    /**
     * Writes only the local flag; admin status that comes from ADMIN_EMAILS does not depend on it.
     */
    public static void setAdminMode(boolean isAdminMode) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(KEY_ADMIN_MODE, isAdminMode);
        edit.commit();
    }

    /**
     * Returns the raw local flag, without the ADMIN_EMAILS check that isAdminMode adds.
     */
    public static boolean getAdminMode() {
        return getSharedPreferences().getBoolean(KEY_ADMIN_MODE, false);
    }

}
