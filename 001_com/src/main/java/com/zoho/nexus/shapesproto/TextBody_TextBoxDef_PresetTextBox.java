/*
 * Wraps a native preset text box message holding a single int index. It offers native get, set,
 * presence, copy, clear and delete calls, plus conversion to and from the public index field.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody_TextBoxDef_PresetTextBox extends Message {
    private NXType _nxtype = NXType.PTR;
    private long cppHandle;

    public TextBody_TextBoxDef_PresetTextBox(NXDatatype nxpointerDT) {
        this.cppHandle = nxpointerDT.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    public TextBody_TextBoxDef_PresetTextBox(NXType argType) {
        this._nxtype = argType;
    }

    public TextBody_TextBoxDef_PresetTextBox() {
        this.cppHandle = init_TextBody_TextBoxDef_PresetTextBox();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long ptr) {
        super.setcppHandle(ptr);
        this.cppHandle = ptr;
    }

    private native long init_TextBody_TextBoxDef_PresetTextBox();

    /**
     * Returns the native value directly; a primitive has no null case.
     */
    public int getindex() {
        int cpp_returnObj = native_getindex(this.cppHandle);
        return cpp_returnObj;
    }

    private native int native_getindex(long paramLong);

    public void setindex(int val) {
        native_setindex(this.cppHandle, val);
    }

    private native void native_setindex(long paramLong, int paramInt);

    public void CopyFrom(TextBody_TextBoxDef_PresetTextBox val) {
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

    public boolean has_index() {
        return native_has_index(this.cppHandle);
    }

    private native boolean native_has_index(long paramLong);

    /**
     * Releases the native object; cppHandle is not cleared here.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long paramLong);

    /**
     * index is a primitive and has no null check, so the native field is always set, to 0 if index
     * was never assigned.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_TextBody_TextBoxDef_PresetTextBox();
        setindex(this.index);
    }

    /**
     * Copies index from native code, deletes the native object when asked, then resets the handle
     * to 0 and marks the object as a value.
     */
    public void NXPopulateCPPToJObject(boolean bDeleteRobustMsg) {
        this.index = getindex();
        if (bDeleteRobustMsg)
            delete();
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }

    /**
     * Java copy of the index, written to native code by WrapJObjectToCpp and read back by
     * NXPopulateCPPToJObject.
     */
    public int index;
}
