package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime;

import org.relaxng.datatype.ValidationContext;

/**
 * Wraps {@link UnmarshallingContext} and makes it look like a
 * {@link ValidationContext}.
 * 
 * <p>
 * This indirection allows the core of the runtime to be independent
 * from the RELAX NG datatype interface. 
 * 
 * @author
 *     Kohsuke Kawaguchi (kohsuke.kawaguchi@sun.com)
 */
public final class ValidationContextAdaptor implements ValidationContext {
    
    /**
     * Every method forwards to this context unchanged. No value is cached, so each answer reflects
     * the context's current state.
     */
    private final UnmarshallingContext core;
    
    public ValidationContextAdaptor( UnmarshallingContext _context ) {
        this.core = _context;
    }
    
    public String getBaseUri() {
        return core.getBaseUri();
    }
    
    public boolean isNotation(String notationName) {
        return core.isNotation(notationName);
    }

    public boolean isUnparsedEntity(String entityName) {
        return core.isUnparsedEntity(entityName);
    }

    public String resolveNamespacePrefix(String prefix) {
        return core.resolveNamespacePrefix(prefix);
    }

}
