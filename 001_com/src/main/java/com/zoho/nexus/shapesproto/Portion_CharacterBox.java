/*
 * Java wrapper for a native record pairing a glyph index and a character string with a nested
 * position and dimension. The int and the String cross the native boundary directly by value,
 * while pos and dim travel as child handles wrapped in their own classes. Getters and setters act
 * only on the native object named by cppHandle. The public fields are synced in two steps:
 * WrapJObjectToCpp copies them into a newly allocated native object, and NXPopulateCPPToJObject
 * copies native values back and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Position;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Portion_CharacterBox extends Message 
{
	/**
	 * Native address used by every forwarding call; it is 0 after NXPopulateCPPToJObject and for
	 * objects built with the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int glyphIndex;
	public Position pos;
	public com.zoho.nexus.commonproto.Dimension dim;
	public String character;
	
	/**
	 * Adopts an existing native object, such as the handle a parent's getter returned, without
	 * allocating.
	 */
	public Portion_CharacterBox(NXDatatype nxDatatype)
	{
		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public Portion_CharacterBox(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	
	public Portion_CharacterBox() 
	{
		cppHandle = init_Portion_CharacterBox();	
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long l)
	{
		super.setcppHandle(l);
		cppHandle = l;
	}
	
	private native long init_Portion_CharacterBox();
	
	public int getglyphIndex()
	{
		return native_getglyphIndex(cppHandle);
	}
	private native int native_getglyphIndex(long handle);
	
	/**
	 * A 0 handle from native code means there is no position and gives null; otherwise a new
	 * wrapper is built over that handle on every call.
	 */
	public Position getpos()
	{
		long childHandle = native_getpos(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 Position returnVal = new Position(nxDatatype);
		 return returnVal;
	}
	private native long native_getpos(long handle);
	
	public com.zoho.nexus.commonproto.Dimension getdim()
	{
		long childHandle = native_getdim(cppHandle);
		 if(childHandle == 0) return null;
		 NXDatatype nxDatatype = new NXDatatype(childHandle);
		 com.zoho.nexus.commonproto.Dimension returnVal = new com.zoho.nexus.commonproto.Dimension(nxDatatype);
		 return returnVal;
	}
	private native long native_getdim(long handle);
	
	public String getcharacter()
	{
		return native_getcharacter(cppHandle);
	}
	private native String native_getcharacter(long handle);
	
	
	public void setglyphIndex(int value)
	{
		native_setglyphIndex(cppHandle,value);
	}
	private native void native_setglyphIndex(long handle,int value);
	
	/**
	 * A null position is passed to native code as handle 0.
	 */
	public void setpos(Position childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setpos(cppHandle,childHandle);
	}
	private native void native_setpos(long handle,long childHandle);
	
	public void setdim(com.zoho.nexus.commonproto.Dimension childPtr)
	{
		long childHandle = 0;
		if(childPtr != null) childHandle = childPtr.getcppHandle();
		native_setdim(cppHandle,childHandle);
	}
	private native void native_setdim(long handle,long childHandle);
	
	public void setcharacter(String value)
	{
		native_setcharacter(cppHandle,value);
	}
	private native void native_setcharacter(long handle,String value);
	
	public void CopyFrom(Portion_CharacterBox other)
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
	
	public boolean has_glyphindex()
	{
		return native_has_glyphindex(cppHandle);
    }
	private native boolean native_has_glyphindex(long handle);
	
	public boolean has_pos()
	{
		return native_has_pos(cppHandle);
    }
	private native boolean native_has_pos(long handle);
	
	public boolean has_dim()
	{
		return native_has_dim(cppHandle);
    }
	private native boolean native_has_dim(long handle);
	
	public boolean has_character()
	{
		return native_has_character(cppHandle);
    }
	private native boolean native_has_character(long handle);
	
    public void delete()
	{
    	native_delete(cppHandle);
   	}
    private native void native_delete(long handle);
    
    /**
     * The native object is created before any setter runs, since the setters write through
     * cppHandle.
     */
    public void WrapJObjectToCpp()
	{
		
		_nxtype = NXType.PTR;
		cppHandle = init_Portion_CharacterBox();
		
		// glyphIndex is a primitive with no null state, so it is always written; an unassigned
		// field sends its Java default of 0.
		setglyphIndex(glyphIndex);
		
		if (pos != null) {
			pos.WrapJObjectToCpp();
			setpos(pos);
		}
		if (dim != null) {
			dim.WrapJObjectToCpp();
			setdim(dim);
		}
		// Only a non-null string is sent; a null character leaves that field unset on the fresh
		// native object.
		if (character != null) {
			setcharacter(character);
		}
	}
	
	/**
	 * Children are populated with false, so they keep their native objects until this call decides
	 * whether to delete its own.
	 */
	public void NXPopulateCPPToJObject(boolean deletebool)
	{
		
		// glyphIndex and character are read without checking has_glyphindex or has_character, so
		// they take whatever native code reports. Only pos and dim are guarded, and they keep
		// their previous values when absent.
		glyphIndex = getglyphIndex();
		if (has_pos()) {
			pos = getpos();
			pos.NXPopulateCPPToJObject(false);
		}
		if (has_dim()) {
			dim = getdim();
			dim.NXPopulateCPPToJObject(false);
		}
		character = getcharacter();
			
		// Deletion follows every read, and the handle is zeroed whether or not deletebool asked
		// for it.
		if(deletebool){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
