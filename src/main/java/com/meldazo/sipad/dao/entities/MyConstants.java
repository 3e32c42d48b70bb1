package com.meldazo.sipad.dao.entities;

/**
 * One constant of the backend: its key and its values, each of which may be null.
 */
public class MyConstants {

  private final String key;
  private final String valueString;
  private final Boolean valueBoolean;
  private final Number valueNumber;

  public MyConstants(String key, String valueString, Boolean valueBoolean, Number valueNumber) {
    this.key = key;
    this.valueString = valueString;
    this.valueBoolean = valueBoolean;
    this.valueNumber = valueNumber;
  }

  public String getKey() {
    return key;
  }

  public String getValueString() {
    return valueString;
  }

  public Boolean getValueBoolean() {
    return valueBoolean;
  }

  public Number getValueNumber() {
    return valueNumber;
  }
}
