/*
 * Java wrapper for a native array of SlideCreator_TitleImageSlide elements, holding a long handle
 * that every operation passes to a private native method. The accessors return wrappers that share
 * native elements. The AsValue variants call WrapJObjectToCpp before pushing, or
 * NXPopulateCPPToJObject after fetching, to sync Java fields with native data. Java arrays are
 * converted by value in both directions, and both the array constructor and
 * nxCPPObjectToJavaArray(true) delete the native array they no longer need and zero its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unchecked")
public class protobuf_array_SlideCreator_TitleImageSlide 
{
    /**
     * Handle of the native array; 0 when none was allocated or after it was deleted through a
     * deleting conversion.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Uses the handle inside datatype, so both refer to one native object.
     */
    public protobuf_array_SlideCreator_TitleImageSlide(NXDatatype datatype)
    {
        this.cppHandle = datatype.getcppHandle();
    }
    /**
     * Sets only the pointer type and leaves cppHandle at 0.
     */
    public protobuf_array_SlideCreator_TitleImageSlide(NXType ptrtype)
    {
        this._nxtype = ptrtype;
    }
    /**
     * Allocates a fresh native array through the no-argument init.
     */
    public protobuf_array_SlideCreator_TitleImageSlide()
    {
        this.cppHandle = init_protobuf_array_SlideCreator_TitleImageSlide();
    }
    /**
     * A non-null input is staged into a temporary native array by pushAsValue, and its handle is
     * passed to init; a null input passes 0.
     */
    public protobuf_array_SlideCreator_TitleImageSlide(SlideCreator_TitleImageSlide[] cppparams)
    {
        long _jni_cppparams = 0;
        protobuf_array_SlideCreator_TitleImageSlide protobuf_array_SlideCreator_TitleImageSlideArray = null;
        if(cppparams != null)
        {
        protobuf_array_SlideCreator_TitleImageSlideArray = new protobuf_array_SlideCreator_TitleImageSlide();
        protobuf_array_SlideCreator_TitleImageSlideArray.nxJavaArrayToCPPObject(cppparams);
        _jni_cppparams = protobuf_array_SlideCreator_TitleImageSlideArray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_SlideCreator_TitleImageSlide(_jni_cppparams);
        // After init has been called with the temporary's handle, the temporary is deleted and its
        // handle set to 0; with null input there is no temporary and this is skipped.
        if(protobuf_array_SlideCreator_TitleImageSlideArray != null)
        {
        protobuf_array_SlideCreator_TitleImageSlideArray.delete();
        protobuf_array_SlideCreator_TitleImageSlideArray.setcppHandle(0);
        }
    }
 
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_SlideCreator_TitleImageSlide();
    /**
     * @param cppparams handle of a native array holding the elements
     */
    private native long init_protobuf_array_SlideCreator_TitleImageSlide(long cppparams);
    public int getlength()
    {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Returns a wrapper over the native element, not a populated copy; a 0 pointer becomes null.
     */
    public SlideCreator_TitleImageSlide at(int index)
    {
        long ptr=  native_at(this.cppHandle, index);
        if( ptr==0)
            return null;
        NXDatatype dt = new NXDatatype(ptr);
        SlideCreator_TitleImageSlide _retval_SlideCreator_TitleImageSlide = new SlideCreator_TitleImageSlide(dt);
        return _retval_SlideCreator_TitleImageSlide;
    }
     private native long native_at(long cppHandle,int index);
    public SlideCreator_TitleImageSlide get(int index)
    {
        long ptr=  native_get(this.cppHandle, index);
        if( ptr==0)
            return null;
        NXDatatype dt = new NXDatatype(ptr);
        SlideCreator_TitleImageSlide _retval_SlideCreator_TitleImageSlide = new SlideCreator_TitleImageSlide(dt);
        return _retval_SlideCreator_TitleImageSlide;
    }
     private native long native_get(long cppHandle,int index);
    /**
     * Unlike get, calls NXPopulateCPPToJObject(true) so the returned object carries the element's
     * fields on the Java side.
     */
    public SlideCreator_TitleImageSlide getAsValue(int index)
    {
        long ptr=  native_getAsValue(this.cppHandle, index);
        if(ptr==0)
            return null;
        NXDatatype DT = new NXDatatype(ptr);
        SlideCreator_TitleImageSlide _retval_SlideCreator_TitleImageSlide = new SlideCreator_TitleImageSlide(DT);
        _retval_SlideCreator_TitleImageSlide.NXPopulateCPPToJObject(true);
        return _retval_SlideCreator_TitleImageSlide;
    }
     private native long native_getAsValue(long cppHandle,int index);
    /**
     * Inserts the element's handle at index, or 0 for null, without calling WrapJObjectToCpp.
     */
    public void push(int index,SlideCreator_TitleImageSlide  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other_long = __other.getcppHandle();
        }
        native_push(this.cppHandle,index,__other_long);
    }
     private native void native_push(long cppHandle,int index,long __other);
    public void push(SlideCreator_TitleImageSlide  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other_long = __other.getcppHandle();
        }
        native_push(this.cppHandle,__other_long);
    }
     private native void native_push(long cppHandle,long __other);
    /**
     * WrapJObjectToCpp must precede getcppHandle so the pushed handle reflects current Java
     * fields; null goes as 0.
     */
    public void pushAsValue(SlideCreator_TitleImageSlide  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other.WrapJObjectToCpp();
            __other_long = __other.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,__other_long);
    }
     private native void native_pushAsValue(long cppHandle,long __other);
    public void pushAsValue(int index,SlideCreator_TitleImageSlide  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other.WrapJObjectToCpp();
            __other_long = __other.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,index,__other_long);
    }
     private native void native_pushAsValue(long cppHandle,int index,long __other);
    public int indexOf(SlideCreator_TitleImageSlide  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other_long = __other.getcppHandle();
        }
        return native_indexOf(this.cppHandle,__other_long);
    }
     private native int native_indexOf(long cppHandle,long __other);
    public void erase(int first,int last)
    {
        native_erase(this.cppHandle,first,last);
    }
     private native void native_erase(long cppHandle,int first,int last);
    public void CopyFrom(protobuf_array_SlideCreator_TitleImageSlide  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other_long = __other.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,__other_long);
    }
     private native void native_CopyFrom(long cppHandle,long __other);
    public void clear()
    {
        native_clear(this.cppHandle);
    }
     private native void native_clear(long cppHandle);
    public void replace(int index, SlideCreator_TitleImageSlide _nxparam)
    {
        long _nxparam_long = 0;
        if(_nxparam != null)
        {
            _nxparam_long = _nxparam.getcppHandle();
        }
        native_replace(this.cppHandle, index,_nxparam_long);
    }
    private native void native_replace(long cppHandle, int index, long _nxparam);
    /**
     * The native call yields a separate array for start and length, which is read by value and
     * then deleted; a 0 handle returns null.
     */
    public SlideCreator_TitleImageSlide[] splice(int start, int length)
    {
        long ptr=  native_splice(this.cppHandle,start,length);
        if(ptr==0)
            return null;
        NXDatatype DT = new NXDatatype(ptr);
        protobuf_array_SlideCreator_TitleImageSlide _retval = new protobuf_array_SlideCreator_TitleImageSlide(DT);
        return _retval.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int start, int length);
    /**
     * Does not zero cppHandle; callers that delete set it to 0 themselves.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Builds an array of getlength entries from getAsValue(i); a length of 4 gives 4 slots, any of
     * which is null if native returns 0.
     */
    public SlideCreator_TitleImageSlide[] nxCPPObjectToJavaArray(boolean shouldDelete)
    {
       SlideCreator_TitleImageSlide[] cppvaluelist = new SlideCreator_TitleImageSlide[this.getlength()];
       for(int __itr = 0; __itr < this.getlength(); ++__itr)
       {
           cppvaluelist[__itr] = this.getAsValue(__itr);
       }
       
       // Frees the native array only after all reads and then zeroes the handle, so later calls
       // pass 0.
       if(shouldDelete)
       {
           this.delete();
           this.cppHandle = 0;
       }
       
       return cppvaluelist;
    }
    /**
     * Appends each element by value in input order, with null entries sent as handle 0; the array
     * itself must be non-null.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_TitleImageSlide[] protojavaarray)
    {
       for(int __itr = 0; __itr < protojavaarray.length; ++__itr)
   		{
          this.pushAsValue(protojavaarray[__itr]);
   	      }
    }
}
