/*
 * Fills the form fields of a PDF with values from a JSON object and returns the result as bytes.
 * getFilledPDFBytes picks the route by upload format. A "pdf" upload goes through
 * fillUploadedPDFForm, which fetches the original upload bytes with getUploadedPDFBytes, loads
 * them, fills them with fillValues, writes them to a temporary file and reads them back. Any other
 * format is exported to PDF by the import/export API, with the fillable data and sign service
 * attached. Each public method logs its failures and returns null instead of throwing.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ConversionUtil;
import com.zoho.writer.lib.conversion.docufiller.PDFShapeTextBoxInsertion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.DocUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDFieldTree;
import org.apache.pdfbox.pdmodel.interactive.form.PDNonTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.json.JSONObject;

/**
 * 
 * This is an utility class for Docufiller related features.
 *
 */


public class DocuFillerUtil
{
    private static Logger logger = Logger.getLogger(DocuFillerUtil.class.getSimpleName());

    /**
     * Gets the original uploaded PDF bytes, which is used to import/docufiller.
     * 
     * @param userBean -   DocumentDetailsBean object.
     * @param rsid -   string rsid.
     * @return byte[]
     */

    private static byte[] getUploadedPDFBytes(DocumentDetailsBean userBean, String rsid)
    {
        byte[] pdfBytes = null;
        try
        {
            // The remote import lookup runs only when there is no bean. In every other case the
            // bean is dereferenced, so if both arguments are null the call throws inside the try
            // and null is returned.
            if (userBean == null && rsid != null)
            {
                pdfBytes = RemoteAPIUtil.getOriginalPDFImportFile(rsid);
            } else
            {
                ZWDocumentManagementApi zfsapi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
                // The resource content is requested for the owner and resource id with fixed
                // version and format arguments.
                pdfBytes = zfsapi.getResourceContent(userBean.getOwnerZuidString(), userBean.getResourceId(), "1.0", "docx");
            }
        } catch (Exception e)
        {
            // A failed fetch is only logged, so callers must treat a null result as "nothing to
            // fill".
            logger.log(Level.WARNING, "Exception while getting pdfbytes...", e );
        }

        return pdfBytes;

    }

    /**
     * Fill the original uploaded pdf with the given field values.
     * 
     * @param userBean -   DocumentDetailsBean object.
     * @param fieldValues -   JSONObject containing the placeholder values.
     * @param rsid -   string rsid.
     * @return byte[]
     */

    public static byte[] fillUploadedPDFForm(DocumentDetailsBean userBean, JSONObject fieldValues, String rsid)
    {
        byte[] filledPDFBytes = null;
        try
        {
            byte[] pdfBytes = null;
            // When both are given, rsid takes priority over userBean. When both are null, pdfBytes
            // stays null and the method returns null without loading anything.
            if (rsid != null)
            {
                pdfBytes = getUploadedPDFBytes(null, rsid);
            } else if (userBean != null)
            {
                pdfBytes = getUploadedPDFBytes(userBean, null);
            }

            if (pdfBytes != null)
            {
                PDDocument document = PDFShapeTextBoxInsertion.loadPDF(pdfBytes);
                // fillValues can return null, which would overwrite document. Keeping the loaded
                // instance here lets the finally block still close it.
                PDDocument loadedDocument = document;
                String localPath = null;
                String filledPDFPath = null;
                try
                {
                    // Passing false means values come from fieldValues. If fieldValues is null,
                    // fillValues returns null, so nothing is saved and the result stays null.
                    document = fillValues(document, fieldValues,  false);

                    if (document != null)
                    {
                        // Each call gets its own random folder and file name, so calls running at
                        // the same time do not overwrite each other's output.
                        localPath = WriterConstants.IMPORT_EXPORT.PDF_IMPORT_TEMP_PATH + UUID.randomUUID() + File.separator;
                        FileUtil.createFolder(localPath);
                        filledPDFPath = localPath + UUID.randomUUID().toString() + ".pdf";

                        // The filled document is written to disk and read back because these bytes
                        // are what the method returns.
                        document.save(filledPDFPath);
                        filledPDFBytes = FileUtil.read(filledPDFPath);
                    }
                } finally
                {
                    // The file is deleted before its folder because File.delete removes a
                    // directory only when it is empty.
                    if (filledPDFPath != null)
                    {
                        new File(filledPDFPath).delete();
                    }
                    if (localPath != null)
                    {
                        new File(localPath).delete();
                    }
                    if (loadedDocument != null)
                    {
                        // The document is closed after the bytes are read, even when filling or
                        // saving threw, so its resources are released on every path.
                        loadedDocument.close();
                    }
                }

            }
        } catch (Exception e)
        {
            // If closing fails after the bytes were read, the exception lands here but the
            // already-read bytes are still returned.
            logger.log(Level.WARNING, "Exception while filling uploaded pdfform", e );

        }
        return filledPDFBytes;
    }

    /**
     * Fill the PDF document received as the PDFDocument object.
     * 
     * @param document -   PDFDocument object.
     * @param fieldValues -   JSONObject containing the placeholder values.
     * @param resetFieldValues -   when true, every field is filled with an empty value.
     * @return PDDocument object.
     */


    @SuppressWarnings("incomplete-switch")
    public static PDDocument fillValues(PDDocument document,   JSONObject fieldValues, boolean resetFieldValues)
    {
        try
        {
            // A null document gives null. A document that is encrypted or has no AcroForm is
            // returned unchanged.
            if (document == null)
                return null;
            // The method runs only when resetting or when values are given. With no values and no
            // reset it returns null, which fillUploadedPDFForm treats as "save nothing".
            if (resetFieldValues || fieldValues != null)
            {
                if (!document.isEncrypted())
                {
                    PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
                    if (acroForm != null)
                    {
                        // The field tree iterator visits nested fields as well as top-level ones,
                        // so non-terminal parent fields come up too.
                        PDFieldTree fieldTree = acroForm.getFieldTree();
                        Iterator<PDField> fieldIterator = fieldTree.iterator();
                        while (fieldIterator.hasNext())
                        {
                            PDField field = fieldIterator.next();
                            // Fields are matched by partial name, not fully qualified name. Two
                            // fields both named "name" under different parents "a" and "b"
                            // therefore get the same value.
                            String fieldLabel = field.getPartialName();
                            String fieldType = field.getFieldType();
                            // The value stays empty when resetting or when the JSON has no key for
                            // this field. Text fields are then cleared and check boxes unchecked.
                            String value = "";
                            if (!resetFieldValues)
                            {
                                value = fieldValues.optString(fieldLabel, "");
                            }
                            // Only non-terminal fields come through here with no type. Their value
                            // is set directly, and the type becomes "" so the switch falls into
                            // default instead of switching on a null String, which throws.
                            if (fieldType == null)
                            {
                                PDNonTerminalField fieldWithoutType = (PDNonTerminalField) field;
                                fieldWithoutType.setValue(value);
                                fieldType = "";
                            }
                            switch(fieldType)
                            {
                                case "Ch":
                                    PDChoice selectBox = (PDChoice) field;
                                    List<String> options = selectBox.getOptions(); 
                                    // Sets the choice's current value. A value not among the
                                    // options clears it to null.
                                    selectBox.setValue(options.contains(value) ? value : null);
                                    break;
                                // "Btn" covers several button kinds. Only check boxes are filled;
                                // any other button fails the cast and is skipped.
                                case "Btn":
                                    PDCheckBox checkBox;
                                    try{ 
                                        checkBox = (PDCheckBox) field;
                                    } catch(ClassCastException error){
                                        break;
                                    }
                                    // Only the exact lowercase string "true" checks the box. For
                                    // example, "TRUE", "1" or "" all uncheck it.
                                    boolean check = value.equals("true");
                                    if(check){
                                        checkBox.check();
                                    } else{
                                        checkBox.unCheck();
                                    }
                                    break;
                                case "Tx":
                                    PDTextField textField = (PDTextField) field;
                                    textField.setValue(value);
                                    break;
                                // Any other field type is left as it is.
                                default:
                            }

                        }
                    }
                }
            } else
            {
                return null;
            }
        } catch (Exception e)
        {
            // An exception stops the loop partway, but the partly filled document is still
            // returned rather than null.
            logger.log(Level.WARNING, "Exception while creating pdf forms...", e);
        }
        return document;
    }

    /**
     * Get the filled PDF bytes.
     * 
     * @param userBean -   DocumentDetailsBean object.
     * @param fieldValues -   JSONObject with placeholder values.
     * @param rawFillableData -   JSONObject.
     * @param rsid -   string rsid.
     * @param uploadedFileFormat -   file format.
     * @param signServiceName -   sign service name.
     * @return byte[]
     */
    
    public static byte[] getFilledPDFBytes(DocumentDetailsBean userBean, JSONObject fieldValues, JSONObject rawFillableData ,String rsid, String uploadedFileFormat, String signServiceName) throws Exception 
    {
        logger.log(Level.INFO, "GET FILLED PDF BYTES CALLED ");
        byte[] filledPDFBytes = null;
        try
        {
            // Only the exact lowercase "pdf" takes the fill-the-upload route. A null format throws
            // inside the try, so null is returned.
            if(uploadedFileFormat.equals("pdf"))
            {
                logger.log(Level.INFO, "GENERATING PDF USING THE UPLOADED PDF.");
                // On this route only fieldValues is used. rawFillableData and signServiceName are
                // ignored.
                filledPDFBytes = fillUploadedPDFForm(userBean, fieldValues, rsid);
            }
            else
            {
                logger.log(Level.INFO, "GENERATING PDF FROM SCRATCH.");
                // The export route needs userBean for the user, document id, language and version,
                // so a null bean leads to a logged failure and a null result.
                String currentUserZuid = userBean.getCurrentUserZuidString();
                userBean.getOwnerZuidString();
                String docId = userBean.getDocumentId();
                String userLanguage = DocumentUtil.getUserLanguage(userBean);
                String timeZone = ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(currentUserZuid);
                String format = "pdf";
                // A version is made from the bean before the ZDoc is built from the same bean.
                DocUtil.makeVersion(userBean);
                byte[] zDoc = ConversionUtil.createZDoc(userBean);
                ConversionOptionsBean optionsBean = new ConversionOptionsBean(format, timeZone);
                // The export includes all tracked changes and leaves out comments.
                optionsBean.setIncludeChanges("all");
                optionsBean.setIncludeComments("none");
                optionsBean.setLanguage(userLanguage);
                ConversionDataBean databean = new ConversionDataBean();
                // Fillable data is attached only when it is non-empty. Fill conditions are turned
                // on only together with it.
                if(rawFillableData != null && rawFillableData.length() != 0)
                {
                    databean.setFillableFieldData(rawFillableData);
                    databean.setApplyFillConditions(true);
                    logger.log(Level.INFO, "ZUID: {0} DOCID: {1} FILLABLE FIELD DATA PRESENT ", new Object[]{currentUserZuid, docId});
                }
                
                // A null or empty sign service name leaves the sign service unset.
                if(signServiceName != null && !signServiceName.equals(""))
                {
                        databean.setSignService(signServiceName);
                        logger.log(Level.INFO, "GET FILLED PDF. ZUID: {0} DOCID: {1} SIGN SERVICE NAME PRESENT. SERVICE: {2} ", new Object[]{currentUserZuid, docId, signServiceName});
                }
                
                ConversionBean bean = new ConversionBean(databean, optionsBean);
                filledPDFBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zDoc, bean, null);
            }
        } 
        catch (Exception e)
        {
            // Every failure on either route ends here, so the declared throws clause is never used
            // by this body and callers get null instead.
            logger.log(Level.WARNING, "Exception while fetching the filled PDF. Exception: ",e);
        }
        
        return filledPDFBytes;
    }
}
