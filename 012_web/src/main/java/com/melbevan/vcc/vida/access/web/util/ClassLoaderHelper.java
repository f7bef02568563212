package com.melbevan.vcc.vida.access.web.util;

import java.io.InputStream;

public class ClassLoaderHelper {
	
	/**
	 * Holds the resolved Class for this helper so the lookup by name in getClassLoader runs at
	 * most once per successful call. It is not synchronized, so two threads may both load it,
	 * which is harmless as both get the same Class.
	 */
	static Class cachedClass;
	
	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 * 
	 * @param className
	 * @return Class
	 */
	static Class loadClassOrFail(String className) {
		// Turns the checked ClassNotFoundException into an unchecked error, so the static
		// initializers that call this need no try block.
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * This is the longer version of Class.forName(className) that takes care of
	 * possible different classLoaders (container environment)
	 * 
	 */
	public static Class classForName(String className) throws ClassNotFoundException {
		// The context ClassLoader is tried first and this class's own loader only on
		// ClassNotFoundException. If both fail, the second exception reaches the caller.
		try {
		    // try the current Thread context ClassLoader first
				return Class.forName(className, true, getThreadContextClassLoader());
		}
		catch(ClassNotFoundException e) {
		    // class was not found by the context ClassLoader
		    // -> try the ClassLoader of this class
			return Class.forName(className, true, getClassLoader());
		}
	}
	
	private static ClassLoader getClassLoader() {
		Class me = (cachedClass != null) ? cachedClass : (cachedClass = loadClassOrFail("com.melbevan.vcc.vida.access.web.util.ClassLoaderHelper"));
		return me.getClassLoader();
	}
	
	public static InputStream getResource(String name) {
		// A resource found by the context loader always wins. The own loader is asked only on
		// null, so the caller receives null when neither loader has the resource.
		InputStream result = getThreadContextClassLoader().getResourceAsStream(name);
		if (result == null) {
			return getClassLoader().getResourceAsStream(name);
		}
		return result;
	}
	
	private static ClassLoader getThreadContextClassLoader() {
		return Thread.currentThread().getContextClassLoader(); 
	}

}
