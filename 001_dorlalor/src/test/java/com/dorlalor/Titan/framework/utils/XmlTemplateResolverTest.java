package com.dorlalor.Titan.framework.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlTemplateResolverTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Text output; the greeting parameter defaults to 'hi'.
     */
    private static final String XSL =
        "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
        + "<xsl:output method=\"text\"/>"
        + "<xsl:param name=\"greeting\" select=\"'hi'\"/>"
        + "<xsl:template match=\"/order\"><xsl:value-of select=\"$greeting\"/>, <xsl:value-of select=\"@customer\"/>: "
        + "<xsl:for-each select=\"item\"><xsl:value-of select=\".\"/>;</xsl:for-each></xsl:template>"
        + "</xsl:stylesheet>";

    private static final String XML = "<order customer=\"Ann\"><item>bolt</item><item>nut</item></order>";

    @Test
    public void templateFromTheDirectoryResolvesTheDocumentWithParameters() throws Exception
    {
        File dir = tmp.newFolder("xsl");
        Files.write(new File(dir, "order.xsl").toPath(), XSL.getBytes("UTF-8"));
        // With a template directory, resolveXml takes a stylesheet file name inside it.
        XmlTemplateResolver resolver = new XmlTemplateResolver(dir.getAbsolutePath());

        assertEquals("hi, Ann: bolt;nut;", resolver.resolveXml("order.xsl", XML));

        Properties params = new Properties();
        params.setProperty("greeting", "Dear");
        // Properties override the stylesheet's xsl:param defaults.
        assertEquals("Dear, Ann: bolt;nut;", resolver.resolveXml("order.xsl", XML, params));

        File input = tmp.newFile("order.xml");
        Files.write(input.toPath(), XML.getBytes("UTF-8"));
        // The no-argument resolver takes stylesheet text and an input file path, and returns bytes
        // read back as UTF-8.
        assertEquals("Dear, Ann: bolt;nut;",
                     new String(new XmlTemplateResolver().resolveXML(XSL, input.getAbsolutePath(), params), "UTF-8"));
    }
}
