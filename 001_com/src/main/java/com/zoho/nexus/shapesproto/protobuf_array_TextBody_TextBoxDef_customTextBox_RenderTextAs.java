/*
 * Gives Java access to a list of RenderTextAs enum values that lives in native memory and is
 * reached only through the long cppHandle. Enum constants cross the boundary as their ordinal
 * ints, and values come back through getEnumFromOrdinal, so Java ordinals and native values must
 * line up. A wrapper gets its handle from a native init call, from an existing NXDatatype, or from
 * setcppHandle. Every other public method passes that handle to a matching private native method.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray copy between a Java array and the native list,
 * and splice uses the second to turn the native array it gets back into a Java array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs{
private NXType _nxtype = NXType.PTR;
	/**
	 * Native address of the list. It stays 0 after the NXType constructor until setcppHandle
	 * supplies one, so native calls made before then receive 0.
	 */
	private long cppHandle;

    /**
     * Adopts the handle of an existing native object instead of allocating one; splice uses this
     * to wrap the array returned by native_splice.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs(NXDatatype arrayExistingObject) {
    	cppHandle = arrayExistingObject.getcppHandle();
    }
    public protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs(NXType representationType) {
    	_nxtype = representationType;
		
    }
    public protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs() {
    	cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs();
    }
    /**
     * Builds a temporary native list with the no-argument constructor, fills it in element order,
     * and passes its handle to the one-argument native init. A null initarray passes 0 instead.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs(TextBody_TextBoxDef_customTextBox_RenderTextAs[] initarray) {
       protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs arr = null;
       long ha = 0;
       if(initarray != null) {
       		arr = new protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs();
       		arr.nxJavaArrayToCPPObject(initarray);
       		ha = arr.getcppHandle();
       }
       cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs(ha);
    }

    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

   private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs();
   private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs(long carr);
   public int length;
    public int getlength() {
    	return native_getlength(cppHandle);
    }
    private native int native_getlength(long carr);
    public TextBody_TextBoxDef_customTextBox_RenderTextAs at(int offset) {
    	return TextBody_TextBoxDef_customTextBox_RenderTextAs.getEnumFromOrdinal(native_at(cppHandle,offset));
    }
    private native int native_at(long carr, int offset);
    /**
     * Reads the int stored at offset and maps it back to an enum constant through
     * getEnumFromOrdinal.
     */
    public TextBody_TextBoxDef_customTextBox_RenderTextAs get(int offset) {
    	return TextBody_TextBoxDef_customTextBox_RenderTextAs.getEnumFromOrdinal(native_get(cppHandle,offset));
    }
    private native int native_get(long carr, int offset);
    /**
     * Sends enumobj.ordinal(), so a constant with ordinal 2 is passed as 2, and a null enumobj
     * throws NullPointerException before any native call.
     */
    public void push(int offset, TextBody_TextBoxDef_customTextBox_RenderTextAs enumobj) {
    	native_push(cppHandle,offset,enumobj.ordinal());
    }
    private native void native_push(long carr, int offset, int enumval);
    public void push(TextBody_TextBoxDef_customTextBox_RenderTextAs enumobj) {
    	native_push(cppHandle,enumobj.ordinal());
    }
    private native void native_push(long carr, int enumval);
    public void pushAsValue(TextBody_TextBoxDef_customTextBox_RenderTextAs enumobj) {
    	native_pushAsValue(cppHandle,enumobj.ordinal());
    }
    private native void native_pushAsValue(long carr, int enumval);
    public void pushAsValue(int offset, TextBody_TextBoxDef_customTextBox_RenderTextAs enumobj) {
    	native_pushAsValue(cppHandle,offset,enumobj.ordinal());
    }
    private native void native_pushAsValue(long carr, int offset, int enumval);
    public int indexOf(TextBody_TextBoxDef_customTextBox_RenderTextAs obj) {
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
      * A null source passes handle 0 to native_CopyFrom rather than throwing in Java.
      */
     public void CopyFrom(protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs from) {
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
    public void replace(int offset, TextBody_TextBoxDef_customTextBox_RenderTextAs enumobj) {
    	native_replace(cppHandle,offset,enumobj.ordinal());
    }
   private native void native_replace(long carr, int offset, int newval);
    /**
     * A zero handle from native_splice yields null, not an empty array. Otherwise the returned
     * native array is wrapped, copied out and deleted, so the caller ends up holding only the Java
     * array.
     */
    public TextBody_TextBoxDef_customTextBox_RenderTextAs[] splice(int index, int count) {
    	long nh = native_splice(cppHandle,index,count);
    	if(nh != 0) {
    		NXDatatype dt = new NXDatatype(nh);
    		protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs invalue = new protobuf_array_TextBody_TextBoxDef_customTextBox_RenderTextAs(dt);
    		return invalue.nxCPPObjectToJavaArray(true);
    	}
    	return null;
    }
    private native long native_splice(long carr, int index, int count);
    /**
     * Sizes the result by the current length, then fills it by index with get. The loop test calls
     * getlength again each pass, so a length of 3 costs four length calls and three get calls.
     * With flag_del the native list is deleted and cppHandle is set to 0, so later calls on this
     * wrapper pass 0 instead of the deleted handle.
     */
    public TextBody_TextBoxDef_customTextBox_RenderTextAs[] nxCPPObjectToJavaArray(boolean flag_del) {
    	TextBody_TextBoxDef_customTextBox_RenderTextAs[] arr  = new TextBody_TextBoxDef_customTextBox_RenderTextAs[getlength()];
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
     * Appends each element with pushAsValue in index order. A null array, or a null element,
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(TextBody_TextBoxDef_customTextBox_RenderTextAs[] arr) {
    	for(int i=0;i<arr.length;i++) {
    		pushAsValue(arr[i]);
    	}
    }
}
