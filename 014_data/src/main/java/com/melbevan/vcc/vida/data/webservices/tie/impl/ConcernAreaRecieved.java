/*
 * Holds a concern area's code, description, log file path lists and logical file groups, and
 * orders instances alphabetically by description, ignoring case. The constructor and setters keep
 * the lists exactly as passed, without copying them.
 */
package com.melbevan.vcc.vida.data.webservices.tie.impl;

import com.melbevan.vcc.vida.data.webservices.tie.impl.vo.LogFilesLogicalGroup;

import java.util.ArrayList;
import java.util.List;

public class ConcernAreaRecieved implements Comparable {
    private String code;
    private String description;
    private List<String> logFiles;
    private List<String> logFilesWithDoubleBackSlash;
    private List<LogFilesLogicalGroup> logicalFileGroups;

    public ConcernAreaRecieved(String code, String description, List<String> logfiles,
            List<String> logFilesWithDoubleBackSlash, List<LogFilesLogicalGroup> logicalFileGroup) {
        this.code = code;
        this.description = description;
        logFiles = logfiles;
        this.logFilesWithDoubleBackSlash = logFilesWithDoubleBackSlash;
        logicalFileGroups = logicalFileGroup;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List getLogFiles() {
        return logFiles;
    }

    public void setCode(String value) {
        code = value;
    }

    public void setDescription(String value) {
        description = value;
    }

    public void setLogFiles(List<String> value) {
        logFiles = value;
    }

    /**
     * Orders concern areas by description, ignoring case.
     */
    public int compareTo(Object o) {
        // Any argument that is not a ConcernAreaRecieved, including null, throws
        // ClassCastException instead of returning an ordering.
        if (!(o instanceof ConcernAreaRecieved)) {
            throw new ClassCastException();
        }

        ConcernAreaRecieved concernArea = (ConcernAreaRecieved) o;
        // Both descriptions must be non-null, or this throws NullPointerException. For example,
        // "brakes" sorts before "Engine" because they compare as "brakes" and "engine".
        return description.toLowerCase().compareTo(concernArea.description.toLowerCase());
    }

    public List getLogFilesWithDoubleBackSlash() {
        return logFilesWithDoubleBackSlash;
    }

    public void setLogFilesWithDoubleBackSlash(List<String> value) {
        logFilesWithDoubleBackSlash = value;
    }

    public List<LogFilesLogicalGroup> getLogicalFileGroups() {
        // A null field yields a fresh empty list on each call, so anything added to that list is
        // not kept.
        if (logicalFileGroups == null) {
            return new ArrayList<LogFilesLogicalGroup>();
        }
        return logicalFileGroups;
    }

    public void setLogicalFileGroups(List<LogFilesLogicalGroup> value) {
        logicalFileGroups = value;
    }
}
