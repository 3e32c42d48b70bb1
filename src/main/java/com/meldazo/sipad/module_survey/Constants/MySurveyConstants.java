/*
 * Shared string constants for the survey module: three survey identifiers, three question type
 * names, ten single-letter answer codes, a separator, an event name and the two session state
 * values.
 */
package com.meldazo.sipad.module_survey.Constants;

public class MySurveyConstants {
    public final static String STANDARD_SESSION_ID = "Session_Default";

    public final static String SURVEY_01 = "SURVEY_01";
    public final static String SURVEY_02 = "SURVEY_02";
    public final static String SURVEY_03 = "SURVEY_03";

    public final static String QUESTION_TYPE_SINGLE_ANSWER = "SINGLE_ANSWER";
    public final static String QUESTION_TYPE_OPEN_ANSWER = "OPEN_ANSWER";
    public final static String QUESTION_TYPE_MULTI_ANSWER = "MULTI_ANSWER";

    /**
     * Answer codes run from "A" to "J" in order, ten options in all.
     */
    public final static String QUESTION_ANSWER_01 = "A";
    public final static String QUESTION_ANSWER_02 = "B";
    public final static String QUESTION_ANSWER_03 = "C";
    public final static String QUESTION_ANSWER_04 = "D";
    public final static String QUESTION_ANSWER_05 = "E";
    public final static String QUESTION_ANSWER_06 = "F";
    public final static String QUESTION_ANSWER_07 = "G";
    public final static String QUESTION_ANSWER_08 = "H";
    public final static String QUESTION_ANSWER_09 = "I";
    public final static String QUESTION_ANSWER_10 = "J";


    /**
     * None of the ten answer codes contains a comma, so a comma never clashes with a code.
     */
    public final static String QUESTION_ANSWER_SEPARATOR = ",";

    public final static String EVENT_QUESTION_ANSWERED_COMPLETED = "EVENT_QUESTION_ANSWERED_COMPLETED";
    /**
     * Session state values are the plain words "CLOSED" and "OPEN".
     */
    public final static String SESSION_CLOSED = "CLOSED";
    public final static String SESSION_OPEN = "OPEN";

}
