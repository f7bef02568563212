/*
 * Static helpers for listing, copying, deleting, renaming, reading and writing files, with options
 * passed as a Set of the public string keys. Listing, directory copy and content deletion all turn
 * a base directory and an Ant include pattern into File objects through scanDir, which puts
 * matching files before directories. copy and delete wrap failures in FileManagerException. The
 * directory walks keep going after an entry fails: each error is logged and its path added to one
 * exception, which is thrown at the end. Every member is static and no state carries over between
 * calls.
 */
package com.dorlalor.sdk.framework.files;

import com.dorlalor.sdk.framework.logger.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.apache.tools.ant.DirectoryScanner;

public class FileManager
{
    /**
     * Source name passed to every Logger.log call in this class.
     */
    private static final String CLASS_NAME = "com.dorlalor.sdk.framework.files.FileManager";

    /**
     * Option keys for the Set arguments, matched with equals, so null entries and other strings
     * are ignored: list reads subdir, files and dirs; copy reads subdir, empty and structure;
     * delete reads subdir and self.
     */
    public static String INCLUDE_SUB_DIRS       = "subdir";
    public static String INCLUDE_EMPTY_DIRS     = "empty";
    public static String ONLY_DIR_STRUCTURE     = "structure";
    public static String INCLUDE_SELF_DIR       = "self";
    public static String LIST_FILES             = "files";
    public static String LIST_DIRS              = "dirs";

    /**
     * Charset used by the String writeToFile when the caller passes null.
     */
    private static String  DEFAULT_ENCODING    = "UTF-8";
    /**
     * Chunk size, 32 KiB, for the stream copy loops in writeToFile and copyFile.
     */
    private static int DEFAULT_BUFFER_SIZE = 32*1024;

    /**
     * Lists the files and/or directories matching the given path pattern.
     * A pattern whose last segment has no wildcard is treated as a directory.
     * @param a_sPathPattern - path or pattern to list
     * @param a_Arguments - INCLUDE_SUB_DIRS, LIST_FILES, LIST_DIRS
     * @return list of matching files, or null if the pattern is empty or the directory does not exist
     */
    public static ArrayList list(String a_sPathPattern, Set  a_Arguments)
    {
        // All options start off; with neither listing flag set, scanDir returns both files and
        // directories.
        boolean bSubDirInclude = false, bFilesList = false, bDirsList = false;

        if ( (a_sPathPattern == null) || (a_sPathPattern.length() == 0) )
            return(null);

        // Path resolves variables and turns backslashes into "/", so the split below only needs to
        // look for "/".
        a_sPathPattern = new Path(a_sPathPattern).toString();

        if (a_Arguments != null)
        {
            Iterator paramIterator = a_Arguments.iterator();
            String sCurrentParam   = null;

            while (paramIterator.hasNext())
            {
                sCurrentParam = (String)paramIterator.next();
                if (sCurrentParam == null) continue;

                if (sCurrentParam.equals(INCLUDE_SUB_DIRS))
                {
                    bSubDirInclude = true;
                    continue;
                }

                if (sCurrentParam.equals(LIST_FILES))
                {
                    bFilesList = true;
                    continue;
                }

                if (sCurrentParam.equals(LIST_DIRS))
                {
                    bDirsList = true;
                    continue;
                }
            }
        }

        int lastSeperatorIdx = a_sPathPattern.lastIndexOf( "/" );
        String dir = null, files = null;

        // For "*.txt" the base is "." and the pattern stays "*.txt"; the warning is logged because
        // the pattern carries no directory.
        if ( lastSeperatorIdx == -1 )
        {
            // Grab the current directory
            dir   = ".";
            // Redefine files according to search pattern argument
            files = a_sPathPattern;

            Logger.log(CLASS_NAME, Logger.WARN_PRIORITY, "framework.filemanager.ambiguos.pattern", a_sPathPattern );
        }
        else
        {
            dir   = a_sPathPattern.substring( 0, lastSeperatorIdx );
            files = a_sPathPattern.substring( lastSeperatorIdx + 1 );
        }

        // No wildcard in the last segment: the whole pattern is a directory
        if( (files.indexOf("*") == -1) && (files.indexOf("?") == -1) )
        {
            // For "conf/sub" the base becomes "conf/sub" with pattern "*" (or "**" with subdir); a
            // bare "data" also becomes base "data", replacing the "." chosen above.
            dir = a_sPathPattern;
            files = "*";
            if (bSubDirInclude)
                files = "**";
        }
        else
        {
            if (bSubDirInclude)
                files = "**/" + files;
        }

        File fDir = new File(dir);

        if ( !fDir.exists())
        {
            Logger.log(CLASS_NAME, Logger.WARN_PRIORITY, "framework.filemanager.dir.not.exist", dir + " the list() operation failed"  );
            return(null);
        }

        // A wildcard-free pattern that names a file gives a one-element list holding that file,
        // and the files/dirs flags are not applied.
        if ( fDir.isFile())
        {
            ArrayList res = new ArrayList();
            res.add( fDir);
            return(res);
        }
        else
        if ( fDir.isDirectory())
            return(scanDir( dir, files, bFilesList, bDirsList));
        else
            return( new ArrayList());
    }

    /**
     * Same as the File overload below.
     */
    public static void copy(String a_sSource, String a_sDestination, Set a_Arguments) throws FileManagerException
    {
        copy(new File(a_sSource), a_sDestination, a_Arguments);
    }
    
    /**
     * Copies a file or a directory to the destination.
     * For directories, a_Arguments may contain INCLUDE_SUB_DIRS, INCLUDE_EMPTY_DIRS and ONLY_DIR_STRUCTURE.
     */
    public static void copy(File a_Source, String a_sDestination, Set a_Arguments) throws FileManagerException
    {
        // Set by either catch block and thrown after both, so the source path is attached
        // whichever kind of failure occurred.
        FileManagerException managerException = null;

        try
        {
            // Thrown as a plain Exception so the second catch logs it and wraps it.
            if (!a_Source.exists())
                throw new Exception ("Copy operation problem: Source "+a_Source.getPath()+" not exist");

            File destination = new File (a_sDestination);
            // File source: if the destination is an existing directory, the file goes inside it
            // under the same name; an existing file is overwritten; a missing one is created along
            // with its parents. If the destination exists but is neither a file nor a directory,
            // nothing is copied.
            if (a_Source.isFile()) 
            {
                if (destination.exists())
                {
                    if (destination.isDirectory())
                    {
                        // For example, copying "a/x.txt" to the existing directory "out" writes
                        // "out/x.txt".
                        copyFile( a_Source, new File (a_sDestination+File.separator+a_Source.getName()));
                    }
                    else 
                    if (destination.isFile())
                    {
                        copyFile( a_Source, destination);
                    }
                }
                else
                    copyFile( a_Source, destination);
            }
            else 
            if (a_Source.isDirectory()) 
            {
                // Directory source: its contents, not the directory itself, go into the
                // destination, so copying "src" to "out" produces out/<children of src>.
                if (destination.exists())
                {
                    if (destination.isDirectory()) 
                    {
                        copyDirectory (a_Source, destination, a_Arguments);
                    }
                    else 
                    if (destination.isFile()) 
                    {
                        throw new Exception ("Copy operation problem:  Can't copy a source directory into a destination file");
                    }
                }
                else
                {
                    // A missing destination directory is created with its parents before the
                    // contents are copied into it.
                    destination.mkdirs();
                    copyDirectory (a_Source, destination, a_Arguments);
                }
            }
        }
        catch (FileManagerException fex)
        {
            managerException = fex;
            managerException.setPath(a_Source.getPath());
        }    
        catch (Exception ex)
        {                    
                // Any other failure is logged here and wrapped, with the source path added.
                Logger.log(CLASS_NAME, Logger.ERROR_PRIORITY, "framework.error", ex.getMessage () );

                managerException = new FileManagerException (ex);
                managerException.setPath(a_Source.getPath());
        }
            
        if (managerException != null)
            throw (managerException);
    }
    
    /**
     * Same as the File overload below.
     */
    public static void delete(String a_sSource, Set a_Arguments) throws FileManagerException
    {
        delete (new File (a_sSource), a_Arguments);
    }
    
    /**
     * Deletes a file, or the content of a directory.
     * For directories, a_Arguments may contain INCLUDE_SUB_DIRS and INCLUDE_SELF_DIR.
     */
    public static void delete(File a_Source, Set a_Arguments) throws FileManagerException
    {
        FileManagerException managerException = null;
        boolean bSubDir = false, bSelfDir = false;
        
        try
        {
            if (!a_Source.exists())
                throw new Exception ("Delete operation problem:  Source "+a_Source.getPath()+" not exist ");
            
            if (a_Source.isFile()) 
            {
                if ( ! a_Source.delete())
                {
                    throw new Exception( "Unable to delete: " + a_Source.getPath());
                }
            }
            else 
            if (a_Source.isDirectory()) 
            {
                // Options are read only for a directory source; a file source is deleted whatever
                // they contain.
                if (a_Arguments != null)
                {
                        Iterator paramIterator = a_Arguments.iterator();
                        String sCurrentParam   = null;

                        while (paramIterator.hasNext())
                        {
                                sCurrentParam = (String)paramIterator.next();
                                if (sCurrentParam == null) continue;

                                if (sCurrentParam.equals(INCLUDE_SUB_DIRS))
                                {
                                        bSubDir = true;
                                        continue;
                                }

                                if (sCurrentParam.equals(INCLUDE_SELF_DIR))
                                {
                                        bSelfDir = true;
                                        continue;
                                }
                        }
                }    

                // Failures in the content are kept instead of rethrown, so removal of the
                // directory itself is still attempted.
                try 
                {
                    deleteDirectoryContent(a_Source, bSubDir);
                }
                catch (FileManagerException fex)
                {
                    managerException = fex;
                }

                // File.delete fails on a non-empty directory, so this succeeds only if the content
                // deletion emptied it, which needs INCLUDE_SUB_DIRS when there are non-empty
                // subdirectories.
                if (bSelfDir)
                {
                    if ( ! a_Source.delete())
                    {
                        throw new Exception( "Unable to delete: " + a_Source.getPath());
                    }
                }
            }            
        }
        catch (Exception ex)
        {                    
            Logger.log(CLASS_NAME, Logger.ERROR_PRIORITY, "framework.error", ex.getMessage () );
            
            // An exception already collected from the content is kept and this path added to it,
            // so the caller gets one exception that lists every failure.
            if (managerException == null)
                managerException = new FileManagerException (ex);
            managerException.setPath(a_Source.getPath());
        }

        if (managerException != null)
            throw (managerException);
    }

    public static boolean rename(String a_sOldFileName, String a_sNewFileName)
    {
        return (rename(new File(a_sOldFileName), a_sNewFileName));
    }

    /**
     * Failure is reported through File.renameTo's false result, not an exception.
     */
    public static boolean rename(File a_File, String a_sNewFileName)
    {
        File newFile = new File(a_sNewFileName);
        return a_File.renameTo(newFile);        
    }

    /**
     * Only wraps the path in a File; nothing is checked on disk.
     */
    public static File getFileInfo(String a_sPathName)
    {
        return(new File(a_sPathName));
    }

    public static FileInputStream openFileInputStream(String a_sPathName) throws FileNotFoundException
    {
        FileInputStream objFileIS;

        objFileIS = new FileInputStream(a_sPathName);

        return(objFileIS);
    }

    /**
     * Opens an output stream to the file, creating missing parent directories.
     */
    public static FileOutputStream openFileOutputStream(String a_sPathName, boolean a_bAppend) throws FileNotFoundException
    {
        File pathToOutputStream = new File(a_sPathName);
        // Missing parent directories are created only when the path is not an existing file, so
        // the stream constructor can create the file. With a_bAppend false, existing content is
        // truncated.
        if (!pathToOutputStream.isFile())
        {
                File parent = pathToOutputStream.getParentFile();
                if (parent != null)
                        parent.mkdirs();
        }

        FileOutputStream objFileOS = new FileOutputStream(a_sPathName, a_bAppend);
        return(objFileOS);
    }

    public static void writeToFile(String a_sPathName, InputStream a_inputStream) throws IOException
    {
        OutputStream out = null;
        try
        {
           // Existing content is replaced.
           out = new FileOutputStream(a_sPathName);
           byte [] buffer = new byte[DEFAULT_BUFFER_SIZE];
           int count = 0;
           // count starts at 0, so the first pass writes nothing. Each later pass writes the chunk
           // read on the pass before, and the loop ends when read returns -1. The input stream is
           // left open for the caller.
           do
           {
              out.write(buffer, 0, count);
              count = a_inputStream.read(buffer, 0, buffer.length);
           }
           while (count != -1);
        }
        finally
        {
           if (out != null)
           {
              out.flush();
              out.close();
           }
        }
    }

    public static void writeToFile(String a_sPathName, byte[] a_inputArray) throws IOException
    {
    	FileOutputStream fos = null;

    	try
    	{
			// Existing content is replaced.
			fos = new FileOutputStream(a_sPathName);

			fos.write(a_inputArray);
		}
    	finally
		{
			if (fos!=null)
	    		fos.close();
		}
    }

    /**
     * Writes a_sInputString to the file using a_sEncoding (UTF-8 if null).
     */
    public static void writeToFile(String a_sPathName, String a_sInputString, String a_sEncoding, boolean a_bAppend) throws IOException
    {
        BufferedWriter out = null;
        try
        {
            if(a_sEncoding == null)
                a_sEncoding = DEFAULT_ENCODING;

            // An unknown encoding name makes OutputStreamWriter throw
            // UnsupportedEncodingException, which is an IOException and so propagates from this
            // method.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(a_sPathName, a_bAppend), a_sEncoding));
            out.write(a_sInputString);
        }
        finally
        {
            // Closing the BufferedWriter flushes the buffered text into the file.
            if(out != null)
                out.close();
        }
    }

    public static byte[] readFromFile(String a_sFileName) throws IOException
    {
        FileInputStream fis = null;
        byte[] buff = null;

        try
        {
            fis = new FileInputStream(a_sFileName);

            // The buffer is sized from available() and filled by a single read call.
            buff = new byte[fis.available()];
            fis.read(buff);
        }
        finally
        {
            if(fis != null)
                fis.close();
        }

        return buff;
    }

    /**
     * Removes the entries of a_Directory; with a_bSubDir it first empties each child directory by
     * recursion. Entry failures do not stop the loop and are gathered into one exception.
     */
    private static void deleteDirectoryContent (File a_Directory, boolean a_bSubDir) throws FileManagerException
    {
        FileManagerException managerException = null;
        ArrayList filesArray = null;
        
        try
        {
            // "*" matches only the direct children, so deeper levels are reached by the recursion
            // below.
            filesArray = scanDir(a_Directory.getAbsolutePath(), "*", true, true);
        }
        catch (Exception ex)
        {
            Logger.log(CLASS_NAME, Logger.ERROR_PRIORITY, "framework.error", ex.getMessage () );
            managerException = new FileManagerException("Unable to delete: " + a_Directory.getPath()+" content");
            throw (managerException);
        }

        File currentFile = null;
                
        // Each entry has its own try, so one failed deletion does not stop the rest.
        for(int i = 0; i < filesArray.size(); i++)
        {
            try
            {
                currentFile = (File)filesArray.get(i);

                if (currentFile.isFile())
                {
                    if ( ! currentFile.delete()) 
                    {
                        throw new Exception( "Unable to delete: " + currentFile.getPath());
                    }
                }
                else 
                if (currentFile.isDirectory())
                {
                    if (a_bSubDir)
                    {
                        try
                        {
                            // The child is emptied first, because File.delete below cannot remove
                            // a non-empty directory.
                            deleteDirectoryContent (currentFile, a_bSubDir);
                        }
                        catch (FileManagerException fex)
                        {
                            // The first failure adopts the child's exception with its paths; later
                            // ones only append the child's paths.
                            if (managerException == null)
                                managerException = fex;
                            else
                                managerException.setPathArray(fex.getPaths());
                        }     
                    }

                    // Without a_bSubDir, a non-empty child directory fails here and its path is
                    // recorded.
                    if ( ! currentFile.delete()) 
                    {
                        throw new Exception( "Unable to delete: " + currentFile.getPath());
                    }
                }        
            } 
            catch (Exception e) 
            {
                Logger.log(CLASS_NAME, Logger.ERROR_PRIORITY, "framework.error", e.getMessage () );
            
                // The first error creates the exception; later errors only add their paths.
                if (managerException == null)
                    managerException = new FileManagerException (e); 
                if (currentFile != null)
                    managerException.setPath(currentFile.getPath());
            }
        }           
        
        // Thrown only after every entry has been tried.
        if (managerException != null)
            throw (managerException);
    }
    
    private static ArrayList scanDir(String a_dir, String a_filesType, boolean a_isFiles, boolean a_isDirs)
    {
            ArrayList result = new ArrayList();
            String[] includes = { a_filesType};

            DirectoryScanner ds = new DirectoryScanner();
            // Find what Operating System we run
            String osName = System.getProperty( "os.name" );
            // If we run Windows, UNIX wildcards aren't casesensitive
            if ( osName.startsWith( "Win" ))
                    ds.setCaseSensitive( false );
            // The pattern is relative to the base directory set next.
            ds.setIncludes(includes);
            ds.setBasedir(a_dir);
            ds.scan();

            String[] includesFiles = null;
            String[] includesDirectories = null;
            
            // Neither or both flags set: list files and directories
            if (((a_isFiles == false) && (a_isDirs == false)) || ((a_isFiles == true) && (a_isDirs == true)))
            {
                includesFiles = ds.getIncludedFiles();
                includesDirectories = ds.getIncludedDirectories();
            }
            else 
            if ((a_isFiles == true) && (a_isDirs == false))
            {
                includesFiles = ds.getIncludedFiles();
            }
            else
            if ((a_isFiles == false) && (a_isDirs == true))
            {
                includesDirectories = ds.getIncludedDirectories();
            }

            // Files are added before directories, each as a_dir + "/" + the scanner's relative
            // name.
            if (includesFiles != null)
            {
                for(int i = 0; i < includesFiles.length; i++)
                {
                    result.add(new File(a_dir+"/"+includesFiles[i]));
                }
            }

            if (includesDirectories != null)
            {
                for(int i = 0; i < includesDirectories.length; i++)
                {
                    // An empty name stands for the base directory itself
                    if (includesDirectories[i].length() != 0)
                    {
                        result.add(new File(a_dir+"/"+includesDirectories[i]));
                    }
                }

                return result;
            }

            return result;
    }
    
    /**
     * Copies one file's bytes, replacing any existing destination. A source that is not a regular
     * file is silently skipped.
     */
    private static void copyFile(File a_sourceFile, File a_destFile) throws Exception
    {
        FileInputStream in = null;
        FileOutputStream out = null;
        
        try 
        {
            if (a_sourceFile.isFile()) 
            {
                // A destination that is the source itself already holds the data.
                if (a_sourceFile.getCanonicalFile().equals(a_destFile.getCanonicalFile()))
                {
                    return;
                }

                // The old destination is removed before the new content is written.
                if (a_destFile.exists()) 
                {
                    a_destFile.delete();
                }
            
                File parent = a_destFile.getParentFile();
                
                // Creating the missing parents is how files deep in a tree get their directories
                // during copyDirectory.
                if ( parent != null && ! parent.exists()) 
                {        
                        parent.mkdirs();  
                }
                
                in = new FileInputStream(a_sourceFile);
                                
                out = new FileOutputStream(a_destFile); 

                byte [] buffer = new byte[DEFAULT_BUFFER_SIZE]; 
                int count = 0; 
                do 
                { 
                        out.write(buffer, 0, count);
                        count = in.read(buffer, 0, buffer.length);
                } 
                while (count != -1);                
            }        
        }
        finally 
        {
            if (in != null) in.close(); 
            if (out != null) out.close(); 
        }
    }

    /**
     * Copies the entries under a_Source to a_Destination, placing each one by its path relative to
     * a_Source.
     */
    private static void copyDirectory (File a_Source, File a_Destination, Set a_Arguments) throws FileManagerException
    {
        FileManagerException managerException = null;
        boolean bSubInclude = false, bEmptyInclude = false, bStructureInclude = false;
        ArrayList filesArray = null;
        int sourcePathLength = 0;

        try
        {
            // Cut point for turning each scanned path into a suffix below the source.
            sourcePathLength = a_Source.getAbsolutePath().length();
            
            if (a_Arguments != null)
            {
                Iterator paramIterator = a_Arguments.iterator();
                String sCurrentParam   = null;

                while (paramIterator.hasNext())
                {
                    sCurrentParam = (String)paramIterator.next();
                    if (sCurrentParam == null) continue;

                    if (sCurrentParam.equals(INCLUDE_SUB_DIRS))
                    {
                        bSubInclude = true;
                        continue;
                    }
                    
                    if (sCurrentParam.equals(INCLUDE_EMPTY_DIRS))
                    {
                        bEmptyInclude = true;
                        continue;
                    }

                    if (sCurrentParam.equals(ONLY_DIR_STRUCTURE))
                    {
                        bStructureInclude = true;
                        continue;
                    }                    
                }
            }         

            String type = "*";
            String dir = a_Source.getAbsolutePath();
            if (bSubInclude)
                type = "**";
            
            // scanDir builds each entry from this absolute dir, so every entry's absolute path
            // starts with the prefix measured above.
            filesArray = scanDir(dir, type, true, true);
        }
        catch (Exception e)
        {
                Logger.log(CLASS_NAME, Logger.ERROR_PRIORITY, "framework.error", e.getMessage () );
                managerException = new FileManagerException("Unable to copy: " + a_Source.getPath());
                throw (managerException);
        }
        
        File currentFile = null;
        
        for(int i = 0; i < filesArray.size(); i++)
        {
            String path = null;

            try
            {
                currentFile = (File)filesArray.get(i);
                path = currentFile.getAbsolutePath();
                // For example, with source /a/src (length 6), /a/src/x/y.txt becomes destination +
                // "/x/y.txt".
                path = a_Destination.getAbsolutePath()+path.substring(sourcePathLength);
                
                // Normal mode: copyFile creates the parents of each file, so a directory is made
                // on its own only with INCLUDE_EMPTY_DIRS. Without that option, empty directories
                // are not copied.
                if (!bStructureInclude)
                {
                    if (currentFile.isFile())
                    {
                        copyFile(currentFile, new File (path));
                    }
                    else 
                    if (currentFile.isDirectory()) 
                    {
                        if (bEmptyInclude)
                        {
                            new File(path).mkdirs();
                        }
                    }    
                }
                else
                {
                    // Structure mode copies no files and only recreates directories.
                    if (currentFile.isDirectory()) 
                    {
                        if (bEmptyInclude)
                        {
                            new File(path).mkdirs();
                        }
                        else
                        {
                            // Only recreate directories that are not empty
                            ArrayList contentArray = scanDir(currentFile.getAbsolutePath(), "*", true, true);
                            // The scan lists directories too, so a directory that holds only empty
                            // subdirectories still counts as non-empty.
                            if (contentArray.size() > 0)
                            {
                                new File(path).mkdirs();
                            }
                        }
                    }
                }
            }
            catch (Exception ex)
            {                    
                Logger.log(CLASS_NAME, Logger.ERROR_PRIORITY, "framework.error", ex.getMessage () );
                
                // The first error creates the exception; later ones only add their paths, and the
                // loop goes on.
                if (managerException == null)
                    managerException = new FileManagerException(ex);
                if (currentFile != null)
                    managerException.setPath(currentFile.getPath());
            }
        }

        if (managerException != null)
            throw (managerException);
    }
}
