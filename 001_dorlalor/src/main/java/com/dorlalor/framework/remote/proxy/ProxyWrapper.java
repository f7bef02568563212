/*
 * Wraps a dynamic proxy so it can travel through Externalizable streams. writeExternal serializes
 * the proxy into its own byte array and writes the array's length followed by its bytes.
 * readExternal reverses this: it reads the length, fills a buffer of exactly that size and
 * deserializes the proxy from it. The two methods must keep the same layout, because the length
 * prefix is the only framing.
 */
package com.dorlalor.framework.remote.proxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;

/**
 *
 * Containing and wrapping class for Dynamic Proxies. Allows reading and
 * writing from external storage.
 *
 */

public class ProxyWrapper implements Externalizable {

    private Proxy m_proxy = null;

    /**
     * Sets the containing proxy.
     *
     * @param a_proxy
     *            Proxy to contain.
     */
    public void setProxy(Proxy a_proxy) {
        m_proxy = a_proxy;
    }

    /**
     * Retrieves contained proxy.
     *
     * @return proxy Proxy contained and wrapped.
     */
    public Proxy getProxy() {
        return m_proxy;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        int number = in.readInt();
        byte[] objectBytes = new byte[number];
        // A single read may return fewer bytes than asked for, so the loop keeps reading until the
        // buffer is full. A negative count means the stream ended early, which raises
        // EOFException.
        int actualbyte = in.read(objectBytes, 0, number);
        int tmp, len;

        // force reading all requested bytes
        while(actualbyte < number) {
            len = number - actualbyte;
            tmp = in.read(objectBytes, actualbyte, len);
            if (tmp < 0) {
                throw new EOFException("unexpected end of proxy data");
            }
            actualbyte += tmp;
        }

        ByteArrayInputStream inByteStream = new ByteArrayInputStream(objectBytes);
        ObjectInputStream inputStream = new ObjectInputStream(inByteStream);

        m_proxy = (Proxy)inputStream.readObject();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        ByteArrayOutputStream outByteStream = new ByteArrayOutputStream();
        ObjectOutputStream outputStream = new ObjectOutputStream(outByteStream);

        outputStream.writeObject(m_proxy);

        // Flushing before toByteArray moves any data still buffered in the object stream into the
        // byte array, so the array holds the complete serialized proxy.
        outputStream.flush();

        outByteStream.flush();

        byte[] proxyBytes = outByteStream.toByteArray();
        outputStream.close();

        // The length prefix lets readExternal size its buffer. For example, a proxy that
        // serializes to 300 bytes is written as the int 300 followed by those 300 bytes.
        out.writeInt(proxyBytes.length);
        out.write(proxyBytes);
    }

}
