/*
 * Wraps a native array of Dimension_DimensionScale_FixedScale_FixedOverflowType constants behind
 * the handle cppHandle. Every write turns a constant into its ordinal(), and every read turns the
 * returned int back into a constant through getEnumFromOrdinal, so elements travel as plain ints,
 * with no handles or field transfer. nxJavaArrayToCPPObject pushes a Java array in index order,
 * and nxCPPObjectToJavaArray reads one back with get. splice uses the latter to turn the array
 * native_splice returns into Java constants.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType
{
    /**
     * 0 after the NXType constructor, and set back to 0 by nxCPPObjectToJavaArray after it deletes
     * the native array.
     */
    private  long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Reuses nxDatatype's handle instead of calling native init; splice wraps its native result
     * this way.
     */
    public protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType(NXDatatype nxDatatype)
    {
        this.cppHandle = nxDatatype.getcppHandle();
    }
    /**
     * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle supplies a handle.
     */
    public protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType(NXType nxType)
    {
        _nxtype = nxType;
    }
    public protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType()
    {
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType();
    }

    /**
     * Pushes the values into a temporary wrapper, then passes its handle to the one-argument
     * native init; a null array sends 0, while a null element throws NullPointerException at
     * ordinal().
     */
    public protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType(Dimension_DimensionScale_FixedScale_FixedOverflowType [] javaDatatype)
    {   
        long tmpcab = 0 ;
        if(javaDatatype != null) { 
                protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType nxDatatype = new protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType(); 
                nxDatatype.nxJavaArrayToCPPObject(javaDatatype); 
                tmpcab = nxDatatype.getcppHandle();
        } 
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType(tmpcab);
    }

    public  long getcppHandle()
    {
        return this.cppHandle;
    }
    public  void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType();
    private native long init_protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType(long cpphandle);
    public int getlength() 
    {
        int output = native_getlength(this.cppHandle);
        return output;
    }
    private native int native_getlength(long pobjectcppHandle);
    public Dimension_DimensionScale_FixedScale_FixedOverflowType at(int index)
    {
        // native_at returns an ordinal, not a handle, so nothing here maps to null; a constant
        // stored as ordinal 2 comes back as getEnumFromOrdinal(2).
        return Dimension_DimensionScale_FixedScale_FixedOverflowType.getEnumFromOrdinal((native_at(this.cppHandle,index)));
    }
    private native int native_at(long dest,int index);
    public Dimension_DimensionScale_FixedScale_FixedOverflowType get(int index)
    {
        return Dimension_DimensionScale_FixedScale_FixedOverflowType.getEnumFromOrdinal((native_get(this.cppHandle,index)));
    }
    private native int native_get(long dest,int index);
    public void push(int index,Dimension_DimensionScale_FixedScale_FixedOverflowType nxenum)
    {
        // This, the other push, both pushAsValue forms, indexOf and replace all call ordinal() on
        // the argument, so a null constant throws NullPointerException before native code runs.
        native_push(this.cppHandle,index,nxenum.ordinal());
    }
    private native void native_push(long dest,int index,int nxenum);
    public void push(Dimension_DimensionScale_FixedScale_FixedOverflowType nxenum)
    {
        native_push(this.cppHandle,nxenum.ordinal());
    }
    private native void native_push(long dest,int nxenum);

    /**
     * Sends the same ordinal that push would; the two differ only in the native method called.
     */
    public void pushAsValue(Dimension_DimensionScale_FixedScale_FixedOverflowType nxenum)
    {       
        native_pushAsValue(this.cppHandle,nxenum.ordinal());
    }
    private native void native_pushAsValue(long dest,int nxenum);
    public void pushAsValue(int index,Dimension_DimensionScale_FixedScale_FixedOverflowType nxenum)
    {
        native_pushAsValue(this.cppHandle,index,nxenum.ordinal());
    }
    private native void native_pushAsValue(long dest,int index,int nxenum);
    public int indexOf(Dimension_DimensionScale_FixedScale_FixedOverflowType nxenum)
    {
        // Searches by ordinal and returns native_indexOf's int unchanged.
        int output = native_indexOf(this.cppHandle,nxenum.ordinal());
        return output;
    }
    private native int native_indexOf(long dest,int nxenum);
    public void erase(int start,int end)
    {
        // start and end are forwarded as given, with no Java-side range check.
        native_erase(this.cppHandle,start,end);
    }
    private native void native_erase(long dest,int start,int end);
    /**
     * Only the source handle, or 0 for null, crosses over; the copying is native.
     */
    public void CopyFrom(protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType nxnexusArrayDimension_DimensionScale_FixedScale_FixedOverflowType)
    {
        long tmpcabnxnexusArrayDimension_DimensionScale_FixedScale_FixedOverflowType = 0 ;
        if(nxnexusArrayDimension_DimensionScale_FixedScale_FixedOverflowType != null) {
        tmpcabnxnexusArrayDimension_DimensionScale_FixedScale_FixedOverflowType = nxnexusArrayDimension_DimensionScale_FixedScale_FixedOverflowType.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,tmpcabnxnexusArrayDimension_DimensionScale_FixedScale_FixedOverflowType);
    }
    private native void native_CopyFrom(long dest,long nxnexusArrayDimension_DimensionScale_FixedScale_FixedOverflowType);
    public void clear()
    {
        native_clear(this.cppHandle);
    }
    private native void native_clear(long dest);
    public void replace(int index,Dimension_DimensionScale_FixedScale_FixedOverflowType nxnexus)
    {
        native_replace(this.cppHandle,index,nxnexus.ordinal());
    }
    private native void native_replace(long dest,int index,int nxnexus);
    public Dimension_DimensionScale_FixedScale_FixedOverflowType[] splice(int index,int len)
    {
        // 0 gives null; otherwise the native array is converted with cleanCpp true, which reads
        // its values into Java and then deletes it.
        long cpphandle = native_splice(this.cppHandle,index,len);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType nxc = new protobuf_array_Dimension_DimensionScale_FixedScale_FixedOverflowType(nx);
        return nxc.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long src,int index,int len);
    public void delete()
    {
        // The handle is left as it was; nxCPPObjectToJavaArray zeroes it itself.
        native_delete(this.cppHandle);
    }
    private native void native_delete(long src);

    public Dimension_DimensionScale_FixedScale_FixedOverflowType[] nxCPPObjectToJavaArray(boolean cleanCpp)
    {
        // Fills the Java array with get, because constants need no by-value read; a length of 2
        // means calls for indexes 0 and 1.
        Dimension_DimensionScale_FixedScale_FixedOverflowType [] nxJavaArray = new Dimension_DimensionScale_FixedScale_FixedOverflowType[getlength()];
        for(int i=0;i<getlength();i++)
        {
            nxJavaArray[i] = get(i);
        }
        if(cleanCpp)
        {
            // Frees the native array after its values are copied and clears the handle; splice
            // passes true for this.
            delete();
            this.cppHandle = 0;
        }
        return nxJavaArray;
    }

    public void nxJavaArrayToCPPObject(Dimension_DimensionScale_FixedScale_FixedOverflowType[] nxJavaArray)
    {
        for(int i=0;i<nxJavaArray.length;i++)
        {
            // Pushes each constant by value in index order; a null array throws on length, and a
            // null element throws at ordinal().
            pushAsValue(nxJavaArray[i]);
        }
    }

}
