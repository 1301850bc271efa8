/*
 * Wraps a native message holding one enum field, the meta operation type, and reaches it through a
 * long handle passed to native methods. An instance adopts an existing handle, allocates a new
 * native object, or starts with no handle at all. WrapJObjectToCpp copies the public
 * metaOperationType field into a newly allocated native object. NXPopulateCPPToJObject copies the
 * value back out, optionally frees the native object, and zeroes the handle, after which the
 * instance holds only plain Java values.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel extends Message
{
    /**
     * This is a copy of the handle that Message also holds; the handle-taking constructors and
     * setcppHandle update both copies together.
     */
    private long cppHandle;
    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(NXDatatype nxdt)
    {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * This constructor only records the kind, and cppHandle keeps Java's default of 0. Field
     * initializers run before a constructor body, so pType replaces the PTR default declared
     * below.
     */
    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel(NXType pType)
    {
        this._nxtype = pType;
    }
    private NXType _nxtype = NXType.PTR;

    public ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel()
    {
        this.cppHandle = init_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel();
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

    private native long init_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel();

    public OperationFields_MetaOperationType getmetaOperationType()
    {
        int v =  native_getmetaOperationType(this.cppHandle);
        // The native side returns the int that setmetaOperationType stored as value.ordinal(), and
        // getEnumFromOrdinal turns it back into the enum constant.
        return OperationFields_MetaOperationType.getEnumFromOrdinal(v);
    }

    private native int native_getmetaOperationType(long _handle);
    public void setmetaOperationType(OperationFields_MetaOperationType value)
    {
        // value must be non-null because ordinal() is called on it; WrapJObjectToCpp checks for
        // null before calling this.
        native_setmetaOperationType(this.cppHandle,value.ordinal());
    }

    private native void native_setmetaOperationType(long _handle, int value);


    public void CopyFrom(ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel srcmsg)
    {
        // A null source reaches native code as handle 0.
        long msg = 0;
        if(srcmsg!=null)
        {
            msg= srcmsg.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,msg);
    }

    private native void native_CopyFrom(long _handle, long srcmsg);

    public void Clear()
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long _handle);

    private native boolean  native_has_metaoperationtype(long _handle);

    public boolean has_metaoperationtype()
    {
        return native_has_metaoperationtype(this.cppHandle);
    }



    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long _handle);

    public OperationFields_MetaOperationType metaOperationType;

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        this.cppHandle =  init_ModifyLevelSetting_MetaLevelSetting_GranularMetaLevel();


        // If the Java field is null, nothing is written, so the newly allocated native object
        // keeps its own initial state for this field.
        if(this.metaOperationType!=null)
        {

            setmetaOperationType(this.metaOperationType);
        }


    }

    public void NXPopulateCPPToJObject(boolean isdelete)
    {


        // This field is read with no has_ check, so it is always assigned from whatever the native
        // getter returns.
        this.metaOperationType = getmetaOperationType();



        if(isdelete)
        {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        // The handle is cleared after the optional delete, so any later native call through this
        // instance passes 0 rather than the old handle.
        this.cppHandle = 0;


    }
}
