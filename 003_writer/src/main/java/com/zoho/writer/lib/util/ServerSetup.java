/*
 * Keeps a lazily created shared instance and resolves the web context name from the
 * "writer.context" app resource, falling back to "writer" when the property is unset. The values
 * read are logged along the way.
 */
package com.zoho.writer.lib.util;

import com.zoho.sas.container.AppResources;
import com.zoho.writer.lib.constants.WriterConstants;

import java.util.logging.Logger;

/**
 * Class to setup zoho writer server
 * 
 */
public class ServerSetup {

	private static final Logger LOGGER = Logger.getLogger(ServerSetup.class.getName());

	public static ServerSetup setup = null;

	/**
	 * Created on the first call and reused for later calls.
	 */
	public static ServerSetup getInstance() {
		if (setup == null) {
			setup = new ServerSetup();
		}
		return setup;
	}

	public static String serverContext() {
		String service = WriterConstants.DEPLOYMENT.SERVER_HOME;
		LOGGER.info("serviceName: " + service);
		String contextModule = AppResources.getProperty("writer.context");
		LOGGER.info("AppResource: writer.context " + contextModule);
		if (contextModule == null) {
			contextModule = "writer";
		}

		// The property is read a second time only for this log line.
		LOGGER.info("context: " + contextModule + " configuration: "
				+ AppResources.getProperty("writer.context"));
		return contextModule;
	}

}
