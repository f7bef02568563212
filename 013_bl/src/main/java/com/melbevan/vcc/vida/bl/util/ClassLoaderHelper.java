package com.melbevan.vcc.vida.bl.util;

import java.io.InputStream;

/**
 * ClassLoaderHelper is a common Helper class for working with class loaders.
 * It checks the current thread context class loader first and if it cannot
 * locate the class or resource it falls back to the class loader of this class.
 */
public class ClassLoaderHelper {
	
	/**
	 * Gets a class for the class name supplied. Searches first in the thread context class loader
	 * and if not found in the default class loader
	 * @param className Name of the class to find
	 * @return Class found
	 * @throws ClassNotFoundException
	 */
	public static Class classForName(String className) throws ClassNotFoundException {
		// Class.forName with initialize set to true, so static initializers of the loaded class
		// run here.
		try {
			return Class.forName(className, true, getThreadContextClassLoader());
		} catch (ClassNotFoundException cnfe) {
			return Class.forName(className, true, getClassLoader());
		}
	}
	
	/**
	 * Gets a InputStream for the name supplied. Searches first in the thread context class loader
	 * and if not found in the default class loader
	 * @param name Name of the resource to find
	 * @return InputStream found, null if not found
	 */
	public static InputStream getResource(String name) {
		// Requires a context class loader on the current thread; a null one throws
		// NullPointerException here.
		InputStream resource = getThreadContextClassLoader().getResourceAsStream(name);
		// Null means the resource is missing from the context loader, so the helper's own loader
		// is tried next. The result can still be null.
		if (resource == null) {
			return getClassLoader().getResourceAsStream(name);
		} else {
			return resource;	
		}     
    }
	
	/**
	 * Returns the thread context class loader
	 * @return ClassLoader for the thread context object
	 */
    private static ClassLoader getThreadContextClassLoader() {
		return Thread.currentThread().getContextClassLoader();
	}
    
    /**
     * Returns the class loader for the ClassLoaderHelper class
     * @return ClassLoader for the method
     */
    private static ClassLoader getClassLoader() {
		return ClassLoaderHelper.class.getClassLoader();
	}
}
