/*
 * Wraps a native animation trigger message that holds a start value and an optional nested click
 * message, reached through the long handle cppHandle. Scalar accessors pass the handle to native
 * methods. The nested click is also exchanged by handle: getclick builds a new wrapper around the
 * native child on each call, and setclick passes the child's handle. WrapJObjectToCpp and
 * NXPopulateCPPToJObject copy the public fields to and from native memory and recurse into click.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_AnimationStart;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class AnimationTrigger extends Message{
    public AnimationField_AnimationStart start;
    public AnimationTrigger_AnimationClick click;
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public AnimationTrigger(NXDatatype jobject) {

       cppHandle = jobject.getcppHandle();
       super.setcppHandle(cppHandle);
    }
    
    public AnimationTrigger(NXType _nxtype){
        this._nxtype = _nxtype;
    }

    public AnimationTrigger()
    {
       super();
       cppHandle =init_AnimationTrigger();
       super.setcppHandle(cppHandle);

    }
    private native long init_AnimationTrigger();



   
    @Override
    public long getcppHandle() {
        return cppHandle;
    }

    @Override
    public void setcppHandle(long value) {
        super.setcppHandle(value);
        cppHandle = value;
    }




    public AnimationField_AnimationStart getstart()
    {

       // Each constant's getOrdinal value is compared with the native integer, and no match gives
       // null.
       return AnimationField_AnimationStart.getEnumFromOrdinal(native_getstart(cppHandle));

    }
    private native  int native_getstart(long handle);
    public AnimationTrigger_AnimationClick getclick()
    {

       long _ptr =  native_getclick(cppHandle); 

        // A zero pointer is returned as null instead of being wrapped.
        if (_ptr == 0) {
            return null;
        }

            NXDatatype _NXptr = new NXDatatype(_ptr);
            // The returned wrapper adopts the native child's handle and allocates nothing.
            return new AnimationTrigger_AnimationClick(_NXptr);



    }
    private native  long native_getclick(long handle);



  
    public void setstart(AnimationField_AnimationStart start)
    {

        native_setstart(cppHandle,start.ordinal());

    }
    private native void native_setstart(long handle,int start);
    public void setclick(AnimationTrigger_AnimationClick click)
    {

        // A null click reaches native code as handle 0.
        long click_ptr = 0;
        if (click != null)
            click_ptr = click.getcppHandle();
        native_setclick(cppHandle,click_ptr);

    }
    private native void native_setclick(long handle,long click);





    public  void CopyFrom(AnimationTrigger from )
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

    public boolean has_start()
    {
        return native_has_start(cppHandle);
    }
    private native boolean native_has_start(long handle);

    public boolean has_click()
    {
        return native_has_click(cppHandle);
    }
    private native boolean native_has_click(long handle);

    



     @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long  handle) ;

    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_AnimationTrigger();

            if( start != null)
                setstart(start);
        // The child is wrapped first so that setclick receives its newly allocated handle, not an
        // old or zero one.
        if(  click != null) {
            click.WrapJObjectToCpp();
                setclick(click);
        }



    }
    public void NXPopulateCPPToJObject(boolean delete)
    {

            start = getstart();
        // Click is read only when present, since getclick would return null and the populate call
        // on it would then throw.
        if (has_click()) {
            click = getclick();
            // Passing false leaves the child's native message alone, so only this message's delete
            // below is requested.
            click.NXPopulateCPPToJObject(false);
             
        }


        if(delete)
            delete();
        
        _nxtype = NXType.VALUE;
        cppHandle =0 ;

    }







    
}
