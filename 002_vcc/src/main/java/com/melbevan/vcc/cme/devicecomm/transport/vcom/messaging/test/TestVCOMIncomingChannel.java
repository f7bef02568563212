/*
 * Runs a console listener that configures a VCOMMessageReceiver for a server on port 10002 and
 * attaches a Sink that prints each received byte range as text. It then opens the receiver, waits
 * on standard input and closes it.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging.test;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging.VCOMMessageReceiver;

import java.io.IOException;

public class TestVCOMIncomingChannel {

    public static void main(String[] args) {

        VCOMMessageReceiver iVcomIncomingChannel = new VCOMMessageReceiver();
        // The host comes from the vcom.server.host system property and falls back to localhost
        // when that property is unset.
        iVcomIncomingChannel.setServerHostName(System.getProperty("vcom.server.host", "localhost"));
        iVcomIncomingChannel.setServerPort(10002);
        iVcomIncomingChannel.setExpediterName("");
        iVcomIncomingChannel.setRestartTrialsOnError(5);
        iVcomIncomingChannel.setSecsBetweenRestartTrials(2);
        Sink targetSink = getTargetSink();
        iVcomIncomingChannel.setReceivingSink(targetSink);

        try {
            iVcomIncomingChannel.open();
            System.out.println("Strike any key to quit!");
            // Blocks the main thread until standard input yields a byte or reaches its end. If
            // open or read throws, close below is skipped and only the stack trace is printed.
            System.in.read();
            iVcomIncomingChannel.close();
        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }

    private static Sink getTargetSink() {

        return new Sink() {

            @Override
            public void write(byte[] buffer, int offset, int length) throws IOException {
                // Decodes the slice with the platform default charset, so a non-text payload
                // prints as arbitrary characters.
                System.out.println("Bytes recieved:[" + new String(buffer, offset, length) + "]");
            }

            @Override
            public void write(byte[] buffer) throws IOException {
                // Delegates to the ranged overload with the whole array, so both entry points
                // print the same way.
                write(buffer, 0, buffer.length);
            }
        };
    }
}
