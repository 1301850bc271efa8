/*
 * Copies a form-field JSON object onto an IFormFields setter. It creates the field from ffType,
 * sets the name, help text and disabled state, and inserts a bookmark carrying the field name. It
 * then fills text input, checkbox or dropdown details from the nested ffInfo object. Any exception
 * is logged and not rethrown, so a bad field keeps whatever was already set on it.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.Field;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;
import com.zoho.writer.lib.conversion.export.interfaces.IFormFields;

import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class FormFieldsPropertyFiller {
	
	private static final Logger LOGGER = Logger.getLogger(FormFieldsPropertyFiller.class.getName());
	
	public static void fillProps(JSONObject fieldJSON,IFormFields propSetter) throws Exception{
		
		try
		{
			String formFieldType = fieldJSON.optString("ffType");
			propSetter.create(formFieldType);
			
			String name = fieldJSON.optString("name");
			propSetter.setName(name);
			
			String helpText = fieldJSON.optString("helpText");
			propSetter.setHelpText(helpText);
			
			boolean isDisabled = fieldJSON.optBoolean("disabled");
			propSetter.setDisabled(isDisabled);
			
			String ffType = fieldJSON.optString("ffType");
			JSONObject ffInfo = fieldJSON.optJSONObject("ffInfo");
			
			// Each call gets a fresh random UUID as the bookmark id, so two fields with the same
			// name still get distinct bookmark ids.
			JSONObject bookmarkFormat = new JSONObject();
			bookmarkFormat.put("name",name);
			bookmarkFormat.put("id",UUID.randomUUID().toString());
			bookmarkFormat.put("type",WriterConstants.FIELDS.BOOKMARK);
			
			// The bookmark is attached to the setter's current paragraph through the calling
			// visitor's field handler before any type-specific part is filled.
			IFields field = propSetter.getVisitor().getCallingVisitor().getField(propSetter.getCurrentPara());
			Field.visitFields(propSetter.getCurrentPara(), field, bookmarkFormat);
	
			if(ffType.equals("textinput"))
			{
				String subType = ffInfo.optString("subType");
				propSetter.createTextInputField(subType);
				
				String value = ffInfo.optString("value");
				// Stays 0 unless ffInfo has maxLength. A limit shorter than the final value is
				// raised to the value's length: maxLength 5 with the currency value "$ 123456"
				// gives 8.
				int maxLength = 0;
				if(subType.equals("date"))
				{
					String format = ffInfo.optString("format");
					propSetter.setInputFormat(format);
				}
				else if(subType.equals("number") || subType.equals("percent"))
				{
					if(subType.equals("percent"))
					{
						propSetter.setInputFormat("0%");
						value = value+"%";
					}
				}
				else if(subType.equals("currency"))
				{
					String currencySymbol = ffInfo.optString("currencySymbol");
					value=currencySymbol+" "+value;
				}
				if (ffInfo.has("maxLength")) {
					maxLength = ffInfo.optInt("maxLength");
					if (value.length() > maxLength) {
						maxLength = value.length();
					}
				}
				// A currency field with an empty symbol and an empty value yields " " (symbol,
				// space, value), and that value is not set.
				if(!value.equals(" "))
				propSetter.setInputVal(value);
				
				propSetter.setInputMaxLen(maxLength);
				
			}
			else if(ffType.equals("checkbox"))
			{
				boolean isChecked = ffInfo.optBoolean("checked");
				propSetter.createCheckbox();
				propSetter.isChecked(isChecked);
				
			}
			else 
			{
				
				// Any ffType other than textinput and checkbox, including an empty one, is treated
				// as a dropdown, and selectedIndex defaults to 0 when absent.
				propSetter.createDropdown();
				
				JSONArray dropDown = ffInfo.optJSONArray("list");
				if(dropDown!=null)
				{
					for(int i=0;i<dropDown.length();i++)
					{
						propSetter.addDropdownEntry(dropDown.getString(i));
					}
					int index = ffInfo.optInt("selectedIndex");
					propSetter.selectDropdownEntry(index);
					
				}
			}
		}catch (Exception e) {
			LOGGER.log(Level.INFO,
					"{0} exception in processing document formfields properties {1}",
					new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
		
	}
	

}
