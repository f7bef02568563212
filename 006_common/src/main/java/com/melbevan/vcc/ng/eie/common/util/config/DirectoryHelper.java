/*
 * Contract for finding a folder on the classpath, adding entries to the classpath at run time and
 * listing a folder's files by extension; DirectoryHelperImpl implements it.
 */
package com.melbevan.vcc.ng.eie.common.util.config;

public interface DirectoryHelper {

	public abstract String locateOnClasspath(String foldername);

	public abstract void addToClassPath(String[] classPathEntries);

	public abstract void addToClassPath(String classPathEntry);

	public abstract String[] findFilesOfTypeInDir(String filetype,
			String folderPath);

}
