/*
 * Runs recent-VIN maintenance for users as a session bean. Every method builds a new
 * RecentVINHandler, delegates to it, and uses a success flag so that a finally block marks the
 * container transaction rollback-only whenever the handler throws. Six methods wrap any exception
 * in a new VidaException, while delete and the two deleteByUserAndVin overloads rethrow unchanged.
 * context is read without a null check, so setSessionContext must have supplied it before any
 * failing call.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IRecentVINHandler;
import com.melbevan.vcc.vida.bl.RecentVINHandler;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentVINVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import java.util.Collection;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class RecentVINHandlerEJB  
extends EJBBase implements SessionBean , IRecentVINHandler
{
	static final long serialVersionUID = -2419603880732647270L;
    public void insert(UserVO userVO, VehicleSpecVO vehicleSpecVO)
			throws VidaException
	{
	    boolean success = false;
        try
    		{ 
    		IRecentVINHandler recentVINHandler = getComponent();
    		recentVINHandler.insert(userVO, vehicleSpecVO);
            success = true;
    		}
        catch(Exception e)
        {
            throw new VidaException(e);
        }
        finally {
            if (!success) {
                context.setRollbackOnly();
            }            
        }
	}

	public void deleteAll()
			throws VidaException
	{
        boolean success = false;
        try
            { 
            IRecentVINHandler recentVINHandler = getComponent();
            recentVINHandler.deleteAll();
            success = true;
            }
        catch(Exception e)
        {
            throw new VidaException(e);
        }
        finally {
            if (!success) {
                context.setRollbackOnly();
            }            
        }
	}
	
	/**
	 * Unlike insert, this method has no catch: a VidaException or runtime exception from the
	 * handler reaches the caller as is, after rollback marking.
	 */
	public void delete( RecentVINVO rcVinVO )
		throws VidaException
	{
		boolean success = false;
		try
		{
			IRecentVINHandler recentVINHandler = getComponent();	
			recentVINHandler.delete( rcVinVO );
			success = true;
		}
		finally
		{
			if( !success )
			{
				context.setRollbackOnly();
			}
		}
	}
	
	/**
	 * Deletes by user id string and VIN, with the same pass-through and rollback behaviour as
	 * delete.
	 */
	public void deleteByUserAndVin( String userid, String vin )
		throws VidaException
	{
		boolean success = false;
		try
		{
			IRecentVINHandler recentVINHandler = getComponent();	
			recentVINHandler.deleteByUserAndVin( userid, vin );
			success = true;
		}
		finally
		{
			if( !success )
			{
				context.setRollbackOnly();
			}
		}		
	}
	

	/**
	 * This overload is keyed by a UserVO instead of an id string, and each overload delegates to
	 * the matching handler overload.
	 */
	public void deleteByUserAndVin( UserVO userVO, String vin ) 
			throws VidaException
	{
		boolean success = false;
		try
		{
			IRecentVINHandler recentVINHandler = getComponent();	
			recentVINHandler.deleteByUserAndVin( userVO, vin );
			success = true;
		}
		finally
		{
			if( !success )
			{
				context.setRollbackOnly();
			}
		}
	}

	public void update( RecentVINVO recentVINVO )
			throws VidaException
	{
		boolean success = false;
		try
			{ 
			IRecentVINHandler recentVINHandler = getComponent();
			recentVINHandler.update(recentVINVO);
            success = true;
			}
	    catch(Exception e)
	    {
	        throw new VidaException(e);
	    }
	    finally {
	        if (!success) {
	            context.setRollbackOnly();
	        }            
	    }
	}
	
	/**
	 * Delegates the reordering for one user and vehicle; failures are wrapped and rolled back as
	 * in insert.
	 */
	public void updateRecentVINOrder(UserVO userVO, VehicleSpecVO vehicleSpecVO)
		throws VidaException
	{
	    boolean success = false;
        try
            { 
            IRecentVINHandler recentVINHandler = getComponent();
            recentVINHandler.updateRecentVINOrder(userVO, vehicleSpecVO);
            success = true;
            }
        catch(Exception e)
        {
            throw new VidaException(e);
        }
        finally {
            if (!success) {
                context.setRollbackOnly();
            }            
        }
	}
    
    /**
     * The whole array goes to the handler in one call, so a failure anywhere in that call marks
     * the single transaction for rollback.
     */
    public void updateRecentVIN(UserVO userVO, VehicleSpecVO[] vehicleSpecVOs)
        throws VidaException
    {
        boolean success = false;
        try
            { 
            IRecentVINHandler recentVINHandler = getComponent();
            recentVINHandler.updateRecentVIN(userVO, vehicleSpecVOs);
            success = true;
            }
        catch(Exception e)
        {
            throw new VidaException(e);
        }
        finally {
            if (!success) {
                context.setRollbackOnly();
            }            
        }
    }

	/**
	 * Symptom ids arrive as a raw Collection and are handed on unchecked; their element type is
	 * whatever the handler expects.
	 */
	public void updateRecentSymptomOnVin(String recentVinId, Collection recentSymptomIdColl) 
		throws VidaException
	{
	    boolean success = false;
        try
            { 
            IRecentVINHandler recentVINHandler = getComponent();
            recentVINHandler.updateRecentSymptomOnVin(recentVinId, recentSymptomIdColl);
            success = true;
            }
        catch(Exception e)
        {
            throw new VidaException(e);
        }
        finally {
            if (!success) {
                context.setRollbackOnly();
            }            
        }
	}
	
	private IRecentVINHandler getComponent()
	{
		return new RecentVINHandler();
	}    

	public void ejbCreate() {
	}
	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setSessionContext(SessionContext context) 
	{
	    setContext(context);
	}

}
