/*
 * Wraps a native click message holding a single string id, reached through the long handle
 * cppHandle, and each accessor passes that handle to a matching native method. WrapJObjectToCpp
 * allocates a new native message and copies the public id field into it. NXPopulateCPPToJObject
 * copies id back, optionally deletes the native message and sets the handle to 0, after which the
 * value lives only in Java.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class AnimationTrigger_AnimationClick extends Message{
    public String id;
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts the native message behind jobject, which is how AnimationTrigger.getclick wraps its
     * nested child.
     */
    public AnimationTrigger_AnimationClick(NXDatatype jobject) {

       cppHandle = jobject.getcppHandle();
       super.setcppHandle(cppHandle);
    }
    
    public AnimationTrigger_AnimationClick(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public AnimationTrigger_AnimationClick()
    {
       super();
       cppHandle =init_AnimationTrigger_AnimationClick();
       super.setcppHandle(cppHandle);

    }
    private native long init_AnimationTrigger_AnimationClick();



   
    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long value) {
        super.setcppHandle(value);
        cppHandle = value;
    }




    public String getid()
    {

       return native_getid(cppHandle); 

    }
    private native  String native_getid(long handle);



  
    public void setid(String id)
    {

        native_setid(cppHandle,id);

    }
    private native void native_setid(long handle,String id);





    public  void CopyFrom(AnimationTrigger_AnimationClick from )
    {
        long from_ptr = 0;
        if (from != null)
            from_ptr = from.getcppHandle();
        native_CopyFrom(cppHandle, from_ptr);
    }

    private native void native_CopyFrom(long handle,long from);
    public  void Clear()
    {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long handle);

    public boolean has_id()
    {
        return native_has_id(cppHandle);
    }
    private native boolean native_has_id(long handle);

    



     @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long  handle) ;

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_AnimationTrigger_AnimationClick();

            // A null id is skipped, so the id stays unset in the new native message.
            if( id != null)
                setid(id);



    }
    public void NXPopulateCPPToJObject(boolean delete)
    {

            id = getid();


        // Delete comes after the read because it releases the memory that getid reads from.
        if(delete)
            delete();
        
        _nxtype = NXType.VALUE;
        cppHandle =0 ;

    }







    
}
