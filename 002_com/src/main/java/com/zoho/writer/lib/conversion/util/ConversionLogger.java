/*
 * Collects timings, counts and text facts about one conversion run in a JSON object, then renders
 * them as HTML tables for a report. startLog stores a start timestamp per key, and endLog for the
 * same key must follow it. endLog works out the elapsed seconds, adds them to any earlier total
 * for that key, and stores the result twice: as text in conversionStatus and as a number in
 * timeTakenMap. The count and info methods write further entries into conversionStatus.
 * getConversionStatsInfo reads these entries section by section, using the static key lists, and
 * records the slowest step other than the total, which getMajorIssueFromStatusInfo then returns.
 */
package com.zoho.writer.lib.conversion.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * ConversionLogger is for logging needed details for conversion process.
 */
public class ConversionLogger {
	private static final Logger LOGGER = Logger.getLogger(ConversionLogger.class.getName());
	/**
	 * Static, and replaced with a new default-locale formatter each time an instance is built; the
	 * report itself formats times with timeFormatter.
	 */
	public static DecimalFormat formatter = null;
	/**
	 * Locale.ROOT keeps '.' as the decimal separator, which endLog relies on when it strips " sec"
	 * and reparses this text with Double.parseDouble; the pattern gives three decimals and at
	 * least one integer digit, e.g. 0.5 becomes "0.500" and 1.2345 becomes "1.235".
	 */
	private final DecimalFormat timeFormatter = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));

	/**
	 * The string values of these constants are the keys used in conversionStatus and also the
	 * labels printed in the first column of the report.
	 */
	public static final String UUID = "uuId";
	public static final String RESOURCE_ID = "resourceId";
	public static final String INPUT_FORMAT = "InputFormat";
	public static final String TOTAL_CONTENT_LENGTH = "Total Content Length";
	public static final String TOTAL_CONVERSION_TIME = "Total Conversion Time";
	public static final String DOCUMENT_TO_DOCX_CONVERSION = "Aspose Document to Docx Conversion Time";
	public static final String SHAPE_TO_IMAGE = "Total Shape to Image Process";
	public static final String POI_DOCUMENT_LOADING_TIME = "POI Document Bytes Loading Time";
	public static final String POI_TOTAL_IMAGES = "POI Image Count";
	public static final String POI_IMAGE_PROCESS_TIME = "POI Image Process Time";
	public static final String POI_TOTAL_SHAPES = "POI Shape Count";
	public static final String POI_SHAPE_PROCESS_TIME = "POI Shape Process Time";
	public static final String POI_TOTAL_GROUP_SHAPES = "POI Group Shape Count";
	public static final String POI_GROUP_SHAPE_PROCESS_TIME = "POI Group Shape Process Time";
	public static final String POI_TOTAL_TABLE = "POI Table Count";
	public static final String POI_TABLE_PROCESS_TIME = "POI Table Process Time";
	public static final String POI_SECURITY_VALIDATION = "POI Security Validation";
	public static final String POI_CONVERSION_FAILURE = "POI Conversion Failed";
	public static final String POI_CONVERSION_TIME = "POI Conversion Time";
	public static final String POI_CONVERSION_EXCEPTION = "POI Conversion Exception";
	public static final String ASPOSE_DOCUMENT_LOADING_TIME = "Aspose Document Bytes Loading Time";
	public static final String ASPOSE_TOTAL_IMAGES = "Aspose Image Count";
	public static final String ASPOSE_IMAGE_PROCESS_TIME = "Aspose Image Process Time";
	public static final String ASPOSE_TOTAL_SHAPES = "Aspose Shape Count";
	public static final String ASPOSE_SHAPE_PROCESS_TIME = "Aspose Shape Process Time";
	public static final String ASPOSE_TOTAL_GROUP_SHAPES = "Aspose Group Shape Count";
	public static final String ASPOSE_GROUP_SHAPE_PROCESS_TIME = "Aspose Group Shape Process Time";
	public static final String ASPOSE_TOTAL_TABLE = "Aspose Table Count";
	public static final String ASPOSE_TABLE_PROCESS_TIME = "Aspose Table Process Time";
	public static final String ASPOSE_SECURITY_VALIDATION = "Aspose Security Validation";
	public static final String MAXIMIUM_HEAP_MEMEORY = "Maximum Heap Memory Reserved";
	public static final String TOTAL_HEAP_MEMORY = "Total Heap Memory In Use";
	public static final String USED_HEAP_MEMEORY = "Used Heap Memory Before Conversion";
	public static final String FREE_HEAP_MEMEORY = "Total Free Heap Memory";
	public static final String USED_HEAP_MEMORY_IN_PERCENT = "Heap Memory Usage Before Conversion";
	public static final String JVM_CPU_USAGE = "JVM CPU Usage";
	public static final String TOTAL_CPU_USAGE = "Total CPU Usage";
	public static final String PARALLEL_CONVERSION = "Parallel Conversion Threads";
	public static final String GROUP_SHAPE = "Group Shape";
	public static final String CUSTOM_SHAPE = "Custom Shape";
	public static final String EMF_IMAGES = "EMF Images";
	public static final String WMF_IMAGES = "WMF Images";
	public static final String OLE_CONTROL = "OLE ActiveX Control Shapes";
	public static final String OLE_OBJECTS = "OLE Objects";
	public static final String NON_PRIMITIVE = "Non-primitive Shapes";
	public static final String OFFICE_MATH = "Office Math";
	public static final String OTHER_SHAPES = "Other Shapes";
	public static final String NESTED_GROUP_SHAPES = "Nested Group Shapes";
	public static final String OTHER_NESTED_CHILDREN = "Other Child Shapes";
	public static final String GROUP_SHAPE_TO_IMAGE_TIME = "Group Shape to Image Time";
	public static final String MULTIPLATFORM_CONVERSION = "MultiPlatform Conversion";

	/**
	 * A fixed layout with word-wrap makes long values wrap inside the 60%-wide table instead of
	 * stretching it.
	 */
	private static final String TABLE_START_HTML = "<table border=\"2\" "
			+ "style=\"width:60%;table-layout:fixed;word-wrap: break-word\">";
	private static final String TABLE_END_HTML = "</table>";
	private static final String ROW_START_HTML = "<tr>";
	private static final String ROW_END_HTML = "</tr>";

	/**
	 * Accumulated seconds per endLog key, kept as numbers so getConversionStatsInfo can sort them;
	 * it holds the same sums as the "x.xxx sec" strings in conversionStatus, but unrounded.
	 */
	HashMap<String, Double> timeTakenMap = new HashMap<>();
	/**
	 * Set by getConversionStatsInfo to the slowest key other than TOTAL_CONVERSION_TIME; null
	 * until that method has run with at least one such timed step.
	 */
	private String mostTimeTaken;

	/** Stores major conversion status or result */
	public static final List<String> DOCUMENT_INFO_KEYS = Arrays.asList(UUID, RESOURCE_ID, INPUT_FORMAT,
			TOTAL_CONTENT_LENGTH, TOTAL_CONVERSION_TIME, DOCUMENT_TO_DOCX_CONVERSION, SHAPE_TO_IMAGE);

	/** Stores conversion status details of Shape To Image Conversion */
	public static final List<String> SHAPE_TO_IMAGE_KEYS = Arrays.asList(GROUP_SHAPE, NESTED_GROUP_SHAPES,
			OTHER_NESTED_CHILDREN, GROUP_SHAPE_TO_IMAGE_TIME, CUSTOM_SHAPE, EMF_IMAGES, WMF_IMAGES, OLE_CONTROL,
			OLE_OBJECTS, NON_PRIMITIVE, OFFICE_MATH, OTHER_SHAPES);

	/** Stores conversion status details of POI conversion process */
	public static final List<String> POI_CONTENT_KEYS = Arrays.asList(POI_DOCUMENT_LOADING_TIME, POI_TOTAL_IMAGES,
			POI_IMAGE_PROCESS_TIME, POI_TOTAL_SHAPES, POI_SHAPE_PROCESS_TIME, POI_TOTAL_GROUP_SHAPES,
			POI_GROUP_SHAPE_PROCESS_TIME, POI_TOTAL_TABLE, POI_TABLE_PROCESS_TIME, POI_SECURITY_VALIDATION);

	/** Stores conversion status details of POI conversion failure process */
	public static final List<String> POI_CONVERSION_FAILURE_KEYS = Arrays.asList(POI_CONVERSION_FAILURE,
			POI_CONVERSION_TIME, POI_CONVERSION_EXCEPTION);

	/** Stores conversion status details of Aspose conversion process */
	public static final List<String> ASPOSE_CONTENT_KEYS = Arrays.asList(ASPOSE_DOCUMENT_LOADING_TIME,
			ASPOSE_TOTAL_IMAGES, ASPOSE_IMAGE_PROCESS_TIME, ASPOSE_TOTAL_SHAPES, ASPOSE_SHAPE_PROCESS_TIME,
			ASPOSE_TOTAL_GROUP_SHAPES, ASPOSE_GROUP_SHAPE_PROCESS_TIME, ASPOSE_TOTAL_TABLE, ASPOSE_TABLE_PROCESS_TIME,
			ASPOSE_SECURITY_VALIDATION);

	/** Stores conversion status details of heap memory and cpu usage */
	public static final List<String> HEAP_MEMORY_KEYS = Arrays.asList(MAXIMIUM_HEAP_MEMEORY, TOTAL_HEAP_MEMORY,
			USED_HEAP_MEMEORY, FREE_HEAP_MEMEORY, USED_HEAP_MEMORY_IN_PERCENT, JVM_CPU_USAGE, TOTAL_CPU_USAGE);

	/** Stores conversion status details of parallel conversion details */
	public static final List<String> PARALLEL_CONVERSION_KEYS = Arrays.asList(PARALLEL_CONVERSION);

	/**
	 * Start time in epoch milliseconds per key; each startLog overwrites it, and endLog reads it
	 * without removing it.
	 */
	public HashMap<String, Long> conversionTimeMap = new HashMap<>();
	/**
	 * One key space holds every reported value: "x.xxx sec" strings from endLog, long counts from
	 * the count methods and free text from addFeatureInfo, so a key written by two of these
	 * methods mixes its values.
	 */
	JSONObject conversionStatus = new JSONObject();
	/**
	 * Seconds measured by the most recent endLog call only, never accumulated across calls.
	 */
	public double timeTaken = 0;

	public ConversionLogger() {
		formatter = new DecimalFormat("#0.000");
	}

	/**
	 * For starting the logger which captures any needed details (eg time taken) for the start point it is called.
	 */
	public void startLog(String uuId, String messageKey) {
		// Calling startLog again with the same key before endLog restarts the clock for that key.
		conversionTimeMap.put(messageKey, System.currentTimeMillis());
		LOGGER.log(Level.INFO, new StringBuilder("Conversion_Log_(").append(uuId).append(") ").append(messageKey).append(" started").toString());
	}

	/**
	 * For ending the logger which captures any needed details (eg time taken) for the end point it is called.
	 */
	public void endLog(String uuId, String messageKey) {
		try {
			// If startLog never ran for this key, get returns null and unboxing throws, so the
			// catch logs it and nothing is stored; 2345 ms elapsed becomes 2.345.
			double timeEnd = (double) (System.currentTimeMillis() - conversionTimeMap.get(messageKey)) / 1000;
			// Receives this single interval before the accumulation below changes timeEnd.
			timeTaken = timeEnd;
			LOGGER.log(Level.INFO, new StringBuilder("Conversion_Log_(").append(uuId).append(") ").append(messageKey).append(" completed at ").append(timeEnd).append(" seconds").toString());
			if (conversionStatus.has(messageKey)) {
				// Repeated timings of one key add up: a stored "1.200 sec" plus a new 0.350 s
				// interval becomes 1.55, so the total carries the rounding of the earlier text; a
				// non-numeric stored value makes the parse throw into the catch.
				timeEnd += Double.parseDouble(conversionStatus.optString(messageKey).replaceAll(" sec", ""));
			}
			// The report gets the rounded text, while timeTakenMap keeps the unrounded sum for
			// sorting.
			conversionStatus.put(messageKey, new StringBuilder(String.valueOf(timeFormatter.format(timeEnd))).append(" sec").toString());
			timeTakenMap.put(messageKey, timeEnd);
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in End Process Log in ConversionLogger::", e);
		}
	}

	/**
	 * For counting the count of any entity which is needed for the conversion details.
	 */
	public void addFeatureCount(String messageKey, int count) {
		// Adds count to the stored long, starting from 0 when the key is absent; a negative count
		// lowers it, and a stored value that cannot be read as a number counts as 0.
		long featureCount = 0L;
		if (conversionStatus.has(messageKey)) {
			featureCount = conversionStatus.optLong(messageKey);
		}
		conversionStatus.put(messageKey, featureCount + count);
	}

	/**
	 * Same as addFeatureCount with a count of 1.
	 */
	public void incrementFeatureCount(String messageKey) {
		long featureCount = 0L;
		if (conversionStatus.has(messageKey)) {
			featureCount = conversionStatus.optLong(messageKey);
		}
		conversionStatus.put(messageKey, featureCount + 1);
	}

	/**
	 * For adding any needed conversion details corresponding to the message Key.
	 */
	public void addFeatureInfo(String key, String value) {
		// Overwrites any earlier value under the key, including a timing or a count.
		conversionStatus.put(key, value);
	}

	/**
	 * Retrieves the time taken for end point log.
	 * 
	 * @return totalTimeTaken for end point log
	 */
	public double getTimeTaken() {
		// Reflects only the last endLog call, and stays 0 before any endLog has run.
		return timeTaken;
	}

	/**
	 * For getting the Conversion constructed information from the conversion process.
	 * 
	 * @return the converted Html table formatted string
	 */
	public String getConversionStatsInfo() {
		// Sections are written in a fixed order into one builder; an exception stops the later
		// sections, but the HTML built so far is still returned.
		StringBuilder builder = new StringBuilder();
		try {
			// Document Based Conversion Status Info
			builder.append("<b>Document Info:</b><br>");
			builder.append(TABLE_START_HTML);
			// The Document Info table always opens with the current server time from
			// Date.toString, even when none of its keys are set.
			builder.append(new StringBuilder(ROW_START_HTML).append("<td>Server Date & Time</td>").append("<td>").append(new Date()).append("</td>").toString());
			appendCorrespondingInfoFromList(DOCUMENT_INFO_KEYS, builder);
			builder.append(TABLE_END_HTML);

			// ShapeToImage Conversion Stats Info
			if (conversionStatus.keySet().stream().anyMatch(key -> SHAPE_TO_IMAGE_KEYS.contains(key))) {
				builder.append("<br><b>Convert Shape to Image Info:</b><br>");
				builder.append(TABLE_START_HTML);
				appendCorrespondingInfoFromList(SHAPE_TO_IMAGE_KEYS, builder);
				builder.append(TABLE_END_HTML);
			}

			// POI Conversion Stats Info
			if (conversionStatus.keySet().stream().anyMatch(key -> POI_CONTENT_KEYS.contains(key))) {
				builder.append("<br><b>POI Conversion Info:</b><br>");
				builder.append(TABLE_START_HTML);
				appendCorrespondingInfoFromList(POI_CONTENT_KEYS, builder);
				builder.append(TABLE_END_HTML);
			}

			// POI Conversion Failure Stats Info
			if (conversionStatus.keySet().stream().anyMatch(key -> POI_CONVERSION_FAILURE_KEYS.contains(key))) {
				builder.append("<br><b>POI Conversion Failure Info:</b><br>");
				builder.append(TABLE_START_HTML);
				appendCorrespondingInfoFromList(POI_CONVERSION_FAILURE_KEYS, builder);
				builder.append(TABLE_END_HTML);
			}

			// Aspose Conversion Stats Info
			if (conversionStatus.keySet().stream().anyMatch(key -> ASPOSE_CONTENT_KEYS.contains(key))) {
				builder.append("<br><b>Aspose Conversion Info:</b><br>");
				builder.append(TABLE_START_HTML);
				appendCorrespondingInfoFromList(ASPOSE_CONTENT_KEYS, builder);
				builder.append(TABLE_END_HTML);
			}

			// Heap Memory Conversion Stats Info
			builder.append("<br><b>Heap Memory Info:</b><br>");
			builder.append(TABLE_START_HTML);
			try {
				builder.append(ROW_START_HTML);
				// optDouble gives NaN for a missing key, which prints as "NaN%" and never counts
				// as high; a value above 80 gets a red cell, e.g. 85.0 is red and 80.0 is plain.
				double heapMemoryUsed = conversionStatus.optDouble(USED_HEAP_MEMORY_IN_PERCENT);
				builder.append("<td>").append(USED_HEAP_MEMORY_IN_PERCENT).append("</td>");
				if (heapMemoryUsed > 80) {
					builder.append(new StringBuilder("<td style=\"background-color:#ff0000;\">").append(heapMemoryUsed).append("%</td></tr>").toString());
				}
				else {
					builder.append(new StringBuilder("<td>").append(heapMemoryUsed).append("%</td></tr>").toString());
				}
				// optString returns an empty string for a missing key, so this row still appears,
				// with an empty value cell.
				builder.append("<tr><td>").append(MAXIMIUM_HEAP_MEMEORY).append("</td>");
				builder.append(new StringBuilder("<td>").append(conversionStatus.optString(MAXIMIUM_HEAP_MEMEORY)).append("</td></tr>").toString());
				builder.append(TABLE_END_HTML);
			}
			catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in constrcuting Heap Memory Conversion Stats::", e);
			}

			// Parallel Conversion details
			builder.append("<br><b>Parallel Conversion Threads Info:</b><br>");
			builder.append(TABLE_START_HTML);
			appendCorrespondingInfoFromList(PARALLEL_CONVERSION_KEYS, builder);
			builder.append(TABLE_END_HTML);

			// Higher Time Taken Info
			if (!timeTakenMap.isEmpty()) {
				builder.append("<br><b>Higher Time Taken For::</b><br>");
				builder.append(TABLE_START_HTML);
				Map<String, Double> result = new LinkedHashMap<>();
				// Sorts by value, highest first, into a LinkedHashMap so the order holds: {A=3.0,
				// B=5.0, total=9.0} gives total, B, A.
				timeTakenMap.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue(Comparator.<Double>reverseOrder())).forEachOrdered(x -> result.put(x.getKey(), x.getValue()));
				// The total is dropped so that it is not ranked as a step; in the example above B
				// becomes the major issue.
				result.remove(TOTAL_CONVERSION_TIME);
				// When the total is the only timed key, result is empty and next() throws; the
				// outer catch then ends the report at this point.
				String higherTimeTakenIssue = result.keySet().iterator().next();
				setMajorIssueFromStatusInfo(higherTimeTakenIssue);
				Iterator<String> hashMapIterator = result.keySet().iterator();
				// At most three rows, slowest first.
				for (int count = 0; hashMapIterator.hasNext() && count < 3; count++) {
					String key = hashMapIterator.next();
					double value = result.get(key);
					builder.append(ROW_START_HTML);
					builder.append(new StringBuilder("<td>").append(key).append("</td>").toString());
					builder.append(new StringBuilder("<td>").append(timeFormatter.format(value)).append(" sec").append("</td>").toString());
					builder.append(ROW_END_HTML);
				}
				builder.append(TABLE_END_HTML);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in constrcution Conversion Stats Info::", e);
		}
		return builder.toString();
	}

	/**
	 * Method to append corresponding conversion key-value from Json Object
	 * 
	 * @param documentInfoKeys
	 *            list of all the keys using which the status details has to be added to the builder
	 * @param builder
	 *            builder for appending corresponding conversion status
	 */
	private void appendCorrespondingInfoFromList(List<String> documentInfoKeys, StringBuilder builder) {
		// Only keys present in conversionStatus produce a row; absent keys are skipped silently.
		for (String key : documentInfoKeys) {
			String value = "";
			try {
				// The value is read before the has check so that the warning below can include it.
				value = conversionStatus.optString(key);
				if(conversionStatus.has(key)) {
					builder.append(ROW_START_HTML);
					builder.append(new StringBuilder("<td>").append(key).append("</td>").toString());
					builder.append(new StringBuilder("<td>").append(value).append("</td>").toString());
					builder.append(ROW_END_HTML);
				}
			}
			catch (Exception e) {
				LOGGER.log(Level.WARNING, "Exception in constructing Conversion Stats for key{0} & value is{1}.Exception is::{2}", new Object[] { key, value, e });
			}
		}
	}

	/**
	 * getConversionStatsInfo also sets this, replacing any value a caller stored earlier.
	 */
	public void setMajorIssueFromStatusInfo(String value) {
		mostTimeTaken = value;
	}

	public String getMajorIssueFromStatusInfo() {
		return mostTimeTaken;
	}
}
