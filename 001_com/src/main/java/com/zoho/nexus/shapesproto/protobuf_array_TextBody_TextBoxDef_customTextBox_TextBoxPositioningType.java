/*
 * Mirrors a list of TextBoxPositioningType enum values kept in native memory, addressed by the
 * long cppHandle, so Java code can query and modify it. Each constant is sent as its ordinal() and
 * rebuilt with getEnumFromOrdinal on the way back, so the enum's declaration order must agree with
 * the native values. The handle is obtained from a native init method, an NXDatatype passed in, or
 * setcppHandle. All other public methods are one-line forwards to private native methods taking
 * that handle. nxJavaArrayToCPPObject fills the native list from a Java array,
 * nxCPPObjectToJavaArray reads it back, and splice returns its result through the reading path.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType{
private NXType _nxtype = NXType.PTR;
	/**
	 * Native address of the positioning-type list. It remains 0 after the NXType constructor until
	 * setcppHandle is called, and is reset to 0 when nxCPPObjectToJavaArray deletes the native
	 * list.
	 */
	private long cppHandle;

    /**
     * Takes over the handle of an existing native object; no allocation happens here.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType(NXDatatype arrayExistingObject) {
    	cppHandle = arrayExistingObject.getcppHandle();
    }
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType(NXType representationType) {
    	_nxtype = representationType;
		
    }
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType() {
    	cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType();
    }
    /**
     * A non-null initarray is first pushed element by element into a temporary native list. That
     * list's handle is then given to the one-argument init. For a null initarray the init receives
     * 0.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType(TextBody_TextBoxDef_customTextBox_TextBoxPositioningType[] initarray) {
       protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType arr = null;
       long ha = 0;
       if(initarray != null) {
       		arr = new protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType();
       		arr.nxJavaArrayToCPPObject(initarray);
       		ha = arr.getcppHandle();
       }
       cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType(ha);
    }

    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

   private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType();
   private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType(long carr);
   public int length;
    public int getlength() {
    	return native_getlength(cppHandle);
    }
    private native int native_getlength(long carr);
    public TextBody_TextBoxDef_customTextBox_TextBoxPositioningType at(int offset) {
    	return TextBody_TextBoxDef_customTextBox_TextBoxPositioningType.getEnumFromOrdinal(native_at(cppHandle,offset));
    }
    private native int native_at(long carr, int offset);
    /**
     * Converts the int that native_get returns for offset back to an enum constant.
     */
    public TextBody_TextBoxDef_customTextBox_TextBoxPositioningType get(int offset) {
    	return TextBody_TextBoxDef_customTextBox_TextBoxPositioningType.getEnumFromOrdinal(native_get(cppHandle,offset));
    }
    private native int native_get(long carr, int offset);
    /**
     * Passes enumobj.ordinal(), so a constant with ordinal 0 is sent as 0. A null enumobj fails
     * with NullPointerException in Java.
     */
    public void push(int offset, TextBody_TextBoxDef_customTextBox_TextBoxPositioningType enumobj) {
    	native_push(cppHandle,offset,enumobj.ordinal());
    }
    private native void native_push(long carr, int offset, int enumval);
    public void push(TextBody_TextBoxDef_customTextBox_TextBoxPositioningType enumobj) {
    	native_push(cppHandle,enumobj.ordinal());
    }
    private native void native_push(long carr, int enumval);
    public void pushAsValue(TextBody_TextBoxDef_customTextBox_TextBoxPositioningType enumobj) {
    	native_pushAsValue(cppHandle,enumobj.ordinal());
    }
    private native void native_pushAsValue(long carr, int enumval);
    public void pushAsValue(int offset, TextBody_TextBoxDef_customTextBox_TextBoxPositioningType enumobj) {
    	native_pushAsValue(cppHandle,offset,enumobj.ordinal());
    }
    private native void native_pushAsValue(long carr, int offset, int enumval);
    public int indexOf(TextBody_TextBoxDef_customTextBox_TextBoxPositioningType obj) {
    	return native_indexOf(cppHandle,obj.ordinal());
    }
    private native int native_indexOf(long carr, int obj);
    public void erase(int start, int length) {
    	native_erase(cppHandle,start,length);
    }
    private native void native_erase(long carr, int start, int length);
    public void delete() {
    	native_delete(cppHandle);
    }
    private native void native_delete(long carr);
     /**
      * Handle 0 stands in for a null source, so CopyFrom(null) reaches the native side instead of
      * throwing.
      */
     public void CopyFrom(protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType from) {
     	long h = 0;
     	if(from != null)
     		h = from.getcppHandle();
     	native_CopyFrom(cppHandle,h);
     }
     private native void native_CopyFrom(long carr, long from);
     public void clear() {
     	native_clear(cppHandle);
     }
    private native void native_clear(long carr);
    public void replace(int offset, TextBody_TextBoxDef_customTextBox_TextBoxPositioningType enumobj) {
    	native_replace(cppHandle,offset,enumobj.ordinal());
    }
   private native void native_replace(long carr, int offset, int newval);
    /**
     * A 0 handle from native_splice makes this return null. Otherwise the new native array is
     * wrapped through the NXDatatype constructor, converted, and deleted by passing true, leaving
     * the caller with a plain Java array.
     */
    public TextBody_TextBoxDef_customTextBox_TextBoxPositioningType[] splice(int index, int count) {
    	long nh = native_splice(cppHandle,index,count);
    	if(nh != 0) {
    		NXDatatype dt = new NXDatatype(nh);
    		protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType invalue = new protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPositioningType(dt);
    		return invalue.nxCPPObjectToJavaArray(true);
    	}
    	return null;
    }
    private native long native_splice(long carr, int index, int count);
    /**
     * The result is sized by one getlength call, and each loop test calls getlength again, so a
     * length of 4 means five length calls and four get calls. When flag_del is true, delete runs
     * and cppHandle is set to 0, so later calls pass 0 rather than the deleted handle.
     */
    public TextBody_TextBoxDef_customTextBox_TextBoxPositioningType[] nxCPPObjectToJavaArray(boolean flag_del) {
    	TextBody_TextBoxDef_customTextBox_TextBoxPositioningType[] arr  = new TextBody_TextBoxDef_customTextBox_TextBoxPositioningType[getlength()];
    	for(int i=0;i<getlength();i++) {
    		arr[i] = get(i);
    	}
    	if(flag_del) {
	    	this.delete();
	    	cppHandle = 0;
    	}
    	return arr;
    }

    /**
     * Appends elements with pushAsValue in ascending index order. The code has no null check, so a
     * null array or element throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(TextBody_TextBoxDef_customTextBox_TextBoxPositioningType[] arr) {
    	for(int i=0;i<arr.length;i++) {
    		pushAsValue(arr[i]);
    	}
    }
}
