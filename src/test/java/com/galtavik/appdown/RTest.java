/*
 * Runs aapt2 to dump the resources of target/app.ap_, then asserts that every public field of each
 * class nested in R appears in that dump with its id, type and name.
 */
package com.galtavik.appdown;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdNamesItsResource() throws Exception {
    Process p = new ProcessBuilder("aapt2", "dump", "resources", "target/app.ap_").start();
    // Dots become underscores so that resource names in the dump match the form of the R field
    // names.
    String dump = new String(p.getInputStream().readAllBytes()).replace('.', '_');
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getFields()) {
        // For example, value 255 in nested class id, field ok, gives "0x000000ff id/ok".
        String line = String.format("0x%08x %s/%s", f.getInt(null), type.getSimpleName(), f.getName());
        // If the line is missing, the assertion fails and reports that line.
        assertTrue(line, dump.contains(line));
      }
    }
  }
}
