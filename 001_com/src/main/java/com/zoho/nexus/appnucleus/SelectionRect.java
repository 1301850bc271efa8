/*
 * Wraps a native object, reached through the long cppHandle, that holds a GLRect and two boolean
 * flags, with one native getter and setter per member. Data crosses in two directions:
 * WrapJObjectToCpp creates a fresh native object and copies the public fields into it, and
 * NXPopulateCPPToJObject reads every member back into those fields and then drops the handle. The
 * public fields and the native members are separate copies, so one side sees changes on the other
 * only after one of these two calls.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.GLRect;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectionRect {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public SelectionRect(NXDatatype obj){
         cppHandle = obj.getcppHandle();
    }
    /**
     * Leaves cppHandle at 0, so the accessors need setcppHandle or WrapJObjectToCpp before use.
     */
    public SelectionRect(NXType nxType){
        _nxtype = nxType;
    }
    public SelectionRect(){
        cppHandle = init_SelectionRect();

    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
     public GLRect rect;
     public boolean containsStart;
     public boolean containsEnd;
    private native long init_SelectionRect();
    /**
     * A 0 handle from native code gives null. Otherwise a new Java GLRect adopts the handle and is
     * populated with true, so the caller gets a value copy rather than a live view.
     */
    public GLRect getrect() {
        long nativeObject = native_getrect(cppHandle);
        if (nativeObject == 0){
            return null;
        }
        NXDatatype temp =  new NXDatatype(nativeObject);
        GLRect obj = new GLRect(temp);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }

    private native long native_getrect(long ptr);

    public boolean getcontainsStart() {
        return native_getcontainsStart(cppHandle);
    }

    private native boolean native_getcontainsStart(long ptr);

    public boolean getcontainsEnd() {
        return native_getcontainsEnd(cppHandle);
    }

    private native boolean native_getcontainsEnd(long ptr);

    /**
     * A null val is sent as handle 0. Otherwise val is wrapped first, so the handle read next
     * comes after its native form is built.
     */
    public void setrect(GLRect val) {
        long nativeObject = 0;
        if (val != null){
            val.WrapJObjectToCpp();
            nativeObject = val.getcppHandle();
        }
        native_setrect(cppHandle,nativeObject);
    }

    private native void native_setrect(long ptr, long val);


    public void setcontainsStart(boolean val) {
        native_setcontainsStart(cppHandle,val);
    }

    private native void native_setcontainsStart(long ptr, boolean val);


    public void setcontainsEnd(boolean val) {
        native_setcontainsEnd(cppHandle,val);
    }

    private native void native_setcontainsEnd(long ptr, boolean val);

    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long ptr);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_SelectionRect();
        // rect is sent only when set, leaving whatever init_SelectionRect gave it. The two flags
        // are primitives and are always written, false included.
        if(rect != null){
            setrect(rect);
        }
        setcontainsStart(containsStart);
        setcontainsEnd(containsEnd);
    }

    public void NXPopulateCPPToJObject(boolean deletePointer) {
        rect  = getrect();
        containsStart  = getcontainsStart();
        containsEnd  = getcontainsEnd();

        // All getters must run before the delete and before the handle is cleared, since each of
        // them passes cppHandle to native code.
        if(deletePointer)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
