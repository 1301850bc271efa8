/*
 * Wraps a native message object through a long handle and exposes two fields: a type enum and a
 * repeated string key list. Getters wrap the handles that native code returns, and setters pass a
 * handle, or 0 for null. WrapJObjectToCpp pushes the public fields type and key into a newly
 * allocated native object. NXPopulateCPPToJObject copies native values back into those fields and
 * can then free the native object and detach from it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class ColumnIdentifier_JSONColumn extends Message
{

    /**
     * Shadows the handle kept by Message; setcppHandle writes both so they stay equal.
     */
    private long cppHandle;
    private NXType _nxtype;

    public ColumnIdentifier_JSONColumn(NXDatatype obj)
    {

        _nxtype = NXType.PTR;
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Allocates nothing and leaves cppHandle at 0, so native calls have no object until
     * WrapJObjectToCpp allocates one.
     */
    public ColumnIdentifier_JSONColumn(NXType type)
    {
        _nxtype = type;
    }

    public ColumnIdentifier_JSONColumn()
    {
        _nxtype = NXType.PTR;
        this.cppHandle = init_ColumnIdentifier_JSONColumn();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle)
    {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    private native long init_ColumnIdentifier_JSONColumn();

    public ColumnIdentifier_JSONColumn_JSONKeyDependency gettype()
    {
        return ColumnIdentifier_JSONColumn_JSONKeyDependency.getEnumFromOrdinal(this.native_gettype(cppHandle));
    }

    private native int native_gettype(long cppHandle);

    /**
     * Returns null when native code gives a zero handle; otherwise it wraps that handle without
     * allocating a new native object.
     */
    public RepeatedField_string getkey()  // MSGFIELD
    {
        long tempcppHandle = native_getkey(cppHandle);
        if(tempcppHandle==0)
        {
            return null;
        }

        NXDatatype varC = new NXDatatype(tempcppHandle);

        RepeatedField_string obj = new RepeatedField_string(varC);
        return obj;
    }

    private native long native_getkey(long cppHandle);

    public void settype(ColumnIdentifier_JSONColumn_JSONKeyDependency value) {
        this.native_settype(this.cppHandle ,value.getOrdinal());
    }

    private native void native_settype(long cppHandle,int value);

    /**
     * A null list is sent to native code as handle 0.
     */
    public void setkey(RepeatedField_string obj) { // MSGFIELD
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_setkey(this.cppHandle, tempcppHandle);
    }

    private native void native_setkey(long cppHandle, long obj); 
    public void CopyFrom(ColumnIdentifier_JSONColumn obj) 
    {
        long tempcppHandle = 0L;
        if(obj != null)
        {
          tempcppHandle = obj.getcppHandle();
        }
        native_CopyFrom(this.cppHandle, tempcppHandle);
    }

    private native void native_CopyFrom(long cppHandle, long obj); 
    public void Clear() 
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long cppHandle); 
    public boolean has_type()
    {
        boolean ret = native_has_type(this.cppHandle);
        return ret;
    }

    private native boolean native_has_type(long cppHandle);

    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Replaces cppHandle with a fresh native object and then copies type and key into it; key is
     * first converted into a new native string list.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_ColumnIdentifier_JSONColumn();
        if(type!= null)
        {
            this.settype(this.type);
        }
        if(key!= null)
        {
            RepeatedField_string varCI = new RepeatedField_string();
            varCI.nxJavaArrayToCPPObject(key);
            setkey(varCI);
        }
    }

    public void NXPopulateCPPToJObject(boolean destroy) {

        // Every value is read before the optional delete, because the values must come from the
        // still-live native object.
        this.type = gettype();
        
        this.key = getkey().nxCPPObjectToJavaArray(false);
        if(destroy)
        {
          delete();
        }
        // From here on the object holds plain Java values and a zero handle.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }

    public ColumnIdentifier_JSONColumn_JSONKeyDependency type;
    public String[] key;
}
