/*
 * Static helpers that move document operations and per-character styles between JSON and the
 * Doc/DocOpBuffer model. Cursor ranges go to and from annotation buffers, client JSON ops are
 * parsed and validated into a DocOpBuffer, and lists of buffers are folded together through
 * DocOpBuilder.compose. The remaining methods read or edit a Doc's format array, which runs
 * parallel to its content string so that the format at index i belongs to the character at i; the
 * merge routines set a format to null when it repeats the neighbouring text format. Serialization
 * helpers copy a Doc's content, styles and metadata into file JSON. Apart from the logger and a
 * name string, no static state is kept.
 */
package com.zoho.writer.lib.model;

import com.adventnet.iam.security.IAMSecurityException;
import com.adventnet.iam.security.JSONTemplateRule;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.exception.OpValidationException;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.model.designvalidatorutils.DesignObject;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.magicwerk.brownies.collections.GapList;

/**
 * Declared abstract and holds only static members, so callers use it through the class name.
 */
public abstract class DocOpUtil
{
	private static final Logger LOGGER = Logger.getLogger(DocOpUtil.class.getName());

	private static String tagName = DocOpUtil.class.getSimpleName();

	/**
	 * Converts a cursor op buffer into a JSON array of start/end index pairs.
	 */
	public static String toMCString( DocOpBuffer mcBuffer) throws Exception
	{
		// Walks the ops once: retains outside an annotation move startIndex forward, the first
		// retain after an annotation start becomes the range length, and each annotation end emits
		// one {si, ei} object. For example retain 5, annotation start, retain 3, annotation end
		// yields [{"si":5,"ei":8}].
		JSONArray mcOpsArray = new JSONArray();
		int startIndex = 0, endIndex = 0;
		// Set by an annotation start so that only the next retain is read as the selection length
		// rather than added to startIndex.
		boolean afterAs = false;
		int j = mcBuffer.size();
		for(int i = 0; i < j; i++)
		{
			DocOp docOp = mcBuffer.get(i);
			if(docOp.isRetain())
			{
				if(afterAs)
				{
					endIndex = startIndex + docOp.getRetain();
					afterAs = false;
				}
				else
				{
					startIndex += docOp.getRetain();
				}
			}
			else if(docOp.isAnnotationStart())
			{
				afterAs = true;
			}
			else if(docOp.isAnnotationEnd())
			{
				JSONObject mc = new JSONObject();
				mc.put("si", startIndex);
				mc.put("ei", endIndex);
				mcOpsArray.put(mc);
			}
		}
		LOGGER.info("mcOpsArray in toMcStr--->"+mcOpsArray.toString());
		return mcOpsArray.toString();
	}

	/**
	 * Builds a composed cursor op buffer from a JSON array of start/end index pairs.
	 */
	public static DocOpBuffer toMCOp( JSONArray mcArray, String currentZuid, List<String> permissions ) throws Exception
	{
		// Starts empty and is replaced by the composition result after each pair, so the returned
		// buffer holds every cursor range composed in array order.
		DocOpBuffer mcBuffer = new DocOpBuffer();
		DocOpBuffer buffer;
		JSONObject startStyle, mc;
		JSONArray endStyle;
		int startSkip, endSkip;
		DocOp docOp;
		int j = mcArray.length();
		for(int i = 0; i < j; i++)
		{
			mc = mcArray.optJSONObject(i);
			buffer = new DocOpBuffer();
			docOp = new DocOp();
			// optInt yields 0 for a missing key, so an entry without si starts at the beginning of
			// the document.
			startSkip = (Integer) mc.optInt("si");
			docOp.skipChars(startSkip);
			buffer.add(docOp);
			// Each range becomes four ops: retain si, annotation start with style type cursor,
			// retain ei - si, and annotation end removing the type key; for si 2 and ei 6 that is
			// retain 2, start, retain 4, end.
			startStyle = new JSONObject("{type:'cursor'}");
			docOp = new DocOp();
			docOp.changeStyles(null, startStyle, null);
			buffer.add(docOp);
			endSkip = (Integer) mc.optInt("ei");
			docOp = new DocOp();
			docOp.skipChars(endSkip - startSkip);
			buffer.add(docOp);
			endStyle = new JSONArray("['type']");
			docOp = new DocOp();
			docOp.changeStyles(endStyle, null, null);
			buffer.add(docOp);
			// No catch surrounds the composition, so any exception it throws leaves this method.
			mcBuffer = DocOpBuilder.compose(mcBuffer, buffer,  currentZuid, permissions);
		}
		return mcBuffer;
	}

	/**
	 * Parses client ops into a DocOpBuffer, optionally sanitizing style keys.
	 */
	public static DocOpBuffer toDocOp( JSONArray clientMsg, boolean validateOps ) throws OpValidationException
	{
		DocOpBuffer buffer = null;
		// The flags only let the catch block log which validation failed; they are reset for each
		// key so an earlier op cannot leave one set.
		boolean isChartOpValid = true, isDesignOpValid = true;
		try
		{
			int skipChars = 0;
			buffer = new DocOpBuffer();
			// A null message yields an empty buffer rather than an error.
			if(clientMsg != null)
			{
				JSONObject jo = null;
				String key = null;
				int len = clientMsg.length();
				Iterator it = null;
				for(int i = 0; i < len; i++ )
				{
					jo = clientMsg.optJSONObject(i);
					it = jo.keys();
					// Every key of an op object yields one DocOp, in the order jo.keys() returns
					// them; a key not handled below still adds an empty DocOp to the buffer.
					while( it.hasNext() )
					{
						isChartOpValid = true;
						isDesignOpValid = true;
						key = (String) it.next();
						DocOp docOp = new DocOp();
						if(key.equals("r"))
						{
							// optInt returns 0 when r is not numeric, giving a zero-length retain.
							skipChars = (Integer) jo.optInt("r");
							docOp.skipChars(skipChars);
						}
						else if(key.equals("is"))
						{
							docOp.newCharacters(jo.optString("is"));
						}
						else if(key.equals("ds"))
						{
							docOp.deleteCharacters(jo.optString("ds"));
						}
						else if(key.equals("as"))
						{
							JSONObject asJSObj =  jo.optJSONObject("as");
							JSONObject startStyleObj =  asJSObj.optJSONObject("start"); 
							JSONArray endStyleArr =  asJSObj.optJSONArray("end"); 
		
							String styleId =  asJSObj.optString("id"); 
							String type = null;
							// The type is read before sanitizing, so the chart and design checks
							// branch on the type the client sent.
							if(startStyleObj!= null){
								type = startStyleObj.getString("type");
							}
							if( validateOps ) // Sanitize styles
							{
								// validateKeys may return a different object; all later reads and
								// the op itself use the returned one.
								startStyleObj = WriterSecurityUtil.validateKeys(startStyleObj);
							}
							if(type != null && type.equals("chart")){
								// A chart whose chartDetails fail the chartDetailsTemplate check
								// aborts the whole parse; a chart without chartDetails passes
								// unchecked.
								JSONObject chartDetails = startStyleObj.optJSONObject("chartDetails");
								if(chartDetails != null){
									JSONObject chartValidation = validationForChart(chartDetails);
									boolean isValid = chartValidation.getBoolean("status");
									if(!isValid){
										isChartOpValid = false;
										throw new Exception("Chart Format is Invalid");
									}
								}
							}
							else if(type != null && type.equals("body") && startStyleObj.has("styles") && startStyleObj.has("styleUIInfo") && startStyleObj.has("theme"))
							{
								// Design validation
								DesignValidator designValidatorObj = new DesignValidator(new JSONObject().put("styles", startStyleObj.optJSONObject("styles")).put("styleUIInfo", startStyleObj.optJSONObject("styleUIInfo")).put("theme",startStyleObj.optJSONObject("theme")));
								// An invalid design is rebuilt once through DesignObject from the
								// validator's styles, styleUIInfo and theme fields and validated
								// again; the three keys in the op are replaced only if the rebuilt
								// design passes, otherwise the parse fails.
								if(!designValidatorObj.isValidDesign())
								{
									DesignObject designObject = new DesignObject(new JSONObject().put("styles", designValidatorObj.styles).put("styleUIInfo", designValidatorObj.styleUIInfo).put("theme",designValidatorObj.theme));
									DesignValidator designValidatorObj1 = new DesignValidator(new JSONObject().put("styles", designObject.getStyles()).put("styleUIInfo",designObject.getStyleUIInfo()).put("theme",designObject.getTheme()));
									if(!designValidatorObj1.isValidDesign()){

										isDesignOpValid = false;
										throw new Exception("Corrupted Design - Design validation failed");
									}
									else{
										startStyleObj.put("styles", designObject.getStyles());
										startStyleObj.put("styleUIInfo", designObject.getStyleUIInfo());
										startStyleObj.put("theme", designObject.getTheme());
									}
								}
							}
							// The annotation op gets the end key array, the start style object and
							// the style id.
							docOp.changeStyles(endStyleArr, startStyleObj, styleId);
						}
						else if(key.equals("lk"))
						{
							JSONObject lk = jo.getJSONObject("lk");
							JSONObject lkData =  lk.optJSONObject("data");
							// range defaults to 0 when absent; data must be an object, since its
							// redact flag is read from it directly.
							docOp.setLockRange(lk.optInt("range"));
							docOp.setLockData(lkData);
							docOp.setRedact(lkData.optBoolean("redact"));
							// The buffer-level flags reflect the last lk op seen, so a later lock
							// without redact clears isRedact.
							buffer.isLock = true;
							buffer.isRedact = docOp.getRedact();
						}
						buffer.add(docOp);
					}
				}
			}
		}
		catch(Exception e ) {
			
			if(isChartOpValid == false){
				LOGGER.log(Level.WARNING,"Chart Exception ");	
			}
			if(isDesignOpValid == false)
			{
				LOGGER.log(Level.WARNING,"Corrupted Design - Design validation failed ");	
			}
			
			// Every failure, whether a validation check or a malformed op, is logged and rethrown
			// as OpValidationException code 100, so callers never receive a partial buffer.
			LOGGER.log(Level.WARNING,"DocOpUtil Exception ", e);			
			throw new OpValidationException(100);
		}
		return buffer;
		
	}

	/**
	 * Checks chartDetails against the named IAM JSON template and reports status true, or status
	 * false with validationErrors.pluginManifestJson holding one message built from the
	 * exception's error code and parameter name.
	 */
	public static JSONObject validationForChart(JSONObject chartJson)
	{
		JSONObject obj = new JSONObject();
		JSONObject response = new JSONObject();
		List<String> errorMessageList = new ArrayList<String>();	
		try
		{
			obj = JSONTemplateRule.validateJSONObject("chartDetails",chartJson, "chartDetailsTemplate");
			response.put("status", true);
		} 
		catch (IAMSecurityException ex)
		{	
			response.put("status",false);
			String paramname = null;
			String errormessage = null;	
			if("LESS_THAN_MIN_OCCURANCE".equals(ex.getErrorCode()))
			{
				paramname = ex.getParameterName();
				errormessage = paramname+"- key missing";
			}
			else if("EXTRA_PARAM_FOUND".equals(ex.getErrorCode())||"EXTRA_KEY_FOUND_IN_JSON".equals(ex.getErrorCode()))
			{
				paramname = ex.getParameterName();
				errormessage = "extra key found -"+paramname;
			}
			else if ("JSON_PARSE_ERROR".equals(ex.getErrorCode()))
			{
				errormessage = "Unable to parse the Json";
			}
			else if("DATATYPE_NOT_MATCHED".equals(ex.getErrorCode()))
			{
				paramname = ex.getParameterName();
				errormessage = paramname+" - "+ex.getErrorCode();
			}
			else if("PATTERN_NOT_MATCHED".equals(ex.getErrorCode()))
			{
				paramname = ex.getParameterName();
				errormessage = paramname+" - "+ex.getErrorCode();
			}
			else if("MORE_THAN_MAX_OCCURANCE".equals(ex.getErrorCode()))
			{
				paramname = ex.getParameterName();
				errormessage = paramname+" - "+ex.getErrorCode();
			}
			else if("MORE_THAN_MAX_LENGTH".equals(ex.getErrorCode()))
			{
				paramname = ex.getParameterName();
				errormessage = paramname+" - "+ex.getErrorCode();
			}
			errorMessageList.add(errormessage);
			
			response.put("validationErrors",new JSONObject().put("pluginManifestJson",errorMessageList));
		}
		catch (IOException e)
		{
			// An IOException gives status false with no validationErrors key.
			response.put("status",false);	
		}
		return response;
	}

	/**
	 * Composes all buffers in order; only error code 436 is rethrown, other failures return the partial result.
	 */
	public static DocOpBuffer composeOps(ArrayList docOpBuffer, String currentZuid, List<String> permissions) throws WriterException
	{
		// An empty list returns null, and a single-element list returns that element unchanged.
		if( docOpBuffer.size() == 0 )
		{
			return null;
		}

		DocOpBuffer result = (DocOpBuffer) docOpBuffer.get(0);
		DocOpBuffer item1;
		DocOpBuffer item2;
		try
		{
			int docOpBufferSize = docOpBuffer.size();
			
			// Left fold: for buffers a, b and c the result is compose(compose(a, b), c).
			for(int k = 1; k < docOpBufferSize; k++)
			{
				item1 = result;
				item2 = (DocOpBuffer) docOpBuffer.get(k);
				result = DocOpBuilder.compose(item1, item2,currentZuid, permissions);
			}
		}
		catch( WriterException writer )
		{
			// Error code 436 is the only failure that reaches the caller; other WriterExceptions
			// are dropped without logging, unlike the generic branch below.
			if( writer.getErrorCode() == 436 )
			{
				throw writer;
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"DocOpUtil Exception ", e);
		}
		return result;
	}
	
	/**
	 * Strips the time key from every object in a tc array in place; mergeAdjacentStyles calls it
	 * on clones so formats differing only in that timestamp compare equal.
	 */
	public static void deleteTimeStampInTCStyle(JSONArray tcValsArr) throws Exception
	{
		JSONObject tcVals;
		int len = tcValsArr.length();
		for(int i = 0 ; i < len; i++){
			tcVals = tcValsArr.optJSONObject(i);
			tcVals.remove("time");
		}
	}
		
	/**
	 * Removes redundant text formats around start in two passes, backward then forward, setting a
	 * format to null when it equals its neighbour.
	 */
	public static void mergeAdjacentStyles(Doc doc, int start) throws Exception
	{
		try
		{
	        JSONObject prevFormat = new JSONObject();
	        JSONObject format = new JSONObject();
	        int prevIndex = 0;
	        int charCount = 0; 
	        // Each pass handles at most 99 characters: charCount reaches 100 on the hundredth step
	        // and breaks before comparing.
	        int CHAR_LIMIT = 100;
	        // The backward scan stops before index 0. When neighbouring text formats match, the
	        // later one at prevIndex is nulled, so a run keeps its earliest format; with equal
	        // formats at 3, 4 and 5 and start 5, positions 5 and 4 become null.
	        for (int i = start; i > 0; i--) {
	            // Past the end of the format array, format keeps its previous value instead of
	            // being read.
	            if(i < doc.getFormatArrayLength()){
	                format = doc.getFormatAt(i);
	            }
	            charCount += 1;
	            // Any character from UNICODE_KEYS ends the pass, so merging never crosses those
	            // characters.
	            if (charCount == CHAR_LIMIT || DocumentConstants.REGEX_PATTERN.UNICODE_KEYS.indexOf(String.valueOf(doc.getCharAt(i))) != -1) {
	                break;
	            }
	            // Non-text and missing formats are skipped but still count toward the limit and do
	            // not reset prevFormat.
	            if(format == null || !format.optString("type").equals("text")){
	                continue;
	            }
	            if(!CommonUtils.isStyleEmpty(prevFormat)){
	                // Timestamps are removed from clones only, so the stored formats keep their
	                // time values while the comparison ignores them.
	                if(prevFormat.has("tc") && format.has("tc")){
	                    prevFormat = CommonUtils.cloneJsonObject(prevFormat);
	                    format = CommonUtils.cloneJsonObject(format);
	                    deleteTimeStampInTCStyle(prevFormat.optJSONArray("tc"));
	                    deleteTimeStampInTCStyle(format.optJSONArray("tc"));
	                }
	                if(CommonUtils.compareJSONObject(prevFormat ,format)){
	                    doc.setFormatAt(prevIndex, null);
	                }else{
	                    // The first mismatch ends the pass; only a contiguous run of equal formats
	                    // is merged.
	                    break;
	                }
	            }
	            prevFormat = format;
	            prevIndex = i;
	        }
	        charCount = 0;
	        // The forward pass covers start up to the section end, exclusive.
	        int len = doc.getSectionEnd(start);
	        prevFormat = new JSONObject();
	        format = new JSONObject();
	        for (int i = start; i < len; i++) {
	            if(i < doc.getFormatArrayLength()){
	                format = doc.getFormatAt(i);
	            }
	            charCount += 1;
	            if (charCount == CHAR_LIMIT || DocumentConstants.REGEX_PATTERN.UNICODE_KEYS.indexOf(String.valueOf(doc.getCharAt(i))) != -1) {
	            	return;
	            }
	            if(format == null || !format.optString("type").equals("text")){
	                continue;
	            }
	            if(!CommonUtils.isStyleEmpty(prevFormat)){
		            if(prevFormat.has("tc") && format.has("tc")){
	            		prevFormat = CommonUtils.cloneJsonObject(prevFormat);
	            		format = CommonUtils.cloneJsonObject(format);
	            		deleteTimeStampInTCStyle(prevFormat.optJSONArray("tc"));
	            		deleteTimeStampInTCStyle(format.optJSONArray("tc"));
	                }
		            if(CommonUtils.compareJSONObject(prevFormat,format)){
		                doc.setFormatAt(i, null);
		            }else{
		                return;
		            }
	            }else{
	                // Unlike the backward pass, prevFormat is taken from the first text format
	                // only, and every later format equal to it is nulled at its own index.
	                prevFormat = format;
	            }
			}
		}
		catch(Exception e){
			// Logs with the document id and rethrows, so the caller still sees the failure.
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: "+doc.getDocId()+"Exception in mergeAdjacentStyles Exception: ",e);
			throw e;
		}
	}
	

    /**
     * Applies annotationStyles, keyed by format type as getAnnotationStartOp builds them, to every
     * non-empty format from annotationStartIndex up to contentIndex, exclusive, editing the
     * formats in place.
     */
    public static void setStylesInRange(Doc doc, int annotationStartIndex, int contentIndex, JSONObject annotationStyles ) throws Exception
    {
        JSONObject format, prevFormat = null;
        int docStyleFormatLength = doc.getFormatArrayLength();
        // Only annotationStartIndex is checked against the format array length; contentIndex is
        // taken as given.
        for(int j = annotationStartIndex; j < contentIndex && annotationStartIndex < docStyleFormatLength; j++)
        {
            format = doc.getFormatAt(j);
            doc.getCharAt(j);
            if(format != null && !CommonUtils.isStyleEmpty(format)){
                // Text formats take the text styles; a text format that then equals the previous
                // updated text format is nulled so the run shares one format.
                if("text".equals(format.optString("type")) && (annotationStyles.has("text"))){
                    CommonUtils.updateStylesKeys(format, annotationStyles.optJSONObject("text"), true);
                    if (prevFormat != null && CommonUtils.compareJSONObject(prevFormat, format)) {
                        doc.setFormatAt(j, null);
                   }
                    else
                    {
                        prevFormat = format;
                    }
                }
                else
                {
                    // Any non-text format breaks the run, so merging never spans it.
                    prevFormat =null;
                    if(format.optString("type").equals("paragraph") && (annotationStyles.has("text") || annotationStyles.has("paragraph")))
                    {
                        // apply text at paragraph
                        if(annotationStyles.has("text")){
                            JSONObject paraFormat = new JSONObject();
                            JSONObject tempFormat = new JSONObject();

                            // Text styles reach a paragraph as its ts entry without the ts_null
                            // marker: a text style object S is applied as {type: paragraph, ts:
                            // S}.
                            tempFormat = CommonUtils.cloneJsonObject(annotationStyles.optJSONObject("text"));
                            paraFormat.put("type", "paragraph");

                            if(tempFormat.has("ts_null")){
                                tempFormat.remove("ts_null");
                            }

                            paraFormat.put("ts", tempFormat);
                            CommonUtils.updateStylesKeys(format , paraFormat, true);
                        }
                        if(annotationStyles.has("paragraph")){
                            CommonUtils.updateStylesKeys(format , annotationStyles.optJSONObject("paragraph"), true);
                        }
                    }
                    else if(annotationStyles.has(format.optString("type")))
                    {
                        // Other types take the entry named after their own type, for example an
                        // image format takes annotationStyles.image.
                        CommonUtils.updateStylesKeys(format , annotationStyles.optJSONObject(format.optString("type")), true);
                    }
                    else if(format.optString("type").equals("endnote") && annotationStyles.has("footnote")){
                        // Footnote and endnote styles are cross-applied: an endnote format takes
                        // the footnote entry and the reverse, but only when no entry for its own
                        // type exists.
                        CommonUtils.updateStylesKeys(format , annotationStyles.optJSONObject("footnote"), true);
                    }
                    else if(format.optString("type").equals("footnote") && annotationStyles.has("endnote")){
                        CommonUtils.updateStylesKeys(format , annotationStyles.optJSONObject("endnote"), true);
                    }
                }
            }
        }
    }

    /**
     * Same in-place styling as setStylesInRange, but the styles come as a Stack of op objects,
     * each naming its own type, and every op is applied to each character.
     */
    public static void setStylesInRange1(Doc doc, int annotationStartIndex, int contentIndex, Stack annotationStyles ) throws Exception
    {
        JSONObject format, prevFormat = null;
        int docStyleFormatLength = doc.getFormatArrayLength();
        int asPos=0;
        int asLen = annotationStyles.size();
        JSONObject asOp = null;
        for(int j = annotationStartIndex; j < contentIndex && annotationStartIndex < docStyleFormatLength; j++)
        {
            format = doc.getFormatAt(j);
            doc.getCharAt(j);
            if(format != null && !CommonUtils.isStyleEmpty(format)){
                // apply the stacked styles from the top down
                for(asPos = asLen - 1; asPos >=0 ; asPos--)
                {
                    asOp = (JSONObject) annotationStyles.get(asPos);
                    
                    String type = format.optString("type");
                    String asType = asOp.optString("type");
                    if("text".equals(type) && ("text".equals(asType)))
                    {
                        CommonUtils.updateStylesKeys(format, asOp, true);
                        // Merging with the previous text format is tested only after the bottom
                        // stack entry has been applied, so the comparison sees the fully styled
                        // format; a previous tab format is never merged into.
                        if( asPos == 0 )
                        {
                            if ( (prevFormat != null && !"tab".equals(prevFormat.optString("st")) && CommonUtils.compareJSONObject(prevFormat, format))) {
                                doc.setFormatAt(j, null);
                           }
                            else
                            {
                                prevFormat = format;
                            }
                        }
                    }
                    else
                    {
                        // Any op that does not pair text with text resets the run, even on a text
                        // format, so a mixed stack stops merging.
                        prevFormat =null;
                        if(type.equals("paragraph") && ("text".equals(asType) || "paragraph".equals(asType))) 
                        {
                            // apply text at paragraph
                            if("text".equals(asType)){
                                JSONObject paraFormat = new JSONObject();
                                JSONObject tempFormat = new JSONObject();

                                // As in setStylesInRange, a text op reaches a paragraph wrapped as
                                // its ts entry minus ts_null.
                                tempFormat = CommonUtils.cloneJsonObject(asOp);
                                paraFormat.put("type", "paragraph");

                                if(tempFormat.has("ts_null")){
                                    tempFormat.remove("ts_null");
                                }
                                paraFormat.put("ts", tempFormat);
                                CommonUtils.updateStylesKeys(format , paraFormat, true);
                            }                            
                            if("paragraph".equals(asType)){
                                CommonUtils.updateStylesKeys(format , asOp, true);
                            }
                        }
                        else if(type.equals(asType))
                        {
                            CommonUtils.updateStylesKeys(format , asOp, true);
                        }
                        else if(type.equals("endnote") && "footnote".equals(asType)){
                            CommonUtils.updateStylesKeys(format , asOp, true);
                        }
                        else if(type.equals("footnote") && "endnote".equals(asType)){
                            CommonUtils.updateStylesKeys(format , asOp, true);
                        }
                    }
                }
            }
        }
    }

	public static void setStyle( Doc doc, JSONObject format, int offset ) throws Exception
	{
		// Offsets outside the content string are ignored without error.
		if(!(offset < 0 || offset >= doc.getContentStringLength()))
		{
			JSONObject jsonObject = doc.getFormatAt(offset);
			if(jsonObject == null)
			{
				jsonObject = new JSONObject();
				// A missing format is created and stored first, so the updates below edit the
				// stored object.
				doc.setFormatAt(offset, jsonObject);
			}
			if(format != null && !CommonUtils.isStyleEmpty(format))
			{
				CommonUtils.updateStylesKeys( jsonObject , format, true );				
			}
			else if(jsonObject == null)
			{
				jsonObject = new JSONObject().put("type", "text");
			}
			else if(CommonUtils.isStyleEmpty(jsonObject))
			{
				// With no style to apply, an empty stored format is marked as text so the slot is
				// not left empty.
				jsonObject.put("type", "text");
			}			
		}
	}

    /**
     * Finds the text style to use at idx by scanning backward, idx included, to the nearest
     * paragraph or text format and stopping at a section format; index 0 and no match both give an
     * empty object.
     */
    public static JSONObject getTextStyle(Doc doc, int idx) throws Exception
    {
        JSONObject retFormat;
        if(idx == 0){
            return new JSONObject();
        }
        JSONObject format;
        for(int i = idx; i >= 0; i--)
        {
            format = doc.getFormatAt(i);
            if(format != null && "section".equalsIgnoreCase(format.optString("type"))){
                break;
            }
            if(format != null && format.optString("type").equals("paragraph")){
                retFormat =new JSONObject();
                // Only a paragraph format sitting on the PARA character supplies its ts; otherwise
                // the result is just {type: text}.
                if(doc.getCharAt(i) == DocumentConstants.UNICODE.PARA.getCode()){
                    // optJSONObject returns the paragraph's own ts object, so the type key added
                    // below is written into it as well.
                    retFormat = format.optJSONObject("ts");
                    retFormat = retFormat != null ? retFormat : new JSONObject();
                }
                retFormat.put("type", "text");
                return retFormat;
            }
            // Tabs and footnote or endnote markers are passed over so the style of ordinary text
            // is inherited.
            if(format != null && "text".equalsIgnoreCase(format.optString("type")) && !"tab".equals(format.optString("st")) && !("endnote".equals(format.optString("cls")) || "footnote".equals(format.optString("cls")))){
                retFormat = CommonUtils.copyStyle(format);
                String clsVal = retFormat.optString("cls");
                if(!clsVal.isEmpty()){
                	// cls is kept only when it mentions link or comment; any other class is
                	// dropped from the copy.
                	if(clsVal.indexOf("link") == -1 && clsVal.indexOf("comment") == -1){
                		retFormat.remove("cls");
                	}
                }
                return retFormat;
            }
        }
        return new JSONObject();
    }

	/**
	 * Returns a copy of the nearest format of the given type at or before offset, or {type: type}
	 * when none appears before a section boundary or a paragraph end.
	 */
	public static JSONObject getStyle( Doc doc, int offset, String type) throws Exception
	{
		JSONObject retFormat = new JSONObject();
        retFormat.put("type", type);
        String ftype = "";
        // Index 0 is never examined, and indexes past the format array read as empty and are
        // skipped.
        for (int i = offset; i > 0; i--) {
			JSONObject format = new JSONObject();
            if(i < doc.getFormatArrayLength()){
                format = doc.getFormatAt(i);
            }
            char ch = doc.getCharAt(i);
            if (format == null || CommonUtils.isStyleEmpty(format)) {
            	continue;
            }
            ftype = format.optString("type");
            // A section format, or a text format on the PARA character, marks the block edge; the
            // search stops there with the default result.
            if ("section".equals(ftype) || (("text".equals(ftype) && ch == DocumentConstants.UNICODE.PARA.getCode()))){
                return retFormat;
            }
            // Formats of other types and tab formats are skipped, not treated as boundaries.
            if(!type.equals(ftype) || "tab".equals(format.optString("st")))
				continue;
			retFormat = CommonUtils.copyStyle(format);
			break;
        }
		return retFormat;
	}

	/**
	 * Finds the index of the nearest format of the given type within the current block, scanning
	 * back for prev or forward for next from offset; any other dir returns -1.
	 */
	public static int getStyleIndex( Doc doc, int offset, String type, String dir) throws Exception
	{
		int blockIdx, docContentLen;
		JSONObject format;
		if(dir.equals("prev"))
		{
			StringBuilder str = doc.getContentString();
			docContentLen = str.length();
			// The prefix ends just after offset, clamped to the content length, so the character
			// at offset is inside the block search.
			blockIdx = (offset >= docContentLen) ? docContentLen : (offset+1);
			blockIdx = CommonUtils.findPrevIndexOf(DocumentConstants.COMPILED_REGEX_PATTERN.PREV_BLOCKSTART_KEYS, str.substring(0, blockIdx));
			// The scan excludes blockIdx itself; no match returns 0.
			for (int i = offset; i > blockIdx; i--) {
			    format = new JSONObject();
			    if(i < doc.getFormatArrayLength()){
			        format = doc.getFormatAt(i);
			    }

				if(format != null && !CommonUtils.isStyleEmpty(format) && format.optString("type").equals(type)){
					return i;
				}
			}
			return 0;
		}
		else if(dir.equals("next"))
		{
			StringBuilder str = doc.getContentString();
			docContentLen = str.length();
			// findNextIndexOf runs on the substring, so its result is relative and blockIdx is
			// added back.
			blockIdx = (offset >= docContentLen) ? docContentLen : offset;
			blockIdx = blockIdx + CommonUtils.findNextIndexOf(DocumentConstants.COMPILED_REGEX_PATTERN.NEXT_BLOCKSTART_KEYS, str.substring(blockIdx, docContentLen));
			for(int i=offset; i<blockIdx; i++)
			{
				format = doc.getFormatAt(i);
				if(format != null && !CommonUtils.isStyleEmpty(format) && format.optString("type").equals(type))
				return i;
			}
			// With no match the last index of the section is returned.
			return (doc.getSectionEnd(offset) - 1);
		}
		return -1;
	}

	/**
	 * Searches backward from startIdx inclusive, with negative starts clamped to 0; a missing
	 * character gives -1.
	 */
	public static int findPreviousIndexOf(String content, char ch, int startIdx)
	{
		if(startIdx < 0)
		{
			startIdx = 0;
		}
		
		int idx = content.lastIndexOf(String.valueOf(ch), startIdx);
		if(idx < 0)
			return -1;
		
		return idx;
	}

	/**
	 * Wrapper over StringBuilder.indexOf starting at index; -1 when absent.
	 */
	public static int findNextIndexOf(StringBuilder contentString, char c, int index) 
	{
		return contentString.indexOf(String.valueOf(c), index);
	}

	/**
	 * Argument order differs from the overload above: the needle comes first and the searched
	 * string last.
	 */
	public static int findNextIndexOf(String ch, int startIdx, String str)
	{
		return str.indexOf(ch, startIdx);
	}

	/**
	 * True when the character at contentIndex is a newline or tab, or its format type is image or
	 * text; a null format counts only through the character test.
	 */
	public static boolean isInsertAtStyleStart( Doc doc, int contentIndex )
	{
		char c = doc.getCharAt(contentIndex);
		JSONObject format = doc.getFormatAt(contentIndex);
		String type = "";
		if(format != null)
		{
			type =  format.optString("type") != null ? format.optString("type") : "";
		}
		if(c == '\n' || c == '\t' || 
				"image".equals(type) || "text".equals(type))
			return true;
		return false;
	}
	/**
	 * Construction is left entirely to the Doc constructor.
	 */
	public static Doc docObj(JSONObject jsonObj) throws Exception
	{
		return new Doc(jsonObj);
	}

	/**
	 * Builds a new file object from a Doc; sections is always written as an empty array and styles
	 * is filled entry by entry from the format array.
	 */
	public static JSONObject docToFileObj(Doc doc)
	{
		JSONObject contentObj = new JSONObject();
		try
		{
			contentObj.put("content", doc.getContentString().toString());
			contentObj.put("sections", new JSONArray());
			contentObj.put("defaults",	doc.getDefaults());
			contentObj.put("ver", doc.getVersion());
			contentObj.put("rev", doc.getRevision());
			contentObj.put("ops", doc.getOps());
			contentObj.put("locks", doc.getContentLock());
			contentObj.put("comments", doc.getComments());
			contentObj.put("redactops", doc.getRedactOps());
			contentObj.put("ranges", doc.getRanges());
			JSONArray styleArray = new JSONArray();
			int len = doc.getFormatArrayLength();
			for (int i = 0; i < len; i++) {
				styleArray.put(doc.getFormatAt(i));
			}
			contentObj.put("styles", styleArray);
		}
		catch(Exception e)
		{
			// Failures are logged, not thrown, so the caller may receive an object missing every
			// key after the failing step.
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: "+doc.getDocId()+"Exception in docToFileObj Exception: ",e);
		}
		return contentObj;
	}

	/**
	 * Overwrites the content keys of jsonObj in place and returns the same object; unlike
	 * docToFileObj it also writes version_zuids and cursorindexes, leaves sections alone and lets
	 * exceptions propagate.
	 */
	public static JSONObject updateFileContent(JSONObject jsonObj, Doc doc) throws Exception
	{
		jsonObj.put("content", doc.getContentString());
		jsonObj.put("defaults", doc.getDefaults());
		// Styles are serialized to text and parsed back, so the file holds new JSONObjects rather
		// than the Doc's live format objects.
		String stylesArrStr = convertFormatListToString(doc.getFormatArray());
		jsonObj.put("styles", new JSONArray(stylesArrStr));
		jsonObj.put("rev", doc.getRevision());
		jsonObj.put("ops", doc.getOps());
		jsonObj.put("ver",doc.getVersion());
		jsonObj.put("locks",doc.getContentLock());
		jsonObj.put("comments",doc.getComments());
		jsonObj.put("redactops",doc.getRedactOps());
		jsonObj.put("version_zuids",CommonUtils.convertListToJSONArray(doc.getVersionZuids()));		
		jsonObj.put("cursorindexes",doc.getCursorIndexes());		
		jsonObj.put("ranges",doc.getRanges());
		return jsonObj;		
	}

	/**
	 * Copies every map entry into jsobj, replacing values for keys already present; keys must be
	 * Strings or the cast fails.
	 */
	public static JSONObject accumulateToExisiting(JSONObject jsobj , Map revMap) throws Exception 
	{
		Iterator itr = revMap.entrySet().iterator();
		while(itr.hasNext())
		{
			Map.Entry pairs = (Map.Entry) itr.next();
			jsobj.put((String)pairs.getKey(), pairs.getValue() );
		}
		return jsobj;
	}

	/**
	 * Merges revMap into the Doc's ops object, or creates one from the map when the Doc has none;
	 * errors are logged and swallowed.
	 */
	public static void updateOPS(Map revMap, Doc doc)
	{
		try
		{
			if(doc.getOps() != null)
			{
				JSONObject jsobj = doc.getOps();
				doc.setOps(accumulateToExisiting(jsobj, revMap));
			}
			else
			{
				doc.setOps(new JSONObject(revMap));		 
			}
		}
		catch(Exception ex)
		{
			LOGGER.log(Level.WARNING,"ZUID: null DOCID: "+doc.getDocId()+"updateOps exception Exception: ",ex);
		}
	}

	/**
	 * Copies the array into a GapList; entries that are not objects, JSON nulls included, become
	 * null list items.
	 */
	public static List convertFormatArrayToList(JSONArray jsArr)
	{
		int len = jsArr.length();
		List li = new GapList();
		for (int i = 0; i < len; i++)
			li.add(jsArr.optJSONObject(i));
		return li;
	}

	/**
	 * Writes the list as JSON array text; a null item appends the literal null, which parses back
	 * as a JSON null, and a non-JSONObject item throws on the cast.
	 */
	public static String convertFormatListToString(List li)
	{
		Iterator i = li.iterator();
		if (! i.hasNext())
            return new StringBuilder("[]").toString();

        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (;;) {
            JSONObject e = (JSONObject) i.next();
            sb.append(e);
            if (! i.hasNext())
                return sb.append(']').toString();
            sb.append(',');
        }
	}

	/**
	 * With no extra characters getEnd stops only at the table end of the current nesting level.
	 */
	public static int getTableEnd(int idx, int secEnd, String str)
	{
		return getEnd(idx, "", secEnd, str);
	}

	/**
	 * Adds the ROW character as a stop, so the search ends at the current row's end or the table
	 * end, whichever comes first.
	 */
	public static int getRowEnd(int idx, int secEnd, String str)
	{
		return getEnd(idx, "|"+DocumentConstants.UNICODE.ROW.getCode(), secEnd, str);
	}

	/**
	 * Adds both the ROW and CELL characters as stops.
	 */
	public static int getCellEnd(int idx, int secEnd,String str)
	{
		return getEnd(idx, "|"+DocumentConstants.UNICODE.ROW.getCode()+"|"+DocumentConstants.UNICODE.CELL.getCode(), secEnd, str);
	}

	/**
	 * Finds the table end (or one of the extra chars in charArr) at the current nesting level, skipping nested tables.
	 */
	public static int getEnd(int idx, String charArr, int secEnd, String str)
	{
		int tableCount = 0;
		String regExChar = charArr;
		// The extra characters arrive already prefixed with | so they join the regex as further
		// alternatives.
		String TABLE_UNICODES = (DocumentConstants.UNICODE.TABLE.getCode()+"|"+DocumentConstants.UNICODE.TABLEEND.getCode()+regExChar);
		Pattern PAT_TABLE = Pattern.compile(TABLE_UNICODES);
		int nxtIndex = CommonUtils.findNextIndexOf(PAT_TABLE, str.substring(idx,str.length()));
		if(nxtIndex >= 0)
			nxtIndex = nxtIndex + idx;
		// A match at index 0, or at or beyond secEnd, ends the loop and gives -1.
		while (nxtIndex > 0 && nxtIndex < secEnd) {
			char code = str.charAt(nxtIndex);
			if (code == DocumentConstants.UNICODE.TABLE.getCode()) {
				// A nested table start is skipped wholesale by finding its own end recursively;
				// with the outer start at 0, inner start at 2, inner end at 4 and outer end at 6,
				// getTableEnd(1) jumps from 2 to 5 and then returns 6.
				int tableEnd = getTableEnd(nxtIndex + 1, secEnd, str);
				if (tableEnd < 0) {
					// A nested table with no end is stepped over one character at a time.
					nxtIndex += 1;
					tableCount += 1;
				} else
					nxtIndex = tableEnd + 1;
			} else if (code == DocumentConstants.UNICODE.TABLEEND.getCode()) {
				return nxtIndex;
			} else if (charArr.contains(String.valueOf(code))) {
				// charArr also holds the | separators, but the regex treats them as alternation
				// and never matches a literal |, so only the stop characters reach this test.
				return nxtIndex;
			}
			// Every branch that does not return has already advanced nxtIndex past the matched
			// character, so searching from nxtIndex itself finds the next one.
			int index = CommonUtils.findNextIndexOf(PAT_TABLE, str.substring(nxtIndex,str.length()));
			if(index >= 0)
				nxtIndex += index; 
			else
				nxtIndex = index;
		}
		return -1;
	}

	/**
	 * Returns the index of the field end char whose style id matches the range starting at idx.
	 */
	public static int getRangeEnd(int idx, Doc doc)
	{
		// Takes the id from the format at idx and scans FIELD_END characters from idx until one
		// carries the same id; a matching end must exist, since a -1 from indexOf makes the list
		// lookup throw.
		String rangeEndStr = String.valueOf(DocumentConstants.UNICODE.FIELD_END.getCode());
		StringBuilder content  = doc.getContentString();
        List styles = doc.getFormatArray();
		JSONObject format = (JSONObject)styles.get(idx);
		String rangeId = format.optString("id");

		int endIdx = content.indexOf(rangeEndStr, idx);

		JSONObject endFormat = (JSONObject)styles.get(endIdx);
		String rangeEndId = endFormat.optString("id");
		while(!rangeEndId.equals(rangeId))
		{
			endIdx = content.indexOf(rangeEndStr, endIdx+1);
			endFormat = (JSONObject)styles.get(endIdx);
			rangeEndId = endFormat.optString("id");
		}
		return endIdx;
	}
	
	
	/**
	 * Folds a stack of annotation ops, bottom to top, into one object keyed by type, in the shape
	 * setStylesInRange reads.
	 */
	public static JSONObject getAnnotationStartOp(Stack annotationOps) throws Exception{
		JSONObject annotationOp = new JSONObject();
		JSONObject op = null;
        int len = annotationOps.size();
        int i;
		for (i = 0; i < len; i++) {
            op = CommonUtils.copyStyle((JSONObject) annotationOps.get(i));
			String type = op.optString("type");
			// The first op of a type is stored as a copy; later ops of that type overwrite it key
			// by key, so the topmost value wins.
			if (!annotationOp.has(type)) {
				annotationOp.put(type, op);
			} else {
				Iterator jsonKeys = op.keys();
				JSONObject prevObject = annotationOp.optJSONObject(type);
				while (jsonKeys.hasNext()) {
					String key = (String) jsonKeys.next();
					// List definitions on a body op with st listFormat are merged per list id
					// instead of replaced: nums {a} then nums {b} give nums {a, b}, and a repeated
					// id takes the later value.
					if (op.has("st")
							&& op.optString("st").equals("listFormat")
							&& op.has("type")
							&& op.optString("type").equals("body")
							&& ("abstractNums".equals(key) || "nums".equals(key) || "defaultAbstractNums".equals(key))) {
						if (!prevObject.has(key)) {
							prevObject.put(key, new JSONObject());
						}
						JSONObject numsObj = op.optJSONObject(key);
						Iterator it = numsObj.keys();
						while (it.hasNext()) {
							String listId = (String) it.next();
							prevObject.optJSONObject(key).put(listId, numsObj.optJSONObject(listId));
						}
					} else {
						prevObject.put(key, op.get(key));
					}
				}

			}
		}
		return annotationOp;
	}	
}
