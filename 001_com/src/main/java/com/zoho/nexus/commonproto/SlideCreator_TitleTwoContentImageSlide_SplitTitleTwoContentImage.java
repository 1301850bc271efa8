/*
 * Gives Java access to a native C++ message, held by a long handle, that has three children: a
 * split title-two-content block, an image block and split options. Each child has a getter that
 * wraps a returned handle, or gives null for zero, and a setter that sends the child's handle, or
 * zero for null. WrapJObjectToCpp copies the public Java fields into a newly allocated native
 * object, wrapping each child first. NXPopulateCPPToJObject does the reverse for present children,
 * can free the native object, and then clears the handle and marks the object VALUE.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage extends Message
{
    /**Stores the C++ Instance Pointer*/private long cppHandle;
    /**
     * Tracks whether the object is backed by a native handle (PTR) or holds its data in Java
     * fields only (VALUE).
     */
    private NXType _nxtype = NXType.PTR;

    // C++ protobuf
    public SlideCreator_SplitTitleTwoContent titleTwoContentBlock;
    
    // C++ protobuf
    public SlideCreator_ImageBlock imageBlock;
    
    // C++ protobuf
    public SlideCreator_SplitOptions options;
    
    /**
     * Takes the handle of an existing native object without allocating. The getters use this
     * constructor for child handles.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(NXDatatype datatype)
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Sets only the type, so cppHandle stays zero until WrapJObjectToCpp allocates a native
     * object.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage(NXType type)
    {
        _nxtype = type;
    }
    
    /**
     * Allocates a native object and records its handle in both this class and Message.
     */
    public SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage()
    {
        cppHandle = init_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage();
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
        // Both copies are written so that getcppHandle, which reads the local field, agrees with
        // Message.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    
    // Native Methods Used
    
    private native long init_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage();
    
    /**
     * Returns a new wrapper on each call, or null when the native handle is zero.
     */
    public SlideCreator_SplitTitleTwoContent gettitleTwoContentBlock()
    {
        long RetCppHandle = native_gettitleTwoContentBlock(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_SplitTitleTwoContent RetJavaProto = new SlideCreator_SplitTitleTwoContent(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_gettitleTwoContentBlock(long cppHandle);
    public SlideCreator_ImageBlock getimageBlock()
    {
        long RetCppHandle = native_getimageBlock(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_ImageBlock RetJavaProto = new SlideCreator_ImageBlock(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_getimageBlock(long cppHandle);
    public SlideCreator_SplitOptions getoptions()
    {
        long RetCppHandle = native_getoptions(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_SplitOptions RetJavaProto = new SlideCreator_SplitOptions(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_getoptions(long cppHandle);
    /**
     * A null block is sent as zero. A block made with the NXType constructor and never wrapped
     * also sends its zero handle.
     */
    public void settitleTwoContentBlock(SlideCreator_SplitTitleTwoContent titleTwoContentBlock)
    {
        long aCppHandle = 0;
        if(titleTwoContentBlock != null)
            aCppHandle = titleTwoContentBlock.getcppHandle();
        native_settitleTwoContentBlock(cppHandle, aCppHandle);
    }
    
    private native void native_settitleTwoContentBlock(long cppHandle, long aCppHandle);
    public void setimageBlock(SlideCreator_ImageBlock imageBlock)
    {
        long aCppHandle = 0;
        if(imageBlock != null)
            aCppHandle = imageBlock.getcppHandle();
        native_setimageBlock(cppHandle, aCppHandle);
    }
    
    private native void native_setimageBlock(long cppHandle, long aCppHandle);
    public void setoptions(SlideCreator_SplitOptions options)
    {
        long aCppHandle = 0;
        if(options != null)
            aCppHandle = options.getcppHandle();
        native_setoptions(cppHandle, aCppHandle);
    }
    
    private native void native_setoptions(long cppHandle, long aCppHandle);
    /**
     * Passes zero in place of a null source.
     */
    public void CopyFrom(SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage source)
    {
        long aCppHandle = 0;
        if(source != null)
            aCppHandle = source.getcppHandle();
        native_CopyFrom(cppHandle, aCppHandle);
    }
    
    private native void native_CopyFrom(long cppHandle, long aCppHandle);
    public void Clear()
    {
        // Acts on the native object only; the public Java fields are left as they are.
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);
    /**
     * Reports presence from the native side. NXPopulateCPPToJObject uses it to decide whether to
     * overwrite the Java field.
     */
    public boolean has_titletwocontentblock()
    {
        return native_has_titletwocontentblock(cppHandle);
    }
    
    private native boolean native_has_titletwocontentblock(long cppHandle);
    public boolean has_imageblock()
    {
        return native_has_imageblock(cppHandle);
    }
    
    private native boolean native_has_imageblock(long cppHandle);
    public boolean has_options()
    {
        return native_has_options(cppHandle);
    }
    
    private native boolean native_has_options(long cppHandle);
    
    
    /**Free CPP Instance*/
    @Override
    public void delete()
    {
        // Frees through the current handle, which NXPopulateCPPToJObject later resets to zero.
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    /**Drill Down Wrapping CPP Pointer*/
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        // Allocates a fresh native object on every call.
        cppHandle = init_SlideCreator_TitleTwoContentImageSlide_SplitTitleTwoContentImage();
        if(titleTwoContentBlock != null)
        {
            // Wrapping first gives the child a live handle, so the setter does not pass zero or a
            // stale value. Null fields are skipped and not attached.
            titleTwoContentBlock.WrapJObjectToCpp();
            settitleTwoContentBlock(this.titleTwoContentBlock);
        }
        if(imageBlock != null)
        {
            imageBlock.WrapJObjectToCpp();
            setimageBlock(this.imageBlock);
        }
        if(options != null)
        {
            options.WrapJObjectToCpp();
            setoptions(this.options);
        }
    }
    
    /**Drill Down Populating JObject from CPP Pointer*/
    public void NXPopulateCPPToJObject(boolean delete)
    {
        // An absent child leaves its Java field unchanged, so a value from earlier stays in place.
        if(has_titletwocontentblock())
        {
            this.titleTwoContentBlock = gettitleTwoContentBlock();
            // false keeps each child from freeing its own handle. Only this object's handle is
            // freed below.
            this.titleTwoContentBlock.NXPopulateCPPToJObject(false);
        }
        if(has_imageblock())
        {
            this.imageBlock = getimageBlock();
            this.imageBlock.NXPopulateCPPToJObject(false);
        }
        if(has_options())
        {
            this.options = getoptions();
            this.options.NXPopulateCPPToJObject(false);
        }
        // Example: with only imageBlock present and delete true, one getter and one nested
        // populate run, then native_delete on this handle, and then the handle becomes zero.
        // Freeing must come before zeroing because delete reads cppHandle.
        if(delete == true)
        {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
