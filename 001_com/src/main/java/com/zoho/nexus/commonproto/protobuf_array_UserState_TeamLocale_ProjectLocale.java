/*
 * Presents a native array of UserState_TeamLocale_ProjectLocale to Java through the long
 * cppHandle. Every operation resolves to a private native method that receives this handle and,
 * where needed, an element handle or indices. Null elements are sent as 0, and pointer results of
 * 0 are returned as null. The plain accessors pass element handles as they are. The AsValue
 * accessors add a conversion step on the element wrapper. The two array converters combine these
 * accessors: one pushes each Java element by value, and the other reads each native element by
 * value and can delete the native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserState_TeamLocale_ProjectLocale {
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
					
	public protobuf_array_UserState_TeamLocale_ProjectLocale(NXType nxtype)
	{
		this._nxtype=nxtype;
	}
	public protobuf_array_UserState_TeamLocale_ProjectLocale()
	{
		this.cppHandle = init_protobuf_array_UserState_TeamLocale_ProjectLocale();
	}
	/**
	 * Fills a temporary native array from objArray by value and passes that handle to the
	 * long-taking native init. A null objArray sends 0. For an empty Java array, the temporary
	 * array receives no pushes before its handle is passed.
	 */
	public protobuf_array_UserState_TeamLocale_ProjectLocale(UserState_TeamLocale_ProjectLocale []objArray)
	{
		long cpptr = 0;
		if(null!=objArray){
			protobuf_array_UserState_TeamLocale_ProjectLocale protobuf_array_objarr = new protobuf_array_UserState_TeamLocale_ProjectLocale();
		    protobuf_array_objarr.nxJavaArrayToCPPObject(objArray);
		    cpptr = protobuf_array_objarr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_UserState_TeamLocale_ProjectLocale(cpptr);
	}
	public protobuf_array_UserState_TeamLocale_ProjectLocale(NXDatatype nxdatatype)
	{
		cppHandle=nxdatatype.getcppHandle();
	}
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

   private native long init_protobuf_array_UserState_TeamLocale_ProjectLocale();
   private native long init_protobuf_array_UserState_TeamLocale_ProjectLocale(long ptr);
	 public int length;
    public int getlength(){    
    	return native_getlength(cppHandle);
 }
 private native int native_getlength(long handle);
  
  /**
   * at and get each wrap the returned pointer straight into an element without
   * NXPopulateCPPToJObject. A 0 pointer returns null in both.
   */
  public UserState_TeamLocale_ProjectLocale at(int  index)
  {
      long retPtr=native_at(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserState_TeamLocale_ProjectLocale(nxType);
  } 
   private native long native_at(long handle,int  index);
    
  
    
  public UserState_TeamLocale_ProjectLocale get(int  index)
  {
      long retPtr=native_get(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserState_TeamLocale_ProjectLocale(nxType);
  } 
   private native long native_get(long handle,int  index);
    
  
  	/**
  	 * Wraps the pointer from native_getAsValue and then calls NXPopulateCPPToJObject(true) on it.
  	 * A 0 pointer short-circuits to null.
  	 */
  	public UserState_TeamLocale_ProjectLocale getAsValue(int  index)
  	{
  	    long retPtr=native_getAsValue(cppHandle,index);
  	    if(retPtr==0)
  	    	return null;
  	    NXDatatype nxType=new NXDatatype(retPtr);
  	    UserState_TeamLocale_ProjectLocale nxJavaOBjType=new UserState_TeamLocale_ProjectLocale(nxType);
  	    nxJavaOBjType.NXPopulateCPPToJObject(true);
  	    return nxJavaOBjType;
  	} 
  	 private native long native_getAsValue(long handle,int  index);
   

    /**
     * Passes the element's handle untouched, with no WrapJObjectToCpp call, and a null element is
     * sent as 0.
     */
    public void push(int  index,UserState_TeamLocale_ProjectLocale o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,index,val); 
  } 
   private native void native_push(long handle,int  index,long o);
   public void push(UserState_TeamLocale_ProjectLocale o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,val); 
  } 
   private native void native_push(long handle,long o);
    
  
   
   /**
    * The element first receives WrapJObjectToCpp, and only then is its handle read. Reversing the
    * two would send whatever handle the element held before that call.
    */
   public void pushAsValue( UserState_TeamLocale_ProjectLocale o)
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
   
   
   

   
   public void pushAsValue(int  index, UserState_TeamLocale_ProjectLocale o)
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
   
   
   
   
    
  
    
  /**
   * Looks the element up by its handle, with null sent as 0, and returns native_indexOf's int
   * unchanged.
   */
  public int indexOf(UserState_TeamLocale_ProjectLocale e)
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
    
  public void CopyFrom(protobuf_array_UserState_TeamLocale_ProjectLocale objarr)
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
    
  /**
   * Replaces by handle: the value's current handle, or 0 for null, is passed with the index to
   * native_replace.
   */
  public void replace(int  index, UserState_TeamLocale_ProjectLocale  val)
  {
      long Ptr=0;
     if(val!=null)
       Ptr=val.getcppHandle();
     native_replace(cppHandle,index, Ptr);
  } 
  private native void native_replace(long handle,int  index, long Ptr);
  /**
   * Produces a Java array from the native slice by value and frees that slice through
   * nxCPPObjectToJavaArray(true). A 0 slice handle returns null.
   */
  public UserState_TeamLocale_ProjectLocale[] splice(final int startIndex, final int endIndex){
	  long arrPtr=native_splice(cppHandle, startIndex,endIndex);
	  if(arrPtr==0)return null;
	  NXDatatype arrayType= new NXDatatype(arrPtr);
	  protobuf_array_UserState_TeamLocale_ProjectLocale arrayObj= new protobuf_array_UserState_TeamLocale_ProjectLocale(arrayType);
	  return arrayObj.nxCPPObjectToJavaArray(true);
  }
  private native long native_splice(final long handle, final int startIndex,final int endIndex);
  public void delete()
  {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  /** Copies each element out by value and, if asked, frees the native array. */
   public UserState_TeamLocale_ProjectLocale[] nxCPPObjectToJavaArray(boolean isReleaseMemory){
       // The loop re-reads getlength on every iteration, while the result array is sized once
       // before the loop. Each slot gets getAsValue(i), which is null when the native pointer is
       // 0.
       UserState_TeamLocale_ProjectLocale nxArr[] = new UserState_TeamLocale_ProjectLocale[this.getlength()];
       for(int i=0;i<this.getlength();i++){
           UserState_TeamLocale_ProjectLocale userdetailsObj=this.getAsValue(i);
           nxArr[i]=userdetailsObj;
       }
       // Only when isReleaseMemory is true are delete and the reset of cppHandle to 0 performed.
       // Otherwise the wrapper keeps pointing at the same native array.
       if(isReleaseMemory){
		delete();
    	this.cppHandle=0;
	}
	return nxArr;
   }
   /**
    * A null objArray throws NullPointerException on .length. Each entry, including null as 0, is
    * pushed by value in index order.
    */
   public void nxJavaArrayToCPPObject(UserState_TeamLocale_ProjectLocale[] objArray){
        for(int i=0;i<objArray.length;i++){
            UserState_TeamLocale_ProjectLocale javaObj = (UserState_TeamLocale_ProjectLocale)objArray[i];
            this.pushAsValue(javaObj);
        }
    }
}
