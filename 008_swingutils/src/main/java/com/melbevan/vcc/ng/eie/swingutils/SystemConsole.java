/*
 * A panel that redirects System.out and System.err into a line-limited text area while still
 * writing to the original streams. Each replacement stream copies its bytes to the original and
 * also collects them in a buffer. On flush, the buffered text is moved into the area on the event
 * thread. The PrintStreams are created with autoflush, so println output reaches the area line by
 * line.
 */
package com.melbevan.vcc.ng.eie.swingutils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class SystemConsole extends JPanel {

	private LineLimitedTextArea sysOut = new LineLimitedTextArea();

	public SystemConsole() {
		super();
		// getStandardOut is called as the argument, so it captures the original System.out before
		// setOut replaces it.
		System.setOut(new PrintStream(getStandardOut(), true));
		System.setErr(new PrintStream(getStandardErr(), true));
		setLayout(new BorderLayout());

		JScrollPane spSysOut = new JScrollPane(sysOut);
		spSysOut.setBackground(Color.WHITE);
		Border sysOutBorder = BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), "System out/err");
		spSysOut.setBorder(sysOutBorder);
		add(spSysOut, BorderLayout.CENTER);
	}

	private OutputStream getStandardOut() {
		final OutputStream orgSysOut = System.out;
		final StringBuffer buffer = new StringBuffer();
		return new OutputStream() {

			public void write(int b) throws IOException {
				orgSysOut.write(b);
				// A single byte becomes one char by this cast.
				char chr = (char) ((byte) b);
				buffer.append(chr);
			}

			public void write(byte[] b) throws IOException {
				orgSysOut.write(b);
				// new String decodes the bytes with the platform default charset.
				buffer.append(new String(b));
			}

			public void write(byte[] b, int off, int len) throws IOException {
				orgSysOut.write(b, off, len);
				buffer.append(new String(b, off, len));
			}

			public void flush() throws IOException {
				orgSysOut.flush();
				final String line = buffer.toString();
				// The buffer is emptied before posting, so the next flush carries only new text.
				buffer.setLength(0);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Both streams lock the same text area, so their appends never interleave
						// inside one call.
						synchronized (sysOut) {
							sysOut.append(line);
						}
					}
				});
			}

			public void close() throws IOException {
				orgSysOut.close();
			}
		};
	}

	private OutputStream getStandardErr() {
		final OutputStream orgSysErr = System.err;
		final StringBuffer buffer = new StringBuffer();
		return new OutputStream() {
			public void write(int b) throws IOException {
				orgSysErr.write(b);
				char chr = (char) ((byte) b);
				buffer.append(chr);
			}

			public void write(byte[] b) throws IOException {
				orgSysErr.write(b);
				buffer.append(new String(b));

			}

			public void write(byte[] b, int off, int len) throws IOException {
				orgSysErr.write(b, off, len);
				buffer.append(new String(b, off, len));
			}

			public void flush() throws IOException {
				orgSysErr.flush();
				final String line = buffer.toString();
				buffer.setLength(0);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						synchronized (sysOut) {
							sysOut.append(line);
							// Only the stderr flush applies this size check, which counts
							// characters in the document, not lines.
							if (sysOut.getDocument().getLength() > 100000) {
								sysOut.setText("Clear output+\n");
							}
						}
					}
				});
			}

			public void close() throws IOException {
				orgSysErr.close();
			}
		};
	}
}
