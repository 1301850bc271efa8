/*
 * Reads a properties file when constructed and answers getProperty from that separately loaded
 * Properties object, not from the inherited table.
 */
package com.zoho.writer.lib.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesFileLoader extends Properties
{
	Properties propertyFile             = null;
	
	public PropertiesFileLoader(String filePath) throws Exception {
		super();
		propertyFile = loadPropertyFile(filePath);
	}
	
	private Properties loadPropertyFile(String path) throws Exception {
		
		Properties propFile = null;
		File 	previewInfoProp = new File(path);
		
		// A missing path makes the constructor fail with FileNotFoundException.
		if(!previewInfoProp.exists())
		{
			throw new FileNotFoundException();
		}
		InputStream inputStream = new FileInputStream(previewInfoProp);
		if (inputStream != null) {
			try
			{
				propFile = new Properties();
			    propFile.load(inputStream);
			    inputStream.close();
			    inputStream=null;
			}
			catch(IOException e)
			{
				// A read error is swallowed, and the loader is left without backing properties.
				propFile = null;
			}
			finally
			{
				// Closes the stream only when the try block did not already close it and set it to
				// null.
				if (inputStream != null) {
					try { inputStream.close(); } catch (IOException ignored) { }
				}
				inputStream = null;
			}
		}
		return propFile;
	}
	
	@Override
	public String getProperty(String value) {
		return propertyFile.getProperty(value);
	}
}
