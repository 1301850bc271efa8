/*
 * Wraps a native text body message, addressed by a long handle passed to JNI methods. Getters wrap
 * returned handles for nested messages and repeated fields (paragraphs, list styles, translations)
 * in fresh Java objects, or return strings directly. Setters pass handles or strings down.
 * WrapJObjectToCpp builds a new native object from the public fields, converting Java arrays into
 * native repeated objects. NXPopulateCPPToJObject reads everything back into those fields before
 * detaching from the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody extends Message {
    /**
     * Holds PTR while native-backed and becomes VALUE once NXPopulateCPPToJObject detaches the
     * object.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Native address used by every call. It is 0 for an object built from an NXType and after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;

    /**
     * The public fields are the Java-side copy: WrapJObjectToCpp reads them,
     * NXPopulateCPPToJObject overwrites them, and getters and setters bypass them.
     */
    public TextBoxProps props;

    public ParaStyle[] listStyles;

    public Paragraph[] paras;

    public String datafieldId;

    public String textbodyId;

    public TextBody_TextBoxDef textBoxDef;

    public TextBody_TextTranslation[] textTranslation;

    /**
     * Adopts the handle from the datatype instead of allocating; this is how the getters return
     * nested wrappers.
     */
    public TextBody(NXDatatype nxpointerDT) {
        this.cppHandle = nxpointerDT.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at 0; the object becomes native-backed only through WrapJObjectToCpp or
     * setcppHandle.
     */
    public TextBody(NXType argType) {
        this._nxtype = argType;
    }

    /**
     * Allocates an empty native text body and registers its handle with the base class.
     */
    public TextBody() {
        this.cppHandle = init_TextBody();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Keeps the base class handle and this field equal.
     */
    public void setcppHandle(long ptr) {
        super.setcppHandle(ptr);
        this.cppHandle = ptr;
    }

    private native long init_TextBody();

    /**
     * A zero handle means native code returned no object and produces null. Otherwise each call
     * builds a new wrapper.
     */
    public TextBoxProps getprops() {
        long cpp_returnObj = native_getprops(this.cppHandle);
        if (cpp_returnObj == 0L)
            return null;
        NXDatatype nxdatatype = new NXDatatype(cpp_returnObj);
        TextBoxProps textBoxProps = new TextBoxProps(nxdatatype);
        return textBoxProps;
    }

    private native long native_getprops(long paramLong);

    /**
     * Returns a wrapper for the native repeated field, not a Java array; NXPopulateCPPToJObject
     * converts it with nxCPPObjectToJavaArray.
     */
    public protobuf_array_ParaStyle getlistStyles() {
        long cpp_returnObj = native_getlistStyles(this.cppHandle);
        if (cpp_returnObj == 0L)
            return null;
        NXDatatype nxdatatype = new NXDatatype(cpp_returnObj);
        protobuf_array_ParaStyle protobuf_array_ParaStyle = new protobuf_array_ParaStyle(nxdatatype);
        return protobuf_array_ParaStyle;
    }

    private native long native_getlistStyles(long paramLong);

    public protobuf_array_Paragraph getparas() {
        long cpp_returnObj = native_getparas(this.cppHandle);
        if (cpp_returnObj == 0L)
            return null;
        NXDatatype nxdatatype = new NXDatatype(cpp_returnObj);
        protobuf_array_Paragraph protobuf_array_Paragraph = new protobuf_array_Paragraph(nxdatatype);
        return protobuf_array_Paragraph;
    }

    private native long native_getparas(long paramLong);

    /**
     * Strings come back directly from native code with no handle wrapping.
     */
    public String getdatafieldId() {
        String cpp_returnObj = native_getdatafieldId(this.cppHandle);
        return cpp_returnObj;
    }

    private native String native_getdatafieldId(long paramLong);

    public String gettextbodyId() {
        String cpp_returnObj = native_gettextbodyId(this.cppHandle);
        return cpp_returnObj;
    }

    private native String native_gettextbodyId(long paramLong);

    public TextBody_TextBoxDef gettextBoxDef() {
        long cpp_returnObj = native_gettextBoxDef(this.cppHandle);
        if (cpp_returnObj == 0L)
            return null;
        NXDatatype nxdatatype = new NXDatatype(cpp_returnObj);
        TextBody_TextBoxDef textBody_TextBoxDef = new TextBody_TextBoxDef(nxdatatype);
        return textBody_TextBoxDef;
    }

    private native long native_gettextBoxDef(long paramLong);

    public protobuf_array_TextBody_TextTranslation gettextTranslation() {
        long cpp_returnObj = native_gettextTranslation(this.cppHandle);
        if (cpp_returnObj == 0L)
            return null;
        NXDatatype nxdatatype = new NXDatatype(cpp_returnObj);
        protobuf_array_TextBody_TextTranslation protobuf_array_TextBody_TextTranslation = new protobuf_array_TextBody_TextTranslation(nxdatatype);
        return protobuf_array_TextBody_TextTranslation;
    }

    private native long native_gettextTranslation(long paramLong);

    /**
     * Null sends handle 0. Otherwise the value sent is whatever val.getcppHandle() returns, which
     * is 0 for an object built with the NXType constructor and not yet wrapped.
     */
    public void setprops(TextBoxProps val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_setprops(this.cppHandle, __val);
    }

    private native void native_setprops(long paramLong1, long paramLong2);

    public void setlistStyles(protobuf_array_ParaStyle val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_setlistStyles(this.cppHandle, __val);
    }

    private native void native_setlistStyles(long paramLong1, long paramLong2);

    public void setparas(protobuf_array_Paragraph val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_setparas(this.cppHandle, __val);
    }

    private native void native_setparas(long paramLong1, long paramLong2);

    /**
     * The string is passed through unchanged, including null.
     */
    public void setdatafieldId(String val) {
        native_setdatafieldId(this.cppHandle, val);
    }

    private native void native_setdatafieldId(long paramLong, String paramString);

    public void settextbodyId(String val) {
        native_settextbodyId(this.cppHandle, val);
    }

    private native void native_settextbodyId(long paramLong, String paramString);

    public void settextBoxDef(TextBody_TextBoxDef val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_settextBoxDef(this.cppHandle, __val);
    }

    private native void native_settextBoxDef(long paramLong1, long paramLong2);

    public void settextTranslation(protobuf_array_TextBody_TextTranslation val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_settextTranslation(this.cppHandle, __val);
    }

    private native void native_settextTranslation(long paramLong1, long paramLong2);

    /**
     * A null source is passed to native code as handle 0.
     */
    public void CopyFrom(TextBody val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_CopyFrom(this.cppHandle, __val);
    }

    private native void native_CopyFrom(long paramLong1, long paramLong2);

    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long paramLong);

    /**
     * Only the singular fields have presence checks; the repeated fields listStyles, paras and
     * textTranslation have none.
     */
    public boolean has_props() {
        return native_has_props(this.cppHandle);
    }

    private native boolean native_has_props(long paramLong);

    public boolean has_datafieldid() {
        return native_has_datafieldid(this.cppHandle);
    }

    private native boolean native_has_datafieldid(long paramLong);

    public boolean has_textbodyid() {
        return native_has_textbodyid(this.cppHandle);
    }

    private native boolean native_has_textbodyid(long paramLong);

    public boolean has_textboxdef() {
        return native_has_textboxdef(this.cppHandle);
    }

    private native boolean native_has_textboxdef(long paramLong);

    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long paramLong);

    /**
     * Allocates a fresh native object and fills it from every non-null field. Nested messages call
     * their own WrapJObjectToCpp before the setter, so getcppHandle returns their new handle. Each
     * Java array is copied into a newly created native repeated object via nxJavaArrayToCPPObject,
     * and that object is then set.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_TextBody();
        if (this.props != null) {
            this.props.WrapJObjectToCpp();
            setprops(this.props);
        }
        if (this.listStyles != null) {
            protobuf_array_ParaStyle __listStyles = new protobuf_array_ParaStyle();
            __listStyles.nxJavaArrayToCPPObject(this.listStyles);
            setlistStyles(__listStyles);
        }
        if (this.paras != null) {
            protobuf_array_Paragraph __paras = new protobuf_array_Paragraph();
            __paras.nxJavaArrayToCPPObject(this.paras);
            setparas(__paras);
        }
        // Null strings are skipped, leaving the native field unset.
        if (this.datafieldId != null)
            setdatafieldId(this.datafieldId);
        if (this.textbodyId != null)
            settextbodyId(this.textbodyId);
        if (this.textBoxDef != null) {
            this.textBoxDef.WrapJObjectToCpp();
            settextBoxDef(this.textBoxDef);
        }
        if (this.textTranslation != null) {
            protobuf_array_TextBody_TextTranslation __textTranslation = new protobuf_array_TextBody_TextTranslation();
            __textTranslation.nxJavaArrayToCPPObject(this.textTranslation);
            settextTranslation(__textTranslation);
        }
    }

    /**
     * Copies native state into the public fields, deletes the native object when bDeleteRobustMsg
     * is true, and resets the handle to 0. All reads precede delete because each getter passes
     * cppHandle to native code. Nested messages are populated with false so they do not delete
     * themselves.
     */
    public void NXPopulateCPPToJObject(boolean bDeleteRobustMsg) {
        // props and textBoxDef are read only when present; otherwise those fields keep their
        // previous values.
        if (has_props()) {
            this.props = getprops();
            this.props.NXPopulateCPPToJObject(false);
        }
        // Repeated fields are converted to Java arrays without a presence check.
        this.listStyles = getlistStyles().nxCPPObjectToJavaArray(false);
        this.paras = getparas().nxCPPObjectToJavaArray(false);
        this.datafieldId = getdatafieldId();
        this.textbodyId = gettextbodyId();
        if (has_textboxdef()) {
            this.textBoxDef = gettextBoxDef();
            this.textBoxDef.NXPopulateCPPToJObject(false);
        }
        this.textTranslation = gettextTranslation().nxCPPObjectToJavaArray(false);
        if (bDeleteRobustMsg)
            delete();
        // Now a plain value object whose data lives only in the Java fields.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }
}
