/*
 * Routes an event to the message-queue topic that moduleTopicMap assigns to the event's module.
 * Unknown modules and send failures are only logged, so callers never see an exception.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.EventBean;
import com.zoho.writer.lib.constants.EventWebhookConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EventWebhookMangerUtil {

	private static final Logger LOGGER = Logger.getLogger(EventWebhookMangerUtil.class.getName());
	
	/**
	 * Sends the event to the message queue topic mapped to its module
	 * 
	 * @param event		EventBean event
	 */
	
	public static void submit(EventBean event) {
		try {
			String module = event.getModule();
			String topic = EventWebhookConstants.moduleTopicMap.get(module);
			if(topic == null){
				LOGGER.log(Level.WARNING, "Exception while sending the data to MQ producer. Invalid module name");
				// Throwing here only jumps to the catch, which skips sending for an unmapped
				// module.
				throw new Exception();
			}
			ZWApiFactory.getInstance().getZWMQueueApi().sendMessage(topic, event);
		} 
		catch (Exception ex) {
			LOGGER.log(Level.WARNING,"Exception while sending the data to MQ producer. {0}", new Object[] { ex });
		}
		
	}
}
