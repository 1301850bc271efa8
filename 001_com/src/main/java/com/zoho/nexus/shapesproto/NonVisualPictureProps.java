/*
 * Wraps a native picture non-visual record and mirrors its drawing, picture-drawing and general
 * sub-records as public fields. Each accessor forwards cppHandle to a native method, wrapping
 * non-zero child pointers in new objects. WrapJObjectToCpp recursively turns the Java fields into
 * a new native record. NXPopulateCPPToJObject recursively reads the native record back into the
 * fields and then zeroes the handle, so the object must be wrapped again before native accessors
 * are called.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualPictureProps extends Message {

    /**
     * Native record address; 0 while the object is Java-only or after NXPopulateCPPToJObject has
     * run.
     */
    private long cppHandle; // c++ handle
    private NXType _nxtype = NXType.PTR;

    public NonVisualPictureProps(NXDatatype wrapperobject) {
        this.cppHandle = wrapperobject.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Leaves cppHandle at 0; no native record exists until WrapJObjectToCpp.
     */
    public NonVisualPictureProps(NXType nxtype) {
        _nxtype = nxtype;
    }

    /**
     * Creates the native record and hands its address to Message too.
     */
    public NonVisualPictureProps() {
        this.cppHandle = init_NonVisualPictureProps();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    /* Create Protobuf Object */
    private native long init_NonVisualPictureProps();


    /* Getters */
    public NonVisualDrawingProps getnvDProps(){

        // Pointer 0 yields null; any other pointer is wrapped, not copied, in a new
        // NonVisualDrawingProps.
        long ptr =  native_getnvDProps(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new NonVisualDrawingProps(nxobj);
    }
    private native long native_getnvDProps(long ptr);

    public NonVisualPictureDrawingProps getnvODProps(){

        // Returns the picture-specific drawing sub-record as a NonVisualPictureDrawingProps over
        // the native pointer, or null for 0.
        long ptr =  native_getnvODProps(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new NonVisualPictureDrawingProps(nxobj);
    }
    private native long native_getnvODProps(long ptr);

    public NonVisualProps getnvProps(){

        long ptr =  native_getnvProps(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new NonVisualProps(nxobj);
    }
    private native long native_getnvProps(long ptr);


    /* Setters */
    public void setnvDProps(NonVisualDrawingProps value){

        // Sends handle 0 for a null argument.
        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setnvDProps(cppHandle, value_c);
    }
    private native void native_setnvDProps(long ptr, long value);

    public void setnvODProps(NonVisualPictureDrawingProps value){

        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setnvODProps(cppHandle, value_c);
    }
    private native void native_setnvODProps(long ptr, long value);

    public void setnvProps(NonVisualProps value){

        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setnvProps(cppHandle, value_c);
    }
    private native void native_setnvProps(long ptr, long value);

    /* Other function */
    public void CopyFrom(NonVisualPictureProps value){

        // Copies from the source's native record, identified by its handle; null is sent as 0.
        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_CopyFrom(cppHandle, value_c);
    }
    private native void native_CopyFrom(long ptr, long value);

    public void Clear(){
        native_Clear(cppHandle);
    }
    private native void native_Clear(long ptr);

    /* Has Methods in Protobuf */

    public boolean has_nvdprops() {
        return native_has_nvdprops(cppHandle);
    }
    private native boolean native_has_nvdprops(long ptr);

    public boolean has_nvodprops() {
        return native_has_nvodprops(cppHandle);
    }
    private native boolean native_has_nvodprops(long ptr);

    public boolean has_nvprops() {
        return native_has_nvprops(cppHandle);
    }
    private native boolean native_has_nvprops(long ptr);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long ptr);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;

        // Allocates a new native record and points cppHandle at it.
        cppHandle = init_NonVisualPictureProps();

        // The child must create its native record before the setter reads its handle; otherwise 0
        // would be sent.
        if (nvDProps != null) {
            nvDProps.WrapJObjectToCpp();
            setnvDProps(nvDProps);
        }

        if (nvODProps != null) {
            nvODProps.WrapJObjectToCpp();
            setnvODProps(nvODProps);
        }

        if (nvProps != null) {
            nvProps.WrapJObjectToCpp();
            setnvProps(nvProps);
        }

    }

    public void NXPopulateCPPToJObject(boolean isLocal) {
        // Absent sub-records leave their Java fields unchanged. Children are populated with false,
        // so none of them deletes its own handle.
        if (has_nvdprops()) {
            nvDProps = getnvDProps();
            nvDProps.NXPopulateCPPToJObject(false);
        }
        if (has_nvodprops()) {
            nvODProps = getnvODProps();
            nvODProps.NXPopulateCPPToJObject(false);
        }
        if (has_nvprops()) {
            nvProps = getnvProps();
            nvProps.NXPopulateCPPToJObject(false);
        }

        // native_delete receives this record's handle only when isLocal is true.
        if (isLocal) {
            delete();
        }

        // So that it is not deleted twice
        _nxtype = NXType.VALUE;
        // From here on, cppHandle is 0 and native accessors receive 0 until the next
        // WrapJObjectToCpp.
        cppHandle = 0;
    }


    /* User defined fields are below... */

    public NonVisualDrawingProps nvDProps; // Non Visual Drawing Props
    public NonVisualPictureDrawingProps nvODProps; // Non Visual Object Drawing Props
    public NonVisualProps nvProps; // Non Visual Props

}
