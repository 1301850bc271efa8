/*
 * Wraps a native array of ChartStyle_StyleData_PatternType enum values behind the long cppHandle,
 * which every instance method passes to its native counterpart. Values move across as ordinals:
 * writes send obj.ordinal(), and reads convert the returned int with getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray copy a whole array into or out of native
 * storage. The array constructor and splice rely on those conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartStyle_StyleData_PatternType {
    /**
     * Reuses the handle already held by proto rather than creating a native array, so both
     * wrappers share the same native data.
     */
    public protobuf_array_ChartStyle_StyleData_PatternType(NXDatatype proto) {
        cppHandle = proto.getcppHandle();
    }
    private NXType _nxtype = NXType.PTR;
    /**
     * Assigns _nxtype only; cppHandle stays at 0 until setcppHandle supplies one.
     */
    public protobuf_array_ChartStyle_StyleData_PatternType(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }
    public protobuf_array_ChartStyle_StyleData_PatternType()
    {
        cppHandle = init_protobuf_array_ChartStyle_StyleData_PatternType();
    }
    /**
     * With a null _array, 0 goes to the native init overload. Otherwise the values are first
     * pushed into a temporary native array, and that array's handle is passed instead.
     */
    public protobuf_array_ChartStyle_StyleData_PatternType(ChartStyle_StyleData_PatternType[] _array)
    {
        long refCpp = 0;
        if(_array!=null)
        {
            protobuf_array_ChartStyle_StyleData_PatternType darray = new protobuf_array_ChartStyle_StyleData_PatternType();
            darray.nxJavaArrayToCPPObject(_array);
            refCpp = darray.getcppHandle();
        }
        cppHandle = init_protobuf_array_ChartStyle_StyleData_PatternType(refCpp);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private long cppHandle;
    private native long init_protobuf_array_ChartStyle_StyleData_PatternType();
    
    private native long init_protobuf_array_ChartStyle_StyleData_PatternType(long dArray);
    public int length;

    /**
     * Each call asks the native side for the current count; the length field is not read.
     */
    public  int getlength( )
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength( long handle);

    public  ChartStyle_StyleData_PatternType  at( int index)
    {
        return ChartStyle_StyleData_PatternType.getEnumFromOrdinal(native_at(cppHandle,index));
    }

    private native int native_at( long handle, int index);

    /**
     * The int returned by native_get is mapped to an enum constant through getEnumFromOrdinal.
     */
    public  ChartStyle_StyleData_PatternType  get( int index)
    {
        return ChartStyle_StyleData_PatternType.getEnumFromOrdinal(native_get(cppHandle,index));
    }

    private native int native_get( long handle, int index);

    /**
     * A null obj throws NullPointerException when its ordinal is read, before anything reaches the
     * native side.
     */
    public  void push( int index,  ChartStyle_StyleData_PatternType   obj)
    {
        native_push(cppHandle,index,obj.ordinal());
    }

    private native void native_push( long handle, int index,  int obj);

    public  void push( ChartStyle_StyleData_PatternType   obj)
    {
        native_push(cppHandle,obj.ordinal());
    }

    private native void native_push( long handle,  int obj);

    public  void pushAsValue( ChartStyle_StyleData_PatternType   obj)
    {
        native_pushAsValue(cppHandle,obj.ordinal());
    }

    private native void native_pushAsValue( long handle,  int obj);

    public  void pushAsValue( int index,  ChartStyle_StyleData_PatternType   obj)
    {
        native_pushAsValue(cppHandle,index,obj.ordinal());
    }

    private native void native_pushAsValue( long handle, int index,  int obj);

    public  int indexOf( ChartStyle_StyleData_PatternType   obj)
    {
        return native_indexOf(cppHandle,obj.ordinal());
    }

    private native int native_indexOf( long handle,  int obj);

    public  void erase( int start, int end)
    {
         native_erase(cppHandle,start,end);
    }

    private native void native_erase( long handle, int start, int end);

    /**
     * A null source array is passed as handle 0.
     */
    public  void CopyFrom( protobuf_array_ChartStyle_StyleData_PatternType   obj)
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
     * Sends the replacement as its ordinal, so obj must be non-null.
     */
    public  void replace( int index,  ChartStyle_StyleData_PatternType   obj)
    {
        native_replace(cppHandle,index,obj.ordinal());
    }

    private native void native_replace( long handle, int index,  int obj);

    /**
     * Returns null when native_splice gives 0. Otherwise the returned native array is read into a
     * Java array and freed, because freeRef is passed as true.
     */
    public  ChartStyle_StyleData_PatternType[ ]  splice( int start, int end)
    {
        long ret = native_splice(cppHandle,start,end);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new protobuf_array_ChartStyle_StyleData_PatternType(temp).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice( long handle, int start, int end);

    /**
     * Releases the native array without resetting cppHandle.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);
    /**
     * Sizes the result with getlength and fills it through get, so a native array of 2 values
     * produces get(0) and then get(1). With freeRef true, the native array is deleted and
     * cppHandle is set to 0 afterwards.
     */
    public ChartStyle_StyleData_PatternType[] nxCPPObjectToJavaArray(boolean freeRef)  
    {
        ChartStyle_StyleData_PatternType[] ret = new ChartStyle_StyleData_PatternType[this.getlength()];
        int i; 
        for(i=0;i<this.getlength();i++)
        {
            ret[i] = get(i);
        }
        if(freeRef)
        {
            this.delete();
            cppHandle = 0;
        }
        return ret;
    }
    /**
     * Appends each value in order through pushAsValue. A null value array, or any null element,
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(ChartStyle_StyleData_PatternType[] value)  
    {
        int i; 
        for(i=0;i<value.length;i++)
        {
            pushAsValue(value[i]);
        }
    }
    }
