package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import com.sun.xml.bind.GrammarImpl;
import com.sun.xml.bind.Messages;
import com.sun.xml.bind.ProxyGroup;

/**
 * This class is a facade to a collection of GrammarInfo objects.  It
 * dispatches rootElement requests to the underlying GrammarInfo objects.
 *
 * @version $Revision: 1.2 $
 */
class GrammarInfoFacade implements GrammarInfo {

    /**
     * Kept in context-path order. Every lookup below returns the answer of the first grammar that
     * gives a non-null result, so earlier packages take precedence.
     */
    private GrammarInfo[] grammarInfos = null;
    
    
    
    /**
     * Construction fails with a JAXBException when two grammars recognize the same root name pair.
     */
    public GrammarInfoFacade( GrammarInfo[] items ) throws JAXBException {
        grammarInfos = items;

// META-IF(U)
        detectRootElementCollisions( getProbePoints() );
// META-ENDIF
    }

// META-IF(U)
    /*
     * Gets a generated implementation class for the specified root element.
     * This method is used to determine the first object to be unmarshalled.
     */
    public UnmarshallingEventHandler createUnmarshaller(String namespaceUri, String localName, UnmarshallingContext context) {
        // find the root element among the GrammarInfos
        for( int i = 0; i < grammarInfos.length; i++ ) {
            // The first grammar with a handler wins. The collision check at construction means at
            // most one grammar should recognize a given probed name.
            UnmarshallingEventHandler ueh = grammarInfos[i].createUnmarshaller( namespaceUri, localName, context );
            if( ueh != null ) {
                return ueh;
            }
        }
        
        // the element was not located in any of the grammar infos...
        return null;
    }

    public Class getRootElement(String namespaceUri, String localName) {
        // find the root element among the GrammarInfos
        for( int i = 0; i < grammarInfos.length; i++ ) {
            Class c = grammarInfos[i].getRootElement( namespaceUri, localName );
            if( c != null ) {
                return c;
            }
        }
        
        // the element was not located in any of the grammar infos...
        return null;
    }

    public boolean recognize( String nsUri, String localName ) {
        for( int i = 0; i < grammarInfos.length; i++ )
            if( grammarInfos[i].recognize(nsUri, localName) )
                return true;
        return false;
    }
    
    /*
     * Return the probe points for this GrammarInfo, which are used to detect 
     * {namespaceURI,localName} collisions across the GrammarInfo's on the
     * schemaPath.  This is a slightly more complex implementation than a simple
     * hashmap, but it is more flexible in supporting additional schema langs.
     */
    public String[] getProbePoints() {
        // Concatenates each grammar's flat uri/localname pairs. If every part has an even length,
        // the result does too, as detectRootElementCollisions requires.
        ArrayList probePointList = new ArrayList();
        
        for( int i = 0; i < grammarInfos.length; i++ ) {
            String[] points = grammarInfos[i].getProbePoints();
            for( int j = 0; j < points.length; j++ ) {
                probePointList.add( points[j] );
            }
        }

        // once per JAXBContext creation, so it may not be worth it.
        return (String[])probePointList.toArray( new String[ probePointList.size() ] );        
    }
    
    
    /**
     * Iterate through the probe points looking for root element collisions.
     * If a duplicate is detected, then multiple root element componenets
     * exist with the same uri:localname
     */
    private void detectRootElementCollisions( String[] points ) 
    throws JAXBException {
        
        // the array of probe points contain uri:localname pairs
        for( int i = 0; i < points.length; i += 2 ) {
            // iterate over GrammarInfos - if more than one GI returns
            // a class from getRootElement, then there is a collision
            boolean elementFound = false;
            // The scan direction does not matter. The exception comes from the second grammar that
            // recognizes a pair. With GrammarInfoImpl, recognize also matches wildcard keys, so a
            // grammar holding a "*" key recognizes pairs probed from another grammar.
            for( int j = grammarInfos.length-1; j >= 0; j -- ) {
                if( grammarInfos[j].recognize( points[i], points[i+1] ) ) {
                    if( elementFound == false ) {
                        elementFound = true;
                    } else {
                        throw new JAXBException( 
                                Messages.format( Messages.COLLISION_DETECTED,
                                        points[i], points[i+1] ) );
                    }
                }
            }
        }
    }
// META-ENDIF
       
    /*
     * This static method is used to setup the GrammarInfoFacade.  It 
     * is invoked by the DefaultJAXBContextImpl constructor
     */
    static GrammarInfo createGrammarInfoFacade( String contextPath, 
                                                ClassLoader classLoader ) 
        throws JAXBException {
            
        // Reference version that every later package must match. While it is still null (the first
        // package, or earlier packages with no readable version), the next package's version
        // becomes the reference.
        String version=null;
        
        // array of GrammarInfo objs
        ArrayList gis = new ArrayList();

        // Both ':' and ';' separate package names, and empty tokens are skipped, so "a::b" yields
        // two packages. An empty path yields no grammars and an empty facade, whose lookups all
        // return null.
        StringTokenizer st = new StringTokenizer( contextPath, ":;" );

        // instantiate all of the specified JAXBContextImpls
        while( st.hasMoreTokens() ) {
            String targetPackage = st.nextToken();
            // For example, package "a.b" loads the class "a.b.ObjectFactory".
            String objectFactoryName = targetPackage + ".ObjectFactory";
            
            try {
                // The class is initialized and built through its no-argument constructor. It must
                // be a JAXBContext, or the cast fails and is wrapped below.
                JAXBContext c = (JAXBContext)Class.forName(
                        objectFactoryName, true, classLoader ).newInstance();
                
                // check version
                if( version==null )  version = getVersion(c);
                else
                if( !version.equals(getVersion(c)) )
                    throw new JAXBException( Messages.format(
                        Messages.INCOMPATIBLE_VERSION, new Object[]{
                            version,
                            c.getClass().getName(),
                            getVersion(c) } ) );
               
                // use reflection to get GrammarInfo
                Object grammarInfo = c.getClass().getField("grammarInfo").get(null);
               
                // wrap the grammarInfo into a proxy if necessary
                grammarInfo = ProxyGroup.blindWrap(
                    grammarInfo, GrammarInfo.class,
                    new Class[]{
                        GrammarInfo.class,
                    // META-IF(U)
                        UnmarshallingContext.class,
                        UnmarshallingEventHandler.class,
                    // META-ENDIF
                    // META-IF(V|M)
                        XMLSerializer.class,
                        XMLSerializable.class,
                        NamespaceContext2.class,
                    // META-ENDIF
                    // META-IF(V)
                        ValidatableObject.class
                    // META-ENDIF
                    } );
                
                // Grammars are added in path order, which sets the precedence of the facade's
                // lookups.
                gis.add( grammarInfo );
            } catch( ClassNotFoundException e ) {
                // A missing ObjectFactory surfaces as an Error rather than a JAXBException. Every
                // other failure, including the version mismatch thrown above, becomes the cause of
                // a new JAXBException.
                throw new NoClassDefFoundError(e.getMessage());
            } catch( Exception e ) {
                throw new JAXBException(e);
            }
        }

        // With a single package the grammar is returned directly, so the collision check in the
        // facade constructor does not run.
        if( gis.size()==1 )
            // if there's only one path, no need to use a facade.
            return (GrammarInfo)gis.get(0);
        
        return new GrammarInfoFacade( 
            (GrammarInfo[])(gis.toArray( new GrammarInfo[ gis.size() ] ) ) );
    }
    
    /**
     * Obtains a version number of the JAXB RI that has generated
     * the specified context, or null if it fails (for example
     * because it's not generated by JAXB RI.)
     * 
     * @param c
     *         an instance of a generated ObjectFactory class.
     *         This will return the version number written into
     *         the corresponding JAXBVersion class.
     */
    private static String getVersion(JAXBContext c) throws JAXBException {
        try {
            // Two reflective hops: the ObjectFactory's static "version" field holds a Class, and
            // that class's static "version" field holds the string. Any failure along the way
            // gives null.
            Class jaxbBersionClass = (Class)c.getClass().getField("version").get(null);
            return (String)jaxbBersionClass.getField("version").get(null);
        } catch( Throwable t ) {
            return null;
        }
    }

    /**
     * As with the other lookups, the first grammar that knows the interface answers.
     */
    public Class getDefaultImplementation( Class javaContentInterface ) {
        for( int i=0; i<grammarInfos.length; i++ ) {
            Class c = grammarInfos[i].getDefaultImplementation( javaContentInterface );
            if(c!=null)     return c;
        }
        return null;
    }

// META-IF(W)
    private com.sun.msv.grammar.Grammar bgm = null;
    
    /**
     * Computed on the first call and then cached. With no grammars, bgm stays null and the call
     * returns null every time.
     */
    public com.sun.msv.grammar.Grammar getGrammar() throws JAXBException {
        if(bgm==null) {
            // All grammars are loaded before any is connected, because connect receives the whole
            // array.
            com.sun.msv.grammar.Grammar[] grammars = new com.sun.msv.grammar.Grammar[grammarInfos.length];
            
            // load al the grammars individually
            for( int i=0; i<grammarInfos.length; i++ )
                grammars[i] = grammarInfos[i].getGrammar();
            
            // connect them to each other
            for( int i=0; i<grammarInfos.length; i++ )
                if( grammars[i] instanceof GrammarImpl )
                    ((GrammarImpl)grammars[i]).connect(grammars);
            
            // take union of them
            for( int i=0; i<grammarInfos.length; i++ ) {
                // Left fold: grammars g0, g1, g2 become union(union(g0, g1), g2).
                com.sun.msv.grammar.Grammar n = grammars[i];
                if( bgm == null )   bgm = n;
                else                bgm = union( bgm, n );
            }
        }
        return bgm;
    }


    /**
     * Computes the union of two grammars.
     */
    private com.sun.msv.grammar.Grammar union( com.sun.msv.grammar.Grammar g1, com.sun.msv.grammar.Grammar g2 ) {
        // either g1.getPool() or g2.getPool() is OK.
        // this is just a metter of performance problem.
        final com.sun.msv.grammar.ExpressionPool pool = g1.getPool();
        // A choice between the two top levels, built in g1's pool. Through the fold, every union
        // shares the first grammar's pool.
        final com.sun.msv.grammar.Expression top = pool.createChoice(g1.getTopLevel(),g2.getTopLevel());
        
        // The combined grammar exposes only the pool and the top-level expression.
        return new com.sun.msv.grammar.Grammar() {
            public com.sun.msv.grammar.ExpressionPool getPool() {
                return pool;
            }
            public com.sun.msv.grammar.Expression getTopLevel() {
                return top;
            }
        };
    }
// META-ENDIF    

    
// META-IF(V|M)
    /**
     * @see com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo#castToXMLSerializable(java.lang.Object)
     */
    public XMLSerializable castToXMLSerializable(Object o) {
        // Tries each grammar in order and returns the first non-null cast; null if none accepts
        // the object.
        XMLSerializable result = null;
        for( int i = 0; i < grammarInfos.length; i++ ) {
            result = grammarInfos[i].castToXMLSerializable( o );
            if( result != null ) {
                return result;
            }
        }
        return null;
    }
// META-ENDIF

// META-IF(V)
    /**
     * @see com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo#castToValidatableObject(java.lang.Object)
     */
    public ValidatableObject castToValidatableObject(Object o) {
        // Same first-match rule as castToXMLSerializable.
        ValidatableObject result = null;
        for( int i = 0; i < grammarInfos.length; i++ ) {
            result = grammarInfos[i].castToValidatableObject( o );
            if( result != null ) {
                return result;
            }
        }
        return null;
    }
// META-ENDIF
}
