/*
 * Synchronizes the session user's data with the central administration systems and can remove
 * local records again. clearDatabase deletes either a customer org or a user, optionally drops the
 * cached AS instance, and logs failures instead of throwing them. synchronizeASInstance refreshes
 * the AS instance for the session user and maps lower-level failures onto the declared exceptions.
 * synchronizeUser fetches the user centrally, updates the subscription, checks the user's language
 * and then writes the refreshed user back into the session. Both synchronize methods only log and
 * return normally when the session holds no user.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.ASInstanceNotFoundSynchronizationException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.ICustomerOrgHandler;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.bl.exception.CustomerOrgAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.LanguageNotInstalledException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.bl.exception.SubscriptionSynchronizationIdException;
import com.melbevan.vcc.vida.bl.exception.UserAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.bl.exception.WebServiceCommunicationException;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.bl.sync.SubscriptionSync;
import com.melbevan.vcc.vida.bl.sync.UserSync;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.sql.SQLException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * This class is used to encapsulate synchronize business logic.
 *
 *
 */
public class SynchronizeActionHelper
{
    /** Logger */
    Logger log = Logger.getLogger(SynchronizeActionHelper.class);

    /**
     * Method to clear database.
     *
     * @param customerOrgVO
     */
    public void clearDatabase(CustomerOrgVO customerOrgVO, UserVO userVO,
            boolean deleteAsInstance)
    {
        // Each handler is fetched only inside the branch that uses it, so at most one of the two
        // is ever obtained.
        IUserHandler userHandler = null;
        ICustomerOrgHandler customerOrgHandler = null;

        try
        {
            BlProvider blProvider = BlProviderFactory.getBlProvider();

            // Delete entries from database
            if (customerOrgVO != null)
            {
                customerOrgHandler = blProvider.getCustomerOrgHandler();
                // The customer org takes precedence: when both arguments are non-null, only the
                // org is deleted and the user record is left alone.
                customerOrgHandler.delete(customerOrgVO);
                log.info("Deleted customerOrg "
                    + customerOrgVO.getPartnerId());
            }
            else if (userVO != null)
            {
                userHandler = blProvider.getUserHandler();
                userHandler.delete(userVO);
                log.info("Deleted user "
                    + userVO.getUserId());
            }
            else
            {
                // Nothing is deleted here, but the cached AS instance below is still removed if
                // deleteAsInstance is true.
                log.error("Unable to clear database since both customerOrgVO and userVO are null");
            }

            // Erase cached asInstanceVO if necessary
            if (deleteAsInstance)
            {
                // The instance to delete comes from CacheHandler rather than from the caller, so
                // it is removed regardless of which record was deleted above.
                ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();
                CacheHandler.deleteAsInstance(asInstanceVO);
                log.info("Deleted asInstance " + asInstanceVO.getId());
            }
        }
        catch (SQLException sqle)
        {
            // Every failure is logged and swallowed, so the caller cannot tell whether anything
            // was deleted. A failure in a delete call also skips the AS instance step.
            log.error("SQLException caught: ", sqle);
        }
        catch (VidaException e)
        {
            log.error("VidaException caught: ", e);
        }
        catch (Exception e)
        {
            // Catches runtime exceptions as well, so this method never throws.
            log.error("Exception caught: ", e);
        }
    }

    /**
     * This method is used to synchronize asInstance with the remote customer
     * administration server.
     *
     * @param request
     * @throws NoContactWithCaException
     * @throws SubscriptionSynchronizationIdException
     * @throws VidaException
     * @throws ASInstanceNotFoundSynchronizationException 
     */
    public void synchronizeASInstance(HttpServletRequest request)
            throws NoContactWithCaException,
            SubscriptionSynchronizationIdException,
            VidaException, ASInstanceNotFoundSynchronizationException
    {
        // A missing session user is not an error; the method logs it in the else branch and
        // returns without throwing.
        UserSessionVO userSessionVO = SessionHandler.getUserVO(request);
        UserSessionRemap remap = new UserSessionRemap();

        if (userSessionVO != null)
        {
            // Update UserVO before synchronizing
            UserVO userVO = remap.remap(userSessionVO);
            ASInstanceVO asInstanceVO = null;

            try
            {
                // Retrieve asInstance from central systems
                log.info("Updating ASInstance");
                // The lookup is keyed only by the user id from the remapped session user.
                asInstanceVO = ASInstanceSync.updateASInstance(userVO.getUserId());
            }
            catch (ComponentNotAccessibleException e)
            {
                log.error("Exception caught: " + e.getMessage());
                throw new VidaException(e);
            }
            catch (ComponentNotFoundException e)
            {
                log.error("Exception caught: " + e.getMessage());
                throw new VidaException(e);
            }
            catch (SubscriptionSynchronizationIdException e)
            {
                log.error("Exception caught: " + e.getMessage());
                // Rethrown unchanged because the method declares this exception.
                throw e;
            }
            catch (NoContactWithCaException e)
            {
                log.error("Exception caught: " + e.getMessage());
                throw e;
            }
            catch (WebServiceCommunicationException e)
            {
                log.error("Exception caught: " + e.getMessage());
                throw new NoContactWithCaException(e);
            }
            catch (ASInstanceNotFoundSynchronizationException ainfe)
            {
                // Passed through as-is, without the logging the other branches do.
                throw ainfe;
            }            
            catch (VidaException e)
            {
                log.error("VidaException caught: " + e.getMessage());
                throw e;
            }
            catch (Exception e)
            {
                // Anything unexpected, including runtime exceptions, surfaces as VidaException.
                log.error("Exception caught: " + e.getMessage());
                // The cause is kept inside the wrapping VidaException, so its stack trace is not
                // lost.
                throw new VidaException(e);
            }
	        
	        // A call that returns no instance is treated as lost contact, not as success.
	        if (asInstanceVO == null)
	        {
	            throw new NoContactWithCaException("asInstanceVO null from central systems");
	        }
        }
        else
        {
            log.error("UserSessionVO is null. No update performed");
        }

    }

    /**
     * This method is used to synchronize user with the remote customer
     * administration server.
     *
     * @param request
     * @throws NoContactWithCaException
     * @throws SubscriptionSynchronizationIdException
     * @throws VidaException
     */
    public void synchronizeUser(HttpServletRequest request)
            throws NoContactWithCaException,
            SubscriptionSynchronizationIdException,
            VidaException
    {
        // Same session lookup as in synchronizeASInstance; null leads to the log-only branch at
        // the end.
        UserSessionVO userSessionVO = SessionHandler.getUserVO(request);
        UserSessionRemap remap = new UserSessionRemap();

        UserVO userVO = null;

        if (userSessionVO != null)
        {
            // user from session
            userVO = remap.remap(userSessionVO);

            // Retrieve asInstance from local database
            ASInstanceVO asInstanceVO = ASInstanceSync.getAsInstanceFromDb();

            // The local AS instance is read before this try, so anything it throws escapes without
            // being wrapped in VidaException.
            try
            {
                // Retrieve user from central systems
                log.info("Retrieving user from Central Administration Server");
                // The central lookup uses the user id straight from the session object. Its result
                // replaces the userVO remapped just above.
                userVO = UserSync.updateUserVo(userSessionVO.getUserId());
                // The refreshed session VO is stored only after the subscription and language
                // checks pass, so any failure leaves the old session data in place.
                userSessionVO = remap.remap(userVO);

                // update user subscription if necessary
                IUserSubscription userSubscription = SubscriptionSync.updateSubscription(
                    userVO, asInstanceVO, new Date());
                // allowed stays true when updateSubscription returns null, which skips the
                // language check entirely.
                boolean allowed = true;
                if (userSubscription != null)
                {
                    allowed = SubscriptionSync.isLanguageAllowed(userVO);
                    if (!allowed)
                    {
                        // Thrown inside the try, then caught at 247 and rethrown unchanged rather
                        // than wrapped.
                        throw new LanguageNotInstalledException(
                            "Language on user is not installed");
                    }
                }

                // Refresh data in userSession
                SessionHandler.setUserVO(request, userSessionVO);

                log.info("User updated on local instance");
            }
            catch (UserNotFoundException unfe)
            {
                // These four types are rethrown unchanged. For this to compile, each must be
                // unchecked or a subtype of an exception the method declares.
                throw unfe;
            }
            catch (LanguageNotInstalledException lnie)
            {
                throw lnie;
            }
            catch (UserAlreadyExistException uaee)
            {
                throw uaee;
            }
            catch (CustomerOrgAlreadyExistException coaee)
            {
                throw coaee;
            }
            catch (Exception e)
            {
                // Any other exception, runtime ones included, is logged and wrapped in
                // VidaException.
                log.error("Exception caught: " + e.getMessage());
                throw new VidaException(e);
            }
        }
        else
        {
            // Nothing in the session is changed, and the caller gets no exception.
            log.error("UserSessionVO is null. No update performed");
        }

    }
}
