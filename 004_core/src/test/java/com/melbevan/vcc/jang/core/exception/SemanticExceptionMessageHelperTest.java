package com.melbevan.vcc.jang.core.exception;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class SemanticExceptionMessageHelperTest {

    @Test
    public void formatsTheBundleTextWithTheArgumentsInOrder() {
        MandatoryFieldException e = new MandatoryFieldException("vin");
        // getMessage gives the bundle key, built from component and key. format looks up its text
        // and fills in "vin".
        assertEquals("jang-core.error.mandatoryField", e.getMessage());
        assertEquals("Mandatory field vin is missing.", SemanticExceptionMessageHelper.format(e, Locale.ENGLISH));
    }

    @Test(expected = MissingResourceException.class)
    public void unknownKeyIsReported() {
        // A key that is not in the bundle makes format throw instead of falling back to the key.
        SemanticException e = new SemanticException("jang-core", "error.unknown") {
        };
        SemanticExceptionMessageHelper.format(e, Locale.ENGLISH);
    }
}
