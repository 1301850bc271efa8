/*
 * Wraps a native array of SlideCreator_TitleBlock elements held behind a long handle, and forwards
 * every operation to a private native method with that handle as the first argument. Element
 * handles go in and out as longs, and a handle of 0 stands for null in both directions. The push
 * and get variants hand over the element's existing native object, while pushAsValue and
 * getAsValue first sync the element's Java fields with its native side. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert between this native array and a plain Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Native datatype for protobuf.Array<SlideCreator.TitleBlock>
public class protobuf_array_SlideCreator_TitleBlock
{
    /**
     * Native address of the wrapped array; every public method passes it to a native call, so it
     * must be set before any of them is used.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public  int length;

    public protobuf_array_SlideCreator_TitleBlock(NXDatatype datatype)
    {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Sets only the type tag and leaves cppHandle at 0, so a handle must be supplied through
     * setcppHandle before the other methods are called.
     */
    public protobuf_array_SlideCreator_TitleBlock(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public protobuf_array_SlideCreator_TitleBlock()
    {
        cppHandle = init_protobuf_array_SlideCreator_TitleBlock();
    }
    
    /**
     * Fills a temporary wrapper by pushing each element by value, then gives its handle to the
     * one-argument native init. A null array passes 0 instead.
     */
    public protobuf_array_SlideCreator_TitleBlock(SlideCreator_TitleBlock[] Value)
    {
        long inpVal = 0;
        if(Value != null)
        {
            protobuf_array_SlideCreator_TitleBlock protobuf_array_SlideCreator_TitleBlock_ref = new protobuf_array_SlideCreator_TitleBlock();
            protobuf_array_SlideCreator_TitleBlock_ref.nxJavaArrayToCPPObject(Value);
            inpVal = protobuf_array_SlideCreator_TitleBlock_ref.getcppHandle();
        }
        cppHandle = init_protobuf_array_SlideCreator_TitleBlock(inpVal);
    }


    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_SlideCreator_TitleBlock(); 
    private native long init_protobuf_array_SlideCreator_TitleBlock(long inputVal); 
    public int getlength()
    {
        return native_getlength( cppHandle);
    }

    private native int native_getlength( long cpphandle); 

    public SlideCreator_TitleBlock at( int index)
    {
        // A 0 handle from the native side becomes null; otherwise the returned wrapper refers to
        // the array's native element rather than to a copy of its fields.
        long returnVal = this.native_at( cppHandle, index);
        if (returnVal == 0)
            return null;
        else {
            NXDatatype nxdatatype = new NXDatatype(returnVal);
            return new SlideCreator_TitleBlock(nxdatatype);
        }
    }

    private native long native_at( long cpphandle, int idx); 

    public SlideCreator_TitleBlock get( int index)
    {
        long returnVal = this.native_get( cppHandle, index);
        if (returnVal == 0)
            return null;
        else {
            NXDatatype nxdatatype = new NXDatatype(returnVal);
            return new SlideCreator_TitleBlock(nxdatatype);
        }
    }

    private native long native_get( long cpphandle, int idx); 

    public SlideCreator_TitleBlock getAsValue( int index)
    {
        long returnVal = this.native_getAsValue( cppHandle, index);
        if (returnVal == 0)
            return null;
        NXDatatype nxdatatype = new NXDatatype(returnVal);
        SlideCreator_TitleBlock val = new SlideCreator_TitleBlock(nxdatatype);
        // Loads the native element's data into the new wrapper's Java fields before it is
        // returned, unlike at and get.
        val.NXPopulateCPPToJObject(true);
        return val;                     
    }

    private native long native_getAsValue( long cpphandle, int idx); 

    public void push( int idx, SlideCreator_TitleBlock elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        // Passes the element's current handle as it stands, so Java-side field changes not yet
        // written to native are not carried over; null is sent as 0.
        native_push( cppHandle, idx, inpVal);
    }

    private native void native_push( long cpphandle, int idx, long elem); 

    public void push( SlideCreator_TitleBlock elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        native_push( cppHandle, inpVal);
    }

    private native void native_push( long cpphandle, long elem); 

    public void pushAsValue( SlideCreator_TitleBlock elem)
    {
        long inpVal = 0;
        if(elem != null)
        {
            // Writes the element's Java fields into its native object first, so the handle passed
            // next reflects the Java state.
            elem.WrapJObjectToCpp();
            inpVal = elem.getcppHandle();
        }
        native_pushAsValue( cppHandle, inpVal);
    }

    private native void native_pushAsValue( long cpphandle, long elem); 
    
    public void pushAsValue( int idx, SlideCreator_TitleBlock elem)
    {
        long inpVal = 0;
        if(elem != null)
        {
            elem.WrapJObjectToCpp();
            inpVal = elem.getcppHandle();
        }
        native_pushAsValue( cppHandle, idx, inpVal);
    }

    private native void native_pushAsValue( long cpphandle, int idx, long elem); 


    public int indexOf( SlideCreator_TitleBlock elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        // Matching is done on the native handle, so a wrapper built around another handle is
        // passed as a different value; null is searched for as 0.
        return native_indexOf( cppHandle, inpVal);
    }

    private native int native_indexOf( long cpphandle, long elem); 

    public void erase( int idx, int num)
    {
        native_erase( cppHandle, idx, num);
    }

    private native void native_erase( long cpphandle, int idx, int num); 

    public void CopyFrom( protobuf_array_SlideCreator_TitleBlock Value)
    {
        long inpVal = 0;
        if(Value != null)
            inpVal = Value.getcppHandle();
        native_CopyFrom( cppHandle, inpVal);
    }

    private native void native_CopyFrom( long cpphandle, long Value); 

    public void clear()
    {
        native_clear( cppHandle);
    }

    private native void native_clear( long cpphandle); 

    public void replace( int idx, SlideCreator_TitleBlock rep)
    {
        long inpVal = 0;
        if(rep != null)
            inpVal = rep.getcppHandle();
        native_replace( cppHandle, idx, inpVal);
    }

    private native void native_replace( long cpphandle, int idx, long rep); 

    public SlideCreator_TitleBlock[] splice( int start, int end)
    {
        // The native call returns a separate array handle, which is wrapped and converted with
        // release set to true, so that native array is freed once its elements have been copied
        // into Java.
        long returnVal = this.native_splice(cppHandle, start, end);
        if (returnVal == 0)
            return null;
        NXDatatype nxdatatype = new NXDatatype(returnVal);
        protobuf_array_SlideCreator_TitleBlock val = new protobuf_array_SlideCreator_TitleBlock(nxdatatype);

        return  val.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cpphandle, int start, int end);

    public void delete()
    {
        // cppHandle keeps its value after this call; nxCPPObjectToJavaArray resets it to 0 itself.
        native_delete( cppHandle);
    }

    private native void native_delete( long cpphandle); 

    public SlideCreator_TitleBlock[] nxCPPObjectToJavaArray( boolean release)
    {
        // The result is sized from one length query, and the loop asks the native side for the
        // length again on every pass. For length 3, getAsValue(0), (1) and (2) fill the three
        // slots.
        SlideCreator_TitleBlock[] val = new SlideCreator_TitleBlock[getlength()];
        for (int i=0; i<getlength(); i++)
        {
            val[i] = getAsValue( i);
        }
        if (release)
        {
            delete();
            // Zeroing the handle after freeing means later calls on this wrapper pass 0 instead of
            // the freed address.
            cppHandle = 0;
        }
        return val;
    }

    public void nxJavaArrayToCPPObject( SlideCreator_TitleBlock[] Value)
    {
        int i = 0;
        // Appends after any elements already present, each pushed by value. A null Value throws
        // NullPointerException at Value.length, and null elements are pushed as 0.
        for (i=0; i<Value.length; ++i)
        {
            pushAsValue( Value[i]);
        }

    }
}
