/*
 * Wraps a native array of UserLibrary_LibraryKit_DocumentVersionMapping elements behind the long
 * cppHandle and forwards each operation to a private native method that takes that handle first.
 * Elements cross the boundary as their own handles: a Java null is sent as 0, and a returned 0
 * comes back as null. The by-value paths, getAsValue and pushAsValue, add a conversion call on the
 * element wrapper that at, get and push skip. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * move whole Java arrays in and out, and splice builds its result through the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping {
	private long cppHandle;
	/**
	 * Starts as NXType.PTR and changes only when the NXType constructor is used.
	 */
	private NXType _nxtype=NXType.PTR;
					
	public protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping(NXType nxtype)
	{
		this._nxtype=nxtype;
	}
	public protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping()
	{
		this.cppHandle = init_protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping();
	}
	/**
	 * The elements are first pushed by value into a temporary native array, and that array's
	 * handle is then passed to the one-argument native init. A null Java array sends 0 instead.
	 * For a two-element array, two pushAsValue calls run before init is reached.
	 */
	public protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping(UserLibrary_LibraryKit_DocumentVersionMapping []objArray)
	{
		long cpptr = 0;
		if(null!=objArray){
			protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping protobuf_array_objarr = new protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping();
		    protobuf_array_objarr.nxJavaArrayToCPPObject(objArray);
		    cpptr = protobuf_array_objarr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping(cpptr);
	}
	/**
	 * Adopts the handle that nxdatatype already holds and allocates nothing; splice uses this
	 * constructor to wrap the array that native code returns.
	 */
	public protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping(NXDatatype nxdatatype)
	{
		cppHandle=nxdatatype.getcppHandle();
	}
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

   private native long init_protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping();
   private native long init_protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping(long ptr);
	 public int length;
    public int getlength(){    
    	return native_getlength(cppHandle);
 }
 private native int native_getlength(long handle);
  
  public UserLibrary_LibraryKit_DocumentVersionMapping at(int  index)
  {
      long retPtr=native_at(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserLibrary_LibraryKit_DocumentVersionMapping(nxType);
  } 
   private native long native_at(long handle,int  index);
    
  
    
  public UserLibrary_LibraryKit_DocumentVersionMapping get(int  index)
  {
      long retPtr=native_get(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserLibrary_LibraryKit_DocumentVersionMapping(nxType);
  } 
   private native long native_get(long handle,int  index);
    
  
  	/**
  	 * After wrapping the pointer, calls NXPopulateCPPToJObject(true) on the element, the step that
  	 * at and get leave out. nxCPPObjectToJavaArray fills every slot through this method.
  	 */
  	public UserLibrary_LibraryKit_DocumentVersionMapping getAsValue(int  index)
  	{
  	    long retPtr=native_getAsValue(cppHandle,index);
  	    if(retPtr==0)
  	    	return null;
  	    NXDatatype nxType=new NXDatatype(retPtr);
  	    UserLibrary_LibraryKit_DocumentVersionMapping nxJavaOBjType=new UserLibrary_LibraryKit_DocumentVersionMapping(nxType);
  	    nxJavaOBjType.NXPopulateCPPToJObject(true);
  	    return nxJavaOBjType;
  	} 
  	 private native long native_getAsValue(long handle,int  index);
   

    public void push(int  index,UserLibrary_LibraryKit_DocumentVersionMapping o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,index,val); 
  } 
   private native void native_push(long handle,int  index,long o);
   public void push(UserLibrary_LibraryKit_DocumentVersionMapping o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,val); 
  } 
   private native void native_push(long handle,long o);
    
  
   
   /**
    * WrapJObjectToCpp runs before getcppHandle, so the handle passed on is the one the element
    * holds after that call. A null element skips both calls and is sent as 0.
    */
   public void pushAsValue( UserLibrary_LibraryKit_DocumentVersionMapping o)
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
   
   
   

   
   public void pushAsValue(int  index, UserLibrary_LibraryKit_DocumentVersionMapping o)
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
   
   
   
   
    
  
    
  public int indexOf(UserLibrary_LibraryKit_DocumentVersionMapping e)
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
    
  public void CopyFrom(protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping objarr)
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
    
  public void replace(int  index, UserLibrary_LibraryKit_DocumentVersionMapping  val)
  {
      long Ptr=0;
     if(val!=null)
       Ptr=val.getcppHandle();
     native_replace(cppHandle,index, Ptr);
  } 
  private native void native_replace(long handle,int  index, long Ptr);
  /**
   * A 0 handle from native_splice gives null rather than an empty array. Otherwise the returned
   * native array is wrapped and converted with isReleaseMemory set to true, so it is deleted once
   * its elements have been copied out.
   */
  public UserLibrary_LibraryKit_DocumentVersionMapping[] splice(final int startIndex, final int endIndex){
	  long arrPtr=native_splice(cppHandle, startIndex,endIndex);
	  if(arrPtr==0)return null;
	  NXDatatype arrayType= new NXDatatype(arrPtr);
	  protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping arrayObj= new protobuf_array_UserLibrary_LibraryKit_DocumentVersionMapping(arrayType);
	  return arrayObj.nxCPPObjectToJavaArray(true);
  }
  private native long native_splice(final long handle, final int startIndex,final int endIndex);
  public void delete()
  {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  /** Copies each element out by value and, if asked, frees the native array. */
   public UserLibrary_LibraryKit_DocumentVersionMapping[] nxCPPObjectToJavaArray(boolean isReleaseMemory){
       // The Java array is sized from a single getlength call, while the loop bound calls
       // getlength again on every pass, each a native call. With length 3, slots 0 to 2 are filled
       // by getAsValue, and any slot whose pointer comes back 0 stays null.
       UserLibrary_LibraryKit_DocumentVersionMapping nxArr[] = new UserLibrary_LibraryKit_DocumentVersionMapping[this.getlength()];
       for(int i=0;i<this.getlength();i++){
           UserLibrary_LibraryKit_DocumentVersionMapping userdetailsObj=this.getAsValue(i);
           nxArr[i]=userdetailsObj;
       }
       if(isReleaseMemory){
		delete();
    	this.cppHandle=0;
	}
	return nxArr;
   }
   /**
    * objArray itself must not be null, because reading objArray.length would throw
    * NullPointerException. Null entries inside it are pushed as 0 through pushAsValue, in array
    * order.
    */
   public void nxJavaArrayToCPPObject(UserLibrary_LibraryKit_DocumentVersionMapping[] objArray){
        for(int i=0;i<objArray.length;i++){
            UserLibrary_LibraryKit_DocumentVersionMapping javaObj = (UserLibrary_LibraryKit_DocumentVersionMapping)objArray[i];
            this.pushAsValue(javaObj);
        }
    }
}
