/*
 * Contract for adding, updating and deleting user comments. Deletion is keyed by a CSC id, not by
 * the comment object.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserCommentVO;

public interface ICommentHandler {
    public void deleteUserComment(String cscId) throws VidaException;

    public void addUserComment(UserCommentVO commentVO) throws VidaException;

    public void updateUserComment(UserCommentVO commentVO) throws VidaException;
}
