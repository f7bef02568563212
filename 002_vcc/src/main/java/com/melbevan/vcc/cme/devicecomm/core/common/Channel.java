/*
 * Open and close operations for a resource, each of which may raise IOException.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;

public interface Channel {

    public abstract void open() throws IOException;

    public abstract void close() throws IOException;

}
