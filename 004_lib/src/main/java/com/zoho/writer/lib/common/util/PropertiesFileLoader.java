package com.zoho.writer.lib.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loaded values live in propertyFile, not in the inherited Properties table, so only
 * getProperty(String) and getPropertyFile() see them.
 */
public class PropertiesFileLoader extends Properties
{
	
	Properties propertyFile = null;
	
	/**
	 * Constructor with property file path to load the properties
	 * @param filePath
	 * @throws Exception
	 */
	public PropertiesFileLoader(String filePath) throws Exception
	{
		propertyFile = loadPropertyFile(filePath);
	}
	/**
	 * Load Properties from configuration file based on a file path
	 * @param path
	 * @return
	 * @throws Exception
	 */
	private Properties loadPropertyFile(String path) throws Exception
	{
		 Properties propFile = null;
		 File previewInfoProp = new File(path);
		// A missing path fails here with FileNotFoundException before any stream is opened.
		if(!previewInfoProp.exists()) {
				throw new FileNotFoundException();
		}
		InputStream inputStream = new FileInputStream(previewInfoProp);
		if (inputStream != null) 
		{
			try
			{
				propFile = new Properties();
				propFile.load(inputStream);
				inputStream.close();
				inputStream = null;
			} 
			catch (IOException e) 
			{
				// A read error is passed on to the caller.
				throw e;
			}
			finally
			{
				if (inputStream != null) {
					try { inputStream.close(); } catch (IOException ignored) { }
				}
				inputStream = null;
			}
		}
		return propFile;
		
	}
	
	public String getProperty(String value){
		
		return propertyFile.getProperty(value);
	}
	
	public Properties getPropertyFile(){
		
		return propertyFile;
		
	}
	

}
