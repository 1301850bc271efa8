/*
 * Wraps a native array whose elements are DocumentContentOperation_DocumentContentOperationType
 * enum constants. Elements cross the boundary as int ordinals instead of handles. Outgoing
 * constants are sent as x.ordinal(), and incoming ints are turned back into constants by
 * getEnumFromOrdinal. The array itself is still addressed by cppHandle, and CopyFrom and splice
 * exchange whole arrays as handles. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert
 * between Java arrays and the native array.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentContentOperation_DocumentContentOperationType {

	/**
	 * Handle of the native array, passed first to each native call; 0 from the NXType constructor
	 * or after a freeing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;	

	public int length;

	/**
	 * Shares nxdata's handle instead of creating a native array.
	 */
	public protobuf_array_DocumentContentOperation_DocumentContentOperationType(NXDatatype nxdata){
		cppHandle = nxdata.getcppHandle();
	}
	
	/**
	 * Leaves cppHandle at 0; setcppHandle must provide a handle.
	 */
	public protobuf_array_DocumentContentOperation_DocumentContentOperationType(NXType nxtype){
		_nxtype = nxtype;
	}
	
	public protobuf_array_DocumentContentOperation_DocumentContentOperationType(){
		cppHandle = init_protobuf_array_DocumentContentOperation_DocumentContentOperationType();		
	}

	/**
	 * Pushes xval into a temporary array, then passes its handle to the one-argument native init;
	 * null xval sends 0. Any null constant inside xval throws NullPointerException at ordinal().
	 */
	public protobuf_array_DocumentContentOperation_DocumentContentOperationType(DocumentContentOperation_DocumentContentOperationType[] xval){
		long tsHandle = 0;
		if(xval != null){
			protobuf_array_DocumentContentOperation_DocumentContentOperationType xobj = new protobuf_array_DocumentContentOperation_DocumentContentOperationType();
			xobj.nxJavaArrayToCPPObject(xval);
			tsHandle = xobj.getcppHandle();
		}	
		cppHandle = init_protobuf_array_DocumentContentOperation_DocumentContentOperationType(tsHandle);		
	}

	public long getcppHandle(){
		return cppHandle;
	}
	public void setcppHandle(long cppHand){
		cppHandle = cppHand;
	}

	
private native long init_protobuf_array_DocumentContentOperation_DocumentContentOperationType();

private native long init_protobuf_array_DocumentContentOperation_DocumentContentOperationType(long x);


	public int getlength(){
		return native_getlength(cppHandle);
	}
	
private native int native_getlength(long cppHandle);


	/**
	 * Native code returns an int ordinal, which getEnumFromOrdinal converts to a constant.
	 */
	public DocumentContentOperation_DocumentContentOperationType at(int index){
		return DocumentContentOperation_DocumentContentOperationType.getEnumFromOrdinal(native_at(cppHandle,index));
	}
	
private native int native_at(long cppHandle,int index);


	public DocumentContentOperation_DocumentContentOperationType get(int x){
		return DocumentContentOperation_DocumentContentOperationType.getEnumFromOrdinal(native_get(cppHandle,x));
	}
	
private native int native_get(long handle, int x);


	/**
	 * Sends x.ordinal(), so a null x throws NullPointerException before any native call. Example:
	 * a constant declared third in the enum is sent as 2.
	 */
	public void push( int index, DocumentContentOperation_DocumentContentOperationType x){
		native_push(cppHandle,index,x.ordinal());
	}
	
private native void native_push(long cppHandle, int index, int x);


	public void push( DocumentContentOperation_DocumentContentOperationType x){
		native_push(cppHandle,x.ordinal());
	}
	
private native void native_push(long cppHandle, int x);


	/**
	 * No wrapping step exists for enum values; the ordinal is sent exactly as push sends it.
	 */
	public void pushAsValue( DocumentContentOperation_DocumentContentOperationType x){
				native_pushAsValue(cppHandle, x.ordinal());
			}
	
private native void native_pushAsValue(long cppHandle, int x);

	public void pushAsValue(int index,  DocumentContentOperation_DocumentContentOperationType x){
		native_pushAsValue(cppHandle,index,x.ordinal());
	}
	
private native void native_pushAsValue(long cppHandle, int index, int x);

	/**
	 * Looks up by ordinal, so x must be non-null.
	 */
	public int indexOf( DocumentContentOperation_DocumentContentOperationType x){
		return native_indexOf(cppHandle,x.ordinal());
	}
	
private native int native_indexOf(long cppHandle, int x);


	public void erase(int from, int to){
		native_erase(cppHandle,from, to);
	}
	
private native void native_erase(long cppHandle, int from, int to);


	/**
	 * Unlike the element methods, this exchanges the other array's handle, with 0 for null.
	 */
	public void CopyFrom( protobuf_array_DocumentContentOperation_DocumentContentOperationType x){
		long tsHandle = 0;
		if(x != null){
			tsHandle = x.getcppHandle();
		}	
		native_CopyFrom(cppHandle,tsHandle);
	}
	
private native void native_CopyFrom(long cppHandle, long x);


	public void clear(){
		native_clear(cppHandle);
	}
	
private native void native_clear(long cppHandle);


	/**
	 * Overwrites the slot with x.ordinal(); x must be non-null.
	 */
	public void replace(int index, DocumentContentOperation_DocumentContentOperationType x){
		native_replace(cppHandle,index,x.ordinal());
	}
	
private native void native_replace(long cppHandle, int index, int x);


	/**
	 * A 0 result gives null; otherwise the result is converted with isFreeCpp true, which deletes
	 * that temporary array.
	 */
	public DocumentContentOperation_DocumentContentOperationType[] splice(int index, int len){
		long ret = native_splice(cppHandle,index,len);
					if(ret == 0)
			{
				return null;
			}
			NXDatatype nxobj = new NXDatatype(ret);
			return new protobuf_array_DocumentContentOperation_DocumentContentOperationType(nxobj).nxCPPObjectToJavaArray(true);
		}

private native long native_splice(long cppHandle, int index, int len);

	
	/**
	 * Does not zero cppHandle itself.
	 */
	public void delete(){
				native_delete(cppHandle);
			}
	private native void native_delete(long cppHandle);


	/**
	 * Reads each slot through get, since there are no value wrappers to populate for enum
	 * elements; the array has getlength() slots.
	 */
	public DocumentContentOperation_DocumentContentOperationType[] nxCPPObjectToJavaArray(boolean isFreeCpp){
				 DocumentContentOperation_DocumentContentOperationType ret[] = new DocumentContentOperation_DocumentContentOperationType[getlength()];
				
				for (int i = 0; i < getlength(); i++){
					ret[i] = get(i);
				}
				
				if(isFreeCpp == true){
					this.delete();
					this.cppHandle = 0;
				}
				
				return ret;		
	}
	
	/**
	 * Appends each constant's ordinal in order; a null nxval or a null entry throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation_DocumentContentOperationType[] nxval){
		for(int j = 0;j<nxval.length;j++){			
				pushAsValue(nxval[j]);
			}	
	}	


}
