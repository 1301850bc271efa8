/*
 * Wraps a native array of NonVisualCombinedShapeProps objects behind a long handle, with each
 * public method forwarding cppHandle to a matching private native method. Elements travel as
 * handles: push, replace and indexOf pass them unchanged, pushAsValue first calls WrapJObjectToCpp
 * on the element, and getAsValue calls NXPopulateCPPToJObject(true) on the wrapper it builds. Null
 * elements are sent as 0 and 0 handles from the native side become null. Whole-array conversion
 * uses the value-style calls in both directions, and splice returns its result through
 * nxCPPObjectToJavaArray with release set.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NonVisualCombinedShapeProps {
    /**
     * Handle given to every native call; 0 before initialisation and after a releasing conversion.
     */
    private long cppHandle;
    private NXType _nxtype  = NXType.PTR;


    /**
     * Adopts the handle held by an NXDatatype instead of creating a native array.
     */
    public protobuf_array_NonVisualCombinedShapeProps(NXDatatype cppObject) {
        this.cppHandle = cppObject.getcppHandle();
    }

    /**
     * Keeps only the type tag; cppHandle is 0 until setcppHandle is called.
     */
    public protobuf_array_NonVisualCombinedShapeProps(NXType _nxtype) {
        this._nxtype = _nxtype;
    }

    public protobuf_array_NonVisualCombinedShapeProps() {

        this.cppHandle = init_protobuf_array_NonVisualCombinedShapeProps();

    }
    /**
     * Fills a temporary wrapper from the Java array, gives its handle to the handle-taking init,
     * and only then calls delete on the temporary, so init receives the handle before the
     * temporary is deleted. A null array sends 0 and skips the temporary entirely.
     */
    public protobuf_array_NonVisualCombinedShapeProps(NonVisualCombinedShapeProps[] cppObject) {

        long lcppHandle = 0;
        protobuf_array_NonVisualCombinedShapeProps obj = null;
        if(cppObject!=null){
            obj = new protobuf_array_NonVisualCombinedShapeProps();
            obj.nxJavaArrayToCPPObject(cppObject);
            lcppHandle = obj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_NonVisualCombinedShapeProps(lcppHandle);
        if(obj!=null){
            obj.delete();
        }

    }
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_NonVisualCombinedShapeProps();
    private native long init_protobuf_array_NonVisualCombinedShapeProps(long sourceHandle);

    public int length;

    /**
     * Queries the native side on each call.
     */
    public int getlength() {
        return native_getlength(cppHandle);
    }
    private native int  native_getlength(long cppHandle);
    /**
     * Wraps the handle from native_at in a new element object, unpopulated; 0 returns null.
     */
    public NonVisualCombinedShapeProps at(int index) {
        NonVisualCombinedShapeProps obj = null;
        long org_cpp_handle = native_at(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);

        obj = new NonVisualCombinedShapeProps(cppObj);
        return obj;
    }
    private native long native_at(long cppHandle, int index);
    /**
     * Same wrapping as at, through native_get.
     */
    public NonVisualCombinedShapeProps get(int index) {
        NonVisualCombinedShapeProps obj = null;
        long org_cpp_handle = native_get(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);
        obj = new NonVisualCombinedShapeProps(cppObj);
        return obj;
    }
    private native long native_get(long cppHandle, int index);
    /**
     * After wrapping the returned handle, calls NXPopulateCPPToJObject(true) on the new object; a
     * 0 handle returns null first.
     */
    public NonVisualCombinedShapeProps getAsValue(int index) {
        NonVisualCombinedShapeProps obj = null;
        long org_cpp_handle = native_getAsValue(cppHandle, index);
        if(org_cpp_handle == 0) return obj;
        NXDatatype cppObj = new NXDatatype(org_cpp_handle);
        obj = new NonVisualCombinedShapeProps(cppObj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
    }
    private native long native_getAsValue(long cppHandle, int index);
    /**
     * Passes the element's handle as it stands, without WrapJObjectToCpp; null becomes 0.
     */
    public void push(int index,NonVisualCombinedShapeProps val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_push(cppHandle, index,lcppHandle);
    }
    private native void native_push(long cppHandle, int index,long lcppHandle);
    public void push(NonVisualCombinedShapeProps val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_push(cppHandle, lcppHandle);
    }
    private native void native_push(long cppHandle, long lcppHandle);
    /**
     * WrapJObjectToCpp runs before the handle is read, so the value sent is the handle present
     * after that call; null sends 0.
     */
    public void pushAsValue(NonVisualCombinedShapeProps val) {
        long lcppHandle = 0;
        if(val!=null){
            val.WrapJObjectToCpp();
            lcppHandle = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, lcppHandle);
    }
    private native void native_pushAsValue(long cppHandle, long lcppHandle);
    public void pushAsValue(int index,NonVisualCombinedShapeProps val) {
        long lcppHandle = 0;
        if(val!=null){
            val.WrapJObjectToCpp();
            lcppHandle = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, index,lcppHandle);
    }
    private native void native_pushAsValue(long cppHandle, int index,long lcppHandle);
    /**
     * Compares by handle; a null val searches for 0.
     */
    public int indexOf(NonVisualCombinedShapeProps val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        return native_indexOf(cppHandle, lcppHandle);
    }
    private native int native_indexOf(long cppHandle, long lcppHandle);
    public void erase(int ppos, int spos) {
        native_erase(cppHandle, ppos, spos);
    }
    private native void native_erase(long cppHandle, int ppos, int spos);
    /**
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_NonVisualCombinedShapeProps cppobj) {
        long lcppHandle = 0;
        if(cppobj!=null){
            lcppHandle = cppobj.getcppHandle();
        }
        native_CopyFrom(cppHandle, lcppHandle);
    }
    private native void native_CopyFrom(long cppHandle, long lcppHandle);

    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);

    /**
     * Replaces by handle with no WrapJObjectToCpp step; null becomes 0.
     */
    public void replace(int pos,NonVisualCombinedShapeProps val) {
        long lcppHandle = 0;
        if(val!=null){
            lcppHandle = val.getcppHandle();
        }
        native_replace(cppHandle, pos,lcppHandle);
    }
    private native void native_replace(long cppHandle, int pos,long lcppHandle);

    /**
     * A 0 handle from the native splice gives null; otherwise the spliced array is converted with
     * release set and deleted after its elements are copied out.
     */
    public NonVisualCombinedShapeProps[] splice(int ppos, int spos) {
        long lcppHandle = 0;
        lcppHandle = native_splice(cppHandle, ppos, spos);
        if(lcppHandle == 0) return null;
        NXDatatype cppObj = new NXDatatype(lcppHandle);

        protobuf_array_NonVisualCombinedShapeProps objprotobuf_array_NonVisualCombinedShapeProps = new protobuf_array_NonVisualCombinedShapeProps(cppObj);
        return objprotobuf_array_NonVisualCombinedShapeProps.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int ppos, int spos);
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Reads every slot with getAsValue, re-querying getlength on each loop test. Example: three
     * stored elements give a three-element array of populated objects; with release true the
     * native array is then deleted and the handle set to 0.
     */
    public NonVisualCombinedShapeProps[] nxCPPObjectToJavaArray(boolean release) {
        NonVisualCombinedShapeProps [] obj = new NonVisualCombinedShapeProps[getlength()];
        for(int i=0;i<getlength();i++) {
            obj[i]= getAsValue(i);
        }
        if(release) {
            this.delete();
            this.cppHandle = 0;
        }
        return obj;

    }
    /**
     * Appends each element in order via pushAsValue; a null jobj throws from jobj.length, and null
     * elements are sent as 0.
     */
    public void nxJavaArrayToCPPObject(NonVisualCombinedShapeProps[] jobj) {
        for (int i = 0; i < jobj.length; i++) {
            pushAsValue(jobj[i]);

        }

    }
}
