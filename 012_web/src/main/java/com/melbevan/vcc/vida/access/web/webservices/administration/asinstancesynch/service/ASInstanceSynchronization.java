package com.melbevan.vcc.vida.access.web.webservices.administration.asinstancesynch.service;

import com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is a remote service interface, so every operation must declare RemoteException; a new
 * method has to keep that throws clause. createASInstance2 carries the administration username and
 * password in addition to the three arguments of createASInstance.
 */
public interface ASInstanceSynchronization extends Remote {

    /**
     * Method creates a local AS instance.
     *
     * @param instanceName - contains the name of the AS instance
     * @param domainName - domain name of the AS instance
     * @param adminAuthMethod - authentication method for administration
     * @return ASInstanceSynchronizationResponse
     * @throws java.rmi.RemoteException
     */
    public ASInstanceSynchronizationResponse createASInstance(String instanceName, String domainName, String adminAuthMethod) throws RemoteException;

    /**
     * Method creates a local AS instance with administration credentials.
     *
     * @param instanceName - contains the name of the AS instance
     * @param domainName - domain name of the AS instance
     * @param adminAuthMethod - authentication method for administration
     * @param adminUserName -  username for basic authentication
     * @param adminPassword -  password for basic authentication
     * @return ASInstanceSynchronizationResponse
     * @throws RemoteException
     */
    public ASInstanceSynchronizationResponse createASInstance2(String instanceName, String domainName, String adminAuthMethod, String adminUserName, String adminPassword) throws RemoteException;


    /**
     * Method marks the local AS instance as deleted.
     *
     * @param instanceName - contains the name of the AS instance
     * @return ASInstanceSynchronizationResponse
     */
    public ASInstanceSynchronizationResponse deleteASInstance(String instanceName) throws RemoteException;


    /**
     * Method updates the properties of an AS instance.
     *
     * @param instanceName - contains the name of the AS instance
     * @return ASInstanceSynchronizationResponse
     */
    public ASInstanceSynchronizationResponse updateASInstance(String instanceName) throws RemoteException;
}
