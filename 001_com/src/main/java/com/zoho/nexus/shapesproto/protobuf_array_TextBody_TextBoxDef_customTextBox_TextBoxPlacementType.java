/*
 * Lets Java code read and edit a list of TextBoxPlacementType enum values held in native memory,
 * identified by the long cppHandle. Values are written as each constant's ordinal() and read back
 * through getEnumFromOrdinal, which ties the Java enum order to the native encoding. The handle
 * comes from one of the native init calls, from a wrapped NXDatatype, or from setcppHandle. Every
 * other public method forwards that handle and its arguments to a private native counterpart. Bulk
 * transfer goes through nxJavaArrayToCPPObject for Java-to-native and nxCPPObjectToJavaArray for
 * native-to-Java, and splice relies on the latter.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType{
private NXType _nxtype = NXType.PTR;
	/**
	 * Address of the native list. The NXType constructor never sets it, leaving 0 until
	 * setcppHandle is called, and every native call passes whatever value is here.
	 */
	private long cppHandle;

    /**
     * Shares the handle of an already existing native object instead of allocating; splice relies
     * on this.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType(NXDatatype arrayExistingObject) {
    	cppHandle = arrayExistingObject.getcppHandle();
    }
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType(NXType representationType) {
    	_nxtype = representationType;
		
    }
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType() {
    	cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType();
    }
    /**
     * Builds the contents in a temporary native list first: each element is pushed in order, then
     * that list's handle goes to the one-argument native init. A null initarray makes the init
     * call receive 0.
     */
    public protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType(TextBody_TextBoxDef_customTextBox_TextBoxPlacementType[] initarray) {
       protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType arr = null;
       long ha = 0;
       if(initarray != null) {
       		arr = new protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType();
       		arr.nxJavaArrayToCPPObject(initarray);
       		ha = arr.getcppHandle();
       }
       cppHandle = init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType(ha);
    }

    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

   private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType();
   private native long init_protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType(long carr);
   public int length;
    public int getlength() {
    	return native_getlength(cppHandle);
    }
    private native int native_getlength(long carr);
    public TextBody_TextBoxDef_customTextBox_TextBoxPlacementType at(int offset) {
    	return TextBody_TextBoxDef_customTextBox_TextBoxPlacementType.getEnumFromOrdinal(native_at(cppHandle,offset));
    }
    private native int native_at(long carr, int offset);
    /**
     * Turns the native int at offset back into an enum constant with getEnumFromOrdinal.
     */
    public TextBody_TextBoxDef_customTextBox_TextBoxPlacementType get(int offset) {
    	return TextBody_TextBoxDef_customTextBox_TextBoxPlacementType.getEnumFromOrdinal(native_get(cppHandle,offset));
    }
    private native int native_get(long carr, int offset);
    /**
     * The enum travels as its ordinal(), so ordinal 1 is sent as 1. A null enumobj throws
     * NullPointerException before the native method runs.
     */
    public void push(int offset, TextBody_TextBoxDef_customTextBox_TextBoxPlacementType enumobj) {
    	native_push(cppHandle,offset,enumobj.ordinal());
    }
    private native void native_push(long carr, int offset, int enumval);
    public void push(TextBody_TextBoxDef_customTextBox_TextBoxPlacementType enumobj) {
    	native_push(cppHandle,enumobj.ordinal());
    }
    private native void native_push(long carr, int enumval);
    public void pushAsValue(TextBody_TextBoxDef_customTextBox_TextBoxPlacementType enumobj) {
    	native_pushAsValue(cppHandle,enumobj.ordinal());
    }
    private native void native_pushAsValue(long carr, int enumval);
    public void pushAsValue(int offset, TextBody_TextBoxDef_customTextBox_TextBoxPlacementType enumobj) {
    	native_pushAsValue(cppHandle,offset,enumobj.ordinal());
    }
    private native void native_pushAsValue(long carr, int offset, int enumval);
    /**
     * Looks the value up by its ordinal; a null obj throws NullPointerException in Java.
     */
    public int indexOf(TextBody_TextBoxDef_customTextBox_TextBoxPlacementType obj) {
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
      * With a null source, handle 0 is passed to native_CopyFrom instead of throwing.
      */
     public void CopyFrom(protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType from) {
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
    public void replace(int offset, TextBody_TextBoxDef_customTextBox_TextBoxPlacementType enumobj) {
    	native_replace(cppHandle,offset,enumobj.ordinal());
    }
   private native void native_replace(long carr, int offset, int newval);
    /**
     * When native_splice returns 0 the result is null rather than an empty array. Any other handle
     * is wrapped, read into a Java array, and then deleted through nxCPPObjectToJavaArray(true),
     * so only the Java copy remains.
     */
    public TextBody_TextBoxDef_customTextBox_TextBoxPlacementType[] splice(int index, int count) {
    	long nh = native_splice(cppHandle,index,count);
    	if(nh != 0) {
    		NXDatatype dt = new NXDatatype(nh);
    		protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType invalue = new protobuf_array_TextBody_TextBoxDef_customTextBox_TextBoxPlacementType(dt);
    		return invalue.nxCPPObjectToJavaArray(true);
    	}
    	return null;
    }
    private native long native_splice(long carr, int index, int count);
    /**
     * The array is sized from getlength once, but the loop test calls getlength again on each
     * pass. For a length of 2 that means three length calls and two get calls. With flag_del set,
     * the native list is deleted and cppHandle is zeroed so this wrapper stops passing the old
     * handle.
     */
    public TextBody_TextBoxDef_customTextBox_TextBoxPlacementType[] nxCPPObjectToJavaArray(boolean flag_del) {
    	TextBody_TextBoxDef_customTextBox_TextBoxPlacementType[] arr  = new TextBody_TextBoxDef_customTextBox_TextBoxPlacementType[getlength()];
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
     * Pushes each element with pushAsValue, from index 0 upward, so native order matches the Java
     * order. A null array or element throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(TextBody_TextBoxDef_customTextBox_TextBoxPlacementType[] arr) {
    	for(int i=0;i<arr.length;i++) {
    		pushAsValue(arr[i]);
    	}
    }
}
