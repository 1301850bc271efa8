/*
 * Wraps a native message describing a file by key, name, broad format and one subtype field per
 * category (document, presentation, spreadsheet, language, diagram), all reached through a long
 * handle. Each getter asks native code for the current value and converts integer codes to enum
 * constants through the matching getEnumFromOrdinal, while setters and has_ checks forward
 * straight to native methods. The public fields are a detached Java snapshot: WrapJObjectToCpp
 * copies them into a newly allocated native object, and NXPopulateCPPToJObject copies native
 * values back into them before dropping the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * JNI wrapper for the FileProperties message.
 */
public class FileProperties extends Message
{
    /**
     * Handle passed to every native accessor; 0 means this wrapper holds no native object, as
     * after NXPopulateCPPToJObject or the NXType constructor.
     */
    private long cppHandle;
    /**
     * Records whether the wrapper currently points at native data (PTR) or keeps its values in the
     * public fields (VALUE); WrapJObjectToCpp and NXPopulateCPPToJObject switch it.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Shares the handle of another NXDatatype rather than allocating, so changes through either
     * wrapper land in the same native object.
     */
    public FileProperties(NXDatatype _nx_) {
        cppHandle = _nx_.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public FileProperties (NXType ntype) {
        _nxtype = ntype;
    }

    /**
     * Allocates a fresh native message and registers its handle with the Message base as well as
     * in the local field.
     */
    public FileProperties() {
        super();
        cppHandle = init_FileProperties();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() { return cppHandle; }

    /**
     * Updates both the base class copy and the local field so that getcppHandle and base-class
     * code agree on the handle.
     */
    @Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }

    private native long init_FileProperties();

    /**
     * Public fields mirror the message only at the moments WrapJObjectToCpp and
     * NXPopulateCPPToJObject run; assigning one does not change the native object, and getkey
     * reads native data, not this field.
     */
    public String key;
    public String getkey() {
        return native_getkey(cppHandle);
    }

    private native String native_getkey(long cppHandle);
    public String name;
    public String getname() {
        return native_getname(cppHandle);
    }

    private native String native_getname(long cppHandle);
    public FileField_FileFormat fileFormat;
    /**
     * The native side returns an integer code, which getEnumFromOrdinal maps to a constant, or to
     * null when it matches none; the five subtype getters below follow the same path.
     */
    public FileField_FileFormat getfileFormat() {
        final int _tmp_FileField_FileFormat = native_getfileFormat(cppHandle);
        return FileField_FileFormat.getEnumFromOrdinal(_tmp_FileField_FileFormat);
    }

    private native int native_getfileFormat(long cppHandle);
    public FileField_DocumentFileType documentFileType;
    public FileField_DocumentFileType getdocumentFileType() {
        final int _tmp_FileField_DocumentFileType = native_getdocumentFileType(cppHandle);
        return FileField_DocumentFileType.getEnumFromOrdinal(_tmp_FileField_DocumentFileType);
    }

    private native int native_getdocumentFileType(long cppHandle);
    public FileField_PresentationFileType presentationFileType;
    public FileField_PresentationFileType getpresentationFileType() {
        final int _tmp_FileField_PresentationFileType = native_getpresentationFileType(cppHandle);
        return FileField_PresentationFileType.getEnumFromOrdinal(_tmp_FileField_PresentationFileType);
    }

    private native int native_getpresentationFileType(long cppHandle);
    public FileField_SpreadsheetFileType spreadsheetFileType;
    public FileField_SpreadsheetFileType getspreadsheetFileType() {
        final int _tmp_FileField_SpreadsheetFileType = native_getspreadsheetFileType(cppHandle);
        return FileField_SpreadsheetFileType.getEnumFromOrdinal(_tmp_FileField_SpreadsheetFileType);
    }

    private native int native_getspreadsheetFileType(long cppHandle);
    public FileField_LanguageFileType languageFileType;
    public FileField_LanguageFileType getlanguageFileType() {
        final int _tmp_FileField_LanguageFileType = native_getlanguageFileType(cppHandle);
        return FileField_LanguageFileType.getEnumFromOrdinal(_tmp_FileField_LanguageFileType);
    }

    private native int native_getlanguageFileType(long cppHandle);
    public FileField_DiagramFileType diagramFileType;
    public FileField_DiagramFileType getdiagramFileType() {
        final int _tmp_FileField_DiagramFileType = native_getdiagramFileType(cppHandle);
        return FileField_DiagramFileType.getEnumFromOrdinal(_tmp_FileField_DiagramFileType);
    }

    private native int native_getdiagramFileType(long cppHandle);

    public void setkey(String key) {
        native_setkey(cppHandle, key);
    }

    private native void native_setkey(long cppHandle, String key);
    public void setname(String name) {
        native_setname(cppHandle, name);
    }

    private native void native_setname(long cppHandle, String name);
    public void setfileFormat(FileField_FileFormat fileFormat) {
        native_setfileFormat(cppHandle, fileFormat.ordinal());
    }

    private native void native_setfileFormat(long cppHandle, int fileFormat);
    public void setdocumentFileType(FileField_DocumentFileType documentFileType) {
        native_setdocumentFileType(cppHandle, documentFileType.ordinal());
    }

    private native void native_setdocumentFileType(long cppHandle, int documentFileType);
    public void setpresentationFileType(FileField_PresentationFileType presentationFileType) {
        native_setpresentationFileType(cppHandle, presentationFileType.ordinal());
    }

    private native void native_setpresentationFileType(long cppHandle, int presentationFileType);
    public void setspreadsheetFileType(FileField_SpreadsheetFileType spreadsheetFileType) {
        native_setspreadsheetFileType(cppHandle, spreadsheetFileType.ordinal());
    }

    private native void native_setspreadsheetFileType(long cppHandle, int spreadsheetFileType);
    public void setlanguageFileType(FileField_LanguageFileType languageFileType) {
        native_setlanguageFileType(cppHandle, languageFileType.ordinal());
    }

    private native void native_setlanguageFileType(long cppHandle, int languageFileType);
    public void setdiagramFileType(FileField_DiagramFileType diagramFileType) {
        native_setdiagramFileType(cppHandle, diagramFileType.ordinal());
    }

    private native void native_setdiagramFileType(long cppHandle, int diagramFileType);



    /**
     * Copies native content from another wrapper's handle into this one; a null source is passed
     * as handle 0.
     */
    public void CopyFrom(FileProperties from)
    {
        long from_handle = 0;
        if(from != null)
        {
            from_handle = from.getcppHandle();
        }

        native_CopyFrom(cppHandle, from_handle);
    }

    private native void native_CopyFrom(long to_handle, long from_handle);


    public void Clear()
    {

        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);


    /**
     * Presence is answered by native code, independent of whether the matching public field is
     * null.
     */
    public boolean has_key()
    {

        return native_has_key(cppHandle);
    }

    private native boolean native_has_key(long cppHandle);

    public boolean has_name()
    {

        return native_has_name(cppHandle);
    }

    private native boolean native_has_name(long cppHandle);

    public boolean has_fileformat()
    {

        return native_has_fileformat(cppHandle);
    }

    private native boolean native_has_fileformat(long cppHandle);

    public boolean has_documentfiletype()
    {

        return native_has_documentfiletype(cppHandle);
    }

    private native boolean native_has_documentfiletype(long cppHandle);

    public boolean has_presentationfiletype()
    {

        return native_has_presentationfiletype(cppHandle);
    }

    private native boolean native_has_presentationfiletype(long cppHandle);

    public boolean has_spreadsheetfiletype()
    {

        return native_has_spreadsheetfiletype(cppHandle);
    }

    private native boolean native_has_spreadsheetfiletype(long cppHandle);

    public boolean has_languagefiletype()
    {

        return native_has_languagefiletype(cppHandle);
    }

    private native boolean native_has_languagefiletype(long cppHandle);

    public boolean has_diagramfiletype()
    {

        return native_has_diagramfiletype(cppHandle);
    }

    private native boolean native_has_diagramfiletype(long cppHandle);



    @Override
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;

        // A new native object replaces whatever handle was held, and it must be assigned before
        // the setters below because they write through cppHandle.
        cppHandle = init_FileProperties();

        // Only non-null fields are sent, so a field left null is simply not written to the new
        // native object.
        if (key != null) {
            setkey(key);
        }

        if (name != null) {
            setname(name);
        }

        if (fileFormat != null) {
            setfileFormat(fileFormat);
        }

        if (documentFileType != null) {
            setdocumentFileType(documentFileType);
        }

        if (presentationFileType != null) {
            setpresentationFileType(presentationFileType);
        }

        if (spreadsheetFileType != null) {
            setspreadsheetFileType(spreadsheetFileType);
        }

        if (languageFileType != null) {
            setlanguageFileType(languageFileType);
        }

        if (diagramFileType != null) {
            setdiagramFileType(diagramFileType);
        }

    }

    /**
     * Copies all eight native values into the public fields; enum fields may come back null when a
     * native code matches no constant.
     */
    public void NXPopulateCPPToJObject(boolean del) {
        key = getkey();
        name = getname();
        fileFormat = getfileFormat();
        documentFileType = getdocumentFileType();
        presentationFileType = getpresentationFileType();
        spreadsheetFileType = getspreadsheetFileType();
        languageFileType = getlanguageFileType();
        diagramFileType = getdiagramFileType();

        // Deletion comes after the reads because the getters above need the handle to still be
        // valid.
        if (del) {
            this.delete();
        }

        // The wrapper now keeps its data in the public fields and holds no handle; calling a
        // getter or setter afterwards passes handle 0 to native code.
        this._nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
