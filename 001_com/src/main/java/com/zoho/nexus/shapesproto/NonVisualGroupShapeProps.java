/*
 * Wraps a native group-shape non-visual record behind a long handle and mirrors its three
 * sub-records as public Java fields. Getters, setters and has tests pass cppHandle to native
 * methods, wrapping returned child pointers in new objects or sending child handles back.
 * WrapJObjectToCpp pushes the Java fields into a freshly allocated native record.
 * NXPopulateCPPToJObject pulls native values into the fields and then sets the handle to 0, so
 * WrapJObjectToCpp must run again before any native accessor is used.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualGroupShapeProps extends Message {

    /**
     * Address of the wrapped native record; 0 means none is attached, as after the NXType
     * constructor or after NXPopulateCPPToJObject.
     */
    private long cppHandle; // c++ handle
    private NXType _nxtype = NXType.PTR;

    public NonVisualGroupShapeProps(NXDatatype wrapperobject) {
        this.cppHandle = wrapperobject.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Builds a Java-only instance with no native record; cppHandle stays 0 until WrapJObjectToCpp
     * allocates one.
     */
    public NonVisualGroupShapeProps(NXType nxtype) {
        _nxtype = nxtype;
    }

    /**
     * Allocates a new native record and registers its handle with Message as well as locally.
     */
    public NonVisualGroupShapeProps() {
        this.cppHandle = init_NonVisualGroupShapeProps();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    /**
     * Keeps Message's copy and the local field in step; getcppHandle reads only the local one.
     */
    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    /* Create Protobuf Object */
    private native long init_NonVisualGroupShapeProps();


    /* Getters */
    public NonVisualDrawingProps getnvDProps(){

        // A zero pointer means native code returned no sub-record, so null is returned; otherwise
        // the new wrapper holds that same native pointer.
        long ptr =  native_getnvDProps(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new NonVisualDrawingProps(nxobj);
    }
    private native long native_getnvDProps(long ptr);

    public NonVisualGroupShapeDrawingProps getnvODProps(){

        long ptr =  native_getnvODProps(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new NonVisualGroupShapeDrawingProps(nxobj);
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

        // A null argument is sent to native code as handle 0.
        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setnvDProps(cppHandle, value_c);
    }
    private native void native_setnvDProps(long ptr, long value);

    public void setnvODProps(NonVisualGroupShapeDrawingProps value){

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
    public void CopyFrom(NonVisualGroupShapeProps value){

        // The source is identified by its native handle; a null source becomes 0.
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

        // Each call allocates a new native record and replaces cppHandle with it.
        cppHandle = init_NonVisualGroupShapeProps();

        // Each child is wrapped before its setter runs, because the setter reads the child's
        // cppHandle, which stays 0 until the child has allocated its own native record.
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
        // Sub-records that are absent natively are skipped, leaving the Java field with its
        // earlier value. Children get false, so they never call delete on their own handles.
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

        // Only this object's handle is passed to native_delete, and only when isLocal is true.
        if (isLocal) {
            delete();
        }

        // So that it is not deleted twice
        _nxtype = NXType.VALUE;
        // With the handle at 0, later getter, setter or has calls pass 0 to native code until
        // WrapJObjectToCpp runs again.
        cppHandle = 0;
    }


    /* User defined fields are below... */

    public NonVisualDrawingProps nvDProps; // Non Visual Drawing Props
    public NonVisualGroupShapeDrawingProps nvODProps; // Non Visual Object Drawing Props
    public NonVisualProps nvProps; // Non Visual Props

}
