/*
 * Converts between a zdoc zip archive held in memory and a JSONObject that maps entry names to
 * content. In that map, JSON entries become JSONObjects and other kept entries stay byte arrays.
 * getJSONFilesFromZDOC unpacks an archive into such a map, filtering and renaming entries on the
 * way. createZipFromJSON packs such a map back into zip bytes, skipping names the caller's
 * predicate rejects. Both methods work on in-memory streams only and wrap failures in
 * ConversionException.
 */
package com.zoho.writer.lib.conversion.util;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ConversionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class ZDocUtil {

	private static final Logger LOGGER = Logger.getLogger(ZDocUtil.class.getName());
	
	/**
	 * Extracts the entries of a zdoc archive into a JSON object keyed by entry name.
	 * JSON entries are parsed into JSONObjects, all others are kept as byte arrays.
	 * @param zdocBytes
	 * @return jsonFiles
	 */
	@SuppressWarnings({ "resource", "deprecation" })
	public static JSONObject getJSONFilesFromZDOC(byte[] zdocBytes) throws ConversionException{
		JSONObject filesJsonObj = new JSONObject();
		long startTime = System.currentTimeMillis();
		LOGGER.info("Extracting files from zdoc bytes");
		ZipInputStream zis = null;
		try
		{
			zis = new ZipInputStream(new ByteArrayInputStream(zdocBytes));
			ZipEntry entry = null;
			// The same 1 KB buffer is reused for every entry, while each entry's bytes collect in
			// their own ByteArrayOutputStream.
			byte[] buffer = new byte[1024];
			while((entry = zis.getNextEntry()) != null)
			{
				ByteArrayOutputStream bos = null;
				try
				{
					bos = new ByteArrayOutputStream();
					int len;
					while((len = zis.read(buffer)) > 0 )
					{
						bos.write(buffer, 0 , len);
					}
					byte[] zipEntryByteArray = bos.toByteArray();
					String entryName = entry.getName();
					// Names containing "../" are logged and skipped without being stored.
					if(entryName.contains("../")){
						LOGGER.info("Unauthorized file name :::::"+entryName);
						zis.closeEntry();
						continue;
					}
					int index = entryName.lastIndexOf(".");
					// An entry is kept only if the lowercased text from its last dot is in
					// ConversionConstants.EXTENSIONS; for example, "media/a.PNG" is checked as
					// ".png". Names with no dot are dropped.
					if(index != -1 && ConversionConstants.EXTENSIONS.contains(entryName.toLowerCase().substring(index))){
						if(entryName.startsWith("/media")){
							entryName = entryName.substring(1);
						}
						else if(entryName.startsWith("fonts/")){
							// For example, "fonts/a.ttf" becomes the key "a.ttf", and
							// "/media/x.png" becomes "media/x.png".
							entryName = entryName.split("fonts/")[1];
						}
						// Names containing "._" are dropped. Every .html entry is stored as
						// "input.html", so if there are several, the last one read replaces the
						// earlier ones.
						if(!entryName.contains("._")){
							if(entryName.endsWith(".html")){
								entryName = "input.html";
							}
							// ".json" anywhere in the name means the UTF-8 text is parsed as JSON.
							// A parse failure is caught for that entry only, so the entry is
							// dropped and extraction goes on.
							if(entryName.indexOf(".json")!= -1){
								filesJsonObj.put(entryName, new JSONObject(new String(zipEntryByteArray, StandardCharsets.UTF_8)));
							}else{
								filesJsonObj.put(entryName, zipEntryByteArray);
							}
						}
					}
					zis.closeEntry();
				}
				catch (Exception e)
				{
					LOGGER.log(Level.WARNING, "Exception while parsing zdoc", e);
				}
				finally{
					if(bos != null){
						bos.close();
					}
				}
			}
			LOGGER.info("Extracting completed successfully");
		}
		catch (Exception e) 
		{
			LOGGER.log(Level.WARNING, "Exception while extracting files from zdoc bytes ", e);
			// Failures outside a single entry, such as reading the next entry header, stop the
			// whole call with code I1031.
			throw new ConversionException("I1031", e.getMessage());
		} 
		finally{
			if(zis != null){
				try {
					zis.close();
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception while closing zipstream", e);
				}
			}
			long endTime = System.currentTimeMillis();
			// Elapsed milliseconds are cut to whole seconds and then taken modulo 60, so a
			// 75-second run logs 15.
			long timeTaken = (endTime - startTime)/1000;

			LOGGER.info("TIme taken for extraction ::: "+timeTaken%60);
		}
		return filesJsonObj;
	}


	/**
	 * Each key not rejected by excludeAssets becomes one entry, and a null predicate keeps every
	 * key. byte[] values are written as they are. Any other value is cast to JSONObject and
	 * written as UTF-8 JSON text, so a value of another type fails the whole call with code I1032.
	 */
	public static byte[] createZipFromJSON(JSONObject fileJSON, Predicate<String> excludeAssets) throws ConversionException{
		ByteArrayOutputStream bos = null;
		ZipOutputStream zos = null;
		LOGGER.info("Zip creation started");
		long startTime = System.currentTimeMillis();
		try{
			bos = new ByteArrayOutputStream();
			zos = new ZipOutputStream(bos);
			Iterator<String> keys = fileJSON.keys();
			while (keys.hasNext()) {
				String fileName = keys.next();
				if(excludeAssets != null && excludeAssets.test(fileName))
					continue;
				ZipEntry ze = new ZipEntry(fileName);
				zos.putNextEntry(ze);
				Object valueObj = fileJSON.opt(fileName);
				if(valueObj instanceof byte[]){
					zos.write((byte[]) valueObj);
				}else{
					zos.write(((JSONObject) valueObj).toString().getBytes(StandardCharsets.UTF_8));
				}
				zos.closeEntry();
			}
			// finish writes the zip's central directory before toByteArray copies the bytes;
			// without it the array would not be a complete archive.
			zos.finish();
			LOGGER.info("Zip created successfully from JSON");
			return bos.toByteArray();
		}
		catch(Exception e){
			LOGGER.info("Exception while creating zip from JSON"+e);
			throw new ConversionException("I1032", e.getMessage());
		}
		finally{
			try {
				if (bos != null)
					bos.close();
				if (zos != null)
					zos.close();
			} catch (Exception e) {
				LOGGER.info("Exception while closing bos and zos streams"+e);
			}
			long endTime = System.currentTimeMillis();
			// As in extraction, the logged figure is whole seconds modulo 60.
			long totalTime = (endTime-startTime)/1000;
			LOGGER.info(" Time taken for zip creation "+totalTime%60);
		}
	}
}
