/*
 * Wraps a native array of ChartStyle_StyleData objects behind the long cppHandle, which every
 * instance method hands to a matching native method. Elements travel as native handles: writes
 * send an element's getcppHandle() or 0 for null, and reads wrap a non-zero returned handle in a
 * new ChartStyle_StyleData and turn 0 into null. The AsValue methods keep Java-side and native
 * state in step: pushAsValue calls WrapJObjectToCpp before reading the handle, and getAsValue
 * calls NXPopulateCPPToJObject(true) on the new wrapper. Whole-array copies in both directions,
 * and therefore splice and the array constructor, go through those AsValue methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartStyle_StyleData {
    /**
     * Takes over the handle held by proto; no native array is created, so both wrappers point at
     * the same native data.
     */
    public protobuf_array_ChartStyle_StyleData(NXDatatype proto) {
        cppHandle = proto.getcppHandle();
    }
    private NXType _nxtype = NXType.PTR;
    /**
     * Only _nxtype is set here; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_ChartStyle_StyleData(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }
    public protobuf_array_ChartStyle_StyleData()
    {
        cppHandle = init_protobuf_array_ChartStyle_StyleData();
    }
    /**
     * For a non-null _array, a temporary native array is filled by nxJavaArrayToCPPObject and its
     * handle is passed to the native init overload. For null, 0 is passed.
     */
    public protobuf_array_ChartStyle_StyleData(ChartStyle_StyleData[] _array)
    {
        long refCpp = 0;
        if(_array!=null)
        {
            protobuf_array_ChartStyle_StyleData darray = new protobuf_array_ChartStyle_StyleData();
            darray.nxJavaArrayToCPPObject(_array);
            refCpp = darray.getcppHandle();
        }
        cppHandle = init_protobuf_array_ChartStyle_StyleData(refCpp);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private long cppHandle;
    private native long init_protobuf_array_ChartStyle_StyleData();
    
    private native long init_protobuf_array_ChartStyle_StyleData(long dArray);
    public int length;

    /**
     * The count comes from the native side on every call; the length field is not involved.
     */
    public  int getlength( )
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength( long handle);

    /**
     * Gives a wrapper over the element's native handle with no Java-side population, or null when
     * the native side returns 0.
     */
    public  ChartStyle_StyleData  at( int index)
    {
        long ret = native_at(cppHandle,index);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new ChartStyle_StyleData(temp);
    }

    private native long native_at( long handle, int index);

    public  ChartStyle_StyleData  get( int index)
    {
        long ret = native_get(cppHandle,index);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new ChartStyle_StyleData(temp);
    }

    private native long native_get( long handle, int index);

    /**
     * Differs from get by calling NXPopulateCPPToJObject(true) on the new wrapper, so its
     * Java-side fields reflect the native element before it is returned.
     */
    public  ChartStyle_StyleData  getAsValue( int index)
    {
        long ret = native_getAsValue(cppHandle,index);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        ChartStyle_StyleData tempNX = new ChartStyle_StyleData(temp);
        tempNX.NXPopulateCPPToJObject(true);
        return tempNX;
    }

    private native long native_getAsValue( long handle, int index);

    /**
     * Sends obj's existing handle as is, with no WrapJObjectToCpp call; a null obj is sent as 0.
     */
    public  void push( int index,  ChartStyle_StyleData   obj)
    {
        long refCpp = 0;
        if(obj!=null)
        {
            refCpp = obj.getcppHandle();
        }
        native_push(cppHandle,index,refCpp);
    }

    private native void native_push( long handle, int index,  long refCpp);

    public  void push( ChartStyle_StyleData   obj)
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
     * Calling WrapJObjectToCpp first means the handle read next is whatever obj holds after its
     * Java state has been wrapped.
     */
    public  void pushAsValue( ChartStyle_StyleData   obj)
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

    public  void pushAsValue( int index,  ChartStyle_StyleData   obj)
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
     * Only the handle reaches the native side, so the search is by handle rather than by Java-side
     * field values; null becomes 0.
     */
    public  int indexOf( ChartStyle_StyleData   obj)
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
     * A null source is forwarded as handle 0.
     */
    public  void CopyFrom( protobuf_array_ChartStyle_StyleData   obj)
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
     * Uses obj's current handle without wrapping Java state first; null is sent as 0.
     */
    public  void replace( int index,  ChartStyle_StyleData   obj)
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
     * A zero result from native_splice gives null. A non-zero result is wrapped, read element by
     * element through getAsValue and then deleted, since freeRef is true.
     */
    public  ChartStyle_StyleData[ ]  splice( int start, int end)
    {
        long ret = native_splice(cppHandle,start,end);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new protobuf_array_ChartStyle_StyleData(temp).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice( long handle, int start, int end);

    /**
     * Frees the native array; cppHandle keeps its old value afterwards.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);
    /**
     * Allocates getlength() slots and fills each one with getAsValue(i); for a native array of 3
     * elements, indices 0 to 2 are read in order. A slot is null where the native side returns
     * handle 0. If freeRef is true, the native array is deleted and cppHandle is reset to 0 so
     * that later calls pass 0.
     */
    public ChartStyle_StyleData[] nxCPPObjectToJavaArray(boolean freeRef)  
    {
        ChartStyle_StyleData[] ret = new ChartStyle_StyleData[this.getlength()];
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
     * Pushes the elements in order through pushAsValue, so each one's Java state is wrapped before
     * its handle is sent. Null elements go in as 0, and a null value array throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ChartStyle_StyleData[] value)  
    {
        int i; 
        for(i=0;i<value.length;i++)
        {
            pushAsValue(value[i]);
        }
    }
    }
