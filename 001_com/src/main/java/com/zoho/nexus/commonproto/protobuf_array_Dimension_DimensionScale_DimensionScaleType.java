/*
 * Wraps a native array of Dimension_DimensionScale_DimensionScaleType values behind the handle
 * cppHandle. Each constant crosses into native code as its ordinal(), and each int that comes back
 * is turned into a constant by getEnumFromOrdinal, so get and at need no null check or field
 * transfer. Whole Java arrays go in through nxJavaArrayToCPPObject, which pushes values in order.
 * They come out through nxCPPObjectToJavaArray, which splice also applies to the array
 * native_splice returns.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Dimension_DimensionScale_DimensionScaleType
{
    /**
     * Stays 0 after the NXType constructor, and nxCPPObjectToJavaArray zeroes it after deleting
     * the native array.
     */
    private  long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Shares nxDatatype's handle rather than initialising a native array; splice wraps its result
     * this way.
     */
    public protobuf_array_Dimension_DimensionScale_DimensionScaleType(NXDatatype nxDatatype)
    {
        this.cppHandle = nxDatatype.getcppHandle();
    }
    /**
     * cppHandle is left at 0, so native calls receive 0 until setcppHandle supplies a handle.
     */
    public protobuf_array_Dimension_DimensionScale_DimensionScaleType(NXType nxType)
    {
        _nxtype = nxType;
    }
    public protobuf_array_Dimension_DimensionScale_DimensionScaleType()
    {
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale_DimensionScaleType();
    }

    /**
     * Collects the values in a temporary wrapper and hands its handle to the one-argument native
     * init; a null array passes 0, but a null element throws NullPointerException at ordinal().
     */
    public protobuf_array_Dimension_DimensionScale_DimensionScaleType(Dimension_DimensionScale_DimensionScaleType [] javaDatatype)
    {   
        long tmpcab = 0 ;
        if(javaDatatype != null) { 
                protobuf_array_Dimension_DimensionScale_DimensionScaleType nxDatatype = new protobuf_array_Dimension_DimensionScale_DimensionScaleType(); 
                nxDatatype.nxJavaArrayToCPPObject(javaDatatype); 
                tmpcab = nxDatatype.getcppHandle();
        } 
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale_DimensionScaleType(tmpcab);
    }

    public  long getcppHandle()
    {
        return this.cppHandle;
    }
    public  void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_Dimension_DimensionScale_DimensionScaleType();
    private native long init_protobuf_array_Dimension_DimensionScale_DimensionScaleType(long cpphandle);
    public int getlength() 
    {
        int output = native_getlength(this.cppHandle);
        return output;
    }
    private native int native_getlength(long pobjectcppHandle);
    public Dimension_DimensionScale_DimensionScaleType at(int index)
    {
        // An int comes back rather than a handle, so there is no null case here; a constant pushed
        // as ordinal 1 reads back as getEnumFromOrdinal(1).
        return Dimension_DimensionScale_DimensionScaleType.getEnumFromOrdinal((native_at(this.cppHandle,index)));
    }
    private native int native_at(long dest,int index);
    public Dimension_DimensionScale_DimensionScaleType get(int index)
    {
        return Dimension_DimensionScale_DimensionScaleType.getEnumFromOrdinal((native_get(this.cppHandle,index)));
    }
    private native int native_get(long dest,int index);
    /**
     * Like every push, pushAsValue, indexOf and replace here, this calls ordinal() first, so a
     * null constant throws NullPointerException before the native call.
     */
    public void push(int index,Dimension_DimensionScale_DimensionScaleType nxenum)
    {
        native_push(this.cppHandle,index,nxenum.ordinal());
    }
    private native void native_push(long dest,int index,int nxenum);
    public void push(Dimension_DimensionScale_DimensionScaleType nxenum)
    {
        native_push(this.cppHandle,nxenum.ordinal());
    }
    private native void native_push(long dest,int nxenum);

    /**
     * For enums, pushAsValue sends the same ordinal as push; only the native entry point differs.
     */
    public void pushAsValue(Dimension_DimensionScale_DimensionScaleType nxenum)
    {       
        native_pushAsValue(this.cppHandle,nxenum.ordinal());
    }
    private native void native_pushAsValue(long dest,int nxenum);
    public void pushAsValue(int index,Dimension_DimensionScale_DimensionScaleType nxenum)
    {
        native_pushAsValue(this.cppHandle,index,nxenum.ordinal());
    }
    private native void native_pushAsValue(long dest,int index,int nxenum);
    public int indexOf(Dimension_DimensionScale_DimensionScaleType nxenum)
    {
        // Matches by ordinal; the int result comes straight from native_indexOf.
        int output = native_indexOf(this.cppHandle,nxenum.ordinal());
        return output;
    }
    private native int native_indexOf(long dest,int nxenum);
    public void erase(int start,int end)
    {
        native_erase(this.cppHandle,start,end);
    }
    private native void native_erase(long dest,int start,int end);
    /**
     * Passes the source handle, or 0 for null, so the copy runs in native code.
     */
    public void CopyFrom(protobuf_array_Dimension_DimensionScale_DimensionScaleType nxnexusArrayDimension_DimensionScale_DimensionScaleType)
    {
        long tmpcabnxnexusArrayDimension_DimensionScale_DimensionScaleType = 0 ;
        if(nxnexusArrayDimension_DimensionScale_DimensionScaleType != null) {
        tmpcabnxnexusArrayDimension_DimensionScale_DimensionScaleType = nxnexusArrayDimension_DimensionScale_DimensionScaleType.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,tmpcabnxnexusArrayDimension_DimensionScale_DimensionScaleType);
    }
    private native void native_CopyFrom(long dest,long nxnexusArrayDimension_DimensionScale_DimensionScaleType);
    public void clear()
    {
        native_clear(this.cppHandle);
    }
    private native void native_clear(long dest);
    public void replace(int index,Dimension_DimensionScale_DimensionScaleType nxnexus)
    {
        native_replace(this.cppHandle,index,nxnexus.ordinal());
    }
    private native void native_replace(long dest,int index,int nxnexus);
    public Dimension_DimensionScale_DimensionScaleType[] splice(int index,int len)
    {
        // A 0 handle means null; otherwise the returned native array is converted with cleanCpp
        // true, which copies its values and then deletes it.
        long cpphandle = native_splice(this.cppHandle,index,len);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        protobuf_array_Dimension_DimensionScale_DimensionScaleType nxc = new protobuf_array_Dimension_DimensionScale_DimensionScaleType(nx);
        return nxc.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long src,int index,int len);
    public void delete()
    {
        // cppHandle keeps its value here; nxCPPObjectToJavaArray zeroes it itself.
        native_delete(this.cppHandle);
    }
    private native void native_delete(long src);

    public Dimension_DimensionScale_DimensionScaleType[] nxCPPObjectToJavaArray(boolean cleanCpp)
    {
        // Uses get rather than getAsValue because the elements are plain constants; a length of 2
        // gives two calls, for indexes 0 and 1.
        Dimension_DimensionScale_DimensionScaleType [] nxJavaArray = new Dimension_DimensionScale_DimensionScaleType[getlength()];
        for(int i=0;i<getlength();i++)
        {
            nxJavaArray[i] = get(i);
        }
        if(cleanCpp)
        {
            // Frees the native array once its values are in Java; splice passes true to get this.
            delete();
            this.cppHandle = 0;
        }
        return nxJavaArray;
    }

    public void nxJavaArrayToCPPObject(Dimension_DimensionScale_DimensionScaleType[] nxJavaArray)
    {
        // Pushes each constant by value in index order; the array itself must not be null, because
        // reading its length would throw.
        for(int i=0;i<nxJavaArray.length;i++)
        {
            pushAsValue(nxJavaArray[i]);
        }
    }

}
