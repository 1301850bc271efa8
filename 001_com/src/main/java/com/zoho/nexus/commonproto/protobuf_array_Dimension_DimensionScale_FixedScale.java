/*
 * Wraps a native array of Dimension_DimensionScale_FixedScale elements held behind cppHandle, and
 * each public operation passes that handle, plus any element handle, to a matching private native
 * method. at, get, push, replace and indexOf work on element handles alone. getAsValue and
 * pushAsValue also move field values: NXPopulateCPPToJObject fills the Java object after a read,
 * and WrapJObjectToCpp runs on the element before a write. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray loop over these value forms to convert whole arrays, and splice returns
 * its range through the second one.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Dimension_DimensionScale_FixedScale
{
    /**
     * Every native call receives this; it is 0 after the NXType constructor and after
     * nxCPPObjectToJavaArray has deleted the native array.
     */
    private  long cppHandle;
    /**
     * Starts as NXType.PTR, and only the NXType constructor replaces it.
     */
    private  NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Takes the handle from nxDatatype as it is, with no native init, so this wrapper and
     * nxDatatype share one native array.
     */
    public protobuf_array_Dimension_DimensionScale_FixedScale(NXDatatype nxDatatype)
    {
        this.cppHandle = nxDatatype.getcppHandle();
    }
    /**
     * Records the type tag and leaves cppHandle at 0, so native calls receive 0 until setcppHandle
     * is used.
     */
    public protobuf_array_Dimension_DimensionScale_FixedScale(NXType nxType)
    {
        _nxtype = nxType;
    }
    public protobuf_array_Dimension_DimensionScale_FixedScale()
    {
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale_FixedScale();
    }

    /**
     * Builds the elements in a temporary wrapper by pushing each one by value, then gives that
     * wrapper's handle to the one-argument native init and keeps its result; a null javaDatatype
     * sends 0.
     */
    public protobuf_array_Dimension_DimensionScale_FixedScale(Dimension_DimensionScale_FixedScale [] javaDatatype)
    {   
        long tmpcab = 0 ;
        if(javaDatatype != null) { 
                protobuf_array_Dimension_DimensionScale_FixedScale nxDatatype = new protobuf_array_Dimension_DimensionScale_FixedScale(); 
                nxDatatype.nxJavaArrayToCPPObject(javaDatatype); 
                tmpcab = nxDatatype.getcppHandle();
        } 
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale_FixedScale(tmpcab);
    }

    public  long getcppHandle()
    {
        return this.cppHandle;
    }
    public  void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_Dimension_DimensionScale_FixedScale();
    private native long init_protobuf_array_Dimension_DimensionScale_FixedScale(long cpphandle);
    public int getlength() 
    {
        int output = native_getlength(this.cppHandle);
        return output;
    }
    private native int native_getlength(long pobjectcppHandle);
    /**
     * The returned object only carries the element handle, because no field transfer runs; a 0
     * from native_at gives null. get follows the same steps through native_get.
     */
    public Dimension_DimensionScale_FixedScale at(int index)
    {
        long cpphandle = native_at(this.cppHandle,index);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        return new Dimension_DimensionScale_FixedScale(nx);
    }
    private native long native_at(long cpphandle,int index);
    public Dimension_DimensionScale_FixedScale get(int index)
    {
        long cpphandle = native_get(this.cppHandle,index);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        return new Dimension_DimensionScale_FixedScale(nx);
    }
    private native long native_get(long cpphandle,int index);

    public Dimension_DimensionScale_FixedScale getAsValue(int index)
    { 
        long cpphandle = native_getAsValue(this.cppHandle,index);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        Dimension_DimensionScale_FixedScale output = new Dimension_DimensionScale_FixedScale(nx); 
        // Reading the native fields into the Java object is what makes this a by-value read,
        // unlike get.
        output.NXPopulateCPPToJObject(true);
        return output;
    }
    private native long native_getAsValue(long cpphandle,int index);
    /**
     * Passes the element's handle, or 0 for a null element, and runs no WrapJObjectToCpp first.
     */
    public void push(int index,Dimension_DimensionScale_FixedScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
        tmpcabnx = nx.getcppHandle();
        }
        native_push(this.cppHandle,index,tmpcabnx);
    }
    private native void native_push(long dest,int index,long nx);
    public void push(Dimension_DimensionScale_FixedScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
        tmpcabnx = nx.getcppHandle();
        }
        native_push(this.cppHandle,tmpcabnx);
    }
    private native void native_push(long dest,long nx);

    public void pushAsValue(Dimension_DimensionScale_FixedScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
            // Runs before getcppHandle, so the handle passed on is read only after the element's
            // Java fields have gone through WrapJObjectToCpp.
            nx.WrapJObjectToCpp();
            tmpcabnx = nx.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,tmpcabnx);
    }
    private native void native_pushAsValue(long dest,long nx);
    public void pushAsValue(int index,Dimension_DimensionScale_FixedScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
            nx.WrapJObjectToCpp();
            tmpcabnx = nx.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,index,tmpcabnx);
    }
    private native void native_pushAsValue(long dest,int index,long nx);
    /**
     * Looks up the element by its handle, or 0 when it is null, and returns native_indexOf's int
     * unchanged.
     */
    public int indexOf(Dimension_DimensionScale_FixedScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
        tmpcabnx = nx.getcppHandle();
        }
        int output = native_indexOf(this.cppHandle,tmpcabnx);
        return output;
    }
    private native int native_indexOf(long dest,long nx);
    /**
     * Both bounds are forwarded as given; the Java side checks no range.
     */
    public void erase(int start,int end)
    {
        native_erase(this.cppHandle,start,end);
    }
    private native void native_erase(long dest,int start,int end);
    /**
     * The source array's handle, or 0 for null, is all that crosses; the copy itself happens in
     * native code.
     */
    public void CopyFrom(protobuf_array_Dimension_DimensionScale_FixedScale nxnexusArrayDimension_DimensionScale_FixedScale)
    {
        long tmpcabnxnexusArrayDimension_DimensionScale_FixedScale = 0 ;
        if(nxnexusArrayDimension_DimensionScale_FixedScale != null) {
        tmpcabnxnexusArrayDimension_DimensionScale_FixedScale = nxnexusArrayDimension_DimensionScale_FixedScale.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,tmpcabnxnexusArrayDimension_DimensionScale_FixedScale);
    }
    private native void native_CopyFrom(long dest,long nxnexusArrayDimension_DimensionScale_FixedScale);
    public void clear()
    {
        native_clear(this.cppHandle);
    }
    private native void native_clear(long dest);
    public void replace(int index,Dimension_DimensionScale_FixedScale nxnexus)
    {
        long tmpcabnxnexus = 0 ;
        if(nxnexus != null) {
        tmpcabnxnexus = nxnexus.getcppHandle();
        }
        native_replace(this.cppHandle,index,tmpcabnxnexus);
    }
    private native void native_replace(long dest,int index,long nxnexus);
    public Dimension_DimensionScale_FixedScale[] splice(int index,int len)
    {
        // A 0 handle from native_splice becomes null; otherwise the array is wrapped and converted
        // with cleanCpp true, so its elements are copied by value and the native array is deleted
        // before return.
        long cpphandle = native_splice(this.cppHandle,index,len);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        protobuf_array_Dimension_DimensionScale_FixedScale nxc = new protobuf_array_Dimension_DimensionScale_FixedScale(nx);
        return nxc.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long src,int index,int len);
    public void delete()
    {
        // The handle is not cleared here; nxCPPObjectToJavaArray zeroes it after its own delete
        // call.
        native_delete(this.cppHandle);
    }
    private native void native_delete(long src);

    /**
     * Allocates getlength() slots and fills each with getAsValue; a length of 3 means reads at 0,
     * 1 and 2, and a slot whose native handle is 0 stays null.
     */
    public Dimension_DimensionScale_FixedScale[] nxCPPObjectToJavaArray(boolean cleanCpp)
    {
        Dimension_DimensionScale_FixedScale [] nxJavaArray = new Dimension_DimensionScale_FixedScale[getlength()];
        for(int i=0;i<getlength();i++)
        {
            nxJavaArray[i] = getAsValue(i);
        }
        if(cleanCpp)
        {
            // Frees the native array once its elements are copied out and zeroes the handle;
            // splice relies on this by passing true.
            delete();
            this.cppHandle = 0;
        }
        return nxJavaArray;
    }

    /**
     * Pushes each element by value in index order, sending 0 for null elements; a null array
     * throws NullPointerException, so the array constructor checks for null before calling this.
     */
    public void nxJavaArrayToCPPObject(Dimension_DimensionScale_FixedScale[] nxJavaArray)
    {
        for(int i=0;i<nxJavaArray.length;i++)
        {
            pushAsValue(nxJavaArray[i]);
        }
    }

}
