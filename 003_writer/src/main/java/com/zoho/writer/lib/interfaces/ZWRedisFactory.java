/*
 * Hands out cache API handles for named cache pools by delegating each request to CacheAPIFactory;
 * the class keeps no state besides its own lazily created instance.
 */
package com.zoho.writer.lib.interfaces;

import com.zoho.officeplatform.lib.cache.CacheAPI;
import com.zoho.officeplatform.lib.cache.CacheAPIFactory;

import java.util.logging.Logger;

public class ZWRedisFactory {
	
	static Logger logger = Logger.getLogger(ZWRedisFactory.class.getSimpleName());
	
	static ZWRedisFactory factory=null;
	
	/**
	 * Creates the instance on the first call and returns the stored one after that.
	 */
	public static ZWRedisFactory getInstance(){
		if(factory!=null){
			return factory;
		}
		factory = new ZWRedisFactory();
		return factory;
	}
	
	/**
	 * Each getter fetches its pool by name from CacheAPIFactory on every call, here "Default";
	 * nothing is kept in this class.
	 */
	public CacheAPI getDocumentPool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("Default");
	}
	
	public CacheAPI getPriorityJobPool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("Priorityjob");
	}
	
	public CacheAPI getUtilityPool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("Utility");
	}
	
	public CacheAPI getLicenseAgentPool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("license_redis_pool");
	}
	
	public CacheAPI getZFSFilePool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("zfs_file_pool");
	}
	
	public CacheAPI getZFSDFilePool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("zfs_dfile_pool");
	}
	
	public CacheAPI getZFSSettingsFilePool() throws Exception{
		return CacheAPIFactory.getInstance().getCacheAPI("zfs_settings_pool");
	}
}
