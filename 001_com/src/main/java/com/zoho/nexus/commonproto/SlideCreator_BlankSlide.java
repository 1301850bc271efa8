/*
 * Native-backed wrapper for the blank slide layout, which has no fields of its own, so its
 * conversion methods only manage the handle and mode. Populating detaches it from native memory,
 * optionally deleting the native object first; wrapping allocates a new native object only when no
 * handle is held.
 */
package com.zoho.nexus.commonproto;

public class SlideCreator_BlankSlide extends nexus.support.Message{
    public SlideCreator_BlankSlide(){
         cppHandle = init_SlideCreator_BlankSlide();
        super.setcppHandle(cppHandle);
    };
    /**
     * Leaves cppHandle at 0, which WrapJObjectToCpp treats as the cue to allocate.
     */
    public SlideCreator_BlankSlide(nexus.support.NXType v){
        this._nxtype = v;
    }
    
    private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
    private long cppHandle;
    
    public long getcppHandle(){
        return cppHandle;
    }
    @Override
    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        cppHandle = handle;
    };
    
    public SlideCreator_BlankSlide(nexus.support.NXDatatype v){
        cppHandle = v.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    private native long init_SlideCreator_BlankSlide();
    
    
    /**
     * A null source sends 0 as its handle, as in SlideCreator.CopyFrom.
     */
    public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_BlankSlide from){
        long handle = 0;
        if(from != null){
            handle = from.getcppHandle();
        }
        native_CopyFrom(cppHandle,handle);
    };
    private native void native_CopyFrom(long cppHandle,long handle);
    
    public void Clear(){
        native_Clear(cppHandle);
    };
    private native void native_Clear(long cppHandle);
    
    
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

    

    // CPP TO JAVA
    public void NXPopulateCPPToJObject(boolean deletePtr){
        
        
        
        
        // There is no content to read, so deletion can happen at once; SlideCreator passes false
        // here, so this delete is skipped.
        if(deletePtr){
            delete();
        }
        _nxtype = nexus.support.NXType.VALUE;
        cppHandle = 0;
    }



    // JAVA TO CPP
    public void WrapJObjectToCpp(){
        // Allocates a native object when none is held, as after NXPopulateCPPToJObject.
        if(cppHandle == 0){
            setcppHandle(init_SlideCreator_BlankSlide());
        }
        // Set on both paths, so an object that already held a handle keeps it and is only marked
        // PTR again.
        _nxtype = nexus.support.NXType.PTR;
        
    }
            
   
};
