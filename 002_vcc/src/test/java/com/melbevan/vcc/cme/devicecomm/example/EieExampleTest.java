package com.melbevan.vcc.cme.devicecomm.example;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The example's path: a write request on the JMS queue is written to the device over TCP, the
 * write response comes back on the reply queue and the device's answer as an event notification.
 */
public class EieExampleTest {

    @Test
    public void writeRequestIsAnsweredAndTheDeviceAnswerComesBackAsAnEvent() throws Exception {
        // run returns the write response first and the event notification second, and the asserts
        // below depend on that order.
        String[] answers = EieExample.run("lamp on");

        assertTrue(answers[0], answers[0].contains("<Success>true</Success>"));
        assertTrue(answers[0], answers[0].contains(">example-1</"));
        assertTrue(answers[1], answers[1].contains("dataPointID=\"display/text\""));
        assertTrue(answers[1], answers[1].contains(">ACK lamp on</"));
    }
}
