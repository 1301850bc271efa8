/*
 * Mirrors a native comment-author record with a user id, a Time date and a guest user string, and
 * reads and writes each field through JNI calls on cppHandle. Public fields hold the data while
 * the object is a plain Java value. WrapJObjectToCpp pushes those fields into a new native
 * message, recursing into the date. NXPopulateCPPToJObject pulls them back and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Time;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentData extends Message {
  /**
   * Native message address used by every accessor; 0 after NXPopulateCPPToJObject.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public String userId;

  /**
   * A nested message with its own handle, and with its own wrap and populate steps.
   */
  public Time date;

  public String guestUser;

  public CommentData(NXDatatype nxp){cppHandle = nxp.getcppHandle();super.setcppHandle(cppHandle);}

  public CommentData(NXType _nxtype){this._nxtype = _nxtype;}

  public CommentData(){cppHandle = init_CommentData();super.setcppHandle(cppHandle);}

  public long getcppHandle(){return cppHandle;}
  public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle);this.cppHandle = cppHandle;}

  //Calling CPP API's
  private native long init_CommentData();

  public String getuserId(){return native_getuserId(cppHandle);}
  private native String native_getuserId(long cppHandle);

  /**
   * Returns a new Time view over the native submessage on each call, or null for handle 0.
   */
  public Time getdate(){
    long tempcpp = native_getdate(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    Time w = new Time(nxp);
    return w;
  }
  private native long native_getdate(long cppHandle);

  public String getguestUser(){return native_getguestUser(cppHandle);}
  private native String native_getguestUser(long cppHandle);

  public void setuserId(String userid){native_setuserId(cppHandle,userid);}
  private native void native_setuserId(long cppHandle,String userid);

  /**
   * A null date sends handle 0 to the native setter.
   */
  public void setdate(Time date){
    long tempcpp = 0;
    if(date!= null) tempcpp = date.getcppHandle();
    native_setdate(cppHandle,tempcpp);
  }
  private native void native_setdate(long cppHandle,long cppHandle_date);

  public void setguestUser(String guestuser){native_setguestUser(cppHandle,guestuser);}
  private native void native_setguestUser(long cppHandle,String guestuser);

  public void CopyFrom(CommentData commentdata){
    long tempcpp = 0;
    if(commentdata!= null) tempcpp = commentdata.getcppHandle();
    native_CopyFrom(cppHandle,tempcpp);
  }
  private native void native_CopyFrom(long cppHandle,long cppHandle_commentdata);

  public void Clear(){native_Clear(cppHandle);}
  private native void native_Clear(long cppHandle);

  public boolean has_userid(){return native_has_userid(cppHandle);}
  private native boolean native_has_userid(long cppHandle);

  public boolean has_date(){return native_has_date(cppHandle);}
  private native boolean native_has_date(long cppHandle);

  public boolean has_guestuser(){return native_has_guestuser(cppHandle);}
  private native boolean native_has_guestuser(long cppHandle);

  public void delete(){native_delete(cppHandle);}
  private native void native_delete(long cppHandle);


  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    cppHandle = init_CommentData();
    if(this.userId != null)
      setuserId(this.userId);

    // The date is wrapped before setdate so that it has a native handle to pass; a Time still in
    // value form would send 0.
    if(this.date != null)
    {
      this.date.WrapJObjectToCpp();
      setdate(this.date);
    }
    if(this.guestUser != null)
      setguestUser(this.guestUser);

  }

  public void NXPopulateCPPToJObject(boolean freeRef)
  {
    this.userId = getuserId();

    // The date is read only when the native side marks it set, so an unset date leaves this.date
    // as it was, while the two strings are always overwritten.
    if(has_date() == true)
    {
      this.date = getdate();
      // Passing false makes the nested Time copy its fields without its own delete call; only the
      // outer delete below runs, and only when freeRef is true.
      this.date.NXPopulateCPPToJObject(false);
    }
    this.guestUser = getguestUser();

    if(freeRef ==  true)
      delete();
    // From here on the public fields are the data, and native accessors have no message to act on.
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }

}
