/*
 * Runs each backend call on a new thread through inBackground, which catches any exception and
 * reports the outcome through a Handler on the main looper. downloadConstants GETs /constants,
 * parses the JSON array and replaces the stored set; sendSuggestion POSTs a URL-encoded form to
 * /suggestions. Both go through send, which appends the path to MySystem.getServerUrl and returns
 * the answer as UTF-8 text.
 */
package com.meldazo.sipad.mynetwork;

import android.os.Handler;
import android.os.Looper;

import com.meldazo.sipad.dao.core.MyDataManager;
import com.meldazo.sipad.dao.entities.MyConstants;
import com.meldazo.sipad.interfaces.CompletionListener;
import com.meldazo.sipad.mysystem.MySystem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the backend off the main thread, and tells the listener on the main thread how it went.
 */
public class MyNetworkDataManager {

  /**
   * Like Runnable but allowed to throw, so any failure inside a request becomes the listener's
   * error text.
   */
  private interface Request {
    void run() throws Exception;
  }

  /**
   * Brings every constant from the backend and stores them through MyDataManager.
   */
  public static void downloadConstants(CompletionListener listener) {
    inBackground(new Request() {
      @Override
      public void run() throws Exception {
        // Bad JSON or an object without "key" throws here or in the loop, before anything is
        // saved, so the earlier constants stay stored.
        JSONArray array = new JSONArray(send("GET", "/constants", null));
        List<MyConstants> constants = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
          JSONObject o = array.getJSONObject(i);
          constants.add(new MyConstants(o.getString("key"),
              o.isNull("valueString") ? null : o.getString("valueString"),
              o.isNull("valueBoolean") ? null : o.getBoolean("valueBoolean"),
              o.isNull("valueNumber") ? null : o.getDouble("valueNumber")));
        }
        // Saving runs on the background thread, so onDone is posted only after the database holds
        // the new set.
        MyDataManager.getInstance().saveConstants(constants);
      }
    }, listener);
  }

  /**
   * Posts a suggestion of this type; the backend refuses it without a type or a description.
   */
  public static void sendSuggestion(String type, String title, String name, String description,
      CompletionListener listener) {
    // The order of this array fixes the order of the fields in the body: type, title, name,
    // description.
    final String[][] fields = {{"type", type}, {"title", title}, {"name", name}, {"description", description}};
    inBackground(new Request() {
      @Override
      public void run() throws Exception {
        StringBuilder body = new StringBuilder();
        for (String[] field : fields) {
          // A null field is left out of the body entirely, while an empty string is still sent,
          // e.g. as "title=".
          if (field[1] == null)
            continue;
          if (body.length() > 0)
            body.append('&');
          // Form encoding turns a space into + and ù into %C3%B9.
          body.append(field[0]).append('=').append(URLEncoder.encode(field[1], "UTF-8"));
        }
        send("POST", "/suggestions", body.toString());
      }
    }, listener);
  }

  private static void inBackground(final Request request, final CompletionListener listener) {
    // Bound to the main looper whichever thread calls, so the listener always runs on the main
    // thread.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    new Thread(new Runnable() {
      @Override
      public void run() {
        String error = null;
        try {
          request.run();
        }
        catch (Exception e) {
          // The exception's class name and message become the text passed to onDoneWithError.
          error = e.toString();
        }
        // Copied into a final local because the inner Runnable can only capture final values, and
        // error is reassigned.
        final String result = error;
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            if (result == null)
              listener.onDone();
            else
              listener.onDoneWithError(result);
          }
        });
      }
    }).start();
  }

  /**
   * Sends one request to the backend (a form when body is set) and returns the answer's text.
   */
  private static String send(String method, String path, String body) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(MySystem.getServerUrl() + path).openConnection();
    try {
      connection.setRequestMethod(method);
      // Each limit is 10 seconds; a timeout throws and reaches the listener as an error.
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      if (body != null) {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
      }
      // An answer that refuses the request throws here.
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream answer = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      // Reads 4 KB at a time until end of stream, so answers of any length are collected whole.
      for (int n; (n = in.read(buffer)) != -1; )
        answer.write(buffer, 0, n);
      in.close();
      return answer.toString("UTF-8");
    }
    finally {
      // Runs even when writing or reading throws, so the connection is released either way.
      connection.disconnect();
    }
  }
}
