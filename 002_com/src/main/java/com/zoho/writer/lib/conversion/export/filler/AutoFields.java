/*
 * Turns one auto-field format object into an exported run. It dispatches on "ftype" to the
 * matching visit method of the IAutoFields setter, then applies the run properties in "nextRunFmt"
 * to the run it produced. fieldRangeToBeCreated decides whether a field range is opened before the
 * dispatch, and for date types whether a live field or plain text is emitted. getDateFormat
 * derives the format string for live date fields. Failures are logged rather than thrown.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IAutoFields;
import com.zoho.writer.lib.conversion.export.util.WordDateFormatExportUtil;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class AutoFields
{
	private static final Logger LOGGER = Logger.getLogger(AutoFields.class.getName());

	/**
	 * Returns null when "ftype" matches no branch, or when a merge field finds no name source. If
	 * an exception occurs, it is logged and the run built so far (possibly null) is returned.
	 */
	public static Object visitFields(IAutoFields propSetter, JSONObject format) throws Exception
	{
		Object runObj = null;
		try
		{
			DocumentVisitor visitor = propSetter.getVisitor();
			// A range is opened for every type except autodocversion and the three date types,
			// which get one only when "isauto" is 1.
			if(fieldRangeToBeCreated(format))
			{
				propSetter.createFieldsRange();
			}

			String fldType = format.optString("ftype");

			String autoFieldTxt = format.optString("autoFldTxt");
			
			if (fldType.equals("autoauthor"))
			{
				// "#" means the text comes from "val", falling back to the document bean's author
				// name when "val" is empty. Any other text is used as is.
				if (autoFieldTxt.equals("#"))
				{
					String authorName = format.optString("val");
					if (authorName.isEmpty())
					{
						authorName = visitor.getZdocBean().getAuthorName();
					}
					runObj = propSetter.visitAuthorField(authorName);
				}
				else
				{
					runObj = propSetter.visitAuthorField(autoFieldTxt);
				}
			}
			else if (fldType.equals("autoformula"))
			{
				String formula = format.optString("formula");
				// Example: "A1==B1" becomes "A1=B1" before it is handed to the setter.
				formula = formula.replaceAll("==", "=");
				runObj = propSetter.visitFormulaField(formula, format.optString("autoFldTxt"));
				// Sets updateFields=true in the visitor's shared additional-info object once a
				// formula field has been written.
				propSetter.getVisitor().getAdditionalInfo().put("updateFields", true);
			}
			else if (fldType.equals("mergeField"))
			{
				JSONObject mailmergeInfo = format.optJSONObject("mminfo");
				String fieldName=null;
				// The name is taken from the first source present: mminfo.id, then
				// nextRunFmt.mm_fld, then mm_fld. If none exists, no run is created.
				if(mailmergeInfo!=null)
				{
					fieldName = mailmergeInfo.optString("id");
				}
				else if(format.has("nextRunFmt") && format.optJSONObject("nextRunFmt").has("mm_fld"))
				{
					fieldName = format.optJSONObject("nextRunFmt").optString("mm_fld");
				}
				else if(format.has("mm_fld"))
				{
					fieldName = format.optString("mm_fld");
				}
				if(fieldName!=null)
				{
					runObj = propSetter.visitMergeField(fieldName,autoFieldTxt);
				}
				
				
			}
			else if (fldType.equals("nextrecord"))
			{
				runObj = propSetter.visitNextField(format);
			}
			else if (fldType.equals("autodate"))
			{
				// With isauto=1 a live date field is written using the derived format. Otherwise
				// the stored display text is written as static text.
				if (fieldRangeToBeCreated(format))
				{
					String dateFormat = getDateFormat(format);
					runObj = propSetter.visitDateField(dateFormat);
				}
				else
				{
					String autoFldTxt_date = format.optString("autoFldTxt");
					runObj = propSetter.visitDateText(autoFldTxt_date);
				}
			}
			else if (fldType.equals("createddate"))
			{
				// Created dates are always written as static text, since no date-field call is
				// made for them.
				String autoFldTxt_date = format.optString("autoFldTxt");
				runObj = propSetter.visitDateText(autoFldTxt_date);
			}
			else if (fldType.equals("lastmodifieddate"))
			{
				if (fieldRangeToBeCreated(format))
				{
					String dateFormat = getDateFormat(format);
					runObj = propSetter.visitLastModifiedDateField(dateFormat);
				}
				else
				{
					String autoFldTxt_date = format.optString("autoFldTxt");
					runObj = propSetter.visitDateText(autoFldTxt_date);
				}
				
			}
			else if (fldType.equals("autopno")) // PAGE NUMBER
			{
				// The page number starts as the text "1". When nextRunFmt's class contains "toc"
				// (e.g. "toc-entry"), a page reference to nextRunFmt's url is written instead of a
				// page field.
				JSONObject nxtRunFmt = format.optJSONObject("nextRunFmt");
				String cls = nxtRunFmt != null ? nxtRunFmt.optString("cls") : "";
				String text = "1";
				if (cls.indexOf("toc") != -1)
				{
					String url = nxtRunFmt.optString("url");
					runObj = propSetter.addPageRefField(url,text);
				}
				else
				{
					runObj = propSetter.visitPageNoField(text);
				}
			}
			else if (fldType.equals("autopageref"))
			{
				String bookmarkId = format.optString("bookmarkId");
				runObj = propSetter.addPageRefField(bookmarkId,autoFieldTxt);
			}
			else if (fldType.equals("autopcnt"))
			{
				// The page count is written with the placeholder text "1".
				runObj = propSetter.visitPageCountField("1");
			}
			else if (fldType.equals("autodocname"))
			{
				if (autoFieldTxt.equals("#"))
				{
					String docName = format.optString("val");
					if (docName.isEmpty())
					{
						docName = visitor.getZdocBean().getDocumentName();
					}
					runObj = propSetter.visitDocumentNameField(docName);
				}
				else
				{
					runObj = propSetter.visitDocumentNameField(autoFieldTxt);
				}
			}
			else if (fldType.equals("autodocversion"))
			{
				if (autoFieldTxt.equals("#"))
				{
					String docVersion = format.optString("val");
					if (docVersion.isEmpty())
					{
						docVersion = visitor.getZdocBean().getDocInfoProperty("DOCS_VERSION");
					}
					runObj = propSetter.visitDocumentversionField(docVersion);

				}
				else
				{
					runObj = propSetter.visitDocumentversionField(autoFieldTxt);
				}
			}
			else if (ConversionConstants.AUTOFIELDS.CUSTOM_FIELDS.contains(fldType))
			{
				runObj = propSetter.visitCustomField(fldType,autoFieldTxt);
			}

			// Run formatting is applied only when a run was produced and a nextRunFmt object
			// exists. The properties are obtained through the calling visitor.
			JSONObject nextRunFormat = format.optJSONObject("nextRunFmt");
			if (nextRunFormat != null && runObj != null)
			{
				RunPropertyFiller.fillProps(visitor.getCallingVisitor().getRunProps(runObj),nextRunFormat);
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO,"{0} exception while processing auto fields {1} ",new Object[] {"CONVERSION_EXCEPTION:::",e});
		}
		return runObj;
	}

	/**
	 * Starts from "datefmt". With "date_info", a "custom" output format is mapped from
	 * custom_format. Any other format is generated from its name, the epoch value, the locale tag
	 * and the timezone. Without "date_info", AM/PM is expanded. If a conversion throws, the
	 * original "datefmt" value is returned.
	 */
	private static String getDateFormat(JSONObject format)
	{	
		String dateFormat = format.optString("datefmt");
		try
		{
			if(format.has("date_info"))
			{
				JSONObject dateInfo = format.optJSONObject("date_info");
				JSONObject ouputFormat = dateInfo.optJSONObject("output");
				long timeInMilliSec = ouputFormat.optLong("val");
				String writerDateFormat = ouputFormat.optString("format");
				if(writerDateFormat.equals("custom"))
				{
					writerDateFormat = ouputFormat.optString("custom_format");
					dateFormat = WordDateFormatExportUtil.getDefaultDateFormat(writerDateFormat);
				}
				else
				{
					String timeZone = ouputFormat.optString("timezone");
					String language = ouputFormat.optString("locale");
					Locale locale = Locale.forLanguageTag(language);
					dateFormat = WordDateFormatExportUtil.generateWriterFormatAndValue(writerDateFormat, timeInMilliSec, locale, timeZone);
				}
			}
			else
			{
				dateFormat = convertToWordFormat(dateFormat);
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO,"{0} Exception while processing Date Field::{1} ",new Object[] {"CONVERSION_EXCEPTION:::",e});
		}
		return dateFormat;
	}

	/**
	 * A missing "isauto" reads as 0, so a date field without it gets no range.
	 */
	private static boolean fieldRangeToBeCreated(JSONObject format)
	{
		String fldType = format.optString("ftype");
		if ("createddate".equals(fldType) || "lastmodifieddate".equals(fldType) || "autodate".equals(fldType))
		{
			boolean isAutoDate = format.optInt("isauto") == 1;
			return isAutoDate;
		}
		else if("autodocversion".equals(fldType))
		{
			return false;
		}
		return true;
	}

	private static String convertToWordFormat(String dateFormat)
	{
		// Example: "h:mm A" becomes "h:mm AM/PM".
		dateFormat = dateFormat.replaceAll("A", "AM/PM");
		return dateFormat;
	}
}
