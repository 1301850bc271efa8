/*
 * Mirrors a native comment-status message holding a modification state enum, a Time date and a
 * zuid string, with each field read and written over JNI on cppHandle. The state crosses the
 * boundary as the enum's native integer, not as its Java ordinal. WrapJObjectToCpp builds a native
 * message from the public fields. NXPopulateCPPToJObject copies the native fields back and drops
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Time;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentDetail_CommentStatus extends Message {
  /**
   * Native message address for all accessors; 0 while the object holds only plain values.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Stored natively as the integer from getOrdinal, and mapped back through getEnumFromOrdinal.
   */
  public CommentDetail_CommentStatus_CommentModification state;

  public Time date;

  public String zuid;

  public CommentDetail_CommentStatus(NXDatatype nxp){cppHandle = nxp.getcppHandle();super.setcppHandle(cppHandle);}

  public CommentDetail_CommentStatus(NXType _nxtype){this._nxtype = _nxtype;}

  public CommentDetail_CommentStatus(){cppHandle = init_CommentDetail_CommentStatus();super.setcppHandle(cppHandle);}

  public long getcppHandle(){return cppHandle;}
  public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle);this.cppHandle = cppHandle;}

  //Calling CPP API's
  private native long init_CommentDetail_CommentStatus();

  /**
   * Maps the native integer back to a constant; an integer that matches no constant's native value
   * yields null.
   */
  public CommentDetail_CommentStatus_CommentModification getstate(){return CommentDetail_CommentStatus_CommentModification.getEnumFromOrdinal(native_getstate(cppHandle));}
  private native int native_getstate(long cppHandle);

  /**
   * Returns a new Time wrapper per call, or null when the native handle is 0.
   */
  public Time getdate(){
    long tempcpp = native_getdate(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    Time w = new Time(nxp);
    return w;
  }
  private native long native_getdate(long cppHandle);

  public String getzuid(){return native_getzuid(cppHandle);}
  private native String native_getzuid(long cppHandle);

  /**
   * Sends getOrdinal(), the constant's native value. A null state throws here.
   */
  public void setstate(CommentDetail_CommentStatus_CommentModification state){native_setstate(cppHandle,state.getOrdinal());}
  private native void native_setstate(long cppHandle,int state);

  /**
   * A null date sends handle 0 to the native setter.
   */
  public void setdate(Time date){
    long tempcpp = 0;
    if(date!= null) tempcpp = date.getcppHandle();
    native_setdate(cppHandle,tempcpp);
  }
  private native void native_setdate(long cppHandle,long cppHandle_date);

  public void setzuid(String zuid){native_setzuid(cppHandle,zuid);}
  private native void native_setzuid(long cppHandle,String zuid);

  public void CopyFrom(CommentDetail_CommentStatus commentdetail_commentstatus){
    long tempcpp = 0;
    if(commentdetail_commentstatus!= null) tempcpp = commentdetail_commentstatus.getcppHandle();
    native_CopyFrom(cppHandle,tempcpp);
  }
  private native void native_CopyFrom(long cppHandle,long cppHandle_commentdetail_commentstatus);

  public void Clear(){native_Clear(cppHandle);}
  private native void native_Clear(long cppHandle);

  public boolean has_state(){return native_has_state(cppHandle);}
  private native boolean native_has_state(long cppHandle);

  public boolean has_date(){return native_has_date(cppHandle);}
  private native boolean native_has_date(long cppHandle);

  public boolean has_zuid(){return native_has_zuid(cppHandle);}
  private native boolean native_has_zuid(long cppHandle);

  public void delete(){native_delete(cppHandle);}
  private native void native_delete(long cppHandle);


  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    cppHandle = init_CommentDetail_CommentStatus();
    // The null check keeps setstate from being called with null, which would throw.
    if(this.state != null)
      setstate(this.state);

    if(this.date != null)
    {
      // The date gets its own native handle before setdate reads it.
      this.date.WrapJObjectToCpp();
      setdate(this.date);
    }
    if(this.zuid != null)
      setzuid(this.zuid);

  }

  public void NXPopulateCPPToJObject(boolean freeRef)
  {
    // Read unconditionally, so this.state becomes null when the native integer has no matching
    // constant.
    this.state = getstate();

    // The date is copied only when it is set natively; with false the nested Time is not deleted
    // separately.
    if(has_date() == true)
    {
      this.date = getdate();
      this.date.NXPopulateCPPToJObject(false);
    }
    this.zuid = getzuid();

    // The native message is deleted only when freeRef is true; the handle is zeroed either way.
    if(freeRef ==  true)
      delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }

}
