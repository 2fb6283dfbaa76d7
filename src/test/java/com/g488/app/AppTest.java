/*
 * Tests check that generated build constants agree with each other and that resource ids are
 * unique, with each nested resource class owning one upper-16-bit prefix.
 */
package com.g488.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void buildConfigKeepsItsRules() {
    assertEquals(BuildConfig.BUILD_TYPE.equals("debug"), BuildConfig.DEBUG);
    String[] parts = BuildConfig.VERSION_NAME.split("\\.");
    int code = 0;
    for (String part : parts) {
      // Each part fills two decimal digits, so "1.2.3" gives (1*100+2)*100+3 = 10203.
      code = code * 100 + Integer.parseInt(part);
    }
    assertEquals(3, parts.length);
    assertEquals(code, BuildConfig.VERSION_CODE);
  }

  @Test
  public void resourceIdsAreUniqueAndTypedByClass() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer shared = null;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertTrue(field.getName(), ids.add(id));
        if (shared == null) {
          // The first field fixes this class's prefix, which no earlier class may have used.
          shared = id >>> 16;
          assertTrue(type.getName(), types.add(shared));
        }
        assertEquals(field.getName(), shared.intValue(), id >>> 16);
      }
    }
  }
}
