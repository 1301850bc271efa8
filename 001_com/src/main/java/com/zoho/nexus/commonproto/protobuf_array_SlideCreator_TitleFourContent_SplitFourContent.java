/*
 * Wraps a native array of SlideCreator_TitleFourContent_SplitFourContent elements behind a long
 * handle, and each operation calls a private native method with that handle as its first argument.
 * Elements cross the boundary in two ways. By handle, the Java object refers to the native element
 * itself. By value, WrapJObjectToCpp or NXPopulateCPPToJObject is called to bring the Java object
 * and its native side into step. The two conversion helpers push a Java array in by value and read
 * a native array out by value, and the code that deletes the native array also sets the handle to
 * 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unchecked")
public class protobuf_array_SlideCreator_TitleFourContent_SplitFourContent 
{
    /**
     * Handle of the native array; it is 0 when no native array was created, and after
     * nxCPPObjectToJavaArray(true) has deleted it.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts the handle already held by datatype rather than allocating, so this wrapper and
     * datatype refer to the same native object.
     */
    public protobuf_array_SlideCreator_TitleFourContent_SplitFourContent(NXDatatype datatype)
    {
        this.cppHandle = datatype.getcppHandle();
    }
    /**
     * Only records the pointer type; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_SlideCreator_TitleFourContent_SplitFourContent(NXType ptrtype)
    {
        this._nxtype = ptrtype;
    }
    /**
     * Allocates a fresh native array through the no-argument native init.
     */
    public protobuf_array_SlideCreator_TitleFourContent_SplitFourContent()
    {
        this.cppHandle = init_protobuf_array_SlideCreator_TitleFourContent_SplitFourContent();
    }
    /**
     * A non-null input is first staged into a temporary native array, one pushAsValue per element,
     * and that array's handle is passed to init; a null input passes 0 instead.
     */
    public protobuf_array_SlideCreator_TitleFourContent_SplitFourContent(SlideCreator_TitleFourContent_SplitFourContent[] cppparams)
    {
        long _jni_cppparams = 0;
        protobuf_array_SlideCreator_TitleFourContent_SplitFourContent protobuf_array_SlideCreator_TitleFourContent_SplitFourContentArray = null;
        if(cppparams != null)
        {
        protobuf_array_SlideCreator_TitleFourContent_SplitFourContentArray = new protobuf_array_SlideCreator_TitleFourContent_SplitFourContent();
        protobuf_array_SlideCreator_TitleFourContent_SplitFourContentArray.nxJavaArrayToCPPObject(cppparams);
        _jni_cppparams = protobuf_array_SlideCreator_TitleFourContent_SplitFourContentArray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_SlideCreator_TitleFourContent_SplitFourContent(_jni_cppparams);
    }
 
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_SlideCreator_TitleFourContent_SplitFourContent();
    /**
     * @param cppparams handle of a native array holding the elements
     */
    private native long init_protobuf_array_SlideCreator_TitleFourContent_SplitFourContent(long cppparams);
    public int getlength()
    {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Returns a wrapper over the native element at index rather than a populated copy; a 0 pointer
     * from native becomes null.
     */
    public SlideCreator_TitleFourContent_SplitFourContent at(int index)
    {
        long ptr=  native_at(this.cppHandle, index);
        if( ptr==0)
            return null;
        NXDatatype dt = new NXDatatype(ptr);
        SlideCreator_TitleFourContent_SplitFourContent _retval_SlideCreator_TitleFourContent_SplitFourContent = new SlideCreator_TitleFourContent_SplitFourContent(dt);
        return _retval_SlideCreator_TitleFourContent_SplitFourContent;
    }
     private native long native_at(long cppHandle,int index);
    public SlideCreator_TitleFourContent_SplitFourContent get(int index)
    {
        long ptr=  native_get(this.cppHandle, index);
        if( ptr==0)
            return null;
        NXDatatype dt = new NXDatatype(ptr);
        SlideCreator_TitleFourContent_SplitFourContent _retval_SlideCreator_TitleFourContent_SplitFourContent = new SlideCreator_TitleFourContent_SplitFourContent(dt);
        return _retval_SlideCreator_TitleFourContent_SplitFourContent;
    }
     private native long native_get(long cppHandle,int index);
    /**
     * Differs from get in calling NXPopulateCPPToJObject(true) on the new wrapper before
     * returning, so its Java-side fields are filled from the native element.
     */
    public SlideCreator_TitleFourContent_SplitFourContent getAsValue(int index)
    {
        long ptr=  native_getAsValue(this.cppHandle, index);
        if(ptr==0)
            return null;
        NXDatatype DT = new NXDatatype(ptr);
        SlideCreator_TitleFourContent_SplitFourContent _retval_SlideCreator_TitleFourContent_SplitFourContent = new SlideCreator_TitleFourContent_SplitFourContent(DT);
        _retval_SlideCreator_TitleFourContent_SplitFourContent.NXPopulateCPPToJObject(true);
        return _retval_SlideCreator_TitleFourContent_SplitFourContent;
    }
     private native long native_getAsValue(long cppHandle,int index);
    /**
     * Sends the element's handle, or 0 for null, with the index; unlike pushAsValue,
     * WrapJObjectToCpp is not called first.
     */
    public void push(int index,SlideCreator_TitleFourContent_SplitFourContent  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other_long = __other.getcppHandle();
        }
        native_push(this.cppHandle,index,__other_long);
    }
     private native void native_push(long cppHandle,int index,long __other);
    public void push(SlideCreator_TitleFourContent_SplitFourContent  __other)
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
     * WrapJObjectToCpp runs before getcppHandle so the handle read reflects the object's current
     * Java fields; null is sent as handle 0.
     */
    public void pushAsValue(SlideCreator_TitleFourContent_SplitFourContent  __other)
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
    public void pushAsValue(int index,SlideCreator_TitleFourContent_SplitFourContent  __other)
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
    public int indexOf(SlideCreator_TitleFourContent_SplitFourContent  __other)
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
    public void CopyFrom(protobuf_array_SlideCreator_TitleFourContent_SplitFourContent  __other)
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
    public void replace(int index, SlideCreator_TitleFourContent_SplitFourContent _nxparam)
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
     * The native call returns the handle of a separate array for start and length. It is converted
     * with shouldDelete true, so that array is freed and only the Java objects remain. A 0 handle
     * gives null, not an empty array.
     */
    public SlideCreator_TitleFourContent_SplitFourContent[] splice(int start, int length)
    {
        long ptr=  native_splice(this.cppHandle,start,length);
        if(ptr==0)
            return null;
        NXDatatype DT = new NXDatatype(ptr);
        protobuf_array_SlideCreator_TitleFourContent_SplitFourContent _retval = new protobuf_array_SlideCreator_TitleFourContent_SplitFourContent(DT);
        return _retval.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int start, int length);
    /**
     * Leaves cppHandle unchanged; callers that delete must zero it themselves, as
     * nxCPPObjectToJavaArray does.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Sizes the result by getlength and fills slot i with getAsValue(i); a native length of 3
     * gives 3 entries, and any of them is null where native returns 0.
     */
    public SlideCreator_TitleFourContent_SplitFourContent[] nxCPPObjectToJavaArray(boolean shouldDelete)
    {
       SlideCreator_TitleFourContent_SplitFourContent[] cppvaluelist = new SlideCreator_TitleFourContent_SplitFourContent[this.getlength()];
       for(int __itr = 0; __itr < this.getlength(); ++__itr)
       {
           cppvaluelist[__itr] = this.getAsValue(__itr);
       }
       
       // The native array is freed only after every element has been read, and cppHandle is then
       // zeroed so that later calls pass 0.
       if(shouldDelete)
       {
           this.delete();
           this.cppHandle = 0;
       }
       
       return cppvaluelist;
    }
    /**
     * Appends each element in input order through pushAsValue, with null entries sent as handle 0;
     * the array itself must be non-null, which the array constructor checks before calling.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_TitleFourContent_SplitFourContent[] protojavaarray)
    {
       for(int __itr = 0; __itr < protojavaarray.length; ++__itr)
   		{
          this.pushAsValue(protojavaarray[__itr]);
   	      }
    }
}
