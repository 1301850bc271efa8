/*
 * Wraps a native array of Dimension_DimensionScale elements reached through the handle cppHandle,
 * which every operation forwards to a private native method. Elements cross by handle in at, get,
 * push, replace and indexOf, with no field transfer. They cross by value in getAsValue and
 * pushAsValue, which read fields back with NXPopulateCPPToJObject or first write them out with
 * WrapJObjectToCpp. Whole arrays convert through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, and splice also uses the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Dimension_DimensionScale
{
    /**
     * Stays 0 after the NXType constructor, and nxCPPObjectToJavaArray sets it to 0 after it
     * deletes the native array.
     */
    private  long cppHandle;
    private  NXType _nxtype = NXType.PTR;
    public int length;
    /**
     * Adopts nxDatatype's handle without a native init, so both objects name the same native
     * array.
     */
    public protobuf_array_Dimension_DimensionScale(NXDatatype nxDatatype)
    {
        this.cppHandle = nxDatatype.getcppHandle();
    }
    /**
     * Only the tag is set, so every native call receives 0 until setcppHandle supplies a handle.
     */
    public protobuf_array_Dimension_DimensionScale(NXType nxType)
    {
        _nxtype = nxType;
    }
    public protobuf_array_Dimension_DimensionScale()
    {
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale();
    }

    /**
     * Pushes each element by value into a temporary wrapper, then passes that wrapper's handle to
     * the one-argument native init; a null javaDatatype passes 0 instead.
     */
    public protobuf_array_Dimension_DimensionScale(Dimension_DimensionScale [] javaDatatype)
    {   
        long tmpcab = 0 ;
        if(javaDatatype != null) { 
                protobuf_array_Dimension_DimensionScale nxDatatype = new protobuf_array_Dimension_DimensionScale(); 
                nxDatatype.nxJavaArrayToCPPObject(javaDatatype); 
                tmpcab = nxDatatype.getcppHandle();
        } 
        this.cppHandle = init_protobuf_array_Dimension_DimensionScale(tmpcab);
    }

    public  long getcppHandle()
    {
        return this.cppHandle;
    }
    public  void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_Dimension_DimensionScale();
    private native long init_protobuf_array_Dimension_DimensionScale(long cpphandle);
    public int getlength() 
    {
        int output = native_getlength(this.cppHandle);
        return output;
    }
    private native int native_getlength(long pobjectcppHandle);
    /**
     * Wraps the element handle without copying native fields into Java, and a handle of 0 yields
     * null; get below works the same way.
     */
    public Dimension_DimensionScale at(int index)
    {
        long cpphandle = native_at(this.cppHandle,index);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        return new Dimension_DimensionScale(nx);
    }
    private native long native_at(long cpphandle,int index);
    public Dimension_DimensionScale get(int index)
    {
        long cpphandle = native_get(this.cppHandle,index);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        return new Dimension_DimensionScale(nx);
    }
    private native long native_get(long cpphandle,int index);

    public Dimension_DimensionScale getAsValue(int index)
    { 
        long cpphandle = native_getAsValue(this.cppHandle,index);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        Dimension_DimensionScale output = new Dimension_DimensionScale(nx); 
        // This step separates getAsValue from get: the element's Java fields are filled from
        // native memory before it is returned.
        output.NXPopulateCPPToJObject(true);
        return output;
    }
    private native long native_getAsValue(long cpphandle,int index);
    /**
     * Sends the element's handle, or 0 for null, with no WrapJObjectToCpp beforehand.
     */
    public void push(int index,Dimension_DimensionScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
        tmpcabnx = nx.getcppHandle();
        }
        native_push(this.cppHandle,index,tmpcabnx);
    }
    private native void native_push(long dest,int index,long nx);
    public void push(Dimension_DimensionScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
        tmpcabnx = nx.getcppHandle();
        }
        native_push(this.cppHandle,tmpcabnx);
    }
    private native void native_push(long dest,long nx);

    public void pushAsValue(Dimension_DimensionScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
            // The handle is read only after WrapJObjectToCpp has run on the element.
            nx.WrapJObjectToCpp();
            tmpcabnx = nx.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,tmpcabnx);
    }
    private native void native_pushAsValue(long dest,long nx);
    public void pushAsValue(int index,Dimension_DimensionScale nx)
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
     * Matches by the handle the element carries, or 0 for null; the result comes straight from
     * native_indexOf.
     */
    public int indexOf(Dimension_DimensionScale nx)
    {
        long tmpcabnx = 0 ;
        if(nx != null) {
        tmpcabnx = nx.getcppHandle();
        }
        int output = native_indexOf(this.cppHandle,tmpcabnx);
        return output;
    }
    private native int native_indexOf(long dest,long nx);
    public void erase(int start,int end)
    {
        native_erase(this.cppHandle,start,end);
    }
    private native void native_erase(long dest,int start,int end);
    public void CopyFrom(protobuf_array_Dimension_DimensionScale nxnexusArrayDimension_DimensionScale)
    {
        long tmpcabnxnexusArrayDimension_DimensionScale = 0 ;
        if(nxnexusArrayDimension_DimensionScale != null) {
        tmpcabnxnexusArrayDimension_DimensionScale = nxnexusArrayDimension_DimensionScale.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,tmpcabnxnexusArrayDimension_DimensionScale);
    }
    private native void native_CopyFrom(long dest,long nxnexusArrayDimension_DimensionScale);
    public void clear()
    {
        native_clear(this.cppHandle);
    }
    private native void native_clear(long dest);
    public void replace(int index,Dimension_DimensionScale nxnexus)
    {
        long tmpcabnxnexus = 0 ;
        if(nxnexus != null) {
        tmpcabnxnexus = nxnexus.getcppHandle();
        }
        native_replace(this.cppHandle,index,tmpcabnxnexus);
    }
    private native void native_replace(long dest,int index,long nxnexus);
    public Dimension_DimensionScale[] splice(int index,int len)
    {
        long cpphandle = native_splice(this.cppHandle,index,len);
        if(cpphandle == 0) return null;
        NXDatatype nx = new NXDatatype(cpphandle);
        protobuf_array_Dimension_DimensionScale nxc = new protobuf_array_Dimension_DimensionScale(nx);
        // With cleanCpp true, every element is copied by value and then the array that
        // native_splice returned is deleted; a 0 handle from it gives null instead.
        return nxc.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long src,int index,int len);
    public void delete()
    {
        // cppHandle keeps its old value here; nxCPPObjectToJavaArray zeroes it itself.
        native_delete(this.cppHandle);
    }
    private native void native_delete(long src);

    /**
     * Sizes the result from getlength() and fills it with getAsValue, so a length of 3 reads
     * indexes 0, 1 and 2; a slot whose native handle is 0 stays null.
     */
    public Dimension_DimensionScale[] nxCPPObjectToJavaArray(boolean cleanCpp)
    {
        Dimension_DimensionScale [] nxJavaArray = new Dimension_DimensionScale[getlength()];
        for(int i=0;i<getlength();i++)
        {
            nxJavaArray[i] = getAsValue(i);
        }
        if(cleanCpp)
        {
            // Releases the native array once its contents are in Java; splice passes true to get
            // this.
            delete();
            this.cppHandle = 0;
        }
        return nxJavaArray;
    }

    /**
     * Appends by value in index order, with null elements sent as handle 0; a null array throws
     * NullPointerException, which the array constructor avoids by checking first.
     */
    public void nxJavaArrayToCPPObject(Dimension_DimensionScale[] nxJavaArray)
    {
        for(int i=0;i<nxJavaArray.length;i++)
        {
            pushAsValue(nxJavaArray[i]);
        }
    }

}
