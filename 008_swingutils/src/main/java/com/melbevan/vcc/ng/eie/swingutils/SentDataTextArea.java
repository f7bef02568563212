/*
 * A panel that shows appended data in a line-limited text area and counts each append call as one
 * unit of throughput. append runs on the event thread, where it sets the start time on the first
 * call and raises both counters. A daemon thread wakes every second, takes and zeroes the
 * per-interval counter, and posts the elapsed times to updateMeasurmentGUI on the event thread.
 * The Reset button zeroes the counters and times, so measuring restarts with the next append.
 */
package com.melbevan.vcc.ng.eie.swingutils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class SentDataTextArea extends JPanel {

	private LineLimitedTextArea sentTextArea = new LineLimitedTextArea();
	private JCheckBox showDataChkBx = new JCheckBox("Show data", true);
	private JFormattedTextField totalRunningTimeLbl, totalThroughputLbl,
			averageThroughputPerSecLbl, currentThroughputPerSecLbl;
	/**
	 * totalThroughput counts appends since start or the last reset; lastThroughput counts only
	 * those since the previous measurement tick.
	 */
	private int totalThroughput = 0;
	private int lastThroughput = 0;
	/**
	 * Zero means nothing has been appended yet, and the measurement thread posts no update while
	 * it stays zero.
	 */
	private long startTime;
	private long lastReadingTime;

	public SentDataTextArea() {
		super();
		setLayout(new BorderLayout());
		add(getSentTextArea(), BorderLayout.CENTER);
		add(showDataChkBx, BorderLayout.NORTH);
		add(getMeasurmentComponent(), BorderLayout.SOUTH);

		Thread measurmentThread = new Thread(getMeasurmentsRunnable());
		measurmentThread.setDaemon(true);
		measurmentThread.start();
	}

	private JComponent getMeasurmentComponent() {
		GridLayout gridLayout = new GridLayout(2, 3);
		gridLayout.setHgap(1);
		gridLayout.setVgap(1);
		JPanel panel = new JPanel(gridLayout);
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setGroupingUsed(true);
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// With the GMT zone, an elapsed millisecond count formats as a duration: 3 725 000 ms
		// shows as 1:02:05.
		SimpleDateFormat dateFormat = new SimpleDateFormat("H:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		totalRunningTimeLbl = new JFormattedTextField(dateFormat);
		totalRunningTimeLbl.setPreferredSize(new Dimension(70, 20));
		totalRunningTimeLbl.setEditable(false);
		totalThroughputLbl = new JFormattedTextField(nf);
		totalThroughputLbl.setPreferredSize(new Dimension(70, 20));
		totalThroughputLbl.setEditable(false);
		averageThroughputPerSecLbl = new JFormattedTextField(nf);
		averageThroughputPerSecLbl.setPreferredSize(new Dimension(70, 20));
		averageThroughputPerSecLbl.setEditable(false);
		currentThroughputPerSecLbl = new JFormattedTextField(nf);
		currentThroughputPerSecLbl.setPreferredSize(new Dimension(70, 20));
		currentThroughputPerSecLbl.setEditable(false);

		// line 1
		JComponent timeComp = SwingUtils.flowWrap(
				new JLabel("TM: ", JLabel.LEFT), totalRunningTimeLbl);
		timeComp.setToolTipText("Total time running seconds");
		totalRunningTimeLbl.setToolTipText("Total time running seconds");
		panel.add(timeComp);
		JComponent tpComp = SwingUtils.flowWrap(
				new JLabel("TP: ", JLabel.LEFT), totalThroughputLbl);
		tpComp.setToolTipText("Throughput total units");
		totalThroughputLbl.setToolTipText("Throughput total units");
		panel.add(tpComp);
		// An empty label fills the third cell of the first row of the 2x3 grid.
		panel.add(new JLabel(""));
		// line2
		JComponent tpSec = SwingUtils.flowWrap(new JLabel("ATP: ",
				JLabel.LEFT), averageThroughputPerSecLbl);
		tpSec.setToolTipText("Average througphut per second");
		averageThroughputPerSecLbl
				.setToolTipText("Average througphut per sec");
		panel.add(tpSec);
		JComponent ctpComp = SwingUtils.flowWrap(new JLabel("CTP: ",
				JLabel.LEFT), currentThroughputPerSecLbl);
		ctpComp.setToolTipText("Current throughput per second");
		currentThroughputPerSecLbl.setToolTipText("Current throughput per second");
		panel.add(ctpComp);
		panel.add(SwingUtils.flowWrap(getResetButton()));

		return panel;
	}

	private JComponent getResetButton() {
		JButton b = new JButton("Reset");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				totalThroughput = 0;
				lastThroughput = 0;
				startTime = 0l;
				lastReadingTime = 0l;
				System.err.println("ERRR");
				// Because totalThroughput is now zero, both rate fields take their plain zero
				// branch instead of dividing by a zero time.
				updateMeasurmentGUI(0l, 0l, 0);
			}
		});
		b.setMargin(new Insets(1, 2, 1, 2));
		return b;
	}

	private JComponent getSentTextArea() {
		JScrollPane scrollPane = new JScrollPane(sentTextArea);
		Border b = BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), "Sent data");
		scrollPane.setBorder(b);
		return scrollPane;
	}

	public void append(final String string) {
		Runnable updateAComponent = new Runnable() {
			public void run() {
				// The first append after construction or Reset starts both clocks together.
				if (startTime == 0) {
					startTime = System.currentTimeMillis();
					lastReadingTime = System.currentTimeMillis();
				}
				totalThroughput++;
				lastThroughput++;
				// The counters rise even when the box is unchecked; only the displayed text is
				// skipped.
				if (showDataChkBx.isSelected()) {
					sentTextArea.append(string);
				}
			}
		};
		SwingUtilities.invokeLater(updateAComponent);
	}

	private Runnable getMeasurmentsRunnable() {
		return new Runnable() {
			public void run() {
				while (true) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) { // NOPMD
					}
					// Nothing is measured until the first append has set startTime.
					if (startTime > 0) {
						final long nowTimestamp = System.currentTimeMillis();
						// In milliseconds; updateMeasurmentGUI divides by 1000.0.
						final long totalMillis = nowTimestamp - startTime;
						final long lastReadingMillis = nowTimestamp
								- lastReadingTime;
						// The count is copied before it is zeroed, so the posted update carries
						// this interval's value.
						final int lastThroughPutTemp = lastThroughput;
						lastReadingTime = nowTimestamp;
						// Reset to zero
						lastThroughput = 0;
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								updateMeasurmentGUI(totalMillis, lastReadingMillis,
										lastThroughPutTemp);
							}
						});
					}
				}
			}
		};
	}

	private void updateMeasurmentGUI(long totalMillis, long lastReadingMillis,
			int lastThroughPutTemp) {
		totalRunningTimeLbl.setValue(totalMillis);
		totalThroughputLbl.setValue(totalThroughput);
		if (totalThroughput > 0) {
			// Example: 500 units over 10 000 ms gives 500 / 10.0 = 50.00 per second.
			averageThroughputPerSecLbl.setValue(totalThroughput
					/ (totalMillis / 1000.0));
		} else {
			// With a zero total, zero is shown directly and no division is done.
			averageThroughputPerSecLbl.setValue(totalThroughput);
		}
		if (lastThroughPutTemp > 0) {
			// Example: 30 units in a 1 000 ms interval gives 30.00 per second.
			currentThroughputPerSecLbl.setValue(lastThroughPutTemp
					/ (lastReadingMillis / 1000.0));
		} else {
			currentThroughputPerSecLbl.setValue(lastThroughPutTemp);
		}

	}

}
