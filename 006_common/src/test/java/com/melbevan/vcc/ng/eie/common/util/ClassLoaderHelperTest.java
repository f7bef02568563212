package com.melbevan.vcc.ng.eie.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melbevan.vcc.ng.eie.common.util.exception.ClassLoaderException;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassLoaderHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A driver class that is only in a directory outside the class path is loaded from there. */
    @Test
    public void loadsADriverFromItsOwnClassPathEntry() throws Exception {
        File dir = folder.newFolder("driver");
        File source = new File(dir, "PlugInDriver.java");
        Files.write(source.toPath(), "public class PlugInDriver { public String toString() { return \"plug-in\"; } }".getBytes());
        // Compiles the source into the same directory, and 0 means success. This needs a JDK,
        // because a plain runtime has no system compiler.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));

        // The class is not on the test class path, so it can only come from the given directory.
        Class driverClass = ClassLoaderHelper.loadClass("PlugInDriver", new String[] {dir.getPath()});
        assertEquals("plug-in", driverClass.getDeclaredConstructor().newInstance().toString());

        try {
            // A name not found in the given entries gives ClassLoaderException.
            ClassLoaderHelper.loadClass("NoSuchDriver", new String[] {dir.getPath()});
            fail("missing class loaded");
        } catch (ClassLoaderException e) {
            // expected
        }
    }
}
