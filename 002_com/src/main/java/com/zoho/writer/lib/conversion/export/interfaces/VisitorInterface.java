package com.zoho.writer.lib.conversion.export.interfaces;

import java.util.Date;

import org.json.JSONObject;

/**
 * The methods supported by the Visitors to convert the json content to the corresponding Document structure
 */
public interface VisitorInterface {

    /**
     * Fetch the document object
     * 
     * @return XWPFDocument (if it is a POI document)
     */
    public Object getDocument();
    
    public boolean isTableThemesToBeMerged();
    
    public boolean isTocContentToBeSkipped();

    /**
     * Add a new row to the table and fill with empty cells
     * @return ViewerTableRow (if it is for viewer), XWPFTableRow (if it is for POI)
     * @param table ViewerTable (if it is for viewer), XWPFTable (if it is for POI)
     */
    public Object addRow(Object table);
    /**
     * Add a new row to the table for a inserted row with track changes enabled
     * @param table ViewerTable (if it is for viewer), XWPFTable (if it is for POI)
     * @param author 
     * @param date 
     * @return ViewerTableRow (if it is for viewer), XWPFTableRow (if it is for POI)
     */
    public Object addTcInsRow(Object table, String author, Date date);
    /**
     * Add a new row to the table for a deleted row with track changes enabled
     * @param table ViewerTable (if it is for viewer), XWPFTable (if it is for POI)
     * @param author
     * @param date
     * @return ViewerTableRow (if it is for viewer), XWPFTableRow (if it is for POI)
     */
    public Object addTcDelRow(Object table, String author, Date date);
    /**
     * Add a new row to the table for a inserted and deleted row with track changes enabled
     * @param table ViewerTable (if it is for viewer), XWPFTable (if it is for POI)
     * @param insAuthor
     * @param insDate
     * @param delAuthor
     * @param delDate
     * @return ViewerTableRow (if it is for viewer), XWPFTableRow (if it is for POI)
     */
    public Object addTcInsDelRow(Object table, String insAuthor, Date insDate, String delAuthor, 
        Date delDate);
    /**
     * 
     * @param row
     * @return ViewerTableCell (if it is for viewer), XWPFTableCell (if it is for POI)
     */
    public Object visitCell(Object row);
    /**
     * Visit and setup the table object based on the tableInfo provided
     * 
     * @param parent (in case of viewer)
     * @param tableInfo - JSON representing the table
     * @return ViewerTable (if it is for viewer), XWPFTable (if it is for POI)
     */
    public Object visitTableStart(Object parent, JSONObject tableInfo);
    /**
     * 
     * @param table
     */
    public JSONObject visitTableEnd(Object table);
    /**
     * Add a new paragraph to to the parent element
     * 
     * @param parent (sections/table/cell in case of POI)
     * @return ViewerParagraph (if it is for viewer), XWPFParagraph (if it is for POI)
     */
    public Object addPara(Object parent);

    /**
     * Add a new paragraph and fill with the runs 
     * If the para has track change insert, then set tracking info as insert
     * @param parent
     * @param author
     * @param date
     */
    public Object addTcInsPara(Object parent, String author, Date date);
    /**
     * Add a new paragraph and fill with the runs
     * If the para has track change delete, then set tracking info as delete
     * @param parent
     * @param author
     * @param date
     */
    public Object addTcDelPara(Object parent, String author, Date date);
    /**
     * 
     * @param parent
     * @param insAuthor
     * @param insDate
     * @param delAuthor
     * @param delDate
     */
    public Object addTcInsDelPara(Object parent, String insAuthor, Date insDate, String delAuthor, 
        Date delDate);
    /**
     * Visits the the para end before finalized
     * @param para
     * @param blockAttrs
     */
    public void visitParaEnd(Object para, JSONObject blockAttrs);
    /**
     * 
     * @param section
     */
    public Object getFirstParaInSection(Object section);
    /**
     * 
     * @param bytes
     * @param parent (in case of POI)
     * @param fileName
     */
    public Object createImage(Object parent, byte[] bytes, String fileName);
    /**
     * 
     * @param parent
     */
    public Object createGroupShape(Object parent);
    /**
     * 
     * @param name
     * @param parent
     */
    public Object createShape(String name, Object parent);
    /*
     * 
     * @param groupShape
     * @param parent
     */
    public Object groupShapePostProcessing(Object groupShape, Object parent);
    /**
     * 
     * @param shape
     * @param parent
     */
    public Object shapePostProcessing(Object shape, Object parent);
    /**
     * 
     * @param parent
     */
    public Object createTextWatermark(Object parent);
    /**
     * 
     * @param parent
     * @param bytes
     */
    public Object createPictureWatermark(Object parent, byte[] bytes);
    /**
     * 
     * @param docInfo
     */
    public Object visitDocumentBody(JSONObject docInfo);

    /**
     * 
     * @param text
     * @param para
     * @return Run
     */
    public Object addRun(String text, Object para);

    /**
     * Set track change insert info to the newly added xwpf run
     * @param text
     * @param para
     * @param author
     * @param date
     */
    public Object addTcInsRun(String text, Object para, String author, Date date);
    /**
     * Set track change delete info to the newly added poi run
     * @param text
     * @param para
     * @param author
     * @param date
     */
    public Object addTcDelRun(String text, Object para, String author, Date date);
    /**
     * Set track change insert and delete info to the newly added poi run
     * @param text
     * @param para
     * @param insAuthor
     * @param insDate
     * @param delAuthor
     * @param delDate
     */
    public Object addTcInsDelRun(String text, Object para, String insAuthor, Date insDate, 
        String delAuthor, Date delDate);
    /**
     * 
     * @param tocObj
     * @param sectionObj
     * @param para
     */
    public Object visitTOC(JSONObject tocObj, Object sectionObj, Object para);
    /**
     * 
     * @param tocObj
     * @param blockElement
     */
    public void visitTOCEnd(JSONObject tocObj, Object blockElement);
    /**
     * Insert a line break into the para child object
     * @param para
     */
    public void insertLineBreak(Object para);

    public void stopTC();

    /**
     * 
     * @param sectionInfo
     */
    public Object visitSection(Object sectionInfo);

    /**
     * These take no section, unlike visitHeader and visitFooter, which take the section as an
     * argument.
     */
    public Object getDefaultHeader();

    public Object getFirstPageHeader();

    public Object getEvenPageHeader();
    /**
     * 
     * @param headerInfo
     * @param headerType
     * @param section
     */
    public Object visitHeader(JSONObject headerInfo, int headerType, Object section);
    /**
     * 
     * @param footerInfo
     * @param footerType
     * @param section
     */
    public Object visitFooter(JSONObject footerInfo, int footerType, Object section);
    /**
     * 
     * @param id
     * @param blocObj
     */
    public Object visitFootNote(int id, Object blocObj);
    /**
     * 
     * @param id
     * @param blocObj
     */
    public Object visitEndNote(int id, Object blocObj);

    public ISectionProperties getSectionProps(Object pObj);


    /**
     * Start and end are matched by comment id. visitComments carries the comment body and thread
     * id separately.
     */
    public void visitCommentStart(int commentId, Object para);

    public void visitCommentEnd(int id, Object object);

    public void visitComments(JSONObject obj, int threadId, Object blockElement);

    /**
     * Each get*Props call takes an Object returned by a create, add or visit call of this same
     * visitor, and casts it to its own node type.
     */
    public InlineParaProperties getParaProps(Object pObj);

    public IRunProperties getRunProps(Object pObj);

    public IShapeProperties getShapeProps(Object pObj);

    /**
     * Text boxes share the shape setters, so a caller cannot tell them apart by the returned type.
     */
    public IShapeProperties getTextBoxProps(Object pObj);
    
    public IGroupShapeProperties getGroupShapeProps(Object pObj);

    public ITableProperties getTableProps(Object pObj);

    public IRowProperties getRowProps(Object pObj);

    public IImageProperties getImageProps(Object pObj);

    public IDropcapProperties getDropcapProps(Object pObj);

    public ICellProperties getCellProps(Object pObj);

    public IDocumentProperties getDocumentProps();

    public IHorizontalRule getHrProps(Object pObj);

    public ITextWatermarkProperties getTextWatermarkProps(Object pObj);

    public IPictureWatermarkProperties getPictureWatermarkProps(Object pObj);

    /**
     * POIAutoFields casts paraObj to XWPFParagraph. A node from another visitor leaves its run
     * unset, and later field calls then fail.
     */
    public IAutoFields getAutoFields(Object paraObj);

    public IFields getField(Object paraObj);


    public IFormFields getFormFields(Object paraObj);

    /**
     * Takes no paragraph, unlike getField and getFormFields, so it is not tied to any one para.
     */
    public IFieldEnds getFieldEnd();

    public JSONObject getTheme();
    
    public void setTabStop(Object run);
    
    public Object getDocumentSettings();

    /**
     * Unlike most methods here it declares Exception, so callers must handle a failed font embed.
     */
    public void includeWebFonts(byte[] fontChars, String familyName, String fontStyle) throws Exception;

    /**
     * Returns nothing, unlike shapePostProcessing and groupShapePostProcessing, which return an
     * Object.
     */
    public void textBoxPostProcessing(Object textBox, Object parent);
    
    public void setCustomConversionProperty();

}
