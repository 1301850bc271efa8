/*
 * Mirrors a native message that holds a shape id and a repeated list of table element locators,
 * and reads and writes each field through JNI calls keyed by cppHandle. An instance is either a
 * live view over native memory (PTR, nonzero handle) or a plain Java value whose public fields
 * carry the data (VALUE, handle 0). WrapJObjectToCpp copies the public fields into a newly
 * allocated native message. NXPopulateCPPToJObject copies the native fields back into the public
 * fields and then detaches the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentAssociation_AssociatedTableObject extends Message {
  /**
   * Native message address passed to every native call; the constructors and setcppHandle keep it
   * equal to the superclass copy, and it is reset to 0 once the object becomes a plain value.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Used only by WrapJObjectToCpp and NXPopulateCPPToJObject; the get and set methods act on the
   * native message, not on this field.
   */
  public String shapeId;

  public TableElementLocator[] tableElement;

  /**
   * Wraps an existing native message without allocating one.
   */
  public CommentAssociation_AssociatedTableObject(NXDatatype nxp){cppHandle = nxp.getcppHandle();super.setcppHandle(cppHandle);}

  /**
   * Allocates nothing and leaves the handle at 0, so native accessors need WrapJObjectToCpp or
   * setcppHandle first.
   */
  public CommentAssociation_AssociatedTableObject(NXType _nxtype){this._nxtype = _nxtype;}

  public CommentAssociation_AssociatedTableObject(){cppHandle = init_CommentAssociation_AssociatedTableObject();super.setcppHandle(cppHandle);}

  public long getcppHandle(){return cppHandle;}
  public void setcppHandle(long cppHandle){super.setcppHandle(cppHandle);this.cppHandle = cppHandle;}

  //Calling CPP API's
  private native long init_CommentAssociation_AssociatedTableObject();

  public String getshapeId(){return native_getshapeId(cppHandle);}
  private native String native_getshapeId(long cppHandle);

  /**
   * Builds a new wrapper over the native repeated field on each call, or returns null when the
   * native side gives handle 0.
   */
  public protobuf_array_TableElementLocator gettableElement(){
    long tempcpp = native_gettableElement(cppHandle);
    if(tempcpp == 0)return null;
    NXDatatype nxp = new NXDatatype(tempcpp);
    protobuf_array_TableElementLocator w = new protobuf_array_TableElementLocator(nxp);
    return w;
  }
  private native long native_gettableElement(long cppHandle);

  public void setshapeId(String shapeid){native_setshapeId(cppHandle,shapeid);}
  private native void native_setshapeId(long cppHandle,String shapeid);

  /**
   * A null list sends handle 0 to the native setter.
   */
  public void settableElement(protobuf_array_TableElementLocator tableelement){
    long tempcpp = 0;
    if(tableelement!= null) tempcpp = tableelement.getcppHandle();
    native_settableElement(cppHandle,tempcpp);
  }
  private native void native_settableElement(long cppHandle,long cppHandle_tableelement);

  public void CopyFrom(CommentAssociation_AssociatedTableObject commentassociation_associatedtableobject){
    long tempcpp = 0;
    if(commentassociation_associatedtableobject!= null) tempcpp = commentassociation_associatedtableobject.getcppHandle();
    native_CopyFrom(cppHandle,tempcpp);
  }
  private native void native_CopyFrom(long cppHandle,long cppHandle_commentassociation_associatedtableobject);

  public void Clear(){native_Clear(cppHandle);}
  private native void native_Clear(long cppHandle);

  public boolean has_shapeid(){return native_has_shapeid(cppHandle);}
  private native boolean native_has_shapeid(long cppHandle);

  public void delete(){native_delete(cppHandle);}
  private native void native_delete(long cppHandle);


  /**
   * Allocates a fresh native message and copies only the non-null fields; the Java array is first
   * turned into a temporary native array, whose handle is then handed to settableElement.
   */
  public void WrapJObjectToCpp()
  {
    _nxtype = NXType.PTR;
    cppHandle = init_CommentAssociation_AssociatedTableObject();
    if(this.shapeId != null)
      setshapeId(this.shapeId);
    if(this.tableElement != null)
    {
      protobuf_array_TableElementLocator tmp_tableElement = new protobuf_array_TableElementLocator ();
      tmp_tableElement.nxJavaArrayToCPPObject(this.tableElement);
      settableElement(tmp_tableElement);
    }
  }

  public void NXPopulateCPPToJObject(boolean freeRef)
  {
    this.shapeId = getshapeId();
    this.tableElement = gettableElement().nxCPPObjectToJavaArray(false);
    // When freeRef is true the native message is deleted after its data has been copied out; in
    // both cases the handle is zeroed afterwards.
    if(freeRef ==  true)
      delete();
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }

}
