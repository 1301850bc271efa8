/*
 * Wraps a native text box definition that carries a text box type enum and two nested messages, a
 * preset box and a custom box. Getters and setters move values across the native handle.
 * WrapJObjectToCpp builds a native object from the public fields. NXPopulateCPPToJObject copies
 * native state back into them and then detaches from the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody_TextBoxDef extends Message {
    /**
     * Holds PTR while native-backed and VALUE after NXPopulateCPPToJObject.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Native address passed to every call. It is 0 for objects built from an NXType and for
     * detached objects.
     */
    private long cppHandle;

    /**
     * Adopts an existing native handle without allocating.
     */
    public TextBody_TextBoxDef(NXDatatype nxpointerDT) {
        this.cppHandle = nxpointerDT.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing; cppHandle stays 0.
     */
    public TextBody_TextBoxDef(NXType argType) {
        this._nxtype = argType;
    }

    /**
     * Allocates a new empty native object and registers its handle with the base class.
     */
    public TextBody_TextBoxDef() {
        this.cppHandle = init_TextBody_TextBoxDef();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long ptr) {
        super.setcppHandle(ptr);
        this.cppHandle = ptr;
    }

    private native long init_TextBody_TextBoxDef();

    /**
     * getEnumFromOrdinal turns the native int into a constant and returns null when none matches.
     */
    public TextBody_TextBoxDef_TextBoxType gettextBoxType() {
        int cpp_returnObj = native_gettextBoxType(this.cppHandle);
        TextBody_TextBoxDef_TextBoxType textBody_TextBoxDef_TextBoxType = TextBody_TextBoxDef_TextBoxType.getEnumFromOrdinal(cpp_returnObj);
        return textBody_TextBoxDef_TextBoxType;
    }

    private native int native_gettextBoxType(long paramLong);

    /**
     * A zero handle gives null; otherwise each call returns a new wrapper.
     */
    public TextBody_TextBoxDef_PresetTextBox getpreset() {
        long cpp_returnObj = native_getpreset(this.cppHandle);
        if (cpp_returnObj == 0L)
            return null;
        NXDatatype nxdatatype = new NXDatatype(cpp_returnObj);
        TextBody_TextBoxDef_PresetTextBox textBody_TextBoxDef_PresetTextBox = new TextBody_TextBoxDef_PresetTextBox(nxdatatype);
        return textBody_TextBoxDef_PresetTextBox;
    }

    private native long native_getpreset(long paramLong);

    public TextBody_TextBoxDef_customTextBox getcustom() {
        long cpp_returnObj = native_getcustom(this.cppHandle);
        if (cpp_returnObj == 0L)
            return null;
        NXDatatype nxdatatype = new NXDatatype(cpp_returnObj);
        TextBody_TextBoxDef_customTextBox textBody_TextBoxDef_customTextBox = new TextBody_TextBoxDef_customTextBox(nxdatatype);
        return textBody_TextBoxDef_customTextBox;
    }

    private native long native_getcustom(long paramLong);

    /**
     * A null val throws NullPointerException; WrapJObjectToCpp calls this only for a non-null
     * textBoxType.
     */
    public void settextBoxType(TextBody_TextBoxDef_TextBoxType val) {
        native_settextBoxType(this.cppHandle, val.ordinal());
    }

    private native void native_settextBoxType(long paramLong, int paramInt);

    /**
     * Null is sent to native code as handle 0.
     */
    public void setpreset(TextBody_TextBoxDef_PresetTextBox val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_setpreset(this.cppHandle, __val);
    }

    private native void native_setpreset(long paramLong1, long paramLong2);

    public void setcustom(TextBody_TextBoxDef_customTextBox val) {
        long __val;
        if (val != null) {
            __val = val.getcppHandle();
        } else {
            __val = 0L;
        }
        native_setcustom(this.cppHandle, __val);
    }

    private native void native_setcustom(long paramLong1, long paramLong2);

    public void CopyFrom(TextBody_TextBoxDef val) {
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
     * Each has_ call asks native code whether the field is set. NXPopulateCPPToJObject uses
     * has_preset and has_custom to decide whether to read the nested messages.
     */
    public boolean has_textboxtype() {
        return native_has_textboxtype(this.cppHandle);
    }

    private native boolean native_has_textboxtype(long paramLong);

    public boolean has_preset() {
        return native_has_preset(this.cppHandle);
    }

    private native boolean native_has_preset(long paramLong);

    public boolean has_custom() {
        return native_has_custom(this.cppHandle);
    }

    private native boolean native_has_custom(long paramLong);

    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long paramLong);

    /**
     * Allocates a new native object and sets each non-null field. Nested messages are wrapped
     * first so their getcppHandle returns a fresh handle when the setters read it.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_TextBody_TextBoxDef();
        if (this.textBoxType != null)
            settextBoxType(this.textBoxType);
        if (this.preset != null) {
            this.preset.WrapJObjectToCpp();
            setpreset(this.preset);
        }
        if (this.custom != null) {
            this.custom.WrapJObjectToCpp();
            setcustom(this.custom);
        }
    }

    /**
     * Reads the enum unconditionally, and preset and custom only when present, leaving those
     * fields untouched otherwise. Nested populates pass false so only this object's delete can
     * run. The reads come before delete because they use cppHandle.
     */
    public void NXPopulateCPPToJObject(boolean bDeleteRobustMsg) {
        this.textBoxType = gettextBoxType();
        if (has_preset()) {
            this.preset = getpreset();
            this.preset.NXPopulateCPPToJObject(false);
        }
        if (has_custom()) {
            this.custom = getcustom();
            this.custom.NXPopulateCPPToJObject(false);
        }
        if (bDeleteRobustMsg)
            delete();
        // Detached: the Java fields now hold the data and the handle is 0.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }

    /**
     * These public fields form the Java copy that WrapJObjectToCpp reads and
     * NXPopulateCPPToJObject fills.
     */
    public TextBody_TextBoxDef_TextBoxType textBoxType;

    public TextBody_TextBoxDef_PresetTextBox preset;

    public TextBody_TextBoxDef_customTextBox custom;
}
