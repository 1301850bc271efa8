/*
 * Wraps a native C++ message through a long handle and exposes a title block, an image-two-content
 * block and stack options as child messages. Getters wrap non-zero handles returned from native
 * code and give null for zero. Setters send a child's handle, or zero for null. WrapJObjectToCpp
 * builds a new native object from the public Java fields, wrapping each non-null child before
 * linking it. NXPopulateCPPToJObject copies present children back into those fields, optionally
 * frees the native object, then clears cppHandle and marks the object VALUE.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage extends Message
{
    /**Stores the C++ Instance Pointer*/private long cppHandle;
    /**
     * PTR means the data lives behind cppHandle. VALUE, set by NXPopulateCPPToJObject, means it
     * lives in the Java fields.
     */
    private NXType _nxtype = NXType.PTR;

    // C++ protobuf
    public SlideCreator_TitleBlock titleBlock;
    
    // C++ protobuf
    public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock imageTwoContentBlock;
    
    // C++ protobuf
    public SlideCreator_StackOptions options;
    
    /**
     * Adopts an existing native handle and allocates nothing.
     */
    public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(NXDatatype datatype)
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Only the type is stored, so cppHandle remains zero until WrapJObjectToCpp runs.
     */
    public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage(NXType type)
    {
        _nxtype = type;
    }
    
    /**
     * Allocates a native object and records its handle here and in Message.
     */
    public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage()
    {
        cppHandle = init_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage();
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
        // Writes Message's copy first and then the local field read by getcppHandle, so both
        // match.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    
    // Native Methods Used
    
    private native long init_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage();
    
    /**
     * A fresh wrapper is built on every call. A zero handle from native code gives null.
     */
    public SlideCreator_TitleBlock gettitleBlock()
    {
        long RetCppHandle = native_gettitleBlock(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_TitleBlock RetJavaProto = new SlideCreator_TitleBlock(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_gettitleBlock(long cppHandle);
    /**
     * Same pattern as gettitleBlock: a zero handle gives null, and anything else is wrapped in a
     * new object.
     */
    public SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock getimageTwoContentBlock()
    {
        long RetCppHandle = native_getimageTwoContentBlock(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock RetJavaProto = new SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_getimageTwoContentBlock(long cppHandle);
    public SlideCreator_StackOptions getoptions()
    {
        long RetCppHandle = native_getoptions(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_StackOptions RetJavaProto = new SlideCreator_StackOptions(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_getoptions(long cppHandle);
    public void settitleBlock(SlideCreator_TitleBlock titleBlock)
    {
        long aCppHandle = 0;
        if(titleBlock != null)
            aCppHandle = titleBlock.getcppHandle();
        native_settitleBlock(cppHandle, aCppHandle);
    }
    
    private native void native_settitleBlock(long cppHandle, long aCppHandle);
    /**
     * Sends zero for a null block. Otherwise it sends the block's current handle, which is zero if
     * the block has not been wrapped.
     */
    public void setimageTwoContentBlock(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage_ImageTwoContentBlock imageTwoContentBlock)
    {
        long aCppHandle = 0;
        if(imageTwoContentBlock != null)
            aCppHandle = imageTwoContentBlock.getcppHandle();
        native_setimageTwoContentBlock(cppHandle, aCppHandle);
    }
    
    private native void native_setimageTwoContentBlock(long cppHandle, long aCppHandle);
    public void setoptions(SlideCreator_StackOptions options)
    {
        long aCppHandle = 0;
        if(options != null)
            aCppHandle = options.getcppHandle();
        native_setoptions(cppHandle, aCppHandle);
    }
    
    private native void native_setoptions(long cppHandle, long aCppHandle);
    /**
     * A null source is passed to native code as handle zero.
     */
    public void CopyFrom(SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage source)
    {
        long aCppHandle = 0;
        if(source != null)
            aCppHandle = source.getcppHandle();
        native_CopyFrom(cppHandle, aCppHandle);
    }
    
    private native void native_CopyFrom(long cppHandle, long aCppHandle);
    public void Clear()
    {
        // Affects only the native object, so the public Java fields keep their values.
        native_Clear(cppHandle);
    }
    
    private native void native_Clear(long cppHandle);
    /**
     * NXPopulateCPPToJObject relies on this check, not on the getter's null result, to decide
     * whether to read the title block.
     */
    public boolean has_titleblock()
    {
        return native_has_titleblock(cppHandle);
    }
    
    private native boolean native_has_titleblock(long cppHandle);
    public boolean has_imagetwocontentblock()
    {
        return native_has_imagetwocontentblock(cppHandle);
    }
    
    private native boolean native_has_imagetwocontentblock(long cppHandle);
    public boolean has_options()
    {
        return native_has_options(cppHandle);
    }
    
    private native boolean native_has_options(long cppHandle);
    
    
    /**Free CPP Instance*/
    @Override
    public void delete()
    {
        // Uses whatever handle is current, which is zero after NXPopulateCPPToJObject.
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    /**Drill Down Wrapping CPP Pointer*/
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        // A new native object is allocated on every call.
        cppHandle = init_SlideCreator_TitleTwoContentImageSlide_StackTitleTwoContentImage();
        if(titleBlock != null)
        {
            titleBlock.WrapJObjectToCpp();
            settitleBlock(this.titleBlock);
        }
        if(imageTwoContentBlock != null)
        {
            // The child is wrapped before the setter reads its handle. In the opposite order, zero
            // or an old handle would be attached.
            imageTwoContentBlock.WrapJObjectToCpp();
            setimageTwoContentBlock(this.imageTwoContentBlock);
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
        // Only children reported as present are read. An absent child leaves its Java field as it
        // was.
        if(has_titleblock())
        {
            this.titleBlock = gettitleBlock();
            this.titleBlock.NXPopulateCPPToJObject(false);
        }
        if(has_imagetwocontentblock())
        {
            this.imageTwoContentBlock = getimageTwoContentBlock();
            // Populated with false so the child keeps its handle unfreed. Only this object's
            // handle reaches delete.
            this.imageTwoContentBlock.NXPopulateCPPToJObject(false);
        }
        if(has_options())
        {
            this.options = getoptions();
            this.options.NXPopulateCPPToJObject(false);
        }
        // The free has to happen here, before cppHandle is zeroed, because delete reads it.
        // Example: with delete false, the native object stays allocated while this wrapper still
        // zeroes its handle.
        if(delete == true)
        {
            delete();
        }
        // After these two lines, the object carries its data only in the public fields.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
