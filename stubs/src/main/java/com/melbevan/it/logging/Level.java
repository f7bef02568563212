/*
 * Stand-in for the company framework's logging facade (not served by any registry):
 * the levels the callers log at, each mapped to a log4j 1.2 level.
 */
package com.melbevan.it.logging;

public final class Level {

    public static final Level SEVERE = new Level("SEVERE", org.apache.log4j.Level.ERROR);
    public static final Level WARNING = new Level("WARNING", org.apache.log4j.Level.WARN);
    public static final Level INFO = new Level("INFO", org.apache.log4j.Level.INFO);
    public static final Level FINE = new Level("FINE", org.apache.log4j.Level.DEBUG);

    private final String name;
    private final org.apache.log4j.Level log4jLevel;

    private Level(String name, org.apache.log4j.Level log4jLevel) {
        this.name = name;
        this.log4jLevel = log4jLevel;
    }

    org.apache.log4j.Level toLog4j() {
        return log4jLevel;
    }

    public String toString() {
        return name;
    }
}
