/*
 * Sends one message. It configures a VCOMMessageSender for port 10002 on the host named by
 * vcom.server.host (localhost by default), with a connect timeout, a sender tag and restart
 * settings, then writes messageBytes in a single call.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging.test;

import com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging.VCOMMessageSender;

import java.io.IOException;

public class TestVCOMSink {

    static final byte[] messageBytes = {
        };

        public static void main(String[] args) {

            VCOMMessageSender sender = new VCOMMessageSender();
            sender.setServerHostName(System.getProperty("vcom.server.host", "localhost"));
            sender.setServerPort(10002);
            sender.setTimeOutConnect(20);
            sender.setPartnerName("");
            sender.setSenderTag("MessageFromPPSEmulator");
            sender.setRestartTrialsOnError(5);
            sender.setSecsBetweenRestartTrials(2);

            try {
                sender.write(messageBytes);
            } catch (IOException ex) {
                // An IOException from the send only prints its trace before main returns.
                ex.printStackTrace();
            }
        }

}
