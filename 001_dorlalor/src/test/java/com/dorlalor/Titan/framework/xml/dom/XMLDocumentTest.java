package com.dorlalor.Titan.framework.xml.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;
import org.w3c.dom.Element;

public class XMLDocumentTest
{
    @Test
    public void builtDocumentWritesAndReparses() throws Exception
    {
        IXMLDocumentBuilder builder = new XMLDocumentBuilder();
        IXMLDocument doc = builder.newDocument();
        Element root = doc.createElement("Result");
        root.setAttribute("Status", "OK");
        Element text = doc.createElement("Text");
        // "<" in text must be escaped on writing and restored on parsing.
        text.appendChild(doc.createTextNode("a < b"));
        root.appendChild(text);
        doc.appendChild(root);

        StringWriter out = new StringWriter();
        doc.write(out);
        IXMLDocument parsed = builder.parseString(out.toString());
        Element parsedRoot = parsed.getDocumentElement();
        assertEquals("OK", parsedRoot.getAttribute("Status"));
        assertEquals("a < b", parsedRoot.getElementsByTagName("Text").item(0).getFirstChild().getNodeValue());

        // elementToString writes one element alone with "<" as &lt;; trim drops surrounding
        // whitespace.
        assertEquals("<Text>a &lt; b</Text>", XMLDocument.elementToString(text).trim());
    }

    @Test
    public void documentFeedsTheJdkTransformer() throws Exception
    {
        IXMLDocument doc = new XMLDocumentBuilder().parseString("<JMXResult><State Value=\"OK\"/></JMXResult>");
        StringWriter out = new StringWriter();
        // The document serves directly as a DOM node; endsWith allows for the XML declaration the
        // transformer writes first.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        assertTrue(out.toString(), out.toString().endsWith("<JMXResult><State Value=\"OK\"/></JMXResult>"));
    }
}
