/*
 * Mirrors a native quote message holding the quoted comment's id and a repeated list of shape
 * objects, with access over JNI on cppHandle. The public fields hold the data while the object is
 * a plain value. WrapJObjectToCpp moves them into a fresh native message, with the array passed
 * through a temporary native array. NXPopulateCPPToJObject copies them back and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentDetail_QuoteForComment extends Message {
  /**
   * Native message address for every accessor; reset to 0 after NXPopulateCPPToJObject.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public String commentId;

  /**
   * Java copy of the repeated field, used only by the wrap and populate methods.
   */
  public ShapeObject[] data;

  public CommentDetail_QuoteForComment(NXDatatype nxp){cppHandle = nxp.getcppHandle();super.setcppHandle(cppHandle);}

  /**
   * Allocates nothing and leaves the handle at 0 until WrapJObjectToCpp or setcppHandle sets one.
   */
  public CommentDetail_QuoteForComment(NXType _nxtype){this._nxtype = _nxtype;}

  public CommentDetail_QuoteForComment(){cppHandle = init_CommentDetail_QuoteForComment();super.setcppHandle(cppHandle);}

  public long getcppHandle(){return cppHandle;}
  public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle);this.cppHandle = cppHandle;}

  //Calling CPP API's
  private native long init_CommentDetail_QuoteForComment();

  public String getcommentId(){return native_getcommentId(cppHandle);}
  private native String native_getcommentId(long cppHandle);

  /**
   * Returns a new array wrapper on each call, or null when the native handle is 0.
   */
  public protobuf_array_ShapeObject getdata(){
    long tempcpp = native_getdata(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    protobuf_array_ShapeObject w = new protobuf_array_ShapeObject(nxp);
    return w;
  }
  private native long native_getdata(long cppHandle);

  public void setcommentId(String commentid){native_setcommentId(cppHandle,commentid);}
  private native void native_setcommentId(long cppHandle,String commentid);

  /**
   * A null argument sends handle 0 to the native setter.
   */
  public void setdata(protobuf_array_ShapeObject data){
    long tempcpp = 0;
    if(data!= null) tempcpp = data.getcppHandle();
    native_setdata(cppHandle,tempcpp);
  }
  private native void native_setdata(long cppHandle,long cppHandle_data);

  public void CopyFrom(CommentDetail_QuoteForComment commentdetail_quoteforcomment){
    long tempcpp = 0;
    if(commentdetail_quoteforcomment!= null) tempcpp = commentdetail_quoteforcomment.getcppHandle();
    native_CopyFrom(cppHandle,tempcpp);
  }
  private native void native_CopyFrom(long cppHandle,long cppHandle_commentdetail_quoteforcomment);

  public void Clear(){native_Clear(cppHandle);}
  private native void native_Clear(long cppHandle);

  public boolean has_commentid(){return native_has_commentid(cppHandle);}
  private native boolean native_has_commentid(long cppHandle);

  public void delete(){native_delete(cppHandle);}
  private native void native_delete(long cppHandle);


  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    // Allocates a new native message; the null fields are left unset.
    cppHandle = init_CommentDetail_QuoteForComment();
    if(this.commentId != null)
      setcommentId(this.commentId);
    if(this.data != null)
    {
      protobuf_array_ShapeObject tmp_data = new protobuf_array_ShapeObject ();
      // Converts the Java array into native form so that setdata has a handle to pass.
      tmp_data.nxJavaArrayToCPPObject(this.data);
      setdata(tmp_data);
    }
  }

  public void NXPopulateCPPToJObject(boolean freeRef)
  {
    this.commentId = getcommentId();
    // The repeated field is converted with no presence check, unlike the commentId string, which
    // has has_commentid.
    this.data = getdata().nxCPPObjectToJavaArray(false);
    // Deletes the native message only when freeRef is true; the handle is cleared in both cases.
    if(freeRef ==  true)
      delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }

}
