/*
 * Java view of a native array of SlideCreator_TitleComparisonSlide objects, reached only through a
 * long handle that each method forwards to a matching private native function. Elements cross the
 * boundary as native handles, with 0 used for null both when sending and when receiving. The plain
 * push, at and get calls share the elements' native objects directly, whereas pushAsValue and
 * getAsValue synchronise the element's Java fields with native memory first. Bulk conversion runs
 * through nxJavaArrayToCPPObject, which fills the native array by value, and
 * nxCPPObjectToJavaArray, which reads it back and can free it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Native datatype for protobuf.Array<SlideCreator.TitleComparisonSlide>
public class protobuf_array_SlideCreator_TitleComparisonSlide
{
    /**
     * Handle of the native array; zero until one of the allocating constructors or setcppHandle
     * gives it a value.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public  int length;

    /**
     * Adopts the handle carried by datatype without allocating a new native array.
     */
    public protobuf_array_SlideCreator_TitleComparisonSlide(NXDatatype datatype)
    {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * No native array is allocated here; cppHandle remains 0 until setcppHandle is called.
     */
    public protobuf_array_SlideCreator_TitleComparisonSlide(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public protobuf_array_SlideCreator_TitleComparisonSlide()
    {
        cppHandle = init_protobuf_array_SlideCreator_TitleComparisonSlide();
    }
    
    /**
     * A null Value gives init the handle 0; otherwise a temporary array is filled element by
     * element through pushAsValue and its handle is given to init.
     */
    public protobuf_array_SlideCreator_TitleComparisonSlide(SlideCreator_TitleComparisonSlide[] Value)
    {
        long inpVal = 0;
        if(Value != null)
        {
            protobuf_array_SlideCreator_TitleComparisonSlide protobuf_array_SlideCreator_TitleComparisonSlide_ref = new protobuf_array_SlideCreator_TitleComparisonSlide();
            protobuf_array_SlideCreator_TitleComparisonSlide_ref.nxJavaArrayToCPPObject(Value);
            inpVal = protobuf_array_SlideCreator_TitleComparisonSlide_ref.getcppHandle();
        }
        cppHandle = init_protobuf_array_SlideCreator_TitleComparisonSlide(inpVal);
    }


    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_SlideCreator_TitleComparisonSlide(); 
    private native long init_protobuf_array_SlideCreator_TitleComparisonSlide(long inputVal); 
    public int getlength()
    {
        return native_getlength( cppHandle);
    }

    private native int native_getlength( long cpphandle); 

    public SlideCreator_TitleComparisonSlide at( int index)
    {
        long returnVal = this.native_at( cppHandle, index);
        // Null is returned when the native side yields handle 0. A non-null result wraps the
        // native element directly, and its Java fields are not populated.
        if (returnVal == 0)
            return null;
        else {
            NXDatatype nxdatatype = new NXDatatype(returnVal);
            return new SlideCreator_TitleComparisonSlide(nxdatatype);
        }
    }

    private native long native_at( long cpphandle, int idx); 

    public SlideCreator_TitleComparisonSlide get( int index)
    {
        long returnVal = this.native_get( cppHandle, index);
        if (returnVal == 0)
            return null;
        else {
            NXDatatype nxdatatype = new NXDatatype(returnVal);
            return new SlideCreator_TitleComparisonSlide(nxdatatype);
        }
    }

    private native long native_get( long cpphandle, int idx); 

    public SlideCreator_TitleComparisonSlide getAsValue( int index)
    {
        long returnVal = this.native_getAsValue( cppHandle, index);
        if (returnVal == 0)
            return null;
        NXDatatype nxdatatype = new NXDatatype(returnVal);
        SlideCreator_TitleComparisonSlide val = new SlideCreator_TitleComparisonSlide(nxdatatype);
        // Copies the native element's contents into the wrapper's Java fields, which at and get do
        // not do.
        val.NXPopulateCPPToJObject(true);
        return val;                     
    }

    private native long native_getAsValue( long cpphandle, int idx); 

    public void push( int idx, SlideCreator_TitleComparisonSlide elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        // Forwards the element's handle without first writing its Java fields to native, so only
        // state already in native memory counts; a null element is sent as 0.
        native_push( cppHandle, idx, inpVal);
    }

    private native void native_push( long cpphandle, int idx, long elem); 

    public void push( SlideCreator_TitleComparisonSlide elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        native_push( cppHandle, inpVal);
    }

    private native void native_push( long cpphandle, long elem); 

    public void pushAsValue( SlideCreator_TitleComparisonSlide elem)
    {
        long inpVal = 0;
        if(elem != null)
        {
            // Pushing the Java fields into native before reading the handle is what makes this a
            // by-value push; without it, Java-side edits would be missing from the array.
            elem.WrapJObjectToCpp();
            inpVal = elem.getcppHandle();
        }
        native_pushAsValue( cppHandle, inpVal);
    }

    private native void native_pushAsValue( long cpphandle, long elem); 
    
    public void pushAsValue( int idx, SlideCreator_TitleComparisonSlide elem)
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


    public int indexOf( SlideCreator_TitleComparisonSlide elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        // The lookup uses the element's native handle, so it depends on handle values rather than
        // on field contents; null is looked up as 0.
        return native_indexOf( cppHandle, inpVal);
    }

    private native int native_indexOf( long cpphandle, long elem); 

    public void erase( int idx, int num)
    {
        native_erase( cppHandle, idx, num);
    }

    private native void native_erase( long cpphandle, int idx, int num); 

    public void CopyFrom( protobuf_array_SlideCreator_TitleComparisonSlide Value)
    {
        long inpVal = 0;
        // A null source array is passed to native as handle 0.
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

    public void replace( int idx, SlideCreator_TitleComparisonSlide rep)
    {
        long inpVal = 0;
        if(rep != null)
            inpVal = rep.getcppHandle();
        native_replace( cppHandle, idx, inpVal);
    }

    private native void native_replace( long cpphandle, int idx, long rep); 

    public SlideCreator_TitleComparisonSlide[] splice( int start, int end)
    {
        // The native side returns a separate array handle for the range. It is converted with
        // release true, which copies each element into Java and then frees that array; handle 0
        // yields null.
        long returnVal = this.native_splice(cppHandle, start, end);
        if (returnVal == 0)
            return null;
        NXDatatype nxdatatype = new NXDatatype(returnVal);
        protobuf_array_SlideCreator_TitleComparisonSlide val = new protobuf_array_SlideCreator_TitleComparisonSlide(nxdatatype);

        return  val.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cpphandle, int start, int end);

    public void delete()
    {
        // Only frees the native array; the field is left holding the old handle.
        native_delete( cppHandle);
    }

    private native void native_delete( long cpphandle); 

    public SlideCreator_TitleComparisonSlide[] nxCPPObjectToJavaArray( boolean release)
    {
        // Each loop test calls getlength again, a native call per pass, while the array size comes
        // from the first call. A native length of 2 yields getAsValue(0) and getAsValue(1).
        SlideCreator_TitleComparisonSlide[] val = new SlideCreator_TitleComparisonSlide[getlength()];
        for (int i=0; i<getlength(); i++)
        {
            val[i] = getAsValue( i);
        }
        if (release)
        {
            delete();
            // Clears the handle right after freeing so that this wrapper no longer holds the freed
            // native address.
            cppHandle = 0;
        }
        return val;
    }

    public void nxJavaArrayToCPPObject( SlideCreator_TitleComparisonSlide[] Value)
    {
        int i = 0;
        // Each element is appended by value through pushAsValue, after whatever the array already
        // holds. An empty Value leaves the array unchanged, and a null Value throws
        // NullPointerException.
        for (i=0; i<Value.length; ++i)
        {
            pushAsValue( Value[i]);
        }

    }
}
