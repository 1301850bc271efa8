/*
 * Converts Word field instructions and legacy form-field runs into JSON descriptors for the
 * importer. getFieldFormat classifies a field instruction string by keyword tests in a fixed
 * priority order and fills a JSON object with its type, subtype and options. getFormFieldFormat
 * reads the form-field data of a run and, for text inputs, gathers the displayed text from the
 * runs that follow it. Both methods record a category in the shared fieldType field, which
 * getFieldType returns, so read it after the format call. Both give the result a random id and log
 * and swallow exceptions, returning whatever was filled before the failure.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;
import com.zoho.writer.lib.conversion.util.CommonUtils;

import fr.opensagres.poi.xwpf.converter.core.utils.XWPFRunHelper;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFCheckBox;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFDDList;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFData;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFHelpText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFTextInput;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFTextType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFFTextType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;

public class ZWFieldStart {
	/**
	 * Category of the last converted field; a call that takes no branch, or fails early, leaves
	 * the previous value in place.
	 */
	String fieldType = "";
	private static final Logger LOGGER = Logger.getLogger(ZWFieldStart.class.getName()); 
	String instrText = "";
	String value = "";
	int count = 1;
	boolean finished = false;
	
	/**
	 * Branch order matters: NUMPAGES is tested before PAGE because it contains that word, and DATE
	 * and TIME are looked for only in the text before the first switch. An empty or blank
	 * instruction yields just type and id.
	 */
	public JSONObject getFieldFormat(String simpleFldRun) {
		SecureRandom random = new SecureRandom();
		JSONObject fieldFormat = new JSONObject();
		try {
			fieldFormat.put("type", "autofield");
			// 60 random bits written in base 32 give at most 12 characters, since 2^60 equals
			// 32^12.
			fieldFormat.put("id", (new BigInteger(60,random)).toString(32));
			simpleFldRun = simpleFldRun.trim();
			if (simpleFldRun.length() > 0) {
				String[] formats = clearCharacters(simpleFldRun);
				if (simpleFldRun.contains("AUTHOR")) {
					fieldFormat.put("ftype", "autoauthor");
					fieldFormat.put("isauto", 0);
					fieldType = "auto";
				}
				else if (formats[0].contains("DATE") && !simpleFldRun.contains("MERGEFIELD")) {
					fieldFormat.put("ftype", "autodate");
					// Example: DATE \@ "dd/MM/yyyy" splits into "DATE " and the switch body, and
					// dropping the quotes gives dd/MM/yyyy; a bare \* MERGEFORMAT switch falls
					// back to M/d/yy.
					String dateFormat = formats.length > 1 ? formats[1].replaceAll("\"", "").trim() : "";
					if("MERGEFORMAT".equals(dateFormat) || dateFormat.isEmpty()){
						dateFormat = "M/d/yy";
					}
					fieldFormat.put("datefmt", ConvertUtil.convertToMomentFormat(dateFormat));
					fieldFormat.put("isauto", 1);
					fieldType = "auto";
				}
				else if (formats[0].contains("TIME") && !simpleFldRun.contains("MERGEFIELD")) {
					fieldFormat.put("ftype", "autodate");
					if (formats.length > 1) {
						fieldFormat.put("datefmt", formats[1].replaceAll("\"","").trim());
					}
					fieldFormat.put("isauto", 1);
					fieldType = "auto";
				}
				
				else if (simpleFldRun.contains("FILENAME")) {
					fieldFormat.put("ftype", "autodocname");
					fieldFormat.put("isauto", 0);
					fieldType = "auto";
				}
				else if (simpleFldRun.contains("NUMPAGES")) {
					fieldFormat.put("ftype", "autopcnt");
					fieldType = "auto";
				}
				else if (simpleFldRun.contains("PAGE")) {
					fieldFormat.put("ftype", "autopno");
					fieldType = "auto";
					if(simpleFldRun.contains("PAGEREF")) {
						// The bookmark runs from "_Toc" to the next space or the end, so PAGEREF
						// _Toc123 \h gives _Toc123.
						int startIndex = simpleFldRun.indexOf("_Toc");
						if(startIndex != -1) {
							int endIndex = simpleFldRun.indexOf(" ", startIndex);
							
							String bookmarkId = simpleFldRun.substring(startIndex, endIndex == -1 ? simpleFldRun.length() : endIndex);
							fieldFormat.put("ftype", "autopageref");
							fieldFormat.put("bookmarkId", bookmarkId);
							fieldType = "autopageref";
						}
					}
				}
				
				else if(simpleFldRun.contains("HYPERLINK")) {
					// Drops the keyword and any \t "_blank target switch; the quotes left over are
					// stripped when url and tooltip are stored.
					String url  = simpleFldRun.replaceAll("HYPERLINK", "").trim();
					url = url.replaceAll("\\\\t \"_blank", "");
					fieldFormat.put("type", "link");
					fieldFormat.put("tooltip", url.replaceAll("\"", "").trim());
					fieldFormat.put("url", url.replaceAll("\"", "").trim());
					// Link types: 3 for mailto, 2 for internal, bookmark or Toc targets, 1 for web
					// addresses, and 2 for anything else.
					if(simpleFldRun.contains("mailto")) {     //mailto
						fieldFormat.put("lnktype", 3);
						fieldFormat.put("tooltip", "");
					}
					else if (simpleFldRun.contains("\\l")) {//#heading or internal link or bookmark
						fieldFormat.put("lnktype", 2);
						// The split for hyperlinks is on spaces, so HYPERLINK \l "_Toc5" yields
						// the last token _Toc5 once its quotes are removed.
						fieldFormat.put("url", formats[formats.length-1].replaceAll("\"", "").trim());
						fieldFormat.put("tooltip", "");
					}
					else if(simpleFldRun.contains("Toc")) {
						fieldFormat.put("lnktype", 2);
						fieldFormat.put("url", formats[formats.length-1].replaceAll("\"", "").trim());
						fieldFormat.put("tooltip", "");
						fieldFormat.put("target", "_blank");
					}
					else if(simpleFldRun.contains("http") || simpleFldRun.contains("www")) {  //normal link
						fieldFormat.put("lnktype", 1);
					}
					else {
						fieldFormat.put("lnktype", 2);
					}
					
					fieldType = "hyperlink";
				}
				
				else if((simpleFldRun.contains("MERGEFIELD") || (simpleFldRun.contains("NEXT")) && !(simpleFldRun.contains("NEXTIF")))) {
					String mergeFieldTxt = simpleFldRun;
					mergeFieldTxt = mergeFieldTxt.replace("MERGEFIELD", "");
					// Example: MERGEFIELD "First Name" \* MERGEFORMAT becomes First Name after the
					// switch is cut off, the text trimmed and the outer quotes removed.
					if(mergeFieldTxt.contains("\\*")) {
						mergeFieldTxt = mergeFieldTxt.substring(0, mergeFieldTxt.indexOf("\\*"));
					}
					mergeFieldTxt = mergeFieldTxt.trim();
					if(mergeFieldTxt.length() > 1 && mergeFieldTxt.startsWith("\"") && mergeFieldTxt.endsWith("\"")) {
						LOGGER.log(Level.INFO, "Merge Field inner text : {0}", mergeFieldTxt);
						mergeFieldTxt = mergeFieldTxt.substring(1, mergeFieldTxt.length()-1).trim();
					}
					
					LOGGER.log(Level.INFO, "IMPORT FieldName:"+mergeFieldTxt, "");
					fieldFormat.put("mm_fld", mergeFieldTxt);
					String ftype = "mergeField";
					if (simpleFldRun.contains("NEXT")) {
						ftype = "nextrecord";
					}
					fieldFormat.put("ftype", ftype);
					fieldFormat.put("type", "mergeField");
					CommonUtils.handleMergeFieldForImport(fieldFormat, mergeFieldTxt);
					fieldType = ftype;
				}
				
				else if(simpleFldRun.startsWith("TOC")){ 
					fieldFormat.put("type", "toc");
					fieldFormat.put("theme", "classic");
					fieldFormat.put("level", 6);
					fieldFormat.put("showNo", true);
				}
				
				else if(simpleFldRun.contains("SEQ")) {
					String Format = "";
					String seqName = "";
					StringBuilder seqOption = new StringBuilder();
					String Seq[] = null;
					String hide = "no";
					String carryOver = "no";
					String resetTo = "";
					int j = 0;
					if(!simpleFldRun.contains("\\")) {
						simpleFldRun = simpleFldRun.concat("\\");
					}
					// Segments are split at backslashes, so the first holds SEQ and the name and
					// the rest hold switch bodies.
					Seq = simpleFldRun.split("\\\\");
					if(Seq[0].contains("SEQ")) {
						String sq[] = Seq[0].split("SEQ");
						seqName = sq[1].replace('"', ' ');
						seqName = seqName.trim().toLowerCase();
						// Example: SEQ Figure \* ARABIC \r 3 gives name figure, format ARABIC, and
						// the leftover segment "r 3" collected as an option.
						for (int i = 0, len = Seq.length; i < len; i++) {
							if(!Seq[i].contains("SEQ")) {
								if(Seq[i].contains("*")) {
									if(!Seq[i].contains("MERGEFORMAT")) {
										Format = Seq[i].replace('*', ' ');
										Format = Format.replaceAll(" ", "");
									}
								}else if(Seq[i].contains("h")){
									hide = "yes";
								}else {
									seqOption.append(Seq[i].concat(","));
								}
							}
						}
						// Only the first collected option is inspected; for "r 3" the reset value
						// is 3, and a bare r resets to 0.
						String option[] = seqOption.toString().split(",");
						if(option[j].contains("c")){
							carryOver = "yes";
						}
						if(option[j].contains("r")) {
							resetTo = option[j].replace("r", "").trim();
							if(resetTo.length() < 1) {
								resetTo = "0";
							}
						}
						fieldFormat.put("name", seqName);
						fieldFormat.put("format", Format);
						fieldFormat.put("repeat", carryOver);
						fieldFormat.put("resetto", resetTo);
						fieldFormat.put("hide", hide);
						fieldType = "sequence";
						// Returns at once; the shared return at the end is reached only on the
						// other paths.
						return fieldFormat;
					 }
				}
				else if ((new StringBuilder(String.valueOf(simpleFldRun.charAt(0)))).toString().contains("=")) {
					simpleFldRun = simpleFldRun.replaceAll("==", "=");
					fieldFormat.put("formula", simpleFldRun);
					fieldFormat.put("ftype", "autoformula");
					fieldFormat.put("isauto", "0");
					fieldType = "autoformula";
				}
				else if(simpleFldRun.contains("first_name")) {
					fieldFormat.put("ftype","first_name");
					fieldFormat.put("isauto", 0);
					fieldType = "auto";
				}
				else if (simpleFldRun.contains("last_name")) {
					fieldFormat.put("ftype","last_name");
					fieldFormat.put("isauto", 0);
					fieldType = "auto";
				}
				else if (simpleFldRun.contains("user_email")) {
					fieldFormat.put("ftype","user_email");
					fieldFormat.put("isauto", 0);
					fieldType = "auto";
				}
				else if(simpleFldRun.contains("user_phone")) {
					fieldFormat.put("ftype","user_phone");
					fieldFormat.put("isauto", 0);
					fieldType = "auto";
				}
				
				else
				{ 
					// Unrecognized instructions keep their leading text, so FOO \x becomes
					// unknownType-FOO.
					fieldFormat.put("ftype", "unknownType-" + formats[0].trim());
					fieldType = "unknow";
				}
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in ZWFieldstart getFieldFormat", e);
		}
		
		return fieldFormat;

	}
	 /**
	  * The regexes remove only the asterisk and at-sign characters, so the backslashes stay and
	  * split the text into the instruction and its switch bodies. Hyperlink text is instead split
	  * on single spaces, so its URL and switches become separate tokens.
	  */
	 public String[] clearCharacters(String formats) {
		String format[] = null;
		if (formats.contains("HYPERLINK")) {
			format = formats.split(" ");
		} else {
			if (formats.contains("\\*")) {
				formats = formats.replaceAll("\\*", "");
			}
			if (formats.contains("\\@")) {
				formats = formats.replaceAll("\\@", "");
			}
			format = formats.split("\\\\");
		}
		return format;
	}
	 public String getFieldType(){
		 return fieldType;
	 }
	/**
	 * Reads the form-field data of the run's first fldChar; without such data it returns an empty
	 * object and leaves fieldType as it was.
	 */
	public JSONObject getFormFieldFormat(CTR r) {
		SecureRandom random = new SecureRandom();
		JSONObject fieldFormat = new JSONObject();
		JSONObject formFieldInfo = new JSONObject();
		CTFFData formField = r.getFldCharList().get(0).getFfData();
		if(formField != null) {
			try {
				String name = formField.getNameArray(0).getVal();
				fieldFormat.put("name", name);
				// Text input is the default kind; the check-box and drop-down helpers overwrite
				// it, and a field of none of the three kinds keeps it without ffInfo.
				fieldFormat.put("ffType", "textinput");
				if(formField.getHelpTextList().size() > 0) {
					CTFFHelpText  firstHelpText = formField.getHelpTextArray(0);
					String helpText = firstHelpText != null ? firstHelpText.getVal() : null;
					if(helpText !=null) {
						fieldFormat.put("helpText", helpText);
					}
				}
				CTOnOff enable = null;
				List<CTOnOff> enableList = formField.getEnabledList();
				if(enableList.size() > 0) {
					enable = enableList.get(0);
				}
				boolean disabled = false;
				// Disabled only when an enabled element is present and evaluates false; an absent
				// element means enabled.
				if(enable != null && !PoiUtil.getBooleanVal(enable.xgetVal())){
					disabled = true;
				}
				fieldFormat.put("disabled", disabled);
				if(formField.getTextInputList().size() > 0) {
					CTFFTextInput textInput = formField.getTextInputArray(0);
					fillTextInputSubType(textInput,formFieldInfo);
					// Called with null, so getRunValue only reads and returns the displayed text
					// up to the field end.
					String value =(String) getRunValue(r,null);
					value = value.replaceAll("%", "");
					
					if(textInput.getType() != null && textInput.getType().getVal() == STFFTextType.DATE) {
						String format = formFieldInfo.optString("format", "M/d/yy");
						
						CTString defaultNode = formField.getTextInputList().size() > 0  
								? formField.getTextInputList().get(0).getDefault() : null;
						String defaultValue = defaultNode != null ? defaultNode.getVal() : null;
						// An all-digit default is taken as the epoch value directly; otherwise the
						// shown text is parsed with the field's format, replaced by M/d/yy when
						// Writer does not support it.
						if(defaultValue != null && isEpochValue(defaultValue)) {
							if(defaultValue != null) {
								value = defaultValue;
								formFieldInfo.put("value", Long.valueOf(value));
							}
						}
						else {
							// A value of a single space is kept as text rather than parsed as a
							// date.
							if(!value.equals(" ")) {
								if(!ConversionConstants.FORMFIELDS.WRITER_SUPPORTED_DATE_FORMATS.contains(format)) {
									format = "M/d/yy";
								}
								value = PoiUtil.convertDateToMilliSec(format, value);
								formFieldInfo.put("value", Long.valueOf(value));
							}
							else {
								formFieldInfo.put("value", value);
							}
						}
						formFieldInfo.put("format", format);
					}
					else {
						formFieldInfo.put("value", value);
					}
					
					// Uses the declared maximum, otherwise 30 for a single-space value, otherwise
					// the current text length, so "Hello" gives 5.
					int maxLength = textInput.isSetMaxLength() ? textInput.getMaxLength().getVal().intValue() : 
						value.equals(" ") ? 30 : value.length();
					
					if(maxLength != -1) { 
						formFieldInfo.put("maxLength", maxLength);
					}
					fieldFormat.put("ffInfo", formFieldInfo);
					
				}else if(formField.getCheckBoxList().size() > 0) {
					getCheckBoxFormat(formField,fieldFormat);
				}
				else if(formField.getDdListList().size() > 0) {
					getDropDownListFormat(formField, fieldFormat);
				}
				
				fieldType = "fillablefield";
				fieldFormat.put("id", (new BigInteger(60,random)).toString(32));
				fieldFormat.put("type", "fillablefield");
				
			}catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in ZWFieldstart getFormFieldFormat", e);
			}
			
		}
		return fieldFormat;
	}

	/**
	 * True only for a non-empty string made of digits alone, so "12345" passes and "12/3" does
	 * not.
	 */
	private boolean isEpochValue(String defaultValue) {
		String replacedValue = defaultValue.replaceAll("[0-9]+", "");
		// An empty default has no digits, so it is not an epoch value.
		if (!defaultValue.isEmpty() && replacedValue.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A number format ending in a percent sign makes a percent field; a date keeps its format
	 * string, possibly empty. Exceptions are ignored, leaving formFieldInfo partly filled.
	 */
	private void fillTextInputSubType(CTFFTextInput textInput, JSONObject formFieldInfo) {
		try {
			String format = textInput.getFormat() != null ? textInput.getFormat().getVal() : "";
			CTFFTextType textType = textInput.getType();
			if(textType != null && textType.getVal() == STFFTextType.NUMBER) {
				if(format != null && format.endsWith("%")) {
					formFieldInfo.put("subType", "percent");
				}
				else {
					formFieldInfo.put("subType", "number");
				}
			}
			else if(textType != null && textType.getVal() == STFFTextType.DATE) {
				formFieldInfo.put("subType", "date");
				formFieldInfo.put("format", format);
			}
			else {
				formFieldInfo.put("subType", "singleline");
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * Walks the siblings after r, adding the first text element of each run until a run with an
	 * END fldChar. Runs without text and non-run siblings are skipped. With a non-null date, the
	 * first text-bearing run gets that text instead and the method returns null.
	 */
	private Object getRunValue(CTR r, String date) {
		XmlCursor cursor = r.newCursor();
        String value = "";
        while(cursor.toNextSibling()){
        	try {
				XmlObject o = cursor.getObject();
				if(o instanceof CTR){
					CTR run = (CTR) o;
					STFldCharType.Enum fldCharType = XWPFRunHelper.getFldCharType(run);
					 if(fldCharType == STFldCharType.END)
			         {
			             break;
			         }
					if(run.getTList().isEmpty()) {
	        			continue;
	        		}
					CTText ctTxt = run.getTArray(0);
					value += ctTxt.getStringValue();
					if(date == null) {
						continue;
					}
					ctTxt.setStringValue(date);
	        		run.setTArray(0, ctTxt);
	        		return null;
				}
			}
            catch (Exception e) {
            	LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception in ZWFieldStart getRunValue", e);
			}
        }
        // Runs of en spaces (U+2002) become one ordinary space each.
        value = value.replaceAll("[\u2002]+"," ");
		return value;
	}

	private void getDropDownListFormat(CTFFData formField, JSONObject fieldFormat) throws Exception {
		JSONObject formFieldInfo = new JSONObject();
		JSONArray  listItem = new JSONArray();	 
		CTFFDDList dropDownList = formField.getDdListArray(0);
		List<CTString> list = dropDownList.getListEntryList();
		
		for(int i=0 ; i < list.size(); i++) {
			String item = list.get(i).getVal();
			listItem.put(item);
		}
		// A list with no entries gets a single placeholder item so the select box is never empty.
		if(listItem.length() <= 0) {
			listItem.put("--Select--");
		}
		formFieldInfo.put("list", listItem);
		// Without a stored result the first entry is selected.
		int selectedIndex = dropDownList.getResult() != null ? dropDownList.getResult().getVal().intValue() : 0;
		formFieldInfo.put("selectedIndex", selectedIndex);
		fieldFormat.put("ffType", "selectbox");
		fieldFormat.put("ffInfo", formFieldInfo);
		
	}

	private void getCheckBoxFormat(CTFFData formField, JSONObject fieldFormat) throws Exception {
		JSONObject formFieldInfo = new JSONObject();
		CTFFCheckBox checkBox = formField.getCheckBoxArray(0);
		CTOnOff defaultVal = checkBox.getDefault();
		CTOnOff check = checkBox.getChecked();
		boolean checked = true;
		// An explicit checked value decides the state; without one, the default decides, and a
		// missing default means unchecked.
		if(check == null && (defaultVal == null || !PoiUtil.getBooleanVal(defaultVal.xgetVal()))) {
			checked = false;
		}else if(check != null && !PoiUtil.getBooleanVal(check.xgetVal())) {
				checked = false;
		}
		formFieldInfo.put("checked", checked);
		// Fixed size, as the check box data supplies none.
		formFieldInfo.put("size", 20);
		fieldFormat.put("ffType", "checkbox");
		fieldFormat.put("ffInfo", formFieldInfo);
		
	}
}
