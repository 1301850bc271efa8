/*
 * Wraps a native message holding three repeated Tweak lists, one each for red, green and blue,
 * reached through cppHandle. Getters wrap a returned nonzero handle in a protobuf_array_Tweak, and
 * setters pass a list's handle or 0 for null. WrapJObjectToCpp allocates a new native object and
 * copies the three Java arrays into it. NXPopulateCPPToJObject copies the lists back, optionally
 * deletes the native object, then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Tweak;
import com.zoho.nexus.commonproto.protobuf_array_Tweak;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class RGBTweak extends Message {

  private long cppHandle;
  /**
   * PTR while the lists live natively; it becomes VALUE after NXPopulateCPPToJObject.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Java-side copies of the channel lists, which native calls never read; they are synchronised
   * only by WrapJObjectToCpp and NXPopulateCPPToJObject.
   */
  public Tweak[] red;
  public Tweak[] green;
  public Tweak[] blue;


  public RGBTweak(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  /**
   * Allocates no native object, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle sets
   * it.
   */
  public RGBTweak(NXType type){
    this._nxtype = type;
  }
  public RGBTweak() 
  {
    cppHandle = init_RGBTweak();
    super.setcppHandle(cppHandle);
  }
  private native long init_RGBTweak();

  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long handle)
  {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  /*********INTERFACE Methods**********/

  public protobuf_array_Tweak getred()
  {
    // A returned 0 becomes null; otherwise a new wrapper is built on each call.
    long returnedHandle = native_getred(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    protobuf_array_Tweak t = new protobuf_array_Tweak(targetObj);
    return t;
  }
    private native long native_getred(long cppHandle);

  public protobuf_array_Tweak getgreen()
  {
    long returnedHandle = native_getgreen(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    protobuf_array_Tweak t = new protobuf_array_Tweak(targetObj);
    return t;
  }
    private native long native_getgreen(long cppHandle);

  public protobuf_array_Tweak getblue()
  {
    long returnedHandle = native_getblue(cppHandle);
    if(returnedHandle == 0)
      return null;
    NXDatatype targetObj = new NXDatatype(returnedHandle);
    protobuf_array_Tweak t = new protobuf_array_Tweak(targetObj);
    return t;
  }
    private native long native_getblue(long cppHandle);


    public void setred(protobuf_array_Tweak value)
    {
      // A null list is sent as handle 0 rather than throwing.
      long red = 0;
      if (value != null)
      {
        red = value.getcppHandle();
      }
      native_setred(cppHandle,red);
    }
    private native void native_setred(long cppHandle, long red);

    public void setgreen(protobuf_array_Tweak value)
    {
      long green = 0;
      if (value != null)
      {
        green = value.getcppHandle();
      }
      native_setgreen(cppHandle,green);
    }
    private native void native_setgreen(long cppHandle, long green);

    public void setblue(protobuf_array_Tweak value)
    {
      long blue = 0;
      if (value != null)
      {
        blue = value.getcppHandle();
      }
      native_setblue(cppHandle,blue);
    }
    private native void native_setblue(long cppHandle, long blue);

  public void CopyFrom(RGBTweak value)
  {
    long nrgbtweak = 0;
    if (value != null)
    {
      nrgbtweak = value.getcppHandle();
    }
    // Passes the source's handle, or 0 when value is null.
    native_CopyFrom(cppHandle, nrgbtweak );
  }
    private native void native_CopyFrom(long cppHandle, long rGBTweak);

  public void Clear() 
  {
    native_Clear(cppHandle);
  }
    private native void native_Clear(long cppHandle);






  //interface to delete instance
  public void delete()
  {
    native_delete(cppHandle);

  }
  private native void native_delete(long cppHandle);

  //method to wrap data
  public void WrapJObjectToCpp() {
    this._nxtype = NXType.PTR;
	  this.cppHandle = init_RGBTweak();
      // Each channel is converted separately. A null array is skipped, leaving that native list as
      // init_RGBTweak created it, while an empty array is still sent.
      if(red!=null){
        protobuf_array_Tweak redarr = new protobuf_array_Tweak();
        redarr.nxJavaArrayToCPPObject(red);
        this.setred(redarr);
      }
      if(green!=null){
        protobuf_array_Tweak greenarr = new protobuf_array_Tweak();
        greenarr.nxJavaArrayToCPPObject(green);
        this.setgreen(greenarr);
      }
      if(blue!=null){
        protobuf_array_Tweak bluearr = new protobuf_array_Tweak();
        bluearr.nxJavaArrayToCPPObject(blue);
        this.setblue(bluearr);
      }
      
  }

  //method to populate data
  public void NXPopulateCPPToJObject(boolean deleteAfter) {

            // There are no presence checks for the lists, so all three Java arrays are replaced on
            // every call.
            protobuf_array_Tweak redArr = this.getred();
            this.red = redArr.nxCPPObjectToJavaArray(false);
            protobuf_array_Tweak greenArr = this.getgreen();
            this.green = greenArr.nxCPPObjectToJavaArray(false);
            protobuf_array_Tweak blueArr = this.getblue();
            this.blue = blueArr.nxCPPObjectToJavaArray(false);
  		// Deletion comes only after the three reads that need the native object.
  		if(deleteAfter){
        this.delete();
      }
      // From here on the data lives only in the arrays; native calls would get handle 0.
      this._nxtype = NXType.VALUE;
      this.cppHandle = 0;
    
  }


}
