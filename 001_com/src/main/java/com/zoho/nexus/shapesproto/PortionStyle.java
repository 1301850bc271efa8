/*
 * Java wrapper for a native message holding an optional character style, layer style and element
 * category, each of which is a nested wrapper of its own. The field getters and setters, plus
 * CopyFrom, Clear, the has_ checks and delete, all forward to native methods with the handle in
 * cppHandle, so they act on native memory rather than on the public fields. The public fields are
 * a plain Java copy of that data. WrapJObjectToCpp allocates a fresh native object and pushes the
 * fields into it. NXPopulateCPPToJObject pulls native values back into the fields and then drops
 * the handle, and nested wrappers repeat both steps recursively.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PortionStyle extends Message 
{
	/**
	 * Native address that every forwarding call uses. The constructors and setcppHandle also hand
	 * it to Message, and it is reset to 0 when NXPopulateCPPToJObject finishes.
	 */
	private long cppHandle;
	/**
	 * PTR while the data lives behind cppHandle, and VALUE once NXPopulateCPPToJObject has moved
	 * it into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	
	public CharacterStyle characterStyle;
	public LayerStyle layerStyle;
	public com.zoho.nexus.commonproto.ElementCategory category;
	
	/**
	 * Adopts a native object that already exists, such as a child handle returned by a parent's
	 * getter; no native allocation happens here.
	 */
	public PortionStyle(NXDatatype nxDatatype)
	{
		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Creates a shell with no native object: cppHandle keeps its Java default of 0 until
	 * WrapJObjectToCpp allocates one.
	 */
	public PortionStyle(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public PortionStyle() 
	{
		cppHandle = init_PortionStyle();	
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Updates Message first and then the local copy, so both name the same native object after the
	 * call.
	 */
	public void setcppHandle(long l)
	{
		super.setcppHandle(l);
		cppHandle = l;
	}
	
	private native long init_PortionStyle();
	
	/**
	 * Native code returns the child's handle, and 0 yields null. Any other value gets a new
	 * CharacterStyle wrapper on every call, which shares the handle and holds no copy of the data.
	 */
	public CharacterStyle getcharacterStyle()
	{
		long childHandle = native_getcharacterStyle(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 CharacterStyle returnVal = new CharacterStyle(nxDatatype);
		 return returnVal;
	}
	private native long native_getcharacterStyle(long handle);
	
	public LayerStyle getlayerStyle()
	{
		long childHandle = native_getlayerStyle(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 LayerStyle returnVal = new LayerStyle(nxDatatype);
		 return returnVal;
	}
	private native long native_getlayerStyle(long handle);
	
	public com.zoho.nexus.commonproto.ElementCategory getcategory()
	{
		long childHandle = native_getcategory(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 com.zoho.nexus.commonproto.ElementCategory returnVal = new com.zoho.nexus.commonproto.ElementCategory(nxDatatype);
		 return returnVal;
	}
	private native long native_getcategory(long handle);
	
	/**
	 * A null argument is passed to native code as handle 0 instead of raising an error.
	 */
	public void setcharacterStyle(CharacterStyle childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setcharacterStyle(cppHandle,childHandle);
	}
	private native void native_setcharacterStyle(long handle,long childHandle);
	
	public void setlayerStyle(LayerStyle childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setlayerStyle(cppHandle,childHandle);
	}
	private native void native_setlayerStyle(long handle,long childHandle);
	
	public void setcategory(com.zoho.nexus.commonproto.ElementCategory childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setcategory(cppHandle,childHandle);
	}
	private native void native_setcategory(long handle,long childHandle);
	
	/**
	 * Follows the setters' null rule: a null source is passed as handle 0.
	 */
	public void CopyFrom(PortionStyle other)
	{
		long otherHandle = 0;
		if(other != null) otherHandle = other.getcppHandle();
		native_CopyFrom(cppHandle, otherHandle);
	}
	private native void native_CopyFrom(long handle, long otherHandle);
	
	public void Clear()
	{
		native_Clear(cppHandle);
    }
	private native void native_Clear(long handle);
	
	public boolean has_characterstyle()
	{
		return native_has_characterstyle(cppHandle);
    }
	private native boolean native_has_characterstyle(long handle);
	
	public boolean has_layerstyle()
	{
		return native_has_layerstyle(cppHandle);
    }
	private native boolean native_has_layerstyle(long handle);
	
	public boolean has_category()
	{
		return native_has_category(cppHandle);
    }
	private native boolean native_has_category(long handle);
	
    public void delete()
	{
    	native_delete(cppHandle);
   	}
    private native void native_delete(long handle);
    
    /**
     * The new native object must exist before the setters run, because they write through
     * cppHandle. Each child is wrapped first so it has a handle of its own to attach, and null
     * fields are skipped.
     */
    public void WrapJObjectToCpp()
	{
		
		_nxtype = NXType.PTR;
		cppHandle = init_PortionStyle();
		
		if (characterStyle != null) {
			characterStyle.WrapJObjectToCpp();
			setcharacterStyle(characterStyle);
		}
		if (layerStyle != null) {
			layerStyle.WrapJObjectToCpp();
			setlayerStyle(layerStyle);
		}
		if (category != null) {
			category.WrapJObjectToCpp();
			setcategory(category);
		}
	}
	
	/**
	 * Fills a public field only when its has_ check is true; a field whose child is absent keeps
	 * whatever it held before. Children are populated with false, so none of them deletes its own
	 * native object here.
	 */
	public void NXPopulateCPPToJObject(boolean deletebool)
	{
		
		if (has_characterstyle()) {
			characterStyle = getcharacterStyle();
			characterStyle.NXPopulateCPPToJObject(false);
		}
		if (has_layerstyle()) {
			layerStyle = getlayerStyle();
			layerStyle.NXPopulateCPPToJObject(false);
		}
		if (has_category()) {
			category = getcategory();
			category.NXPopulateCPPToJObject(false);
		}
	   	
		// Delete comes after every read, because the getters above need the live handle. The
		// handle is then zeroed whether or not it was deleted.
		if(deletebool){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
