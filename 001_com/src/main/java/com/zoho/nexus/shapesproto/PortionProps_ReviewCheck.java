/*
 * Holds a portion's review-check data, a review state and a language string, in the same two modes
 * as PortionProps. Native-backed accessors go through cppHandle, while NXPopulateCPPToJObject
 * fills the public fields and WrapJObjectToCpp pushes them back into a new native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PortionProps_ReviewCheck extends Message{

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public PortionProps_ReviewCheck_ReviewState state;
    public String lang;


    public PortionProps_ReviewCheck( NXDatatype datatype)
    { 
       this.cppHandle = datatype.getcppHandle();
       super.setcppHandle(cppHandle);
    }

    public PortionProps_ReviewCheck( NXType type)
    { 
        this._nxtype = type;
    }

    public PortionProps_ReviewCheck()
    { 
        this.cppHandle = init_PortionProps_ReviewCheck();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle()
    {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long handle)
    {
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_PortionProps_ReviewCheck();

    /**
     * Maps the native int through getEnumFromOrdinal, which compares it with codes loaded from
     * native rather than Java declaration order; an unmatched code gives null.
     */
    public PortionProps_ReviewCheck_ReviewState getstate() {
        int ret = native_getstate(this.cppHandle);
            return PortionProps_ReviewCheck_ReviewState.getEnumFromOrdinal(ret);
    }
    private native int native_getstate(long objPtr);

    public String getlang() {
        String ret = native_getlang(this.cppHandle);
        return ret;
    }
    private native String native_getlang(long objPtr);

    /**
     * Throws NullPointerException on null, since getOrdinal() is called on the argument.
     */
    public void setstate(PortionProps_ReviewCheck_ReviewState Jstate) {
        int enum_ord_Jstate = Jstate.getOrdinal();
        native_setstate(this.cppHandle, enum_ord_Jstate);
    }
 
    private native void native_setstate(long objPtr, int Jstate);

    public void setlang(String Jlang) {
        native_setlang(this.cppHandle, Jlang);
    }
 
    private native void native_setlang(long objPtr, String Jlang);

    public void CopyFrom(com.zoho.nexus.shapesproto.PortionProps_ReviewCheck Jfrom) {
        long cpp_Jfrom = 0;
        if (Jfrom != null) {
            cpp_Jfrom = Jfrom.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, cpp_Jfrom);
    }
 
    private native void native_CopyFrom(long objPtr, long Jfrom);

    public void Clear() {
        native_Clear(this.cppHandle);
    }
 
    private native void native_Clear(long objPtr);

    public boolean has_state() {
        boolean ret = native_has_state(this.cppHandle);
        return ret;
    }
    private native boolean native_has_state(long objPtr);

    public boolean has_lang() {
        boolean ret = native_has_lang(this.cppHandle);
        return ret;
    }
    private native boolean native_has_lang(long objPtr);

    @Override
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long objPtr);

    /**
     * Allocates a new native object in place of any held handle, then pushes state and lang, each
     * only when non-null.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = init_PortionProps_ReviewCheck(); 
        
if (this.state != null) {
    setstate(this.state);
}

if (this.lang != null) {
    setlang(this.lang);
}

    }

    /**
     * Reads state and lang without presence checks, optionally frees the native object, then
     * detaches by zeroing the handle.
     */
    public void NXPopulateCPPToJObject(boolean deleteAfter) {

this.state = getstate();

this.lang = getlang();

        if(deleteAfter){
            delete();
        }
        _nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

}
