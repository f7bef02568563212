package com.melbevan.vcc.ng.eie.swingutils.example;

import com.melbevan.vcc.ng.eie.swingutils.SentDataTextArea;
import com.melbevan.vcc.ng.eie.swingutils.SystemConsole;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * The panels of this part in one frame, as a program shows them: each line read from standard
 * input is appended to the SentDataTextArea (which counts the lines per second), and the
 * SystemConsole shows what the program prints. Both keep their text in a LineLimitedTextArea.
 * Ends when the window is closed.
 */
public class PanelsExample {

    /**
     * Static so the reader loop on the main thread can reach the area that is built on the event
     * dispatch thread.
     */
    private static SentDataTextArea sentData;

    public static void main(String[] args) throws Exception {
        // invokeAndWait builds the frame on the event dispatch thread and returns only after run
        // has finished, so sentData is set before the loop below uses it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                sentData = new SentDataTextArea();
                // from here on System.out and System.err also go to the console panel
                SystemConsole console = new SystemConsole();
                JSplitPane panels = new JSplitPane(JSplitPane.VERTICAL_SPLIT, sentData, console);
                // The sent data area gets 60 percent of any extra height when the window grows.
                panels.setResizeWeight(0.6);
                JFrame frame = new JFrame("EIE panels");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(panels);
                frame.setSize(640, 520);
                frame.setVisible(true);
            }
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int lines = 0;
        String line;
        // Ends at end of input; the window stays open after that, since only closing it exits the
        // program.
        while ((line = in.readLine()) != null) {
            sentData.append(line + "\n");
            lines++;
            // the console shows what is printed once it is flushed
            System.out.println("sent line " + lines + ": " + line.length() + " characters");
            System.out.flush();
        }
        System.out.println("end of input after " + lines + " lines; close the window to end");
        System.out.flush();
    }
}
