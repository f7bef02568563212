package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;

import org.apache.struts.action.ActionForm;

/** Adds the context root dynamically to pages. */
public class AccessActionForm extends ActionForm {

    /**
     * Static and shared by every form instance. It holds "Vida" until a context root is set,
     * either statically or through setContextRoot.
     */
    private static String contextPath = "Vida";
    private static boolean contextPathSet = false;
    
    /**
     * Key string under which errors and infos are looked up.
     */
    public final static String INFO_KEY = "com.melbevan.vcc.vida.access.web.ERROR";
    /** Error will be stored in normalError. */
    public final static String NORMALERROR = "normalError";
    /** Error will be stored in infoError. */
    public final static String INFOERROR = "infoError";
    /** Error will be stored in infos. */
    public final static String INFORESOURCEHEADER = "infos";
    
    /**
     * Returns the current http context root.
     * For example: '/Vida'
     * @return context path
     */
    public String getContextPath() {
        return contextPath;
    }
    
    public boolean isAioc(){
        return VidaConfig.isAIOCServer();
    }
    
    public boolean isCas(){
        return VidaConfig.isCASServer();
    }
    
    public static boolean isContextPathSet() {
        return contextPathSet;
    }

    /**
     * Sets the current http context root.
     * @param string context root
     */
    public void setContextRoot(String string) {
        // This instance setter also overwrites the shared static path, but it leaves
        // contextPathSet false. The servlet will therefore still store the request's context path
        // on a later request.
        contextPath = string;
    }

    /**
     * Sets the context root in static context, as this is also needed in 
     * cacheProxy.
     * @param context context root
     */
    public static void setStaticContextRoot(String context) {
        // Setting the flag stops AccessActionServlet from storing the path again on later
        // requests.
        contextPath = context;
        contextPathSet = true;
    }
}
