package com.melbevan.vcc.cme.devicecomm.protocol.charterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSource;
import com.melbevan.vcc.cme.devicecomm.core.common.Source;

import java.io.IOException;

/**
 * Source that returns one message per read, ending with and including the terminator character.
 */
public class BufferCharTermSource implements FilterSource{

    private char charTerminator = '\n';
    private Source source = null;
    private Buffer buffer = new Buffer();

    public BufferCharTermSource(char charTerminator) {
        setCharTerminator(charTerminator);
    }

    public BufferCharTermSource(Source source, char charTerminator) {
        setSubSource(source);
        setCharTerminator(charTerminator);
    }

    public BufferCharTermSource(Source source) {
        setSubSource(source);
    }

    public BufferCharTermSource() {}

    @Override

    public int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override
    public int read(byte[] data, int off, int len) throws IOException {
        // Clamps len so copying into data cannot run past its end.
        if (off + len > data.length) {
            // Requested length exceeds buffer size, decrement read length to avoid exception
            len = data.length - off;
        }

        // First scan the internal buffer for the term char; a message is returned
        // up to and including the term char, the rest stays buffered.
        byte[] tempBuffer = buffer.toByteArray();
        int read = tempBuffer.length;
        int termCharPos = findTermCharPos(charTerminator, tempBuffer, 0, read);
        if (termCharPos >= 0) {
            // found term char in buffered data, take everything up to and including it
            buffer.reset();
            // The message keeps its terminator, for example "AB\n" is returned as 3 bytes.
            buffer.write(tempBuffer, 0, termCharPos + 1);
            byte[] bufferData = buffer.toByteArray();

            // keep everything after the term char buffered
            buffer.reset();
            // Anything after the terminator stays buffered for the next read.
            buffer.write(tempBuffer, termCharPos+1, read-(termCharPos+1));

            // Specific case where first char is term char, no data in buffer, proceed to source
            if (termCharPos != 0) {
                // we have a message to return
                System.arraycopy(bufferData, 0, data, off, bufferData.length);
                return bufferData.length;
            }
        }

        // Didn't find term char in buffer, read length of content from source into a buffer
        int bufferRead = buffer.size();
        // Only enough is read from the source to fill the caller's remaining room.
        tempBuffer = new byte[Math.max(len - bufferRead, 0)];
        while (bufferRead < len) {
            read = source.read(tempBuffer, 0, len - bufferRead);
            if (read < 0) {
                // end of stream: hand out what is buffered, or signal the end
                if (buffer.size() == 0) {
                    return -1;
                }
                // At end of stream, leftover unterminated bytes are returned as a final chunk; -1
                // is returned only when nothing is buffered.
                break;
            }

            // Scan tempBuffer for term char
            termCharPos = findTermCharPos(charTerminator, tempBuffer, 0, read);
            if (termCharPos >= 0) {
                // append everything up to and including the term char
                buffer.write(tempBuffer, 0, termCharPos + 1);
                byte[] bufferData = buffer.toByteArray();

                // keep everything after the term char buffered
                buffer.reset();
                buffer.write(tempBuffer, termCharPos+1, read-(termCharPos+1));

                if (bufferData.length == 1) {
                    // Specific case where first char is term char, no data in buffer, go to top of loop
                    continue;
                }

                // we have a message to return
                System.arraycopy(bufferData, 0, data, off, bufferData.length);
                return bufferData.length;
            }

            // write tempBuffer into buffer
            buffer.write(tempBuffer, 0, read);
            bufferRead += read;
        }


        tempBuffer = buffer.toByteArray();
        buffer.reset();
        // With no terminator found, at most len bytes are returned; the rest is buffered again for
        // the next call.
        if (tempBuffer.length > len) {
            // add any extra into the buffer
            System.arraycopy(tempBuffer, 0, data, off, len);
            buffer.write(tempBuffer, len, tempBuffer.length - len);
            return len;
        }
        System.arraycopy(tempBuffer, 0, data, off, tempBuffer.length);
        return tempBuffer.length;

    }

    private int findTermCharPos(char termChar, byte[] buffer, int beginPos, int endPos) {
        if (buffer == null) {
            return -1;
        }
        for (int i = beginPos; i < endPos; i++) {
            if (buffer[i] == termChar) {
                return i;
            }
        }
        return -1;
    }

    public void setCharTerminator(char charTerminator) {
        this.charTerminator = charTerminator;
    }

    public void setSubSource(Source targetSource) {
        source = targetSource;
    }
}
