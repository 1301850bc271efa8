/*
 * Wraps a native C++ message behind a long handle and gives Java access to three child messages: a
 * title block, a three-content-three-image block and stack options. Getters and setters pass
 * handles across native calls. A zero handle from native code becomes null, and a null child
 * becomes zero. WrapJObjectToCpp builds a fresh native object from the public Java fields,
 * wrapping each child before linking it. NXPopulateCPPToJObject copies present native children
 * back into those fields and then drops the handle. Both conversions depend on cppHandle and
 * _nxtype, which the constructors and conversions keep in step.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage extends Message
{
    /**Stores the C++ Instance Pointer*/private long cppHandle;
    /**
     * Starts as PTR, meaning the object is backed by cppHandle. NXPopulateCPPToJObject switches it
     * to VALUE once the handle is dropped, and WrapJObjectToCpp switches it back to PTR.
     */
    private NXType _nxtype = NXType.PTR;

    // C++ protobuf
    public SlideCreator_TitleBlock titleBlock;
    
    // C++ protobuf
    public SlideCreator_ThreeContentThreeImageBlock threeContentThreeImageBlock;
    
    // C++ protobuf
    public SlideCreator_StackOptions options;
    
    /**
     * Adopts an existing native object by its handle and allocates nothing. The getters below use
     * this constructor to wrap the child handles that native code returns.
     */
    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(NXDatatype datatype)
    {
        cppHandle = datatype.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Records only the type, so cppHandle stays at its default of zero. No native object exists
     * until WrapJObjectToCpp allocates one.
     */
    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(NXType type)
    {
        _nxtype = type;
    }
    
    /**
     * Allocates a new native object and stores its handle both here and in Message.
     */
    public SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage()
    {
        cppHandle = init_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage();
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
        // Updates the superclass copy first and then this class's own field, which getcppHandle
        // reads, so the two copies stay equal.
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    
    // Native Methods Used
    
    private native long init_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage();
    
    /**
     * Builds a new wrapper on every call around the handle that native code reports for the title
     * block, or returns null when that handle is zero.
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
    public SlideCreator_ThreeContentThreeImageBlock getthreeContentThreeImageBlock()
    {
        long RetCppHandle = native_getthreeContentThreeImageBlock(cppHandle);
        if(RetCppHandle == 0)
            return null;
        else {
            SlideCreator_ThreeContentThreeImageBlock RetJavaProto = new SlideCreator_ThreeContentThreeImageBlock(new NXDatatype(RetCppHandle));
            return RetJavaProto;
        }
    }
    
    private native long native_getthreeContentThreeImageBlock(long cppHandle);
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
    /**
     * A null argument is sent as handle zero. Otherwise the child's current handle is passed, so a
     * child made with the NXType constructor and not yet wrapped also sends zero.
     */
    public void settitleBlock(SlideCreator_TitleBlock titleBlock)
    {
        long aCppHandle = 0;
        if(titleBlock != null)
            aCppHandle = titleBlock.getcppHandle();
        native_settitleBlock(cppHandle, aCppHandle);
    }
    
    private native void native_settitleBlock(long cppHandle, long aCppHandle);
    public void setthreeContentThreeImageBlock(SlideCreator_ThreeContentThreeImageBlock threeContentThreeImageBlock)
    {
        long aCppHandle = 0;
        if(threeContentThreeImageBlock != null)
            aCppHandle = threeContentThreeImageBlock.getcppHandle();
        native_setthreeContentThreeImageBlock(cppHandle, aCppHandle);
    }
    
    private native void native_setthreeContentThreeImageBlock(long cppHandle, long aCppHandle);
    public void setoptions(SlideCreator_StackOptions options)
    {
        long aCppHandle = 0;
        if(options != null)
            aCppHandle = options.getcppHandle();
        native_setoptions(cppHandle, aCppHandle);
    }
    
    private native void native_setoptions(long cppHandle, long aCppHandle);
    /**
     * A null source reaches native code as handle zero, the same convention the setters use.
     */
    public void CopyFrom(SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage source)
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
    public boolean has_titleblock()
    {
        return native_has_titleblock(cppHandle);
    }
    
    private native boolean native_has_titleblock(long cppHandle);
    public boolean has_threecontentthreeimageblock()
    {
        return native_has_threecontentthreeimageblock(cppHandle);
    }
    
    private native boolean native_has_threecontentthreeimageblock(long cppHandle);
    public boolean has_options()
    {
        return native_has_options(cppHandle);
    }
    
    private native boolean native_has_options(long cppHandle);
    
    
    /**Free CPP Instance*/
    @Override
    public void delete()
    {
        // Acts on whatever cppHandle holds at the time of the call. After NXPopulateCPPToJObject
        // has zeroed the handle, this call passes zero.
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    /**Drill Down Wrapping CPP Pointer*/
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        // A new native object is allocated on every call, whatever handle was held before.
        cppHandle = init_SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage();
        if(titleBlock != null)
        {
            // The child is wrapped before the setter reads its handle. With these two lines
            // swapped, the setter would pass the child's old handle, or zero for a VALUE child. A
            // null field is skipped, so that native child stays as init left it.
            titleBlock.WrapJObjectToCpp();
            settitleBlock(this.titleBlock);
        }
        if(threeContentThreeImageBlock != null)
        {
            threeContentThreeImageBlock.WrapJObjectToCpp();
            setthreeContentThreeImageBlock(this.threeContentThreeImageBlock);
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
        // Only children that native code reports as present are copied. For an absent child, the
        // Java field keeps whatever it held before.
        if(has_titleblock())
        {
            this.titleBlock = gettitleBlock();
            // Children are populated with false, so they do not free their own handles. Only this
            // object's handle is passed to delete below.
            this.titleBlock.NXPopulateCPPToJObject(false);
        }
        if(has_threecontentthreeimageblock())
        {
            this.threeContentThreeImageBlock = getthreeContentThreeImageBlock();
            this.threeContentThreeImageBlock.NXPopulateCPPToJObject(false);
        }
        if(has_options())
        {
            this.options = getoptions();
            this.options.NXPopulateCPPToJObject(false);
        }
        // Example: with all three children present and delete true, this runs three getters and
        // three nested populates, then one native_delete on this handle. The free must happen
        // before the handle is zeroed, because delete reads cppHandle.
        if(delete == true)
        {
            delete();
        }
        // From here on, the object's data lives only in the public Java fields.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
