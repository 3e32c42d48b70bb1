package com.meldazo.sipad.interfaces;

/**
 * Told on the main thread how a backend request ended.
 */
public interface CompletionListener {

  void onDone();

  void onDoneWithError(String error);
}
