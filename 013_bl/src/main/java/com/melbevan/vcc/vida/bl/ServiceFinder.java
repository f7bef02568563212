package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.bl.exception.ServiceException;
import com.melbevan.vcc.vida.bl.exception.ServiceLocatorException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.Logger;

/**
 * Implemented as a singleton, the ServiceFinder is responsible for instantiating
 * the Home objects for EJBs and returning proper Object references. It also has
 * methods to create/return EJBObjects and EJBLocalObjects.
 */
public class ServiceFinder {

	private static Logger log = Logger.getLogger(ServiceFinder.class);

	/**
	 * Static, so the JNDI environment is logged once per class loader, not once per lookup.
	 */
	private static boolean firstTimeLog = true;

	/**
	 * Created during construction, so a NamingException here surfaces from the private constructor
	 * and is wrapped by getInstance.
	 */
	private InitialContext context = new InitialContext();

	/**
	 * One map caches both remote and local homes, keyed only by JNDI name. A name first stored as
	 * one kind and later read as the other fails with ClassCastException.
	 */
	private Map<String, Object> map = Collections.synchronizedMap(new HashMap<String, Object>());

	private static ServiceFinder sf;

	/**
	 * Constructor to create Service Finder
	 * 
	 * @throws NamingException
	 */
	private ServiceFinder() throws NamingException {
	}

	/**
	 * Access method for instance of service finder Instantiates the instance if
	 * not instantiated yet
	 * 
	 * @throws ServiceException
	 */
	public static ServiceFinder getInstance() throws ServiceException {

		// The check-then-create is not synchronized, so concurrent first calls can each build an
		// instance, and only the last one is kept.
		if (sf == null) {

			try {

				sf = new ServiceFinder();

			} catch (NamingException ne) {
				throw new ServiceException(ne);
			}

		}

		return sf;

	}

	/**
	 * Do the JNDI lookup
	 * 
	 * @param argJNDIName
	 * @param argClsName
	 * @throws ServiceException
	 */
	public EJBHome getEJHomeRef(String argJNDIName, Class argClsName)
			throws ServiceException {

		// Unlike getCachedHome, this method consults the cache by key, so a stored null value
		// would be returned as-is instead of triggering a lookup.
		EJBHome ejbHome = null;

		if (map.containsKey(argJNDIName)) {

			ejbHome = (EJBHome) map.get(argJNDIName);

		} else {

			try {

				Object objR = context.lookup(argJNDIName);

				// narrow makes the lookup result usable as argClsName even when the naming service
				// returns an RMI-IIOP stub. The cast that follows fails if the class is not an
				// EJBHome.
				Object homeObj = PortableRemoteObject.narrow(objR, argClsName);

				ejbHome = (EJBHome) homeObj;

				map.put(argJNDIName, ejbHome);

			} catch (NamingException ne) {
				throw new ServiceException(ne);
			}
		}

		return ejbHome;

	}

	/**
	 * Uses the passed in JNDI name to fetch the EJB Home and then creates a new
	 * instance of the EJBObject using reflection for the "create" method
	 * 
	 * @param pEJBHomeJndiName
	 * @param pEJBHomeClass
	 * @param pEJBRemoteClass
	 * @return pEJBRemoteClass cast object instance
	 * @throws ServiceLocatorException
	 */
	public EJBObject getStatelessEJB(String pEJBHomeJndiName,
			Class pEJBHomeClass, Class pEJBRemoteClass)
			throws ServiceLocatorException {
		Method method;
		// Home lookup failures escape here as ServiceLocatorException, outside the reflection try
		// block below.
		EJBHome ejbHome = getCachedHome(pEJBHomeJndiName, pEJBHomeClass);
		EJBObject ejbObject;

		try {
			Class[] noParamTypes = new Class[0];
			Object[] noArgs = new Object[0];

			// create is found by reflection with no parameters, so only homes with a public no-arg
			// create() work. A missing one raises NoSuchMethodException.
			method = ejbHome.getClass().getMethod("create", noParamTypes);
			ejbObject = (EJBObject) method.invoke(ejbHome, noArgs);
		} catch (NoSuchMethodException nsme) {
			throw new ServiceLocatorException("Creation method doesn't exist",
					nsme);
		} catch (IllegalAccessException iae) {
			throw new ServiceLocatorException("Error accessing the create method",
					iae);
		} catch (InvocationTargetException ite) {
			throw new ServiceLocatorException(
					"Error invoking the create method", ite);
		} catch (ClassCastException cce) {
			throw new ServiceLocatorException(
					" is not an EJBObject", cce);
		} catch (RuntimeException re) {
			throw new ServiceLocatorException("Couldn't get remote interface ",
					re);
		}

		if (ejbObject != null) {
			try {
				// The object is narrowed first to its own runtime class and then to the requested
				// remote interface. A mismatch with pEJBRemoteClass surfaces as
				// ClassCastException.
				Class remoteClass = ejbObject.getClass();
				ejbObject = (EJBObject) PortableRemoteObject.narrow(ejbObject,
						remoteClass);
				ejbObject = (EJBObject) PortableRemoteObject.narrow(ejbObject,
						pEJBRemoteClass);
			} catch (ClassCastException cce) {
				throw new ServiceLocatorException(
						"Remote interface is not of type javax.ejb.EJBObject",
						cce);
			} catch (RuntimeException re) {
				throw new ServiceLocatorException(
						"Couldn't get remote interface for ", re);
			} 
		}

		// May be null if create() returned null; the narrowing above is skipped in that case.
		return ejbObject;
	}

	/**
	 * Uses the passed in JNDI name to fetch the EJB Local Home and then creates
	 * a new instance of the EJBLocalObject using reflection for the "create"
	 * method
	 * 
	 * @param pEJBHomeJndiName
	 * @param pEJBHomeClass
	 * @param pEJBRemoteClass
	 * @return pEJBRemoteClass cast object instance
	 * @throws ServiceLocatorException
	 */
	public EJBLocalObject getStatelessLocalEJB(String pEJBHomeJndiName,
			Class pEJBHomeClass, Class pEJBRemoteClass)
			throws ServiceLocatorException {
		Method method;
		// Same flow as getStatelessEJB, but against the local home and EJBLocalObject types.
		EJBLocalHome ejbLocalHome = getCachedLocalHome(pEJBHomeJndiName, pEJBHomeClass);
		EJBLocalObject ejbLocalObject;

		try {
			Class[] noParamTypes = new Class[0];
			Object[] noArgs = new Object[0];

			method = ejbLocalHome.getClass().getMethod("create", noParamTypes);
			ejbLocalObject = (EJBLocalObject) method.invoke(ejbLocalHome, noArgs);
		} catch (NoSuchMethodException nsme) {
			throw new ServiceLocatorException("Creation method doesn't exist",
					nsme);
		} catch (IllegalAccessException iae) {
			throw new ServiceLocatorException("Error accessing the create method",
					iae);
		} catch (InvocationTargetException ite) {
			throw new ServiceLocatorException(
					"Error invoking the create method", ite);
		} catch (ClassCastException cce) {
			throw new ServiceLocatorException(
					" is not an EJBObject", cce);
		} catch (RuntimeException re) {
			throw new ServiceLocatorException("Couldn't get local interface ",
					re);
		}

		if (ejbLocalObject != null) {
			try {
				Class localClass = ejbLocalObject.getClass();
				ejbLocalObject = (EJBLocalObject) PortableRemoteObject.narrow(ejbLocalObject,
						localClass);
				ejbLocalObject = (EJBLocalObject) PortableRemoteObject.narrow(ejbLocalObject,
						pEJBRemoteClass);
			} catch (ClassCastException cce) {
				throw new ServiceLocatorException(
						"Local interface is not of type javax.ejb.EJBLocalObject",
						cce);
			} catch (RuntimeException re) {
				throw new ServiceLocatorException(
						"Couldn't get local interface for ", re);
			} 
		}

		return ejbLocalObject;
	}

	/**
	 * Checks if Home is in cache, gets it from JNDI store if not.
	 * 
	 * @param pJNDIName
	 * @param pClazz
	 * @throws ServiceLocatorException
	 */
	private EJBHome getCachedHome(String pJNDIName, Class pClazz)
			throws ServiceLocatorException {
		// A missing key and a null value both cause a fresh lookup, whose result is then cached.
		EJBHome home = (EJBHome) map.get(pJNDIName);
		if (home == null) {
			home = getHome(pJNDIName, pClazz, false);
			map.put(pJNDIName, home);
		}
		return home;
	}

	/**
	 * Checks if LocalHome is in cache, gets it from JNDI store if not.
	 * 
	 * @param pJNDIName
	 * @param pClazz
	 * @throws ServiceLocatorException
	 */
	private EJBLocalHome getCachedLocalHome(String pJNDIName, Class pClazz)
			throws ServiceLocatorException {
		EJBLocalHome home = (EJBLocalHome) map.get(pJNDIName);
		if (home == null) {
			home = getLocalHome(pJNDIName, pClazz, false);
			map.put(pJNDIName, home);
		}
		return home;
	}

	/**
	 * 
	 * @param pJNDIName
	 *            String
	 * @param pClazz
	 *            Class
	 * @param pFromCache
	 *            boolean
	 * @return EJBHome
	 * @throws ServiceLocatorException
	 */
	public EJBHome getHome(String pJNDIName, Class pClazz, boolean pFromCache)
			throws ServiceLocatorException {
		// With pFromCache false, every call performs a JNDI lookup and nothing is stored in the
		// cache.
		if (pFromCache) {
			return getCachedHome(pJNDIName, pClazz);
		} else {
			try {
				Object objref = context.lookup(pJNDIName);
				return (EJBHome) PortableRemoteObject.narrow(objref,
						pClazz);
			} catch (NamingException ne) {
				throw new ServiceLocatorException(
						"Exception when returning home", ne);
			}
		}
	}

	/**
	 * 
	 * @param pJNDIName
	 *            String
	 * @param pClazz
	 *            Class
	 * @param pFromCache
	 *            boolean
	 * @return EJBLocalHome
	 * @throws ServiceLocatorException
	 */
	public EJBLocalHome getLocalHome(String pJNDIName, Class pClazz,
			boolean pFromCache) throws ServiceLocatorException {
		if (pFromCache) {
			return getCachedLocalHome(pJNDIName, pClazz);
		} else {
			try {
				// The flag is cleared before logging, so even when logging fails, no later call
				// retries it.
				if (firstTimeLog) {
					firstTimeLog = false;
					try {
						// credentials are left out of the logged environment
						Hashtable<?, ?> env = (Hashtable<?, ?>) context.getEnvironment().clone();
						env.remove(Context.SECURITY_CREDENTIALS);
						String environment = env.toString();
						log.info("Environment is:\n" + environment);
					} catch (Exception e) {
						log.error("Error context java:comp", e);
					}
				}
				Object objref = context.lookup(pJNDIName);
				return (EJBLocalHome) PortableRemoteObject.narrow(
						objref, pClazz);
			} catch (NamingException ne) {
				throw new ServiceLocatorException(
						"Exception when returning home", ne);
			}
		}
	}

}
