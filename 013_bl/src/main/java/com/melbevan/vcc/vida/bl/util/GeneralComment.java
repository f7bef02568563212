/*
 * Holds the key names and flags shared by the comment feature. It also has two helpers: one
 * formats the current time as a timestamp string, and one fetches the comment handler from the BL
 * provider.
 */
package com.melbevan.vcc.vida.bl.util;

import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.ICommentHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class contains the given constants for the comment feature.
 */
public class GeneralComment {

    public static final String PERSONAL_COMMENT_TITLE = "CommentTitle";
    public static final String PERSONAL_COMMENT_BODY = "CommentBody";
    public static final String USER_ID = "UserId";
    public static final String TARGET_ELEMENT_ID = "TargetElementId";
    public static final String TARGET_TYPE_ID = "TargetTypeId";
    public static final String VEHICLE_PROFILE = "VehicleProfile";
    public static final String CREATION_DATE = "CreationDate";
    public static final String MODIFIED_DATE = "ModifiedDate";
    public static final String COMMENT_ID = "CommentId";
    /**
     * A pair of boolean flags for passing a create-or-update choice: true means create and false
     * means update.
     */
    public static final boolean CREATE_COMMENT = true;
    public static final boolean UPDATE_COMMENT = false;
    public static final String PART_TYPE = "2";
    public static final String USER_NAME = "userName";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS";
    public static final String COMMENT_INDICATOR_FLAG = "commentIndicator";

    /**
    * Produces Date in (yyyy-MM-dd HH:mm:ss:SSS) format.
    * @return String Date.
    */
    public static String getDate() {
        Date curTime = new Date();
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // pattern puts milliseconds after a colon, so anything parsing these strings must use the
        // same DATE_FORMAT.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        return formatter.format(curTime);
    }
    
    /**
     * Returns the comment handler from the BL provider
     * @return ICommentHandler
     */
    
    public static ICommentHandler getCommentImpl() throws VidaException {
        // The provider is looked up on every call, and a VidaException from the factory propagates
        // unchanged.
        BlProvider blProvider = BlProviderFactory.getBlProvider();
        return blProvider.getCommentHandler();
      }
}
