/*
 * Chooses and lazily creates the DeploymentConnector implementation for the current data center,
 * loading it by class name through reflection and caching it in a static field.
 */
package com.zoho.writer.lib.interfaces.deployment;

import com.zoho.writer.lib.util.GeneralUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DeploymentConnectorFactory {
	/**
	 * Read once when the class is initialized and lowercased, so "NIC" and "nic" choose the same
	 * connector.
	 */
	public static final String DEPLOYMENT = GeneralUtils.getProperty("datacenter").toLowerCase();
	public static final Logger LOGGER = Logger.getLogger(DeploymentConnectorFactory.class.getName());

	private static DeploymentConnector zohoDeploymentConnector = null;
	private static DeploymentConnector nicDeploymentConnector = null;

	/**
	 * "nic" picks the NIC implementation and every other value picks the default one; if loading
	 * fails, the error is logged, null is returned and the field stays null, so the next call
	 * tries again.
	 */
	public static DeploymentConnector getConnector(){
		try {
			switch(DEPLOYMENT){
			case "nic":
				if (null == nicDeploymentConnector) {
					nicDeploymentConnector = (DeploymentConnector) getObjectFromString("com.zoho.writer.impl.deployment.NICDeploymentConnectorImpl");
				}
				return nicDeploymentConnector;
			default:
				if (null == zohoDeploymentConnector) {
					zohoDeploymentConnector = (DeploymentConnector) getObjectFromString("com.zoho.writer.impl.deployment.ZohoDeploymentConnectorImpl");
				}
				return zohoDeploymentConnector;
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getting blog connector.", e);
		}
		return null;
	}

	private static Object getObjectFromString(String className) throws Exception  {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		// Uses the thread's context class loader; the class needs an accessible no-argument
		// constructor.
		return cl.loadClass(className).newInstance();
	}
}
