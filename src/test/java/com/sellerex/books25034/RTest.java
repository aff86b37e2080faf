/*
 * Reads every field of each nested class of R by reflection and checks three things: each id's top
 * byte is 0x7f, each class keeps one type byte in bits 16–23 that no other class uses, and no id
 * repeats.
 */
package com.sellerex.books25034;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Tests that callers read resource ids from {@link R} by type and name, and that the ids keep their layout.
 */
public class RTest {

    @Test
    public void callerReadsIdsThatKeepPackageAndTypeLayout() throws Exception {
        // A fixed expected value fails the test if this entry is renumbered.
        assertEquals(0x7f0b001c, R.layout.activity_main);

        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // The type byte comes from the first field of each class, so a class without fields
            // claims no byte.
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For example, 0x7f0b001c shifted right by 24 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >>> 16) & 0xff;
                    assertTrue(name + " shares a type byte with another class", typeBytes.add(typeByte));
                }
                assertEquals(name, (int) typeByte, (id >>> 16) & 0xff);
                // seen spans all classes, so a duplicate in different types also fails.
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
    }
}
