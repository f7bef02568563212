package com.melbevan.vcc.vida.bl.infodialog;

/**
 * Description: This class will show a native windows dialog box
 * 
 */
public class InfoDialog
{
    /**
     * Label: static initializer block, load the file nativeInfoDialog.dll
     */
    static
    {   
        //Load native InfoDialog dll
        System.loadLibrary("nativeInfoDialog");     
    }
    
    /**
     * Method Name: showDialog
     * Description: This method will call a native method to show an info dialog box
     * @param title Caption to be displayed in the title bar
     * @param message Text to be displayed inside the box
     */
    public void showDialog(String title, String message)
    {
        // Works only once the static block has loaded the native library; if loading fails the
        // class cannot be initialized at all.
        showInfoDialog(title,message);
    }
    
    /**
     * This is the entry to the native method showInfoDialog
     * @param title Caption to be displayed in the title bar
     * @param message Text to be displayed inside the box
     */
    native void showInfoDialog(String title, String message);
    
}
