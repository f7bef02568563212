package com.melbevan.vcc.vida.access.web.proxy.regex;

/**
 * A factory class to return an implementation of the RegExProxy interface.
 * This implementation allows us to provide different concrete implementations
 * easily for unified use throughout our code.
 */
public final class RegExFactory
{
    /**
     * Returns a RegExProxy object to use.  This implementation
     * currently returns an ApacheRegEx object.
     *
     * @return
     *      A RegExProxy object.
     */
    public static final RegExProxy getInstance()
    throws ClassNotFoundException
    {
        // A new instance is built on every call; ClassNotFoundException is declared but never
        // thrown by this body.
        return new ApacheRegEx();

    }
}
