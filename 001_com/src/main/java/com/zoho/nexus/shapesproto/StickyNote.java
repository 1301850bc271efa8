/*
 * Java mirror of a native message with one enum field, stored natively as an int. gettype and
 * settype translate between the enum and that int using the values StickyNote_StickyNoteType
 * fetches from native. WrapJObjectToCpp moves the public type field into a fresh native object,
 * and NXPopulateCPPToJObject moves it back out before zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StickyNote extends Message {
private long cppHandle; 
  private NXType _nxtype = NXType.PTR;

 
	//Attribute field
public StickyNote_StickyNoteType type ;

  public StickyNote(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  
  public StickyNote(NXType obj) {
    _nxtype = obj;
  }


	public StickyNote() {
		cppHandle = init_StickyNote();
    		super.setcppHandle(cppHandle);
	      
	}


    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long obj) {
        super.setcppHandle(obj);
		this.cppHandle = obj;
	}

    private native long init_StickyNote();
    public StickyNote_StickyNoteType gettype(){
        // getEnumFromOrdinal returns null for an int that no constant carries, so this getter can
        // return null.
        return StickyNote_StickyNoteType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    private native int native_gettype(long cppHandle);

	/**
	 * obj must not be null, because getOrdinal() is called on it. WrapJObjectToCpp checks for null
	 * before calling this.
	 */
	public void settype(StickyNote_StickyNoteType obj) {
		native_settype(cppHandle, obj.getOrdinal());
	}
	
    private native void native_settype(long cppHandle, int obj);
    public void CopyFrom(StickyNote obj) {
        long _StickyNote = 0;
        if (obj != null) {
            _StickyNote= obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_StickyNote);
    }
    private native void native_CopyFrom(long cppHandle,long obj);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);
    public boolean has_type(){
          return native_has_type(cppHandle);
      }
  
          private native boolean native_has_type(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype =NXType.PTR;
		cppHandle = init_StickyNote();
        if(type !=null)
            settype(type);
    }
    public void NXPopulateCPPToJObject(boolean recursive){
        // The type is read without a has_type check, so an unset native type yields whichever
        // constant, or null, matches the int the native getter returns.
        this.type=gettype();
        if(recursive){
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
