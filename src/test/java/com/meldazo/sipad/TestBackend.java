package com.meldazo.sipad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldazo.sipad.mysystem.MySystem;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in from stubs/ as the README does, on the address the tests point the
 * app at.
 */
public class TestBackend {

  private static final URL URL = url();
  private static Process process;

  private static URL url() {
    try {
      return new URL(System.getProperty(MySystem.KEY_SERVER_URL));
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void start() throws Exception {
    process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "stubs/MyBackendStub.java", String.valueOf(URL.getPort())).redirectOutput(ProcessBuilder.Redirect.DISCARD)
        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
    for (int i = 0; i < 300; i++) {
      try (Socket socket = new Socket(URL.getHost(), URL.getPort())) {
        return;
      }
      catch (IOException notYet) {
        Thread.sleep(100);
      }
    }
    throw new IllegalStateException("The backend stand-in did not start");
  }

  public static void stop() throws Exception {
    process.destroy();
    process.waitFor();
  }

  /** The suggestions the stand-in stored, one form a line. */
  public static String suggestions() throws IOException {
    try (InputStream in = new URL(URL + "/suggestions").openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Runs the main thread's tasks until the condition holds, for 10 seconds at most. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }
}
