package com.melbevan.vcc.ng.eie.messaging.messages;

/**
 * The header every EIE message carries: an optional comment, the time stamp of the message and
 * the unique id that ties a response to its request.
 */
public class Header {

    /**
     * This is null when the header is built with the two-argument constructor.
     */
    private final String comment;

    private final String timestamp;

    private final String uniqueID;

    /**
     * No argument is checked. All fields are final, so a header never changes after construction.
     */
    public Header(String comment, String timestamp, String uniqueID) {
        this.comment = comment;
        this.timestamp = timestamp;
        this.uniqueID = uniqueID;
    }

    /**
     * A header without a comment.
     */
    public Header(String timestamp, String uniqueID) {
        this(null, timestamp, uniqueID);
    }

    public String getComment() {
        return comment;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    /**
     * A null field prints as null.
     */
    public String toString() {
        return "Header[comment=" + comment + ", timestamp=" + timestamp + ", uniqueID=" + uniqueID + "]";
    }
}
