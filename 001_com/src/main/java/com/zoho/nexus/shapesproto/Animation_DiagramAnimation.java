/*
 * Wraps a native diagram animation message that holds a single delivery model, reached through the
 * long handle cppHandle, and each accessor passes that handle to a matching native method.
 * WrapJObjectToCpp allocates a new native message and copies the public type field into it.
 * NXPopulateCPPToJObject reads the value back, optionally deletes the native message and zeroes
 * the handle, after which the value lives only in Java.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class Animation_DiagramAnimation extends Message{
    public Animation_DiagramAnimation_DiagramAnimationDeliveryModel type;
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public Animation_DiagramAnimation(NXDatatype jobject) {

       cppHandle = jobject.getcppHandle();
       super.setcppHandle(cppHandle);
    }
    
    public Animation_DiagramAnimation(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public Animation_DiagramAnimation()
    {
       super();
       cppHandle =init_Animation_DiagramAnimation();
       super.setcppHandle(cppHandle);

    }
    private native long init_Animation_DiagramAnimation();



   
    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long value) {
        super.setcppHandle(value);
        cppHandle = value;
    }




    public Animation_DiagramAnimation_DiagramAnimationDeliveryModel gettype()
    {

       // The native integer is matched against the getOrdinal values, and an unmatched one gives
       // null.
       return Animation_DiagramAnimation_DiagramAnimationDeliveryModel.getEnumFromOrdinal(native_gettype(cppHandle));

    }
    private native  int native_gettype(long handle);



  
    public void settype(Animation_DiagramAnimation_DiagramAnimationDeliveryModel type)
    {

        // A null type throws NullPointerException here.
        native_settype(cppHandle,type.ordinal());

    }
    private native void native_settype(long handle,int type);





    public  void CopyFrom(Animation_DiagramAnimation from )
    {
        // A null source reaches native code as handle 0.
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

    public boolean has_type()
    {
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long handle);

    



     @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long  handle) ;

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_Animation_DiagramAnimation();

            // A null type is skipped because settype cannot accept it.
            if( type != null)
                settype(type);



    }
    public void NXPopulateCPPToJObject(boolean delete)
    {

            type = gettype();


        // Delete runs only after type has been read, since it releases the native message.
        if(delete)
            delete();
        
        _nxtype = NXType.VALUE;
        cppHandle =0 ;

    }







    
}
