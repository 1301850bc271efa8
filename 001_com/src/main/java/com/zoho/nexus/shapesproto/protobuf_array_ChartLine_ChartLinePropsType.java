/*
 * Wraps a native array of ChartLine_ChartLinePropsType enum values behind the long cppHandle,
 * which each instance method passes to a matching native method. Enum values cross the boundary as
 * ordinal ints: writes send obj.ordinal(), and reads turn the returned int back into a constant
 * with getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray copy whole arrays in
 * each direction. The array constructor and splice are built on those two methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartLine_ChartLinePropsType {
    /**
     * Adopts the handle already held by proto instead of creating a native array, so both objects
     * then refer to the same native data.
     */
    public protobuf_array_ChartLine_ChartLinePropsType(NXDatatype proto) {
        cppHandle = proto.getcppHandle();
    }
    private NXType _nxtype = NXType.PTR;
    /**
     * Sets only _nxtype; cppHandle keeps its default of 0 until setcppHandle is called.
     */
    public protobuf_array_ChartLine_ChartLinePropsType(NXType _nxtype)
    {
        this._nxtype = _nxtype;
    }
    public protobuf_array_ChartLine_ChartLinePropsType()
    {
        cppHandle = init_protobuf_array_ChartLine_ChartLinePropsType();
    }
    /**
     * A null _array sends 0 to the native init overload. Otherwise the elements are first pushed
     * into a temporary native array, and that array's handle is passed instead.
     */
    public protobuf_array_ChartLine_ChartLinePropsType(ChartLine_ChartLinePropsType[] _array)
    {
        long refCpp = 0;
        if(_array!=null)
        {
            protobuf_array_ChartLine_ChartLinePropsType darray = new protobuf_array_ChartLine_ChartLinePropsType();
            darray.nxJavaArrayToCPPObject(_array);
            refCpp = darray.getcppHandle();
        }
        cppHandle = init_protobuf_array_ChartLine_ChartLinePropsType(refCpp);
    }
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }
    private long cppHandle;
    private native long init_protobuf_array_ChartLine_ChartLinePropsType();
    
    private native long init_protobuf_array_ChartLine_ChartLinePropsType(long dArray);
    public int length;

    /**
     * Asks the native side for the count on every call; the public length field is not read here.
     */
    public  int getlength( )
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength( long handle);

    /**
     * The native side returns an int, which getEnumFromOrdinal maps back to the enum constant.
     */
    public  ChartLine_ChartLinePropsType  at( int index)
    {
        return ChartLine_ChartLinePropsType.getEnumFromOrdinal(native_at(cppHandle,index));
    }

    private native int native_at( long handle, int index);

    public  ChartLine_ChartLinePropsType  get( int index)
    {
        return ChartLine_ChartLinePropsType.getEnumFromOrdinal(native_get(cppHandle,index));
    }

    private native int native_get( long handle, int index);

    /**
     * obj must be non-null, because its ordinal is read before the native call is made.
     */
    public  void push( int index,  ChartLine_ChartLinePropsType   obj)
    {
        native_push(cppHandle,index,obj.ordinal());
    }

    private native void native_push( long handle, int index,  int obj);

    public  void push( ChartLine_ChartLinePropsType   obj)
    {
        native_push(cppHandle,obj.ordinal());
    }

    private native void native_push( long handle,  int obj);

    public  void pushAsValue( ChartLine_ChartLinePropsType   obj)
    {
        native_pushAsValue(cppHandle,obj.ordinal());
    }

    private native void native_pushAsValue( long handle,  int obj);

    public  void pushAsValue( int index,  ChartLine_ChartLinePropsType   obj)
    {
        native_pushAsValue(cppHandle,index,obj.ordinal());
    }

    private native void native_pushAsValue( long handle, int index,  int obj);

    public  int indexOf( ChartLine_ChartLinePropsType   obj)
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
     * A null source is passed to the native side as handle 0.
     */
    public  void CopyFrom( protobuf_array_ChartLine_ChartLinePropsType   obj)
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

    public  void replace( int index,  ChartLine_ChartLinePropsType   obj)
    {
        native_replace(cppHandle,index,obj.ordinal());
    }

    private native void native_replace( long handle, int index,  int obj);

    /**
     * A zero handle from native_splice yields null. Otherwise the returned native array is
     * wrapped, copied into a Java array and then freed, because the conversion runs with freeRef
     * set to true.
     */
    public  ChartLine_ChartLinePropsType[ ]  splice( int start, int end)
    {
        long ret = native_splice(cppHandle,start,end);
            if (ret == 0)
            {
                return null;
            }
            NXDatatype temp = new NXDatatype(ret);
        return new protobuf_array_ChartLine_ChartLinePropsType(temp).nxCPPObjectToJavaArray(true);
    }

    private native long native_splice( long handle, int start, int end);

    /**
     * Frees the native array but leaves cppHandle unchanged; only nxCPPObjectToJavaArray also
     * resets the handle to 0.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);
    /**
     * Sizes the result from getlength and fills it by index with get, so a native array of 3
     * values gives get(0), get(1) and get(2) in order. With freeRef true, the native array is
     * deleted after copying and cppHandle becomes 0, so later calls on this wrapper pass handle 0.
     */
    public ChartLine_ChartLinePropsType[] nxCPPObjectToJavaArray(boolean freeRef)  
    {
        ChartLine_ChartLinePropsType[] ret = new ChartLine_ChartLinePropsType[this.getlength()];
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
     * Appends the elements in order with pushAsValue. A null value array throws
     * NullPointerException on value.length, and a null element throws when its ordinal is read.
     */
    public void nxJavaArrayToCPPObject(ChartLine_ChartLinePropsType[] value)  
    {
        int i; 
        for(i=0;i<value.length;i++)
        {
            pushAsValue(value[i]);
        }
    }
    }
