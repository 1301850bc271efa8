/*
 * Wraps a native array of BaseKit messages behind a long handle and converts between it and plain
 * BaseKit[] arrays. Elements can be read in two ways. at and get return BaseKit wrappers around
 * the native element's handle, while getAsValue and nxCPPObjectToJavaArray detach elements by
 * freeing their native objects. Pushes, replace and indexOf pass each element's handle to native
 * code, or 0 for null. Unlike BaseKit, this class does not extend Message, so its handle lives
 * only in cppHandle.
 */
package com.zoho.nexus.basekitproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Class representation for protocol protobuf_array_BaseKit
 */

public class protobuf_array_BaseKit
{
    
    private NXType _nxtype = NXType.PTR;
    public int length;
    private long cppHandle;
    private native long init_protobuf_array_BaseKit();

    private native long init_protobuf_array_BaseKit(long _nxval_arr);      

    public protobuf_array_BaseKit(NXDatatype cppObj)
    {
        cppHandle = cppObj.getcppHandle();        
    }

    public protobuf_array_BaseKit(NXType _type)
    {
        _nxtype = _type;
    }

    public protobuf_array_BaseKit()
    {
        cppHandle = init_protobuf_array_BaseKit();        
    }   
    
    /**
     * Builds a temporary native array from arr by pushing each element as a value, then hands its
     * handle to the one-argument native initializer; a null arr passes handle 0 instead.
     */
    public protobuf_array_BaseKit(BaseKit[] arr)
    {
        long arr_cpp = 0;
        if(arr != null)
        {
            protobuf_array_BaseKit _nxval_arr = new protobuf_array_BaseKit();
            _nxval_arr.nxJavaArrayToCPPObject(arr);
            arr_cpp = _nxval_arr.getcppHandle();
        }
        cppHandle = init_protobuf_array_BaseKit(arr_cpp);        
    }     
    
    public long getcppHandle()
    {
        return this.cppHandle;
    }    

    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    
    public int getlength()
    {
        return native_getlength(this.cppHandle);
    }
    
    private native int native_getlength(long obj);    
    
    /**
     * Returns null when native code yields handle 0; otherwise the BaseKit wraps the returned
     * native handle directly.
     */
    public BaseKit at(int index)
    {
        long ret_cpp = native_at(this.cppHandle, index);
        if(ret_cpp == 0)
        {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        BaseKit ret = new BaseKit(ret_cpp2);
       
        return ret;
    }
    
    private native long native_at(long obj, int index);    
    
    public BaseKit get(int index)
    {
        long ret_cpp = native_get(this.cppHandle, index);
        if(ret_cpp == 0)
        {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        BaseKit ret = new BaseKit(ret_cpp2);
       
        return ret;
    }
    
    private native long native_get(long obj, int index);
    
    /**
     * Same lookup as get, but the wrapper is then populated with deleteCppObject true, so the
     * returned native object is freed and the result carries handle 0 and type VALUE.
     */
    public BaseKit getAsValue(int index)
    {
        long ret_cpp = native_getAsValue(this.cppHandle, index);
        if(ret_cpp == 0)
        {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        BaseKit ret = new BaseKit(ret_cpp2);
        ret.NXPopulateCPPToJObject(true);
       
        return ret;
    }
    
    private native long native_getAsValue(long obj, int index);   
          
         
    
    public void push(int index,BaseKit val)
    {
         long val_cpp = 0l;
         if(val != null)
         {
            val_cpp = val.getcppHandle();
         }    
         native_push(this.cppHandle,index,val_cpp);
    }
    
    private native void native_push(long obj,int index,long val);    
    
    public void push(BaseKit val)
    {
         long val_cpp = 0l;
         if(val != null)
         {
            val_cpp = val.getcppHandle();
         }    
         native_push(this.cppHandle,val_cpp);
    }
    
    private native void native_push(long obj,long val);   
    
     
    
    public void pushAsValue(BaseKit val)
    {
         long val_cpp = 0l;
         if(val != null)
         {
            // WrapJObjectToCpp runs before the handle is read; for BaseKit it only resets the type
            // to PTR.
            val.WrapJObjectToCpp();
            val_cpp = val.getcppHandle();
         }    
         native_pushAsValue(this.cppHandle,val_cpp);
    }
    
    private native void native_pushAsValue(long obj,long val);   
    
    
    
    public void pushAsValue(int index,BaseKit val)
    {
         long val_cpp = 0l;
         if(val != null)
         {
            val.WrapJObjectToCpp();
            val_cpp = val.getcppHandle();
         }    
         native_pushAsValue(this.cppHandle,index,val_cpp);
    }
    
    private native void native_pushAsValue(long obj,int index,long val);           
        
    
    
    public int indexOf(BaseKit val)
    {
        long val_cpp = 0;
        if(val != null)
        {           
            val_cpp = val.getcppHandle();
        }      
        
        return native_indexOf(this.cppHandle,val_cpp);
    }
    
    private native int native_indexOf(long obj,long val);    
    
    public void erase(int begin,int end)
    {
        native_erase(this.cppHandle,begin,end);
    }
    
    private native void native_erase(long obj,int begin,int end);
    
    public void CopyFrom(protobuf_array_BaseKit obj)
    {
        long objCppHandle = 0l;
        if(obj != null)
        {
            objCppHandle = obj.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,objCppHandle);        
    }
    
    private native void native_CopyFrom(long obj1,long obj2);   
    
    public void clear()
    {
        native_clear(this.cppHandle);
    }
    
    private native void native_clear(long obj);  
    
    public void replace(int pos,BaseKit elem)
    {
        long elem_cpp = 0l;
        if(elem != null)
        {
            elem_cpp = elem.getcppHandle();
        }    
        native_replace(this.cppHandle,pos,elem_cpp);
    }
    
    private native void native_replace(long obj,int pos,long elem);
    
    public BaseKit[] splice(int pos,int len)
    {
        // The native result is a new array handle. It is turned into a Java array and freed in the
        // same step, so callers get only Java objects, or null when native code returns 0.
        long ret_cpp = native_splice(this.cppHandle, pos, len);
        if(ret_cpp == 0)
        {
            return null;
        }

        NXDatatype ret_cpp2 = new NXDatatype(ret_cpp);
        protobuf_array_BaseKit tmpret = new protobuf_array_BaseKit(ret_cpp2);
        BaseKit[] ret = tmpret.nxCPPObjectToJavaArray(true);
       
        return ret;
    }
    
    private native long native_splice(long obj,int pos,int len);
    
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    
    private native void native_delete(long obj);

    public BaseKit[] nxCPPObjectToJavaArray(boolean deleteCppobj)
    {
        // getlength is a native call and is repeated on every loop test. For a native length of 3,
        // a 3-slot array is filled by getAsValue(0) through getAsValue(2). With deleteCppobj true,
        // the array's own native object is then deleted and cppHandle set to 0, so later calls
        // pass 0 rather than the freed handle.
        BaseKit[] val = new BaseKit[this.getlength()]; 
        for (int i = 0; i < this.getlength(); i++) {
            val[i] = this.getAsValue(i);
        }
        if (deleteCppobj) {
            this.delete();
            this.cppHandle = 0;
        }
        return val;
    }

    public void nxJavaArrayToCPPObject(BaseKit[] val)
    {
        // val must not be null because its length is read directly; null elements are pushed as
        // handle 0.
        for (int i = 0; i < val.length; i++) {
            this.pushAsValue(val[i]);
        }
    }   
    
    
    
}
