/*
 * Wraps a native element-category message holding a category type and three optional nested
 * messages: leader, follower and element template. Enum values cross the boundary as the native
 * codes from getOrdinal, and nested messages as handles, with 0 meaning absent. WrapJObjectToCpp
 * allocates a new native object and copies in each non-null field, wrapping children first.
 * NXPopulateCPPToJObject reads the native values back into the public fields, recursing with false
 * into nested messages. It deletes the native object only when asked, and always leaves the
 * instance holding a zero handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Public mirrors read by WrapJObjectToCpp and written by NXPopulateCPPToJObject.
	 */
	public ElementCategory_ElementCategoryType type;
	public ElementCategory_ElementLeader leader;
	public ElementCategory_ElementFollower follower;
	public ElementCategory_ElementTemplate elementTemplate;

	public ElementCategory(NXDatatype dtype) {
	_nxtype = NXType.PTR; cppHandle = dtype.getcppHandle(); super.setcppHandle(cppHandle);
	}
	/**
	 * No native allocation; cppHandle remains 0 until WrapJObjectToCpp.
	 */
	public ElementCategory(NXType nxtype) {
		_nxtype = nxtype;
	}
	public ElementCategory()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_ElementCategory();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long hnd) { super.setcppHandle(hnd); cppHandle = hnd; }
	private native long init_ElementCategory();

	/**
	 * The native int is mapped back through getEnumFromOrdinal, so an unmatched code comes back as
	 * null.
	 */
	public ElementCategory_ElementCategoryType gettype()
	{
	  return ElementCategory_ElementCategoryType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long hnd);
	/**
	 * A native handle of 0 means no leader and gives null; otherwise a fresh wrapper sharing the
	 * native pointer.
	 */
	public ElementCategory_ElementLeader getleader()
	{
	  long lnghnd = native_getleader(cppHandle);
	  if(lnghnd == 0){
	    return null;
	  }
	  
	  NXDatatype dtype = new NXDatatype(lnghnd);
	  ElementCategory_ElementLeader msg = new ElementCategory_ElementLeader(dtype);
	  return msg;
	}
	private native long native_getleader(long hnd);
	public ElementCategory_ElementFollower getfollower()
	{
	  long lnghnd = native_getfollower(cppHandle);
	  if(lnghnd == 0){
	    return null;
	  }
	  
	  NXDatatype dtype = new NXDatatype(lnghnd);
	  ElementCategory_ElementFollower msg = new ElementCategory_ElementFollower(dtype);
	  return msg;
	}
	private native long native_getfollower(long hnd);
	public ElementCategory_ElementTemplate getelementTemplate()
	{
	  long lnghnd = native_getelementTemplate(cppHandle);
	  if(lnghnd == 0){
	    return null;
	  }
	  
	  NXDatatype dtype = new NXDatatype(lnghnd);
	  ElementCategory_ElementTemplate msg = new ElementCategory_ElementTemplate(dtype);
	  return msg;
	}
	private native long native_getelementTemplate(long hnd);
	/**
	 * type must not be null, because getOrdinal() on null throws NullPointerException.
	 */
	public void settype(ElementCategory_ElementCategoryType type)
	{
	  native_settype(cppHandle, type.getOrdinal());
	}
	private native void native_settype(long hnd, int type);
	/**
	 * A null leader is sent as 0.
	 */
	public void setleader(ElementCategory_ElementLeader leader)
	{
	  long lnghnd = 0;
	  if(leader != null){
	    lnghnd = leader.getcppHandle();
	  }
	  native_setleader(cppHandle, lnghnd);
	}
	private native void native_setleader(long hnd, long leader);
	public void setfollower(ElementCategory_ElementFollower follower)
	{
	  long lnghnd = 0;
	  if(follower != null){
	    lnghnd = follower.getcppHandle();
	  }
	  native_setfollower(cppHandle, lnghnd);
	}
	private native void native_setfollower(long hnd, long follower);
	public void setelementTemplate(ElementCategory_ElementTemplate elementTemplate)
	{
	  long lnghnd = 0;
	  if(elementTemplate != null){
	    lnghnd = elementTemplate.getcppHandle();
	  }
	  native_setelementTemplate(cppHandle, lnghnd);
	}
	private native void native_setelementTemplate(long hnd, long elementTemplate);
	/**
	 * A null source is forwarded as handle 0.
	 */
	public void CopyFrom(ElementCategory from)
	{
	  long frmhnd = 0;
	  if(from != null){
	    frmhnd = from.getcppHandle();
	  }
	  native_CopyFrom(cppHandle, frmhnd); 
	}
	private native void native_CopyFrom(long hnd, long from);
	public void Clear()
	{
	  native_Clear(cppHandle);
	}
	private native void native_Clear(long hnd);
	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long hnd);
	public boolean has_leader()
	{
		return native_has_leader(cppHandle);
	}
	private native boolean native_has_leader(long hnd);
	public boolean has_follower()
	{
		return native_has_follower(cppHandle);
	}
	private native boolean native_has_follower(long hnd);
	public boolean has_elementtemplate()
	{
		return native_has_elementtemplate(cppHandle);
	}
	private native boolean native_has_elementtemplate(long hnd);
	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long hnd);

	public void WrapJObjectToCpp()
	{
	  _nxtype = NXType.PTR;
	  // Each call allocates a new native object, and only non-null fields are written into it.
	  cppHandle = init_ElementCategory();
	  if(type != null)
	  { 
	  	settype(type);
	  }
	  if(leader != null)
	  {
	  	// The child is wrapped before setleader reads its handle, so the handle is non-zero.
	  	leader.WrapJObjectToCpp();
	  	setleader(leader);
	  }
	  if(follower != null)
	  {
	  	follower.WrapJObjectToCpp();
	  	setfollower(follower);
	  }
	  if(elementTemplate != null)
	  {
	  	elementTemplate.WrapJObjectToCpp();
	  	setelementTemplate(elementTemplate);
	  }
	}
	public void NXPopulateCPPToJObject(boolean arg)
	{
	  // type is read without a has_ check; if the native code matches no constant it becomes null,
	  // and a later WrapJObjectToCpp then skips settype.
	  type = gettype(); 
	  if(has_leader())
	 	 {
	 	   leader = getleader(); 
	 	 	 // Passing false leaves deletion to the outermost caller.
	 	 	 leader.NXPopulateCPPToJObject(false); 
	 	 }
	  if(has_follower())
	 	 {
	 	   follower = getfollower(); 
	 	 	 follower.NXPopulateCPPToJObject(false); 
	 	 }
	  if(has_elementtemplate())
	 	 {
	 	   elementTemplate = getelementTemplate(); 
	 	 	 elementTemplate.NXPopulateCPPToJObject(false); 
	 	 }
		// The delete runs only after every nested field is read, because the nested wrappers read
		// through this object's native pointers.
		if(arg)
		{
			delete();
		}
		_nxtype = NXType.VALUE; cppHandle = 0;		
	}
}
