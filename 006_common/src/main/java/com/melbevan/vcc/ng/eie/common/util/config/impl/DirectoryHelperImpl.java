/*
 * Implements DirectoryHelper against the JVM's system class loader, cast to URLClassLoader.
 * locateOnClasspath asks that loader for a resource URL, and both public addToClassPath methods
 * reach its protected addURL method through reflection to append entries while running.
 * findFilesOfTypeInDir lists a directory's entries whose names end in a given extension. The class
 * keeps no fields, so separate instances behave the same.
 */
package com.melbevan.vcc.ng.eie.common.util.config.impl;

import com.melbevan.vcc.ng.eie.common.util.config.DirectoryHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;

public class DirectoryHelperImpl implements DirectoryHelper {

    @Override
	public String locateOnClasspath(String foldername){
        // A null name returns null, as does a name the loader cannot find; FolderConfigIdentifier
        // treats null as an invalid folder name.
        if(foldername==null){
            return null;
        }
        URLClassLoader sysLoader = (URLClassLoader) ClassLoader.getSystemClassLoader();
        URL path = sysLoader.findResource(foldername);
        if(path==null){
            return null;
        }
        // Returns only the URL's path component, undecoded; for example, a file URL for /conf/app
        // gives /conf/app.
        return path.getPath();
    }


    @Override
	public void addToClassPath(String[] classPathEntries) {
        Class[] parameters = new Class[]{URL.class};
        URLClassLoader sysLoader =
            (URLClassLoader) ClassLoader.getSystemClassLoader();
        Class sysClass = URLClassLoader.class;

        // Entries are added in array order, and the first failure throws, leaving the earlier
        // entries already added.
        for(String classPathEntry:classPathEntries){
        	addToClassPath(classPathEntry, parameters, sysLoader, sysClass);
        }
    }

    @Override
	public void addToClassPath(String classPathEntry) {
        Class[] parameters = new Class[]{URL.class};
        URLClassLoader sysLoader =
            (URLClassLoader) ClassLoader.getSystemClassLoader();
        Class sysClass = URLClassLoader.class;
        addToClassPath(classPathEntry, parameters, sysLoader, sysClass);
    }


	private void addToClassPath(String filePath, Class[] parameters,
			URLClassLoader sysLoader, Class sysClass) {
		try {
		    // addURL is protected on URLClassLoader, so it is looked up by reflection and made
		    // accessible before it is invoked.
		    Method method = sysClass.getDeclaredMethod("addURL", parameters);
		    method.setAccessible(true);
		    method.invoke(sysLoader, new File(filePath).toURL());
		} catch (Throwable t) {
			String addtionalInfo = new StringBuffer().append(t.getMessage()).append(", classPath=").append(filePath.toString()).append(t.toString()).toString();
			String errStr = MessageFormat.format("Error while loading the class. Additional info: {0}",
							addtionalInfo);
		    throw new RuntimeException(errStr);
		}
	}

    @Override
	public String[] findFilesOfTypeInDir(String filetype, String folderPath) {
        /* Build a filter on the folder to find dependent jars */
        File libsPath = new File(folderPath);
        if (libsPath == null) {
            return new String[0];
        }
        if (libsPath.exists() && libsPath.isDirectory()) {
            File[] jarFiles =
                libsPath.listFiles((new FilenameFilter() {
                        String filetype = null;

                        // The setter returns the filter itself, so the extension can be handed in
                        // while the anonymous class is built inline; its field shadows the method
                        // parameter.
                        public FilenameFilter setFiletype(String filetype) {
                            this.filetype = filetype;
                            return this;
                        }

                        @Override
						public boolean accept(File dir, String name) {
                            // Case-sensitive suffix match on a dot plus the extension; for
                            // example, "jar" matches lib.jar but not lib.JAR or libjar, and
                            // subdirectories named that way match too.
                            return name.endsWith('.' + filetype);
                        }
                    }).setFiletype(filetype));
            String[] absPaths = new String[jarFiles.length];
            for (int i = 0; i < jarFiles.length; i++) {
                absPaths[i] = jarFiles[i].getAbsolutePath();
            }
            return absPaths;
        }
        // A missing path or a plain file gives an empty array rather than null.
        return new String[0];
    }
}
