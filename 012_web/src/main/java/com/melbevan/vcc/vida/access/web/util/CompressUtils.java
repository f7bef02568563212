/*
 * Packs one file into an in-memory ZIP archive with a single entry and returns the archive's
 * bytes. The one-argument method keeps the file's own name. The two-argument method copies the
 * file into the entry in 10240-byte chunks and closes the archive, then logs the size. An
 * IOException is logged and rethrown unchanged.
 */
package com.melbevan.vcc.vida.access.web.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

public class CompressUtils {

	static Class loadClassOrFail(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * cachedClass is still null when this initializer runs, so the class is looked up by name here
	 * and kept in cachedClass.
	 */
	private static Logger log = Logger.getLogger((CompressUtils.cachedClass != null) ? CompressUtils.cachedClass : (CompressUtils.cachedClass = loadClassOrFail("com.melbevan.vcc.vida.access.web.util.CompressUtils")));
	static Class cachedClass;

	public static byte[] fileToZippedByteArray(File file) throws IOException {
		return fileToZippedByteArray(file, false);
	}

	public static byte[] fileToZippedByteArray(File file, boolean randomFileName) throws IOException {

		int BUFFER = 10240;
		try {
			BufferedInputStream origin = null;
			ByteArrayOutputStream dest = new ByteArrayOutputStream();
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
			byte data[] = new byte[BUFFER];
			// Create a .zip containing the file
			FileInputStream fi = new FileInputStream(file);
			origin = new BufferedInputStream(fi, BUFFER);
			String fileName = file.getName();
			if(randomFileName) {
				Date d = new Date();
				// Puts the current time in milliseconds in front of the name, so report.txt at
				// time 1000 becomes the entry 1000.report.txt.
				fileName = new StringBuffer().append(d.getTime()).append(".").append(file.getName()).toString();
			}
			ZipEntry entry = new ZipEntry(fileName);
			out.putNextEntry(entry);
			int count;

			// read returns -1 at the end of the file, so a 25000-byte file is written as 10240,
			// 10240 and 4520 bytes.
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
				out.write(data, 0, count);
			}
			origin.close();
			// Closing finishes the archive and flushes it into dest, so it must come before
			// toByteArray or the bytes would be incomplete.
			out.close();

			byte[] answer = dest.toByteArray();
			
			log.info(new StringBuffer().append("Zipped file ").append(file.getName()).append(", size: ")
					.append(answer.length).toString());

			return answer;
		}
		catch(IOException e){
			log.error(new StringBuffer().append("IOError: ").append(e.getMessage()).toString());
			throw e;
		}

	}

}
