/*
 * Parses UTF-8 CSV bytes for mail merge. The constructor reads the header row and keeps the
 * headers that MailMergeFieldUtil recognises as fields. It then reads each non-empty record into a
 * JSON object keyed by field id and re-derives the type of each text field from sample values.
 * extractDataFromCsvFile is a separate, looser reader keyed by raw header names.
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
	private static final Logger        LOGGER = Logger.getLogger(CSVParser.class.getName());
	
	CsvReader csv_reader          	= null;
	
	JSONArray     fields            = new JSONArray();
	JSONArray     records           = new JSONArray();
	
	public CSVParser(byte[] csvBytes) throws Exception
	{
		csv_reader = new CsvReader(new ByteArrayInputStream(csvBytes), Charset.forName("UTF-8"));
		csv_reader.setSkipEmptyRecords(true);
		csv_reader.readHeaders();
		String[] headersArray = csv_reader.getHeaders();
		
		// Maps each field id back to its header text, because records are read by header name but
		// stored by field id.
		JSONObject encodedHeaderNameCache = new JSONObject();
		for(String headerName : headersArray) {
			JSONObject headerObj = MailMergeFieldUtil.getFieldInfo(headerName);
			// Headers with no field info are dropped from both fields and records.
			if(headerObj != null) {
				String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
				encodedHeaderNameCache.put(fieldId, headerName);
				fields.put(headerObj);
			}
		}
		while (csv_reader.readRecord())
		{
			JSONObject currentRecord = new JSONObject();
			for (int i = 0, j = fields.length(); i < j; i++)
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
		// With no records, field types stay as MailMergeFieldUtil gave them.
		if(records.length() > 0) {
			JSONObject firstRecord = records.getJSONObject(0);
			for(int i = 0, j = fields.length(); i < j; i++) {
				JSONObject headerObj = fields.getJSONObject(i);
				String recordType = headerObj.optString("type");
				if("text".equals(recordType)) {
					String fieldId = MailMergeFieldUtil.getFieldId(headerObj);
					String fieldValue = firstRecord.optString(fieldId, "");
					JSONObject nextRecord;
					// Uses the first non-empty value among the records as the sample for a text
					// field's type. With values "", "", "42", the sample is "42"; if all are
					// empty, "" is passed.
					for(int rIdx = 1; "".equals(fieldValue) && rIdx < records.length(); rIdx++) {
						nextRecord = records.optJSONObject(rIdx);
						fieldValue = nextRecord.optString(fieldId);
					}
					recordType = MailMergeFieldUtil.getFieldTypeFromValue(fieldValue);
					headerObj.put("type", recordType);
				}
			}
		}
	}
	
	public JSONArray getFields()
	{
		return fields;
	}
	
	public JSONArray getRecords() 
	{
		return records;
	}
	
	public int getOriginalRecordCount() {		
		return records.length();
	}
	
	public JSONArray getLimitedRecords(int limit) 
	{			
		// When there are at most limit entries, this returns the records array itself, not a copy.
		// With 10 records and a limit of 3, it returns a new array of the first 3.
		if(records.length() > limit)
		{
			JSONArray limitedRecord = new JSONArray();
			
			for(int i = 0; i < limit; i++ ) {
				try {
					limitedRecord.put(records.get(i));
				}catch(Exception e) {
					// Skip records that cannot be read
				}
			}
			
			return limitedRecord;
		}
		return records;
	}
	
	public static JSONArray extractDataFromCsvFile(byte[] csvBytes) throws Exception 
	{
		
		CsvReader csvReader = null;
		
		JSONArray result = new JSONArray();
		try {
			csvReader = new CsvReader(new ByteArrayInputStream(csvBytes), Charset.forName("UTF-8"));
			csvReader.setSkipEmptyRecords(true);
			csvReader.readHeaders();
			String[] headersArray = csvReader.getHeaders();
			while (csvReader.readRecord())
			{
				JSONObject currentRecord = new JSONObject();
				
				for(String key : headersArray) {
					String value = csvReader.get(key);
					currentRecord.put(key, value);
				}
				result.put(currentRecord);
			}
		}catch(Exception exp) {
			// Any failure is logged and the records read so far are returned. The reader is closed
			// either way.
			LOGGER.log(Level.WARNING,"EXCEPTION WHILE EXTRACT DATA FROM CSV FILE ",exp);
		}finally {
			if(csvReader != null) {
				csvReader.close();
			}
		}
		return result;
	}
	
}
