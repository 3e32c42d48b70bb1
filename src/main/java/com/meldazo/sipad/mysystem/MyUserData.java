/*
 * Stores the user's profile fields (name, surname, email, city, specialization and phone) as
 * strings in the preferences file that MySystem opens, using one MyAppConstants.USERDATA_* key per
 * field. Each save commits at once and each getter returns an empty string for a field never
 * saved, so MySystem.context must be set before any call.
 */
package com.meldazo.sipad.mysystem;

import android.content.SharedPreferences;

public class MyUserData {

    /****** SAVE UTENTE ***************/


    /* SAVE */

    public static void saveName(String name) {
        // commit writes synchronously, so a getter called right afterwards sees the new value.
        SharedPreferences.Editor edit = MySystem.getSharedPreferences().edit();
        edit.putString(MyAppConstants.USERDATA_NAME, name);
        edit.commit();
    }

    public static String getName() {
        // Returns "" rather than null when no name was saved, and the other getters do the same.
        return MySystem.getSharedPreferences().getString(MyAppConstants.USERDATA_NAME, "");
    }

    public static void saveSurname(String surname) {
        SharedPreferences.Editor edit = MySystem.getSharedPreferences().edit();
        edit.putString(MyAppConstants.USERDATA_SURNAME, surname);
        edit.commit();
    }

    public static String getSurname() {
        return MySystem.getSharedPreferences().getString(MyAppConstants.USERDATA_SURNAME, "");
    }

    public static void saveEmail(String email) {
        SharedPreferences.Editor edit = MySystem.getSharedPreferences().edit();
        // MySystem.isAdminMode compares this saved value against the ADMIN_EMAILS list, so saving
        // a listed email grants admin status.
        edit.putString(MyAppConstants.USERDATA_EMAIL, email);
        edit.commit();
    }

    public static String getEmail() {
        return MySystem.getSharedPreferences().getString(MyAppConstants.USERDATA_EMAIL, "");
    }

    public static void saveCity(String city) {
        SharedPreferences.Editor edit = MySystem.getSharedPreferences().edit();
        edit.putString(MyAppConstants.USERDATA_CITY, city);
        edit.commit();
    }

    public static String getCity() {
        return MySystem.getSharedPreferences().getString(MyAppConstants.USERDATA_CITY, "");
    }

    public static void saveSpecialization(String specialization) {
        SharedPreferences.Editor edit = MySystem.getSharedPreferences().edit();
        edit.putString(MyAppConstants.USERDATA_SPEC, specialization);
        edit.commit();
    }

    public static String getSpecialization() {
        return MySystem.getSharedPreferences().getString(MyAppConstants.USERDATA_SPEC, "");
    }

    public static void savePhone(String phone) {
        SharedPreferences.Editor edit = MySystem.getSharedPreferences().edit();
        edit.putString(MyAppConstants.USERDATA_PHONE, phone);
        edit.commit();
    }

    public static String getPhone() {
        return MySystem.getSharedPreferences().getString(MyAppConstants.USERDATA_PHONE, "");
    }

}
