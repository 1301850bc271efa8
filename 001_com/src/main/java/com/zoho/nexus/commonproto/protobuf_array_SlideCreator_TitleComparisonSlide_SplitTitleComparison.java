/*
 * Bridges Java code to a native array of SlideCreator_TitleComparisonSlide_SplitTitleComparison
 * values, keeping only a long handle and delegating every action to a private native method that
 * takes that handle. Element wrappers are exchanged as their own native handles, and 0 marks a
 * missing element in arguments and results alike. Two access styles sit side by side: push, at and
 * get share native objects as they are, while pushAsValue and getAsValue first copy fields between
 * the Java wrapper and its native object. A Java array enters through nxJavaArrayToCPPObject or
 * the array constructor, and leaves through nxCPPObjectToJavaArray, which splice also uses on its
 * native result.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Native datatype for protobuf.Array<SlideCreator.TitleComparisonSlide.SplitTitleComparison>
public class protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison
{
    /**
     * Address of the native array behind this wrapper; the native methods receive it on every
     * call, so the array's lifetime is managed on the native side through delete.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public  int length;

    /**
     * Reuses the handle inside datatype, so this wrapper and datatype refer to the same native
     * array.
     */
    public protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison(NXDatatype datatype)
    {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Records the type tag only, leaving cppHandle 0, so no native array exists for this wrapper
     * until setcppHandle supplies one.
     */
    public protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    /**
     * Asks the native side to allocate a new array and keeps the handle it returns.
     */
    public protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison()
    {
        cppHandle = init_protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison();
    }
    
    /**
     * When Value is not null, its elements are first pushed by value into a temporary wrapper, and
     * the one-argument init receives that wrapper's handle. For null, init receives 0.
     */
    public protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison(SlideCreator_TitleComparisonSlide_SplitTitleComparison[] Value)
    {
        long inpVal = 0;
        if(Value != null)
        {
            protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison_ref = new protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison();
            protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison_ref.nxJavaArrayToCPPObject(Value);
            inpVal = protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison_ref.getcppHandle();
        }
        cppHandle = init_protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison(inpVal);
    }


    public long getcppHandle()
    {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison(); 
    private native long init_protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison(long inputVal); 
    public int getlength()
    {
        return native_getlength( cppHandle);
    }

    private native int native_getlength( long cpphandle); 

    public SlideCreator_TitleComparisonSlide_SplitTitleComparison at( int index)
    {
        // Handle 0 maps to null. Otherwise the new wrapper points at the native element itself, so
        // its Java fields are not populated here.
        long returnVal = this.native_at( cppHandle, index);
        if (returnVal == 0)
            return null;
        else {
            NXDatatype nxdatatype = new NXDatatype(returnVal);
            return new SlideCreator_TitleComparisonSlide_SplitTitleComparison(nxdatatype);
        }
    }

    private native long native_at( long cpphandle, int idx); 

    public SlideCreator_TitleComparisonSlide_SplitTitleComparison get( int index)
    {
        long returnVal = this.native_get( cppHandle, index);
        if (returnVal == 0)
            return null;
        else {
            NXDatatype nxdatatype = new NXDatatype(returnVal);
            return new SlideCreator_TitleComparisonSlide_SplitTitleComparison(nxdatatype);
        }
    }

    private native long native_get( long cpphandle, int idx); 

    public SlideCreator_TitleComparisonSlide_SplitTitleComparison getAsValue( int index)
    {
        // Handle 0 from the native side returns null before any wrapper is built.
        long returnVal = this.native_getAsValue( cppHandle, index);
        if (returnVal == 0)
            return null;
        NXDatatype nxdatatype = new NXDatatype(returnVal);
        SlideCreator_TitleComparisonSlide_SplitTitleComparison val = new SlideCreator_TitleComparisonSlide_SplitTitleComparison(nxdatatype);
        // Loads the native element's field values into Java, giving a populated object in place of
        // the bare handle wrapper that at and get return.
        val.NXPopulateCPPToJObject(true);
        return val;                     
    }

    private native long native_getAsValue( long cpphandle, int idx); 

    public void push( int idx, SlideCreator_TitleComparisonSlide_SplitTitleComparison elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        // Sends the element's handle as it is, without writing its Java fields into native first;
        // null becomes 0.
        native_push( cppHandle, idx, inpVal);
    }

    private native void native_push( long cpphandle, int idx, long elem); 

    public void push( SlideCreator_TitleComparisonSlide_SplitTitleComparison elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        native_push( cppHandle, inpVal);
    }

    private native void native_push( long cpphandle, long elem); 

    public void pushAsValue( SlideCreator_TitleComparisonSlide_SplitTitleComparison elem)
    {
        long inpVal = 0;
        if(elem != null)
        {
            // Synchronises the element's Java fields into its native object so the array receives
            // current data; skipping this would push stale native state.
            elem.WrapJObjectToCpp();
            inpVal = elem.getcppHandle();
        }
        native_pushAsValue( cppHandle, inpVal);
    }

    private native void native_pushAsValue( long cpphandle, long elem); 
    
    public void pushAsValue( int idx, SlideCreator_TitleComparisonSlide_SplitTitleComparison elem)
    {
        long inpVal = 0;
        if(elem != null)
        {
            // The same Java-to-native sync as the one-argument form, followed by a push at
            // position idx.
            elem.WrapJObjectToCpp();
            inpVal = elem.getcppHandle();
        }
        native_pushAsValue( cppHandle, idx, inpVal);
    }

    private native void native_pushAsValue( long cpphandle, int idx, long elem); 


    public int indexOf( SlideCreator_TitleComparisonSlide_SplitTitleComparison elem)
    {
        long inpVal = 0;
        if(elem != null)
            inpVal = elem.getcppHandle();
        // The native lookup compares handles, not field values, and a null element is searched for
        // as handle 0.
        return native_indexOf( cppHandle, inpVal);
    }

    private native int native_indexOf( long cpphandle, long elem); 

    public void erase( int idx, int num)
    {
        // Both idx and num go to native unchanged, without Java-side range checks.
        native_erase( cppHandle, idx, num);
    }

    private native void native_erase( long cpphandle, int idx, int num); 

    public void CopyFrom( protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison Value)
    {
        long inpVal = 0;
        if(Value != null)
            inpVal = Value.getcppHandle();
        // A null source becomes handle 0 in the native call.
        native_CopyFrom( cppHandle, inpVal);
    }

    private native void native_CopyFrom( long cpphandle, long Value); 

    public void clear()
    {
        native_clear( cppHandle);
    }

    private native void native_clear( long cpphandle); 

    public void replace( int idx, SlideCreator_TitleComparisonSlide_SplitTitleComparison rep)
    {
        long inpVal = 0;
        if(rep != null)
            inpVal = rep.getcppHandle();
        // The replacement's Java fields are not written to native first, so only its existing
        // native state is placed at idx; null is passed as 0.
        native_replace( cppHandle, idx, inpVal);
    }

    private native void native_replace( long cpphandle, int idx, long rep); 

    public SlideCreator_TitleComparisonSlide_SplitTitleComparison[] splice( int start, int end)
    {
        // A separate native array covering start and end comes back as a handle; 0 gives null.
        // Otherwise it is read into Java with release true, which also frees that temporary array.
        long returnVal = this.native_splice(cppHandle, start, end);
        if (returnVal == 0)
            return null;
        NXDatatype nxdatatype = new NXDatatype(returnVal);
        protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison val = new protobuf_array_SlideCreator_TitleComparisonSlide_SplitTitleComparison(nxdatatype);

        return  val.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cpphandle, int start, int end);

    public void delete()
    {
        // Frees the native array without touching cppHandle; nxCPPObjectToJavaArray clears the
        // field itself afterwards.
        native_delete( cppHandle);
    }

    private native void native_delete( long cpphandle); 

    public SlideCreator_TitleComparisonSlide_SplitTitleComparison[] nxCPPObjectToJavaArray( boolean release)
    {
        // Sized by the first length call, then filled by value; getlength is called again on each
        // pass. With a length of 4, indexes 0 to 3 are read through getAsValue.
        SlideCreator_TitleComparisonSlide_SplitTitleComparison[] val = new SlideCreator_TitleComparisonSlide_SplitTitleComparison[getlength()];
        for (int i=0; i<getlength(); i++)
        {
            val[i] = getAsValue( i);
        }
        if (release)
        {
            delete();
            // After the native array is freed, the handle is reset to 0 so this wrapper no longer
            // holds the freed address.
            cppHandle = 0;
        }
        return val;
    }

    public void nxJavaArrayToCPPObject( SlideCreator_TitleComparisonSlide_SplitTitleComparison[] Value)
    {
        int i = 0;
        // Appends each element by value after the existing contents. Null entries are sent as 0,
        // and a null Value throws NullPointerException when Value.length is read.
        for (i=0; i<Value.length; ++i)
        {
            pushAsValue( Value[i]);
        }

    }
}
