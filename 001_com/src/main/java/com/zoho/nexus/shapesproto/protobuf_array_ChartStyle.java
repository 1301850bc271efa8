/*
 * Wraps a native array of ChartStyle objects behind the long cppHandle, which each instance method
 * passes to a matching native method. Elements cross the boundary as native handles: writes pass
 * an element's getcppHandle(), or 0 for null, and reads wrap a non-zero returned handle in a new
 * ChartStyle, returning null for 0. The AsValue variants also sync Java-side state: pushAsValue
 * calls WrapJObjectToCpp before taking the handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the new wrapper. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray use these methods to copy whole arrays.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartStyle {
    /**
     * Adopts the handle held by proto without creating a new native array, so both objects share
     * the same native data.
     */
    public protobuf_array_ChartStyle(NXDatatype proto) {
        cppHandle = proto.getcppHandle();
    }
    private NXType _nxtype = NXType.PTR;
    /**
     * Sets only _nxtype, so cppHandle stays 0 until setcppHandle assigns one.
     */
    public protobuf_array_ChartStyle(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }
    public protobuf_array_ChartStyle()
    {
        cppHandle = init_protobuf_array_ChartStyle();
    }
    /**
     * A null _array passes 0 to the native init overload. Otherwise the elements are pushed by
     * value into a temporary native array, and that handle is passed instead.
     */
    public protobuf_array_ChartStyle(ChartStyle[] _array)
    {
        long refCpp = 0;
        if(_array!=null)
        {
            protobuf_array_ChartStyle darray = new protobuf_array_ChartStyle();
            darray.nxJavaArrayToCPPObject(_array);
            refCpp = darray.getcppHandle();
        }
        cppHandle = init_protobuf_array_ChartStyle(refCpp);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private long cppHandle;
    private native long init_protobuf_array_ChartStyle();
    
    private native long init_protobuf_array_ChartStyle(long dArray);
    public int length;

    /**
     * Queries the native count on each call rather than reading the length field.
     */
    public  int getlength( )
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength( long handle);

    /**
     * Returns a wrapper over the element's native handle without populating its Java-side fields,
     * unlike getAsValue.
     */
    public  ChartStyle  at( int index)
    {
        long ret = native_at(cppHandle,index);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new ChartStyle(temp);
    }

    private native long native_at( long handle, int index);

    public  ChartStyle  get( int index)
    {
        long ret = native_get(cppHandle,index);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new ChartStyle(temp);
    }

    private native long native_get( long handle, int index);

    /**
     * After wrapping the handle, calls NXPopulateCPPToJObject(true) so the returned object carries
     * the element's data on the Java side. nxCPPObjectToJavaArray reads elements through this
     * path.
     */
    public  ChartStyle  getAsValue( int index)
    {
        long ret = native_getAsValue(cppHandle,index);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        ChartStyle tempNX = new ChartStyle(temp);
        tempNX.NXPopulateCPPToJObject(true);
        return tempNX;
    }

    private native long native_getAsValue( long handle, int index);

    /**
     * Passes obj's current handle without calling WrapJObjectToCpp, so Java-side state that has
     * not been wrapped is not sent. A null obj is sent as 0.
     */
    public  void push( int index,  ChartStyle   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            refCpp = obj.getcppHandle();
        }
        native_push(cppHandle,index,refCpp);
    }

    private native void native_push( long handle, int index,  long refCpp);

    public  void push( ChartStyle   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            refCpp = obj.getcppHandle();
        }
        native_push(cppHandle,refCpp);
    }

    private native void native_push( long handle,  long refCpp);

    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle passed on is the one obj holds
     * after wrapping.
     */
    public  void pushAsValue( ChartStyle   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            obj.WrapJObjectToCpp();
            refCpp = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,refCpp);
    }

    private native void native_pushAsValue( long handle,  long refCpp);

    public  void pushAsValue( int index,  ChartStyle   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            obj.WrapJObjectToCpp();
            refCpp = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,refCpp);
    }

    private native void native_pushAsValue( long handle, int index,  long refCpp);

    /**
     * The native side receives only obj's handle, not its Java-side fields; a null obj is looked
     * up as handle 0.
     */
    public  int indexOf( ChartStyle   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            refCpp = obj.getcppHandle();
        }
        return native_indexOf(cppHandle,refCpp);
    }

    private native int native_indexOf( long handle,  long refCpp);

    public  void erase( int start, int end)
    {
         native_erase(cppHandle,start,end);
    }

    private native void native_erase( long handle, int start, int end);

    /**
     * A null source array is passed as handle 0.
     */
    public  void CopyFrom( protobuf_array_ChartStyle   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            refCpp = obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,refCpp);
    }

    private native void native_CopyFrom( long handle,  long refCpp);

    public  void clear( )
    {
         native_clear(cppHandle);
    }

    private native void native_clear( long handle);

    /**
     * Like push, passes obj's handle without wrapping its Java state first; null is sent as 0.
     */
    public  void replace( int index,  ChartStyle   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            refCpp = obj.getcppHandle();
        }
        native_replace(cppHandle,index,refCpp);
    }

    private native void native_replace( long handle, int index,  long refCpp);

    /**
     * Returns null when native_splice gives handle 0. Otherwise the returned native array is
     * converted through getAsValue and then deleted, because freeRef is true.
     */
    public  ChartStyle[ ]  splice( int start, int end)
    {
        long ret = native_splice(cppHandle,start,end);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new protobuf_array_ChartStyle(temp).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice( long handle, int start, int end);

    /**
     * Releases the native array but does not reset cppHandle.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);
    /**
     * Fills the result through getAsValue, so each slot holds a populated ChartStyle, or null
     * where the native side returns handle 0. For a length of 2, getAsValue(0) and getAsValue(1)
     * are called. With freeRef true, the native array is deleted and cppHandle is set to 0 after
     * copying.
     */
    public ChartStyle[] nxCPPObjectToJavaArray(boolean freeRef)  
    {
        ChartStyle[] ret = new ChartStyle[this.getlength()];
        int i; 
        for(i=0;i<this.getlength();i++)
        {
            ret[i] = getAsValue(i);
        }
        if(freeRef)
        {
            this.delete();
            cppHandle = 0;
        }
        return ret;
    }
    /**
     * Appends each element through pushAsValue, which wraps its Java state first. Null elements
     * are pushed as 0, but a null value array throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ChartStyle[] value)  
    {
        int i; 
        for(i=0;i<value.length;i++)
        {
            pushAsValue(value[i]);
        }
    }
    }
