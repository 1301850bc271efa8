/*
 * Keeps one connection counter per named Redis pool. A synchronized lookup hands out the counters,
 * and callers change them with the INCREMENT or DECREMENT action.
 */
package com.zoho.writer.lib.constants;

import java.util.logging.Logger;

public class RedisConnectionWatcher {
	private static Logger logger=  Logger.getLogger(RedisConnectionWatcher.class.getSimpleName());
	public static final int INCREMENT=1;
	public static final int DECREMENT=2;
	private int connection=0;
	static RedisConnectionWatcher documentConnectionWatcher=null;
	static RedisConnectionWatcher utilityConnectionWatcher=null;
	static RedisConnectionWatcher proofingConnectionWatcher = null;
	/**
	 * "Default" and "Utility" each get an instance created on first request. Any other name
	 * returns the Default instance, which is null until a "Default" lookup has created it.
	 */
	public static synchronized RedisConnectionWatcher getInstance(String poolName)
	{
		logger.info("Get ConnectionWatcher for "+poolName);
		if("Default".equals(poolName))
		{
			if(documentConnectionWatcher==null)
			{
				documentConnectionWatcher=new RedisConnectionWatcher();
			}
			return documentConnectionWatcher;
		}
		else if("Utility".equals(poolName))
		{
			if(utilityConnectionWatcher==null)
			{
				utilityConnectionWatcher=new RedisConnectionWatcher();
			}
			return utilityConnectionWatcher;
		}
		return documentConnectionWatcher;
	}
	/**
	 * Any action other than the two constants leaves the count unchanged. The count has no bounds,
	 * so more decrements than increments make it negative.
	 */
	public synchronized void handleConnection(int action)
	{
		switch(action)
		{
			case INCREMENT : this.connection++;
							break;
			case DECREMENT : this.connection--;
							break;
		}
		
	}
	
	public int getAvailableConnectionsCount()
	{
		return this.connection;
	}
}
