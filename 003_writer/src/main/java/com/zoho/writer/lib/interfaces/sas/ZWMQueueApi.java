package com.zoho.writer.lib.interfaces.sas;

import com.zoho.writer.lib.constants.EventBean;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The type ZWMQueueApi.
 */
public abstract class ZWMQueueApi
{
    private static final Logger LOGGER = Logger.getLogger(ZWMQueueApi.class.getName());
    /**
     * The constant LEVEL.
     */
    public static final Level LEVEL = Level.FINE;

    /**
     * Sends message.
     *
     * @param name name of queue or queue id
     * @param eventBean   event bean
     * @throws Exception
     *             The exception.
     */
    public abstract void sendMessage(final String name, final EventBean eventBean) throws Exception;

}
