package com.melbevan.vcc.jang.core.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class EqualizableDTOTest {

    /**
     * The array field checks that arrays are compared by content.
     */
    static class Base extends EqualizableDTO {
        String name;
        Integer[] values;
    }

    static class Derived extends Base {
        long id;
    }

    static class OtherDerived extends Base {
        long id;
    }

    static class Shallow extends ShallowEqualizableDTO {
        String name;
        Date changed;
    }

    private static Derived derived(String name, long id, Integer... values) {
        Derived d = new Derived();
        d.name = name;
        d.id = id;
        d.values = values;
        return d;
    }

    @Test
    public void equalsAndHashCodeCoverOwnAndInheritedFieldsWithArraysByContent() {
        Derived a = derived("x", 1, 1, 2);
        // a gets its array from varargs and b an explicit one: distinct arrays with equal content.
        Derived b = derived("x", 1, new Integer[] {1, 2});
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        assertNotEquals(a, derived("x", 2, 1, 2));   // own field differs
        assertNotEquals(a, derived("y", 1, 1, 2));   // inherited field differs
        assertNotEquals(a, derived("x", 1, 2, 1));   // array order counts
        assertNotEquals(a, derived(null, 1, 1, 2));  // null on one side only
        assertFalse(a.equals(null));
    }

    @Test
    public void hashCodeFoldsFieldsInOrderWithNullAsZero() {
        // Base has two fields, both null here, so the hash is 17 * 37 * 37 = 23273.
        Base base = new Base();
        // both fields null: (17 * 37 + 0) * 37 + 0
        assertEquals((17 * 37) * 37, base.hashCode());
    }

    @Test
    public void objectsOfDifferentClassesAreNeverEqual() {
        // Same field values as derived("x", 1, 1, 2); only the class differs.
        OtherDerived other = new OtherDerived();
        other.name = "x";
        other.id = 1;
        other.values = new Integer[] {1, 2};
        assertNotEquals(derived("x", 1, 1, 2), other);
    }

    @Test
    public void shallowDtoIgnoresNonSimpleTypes() {
        // Date is not a simple type, so the shallow DTO leaves changed out of equals, hashCode and
        // toString.
        Shallow a = new Shallow();
        a.name = "n";
        a.changed = new Date(1000);
        Shallow b = new Shallow();
        b.name = "n";
        b.changed = new Date(2000);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertTrue(a.toString().contains("name=n"));
        assertFalse(a.toString().contains("changed"));
    }
}
