/*
 * Lazily creates one shared instance, which loads the ZWCommonAPI implementation by class name
 * through the thread's context class loader and caches it. A failed load leaves the cache empty,
 * so the next call tries again.
 */
package com.zoho.writer.lib.common.interfaces;

public class ZWClassLoader
{
	static ZWClassLoader      		classLoaderObj = null;
	
	private ZWCommonAPI 		commonAPIObj = null;
	
	public static ZWClassLoader getInstance() {
		if(classLoaderObj == null) {
			classLoaderObj = new ZWClassLoader();
		}
		return classLoaderObj;
	}
	
	private static Object loadClassesFromString(String className) throws Exception {	
		
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl.loadClass(className).newInstance();
	}
	
	public ZWCommonAPI getZWCommonAPI() throws Exception {
		if(commonAPIObj == null) {
			commonAPIObj = (ZWCommonAPI)loadClassesFromString("com.zoho.writer.common.impl.ZWCommonImpl");
		}
		return commonAPIObj;
	}
}
