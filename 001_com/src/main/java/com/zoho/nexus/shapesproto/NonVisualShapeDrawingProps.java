/*
 * Mirrors a native message holding a Locks message and a textbox flag, keeping a handle to the
 * native object and routing every getter, setter, presence check, copy, clear and delete through
 * native methods keyed by that handle. An instance is either backed by a native object or is a
 * plain Java value whose public fields hold the data. WrapJObjectToCpp builds a new native object
 * from the public fields. NXPopulateCPPToJObject reads the native fields back into the public
 * fields, can delete the native object, and then drops the handle, so the two calls move data in
 * opposite directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class NonVisualShapeDrawingProps extends Message{
    /**
     * Handle of the backing native object. It is 0 when none is attached, as after the NXType
     * constructor or after NXPopulateCPPToJObject.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    // Fields for Java Object
    public Locks locks;
    public boolean textbox;

    public NonVisualShapeDrawingProps(NXDatatype cppObject){
        this.cppHandle = cppObject.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp assigns one. Fill the
     * public fields before that call.
     */
    public NonVisualShapeDrawingProps(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public NonVisualShapeDrawingProps(){
        this.cppHandle = this.init_NonVisualShapeDrawingProps();
        super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    
    /**
     * Keeps the superclass copy and this class's copy of the handle in step; getcppHandle reads
     * only the local copy.
     */
    public void setcppHandle(long companyonly_value)
    {
        super.setcppHandle(companyonly_value);
        this.cppHandle = companyonly_value;
    }
    private native long init_NonVisualShapeDrawingProps();

    /**
     * A zero handle from the native side means no Locks is present and gives null. Any other value
     * is wrapped in a new Locks built over that handle.
     */
    public Locks getlocks(){
        long temp = this.native_getlocks(this.cppHandle);
        if(temp == 0)
            return null;
        NXDatatype nxtemp = new NXDatatype(temp);
        return new Locks(nxtemp);
    }

    private native long native_getlocks(long cppHandle);

    public boolean gettextbox(){
        return this.native_gettextbox(this.cppHandle);
    }

    private native boolean native_gettextbox(long cppHandle);

    /**
     * A null argument is sent to the native side as handle 0.
     */
    public void setlocks(Locks companyonly_value){
        long companyonly_value_cppHandle = 0;
        if(companyonly_value != null)
            companyonly_value_cppHandle = companyonly_value.getcppHandle();
        this.native_setlocks(this.cppHandle, companyonly_value_cppHandle);
    }

    private native void native_setlocks(long cppHandle, long companyonly_value);

    public void settextbox(boolean companyonly_value){
        this.native_settextbox(this.cppHandle, companyonly_value);
    }

    private native void native_settextbox(long cppHandle, boolean companyonly_value);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom( NonVisualShapeDrawingProps from){
        long from_cppHandle = 0;
        if(from != null)
            from_cppHandle = from.getcppHandle();
        this.native_CopyFrom(this.cppHandle, from_cppHandle);
    }

    private native void native_CopyFrom(long cppHandle, long from);

    public void Clear(){
        this.native_Clear(this.cppHandle);
    }

    private native void native_Clear(long cppHandle);

    public boolean has_locks(){
        return this.native_has_locks(this.cppHandle);
    }

    private native boolean native_has_locks(long cppHandle);

    public boolean has_textbox(){
        return this.native_has_textbox(this.cppHandle);
    }

    private native boolean native_has_textbox(long cppHandle);

    @Override
    public void delete(){
        this.native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    
    /**
     * Starts a new native object and replaces cppHandle with its handle. A non-null locks is
     * wrapped first so that it has a handle of its own, and only then handed to setlocks.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = this.init_NonVisualShapeDrawingProps();
        
        if(this.locks != null)
        {
            this.locks.WrapJObjectToCpp();
            this.setlocks(this.locks);
        }
        // textbox is a primitive, so it is always written, even if it was never set on the Java
        // side; a fresh instance pushes false.
        this.settextbox(this.textbox);
    }

    public void NXPopulateCPPToJObject(boolean deleteSelf){
        
        // locks is read only when present; the nested populate gets false, so it does not request
        // deletion of its own native object.
        if(this.has_locks())
        {
            this.locks = this.getlocks();
            this.locks.NXPopulateCPPToJObject(false);
        }
        this.textbox = this.gettextbox();
        // delete must run before cppHandle is zeroed, because it passes the handle to the native
        // side.
        if( deleteSelf )
            this.delete();
        
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
