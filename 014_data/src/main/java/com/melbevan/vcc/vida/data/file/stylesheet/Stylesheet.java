package com.melbevan.vcc.vida.data.file.stylesheet;

/**
 * This class represents the Stylesheet.
 */
public class Stylesheet {
}
