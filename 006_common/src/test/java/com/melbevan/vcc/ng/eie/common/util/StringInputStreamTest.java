package com.melbevan.vcc.ng.eie.common.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;

public class StringInputStreamTest {

    @Test
    public void textBeyondLatin1ReadsBackThroughABlockRead() throws Exception {
        String text = "<Price>10 \u20ac</Price>";
        InputStream in = new StringInputStream(text);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8];
        for (int n; (n = in.read(buffer, 0, buffer.length)) != -1;) {
            out.write(buffer, 0, n);
        }
        assertEquals(text, out.toString("UTF-8"));
    }
}
