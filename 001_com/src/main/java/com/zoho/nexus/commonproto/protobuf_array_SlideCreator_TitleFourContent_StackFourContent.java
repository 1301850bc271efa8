/*
 * Java wrapper around a native array of SlideCreator_TitleFourContent_StackFourContent elements,
 * held as a long handle that is passed to a private native method for each operation. The plain
 * accessors share native elements by handle. The AsValue variants call WrapJObjectToCpp before
 * handing an element over, or NXPopulateCPPToJObject after receiving one, so Java fields and
 * native data agree. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between a Java
 * array and the native array by value, and deleting through the latter also zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unchecked")
public class protobuf_array_SlideCreator_TitleFourContent_StackFourContent 
{
    /**
     * Native array handle; it stays 0 for the NXType constructor and is reset to 0 after a
     * deleting conversion.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Shares the native object behind datatype instead of creating a new one.
     */
    public protobuf_array_SlideCreator_TitleFourContent_StackFourContent(NXDatatype datatype)
    {
        this.cppHandle = datatype.getcppHandle();
    }
    /**
     * Creates no native array, so cppHandle is 0 until setcppHandle assigns one.
     */
    public protobuf_array_SlideCreator_TitleFourContent_StackFourContent(NXType ptrtype)
    {
        this._nxtype = ptrtype;
    }
    /**
     * Allocates a new native array via the no-argument init.
     */
    public protobuf_array_SlideCreator_TitleFourContent_StackFourContent()
    {
        this.cppHandle = init_protobuf_array_SlideCreator_TitleFourContent_StackFourContent();
    }
    /**
     * Non-null input is pushed by value into a temporary native array whose handle then goes to
     * init; null input gives init a 0 handle.
     */
    public protobuf_array_SlideCreator_TitleFourContent_StackFourContent(SlideCreator_TitleFourContent_StackFourContent[] cppparams)
    {
        long _jni_cppparams = 0;
        protobuf_array_SlideCreator_TitleFourContent_StackFourContent protobuf_array_SlideCreator_TitleFourContent_StackFourContentArray = null;
        if(cppparams != null)
        {
        protobuf_array_SlideCreator_TitleFourContent_StackFourContentArray = new protobuf_array_SlideCreator_TitleFourContent_StackFourContent();
        protobuf_array_SlideCreator_TitleFourContent_StackFourContentArray.nxJavaArrayToCPPObject(cppparams);
        _jni_cppparams = protobuf_array_SlideCreator_TitleFourContent_StackFourContentArray.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_SlideCreator_TitleFourContent_StackFourContent(_jni_cppparams);
    }
 
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }
    private native long init_protobuf_array_SlideCreator_TitleFourContent_StackFourContent();
    /**
     * @param cppparams handle of a native array holding the elements
     */
    private native long init_protobuf_array_SlideCreator_TitleFourContent_StackFourContent(long cppparams);
    public int getlength()
    {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * The wrapper refers to the native element itself and is not populated; a 0 pointer yields
     * null.
     */
    public SlideCreator_TitleFourContent_StackFourContent at(int index)
    {
        long ptr=  native_at(this.cppHandle, index);
        if( ptr==0)
            return null;
        NXDatatype dt = new NXDatatype(ptr);
        SlideCreator_TitleFourContent_StackFourContent _retval_SlideCreator_TitleFourContent_StackFourContent = new SlideCreator_TitleFourContent_StackFourContent(dt);
        return _retval_SlideCreator_TitleFourContent_StackFourContent;
    }
     private native long native_at(long cppHandle,int index);
    public SlideCreator_TitleFourContent_StackFourContent get(int index)
    {
        long ptr=  native_get(this.cppHandle, index);
        if( ptr==0)
            return null;
        NXDatatype dt = new NXDatatype(ptr);
        SlideCreator_TitleFourContent_StackFourContent _retval_SlideCreator_TitleFourContent_StackFourContent = new SlideCreator_TitleFourContent_StackFourContent(dt);
        return _retval_SlideCreator_TitleFourContent_StackFourContent;
    }
     private native long native_get(long cppHandle,int index);
    /**
     * Also calls NXPopulateCPPToJObject(true) on the wrapper, so the caller receives an object
     * whose Java fields were filled from native.
     */
    public SlideCreator_TitleFourContent_StackFourContent getAsValue(int index)
    {
        long ptr=  native_getAsValue(this.cppHandle, index);
        if(ptr==0)
            return null;
        NXDatatype DT = new NXDatatype(ptr);
        SlideCreator_TitleFourContent_StackFourContent _retval_SlideCreator_TitleFourContent_StackFourContent = new SlideCreator_TitleFourContent_StackFourContent(DT);
        _retval_SlideCreator_TitleFourContent_StackFourContent.NXPopulateCPPToJObject(true);
        return _retval_SlideCreator_TitleFourContent_StackFourContent;
    }
     private native long native_getAsValue(long cppHandle,int index);
    /**
     * Inserts by handle at index, with 0 for null; the Java object is not wrapped first.
     */
    public void push(int index,SlideCreator_TitleFourContent_StackFourContent  __other)
    {
        long __other_long = 0;
        if( __other != null)
        {
            __other_long = __other.getcppHandle();
        }
        native_push(this.cppHandle,index,__other_long);
    }
     private native void native_push(long cppHandle,int index,long __other);
    public void push(SlideCreator_TitleFourContent_StackFourContent  __other)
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
     * The order matters: WrapJObjectToCpp updates the object's native side before its handle is
     * read and pushed; a null element is sent as 0.
     */
    public void pushAsValue(SlideCreator_TitleFourContent_StackFourContent  __other)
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
    public void pushAsValue(int index,SlideCreator_TitleFourContent_StackFourContent  __other)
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
    public int indexOf(SlideCreator_TitleFourContent_StackFourContent  __other)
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
    public void CopyFrom(protobuf_array_SlideCreator_TitleFourContent_StackFourContent  __other)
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
    public void replace(int index, SlideCreator_TitleFourContent_StackFourContent _nxparam)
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
     * Native code returns a separate array handle for start and length. It is read out by value
     * and deleted by nxCPPObjectToJavaArray(true), and a 0 handle returns null.
     */
    public SlideCreator_TitleFourContent_StackFourContent[] splice(int start, int length)
    {
        long ptr=  native_splice(this.cppHandle,start,length);
        if(ptr==0)
            return null;
        NXDatatype DT = new NXDatatype(ptr);
        protobuf_array_SlideCreator_TitleFourContent_StackFourContent _retval = new protobuf_array_SlideCreator_TitleFourContent_StackFourContent(DT);
        return _retval.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int start, int length);
    /**
     * Frees the native array but keeps the old handle value; the caller is responsible for setting
     * it to 0.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * One getAsValue per index from 0 to getlength minus 1; for a native length of 2 this returns
     * a 2-element array, with null wherever native returns 0.
     */
    public SlideCreator_TitleFourContent_StackFourContent[] nxCPPObjectToJavaArray(boolean shouldDelete)
    {
       SlideCreator_TitleFourContent_StackFourContent[] cppvaluelist = new SlideCreator_TitleFourContent_StackFourContent[this.getlength()];
       for(int __itr = 0; __itr < this.getlength(); ++__itr)
       {
           cppvaluelist[__itr] = this.getAsValue(__itr);
       }
       
       // Deletion happens after the loop so that no element is read from a freed array, and the
       // handle is zeroed afterwards.
       if(shouldDelete)
       {
           this.delete();
           this.cppHandle = 0;
       }
       
       return cppvaluelist;
    }
    /**
     * Pushes each element by value onto the end in input order, with null entries passed as handle
     * 0; a null array must not be passed.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_TitleFourContent_StackFourContent[] protojavaarray)
    {
       for(int __itr = 0; __itr < protojavaarray.length; ++__itr)
   		{
          this.pushAsValue(protojavaarray[__itr]);
   	      }
    }
}
