package com.dorlalor.Titan.framework.interceptor.render.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Round trips through RenderFileOutputStream and RenderFileInputStream; writer and reader must use
 * the same key.
 */
public class RenderFileStreamTest
{
    private static final String KEY = "k3y-for-tests";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void renderedFileReadsBackAsWritten() throws Exception
    {
        File file = tmp.newFile("data.bin");
        RenderFileOutputStream out = new RenderFileOutputStream(file, new DataRender(KEY));
        out.write("first line\n");
        out.write('x');
        out.write((byte) 0x7f);
        out.write(0x1ff);
        out.write("\nsecond token");
        out.close();

        // ISO-8859-1 maps every byte to one char, so the stored bytes are checked for the plain
        // text.
        String stored = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertFalse(stored.contains("first line"));

        RenderFileInputStream in = new RenderFileInputStream(file, new DataRender(KEY));
        assertEquals("first line", in.readLine());
        assertEquals('x', in.read());
        assertEquals(0x7f, in.read());
        // only the low byte of an int is written
        assertEquals(0xff, in.read());
        assertEquals('\n', in.read());
        // readString returns one token, stopping at the space.
        assertEquals("second", in.readString());
        assertEquals("token", in.readString());
        // At the end read gives -1 and readLine null.
        assertEquals(-1, in.read());
        assertNull(in.readLine());
        in.close();
    }

    @Test
    public void appendingContinuesTheRendering() throws Exception
    {
        String name = tmp.newFile("log.bin").getAbsolutePath();
        RenderFileOutputStream out = new RenderFileOutputStream(name, new DataRender(KEY));
        out.write("abc");
        out.close();
        // Appended bytes must render as if written in one pass, since the reader renders the whole
        // file with one fresh DataRender.
        out = new RenderFileOutputStream(name, true, new DataRender(KEY));
        out.write("def\n");
        out.close();

        RenderFileInputStream in = new RenderFileInputStream(name, new DataRender(KEY));
        assertEquals("abcdef", in.readLine());
        in.close();
    }

    @Test
    public void keyFileRendersLikeTheSameKeyText() throws Exception
    {
        File keyFile = tmp.newFile("key.bin");
        Files.write(keyFile.toPath(), KEY.getBytes("ISO-8859-1"));
        File file = tmp.newFile("data.bin");
        // A key file holding the key text's ISO-8859-1 bytes renders the same as that text.
        RenderFileOutputStream out = new RenderFileOutputStream(file, new DataRender(keyFile));
        out.write("rendered with a key file\n");
        out.close();

        RenderFileInputStream in = new RenderFileInputStream(file, new DataRender(KEY));
        assertEquals("rendered with a key file", in.readLine());
        in.close();
    }

    @Test
    public void readingInPiecesIntoABufferRendersEachPiece() throws Exception
    {
        File file = tmp.newFile("pieces.bin");
        RenderFileOutputStream out = new RenderFileOutputStream(file, new DataRender(KEY));
        out.write("read in pieces");
        out.close();

        RenderFileInputStream in = new RenderFileInputStream(file, new DataRender(KEY));
        byte[] buffer = new byte[14];
        // Reading 4 then 10 bytes must give what one read gives; each piece is rendered at its own
        // position.
        assertEquals(4, in.read(buffer, 0, 4));
        assertEquals(10, in.read(buffer, 4, 10));
        assertEquals("read in pieces", new String(buffer, "ISO-8859-1"));
        in.close();
    }

    @Test
    public void keyFileLongerThanOneChunkIsUsedPastTheChunkEnd() throws Exception
    {
        // 65536 + 10 bytes: the last 10 key bytes lie past the first 65536-byte chunk.
        byte[] key = new byte[65536 + 10];
        for (int i = 0; i < key.length; i++)
        {
            // i % 251 + 1 keeps every key byte in 1..251, never zero.
            key[i] = (byte) (i % 251 + 1);
        }
        File keyFile = tmp.newFile("long.key");
        Files.write(keyFile.toPath(), key);

        // zero bytes rendered with the key file give the key itself
        byte[] data = new byte[key.length];
        new DataRender(keyFile).crypt(data, data.length);
        assertArrayEquals(key, data);
    }
}
