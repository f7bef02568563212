package com.melbevan.vcc.ng.eie.swingutils;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Small layout helpers shared by the panels of this package.
 */
public class SwingUtils {

	/**
	 * Places the given components side by side, left aligned, in one panel.
	 */
	public static JComponent flowWrap(JComponent... components) {
		// Gaps of one pixel keep the wrapped components close together; an empty array gives an
		// empty panel.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 1));
		for (int i = 0; i < components.length; i++) {
			panel.add(components[i]);
		}
		return panel;
	}
}
