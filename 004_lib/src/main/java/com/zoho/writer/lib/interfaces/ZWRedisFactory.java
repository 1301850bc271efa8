/*
 * Lazily created singleton that hands out named cache pools from CacheAPIFactory. Each getter asks
 * the factory again by a fixed pool name, so this class keeps no pool references of its own.
 */
package com.zoho.writer.lib.interfaces;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.cache.CacheAPIFactory;

import java.util.logging.Logger;

public class ZWRedisFactory{

	static Logger logger=Logger.getLogger(ZWRedisFactory.class.getSimpleName());
	/**
	 * Stays null until the first getInstance call.
	 */
	static ZWRedisFactory factory=null;
	
	/**
	 * The check and assignment are not synchronized; the factory has no instance state, so any
	 * instance returns the same pools.
	 */
	public static ZWRedisFactory getInstance()
	{
		if(factory!=null)
			return factory;
		else
		{
			factory=new ZWRedisFactory();
			return factory;
		}
	}

	public CacheAPI getDocumentPool() throws Exception{
		// The document pool is the pool named "Default"; the pool names below do not always match
		// the method names.
		return CacheAPIFactory.getInstance().getCacheAPI("Default");
	}

	public CacheAPI getPriorityJobPool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("Priorityjob");
	}

	public CacheAPI getUtilityPool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("Utility");
	}

	public CacheAPI getTransliterationPool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("nlc_transliteration_redis_pool");
	}

	public CacheAPI getWriterCachePool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("writer_cache");
	}

	public CacheAPI getZFSFilePool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("zfs_pool");
	}

}
