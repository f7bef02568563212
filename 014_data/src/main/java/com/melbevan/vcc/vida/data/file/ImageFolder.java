/*
 * Answers two questions about the configured image directory: whether a file name is present, and
 * an input stream for a named file. Presence checks use a name list read once into a lazily
 * created singleton. getImage reads the directory path fresh on each call and refuses any name
 * that resolves outside it.
 */
package com.melbevan.vcc.vida.data.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class maintain a list of file in the imageFolder, and helps to identify whether or not a given file is in the folder.
 */
public class ImageFolder {
    
    private static ImageFolder _instance = null;
    private List<String> fileNames = new ArrayList<String>();
    
    private ImageFolder() {
        File file = new File(VidaConfig.getImageDir());
        if(file.exists()) {
            // The name list is a snapshot, so files added or removed after the first call are not
            // seen by isImageUpdated.
            fileNames.addAll(Arrays.asList(file.list()));
        }
    }
    
    public static void init() {
        if(null == _instance) {
            _instance = new ImageFolder();
        }
    }
    
    public static boolean isImageUpdated(String imageName) {
        init();
        return _instance.fileNames.contains(imageName);
    }

    public static InputStream getImage(String imageName) throws FileNotFoundException {
        File imageDir = new File(VidaConfig.getImageDir());
        File image = new File(VidaConfig.getImageDir() + "/" + imageName);
        if (!isInsideFolder(imageDir, image)) {
            throw new FileNotFoundException(imageName);
        }
        // The caller owns the returned stream and must close it; a missing file also raises
        // FileNotFoundException.
        return new FileInputStream(image);
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator keeps a sibling such as DataImages2 from passing as inside
            // DataImages.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
