/*
 * Mirrors a table operation made of an operator enum and up to three sub-operations (insert,
 * delete, modify), held either in a native object or in the public Java fields. In PTR mode the
 * get, set and has_ methods read and write the native object through cppHandle. WrapJObjectToCpp
 * copies the Java fields into a newly allocated native object, wrapping each sub-operation first.
 * NXPopulateCPPToJObject does the reverse, optionally freeing the native object before switching
 * to VALUE mode with handle 0.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.DatabaseField_DataOperator;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Class representation for protocol DatabaseTableOperation
 */

public class DatabaseTableOperation extends Message
{
    private native long init_DatabaseTableOperation();

    private NXType _nxtype = NXType.PTR;
    private long cppHandle;
    /**
     * These public fields hold the contents in VALUE mode. NXPopulateCPPToJObject fills them and
     * WrapJObjectToCpp reads them; the getters and setters never touch them.
     */
    public DatabaseField_DataOperator op;
    
    public DatabaseTableOperation_InsertOperation insertOp;
    public DatabaseTableOperation_DeleteOperation deleteOp;
    public DatabaseTableOperation_ModifyOperation modifyOp;

    public DatabaseTableOperation(NXDatatype cppObj)
    {
        cppHandle = cppObj.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    public DatabaseTableOperation(NXType _type)
    {
        _nxtype = _type;
    }

    public DatabaseTableOperation()
    {
        cppHandle = init_DatabaseTableOperation();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long __cppHandle)
    {
        super.setcppHandle(__cppHandle);
        this.cppHandle = __cppHandle;
    }

    public DatabaseField_DataOperator getop()
    {
        return DatabaseField_DataOperator.getEnumFromOrdinal(native_getop(this.cppHandle));
        
    }

    private native int native_getop(long obj);

    public DatabaseTableOperation_InsertOperation getinsertOp()
    {
        // Handle 0 means native code returned no sub-operation, and null is returned; otherwise
        // the wrapper uses the returned handle directly.
        long ret_cpp = native_getinsertOp(this.cppHandle);
        if (ret_cpp == 0) {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        DatabaseTableOperation_InsertOperation ret = new DatabaseTableOperation_InsertOperation(ret_cpp2);
        
        return ret;
    }
    
    private native long native_getinsertOp(long obj);
    

    public DatabaseTableOperation_DeleteOperation getdeleteOp()
    {
        long ret_cpp = native_getdeleteOp(this.cppHandle);
        if (ret_cpp == 0) {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        DatabaseTableOperation_DeleteOperation ret = new DatabaseTableOperation_DeleteOperation(ret_cpp2);
        
        return ret;
    }
    
    private native long native_getdeleteOp(long obj);    

    public DatabaseTableOperation_ModifyOperation getmodifyOp()
    {
        long ret_cpp = native_getmodifyOp(this.cppHandle);
        if (ret_cpp == 0) {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        DatabaseTableOperation_ModifyOperation ret = new DatabaseTableOperation_ModifyOperation(ret_cpp2);
        
        return ret;
    }
    
    private native long native_getmodifyOp(long obj);   
    

    public void setop(DatabaseField_DataOperator val)
    {
        // Stores val.ordinal(), so a null val throws NullPointerException and reordering the
        // enum's constants changes the stored value; the third constant is sent as 2.
        native_setop(this.cppHandle,val.ordinal());
    }
    
    private native void native_setop(long obj,int val);     
    
    public void setinsertOp(DatabaseTableOperation_InsertOperation val)
    {        
        // A null argument is sent to native code as handle 0.
        long val_cpp = 0l;
        if (val != null) {
            val_cpp = val.getcppHandle();
        }
        native_setinsertOp(this.cppHandle, val_cpp);
    }
    
    private native void native_setinsertOp(long obj,long val);

    public void setdeleteOp(DatabaseTableOperation_DeleteOperation val)
    {        
        long val_cpp = 0l;
        if (val != null) {
            val_cpp = val.getcppHandle();
        }
        native_setdeleteOp(this.cppHandle, val_cpp);
    }
    
    private native void native_setdeleteOp(long obj,long val);
    
    public void setmodifyOp(DatabaseTableOperation_ModifyOperation val)
    {        
        long val_cpp = 0l;
        if (val != null) {
            val_cpp = val.getcppHandle();
        }
        native_setmodifyOp(this.cppHandle, val_cpp);
    }
    
    private native void native_setmodifyOp(long obj,long val);

    public void CopyFrom(DatabaseTableOperation proto)
    {
        long protoHandle = 0l;
        if(proto != null)
        {
            protoHandle = proto.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,protoHandle);
    }
    
    private native void native_CopyFrom(long obj1,long obj2);

    public void Clear()
    {
        native_Clear(this.cppHandle);
    }
    
    private native void native_Clear(long obj1);

    public boolean has_op()
    {
        return native_has_op(this.cppHandle);
    }
    
    private native boolean native_has_op(long obj1);    

    public boolean has_insertop()
    {
        return native_has_insertop(this.cppHandle);
    }
    
    private native boolean native_has_insertop(long obj1);  
    
    public boolean has_deleteop()
    {
        return native_has_deleteop(this.cppHandle);
    }
    
    private native boolean native_has_deleteop(long obj1);

    public boolean has_modifyop()
    {
        return native_has_modifyop(this.cppHandle);
    }
    
    private native boolean native_has_modifyop(long obj1);

    public void delete()
    {
        native_delete(this.cppHandle);
    }
    
    private native void native_delete(long obj);

    public void WrapJObjectToCpp()
    {
        this._nxtype = NXType.PTR;
        // The new native object is assigned straight to cppHandle, not through setcppHandle, so
        // the Message superclass keeps whatever handle it had; the previous cppHandle is not freed
        // here.
        this.cppHandle = this.init_DatabaseTableOperation();
        if(this.op != null)
        {
            this.setop(this.op);
        }
        if(this.insertOp != null)
        {
            // Each sub-operation is wrapped first, so it has its own native handle before that
            // handle reaches the setter.
            this.insertOp.WrapJObjectToCpp();
            this.setinsertOp(this.insertOp);
        }
        if(this.deleteOp != null)
        {
            this.deleteOp.WrapJObjectToCpp();
            this.setdeleteOp(this.deleteOp);
        }
        if(this.modifyOp != null)
        {
            this.modifyOp.WrapJObjectToCpp();
            this.setmodifyOp(this.modifyOp);
        }
        
    }

    public void NXPopulateCPPToJObject(boolean deleteCppObject)
    {
        // op is read without checking has_op. Each sub-operation is read only when its has_ method
        // is true, and its field is left unchanged otherwise.
        this.op = this.getop();
        if(this.has_insertop())
        {
            this.insertOp = this.getinsertOp();
            // Children are populated with false so they do not free their own native objects; only
            // this object's delete runs, and only when deleteCppObject is true.
            this.insertOp.NXPopulateCPPToJObject(false);
        }
        if(this.has_deleteop())
        {
            this.deleteOp = this.getdeleteOp();
            this.deleteOp.NXPopulateCPPToJObject(false);
        }
        if(this.has_modifyop())
        {
            this.modifyOp = this.getmodifyOp();
            this.modifyOp.NXPopulateCPPToJObject(false);
        }

        if (deleteCppObject)
            this.delete();
        // cppHandle is cleared in both branches, so afterwards the data is read through the Java
        // fields, while the getters would pass handle 0.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
