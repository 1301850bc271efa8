/*
 * Mirrors a native comment message: an id, the commenter, repeated shape objects, a status,
 * repeated drawing shapes, a quoted comment and repeated pin positions. Each getter and setter
 * calls JNI with cppHandle. Singular submessages come back as new wrappers and repeated fields as
 * protobuf_array wrappers. WrapJObjectToCpp builds a native message from the public fields: nested
 * messages wrap themselves first, and Java arrays are turned into temporary native arrays.
 * NXPopulateCPPToJObject walks the same fields in the reverse direction, then detaches the handle.
 * Presence checks exist only for the id, commenter, status and quote; the three repeated fields
 * have none.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Position;
import com.zoho.nexus.commonproto.protobuf_array_Position;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentDetail extends Message {
  /**
   * Native message address for all accessors; set by the constructors, setcppHandle and
   * WrapJObjectToCpp, and reset to 0 once the object holds plain values.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public String commentId;

  public CommentData commenter;

  /**
   * Java copies of the three repeated fields, filled by NXPopulateCPPToJObject and read by
   * WrapJObjectToCpp; a null array means the field is skipped when wrapping.
   */
  public ShapeObject[] data;

  public CommentDetail_CommentStatus status;

  public Shape[] drawing;

  public CommentDetail_QuoteForComment quote;

  public Position[] pins;

  /**
   * Wraps an existing native message without allocating one.
   */
  public CommentDetail(NXDatatype nxp){cppHandle = nxp.getcppHandle();super.setcppHandle(cppHandle);}

  /**
   * Leaves the handle at 0 and allocates nothing; the fields must be filled and WrapJObjectToCpp
   * called before any native accessor.
   */
  public CommentDetail(NXType _nxtype){this._nxtype = _nxtype;}

  public CommentDetail(){cppHandle = init_CommentDetail();super.setcppHandle(cppHandle);}

  public long getcppHandle(){return cppHandle;}
  public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle);this.cppHandle = cppHandle;}

  //Calling CPP API's
  private native long init_CommentDetail();

  public String getcommentId(){return native_getcommentId(cppHandle);}
  private native String native_getcommentId(long cppHandle);

  /**
   * The object-valued getters below follow one pattern: take the native handle, return null for 0,
   * and otherwise wrap it in a new Java object on every call.
   */
  public CommentData getcommenter(){
    long tempcpp = native_getcommenter(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    CommentData w = new CommentData(nxp);
    return w;
  }
  private native long native_getcommenter(long cppHandle);

  public protobuf_array_ShapeObject getdata(){
    long tempcpp = native_getdata(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    protobuf_array_ShapeObject w = new protobuf_array_ShapeObject(nxp);
    return w;
  }
  private native long native_getdata(long cppHandle);

  public CommentDetail_CommentStatus getstatus(){
    long tempcpp = native_getstatus(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    CommentDetail_CommentStatus w = new CommentDetail_CommentStatus(nxp);
    return w;
  }
  private native long native_getstatus(long cppHandle);

  public protobuf_array_Shape getdrawing(){
    long tempcpp = native_getdrawing(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    protobuf_array_Shape w = new protobuf_array_Shape(nxp);
    return w;
  }
  private native long native_getdrawing(long cppHandle);

  public CommentDetail_QuoteForComment getquote(){
    long tempcpp = native_getquote(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    CommentDetail_QuoteForComment w = new CommentDetail_QuoteForComment(nxp);
    return w;
  }
  private native long native_getquote(long cppHandle);

  public protobuf_array_Position getpins(){
    long tempcpp = native_getpins(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    protobuf_array_Position w = new protobuf_array_Position(nxp);
    return w;
  }
  private native long native_getpins(long cppHandle);

  public void setcommentId(String commentid){native_setcommentId(cppHandle,commentid);}
  private native void native_setcommentId(long cppHandle,String commentid);

  /**
   * The object-valued setters below send the argument's handle, or 0 for null, so the argument
   * must already be in native form.
   */
  public void setcommenter(CommentData commenter){
    long tempcpp = 0;
    if(commenter!= null) tempcpp = commenter.getcppHandle();
    native_setcommenter(cppHandle,tempcpp);
  }
  private native void native_setcommenter(long cppHandle,long cppHandle_commenter);

  public void setdata(protobuf_array_ShapeObject data){
    long tempcpp = 0;
    if(data!= null) tempcpp = data.getcppHandle();
    native_setdata(cppHandle,tempcpp);
  }
  private native void native_setdata(long cppHandle,long cppHandle_data);

  public void setstatus(CommentDetail_CommentStatus status){
    long tempcpp = 0;
    if(status!= null) tempcpp = status.getcppHandle();
    native_setstatus(cppHandle,tempcpp);
  }
  private native void native_setstatus(long cppHandle,long cppHandle_status);

  public void setdrawing(protobuf_array_Shape drawing){
    long tempcpp = 0;
    if(drawing!= null) tempcpp = drawing.getcppHandle();
    native_setdrawing(cppHandle,tempcpp);
  }
  private native void native_setdrawing(long cppHandle,long cppHandle_drawing);

  public void setquote(CommentDetail_QuoteForComment quote){
    long tempcpp = 0;
    if(quote!= null) tempcpp = quote.getcppHandle();
    native_setquote(cppHandle,tempcpp);
  }
  private native void native_setquote(long cppHandle,long cppHandle_quote);

  public void setpins(protobuf_array_Position pins){
    long tempcpp = 0;
    if(pins!= null) tempcpp = pins.getcppHandle();
    native_setpins(cppHandle,tempcpp);
  }
  private native void native_setpins(long cppHandle,long cppHandle_pins);

  /**
   * Passes the source handle, or 0 for a null source, to the native copy.
   */
  public void CopyFrom(CommentDetail commentdetail){
    long tempcpp = 0;
    if(commentdetail!= null) tempcpp = commentdetail.getcppHandle();
    native_CopyFrom(cppHandle,tempcpp);
  }
  private native void native_CopyFrom(long cppHandle,long cppHandle_commentdetail);

  public void Clear(){native_Clear(cppHandle);}
  private native void native_Clear(long cppHandle);

  public boolean has_commentid(){return native_has_commentid(cppHandle);}
  private native boolean native_has_commentid(long cppHandle);

  public boolean has_commenter(){return native_has_commenter(cppHandle);}
  private native boolean native_has_commenter(long cppHandle);

  public boolean has_status(){return native_has_status(cppHandle);}
  private native boolean native_has_status(long cppHandle);

  public boolean has_quote(){return native_has_quote(cppHandle);}
  private native boolean native_has_quote(long cppHandle);

  public void delete(){native_delete(cppHandle);}
  private native void native_delete(long cppHandle);


  /**
   * Allocates a new native message and sets only the non-null fields, in declaration order.
   */
  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    cppHandle = init_CommentDetail();
    if(this.commentId != null)
      setcommentId(this.commentId);

    if(this.commenter != null)
    {
      // Nested messages are wrapped before their setter runs so that getcppHandle returns a live
      // handle; the same order is used for status and quote.
      this.commenter.WrapJObjectToCpp();
      setcommenter(this.commenter);
    }

    if(this.data != null)
    {
      // The array is moved into a temporary native array, and its handle is given to setdata;
      // drawing and pins take the same path.
      protobuf_array_ShapeObject tmp_data = new protobuf_array_ShapeObject ();
      tmp_data.nxJavaArrayToCPPObject(this.data);
      setdata(tmp_data);
    }

    if(this.status != null)
    {
      this.status.WrapJObjectToCpp();
      setstatus(this.status);
    }

    if(this.drawing != null)
    {
      protobuf_array_Shape tmp_drawing = new protobuf_array_Shape ();
      tmp_drawing.nxJavaArrayToCPPObject(this.drawing);
      setdrawing(tmp_drawing);
    }

    if(this.quote != null)
    {
      this.quote.WrapJObjectToCpp();
      setquote(this.quote);
    }

    if(this.pins != null)
    {
      protobuf_array_Position tmp_pins = new protobuf_array_Position ();
      tmp_pins.nxJavaArrayToCPPObject(this.pins);
      setpins(tmp_pins);
    }

  }

  public void NXPopulateCPPToJObject(boolean freeRef)
  {
    this.commentId = getcommentId();

    // Singular submessages are read only when has_ reports them set, so unset ones leave the Java
    // field unchanged; each nested populate gets false, so only this object's delete runs.
    if(has_commenter() == true)
    {
      this.commenter = getcommenter();
      this.commenter.NXPopulateCPPToJObject(false);
    }
    // Repeated fields are converted on every call, with no presence check.
    this.data = getdata().nxCPPObjectToJavaArray(false);

    if(has_status() == true)
    {
      this.status = getstatus();
      this.status.NXPopulateCPPToJObject(false);
    }
    this.drawing = getdrawing().nxCPPObjectToJavaArray(false);

    if(has_quote() == true)
    {
      this.quote = getquote();
      this.quote.NXPopulateCPPToJObject(false);
    }
    this.pins = getpins().nxCPPObjectToJavaArray(false);

    // The native message is deleted only when freeRef is true; the handle is cleared in both
    // cases.
    if(freeRef ==  true)
      delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }

}
