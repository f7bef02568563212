/*
 * Forwards both read forms to a replaceable Source and returns that source's result unchanged.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;

public class DelegateSource implements Source {

    private Source delegateSource = null;

    /**
     * Unlike DelegateSink, a read before a source is set is not ignored; it throws
     * NullPointerException.
     */
    public DelegateSource() {
    }

    public DelegateSource(Source delegateSource) {
        setDelegateSource(delegateSource);
    }

    public int read(byte[] data, int off, int len) throws IOException {
        return delegateSource.read(data, off, len);
    }

    public int read(byte[] data) throws IOException {
        return delegateSource.read(data);
    }

    public void setDelegateSource(Source delegateSource) {
        this.delegateSource = delegateSource;
    }
}
