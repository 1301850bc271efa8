package com.zoho.writer.lib.officeapi;

import com.zoho.writer.lib.interfaces.officeapi.OfficeIntegratorInterface;

/**
 * Picks and caches the OfficeIntegratorInterface implementation for each storage kind, loading it
 * by class name so this library needs no compile-time link to it.
 */
public class OfficeIntegratorConnector {
	
	public static final int DOCS = 1;
	public static final int OFFICE_INTEGRATOR = 2;
	private OfficeIntegratorInterface docsImpl = null;
	private OfficeIntegratorInterface officeIntegratorImpl = null;
	
	/**
	 * Shared instance, created on the first getInstance call and returned on every later call.
	 */
	static OfficeIntegratorConnector officeIntegratorConnector = null;
	
	/**
	 * Get the instance of the OfficeIntegratorConnector object
	 * @return
	 */
	
	public static synchronized OfficeIntegratorConnector getInstance(){
		
		if( officeIntegratorConnector != null ) {
			return officeIntegratorConnector;
		}
		
		officeIntegratorConnector = new OfficeIntegratorConnector();
		
		return officeIntegratorConnector;
	}
	
	/**
	 * Get the implementation of OfficeIntegratorInterface for the given remoteDBManager
	 * @param dbManager Integer, which identifies the remoteImpl
	 * @return OfficeIntegratorInterface
	 * @throws Exception
	 */
	
	public OfficeIntegratorInterface getConnector(int dbManager) throws Exception {
		
		OfficeIntegratorInterface connector = null;
		
		// Any value other than DOCS, including unknown ones, gets the office integrator
		// implementation.
		switch( dbManager ) {

			case DOCS : connector = getZWDocsRemoteAPIImpl();
						break;
				
			case OFFICE_INTEGRATOR : connector = getZWOfficeIntegratorAPIImpl();
						 break;		
						
			default : connector = getZWOfficeIntegratorAPIImpl();
					  break;
					  
		}
		return connector;
	}
	
	/**
	 * Get the instance of the Object for the given ClassName
	 * @param className String, implementation classPath
	 * @return instance of that object
	 * @throws Exception
	 */
	
	private Object getObjectFromString( String className ) throws Exception {
		
		// Uses the calling thread's context class loader, so the class must be visible to it. A
		// missing class or a failed constructor throws here.
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		return classLoader.loadClass(className).newInstance();
	}
	
	/**
	 * Get the instance of the ZWDocsRemoteAPIImpl object
	 * @return
	 * @throws Exception
	 */
	
	private synchronized OfficeIntegratorInterface getZWDocsRemoteAPIImpl() throws Exception {

		if( docsImpl != null ) {
			return docsImpl;
		}
		
		// If loading or the cast fails, the exception reaches the caller and the cache stays null,
		// so the next call tries again.
		docsImpl = (OfficeIntegratorInterface) getObjectFromString("com.zoho.writer.impl.officeapi.ZWDocsRemoteAPIImpl");
		return docsImpl;
	}
	
	/**
	 * Get the instance of the ZWOfficeIntegratorRemoteAPIImpl object 
	 * @return
	 * @throws Exception
	 */
	
	private synchronized OfficeIntegratorInterface getZWOfficeIntegratorAPIImpl() throws Exception {
		
		if( officeIntegratorImpl != null ) {
			return officeIntegratorImpl;
		}
		
		officeIntegratorImpl = (OfficeIntegratorInterface) getObjectFromString("com.zoho.writer.impl.officeapi.ZWOfficeIntegratorRemoteAPIImpl");
		return officeIntegratorImpl;
	}
}
