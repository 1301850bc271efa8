/*
 * Exposes a native slide-creator message to Java through a long handle, with one getter, setter
 * and presence check per slide layout, each forwarding to a native method. Getters wrap a returned
 * native pointer in a new child wrapper, or return null when the pointer is 0; setters pass the
 * child's handle, or 0 for null. NXPopulateCPPToJObject copies every present layout into the
 * public fields and detaches from native memory, while WrapJObjectToCpp goes the other way,
 * building a fresh native object from those fields. The _nxtype field records the mode: PTR while
 * backed by a native handle, VALUE once detached.
 */
package com.zoho.nexus.commonproto;

public class SlideCreator extends nexus.support.Message{
    /**
     * Allocates a new native object and stores its handle both here and in the superclass, so the
     * two copies agree from the start.
     */
    public SlideCreator(){
         cppHandle = init_SlideCreator();
        super.setcppHandle(cppHandle);
    };
    /**
     * Records only the mode; no native object is allocated and cppHandle stays 0, so native calls
     * receive 0 until a handle is set or WrapJObjectToCpp runs.
     */
    public SlideCreator(nexus.support.NXType v){
        this._nxtype = v;
    }
    
    /**
     * Field initializers run before constructor bodies, so the NXType constructor's assignment
     * replaces this default while the other constructors keep PTR.
     */
    private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
    /**
     * Local copy of the native pointer handed to every native call; 0 means no native object is
     * held.
     */
    private long cppHandle;
    
    public long getcppHandle(){
        return cppHandle;
    }
    /**
     * Updates the superclass copy and the local one together; NXPopulateCPPToJObject and
     * WrapJObjectToCpp assign cppHandle directly instead, which changes only the local field.
     */
    @Override
    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        cppHandle = handle;
    };
    
    /**
     * Adopts a handle that already exists, such as one a getter receives from native code, without
     * allocating; the mode stays PTR from the field default.
     */
    public SlideCreator(nexus.support.NXDatatype v){
        cppHandle = v.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Returns the address of a newly created native object; used by the no-argument constructor
     * and by WrapJObjectToCpp.
     */
    private native long init_SlideCreator();
    
    /**
     * Native code returns 0 when there is nothing to hand back, and that case yields null instead
     * of a wrapper around address 0. Otherwise the pointer passes through NXDatatype into the
     * child's adopting constructor, so each call builds a new Java wrapper and nothing is cached
     * in the blank field.
     */
    public com.zoho.nexus.commonproto.SlideCreator_BlankSlide getblank(){
        long _classInst =  native_getblank(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_BlankSlide(handle);
    };
    private native long native_getblank(long cppHandle);
    /**
     * Same null-on-zero wrapping as getblank, for the title-and-subtitle layout.
     */
    public com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleSlide gettitleSubtitle(){
        long _classInst =  native_gettitleSubtitle(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleSlide(handle);
    };
    private native long native_gettitleSubtitle(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleImageSlide gettitleSubtitleImage(){
        long _classInst =  native_gettitleSubtitleImage(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleImageSlide(handle);
    };
    private native long native_gettitleSubtitleImage(long cppHandle);
    /**
     * Follows the getblank steps; the returned wrapper shares the native address it was given
     * rather than holding a separate copy.
     */
    public com.zoho.nexus.commonproto.SlideCreator_TitleContentSlide gettitleContent(){
        long _classInst =  native_gettitleContent(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleContentSlide(handle);
    };
    private native long native_gettitleContent(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleOnlySlide gettitleOnly(){
        long _classInst =  native_gettitleOnly(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleOnlySlide(handle);
    };
    private native long native_gettitleOnly(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleImageSlide gettitleImage(){
        long _classInst =  native_gettitleImage(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleImageSlide(handle);
    };
    private native long native_gettitleImage(long cppHandle);
    /**
     * Same pattern as getblank; callers must check for null, or call has_titlecontentimagecaption
     * first as NXPopulateCPPToJObject does.
     */
    public com.zoho.nexus.commonproto.SlideCreator_TitleContentImageCaptionSlide gettitleContentImageCaption(){
        long _classInst =  native_gettitleContentImageCaption(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleContentImageCaptionSlide(handle);
    };
    private native long native_gettitleContentImageCaption(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentSlide gettitleTwoContent(){
        long _classInst =  native_gettitleTwoContent(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentSlide(handle);
    };
    private native long native_gettitleTwoContent(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentImageSlide gettitleTwoContentImage(){
        long _classInst =  native_gettitleTwoContentImage(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentImageSlide(handle);
    };
    private native long native_gettitleTwoContentImage(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentTwoImageSlide gettitleTwoContentTwoImage(){
        long _classInst =  native_gettitleTwoContentTwoImage(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentTwoImageSlide(handle);
    };
    private native long native_gettitleTwoContentTwoImage(long cppHandle);
    /**
     * Wraps the comparison layout's pointer the same way as the other getters.
     */
    public com.zoho.nexus.commonproto.SlideCreator_TitleComparisonSlide gettitleComparison(){
        long _classInst =  native_gettitleComparison(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleComparisonSlide(handle);
    };
    private native long native_gettitleComparison(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide gettitleThreeContent(){
        long _classInst =  native_gettitleThreeContent(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide(handle);
    };
    private native long native_gettitleThreeContent(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentImageSlide gettitleThreeContentImage(){
        long _classInst =  native_gettitleThreeContentImage(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentImageSlide(handle);
    };
    private native long native_gettitleThreeContentImage(long cppHandle);
    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide gettitleThreeContentThreeImage(){
        long _classInst =  native_gettitleThreeContentThreeImage(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide(handle);
    };
    private native long native_gettitleThreeContentThreeImage(long cppHandle);
    /**
     * Follows the getblank steps for the four-content layout; its result type matches
     * settitleFourContent and the titleFourContent field.
     */
    public com.zoho.nexus.commonproto.SlideCreator_TitleFourContent gettitleFourContent(){
        long _classInst =  native_gettitleFourContent(cppHandle);
        if(_classInst == 0) return null;
        nexus.support.NXDatatype handle = new nexus.support.NXDatatype(_classInst);
        return new com.zoho.nexus.commonproto.SlideCreator_TitleFourContent(handle);
    };
    private native long native_gettitleFourContent(long cppHandle);
    /**
     * A null value sends 0 as the child handle, so callers may pass null; what native code does
     * with 0 is decided there. A child detached by NXPopulateCPPToJObject also holds 0, which is
     * why WrapJObjectToCpp wraps each child before calling its setter.
     */
    public void setblank(com.zoho.nexus.commonproto.SlideCreator_BlankSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_setblank(cppHandle,handle);
    };
    private native void native_setblank(long cppHandle,long handle);
    public void settitleSubtitle(com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleSubtitle(cppHandle,handle);
    };
    private native void native_settitleSubtitle(long cppHandle,long handle);
    /**
     * Same null-to-0 rule as setblank; only the child's handle crosses to native code, not its
     * Java fields.
     */
    public void settitleSubtitleImage(com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleImageSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleSubtitleImage(cppHandle,handle);
    };
    private native void native_settitleSubtitleImage(long cppHandle,long handle);
    public void settitleContent(com.zoho.nexus.commonproto.SlideCreator_TitleContentSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleContent(cppHandle,handle);
    };
    private native void native_settitleContent(long cppHandle,long handle);
    public void settitleOnly(com.zoho.nexus.commonproto.SlideCreator_TitleOnlySlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleOnly(cppHandle,handle);
    };
    private native void native_settitleOnly(long cppHandle,long handle);
    public void settitleImage(com.zoho.nexus.commonproto.SlideCreator_TitleImageSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleImage(cppHandle,handle);
    };
    private native void native_settitleImage(long cppHandle,long handle);
    /**
     * Passes the child's current handle, so a child that has not been wrapped since it was
     * populated contributes 0.
     */
    public void settitleContentImageCaption(com.zoho.nexus.commonproto.SlideCreator_TitleContentImageCaptionSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleContentImageCaption(cppHandle,handle);
    };
    private native void native_settitleContentImageCaption(long cppHandle,long handle);
    public void settitleTwoContent(com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleTwoContent(cppHandle,handle);
    };
    private native void native_settitleTwoContent(long cppHandle,long handle);
    public void settitleTwoContentImage(com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentImageSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleTwoContentImage(cppHandle,handle);
    };
    private native void native_settitleTwoContentImage(long cppHandle,long handle);
    /**
     * Same handle passing as setblank, for the two-content, two-image layout.
     */
    public void settitleTwoContentTwoImage(com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentTwoImageSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleTwoContentTwoImage(cppHandle,handle);
    };
    private native void native_settitleTwoContentTwoImage(long cppHandle,long handle);
    public void settitleComparison(com.zoho.nexus.commonproto.SlideCreator_TitleComparisonSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleComparison(cppHandle,handle);
    };
    private native void native_settitleComparison(long cppHandle,long handle);
    public void settitleThreeContent(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleThreeContent(cppHandle,handle);
    };
    private native void native_settitleThreeContent(long cppHandle,long handle);
    /**
     * Same null-to-0 rule as the other setters.
     */
    public void settitleThreeContentImage(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentImageSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleThreeContentImage(cppHandle,handle);
    };
    private native void native_settitleThreeContentImage(long cppHandle,long handle);
    public void settitleThreeContentThreeImage(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleThreeContentThreeImage(cppHandle,handle);
    };
    private native void native_settitleThreeContentThreeImage(long cppHandle,long handle);
    /**
     * Last of the setters; it follows the same null-to-0 rule.
     */
    public void settitleFourContent(com.zoho.nexus.commonproto.SlideCreator_TitleFourContent value){
        long handle = 0;
        if(value != null){
            handle = value.getcppHandle();
        }
        native_settitleFourContent(cppHandle,handle);
    };
    private native void native_settitleFourContent(long cppHandle,long handle);
    
    /**
     * Passes the other message's handle, or 0 when from is null, together with this one; an object
     * detached by NXPopulateCPPToJObject holds 0 here, so it needs WrapJObjectToCpp before it can
     * act as either side.
     */
    public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator from){
        long handle = 0;
        if(from != null){
            handle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle,handle);
    };
    private native void native_CopyFrom(long cppHandle,long handle);
    
    /**
     * Acts on the native object only; the public layout fields on the Java side are left as they
     * are.
     */
    public void Clear(){
        native_Clear(cppHandle);
    };
    private native void native_Clear(long cppHandle);
    
    /**
     * Presence check read by NXPopulateCPPToJObject before calling getblank, so absent layouts are
     * skipped rather than fetched.
     */
    public boolean has_blank(){
        return native_has_blank(cppHandle);
    };
    private native boolean native_has_blank(long cppHandle);
    
    public boolean has_titlesubtitle(){
        return native_has_titlesubtitle(cppHandle);
    };
    private native boolean native_has_titlesubtitle(long cppHandle);
    
    /**
     * Guards gettitleSubtitleImage in NXPopulateCPPToJObject the same way.
     */
    public boolean has_titlesubtitleimage(){
        return native_has_titlesubtitleimage(cppHandle);
    };
    private native boolean native_has_titlesubtitleimage(long cppHandle);
    
    public boolean has_titlecontent(){
        return native_has_titlecontent(cppHandle);
    };
    private native boolean native_has_titlecontent(long cppHandle);
    
    public boolean has_titleonly(){
        return native_has_titleonly(cppHandle);
    };
    private native boolean native_has_titleonly(long cppHandle);
    
    public boolean has_titleimage(){
        return native_has_titleimage(cppHandle);
    };
    private native boolean native_has_titleimage(long cppHandle);
    
    public boolean has_titlecontentimagecaption(){
        return native_has_titlecontentimagecaption(cppHandle);
    };
    private native boolean native_has_titlecontentimagecaption(long cppHandle);
    
    public boolean has_titletwocontent(){
        return native_has_titletwocontent(cppHandle);
    };
    private native boolean native_has_titletwocontent(long cppHandle);
    
    public boolean has_titletwocontentimage(){
        return native_has_titletwocontentimage(cppHandle);
    };
    private native boolean native_has_titletwocontentimage(long cppHandle);
    
    public boolean has_titletwocontenttwoimage(){
        return native_has_titletwocontenttwoimage(cppHandle);
    };
    private native boolean native_has_titletwocontenttwoimage(long cppHandle);
    
    /**
     * Presence check for the comparison layout, used in the same guard pattern.
     */
    public boolean has_titlecomparison(){
        return native_has_titlecomparison(cppHandle);
    };
    private native boolean native_has_titlecomparison(long cppHandle);
    
    public boolean has_titlethreecontent(){
        return native_has_titlethreecontent(cppHandle);
    };
    private native boolean native_has_titlethreecontent(long cppHandle);
    
    public boolean has_titlethreecontentimage(){
        return native_has_titlethreecontentimage(cppHandle);
    };
    private native boolean native_has_titlethreecontentimage(long cppHandle);
    
    public boolean has_titlethreecontentthreeimage(){
        return native_has_titlethreecontentthreeimage(cppHandle);
    };
    private native boolean native_has_titlethreecontentthreeimage(long cppHandle);
    
    /**
     * Last presence check; like the others it reports on the native object, not the
     * titleFourContent field.
     */
    public boolean has_titlefourcontent(){
        return native_has_titlefourcontent(cppHandle);
    };
    private native boolean native_has_titlefourcontent(long cppHandle);
    
    /**
     * Releases the native object through its handle but leaves cppHandle unchanged;
     * NXPopulateCPPToJObject zeroes the handle after calling it, and any other caller still holds
     * the old value.
     */
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    /**
     * Java-side copies of each layout, filled by NXPopulateCPPToJObject from native data and read
     * by WrapJObjectToCpp to rebuild it; null means the layout is absent.
     */
    public com.zoho.nexus.commonproto.SlideCreator_BlankSlide blank;
    public com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleSlide titleSubtitle;
    public com.zoho.nexus.commonproto.SlideCreator_TitleSubtitleImageSlide titleSubtitleImage;
    public com.zoho.nexus.commonproto.SlideCreator_TitleContentSlide titleContent;
    public com.zoho.nexus.commonproto.SlideCreator_TitleOnlySlide titleOnly;
    public com.zoho.nexus.commonproto.SlideCreator_TitleImageSlide titleImage;
    public com.zoho.nexus.commonproto.SlideCreator_TitleContentImageCaptionSlide titleContentImageCaption;
    public com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentSlide titleTwoContent;
    public com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentImageSlide titleTwoContentImage;
    public com.zoho.nexus.commonproto.SlideCreator_TitleTwoContentTwoImageSlide titleTwoContentTwoImage;
    public com.zoho.nexus.commonproto.SlideCreator_TitleComparisonSlide titleComparison;
    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide titleThreeContent;
    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentImageSlide titleThreeContentImage;
    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide titleThreeContentThreeImage;
    public com.zoho.nexus.commonproto.SlideCreator_TitleFourContent titleFourContent;

    

    // CPP TO JAVA
    public void NXPopulateCPPToJObject(boolean deletePtr){
        
        // Each layout is fetched only when its has_ check reports it present, so the getter is
        // expected to return a wrapper here. A layout found absent leaves its field untouched, so
        // values held before this call survive.
        if(has_blank()){
            blank = getblank();
            // Passing false stops the child from calling its own delete; only this object's delete
            // runs, and only when deletePtr is true, after every child has been read.
            blank.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlesubtitle()){
            titleSubtitle = gettitleSubtitle();
            titleSubtitle.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlesubtitleimage()){
            titleSubtitleImage = gettitleSubtitleImage();
            titleSubtitleImage.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlecontent()){
            titleContent = gettitleContent();
            titleContent.NXPopulateCPPToJObject(false);
        }
        
        
        // Same fetch-then-populate step as the blank layout, again with false so the child does
        // not delete anything.
        if(has_titleonly()){
            titleOnly = gettitleOnly();
            titleOnly.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titleimage()){
            titleImage = gettitleImage();
            titleImage.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlecontentimagecaption()){
            titleContentImageCaption = gettitleContentImageCaption();
            titleContentImageCaption.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titletwocontent()){
            titleTwoContent = gettitleTwoContent();
            titleTwoContent.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titletwocontentimage()){
            titleTwoContentImage = gettitleTwoContentImage();
            titleTwoContentImage.NXPopulateCPPToJObject(false);
        }
        
        
        // Each child is populated right after it is fetched, so its handle is set to 0 before the
        // next layout is read.
        if(has_titletwocontenttwoimage()){
            titleTwoContentTwoImage = gettitleTwoContentTwoImage();
            titleTwoContentTwoImage.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlecomparison()){
            titleComparison = gettitleComparison();
            titleComparison.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlethreecontent()){
            titleThreeContent = gettitleThreeContent();
            titleThreeContent.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlethreecontentimage()){
            titleThreeContentImage = gettitleThreeContentImage();
            titleThreeContentImage.NXPopulateCPPToJObject(false);
        }
        
        
        // Same guarded fetch for the three-content, three-image layout.
        if(has_titlethreecontentthreeimage()){
            titleThreeContentThreeImage = gettitleThreeContentThreeImage();
            titleThreeContentThreeImage.NXPopulateCPPToJObject(false);
        }
        
        
        if(has_titlefourcontent()){
            titleFourContent = gettitleFourContent();
            titleFourContent.NXPopulateCPPToJObject(false);
        }
        
        
        // Deletion waits until every layout is read, because the children were fetched through
        // this object's handle; deleting first would leave the remaining getters working on a
        // freed handle.
        if(deletePtr){
            delete();
        }
        // Marks the object as a Java-side value and zeroes the handle so later native calls pass 0
        // rather than a possibly freed pointer. Only the local field changes; the superclass copy
        // keeps the old address because setcppHandle is not used.
        _nxtype = nexus.support.NXType.VALUE;
        cppHandle = 0;
    }



    // JAVA TO CPP
    public void WrapJObjectToCpp(){
        // Each call allocates a new native object, replaces the held handle and switches the mode
        // back to PTR; like NXPopulateCPPToJObject it writes cppHandle directly, leaving the
        // superclass copy unchanged.
        _nxtype = nexus.support.NXType.PTR;
        cppHandle = init_SlideCreator();


        // A child is wrapped before its setter so it holds a nonzero handle: after
        // NXPopulateCPPToJObject its handle is 0, and setting it unwrapped would pass 0, the same
        // value a null child sends. Null fields are skipped, so those layouts are never set on the
        // new native object.
        if(blank != null){
            blank.WrapJObjectToCpp();
            setblank(blank);
        }
        if(titleSubtitle != null){
            titleSubtitle.WrapJObjectToCpp();
            settitleSubtitle(titleSubtitle);
        }
        if(titleSubtitleImage != null){
            titleSubtitleImage.WrapJObjectToCpp();
            settitleSubtitleImage(titleSubtitleImage);
        }
        if(titleContent != null){
            titleContent.WrapJObjectToCpp();
            settitleContent(titleContent);
        }
        if(titleOnly != null){
            titleOnly.WrapJObjectToCpp();
            settitleOnly(titleOnly);
        }
        if(titleImage != null){
            titleImage.WrapJObjectToCpp();
            settitleImage(titleImage);
        }
        if(titleContentImageCaption != null){
            titleContentImageCaption.WrapJObjectToCpp();
            settitleContentImageCaption(titleContentImageCaption);
        }
        if(titleTwoContent != null){
            titleTwoContent.WrapJObjectToCpp();
            settitleTwoContent(titleTwoContent);
        }
        // Same wrap-then-set order as the blank layout.
        if(titleTwoContentImage != null){
            titleTwoContentImage.WrapJObjectToCpp();
            settitleTwoContentImage(titleTwoContentImage);
        }
        if(titleTwoContentTwoImage != null){
            titleTwoContentTwoImage.WrapJObjectToCpp();
            settitleTwoContentTwoImage(titleTwoContentTwoImage);
        }
        if(titleComparison != null){
            titleComparison.WrapJObjectToCpp();
            settitleComparison(titleComparison);
        }
        if(titleThreeContent != null){
            titleThreeContent.WrapJObjectToCpp();
            settitleThreeContent(titleThreeContent);
        }
        if(titleThreeContentImage != null){
            titleThreeContentImage.WrapJObjectToCpp();
            settitleThreeContentImage(titleThreeContentImage);
        }
        if(titleThreeContentThreeImage != null){
            titleThreeContentThreeImage.WrapJObjectToCpp();
            settitleThreeContentThreeImage(titleThreeContentThreeImage);
        }
        // The last layout follows the same wrap-then-set order as the rest.
        if(titleFourContent != null){
            titleFourContent.WrapJObjectToCpp();
            settitleFourContent(titleFourContent);
        }
        
    }
            
   
};
