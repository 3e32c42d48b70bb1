/*
 * Holds the app's shared keys and settings: Backendless and push client settings, messaging
 * channel names, names of backend constants looked up through MyDataManager.getConstants,
 * SharedPreferences keys for user data, list separators and role names. Most members are
 * compile-time constants, but the first four settings are plain static fields that other code can
 * reassign at runtime. Its one method, IS_AUTOCERTIFICATION_NEEDED, reads the
 * AUTOCERTIFICATION_NEEDED backend constant and turns it into a plain boolean, answering false for
 * as long as that constant is unavailable.
 */
package com.meldazo.sipad.mysystem;

import com.meldazo.sipad.dao.core.MyDataManager;
import com.meldazo.sipad.dao.entities.MyConstants;

public class MyAppConstants {

    /**
     * Not final, unlike the constants below, so other code may assign these at runtime and readers
     * see whatever value was assigned last.
     */
    public static String BACKENDLESS_VERSION = "v1";
    public static String BACKENDLESS_APP_ID = "YOUR_BACKENDLESS_APP_ID";
    public static String BACKENDLESS_SECRET_KEY = "YOUR_BACKENDLESS_SECRET_KEY";

    public static String PUSH_PROJECT_ID = "YOUR_PUSH_PROJECT_ID";


    public static final String CHANNEL_NEW_QUESTIONS = "ChannelNewsQuestion";
    public static final String CHANNEL_NEWS = "ChannelNews";

    public static final String KEY_ROOT = "ROOT";

    //backend
    public static final String BACKEND_CONSTANTS_SIC_NEWS_MEDIA_IDS = "SIC_NEWS_MEDIA_IDS";
    /**
     * Each BACKEND_* value is the name of a backend constant; code passes it to
     * MyDataManager.getConstants and reads the boolean, string or number held by the returned
     * MyConstants, as IS_AUTOCERTIFICATION_NEEDED and MySystem do.
     */
    public static final String BACKEND_CONSTANTS_WITH_PERSONS_LINKS = "WITH_PERSONS_LINKS";
    public static final String BACKEND_CONSTANTS_WITH_LOGO = "CONTACTS_WITH_LOGO";
    public static final String BACKEND_CONSTANTS_PERSON_DETAILS_TITLE = "PERSON_DETAILS_TITLE";
    public static final String BACKEND_CONSTANTS_PERSON_DETAILS_ICONS = "PERSON_DETAILS_ICONS";
    public static final String BACKEND_EVENT_SUBSCRIPTION = "EVENT_SUBSCRIPTION";
    public static final String BACKEND_IQ_NEW_QUESTION_PUSH_ENABLED = "IQ_NEW_QUESTION_PUSH_ENABLED";
    public static final String BACKEND_IQ_RESULTS_OPENED_TO_EVERYONE = "IQ_RESULTS_OPENED_TO_EVERYONE";
    public static final String BACKEND_CORSO_MAIN_02_MEDIA_ID = "CORSO_MAIN_02_MEDIA_ID";
    public static final String BACKEND_CORSO_MAIN_01_MEDIA_ID = "CORSO_MAIN_01_MEDIA_ID";
    public static final String BACKEND_SURVEY_WITH_NAME_REGISTRATION_OPTIONAL = "SURVEY_NAME_REGISTRATION_OPTIONAL";
    public static final String BACKEND_SURVEY_WITH_NAME_REGISTRATION = "SURVEY_NAME_REGISTRATION";
    public static final String BACKEND_DETAILS_ECM_02 = "ECM_02";
    public static final String BACKEND_DETAILS_ECM_01 = "ECM_01";
    public static final String BACKEND_INFO_ECM_ENABLED = "BACKEND_INFO_ECM_ENABLED";
    public static final String BACKEND_ECM_MEETING_TITLE = "BACKEND_ECM_MEETING_TITLE";
    public static final String BACKEND_SURVEY_WITH_MODIFICATIONS = "SURVEY_WITH_MODIFICATIONS";
    public static final String BACKEND_WHEN_AND_WHERE = "WHEN_AND_WHERE";
    public static final String BACKEND_WHERE_HOW = "WHERE_HOW";
    public static final String BACKEND_WHERE_NAME = "WHERE_NAME";
    public static final String BACKEND_WHERE_LATITUDE = "WHERE_LATITUDE";
    public static final String BACKEND_WHERE_LONGITUDE = "WHERE_LONGITUDE";
    public static final String BACKEND_SECRETARY_PHONE = "SECRETARY_PHONE";
    public static final String BACKEND_SECRETARY_EMAIL = "SECRETARY_EMAIL";
    public static final String BACKEND_SECRETARY_WEBSITE = "SECRETARY_WEBSITE";
    public static final String BACKEND_ORGANIZATIVE_SECRETARY = "ORGANIZATIVE_SECRETARY";
    /**
     * BACKEND_PROVIDER and BACKEND_EVENT_DETAILS_PROVIDER hold the same string, so both names
     * fetch the same backend constant.
     */
    public static final String BACKEND_PROVIDER = "PROVIDER";
    public static final String BACKEND_PASSWORD_NEEDED = "PASSWORD_NEEDED"; //constant used to enable password
    /**
     * MySystem.GET_POSSIBLE_PWDS splits this constant's string value on
     * ARRAY_PROFESSIONS_SEPARATOR, so its entries are separated by semicolons.
     */
    public static final String BACKEND_PASSWORD_NEEDED_STRING = "PASSWORD_NEEDED_STRING"; //constant used to enable password list
    public static final String BACKEND_SESSION_TYPE_COORDINATORS = "COORDINATORS";
    public static final String BACKEND_QUESTION_CAN_SEEN_BY_EVERYONE = "QUESTION_CAN_SEEN_BY_EVERYONE";
    /**
     * BACKEND_SESSION_TYPE_STANDARD and BACKEND_MEETING_TYPE_STANDARD are both "STANDARD", so a
     * string comparison cannot tell a session type from a meeting type.
     */
    public static final String BACKEND_SESSION_TYPE_STANDARD = "STANDARD";
    public static final String BACKEND_MEETING_TYPE_STANDARD = "STANDARD";
    public static final String BACKEND_MEETING_TYPE_STANDARD_WITH_LABELS = "STANDARD_WITH_LABELS";
    public static final String BACKEND_MEETING_TYPE_CONDUCONO_INTERVENGONO = "CONDUCONO_INTERVENGONO";
    public static final String BACKEND_MEETING_TYPE_NO_TIME = "NO_TIME";
    public static final String BACKEND_MEETING_TYPE_UNDERLINE_SPEAKER = "UNDERLINE_SPEAKER";
    public static final String BACKEND_MEETING_TYPE_ANIMATORS_PARTECIPANTS = "ANIMATORS_PARTECIPANTS";
    public static final String BACKEND_MEETING_TYPE_COORDINATORS_PARTECIPANTS = "COORDINATORS_PARTECIPANTS";
    public static final String BACKEND_MEETING_TYPE_WITH_PRESENTER = "WITH_PRESENTER";
    public static final String BACKEND_EVENT_DETAILS_PROVIDER = "PROVIDER";
    public static final String BACKEND_DETAILS_INTRODUCTION_DETAILS_NAME = "RAZIONALE";
    public static final String BACKEND_CONSTANTS_FORCED_ALERT_TIMING = "BACKEND_CONSTANTS_FORCED_ALERT_TIMING";
    /**
     * The stored key strings contain an EVENT_ part that the field names lack, so backend data
     * must use the values as written here.
     */
    public static final String BACKEND_CONSTANTS_ADMIN_MODE_PASSWORD = "BACKEND_EVENT_CONSTANTS_ADMIN_MODE_PASSWORD";
    public static final String BACKEND_CONSTANTS_ADMIN_MODE_USERNAME = "BACKEND_EVENT_CONSTANTS_ADMIN_MODE_USERNAME";
    public static final String BACKEND_ADMIN_MODE_DEFAULT_PASSWORD = "12345678";
    public static final String BACKEND_ADMIN_MODE_DEFAULT_USERNAME = "abcdefgh";
    public static final String BACKEND_AUTOCERTIFICATION_NEEDED = "AUTOCERTIFICATION_NEEDED";
    public static final String BACKEND_QUESTIONS_WITH_LIKES = "QUESTIONS_WITH_LIKES";
    public static final String BACKEND_QUESTIONS_ENABLED = "QUESTIONS_ENABLED";
    public static final String BACKEND_CONGRESS_01 = "CONGRESS_01";
    public static final String BACKEND_CONGRESS_02 = "CONGRESS_02";
    public static final String BACKEND_PERSON_GROUPS_COMITATO = "COMITATO_SCIENTIFICO";
    public static final String BACKEND_PERSON_GROUPS_PRESIDENTE_DEL_CONGRESSO = "PRESIDENTE_DEL_CONGRESSO";
    public static final String BACKEND_PERSON_GROUPS_CO_PRESIDENTE = "CO_PRESIDENTE";
    public static final String BACKEND_PERSON_GROUPS_GROUP_01 = "PERSON_GROUP_01";
    public static final String BACKEND_PERSON_GROUPS_GROUP_02 = "PERSON_GROUP_02";
    public static final String BACKEND_PERSON_GROUPS_GROUP_03 = "PERSON_GROUP_03";
    public static final String BACKEND_CONSTANTS_WITH_MEETING_FAVORITE = "WITH_MEETING_FAVORITE";

    /* DATI UTENTE */
    public static final String USERDATA_NAME = "USERDATA_NAME";
    /**
     * Keys under which MyUserData stores each profile field in the preferences file named by
     * MySystem.KEY_PREFERENCES; renaming one leaves any value saved under the old key unreachable.
     */
    public static final String USERDATA_SURNAME = "USERDATA_SURNAME";
    public static final String USERDATA_EMAIL = "USERDATA_EMAIL";
    public static final String USERDATA_CITY = "USERDATA_CITY";
    public static final String USERDATA_SPEC = "USERDATA_SPEC";
    public static final String USERDATA_PHONE = "USERDATA_PHONE";

    /**
     * These are passed to String.split, which treats them as regular expressions; comma and
     * semicolon have no special meaning there, so they split literally. MySystem.isAdminMode
     * splits the ADMIN_EMAILS list on ARRAY_IDS_SEPARATOR.
     */
    public static final String ARRAY_IDS_SEPARATOR = ",";
    public static final String ARRAY_LINKS_SEPARATOR = ",";
    /**
     * Used by MySystem.GET_POSSIBLE_PWDS, so a value "a;b" yields the two entries "a" and "b".
     */
    public static final String ARRAY_PROFESSIONS_SEPARATOR = ";";

    public static final String STATUS_DISABLED = "DISABLED";
    public static final String STATUS_ENABLED = "ENABLED";
    public static final String APP_FOLDER_NAME = "Sipad";

    public static final String EVENT_MANAGERS_ROLE_FACULTY = "FACULTY";
    public static final String EVENT_MANAGERS_ROLE_CASICLINICI = "CasiClinici";
    public static final String EVENT_MANAGERS_ROLE_RESPSCIENT = "ResponsabiliScientifici";

    public static final String SUGGESTION_CS_2023_HEADER = "SUGGESTION_CS_2023_HEADER";
    public static final String SUGGESTION_CS_2023_HINT = "SUGGESTION_CS_2023_HINT";
    public static final String SUGGESTION_CS_2023_BTN = "SUGGESTION_CS_2023_BTN";
    /**
     * MySystem.GetSuggestionMaxNum reads this key's constant as a number.
     */
    public static final String SUGGESTION_CS_2023 = "SUGGESTION_CS_2023";


    /**
     * Returns true only when the constant exists and its boolean value is TRUE; a missing constant
     * or a null value gives false.
     */
    public static boolean IS_AUTOCERTIFICATION_NEEDED() {

        MyConstants constant = MyDataManager.getInstance().getConstants(BACKEND_AUTOCERTIFICATION_NEEDED);

        if (constant != null) {

            // Comparing through Boolean.TRUE.equals avoids unboxing a null Boolean, which would
            // throw NullPointerException.
            return Boolean.TRUE.equals(constant.getValueBoolean());
        }

        return false;
    }

}
