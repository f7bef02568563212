package com.melbevan.vcc.ng.eie.swingutils;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The console area replaces its text with a notice once it passes its line limit.
 */
public class LineLimitedTextAreaTest {

    /**
     * Reads the text on the event dispatch thread, where the appends were also made.
     */
    private static String textOnEventThread(final LineLimitedTextArea area) throws Exception {
        final String[] text = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                text[0] = area.getText();
            }
        });
        return text[0];
    }

    @Test
    public void textPassingTheLineLimitIsCleared() throws Exception {
        final LineLimitedTextArea area = new LineLimitedTextArea();
        area.setLineLimit(3);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                area.append("1\n2\n");
            }
        });
        // Waits long enough for any delayed clearing to have happened, so the kept text shows the
        // limit was respected and not merely checked too early.
        Thread.sleep(1200);
        // within the limit the text stays
        assertEquals("1\n2\n", textOnEventThread(area));

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                area.append("3\n4\n5\n");
            }
        });
        // Clearing may come after the append returns, so the text is polled for up to three
        // seconds until the first line is gone.
        long end = System.currentTimeMillis() + 3000;
        String text = textOnEventThread(area);
        while (text.startsWith("1") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            text = textOnEventThread(area);
        }
        assertEquals("***Console cleared due to passed max size***\n", text);
        area.setLineLimit(0);
    }
}
