/*
 * A text area that checks its own line count once a second on a background daemon thread. When the
 * count exceeds the limit, it replaces all text with a single notice line on the event thread. The
 * thread is started by every constructor (through setLineLimit), by each later limit change and by
 * addNotify, while removeNotify interrupts and drops it. A limit below 1 starts nothing, and a
 * running loop ends once the limit is 0 or less.
 */
package com.melbevan.vcc.ng.eie.swingutils;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

public class LineLimitedTextArea extends JTextArea {

	private static final int DEFAULT_LINE_LIMIT = 5000;
	/**
	 * -1 means no limit; every constructor replaces it with the default before returning.
	 */
	private int lineLimit = -1;
	private Thread lineLimitThread = null;

	public LineLimitedTextArea() {
		super();
		setLineLimit(DEFAULT_LINE_LIMIT);
	}

	public LineLimitedTextArea(Document doc, String text, int rows, int columns) {
		super(doc, text, rows, columns);
		setLineLimit(DEFAULT_LINE_LIMIT);
	}

	public LineLimitedTextArea(Document doc) {
		super(doc);
		setLineLimit(DEFAULT_LINE_LIMIT);
	}

	public LineLimitedTextArea(int rows, int columns) {
		super(rows, columns);
		setLineLimit(DEFAULT_LINE_LIMIT);
	}

	public LineLimitedTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
		setLineLimit(DEFAULT_LINE_LIMIT);
	}

	public LineLimitedTextArea(String text) {
		super(text);
		setLineLimit(DEFAULT_LINE_LIMIT);
	}

	public int getLineLimit() {
		return lineLimit;
	}

	/**
	 * Clears the JTextArea when it has more lines then the line limit
	 * 
	 * @param lineLimit
	 */
	public void setLineLimit(int lineLimit) {
		this.lineLimit = lineLimit;
		startThread();
	}

	@Override
	public void addNotify() {
		super.addNotify();
		startThread();
	}

	@Override
	public void removeNotify() {
		super.removeNotify();
		synchronized (this) {
			if (lineLimitThread != null) {
				lineLimitThread.interrupt();
				lineLimitThread = null;
			}
		}
	}
	
	private void startThread(){
		if(lineLimit < 1){
			// No need to start any thread
			return;
		}
		// A finished thread cannot be restarted, so a new one is created
		if (lineLimitThread == null || !lineLimitThread.isAlive()) {
			// Creating the thread under the lock means removeNotify cannot clear the field while
			// it is being set.
			synchronized (this) {
				lineLimitThread = new Thread(new Runnable() {
					public void run() {
						// The loop rereads the field on each pass, so a new limit takes effect
						// within about a second.
						while (lineLimit > 0 && !Thread.currentThread().isInterrupted()) {
							if (getLineCount() > lineLimit) {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										// Example: with the limit at 5000, a 5001st line swaps the
										// whole content for this one line.
										setText("***Console cleared due to passed max size***\n");
									}
								});

							}
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) { // NOPMD
								// Restoring the interrupt flag makes the loop condition false, so
								// the thread ends.
								Thread.currentThread().interrupt();
							}
						}
					}
				});
			}
		}

		// A thread that is already alive is reused, so repeated calls never start a second poller.
		if (!lineLimitThread.isAlive()) {
			synchronized (lineLimitThread) {
				if (!lineLimitThread.isAlive()) {
					lineLimitThread.setDaemon(true);
					lineLimitThread.start();
				}
			}
		}
	}
}
