/*
 * Refreshes a user through DataImporter and, when the import returns null or fails with an
 * unexpected exception, deletes the local user and its recent VINs. updateUserVo is the entry
 * point. On those failures it calls removeUser, which reads the user, deletes each recent VIN
 * record through the BL provider's handler and then deletes the user. The listed business
 * exceptions and AxisFault are rethrown without any removal.
 */
package com.melbevan.vcc.vida.access.web.sync;

import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.IRecentVINHandler;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.access.RecentVinReader;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.exception.CustomerOrgAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.UserAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.bl.importer.DataImporter;

import java.util.Iterator;
import java.util.List;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

public class UserSync
{
    private static Logger log=Logger.getLogger(com.melbevan.vcc.vida.access.web.sync.UserSync.class);    


    /**
     * Any exception, whether from the user lookup or from either delete, is logged and not
     * rethrown. A failed removal therefore never replaces the exception that updateUserVo throws
     * next.
     */
    private static void removeUser(String userId)
    {
        try
        {
            log.info("Removing User: " + userId);
            UserVO userVO = (UserReader.getUserVO(userId));
            
            BlProvider blProvider=BlProviderFactory.getBlProvider();

            IRecentVINHandler recentVINHandler = blProvider.getRecentVinHandler();
            // Recent VINs are found by the stored user's id, so the user is read before anything
            // is deleted. The VINs are removed before the user itself.
            List recentVins = RecentVinReader.getRecentVinsByUser(userVO.getId());
            Iterator i = recentVins.iterator();
            while (i.hasNext()) {
                RecentVINVO rVo = (RecentVINVO) i.next();
                recentVINHandler.delete(rVo);
            }
            log.info("Deleted all recent VINs for user");
            IUserHandler userHandler = blProvider.getUserHandler();
            userHandler.delete(userVO);
            log.info("Deleted user");
        }
        catch (Exception e)
        {
            log.error("Exception caught when removing user: ", e);
        }
    }
    public static UserVO updateUserVo(String userId) throws UserNotFoundException, AxisFault ,CustomerOrgAlreadyExistException, UserAlreadyExistException
    {
        // no userId passed in return null
        if (null == userId || "".equals(userId))
            return null;

        UserVO userVO = null;

        // The UserNotFoundException thrown in this block for a null import is caught by its own
        // clause below and rethrown. Because of that, removeUser runs only once in that case.
        try
        {
            userVO = DataImporter.importUser(userId);
            if (null != userVO)
            {
                log.debug("Imported user " + userVO.getUserId() + " from Central Administration Server successfully");
            }
            else
            {
                log.error("Imported user Vo is null");
                removeUser(userId);
                throw new UserNotFoundException("Imported user (from DataImporter) is null");
            }
        }
        catch (CustomerOrgAlreadyExistException coaee) {
            throw coaee;
        }
        catch (UserAlreadyExistException uaee) {
            throw uaee;
        }
        catch (UserNotFoundException unfe) {
            throw unfe;
        }
        catch (AxisFault af) {
            throw af;
        }
        catch (Exception e)
        {
            // Any other failure removes the local user and reaches the caller as a
            // UserNotFoundException that wraps the cause.
            log.error("Exception caught when updating user: " + e.getMessage(), e);
            removeUser(userId);
            throw new UserNotFoundException(e);
        }

        return userVO;
    }

}
