/*
 * Gives a device identifier that is kept in the app's shared preferences, so the same value comes
 * back on later calls, and a mode flag.
 */
package com.meldazo.sipad.module_survey.Constants;

import android.content.SharedPreferences;

import com.meldazo.sipad.mysystem.MySystem;

import java.util.UUID;

public class MySurveySystem {

    private static final String UUID_KEY = "DEVICE_UUID";

    /**
     * Synchronized so that two first calls cannot each create and store a different id.
     */
    public static synchronized String getUUID() {
        SharedPreferences prefs = MySystem.getSharedPreferences();
        String uuid;
        if (prefs.contains(UUID_KEY)) {
            uuid = prefs.getString(UUID_KEY, "");
            // A stored value shorter than two characters counts as missing and is replaced.
            if (uuid != null && uuid.length() > 1)
                return uuid;
        }
        uuid = "AndroidXXX" + UUID.randomUUID().toString();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(UUID_KEY, uuid);
        // commit() writes synchronously, so the new id is saved before it is returned.
        editor.commit();
        return uuid;
    }

    /**
     * Whether the app runs in relator mode.
     *
     * @return always false.
     */
    public static boolean isRelatorMode() {
        return false;
    }
}
