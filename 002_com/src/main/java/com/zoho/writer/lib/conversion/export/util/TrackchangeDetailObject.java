/*
 * Reads one or two track-change entries from a JSON array and turns each into an author name and a
 * date adjusted to the document's timezone, exposed through getters. The constructor does all the
 * work. One entry yields INS or DEL; two or more yield BOTH, with the first entry as the insertion
 * and the second as the deletion. Names and the timezone come from the visitor's bean, and any
 * parse failure is logged, leaving the affected fields null.
 */
package com.zoho.writer.lib.conversion.export.util;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.UnitConversion;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackchangeDetailObject {

    private static final Logger LOGGER = Logger.getLogger(
            TrackchangeDetailObject.class.getName()
    );
    
    private WriterConstants.TcAtionEnum tcAction = null;

	private DocumentVisitor visitor = null;

	private String insAuthor = null;

	private Date insDate = null;

	private String delAuthor = null;

	private Date delDate = null;
	
	JSONArray actionArray = null;

	/**
	 * An empty array returns before visitor and actionArray are set, so every getter returns null
	 * and hasSingleAction is false.
	 */
	public TrackchangeDetailObject(JSONArray tcJsonArray, DocumentVisitor visitor) {
		if (tcJsonArray.length() == 0) {
			return;
		}
		try {
			this.visitor = visitor;
			this.actionArray = tcJsonArray;
			JSONObject action1 = tcJsonArray.optJSONObject(0);
			// For a one-entry array this is null; it is only read in the branch for two or more
			// entries.
			JSONObject action2 = tcJsonArray.optJSONObject(1);
			if (tcJsonArray.length() == 1) {
				// An action other than the insert or delete one leaves tcAction and every author
				// and date null.
				String action = action1.optString("action");
				if (WriterConstants.TcAtionEnum.INS.getAction()
						.equals(action)) {
					tcAction = WriterConstants.TcAtionEnum.INS;
					insAuthor = getUserName(action1.optString("zuid"));
					// A missing "time" gives an empty string, so parseLong throws and the catch
					// below leaves the date null.
					insDate = UnitConversion.getDateOnTimezone(Long.parseLong(action1.optString("time")),
							getTimeZone(), null);
				} else if (WriterConstants.TcAtionEnum.DEL.getAction()
						.equals(action)) {
					tcAction = WriterConstants.TcAtionEnum.DEL;
					delAuthor = getUserName(action1.optString("zuid"));
					delDate = UnitConversion.getDateOnTimezone(Long.parseLong(action1.optString("time")),
							getTimeZone(), null);
				}
			} else {
				// Only the first two entries are examined; if either is a form-field value update,
				// tcAction stays null while actionArray is still kept.
				if (action1.optString("action").equals(WriterConstants.TcAtionEnum.FFVALUEUPDATE.getAction()) 
						|| action2.optString("action").equals(WriterConstants.TcAtionEnum.FFVALUEUPDATE.getAction()) ) {
					return;
				}
				tcAction = WriterConstants.TcAtionEnum.BOTH;
				insAuthor = getUserName(action1.optString("zuid"));
				insDate = UnitConversion.getDateOnTimezone(Long.parseLong(action1.optString("time")),
						getTimeZone(), null);
				delAuthor = getUserName(action2.optString("zuid"));
				delDate = UnitConversion.getDateOnTimezone(Long.parseLong(action2.optString("time")),
						getTimeZone(), null);
			}
		} catch (Exception e) {
			// Fields set before the failure keep their values, so an object may carry an author
			// but no date.
			LOGGER.log(Level.WARNING,"CONVERSION_EXCEPTION:::Exception in processing track changes object ",e);
			return;
		}
	}

	public WriterConstants.TcAtionEnum getTcAction() {
		return tcAction;
	}

	public String getInsAuthorName() {
		return insAuthor;
	}

	public Date getInsDate() {
		return insDate;
	}

	public String getDelAuthorName() {
		return delAuthor;
	}

	public Date getDelDate() {
		return delDate;
	}

	private String getUserName(String zuid) {
		try {
			// Any failure in the lookup, including a missing bean, yields "Guest" rather than
			// aborting the constructor.
			return visitor.getZdocBean().getUsername(zuid);
		} catch (Exception e) {
			return "Guest";
		}
	}

	private String getTimeZone() {
		// Unlike getUserName this does not catch, so a failure here reaches the constructor's
		// catch and leaves the dates null.
		return visitor.getZdocBean().getTimezone();
	}
	
	public boolean hasSingleAction() {
		// True even when the single entry was neither an insertion nor a deletion.
		if(actionArray != null && actionArray.length() == 1) {
			return true;
		}
		return false;
	}

}
