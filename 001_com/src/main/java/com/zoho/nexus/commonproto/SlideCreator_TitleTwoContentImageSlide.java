/*
 * Holds a native C++ message through a long handle and exposes two child messages, split and
 * stack, each with its own get, set and has calls into native code. A getter turns a zero handle
 * into null, and a setter turns a null child into zero. WrapJObjectToCpp rebuilds a native object
 * from the public Java fields, wrapping each non-null child before attaching it.
 * NXPopulateCPPToJObject reads present native children back into those fields, can free the native
 * object, and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentImageSlide extends Message
{
    /**Stores the C++ Instance Pointer*/private long cppHandle;
    /**
     * PTR while the object is backed by cppHandle, and VALUE after NXPopulateCPPToJObject clears
     * the handle.
     */
    private NXType _nxtype = NXType.PTR;

    // C++ protobuf
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage split;
    
    // C++ protobuf
    public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage stack;
    
    /**
     * Wraps an existing native handle; no allocation happens here.
     */
    public SlideCreator_TitleTwoContentImageSlide(NXDatatype datatype)
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Sets only the type and leaves cppHandle at zero until WrapJObjectToCpp runs.
     */
    public SlideCreator_TitleTwoContentImageSlide(NXType type)
    {
        _nxtype = type;
    }
    
    /**
     * Allocates the native object and shares its handle with Message.
     */
    public SlideCreator_TitleTwoContentImageSlide()
    {
        cppHandle = init_SlideCreator_TitleTwoContentImageSlide();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle()
    {
        return cppHandle;
    }
    
    @Override
    public void setcppHandle(long cppHandle)
    {
        // Keeps Message's copy and the local field equal, because getcppHandle returns the local
        // one.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    
    // Native Methods Used
    
    private native long init_SlideCreator_TitleTwoContentImageSlide();
    
    /**
     * Every call builds a fresh wrapper around the returned handle, and a zero handle gives null.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage getsplit()
    {
        long RetCppHandle = native_getsplit(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage RetJavaProto = new SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_getsplit(long cppHandle);
    public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage getstack()
    {
        long RetCppHandle = native_getstack(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage RetJavaProto = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_getstack(long cppHandle);
    /**
     * Passes zero for a null split. Otherwise it passes whatever handle split holds when the call
     * is made.
     */
    public void setsplit(SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage split)
    {
        long aCppHandle = 0;
        if(split != null)
            aCppHandle = split.getcppHandle();
        native_setsplit(cppHandle, aCppHandle);
    }
    
    private native void native_setsplit(long cppHandle, long aCppHandle);
    public void setstack(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage stack)
    {
        long aCppHandle = 0;
        if(stack != null)
            aCppHandle = stack.getcppHandle();
        native_setstack(cppHandle, aCppHandle);
    }
    
    private native void native_setstack(long cppHandle, long aCppHandle);
    /**
     * A null source is passed as handle zero.
     */
    public void CopyFrom(SlideCreator_TitleTwoContentImageSlide source)
    {
        long aCppHandle = 0;
        if(source != null)
            aCppHandle = source.getcppHandle();
        native_CopyFrom(cppHandle, aCppHandle);
    }
    
    private native void native_CopyFrom(long cppHandle, long aCppHandle);
    public void Clear()
    {
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);
    /**
     * The has checks, not the getters, decide whether NXPopulateCPPToJObject reads a child.
     */
    public boolean has_split()
    {
        return native_has_split(cppHandle);
    }
    
    private native boolean native_has_split(long cppHandle);
    public boolean has_stack()
    {
        return native_has_stack(cppHandle);
    }
    
    private native boolean native_has_stack(long cppHandle);
    
    
    /**Free CPP Instance*/
    @Override
    public void delete()
    {
        // Uses the current handle, which is zero once NXPopulateCPPToJObject has finished.
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    /**Drill Down Wrapping CPP Pointer*/
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        // A new native object is created on every call.
        cppHandle = init_SlideCreator_TitleTwoContentImageSlide();
        if(split != null)
        {
            // Wrapping comes before the setter so that split has a live handle when setsplit reads
            // it.
            split.WrapJObjectToCpp();
            setsplit(this.split);
        }
        if(stack != null)
        {
            stack.WrapJObjectToCpp();
            setstack(this.stack);
        }
    }
    
    /**Drill Down Populating JObject from CPP Pointer*/
    public void NXPopulateCPPToJObject(boolean delete)
    {
        // split and stack are read independently, so if native code reports both as present, both
        // Java fields are filled.
        if(has_split())
        {
            this.split = getsplit();
            // Passing false keeps the child from freeing its own handle.
            this.split.NXPopulateCPPToJObject(false);
        }
        if(has_stack())
        {
            this.stack = getstack();
            this.stack.NXPopulateCPPToJObject(false);
        }
        // delete runs while cppHandle still holds the handle. The next two lines then leave the
        // data only in the Java fields.
        if(delete == true)
        {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
