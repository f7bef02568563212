package com.dorlalor.sdk.framework.utils;

import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.files.Path;
import com.dorlalor.sdk.framework.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class Jars {
	private static final String CLASS_NAME = "com.dorlalor.sdk.framework.utils.Jars";

	private static String MANIFEST = "manifest";
	private static String IMPLEMENTATION_VERSION = "Implementation-Version";

	// Whether the business logic jars have already been logged
	private static boolean m_businessLogicLogged = false;

	static Class jarsClass;
	static Class publicationManagerClass;

	public static String getVersion(Path a_Path) {
		return getManifestInfo(a_Path.toString(), IMPLEMENTATION_VERSION);
	}

	public static Path getContainingJar(Class a_Class)
	{
		final String fspec = "file:";
		final String jfsep = "!";

		// The class file is looked up through the class's own loader; a class loaded by the
		// bootstrap loader has no loader here and this call would throw.
		URL url = a_Class.getClassLoader().getResource(a_Class.getName().replace('.','/') + ".class");

		if (url != null) {
			String urlstring = url.toString();
			String filename = urlstring;
			int prefixIndex = 0;

			// Skips "file:", so "file:/opt/a.jar!/x/Y.class" gives "/opt/a.jar!/x/Y.class"
			// before the separator is cut; a slash before a drive letter is also skipped.
			if ((prefixIndex = urlstring.indexOf(fspec)) != -1) {
				filename = urlstring.substring(prefixIndex + fspec.length());
				if (filename.matches("/[A-Za-z]:.*")) {
					filename = filename.substring(1);
				}
			}

			int sepIndex = 0;

			// Cutting at the first "!" drops the in-jar entry part, leaving only the jar's file
			// name.
			if ((sepIndex = filename.indexOf(jfsep)) > 0) {
				filename = filename.substring(0, sepIndex);
			}

			return new Path(filename);
		}
		else {
			return null;
		}
	}

	private static String getManifestInfo(String path, String infoType) {
		String version = null;

		try (JarFile jf = new JarFile(path)) {
			Manifest manif = jf.getManifest();

			if (manif != null) {
				// The pseudo key "manifest" asks for the whole manifest text; any other key is
				// read from the main attributes.
				if (infoType.equals(MANIFEST)) {
					// If requested is the manifest, return the whole file
					// as a string.
					ByteArrayOutputStream stream = new ByteArrayOutputStream();

					manif.write(stream);

					return stream.toString();
				}
				else {
					Attributes attr = manif.getMainAttributes();

					version = attr.getValue(infoType);
				}
			}
		} catch (IOException e) {
			Logger.log(
				(jarsClass == null ? (jarsClass = classForName(CLASS_NAME)) : jarsClass),
                Logger.ERROR_PRIORITY, "framework.error", e.getMessage());
		}

		return version;
	}

	// Logs the *.jar on the presentation layer.
    public static void logPresentationJARsVersions(Path a_jarPath) {
		logFolderJARsVersions(a_jarPath);
	}

	// Logs the *.jar on business logic layer.
    public static void logBusinessLogicJARsVersions() {
		// Ensure log-once
		if (!m_businessLogicLogged) {
			// Get path of the jar containing the PublicationManager class
			Path jarPath = getContainingJar(
				(publicationManagerClass == null ?
				(publicationManagerClass = classForName("com.dorlalor.sdk.framework.management.PublicationManager")) :
				publicationManagerClass)
				);

			logFolderJARsVersions(jarPath);

			m_businessLogicLogged = true;
		}
	}

	// Logs the versions of the jars within the folder
	// of the supplied jar, including sub-dirs.
    public static void logFolderJARsVersions(Path a_jarPath)
    {
        try
        {
			// Make sure there is absolute path
			String sAbsPath =
				FileManager.getFileInfo(a_jarPath.toString()).getAbsolutePath();

			// Get its parent directory
			java.io.File jarFile =
				FileManager.getFileInfo(sAbsPath);

			String sParentDir =
				jarFile.getParent();

			// Lists every jar in the parent directory and its sub-directories.
			Set flags = new HashSet();
			flags.add(FileManager.INCLUDE_SUB_DIRS);
			flags.add(FileManager.LIST_FILES);

			ArrayList jarList =
				FileManager.list(sParentDir + "/*.jar", flags);

            for (int i = 0; i < jarList.size(); i++)
            {
                Path jarFilePath = new Path(((java.io.File)jarList.get(i)).getAbsolutePath());

				// Log framework enigma version separately
				if ( ((java.io.File)jarList.get(i)).getName().equals("framework.jar") ) {
	                Logger.log("system",
		                Logger.INFO_PRIORITY, "framework.enigma.version", Jars.getVersion(jarFilePath));
				}

                // Log jar versions
                Logger.log("com.dorlalor.system",
					Logger.INFO_PRIORITY, "framework.jar.version", jarFilePath.toString(), Jars.getVersion(jarFilePath));
            }
        }
        catch (Exception e)
        {
                Logger.log(CLASS_NAME,
                        Logger.ERROR_PRIORITY, "framework.error", e.toString());
        }
    }

	// Resolves a class by name
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException notFound) {
			// Turns the checked lookup failure into an error so the lazy caching expressions need
			// no try block.
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}
}
