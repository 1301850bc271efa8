/*
 * Wraps a native record describing one media item: text keys and names, several format enums, a
 * seconds count and float dimensions. Accessors forward to native code through a long handle. Enum
 * values cross as ints, read back through each enum's getEnumFromOrdinal and written with Java's
 * ordinal(). The public fields form a Java-side copy. WrapJObjectToCpp creates a new native object
 * and pushes the fields into it, while NXPopulateCPPToJObject pulls native values into the fields,
 * can free the native object, and sets the handle to 0. One form is in use at a time, so convert
 * before switching.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.commonproto.MediaProperties_AudioMedia_AudioFormat;
import com.zoho.nexus.commonproto.MediaProperties_MediaFormat;
import com.zoho.nexus.commonproto.MediaProperties_MediaInsertType;
import com.zoho.nexus.commonproto.MediaProperties_VideoMedia_VideoFormat;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MediaDetail {
  /**
   * Native object address given to every native call; 0 after NXPopulateCPPToJObject or after the
   * NXType constructor.
   */
  private long cppHandle;
  /**
   * Set to PTR while the data lives natively and to VALUE after it has been copied into the
   * fields.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts an existing native pointer without allocating; no field is filled until
   * NXPopulateCPPToJObject runs.
   */
  public MediaDetail(NXDatatype handle_wrapper) {
    this.cppHandle = handle_wrapper.getcppHandle();
  }
    
  public MediaDetail(NXType nx_type) {
    _nxtype = nx_type;
  }
    
  public MediaDetail() {
    this.cppHandle = init_MediaDetail();
  }
  
  
  
  
  public long getcppHandle () {
          return this.cppHandle;
  }
  
  public void setcppHandle (long cppHandle) {
          this.cppHandle = cppHandle;
  }
  
  private native long init_MediaDetail();
  
  
  
  public String getclientKey () {
          return native_getclientKey(this.cppHandle);
  }
  
  private native String native_getclientKey (long ptr);
  
  public String getmediaId () {
          return native_getmediaId(this.cppHandle);
  }
  
  private native String native_getmediaId (long ptr);
  
  /**
   * The native int is mapped back to a constant by the enum's own getEnumFromOrdinal.
   */
  public MediaProperties_MediaInsertType getmediaInsertType () {
    return MediaProperties_MediaInsertType.getEnumFromOrdinal(native_getmediaInsertType(this.cppHandle));
  }
  
  private native int native_getmediaInsertType (long ptr);
  
  public String getmediaName () {
          return native_getmediaName(this.cppHandle);
  }
  
  private native String native_getmediaName (long ptr);
  
  public MediaProperties_MediaFormat getmediaFormat () {
    return MediaProperties_MediaFormat.getEnumFromOrdinal(native_getmediaFormat(this.cppHandle));
  }
  
  private native int native_getmediaFormat (long ptr);
  
  public String getduration () {
          return native_getduration(this.cppHandle);
  }
  
  private native String native_getduration (long ptr);
  
  public MediaProperties_AudioMedia_AudioFormat getaudioFormat () {
    return MediaProperties_AudioMedia_AudioFormat.getEnumFromOrdinal(native_getaudioFormat(this.cppHandle));
  }
  
  private native int native_getaudioFormat (long ptr);
  
  public MediaProperties_VideoMedia_VideoFormat getvideoFormat () {
    return MediaProperties_VideoMedia_VideoFormat.getEnumFromOrdinal(native_getvideoFormat(this.cppHandle));
  }
  
  private native int native_getvideoFormat (long ptr);
  
  public String getuserName () {
          return native_getuserName(this.cppHandle);
  }
  
  private native String native_getuserName (long ptr);
  
  public String getuserId () {
          return native_getuserId(this.cppHandle);
  }
  
  private native String native_getuserId (long ptr);
  
  public long getseconds () {
          return native_getseconds(this.cppHandle);
  }
  
  private native long native_getseconds (long ptr);
  
  public float getmediaWidth () {
          return native_getmediaWidth(this.cppHandle);
  }
  
  private native float native_getmediaWidth (long ptr);
  
  public float getmediaHeight () {
          return native_getmediaHeight(this.cppHandle);
  }
  
  private native float native_getmediaHeight (long ptr);
  
  
  
  public void setclientKey (String clientKey) {
          native_setclientKey(this.cppHandle,clientKey);
  }
  
  private native void native_setclientKey (long ptr,String clientKey);
  
  public void setmediaId (String mediaId) {
          native_setmediaId(this.cppHandle,mediaId);
  }
  
  private native void native_setmediaId (long ptr,String mediaId);
  
  /**
   * Sends the Java ordinal() of the constant, so a null argument throws NullPointerException
   * before native code is reached.
   */
  public void setmediaInsertType (MediaProperties_MediaInsertType mediaInsertType) {
          native_setmediaInsertType(this.cppHandle,mediaInsertType.ordinal());
  }
  
  private native void native_setmediaInsertType (long ptr,int mediaInsertType);
  
  public void setmediaName (String mediaName) {
          native_setmediaName(this.cppHandle,mediaName);
  }
  
  private native void native_setmediaName (long ptr,String mediaName);
  
  /**
   * The same null rule as setmediaInsertType applies here.
   */
  public void setmediaFormat (MediaProperties_MediaFormat mediaFormat) {
          native_setmediaFormat(this.cppHandle,mediaFormat.ordinal());
  }
  
  private native void native_setmediaFormat (long ptr,int mediaFormat);
  
  public void setduration (String duration) {
          native_setduration(this.cppHandle,duration);
  }
  
  private native void native_setduration (long ptr,String duration);
  
  /**
   * A null format throws NullPointerException here, since ordinal() is called on it.
   */
  public void setaudioFormat (MediaProperties_AudioMedia_AudioFormat audioFormat) {
          native_setaudioFormat(this.cppHandle,audioFormat.ordinal());
  }
  
  private native void native_setaudioFormat (long ptr,int audioFormat);
  
  /**
   * A null format throws NullPointerException here as well.
   */
  public void setvideoFormat (MediaProperties_VideoMedia_VideoFormat videoFormat) {
          native_setvideoFormat(this.cppHandle,videoFormat.ordinal());
  }
  
  private native void native_setvideoFormat (long ptr,int videoFormat);
  
  public void setuserName (String userName) {
          native_setuserName(this.cppHandle,userName);
  }
  
  private native void native_setuserName (long ptr,String userName);
  
  public void setuserId (String userId) {
          native_setuserId(this.cppHandle,userId);
  }
  
  private native void native_setuserId (long ptr,String userId);
  
  public void setseconds (long seconds) {
          native_setseconds(this.cppHandle,seconds);
  }
  
  private native void native_setseconds (long ptr,long seconds);
  
  public void setmediaWidth (float mediaWidth) {
          native_setmediaWidth(this.cppHandle,mediaWidth);
  }
  
  private native void native_setmediaWidth (long ptr,float mediaWidth);
  
  public void setmediaHeight (float mediaHeight) {
          native_setmediaHeight(this.cppHandle,mediaHeight);
  }
  
  private native void native_setmediaHeight (long ptr,float mediaHeight);
  
  
  
  public void delete () {
          native_delete(this.cppHandle);
  }
  
  private native void native_delete (long ptr);
  
  
  
  /**
   * These fields mirror the native record; a null reference field means "leave unset" to
   * WrapJObjectToCpp.
   */
  public String clientKey;
  
  public String mediaId;
  
  public MediaProperties_MediaInsertType mediaInsertType;
  
  public String mediaName;
  
  public MediaProperties_MediaFormat mediaFormat;
  
  public String duration;
  
  public MediaProperties_AudioMedia_AudioFormat audioFormat;
  
  public MediaProperties_VideoMedia_VideoFormat videoFormat;
  
  public String userName;
  
  public String userId;
  
  public long seconds;
  
  public float mediaWidth;
  
  public float mediaHeight;
  
  
  
  
  /**
   * Allocates a new native object on each call; any earlier handle is replaced without being
   * freed.
   */
  public void WrapJObjectToCpp () {
    
    _nxtype = NXType.PTR;
    cppHandle = init_MediaDetail();
    
    // Null reference fields are skipped, so the native object keeps what init_MediaDetail gave
    // those members. This also keeps the enum setters from throwing on null.
    if(clientKey != null)
    
      this.setclientKey(clientKey);
    
    if(mediaId != null)
    
      this.setmediaId(mediaId);
    
    if(mediaInsertType != null)
    
      this.setmediaInsertType(mediaInsertType);
    
    if(mediaName != null)
    
      this.setmediaName(mediaName);
    
    if(mediaFormat != null)
    
      this.setmediaFormat(mediaFormat);
    
    if(duration != null)
    
      this.setduration(duration);
    
    if(audioFormat != null)
    
      this.setaudioFormat(audioFormat);
    
    if(videoFormat != null)
    
      this.setvideoFormat(videoFormat);
    
    if(userName != null)
    
      this.setuserName(userName);
    
    if(userId != null)
    
      this.setuserId(userId);
    
    // Primitive fields have no null state and are always written, 0 included.
    this.setseconds(seconds);
    this.setmediaWidth(mediaWidth);
    this.setmediaHeight(mediaHeight);
  }
  
  /**
   * Every field is overwritten, so values set on the Java side before this call are lost.
   */
  public void NXPopulateCPPToJObject (boolean deleteCpp) {
    
    this.clientKey = this.getclientKey();
    this.mediaId = this.getmediaId();
    this.mediaInsertType = this.getmediaInsertType();
    this.mediaName = this.getmediaName();
    this.mediaFormat = this.getmediaFormat();
    this.duration = this.getduration();
    this.audioFormat = this.getaudioFormat();
    this.videoFormat = this.getvideoFormat();
    this.userName = this.getuserName();
    this.userId = this.getuserId();
    this.seconds = this.getseconds();
    this.mediaWidth = this.getmediaWidth();
    this.mediaHeight = this.getmediaHeight();
    
    // Frees the native object only when asked. Otherwise the caller still owns it, but this
    // wrapper loses its address because the handle is set to 0 below.
    if(deleteCpp)
      this.delete();
    
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
