package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.docufiller.PDFShapeTextBoxInsertion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.DocUtil;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDFieldTree;
import org.apache.pdfbox.pdmodel.interactive.form.PDNonTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.json.JSONObject;

/**
 * Fills the form fields of an uploaded PDF, or builds a filled PDF through export.
 */
public class DocuFillerUtil {

	private static Logger logger = Logger.getLogger(DocuFillerUtil.class.getSimpleName());
	
	/**
	 * Method that will return the bytes of the original PDF uploaded in docufiller.
	 * @param userBean
	 * @param rsid - used when no user bean is given
	 * @return
	 */
	private static byte[] getUploadedPDFBytes(DocumentDetailsBean userBean, String rsid)
	{
		// Stays null on any failure, because exceptions are logged and swallowed.
		byte[] pdfBytes = null;
		try
		{
			// The rsid path is taken only when no bean is given. If neither is given, the bean
			// lookup throws, and the result is null.
			if(userBean == null && rsid != null)
			{
				pdfBytes = RemoteAPIUtil.getOriginalPDFImportFile(rsid);
			}
			else
			{
				ZWDocumentManagementApi zfsapi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
				// The version "1.0" and the format "docx" are always passed as fixed arguments.
				pdfBytes = zfsapi.getResourceContent(userBean.getOwnerZuidString(), userBean.getResourceId(), "1.0", "docx");
			}
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "Exception while getting pdfbytes...", e);
		}
		return pdfBytes;
	}
	
	/**
	 * Method that will fill all the PDF form fields from docufiller document.
	 * @param userBean
	 * @param fieldValues
	 * @param rsid
	 * @param rawFillableData
	 * @return
	 */
	public static byte[] fillUploadedPDFForm(DocumentDetailsBean userBean, JSONObject fieldValues, String rsid, JSONObject rawFillableData) {
		byte[] filledPDFBytes = null;
		try {
			byte[] pdfBytes = null;
			// rsid takes priority when both rsid and userBean are given.
			if(rsid != null) {
				pdfBytes = getUploadedPDFBytes(null, rsid);
			} else if(userBean != null) {
				pdfBytes = getUploadedPDFBytes(userBean, null);
			}
			if(pdfBytes != null) {
				PDDocument document = PDFShapeTextBoxInsertion.loadPDF(pdfBytes);
				PDDocument loadedDocument = document;
				String localPath = null;
				try {
					document = fillValues(document, fieldValues, rawFillableData, false);
					if(document != null) {
						// A random folder and a random file name for each call keep concurrent fills
						// from writing to the same path.
						localPath = WriterConstants.IMPORT_EXPORT.PDF_IMPORT_TEMP_PATH
								+ UUID.randomUUID() + File.separator;
						FileUtil.createFolder(localPath);
						String filledPDFPath = localPath + UUID.randomUUID().toString() + ".pdf";
						// The document is saved before its file is read back as the returned
						// bytes.
						document.save(filledPDFPath);
						filledPDFBytes = FileUtil.read(filledPDFPath);
					}
				} finally {
					// The temp folder goes with the filled file in it.
					if(localPath != null) {
						FileUtil.removeDir(localPath);
					}
					loadedDocument.close();
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while filling uploaded pdfform", e);
		}
		return filledPDFBytes;
	}
	
	/**
	 * This function will fill values and return PDDocument which contains autofilled values
	 * @param document
	 * @param fieldValues
	 * @param rawFillableData
	 * @param resetFieldValues - to reset fill values
	 * @return
	 */
	public static PDDocument fillValues(PDDocument document, JSONObject fieldValues, JSONObject rawFillableData, boolean resetFieldValues) {
		try {
			// In reset mode fieldValues is ignored and every value becomes "". Otherwise missing
			// values return null.
			if (document == null || (!resetFieldValues && fieldValues == null)) {
				return null;
			}
			// Encrypted PDFs return null, so fillUploadedPDFForm produces no bytes for them.
			if(document.isEncrypted()) {
				logger.log(Level.INFO, "Fill values in uploaded PDF: PDF is encrypted. ");
				return null;
			}
			PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
			// A PDF without a form is returned unchanged.
			if (acroForm == null) {
				return document;
			}
			PDFieldTree fieldTree = acroForm.getFieldTree();
			Iterator<PDField> fieldIterator = fieldTree.iterator();
			while (fieldIterator.hasNext()) {
				PDField field = fieldIterator.next();
				// Values are looked up by partial name, so same-named fields under different
				// parents receive the same value.
				String fieldLabel = field.getPartialName();
				String fieldType = field.getFieldType();
				String value = "";
				if(!resetFieldValues) {
					// A label with no entry gets "", which clears text fields and unchecks check
					// boxes.
					value = fieldValues.optString(fieldLabel, "");
				}
				if(fieldType == null) {
					PDNonTerminalField fieldWithoutType = (PDNonTerminalField) field;
					fieldWithoutType.setValue(value);
					// The empty type matches no case below, so nothing further is set for this
					// field.
					fieldType = "";
				}
				switch (fieldType) {
					case "Tx":
						PDTextField textField = (PDTextField) field;
						try {
							textField.setValue(value);
						} catch (IOException e) {
							// When setting the value throws IOException, this retries once with
							// 10-point Helvetica in black. A second failure makes a fill return null.
							String defaultAppearance = "/Helv 10 Tf 0 0 0 rg";
							textField.setDefaultAppearance(defaultAppearance);
							textField.setValue(value);
						}
						break;
					case "Ch":
						PDChoice selectBox = (PDChoice) field;
						List<String> options = selectBox.getOptions();
						// Sets the current value. A value not among the options clears it
						// to null.
						selectBox.setValue((options.contains(value)) ? value
								: null);
						break;
					case "Btn":
						if (field instanceof PDCheckBox) {
							PDCheckBox checkBox = (PDCheckBox) field;
							// Only the exact string "true" checks the box; anything else unchecks
							// it.
							boolean check = value.equals("true"); 
							if (check) {
								checkBox.check();
							} else {
								checkBox.unCheck();
							}
						} else {
							// Radio values come from rawFillableData, not fieldValues, so reset
							// mode leaves radios untouched. A null or empty value also leaves the
							// group as it is.
							String radioValue = getRadioValue(fieldLabel, rawFillableData, field);
							if(radioValue != null && !radioValue.equals("")) {
								setRadioFieldValue(field, radioValue);
							}
						}
						break;
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception while creating pdf forms...", e);
			// A fill that failed part way gives no document; a reset keeps what it reached.
			if(!resetFieldValues) {
				return null;
			}
		}
		return document;
	}
	
    /**
     * Returns the "5" value of the first checked entry whose "2" value equals the label. Returns
     * null when there is no data or no entry matches.
     */
    private static String getRadioValue(String fieldLabel, JSONObject rawFillableData, PDField field) {
        String radioValue = null;
        try {
        	if(rawFillableData == null) {
        		return radioValue;
        	}
            Set<String> keys = rawFillableData.keySet();
            for (String key : keys) {
                JSONObject fieldInfo = rawFillableData.optJSONObject(key);
                String name = fieldInfo.optString("2");
                if(!name.equals(fieldLabel)) {	//name attribute will be same for all radio buttons (since they will belong to same group)
                    continue;
                }
                boolean isChecked = fieldInfo.optBoolean("1");
                if (isChecked) {
                    radioValue = fieldInfo.optString("5");
                    break;
                }
            }
        } catch(Exception e) {
            logger.log(Level.WARNING, "Exception while fetching radio value. ", e);
        }
        return radioValue;
    }
    
    private static void setRadioFieldValue(PDField field, String radioValue) {
        try {
            PDRadioButton radioBtn = (PDRadioButton) field;
            Set<String> radioValues = radioBtn.getOnValues();
            Iterator<String> iterator = radioValues.iterator();
            // This index is later used on the widget list, so on-value order must line up with
            // widget order.
            int index = 0;
            while (iterator.hasNext()) {
            	String onValue = iterator.next();
            	if(onValue.equals(radioValue)) {
            		break;
            	}
                index++;
            }
            // When no on-value matches, nothing is changed.
            if(index == radioValues.size()) {
            	return;
            }
            List<PDAnnotationWidget> widgets = field.getWidgets();
            PDAnnotationWidget widgetToBeChecked = widgets.get(index);
            // The matched widget's appearance state is set, then the field value, which turns
            // the group's other widgets off.
            widgetToBeChecked.setAppearanceState(radioValue);
            radioBtn.setValue(radioValue);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while setting radio field value. ", e);
        }
    }
    
	/**
	 * Returns the filled doc bytes. depending on the file format param filled pdf or the doc data from writer is taken.
	 * 
	 * @param userBean
	 * @param fieldValues
	 * @param rawFillableData
	 * @param rsid
	 * @param uploadedFileFormat
	 * @param signServiceName
	 * @return - filled doc bytes.
	 * @throws Exception
	 */
	public static byte[] getFilledPDFBytes(DocumentDetailsBean userBean, JSONObject fieldValues, JSONObject rawFillableData, String rsid, String uploadedFileFormat, String signServiceName) throws Exception {
		logger.log(Level.INFO, "GET FILLED PDF BYTES CALLED ");
	    // Despite the throws clause, exceptions are logged here and null is returned.
	    byte[] filledPDFBytes = null;
	    try {
	    	// The comparison is case-sensitive: "PDF" takes the export path. A null format throws
	    	// and yields null.
	    	if(uploadedFileFormat.equals("pdf")) {
	    		logger.log(Level.INFO, "GENERATING PDF USING THE UPLOADED PDF.");
	    		filledPDFBytes = fillUploadedPDFForm(userBean, fieldValues, rsid, rawFillableData);
	    	} else {
	    		logger.log(Level.INFO, "GENERATING PDF FROM SCRATCH.");
		        String currentUserZuid = userBean.getCurrentUserZuidString();
		        userBean.getOwnerZuidString();
		        String docId = userBean.getDocumentId();
		        String userLanguage = DocumentUtil.getUserLanguage(userBean);
		        String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
		    	String format = "pdf";
		        DocUtil.makeVersion(userBean);
		        byte[] zDoc = ConversionUtil.createZDoc(userBean);
		        ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
		        // The export includes all tracked changes and no comments.
		        optionsBean.setIncludeChanges("all");
		        optionsBean.setIncludeComments("none");
		        optionsBean.setLanguage(userLanguage);
		        ConversionDataBean databean = new ConversionDataBean();
		        // Fill data and fill conditions are only attached when the data is non-null and
		        // non-empty.
		        if (rawFillableData != null && rawFillableData.length() != 0) {
		            databean.setFillableFieldData(rawFillableData);
		            databean.setApplyFillConditions(true);
		            logger.log(Level.INFO, "ZUID: {0} DOCID: {1} FILLABLE FIELD DATA PRESENT ",
		                    new Object[]{currentUserZuid, docId});
		        }
		        if (signServiceName != null && !signServiceName.equals("")) {
		            databean.setSignService(signServiceName);
		            logger.log(Level.INFO, "GET FILLED PDF. ZUID: {0} DOCID: {1} SIGN SERVICE NAME PRESENT. SERVICE: {2} ",
		                    new Object[]{currentUserZuid, docId, signServiceName});
		        }
		        ConversionBean bean = new ConversionBean(databean, optionsBean);
		        filledPDFBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
	    	}
	    } catch (Exception e) {
	        logger.log(Level.WARNING, "Exception while fetching the filled PDF. Exception: ", e);
	    }
	    return filledPDFBytes;
	}
}
