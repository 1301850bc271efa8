/*
 * Gives Java code a handle-based view of a native array of UserState, where every method hands
 * cppHandle and any element handles to a matching native routine. Null elements travel as handle
 * 0, and a 0 pointer coming back is returned as null. The reference accessors at, get, push and
 * replace pass handles untouched. The by-value accessors getAsValue and pushAsValue also call a
 * conversion method on the element. Whole Java arrays go in through nxJavaArrayToCPPObject and
 * come out through nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UserState {
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
					
	/**
	 * Records only the given type and creates no native array, so cppHandle remains 0 unless
	 * setcppHandle is called later.
	 */
	public protobuf_array_UserState(NXType nxtype)
	{
		this._nxtype=nxtype;
	}
	public protobuf_array_UserState()
	{
		this.cppHandle = init_protobuf_array_UserState();
	}
	public protobuf_array_UserState(UserState []objArray)
	{
		long cpptr = 0;
		if(null!=objArray){
			protobuf_array_UserState protobuf_array_objarr = new protobuf_array_UserState();
		    protobuf_array_objarr.nxJavaArrayToCPPObject(objArray);
		    cpptr = protobuf_array_objarr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_UserState(cpptr);
	}
	public protobuf_array_UserState(NXDatatype nxdatatype)
	{
		cppHandle=nxdatatype.getcppHandle();
	}
    public long getcppHandle() {
        return cppHandle;
    }
    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

   private native long init_protobuf_array_UserState();
   private native long init_protobuf_array_UserState(long ptr);
	 public int length;
    public int getlength(){    
    	return native_getlength(cppHandle);
 }
 private native int native_getlength(long handle);
  
  /**
   * Returns a wrapper around whatever pointer native_at yields, with no NXPopulateCPPToJObject
   * call, and null when that pointer is 0. get follows the same steps through native_get.
   */
  public UserState at(int  index)
  {
      long retPtr=native_at(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserState(nxType);
  } 
   private native long native_at(long handle,int  index);
    
  
    
  public UserState get(int  index)
  {
      long retPtr=native_get(cppHandle,index);
      if(retPtr==0)
    	return null;
      NXDatatype nxType=new NXDatatype(retPtr);
      return new UserState(nxType);
  } 
   private native long native_get(long handle,int  index);
    
  
  	public UserState getAsValue(int  index)
  	{
  	    long retPtr=native_getAsValue(cppHandle,index);
  	    if(retPtr==0)
  	    	return null;
  	    NXDatatype nxType=new NXDatatype(retPtr);
  	    UserState nxJavaOBjType=new UserState(nxType);
  	    nxJavaOBjType.NXPopulateCPPToJObject(true);
  	    return nxJavaOBjType;
  	} 
  	 private native long native_getAsValue(long handle,int  index);
   

    /**
     * The index form and the index-free form below differ only in which native_push overload they
     * reach. Both send the element's current handle as is, or 0 for null.
     */
    public void push(int  index,UserState o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,index,val); 
  } 
   private native void native_push(long handle,int  index,long o);
   public void push(UserState o)
  {
      long val=0;
     if(o!=null)
       val =o.getcppHandle();
    native_push(cppHandle,val); 
  } 
   private native void native_push(long handle,long o);
    
  
   
   public void pushAsValue( UserState o)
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
   
   
   

   
   public void pushAsValue(int  index, UserState o)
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
   * The element is looked up by its handle, with null sent as 0, and the int comes straight back
   * from native_indexOf.
   */
  public int indexOf(UserState e)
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
   * A null source array is sent as handle 0; otherwise the source's handle goes to native_CopyFrom
   * along with this array's handle.
   */
  public void CopyFrom(protobuf_array_UserState objarr)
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
   * Like push, this passes the element's handle without WrapJObjectToCpp. A null value is sent as
   * 0.
   */
  public void replace(int  index, UserState  val)
  {
      long Ptr=0;
     if(val!=null)
       Ptr=val.getcppHandle();
     native_replace(cppHandle,index, Ptr);
  } 
  private native void native_replace(long handle,int  index, long Ptr);
  public UserState[] splice(final int startIndex, final int endIndex){
	  long arrPtr=native_splice(cppHandle, startIndex,endIndex);
	  if(arrPtr==0)return null;
	  NXDatatype arrayType= new NXDatatype(arrPtr);
	  protobuf_array_UserState arrayObj= new protobuf_array_UserState(arrayType);
	  return arrayObj.nxCPPObjectToJavaArray(true);
  }
  private native long native_splice(final long handle, final int startIndex,final int endIndex);
  public void delete()
  {
	  native_delete(cppHandle);
  }
  private native void native_delete(long handle);
  /** Copies each element out by value and, if asked, frees the native array. */
   public UserState[] nxCPPObjectToJavaArray(boolean isReleaseMemory){
       UserState nxArr[] = new UserState[this.getlength()];
       for(int i=0;i<this.getlength();i++){
           UserState userdetailsObj=this.getAsValue(i);
           nxArr[i]=userdetailsObj;
       }
       // Without release, the native array stays alive and this wrapper keeps its handle. With
       // release, cppHandle is set to 0 after delete, so any later call on this wrapper passes 0
       // rather than the deleted handle.
       if(isReleaseMemory){
		delete();
    	this.cppHandle=0;
	}
	return nxArr;
   }
   /**
    * Each entry is cast to its own type and pushed by value in order. An array of length 0 pushes
    * nothing.
    */
   public void nxJavaArrayToCPPObject(UserState[] objArray){
        for(int i=0;i<objArray.length;i++){
            UserState javaObj = (UserState)objArray[i];
            this.pushAsValue(javaObj);
        }
    }
}
