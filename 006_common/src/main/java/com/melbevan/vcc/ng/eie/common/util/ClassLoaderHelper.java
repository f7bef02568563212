package com.melbevan.vcc.ng.eie.common.util;

import com.melbevan.vcc.ng.eie.common.util.exception.ClassLoaderException;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;

/**
 * Helper class to dynamically load a class.
 * 
 */
public class ClassLoaderHelper {
	/**
	 * Since JDK 9 the system class loader is no URLClassLoader, so the entries go to this loader,
	 * whose parent is the system class loader.
	 */
	private static final DriverClassLoader DRIVER_LOADER = new DriverClassLoader();

	private static class DriverClassLoader extends URLClassLoader {
		DriverClassLoader() {
			super(new URL[0], ClassLoader.getSystemClassLoader());
		}

		public void addURL(URL url) {
			super.addURL(url);
		}
	}

	/**
	 * Builds an Adler-32 value over the class name followed by the entries, concatenated with no
	 * separator.
	 */
	public static Long calculateCacheKey(String className, String[] classPathEntries) {
		StringBuffer buf = new StringBuffer();
		buf.append(className);
		for (String classPathEntry : classPathEntries) {
			buf.append(classPathEntry);
		}
		return new Long(TypeHelper.string2Adler32(buf.toString()));
	}

	/**
	 * Public argument order; delegates to the private overload with swapped parameters.
	 */
	public static Class loadClass(String className, String[] classPathEntries) throws ClassLoaderException {
		return loadClass(classPathEntries, className);
	}

	/**
	 * The entries are added permanently to the shared driver class loader.
	 */
	private static Class loadClass(String[] classPathEntries, String className) throws ClassLoaderException {
		// first loop through each of the entries in the list
		// of classpath entries to add the url to it
		// then...perform the full class name lookup using
		// the driver classloader

		for (String classPathEntry : classPathEntries) {
			try {
				DRIVER_LOADER.addURL(new File(classPathEntry).toURI().toURL());
			} catch (Throwable t) {
				StringBuffer classPath = new StringBuffer();
				for (int i = 0, l = classPathEntries.length; i < l; ++i) {
					classPath.append(classPathEntries[i]);
					if (i < classPathEntries.length - 1) {
						classPath.append(':');
					}
				}
				String addtionalInfo = new StringBuffer().append(t.getMessage()).append(", classPath=").append(classPath.toString())
						.append(", className=").append(className).append(", ").append(ExceptionHelper.createExceptionMessage(t))
						.toString();
				String errStr = MessageFormat.format("Error while loading the class. Additional info: {0}", addtionalInfo);
				throw new ClassLoaderException(errStr, DRIVER_LOADER, "classloader_error");
			}
		}

		Class clazz = null;
		try {
			// The class is initialized on load, so static initializers run here.
			clazz = Class.forName(className, true, DRIVER_LOADER);
		} catch (Throwable t) {
			StringBuffer classPath = new StringBuffer();
			for (int i = 0, l = classPathEntries.length; i < l; ++i) {
				classPath.append(classPathEntries[i]);
				if (i < classPathEntries.length - 1) {
					classPath.append(':');
				}
			}
			String addtionalInfo = new StringBuffer().append(t.getMessage()).append(", classPath=").append(classPath.toString())
					.append(", className=").append(className).append(", ").append(ExceptionHelper.createExceptionMessage(t))
					.toString();
			String errStr = MessageFormat.format("Error while loading the class. Additional info: {0}", addtionalInfo);
			throw new ClassLoaderException(errStr, DRIVER_LOADER, "classloader_error");
		}
		return clazz;
	}
}
