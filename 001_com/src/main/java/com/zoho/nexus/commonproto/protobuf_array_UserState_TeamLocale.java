/*
 * Maps a native array of UserState_TeamLocale onto a Java object that holds only the native handle
 * cppHandle. Each public method resolves element wrappers to handles, with null becoming 0, and
 * then calls a private native counterpart. Results that are pointers are wrapped through
 * NXDatatype, and a 0 result becomes null. getAsValue and pushAsValue add a by-value conversion on
 * the element. splice returns a fresh Java array made by copying out of, and then deleting, a
 * native array that native code returns.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserState_TeamLocale {
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
					
	public protobuf_array_UserState_TeamLocale(NXType nxtype)
	{
		this._nxtype=nxtype;
	}
	public protobuf_array_UserState_TeamLocale()
	{
		this.cppHandle = init_protobuf_array_UserState_TeamLocale();
	}
	/**
	 * A non-null Java array is loaded into a scratch native array by nxJavaArrayToCPPObject, and
	 * the scratch array's handle is then given to init_protobuf_array_UserState_TeamLocale(long).
	 * A null array skips the scratch step and passes 0.
	 */
	public protobuf_array_UserState_TeamLocale(UserState_TeamLocale []objArray)
	{
		long cpptr = 0;
		if(null!=objArray){
			protobuf_array_UserState_TeamLocale protobuf_array_objarr = new protobuf_array_UserState_TeamLocale();
		    protobuf_array_objarr.nxJavaArrayToCPPObject(objArray);
		    cpptr = protobuf_array_objarr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_UserState_TeamLocale(cpptr);
	}
	/**
	 * Reuses the handle carried by nxdatatype instead of creating a native array.
	 */
	public protobuf_array_UserState_TeamLocale(NXDatatype nxdatatype)
	{
		cppHandle=nxdatatype.getcppHandle();
	}
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

   private native long init_protobuf_array_UserState_TeamLocale();
   private native long init_protobuf_array_UserState_TeamLocale(long ptr);
	 public int length;
    public int getlength(){    
    	return native_getlength(cppHandle);
 }
 private native int native_getlength(long handle);
  
  public UserState_TeamLocale at(int  index)
  {
      long retPtr=native_at(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserState_TeamLocale(nxType);
  } 
   private native long native_at(long handle,int  index);
    
  
    
  public UserState_TeamLocale get(int  index)
  {
      long retPtr=native_get(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserState_TeamLocale(nxType);
  } 
   private native long native_get(long handle,int  index);
    
  
  	/**
  	 * Differs from get only by NXPopulateCPPToJObject(true), which is called on the new wrapper
  	 * before it is returned. A 0 pointer returns null before that call is reached.
  	 */
  	public UserState_TeamLocale getAsValue(int  index)
  	{
  	    long retPtr=native_getAsValue(cppHandle,index);
  	    if(retPtr==0)
  	    	return null;
  	    NXDatatype nxType=new NXDatatype(retPtr);
  	    UserState_TeamLocale nxJavaOBjType=new UserState_TeamLocale(nxType);
  	    nxJavaOBjType.NXPopulateCPPToJObject(true);
  	    return nxJavaOBjType;
  	} 
  	 private native long native_getAsValue(long handle,int  index);
   

    public void push(int  index,UserState_TeamLocale o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,index,val); 
  } 
   private native void native_push(long handle,int  index,long o);
   public void push(UserState_TeamLocale o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,val); 
  } 
   private native void native_push(long handle,long o);
    
  
   
   public void pushAsValue( UserState_TeamLocale o)
   {
	   long val=0;
	   if(o!=null)
	   {
		   o.WrapJObjectToCpp();
		   val=o.getcppHandle();
	   }
	   native_pushAsValue(cppHandle,val);
   }
   private native void native_pushAsValue(long cpptr,long val);
   
   
   

   
   /**
    * Same order as the index-free overload: WrapJObjectToCpp first, then the handle is read, and
    * null is sent as 0. The index goes unchanged to the three-argument native_pushAsValue.
    */
   public void pushAsValue(int  index, UserState_TeamLocale o)
   {
	   long val=0;
	   if(o!=null)
	   {
		   o.WrapJObjectToCpp();
		   val=o.getcppHandle();
	   }
	   native_pushAsValue(cppHandle,index,val);
   }
   private native void native_pushAsValue(long cpptr,int index,long val);
   
   
   
   
    
  
    
  public int indexOf(UserState_TeamLocale e)
  {
      long val=0;
     if(e!=null)
       val=e.getcppHandle();
     return native_indexOf(cppHandle,val);
  } 
   private native int native_indexOf(long handle,long val);
    
  public void erase(int  startIndex,int  endIndex)
  {
     native_erase(cppHandle,startIndex,endIndex);
  } 
   private native void native_erase(long handle,int  startIndex,int  endIndex);
    
  /**
   * Takes the other array's handle, or 0 when objarr is null, and passes it with this array's
   * handle to native_CopyFrom.
   */
  public void CopyFrom(protobuf_array_UserState_TeamLocale objarr)
  {
      long val=0;
     if(objarr!=null)
       val=objarr.getcppHandle();
     native_CopyFrom(cppHandle,val);
  } 
   private native void native_CopyFrom(long handle,long val);
    
  public void clear()
  {
     native_clear(cppHandle);
  } 
   private native void native_clear(long handle);
    
  public void replace(int  index, UserState_TeamLocale  val)
  {
      long Ptr=0;
     if(val!=null)
       Ptr=val.getcppHandle();
     native_replace(cppHandle,index, Ptr);
  } 
  private native void native_replace(long handle,int  index, long Ptr);
  /**
   * The native result is a separate array. It is turned into Java objects by value and then
   * deleted, because nxCPPObjectToJavaArray is called with true. If native_splice returns 0, the
   * method returns null and no conversion runs.
   */
  public UserState_TeamLocale[] splice(final int startIndex, final int endIndex){
	  long arrPtr=native_splice(cppHandle, startIndex,endIndex);
	  if(arrPtr==0)return null;
	  NXDatatype arrayType= new NXDatatype(arrPtr);
	  protobuf_array_UserState_TeamLocale arrayObj= new protobuf_array_UserState_TeamLocale(arrayType);
	  return arrayObj.nxCPPObjectToJavaArray(true);
  }
  private native long native_splice(final long handle, final int startIndex,final int endIndex);
  public void delete()
  {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  /** Copies each element out by value and, if asked, frees the native array. */
   public UserState_TeamLocale[] nxCPPObjectToJavaArray(boolean isReleaseMemory){
       // Each slot holds a by-value copy made by getAsValue. For a native length of 2,
       // getAsValue(0) and getAsValue(1) are called, and a 0 pointer leaves that slot null.
       UserState_TeamLocale nxArr[] = new UserState_TeamLocale[this.getlength()];
       for(int i=0;i<this.getlength();i++){
           UserState_TeamLocale userdetailsObj=this.getAsValue(i);
           nxArr[i]=userdetailsObj;
       }
       if(isReleaseMemory){
		delete();
    	this.cppHandle=0;
	}
	return nxArr;
   }
   /**
    * Requires a non-null array, since objArray.length would throw NullPointerException on null.
    * Entries are pushed by value one by one, and null entries go as 0.
    */
   public void nxJavaArrayToCPPObject(UserState_TeamLocale[] objArray){
        for(int i=0;i<objArray.length;i++){
            UserState_TeamLocale javaObj = (UserState_TeamLocale)objArray[i];
            this.pushAsValue(javaObj);
        }
    }
}
