/*
 * Java mirror of a native picture drawing-properties record that holds one locks sub-record.
 * Accessors forward cppHandle to native methods. WrapJObjectToCpp copies the locks field into a
 * newly allocated native record, and NXPopulateCPPToJObject copies it back and then clears the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualPictureDrawingProps extends Message {

    /**
     * Native record address; it is 0 after the NXType constructor and after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle; // c++ handle
    private NXType _nxtype = NXType.PTR;

    public NonVisualPictureDrawingProps(NXDatatype wrapperobject) {
        this.cppHandle = wrapperobject.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * No native record is created here; cppHandle stays 0 until WrapJObjectToCpp.
     */
    public NonVisualPictureDrawingProps(NXType nxtype) {
        _nxtype = nxtype;
    }

    public NonVisualPictureDrawingProps() {
        this.cppHandle = init_NonVisualPictureDrawingProps();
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
    private native long init_NonVisualPictureDrawingProps();


    /* Getters */
    public Locks getlocks(){

        // Returns null when native code gives pointer 0; otherwise returns a Locks wrapper over
        // that pointer.
        long ptr =  native_getlocks(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new Locks(nxobj);
    }
    private native long native_getlocks(long ptr);



    /* Setters */
    public void setlocks(Locks value){

        // A null value is forwarded as handle 0.
        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setlocks(cppHandle, value_c);
    }
    private native void native_setlocks(long ptr, long value);


    /* Other function */
    public void CopyFrom(NonVisualPictureDrawingProps value){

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

    public boolean has_locks() {
        return native_has_locks(cppHandle);
    }
    private native boolean native_has_locks(long ptr);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long ptr);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;

        // Replaces cppHandle with a freshly allocated native record before the child is attached.
        cppHandle = init_NonVisualPictureDrawingProps();

        // locks must allocate its own native record first, since setlocks reads its handle.
        if (locks != null) {
            locks.WrapJObjectToCpp();
            setlocks(locks);
        }

    }

    public void NXPopulateCPPToJObject(boolean isLocal) {
        // If the native record has no locks, the Java field keeps its earlier value. Passing false
        // stops the child from deleting its handle.
        if (has_locks()) {
            locks = getlocks();
            locks.NXPopulateCPPToJObject(false);
        }

        if (isLocal) {
            delete();
        }

        // So that it is not deleted twice
        _nxtype = NXType.VALUE;
        // Native accessors called after this receive 0 until WrapJObjectToCpp allocates a new
        // record.
        cppHandle = 0;
    }


    /* User defined fields are below... */

    public Locks locks; // Locks

}
