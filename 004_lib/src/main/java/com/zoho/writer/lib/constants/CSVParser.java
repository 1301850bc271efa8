/*
 * Turns CSV bytes, read as UTF-8, into JSON arrays. The constructor reads the header row and keeps
 * a descriptor for each header that MailMergeFieldUtil accepts. It then builds one record per
 * non-empty row, keyed by field id, and refines the type of fields marked text from their values.
 * The two static methods do no field handling: they key rows by raw header text and log errors
 * instead of throwing.
 */
package com.zoho.writer.lib.constants;

import com.csvreader.CsvReader;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSVParser
{
    private static final Logger LOGGER = Logger.getLogger(CSVParser.class.getName());
	/**
	 * Used only inside the constructor and closed once all rows are read.
	 */
	CsvReader csv_reader = null;
	
	/**
	 * Descriptors for the accepted headers, in header order; records holds one object per row,
	 * keyed by these descriptors' field ids.
	 */
	JSONArray fields = new JSONArray();
	JSONArray records = new JSONArray();
	
	public CSVParser(byte[] csvBytes) throws Exception
	{
		csv_reader = new CsvReader(new ByteArrayInputStream(csvBytes), Charset.forName("UTF-8"));	
		csv_reader.setSkipEmptyRecords(true);
		csv_reader.readHeaders();
		
		String[] headersArray = csv_reader.getHeaders();
		
		JSONObject encodedHeaderNameCache = new JSONObject(); // used to store the field_id vs raw name.

		int headersCount = headersArray.length;
		for(int i = 0; i < headersCount; i++)
		{
			String headerName 	= headersArray[i];
			// A header for which getFieldInfo returns null gets no descriptor, so its column is
			// left out of every record. If two headers yield the same field id, the cache keeps
			// the later header name and both descriptors read that column.
			JSONObject headerObj = MailMergeFieldUtil.getFieldInfo(headerName);
			if(headerObj != null)
			{
				String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
				encodedHeaderNameCache.put(fieldId, headerName);
				fields.put(headerObj);
			}
		}
		
		JSONObject currentRecord = null;
	    while (csv_reader.readRecord()) 
	    {
	    	currentRecord = new JSONObject();
	    	
		    int fieldCount = fields.length();
		    for(int i = 0; i < fieldCount; i++)
		    {
		    	JSONObject headerObj = fields.getJSONObject(i);
		    	String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
		    	String headerName = encodedHeaderNameCache.getString(fieldId);
		    	String fieldValue = csv_reader.get(headerName);
		    	
		    	currentRecord.put(fieldId, fieldValue);
		    }
		    records.put(currentRecord);
	    }
	    csv_reader.close();
	    
	    // Derive the type of text fields from their first non-empty value.
	    if(records.length() > 0)
	    {
	    	currentRecord	= records.getJSONObject(0);
	    	int fieldCount 	= fields.length();
	    	
	    	for(int i = 0; i < fieldCount; i++)
	    	{
	    		JSONObject headerObj = fields.getJSONObject(i);
	    		String recordType = headerObj.optString("type");
	    		if("text".equals(recordType))
	    		{
	    			String fieldId 		 = MailMergeFieldUtil.getFieldId(headerObj);
	    			String fieldValue 	 = currentRecord.optString(fieldId, "");
	    			
	    			// Scanning starts at the second record: if a text field is empty in records 0
	    			// and 1 and holds 42 in record 2, the loop stops at 42 and that value decides
	    			// the type. If every record is empty, the empty string is passed on.
	    			int rIdx = 1;
	    	        JSONObject nextRecord = null;
	    			while("".equals(fieldValue) && rIdx < records.length())
	    			{
	    				nextRecord = records.optJSONObject(rIdx);
	    				fieldValue = nextRecord.optString(fieldId);
	    				rIdx++;
	    			}
	    			recordType = MailMergeFieldUtil.getFieldTypeFromValue(fieldValue);
	    			// Changes the descriptor inside fields in place, so getFields returns the
	    			// refined type.
	    			headerObj.put("type", recordType);
	    		}
	    	}
	    }
	}
	    
	/**
	 * Returns the array the constructor filled, not a copy; getRecords does the same.
	 */
	public JSONArray getFields()
	{
		return fields;
	}
	
	public JSONArray getRecords()
	{
		return records;
	}
	public int getOriginalRecordCount(){
	    return records.length();
	}
	/**
	 * With 10 records and a limit of 3, this builds a new array of records 0 to 2; with a limit of
	 * 10 or more, the records array itself is returned. A negative limit yields an empty array.
	 */
	public JSONArray getLimitedRecords(int limit){
	    if(records.length()>limit){
	        JSONArray limitedRecord = new JSONArray();
	        for(int i=0;i<limit;i++){
	            try{
	                limitedRecord.put(records.get(i));
	            }catch(Exception e){}
	        }
	        return limitedRecord;
	    }
	    return records;
	}
	/**
	 * Extract the data from the csvReader and store this into the JSONArray
	 * @param csvReader
	 * @param headersArray
	 * @return JSONArray
	 */
	public static JSONArray csvParserToJSONArray(CsvReader csvReader, String[] headersArray) 
	{
		// Keys come from the given headers array, and values are fetched from the reader by those
		// names, with double quotes removed from both. The reader is closed on return either way.
		// Errors are logged and the rows gathered so far are returned.
		JSONArray result = new JSONArray();
		try
		{
			csvReader.setSkipEmptyRecords(true);
			while (csvReader.readRecord()) 
			{
				JSONObject currentRecord = new JSONObject();
				int headerArrLength = headersArray.length;
				for(int i = 0; i < headerArrLength; i++)
				{
					String key = headersArray[i];
					String value = csvReader.get(key);
					currentRecord.put(key.replace("\"", ""), value.replace("\"", ""));
				}
				result.put(currentRecord);
			}
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE EXTRACT DATA FROM CSV FILE ", exp);           
		}
		finally 
		{
		    if (csvReader != null) 
		    {
		        csvReader.close();
		    }
		}
		return result;
	}
	
	/**
	 * Unlike the constructor, every header becomes a key under its raw text. Parse errors are
	 * logged and the rows read so far are returned.
	 */
	public static JSONArray extractDataFromCsvFile(byte[] csvBytes) throws Exception
	{
		CsvReader csvReader = null;
		JSONArray result = new JSONArray();
		try
		{
			csvReader = new CsvReader(new ByteArrayInputStream(csvBytes), Charset.forName("UTF-8"));	
			csvReader.setSkipEmptyRecords(true);
			csvReader.readHeaders();
			
			String[] headersArray = csvReader.getHeaders();
	
			while (csvReader.readRecord()) 
			{
				JSONObject currentRecord = new JSONObject();
				int headerArrLength = headersArray.length;
				for(int i = 0; i < headerArrLength; i++)
				{
					String key = headersArray[i];
					String value = csvReader.get(key);
					currentRecord.put(key, value);
				}
				result.put(currentRecord);
			}
		}
		catch(Exception exp)
		{
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE EXTRACT DATA FROM CSV FILE ", exp);           
		}
		finally 
		{
		    if (csvReader != null) 
		    {
		        csvReader.close();
		    }
		}
		return result;
	}
}
