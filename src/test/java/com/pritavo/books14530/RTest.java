/*
 * Reflects over R's nested classes to check that each static id splits into a fixed top byte, one
 * type byte per class and a low 16-bit entry unique within that class, and that no two classes
 * share a type byte.
 */
package com.pritavo.books14530;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsHavePackageByteOneTypeByteEachAndUniqueEntries() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> types = new HashSet<>();
            Set<Integer> entries = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For 0x7f0b001c, the unsigned shift gives 0x7f, the middle mask gives 0x0b and
                // the low mask gives 0x001c.
                assertEquals(name, 0x7f, id >>> 24);
                types.add((id >> 16) & 0xff);
                assertTrue(name + " repeats an entry", entries.add(id & 0xffff));
            }
            assertEquals(type.getSimpleName(), 1, types.size());
            // Because types holds exactly one byte here, addAll returns false only when an earlier
            // class already claimed that byte.
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.addAll(types));
        }
        assertEquals(8, typeBytes.size());
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
