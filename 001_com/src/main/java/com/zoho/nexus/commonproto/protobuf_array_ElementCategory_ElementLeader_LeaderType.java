/*
 * Wraps a native array of ElementCategory_ElementLeader_LeaderType enum values behind a long
 * handle, and each public method passes that handle to a private native method. Values cross the
 * boundary as ints. Writes send value.ordinal(), and reads turn the returned int back into a
 * constant with ElementCategory_ElementLeader_LeaderType.getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in each direction,
 * and the array constructor and splice are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader_LeaderType
	{
		
		/**
		 * Handle given to every native_ call. It is 0 until assigned, and it is set back to 0 once
		 * nxCPPObjectToJavaArray(true) deletes the native array.
		 */
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		public int length;
		/*
		 * constructor for ptr - copy from cpp object
		 */
		public protobuf_array_ElementCategory_ElementLeader_LeaderType(NXDatatype tCastobj)
		{
			cppHandle = tCastobj.getcppHandle();
			
		}
		
		public protobuf_array_ElementCategory_ElementLeader_LeaderType(NXType nxtype)
		{
			 // Leaves cppHandle at its default of 0; native calls receive 0 until setcppHandle is
			 // used.
			 _nxtype =  nxtype ;
		}
		
		public protobuf_array_ElementCategory_ElementLeader_LeaderType()
		{
			// Allocates an empty native array through the no-argument native init.
			cppHandle = init_protobuf_array_ElementCategory_ElementLeader_LeaderType();
		}
		
		/*
		 * constructor for basic types - value based
		 */
		public protobuf_array_ElementCategory_ElementLeader_LeaderType(ElementCategory_ElementLeader_LeaderType[] tArr)
		{
			// A null tArr leaves this at 0, and 0 is what the handle-taking native init then
			// receives.
			long localHandle = 0;
			if(tArr != null)
			{
				protobuf_array_ElementCategory_ElementLeader_LeaderType localArr = new protobuf_array_ElementCategory_ElementLeader_LeaderType();
				// Each constant is pushed by ordinal into a temporary native array, whose handle
				// is then given to the native init.
				localArr.nxJavaArrayToCPPObject(tArr);
				localHandle = localArr.getcppHandle();
			}
			
			cppHandle = init_protobuf_array_ElementCategory_ElementLeader_LeaderType(localHandle);
		}
			
		public long getcppHandle()
		{
			return cppHandle;
		}
		
		public void setcppHandle(long value)
		{
			cppHandle = value;
		}
		
		private native long init_protobuf_array_ElementCategory_ElementLeader_LeaderType();
		
		private native long init_protobuf_array_ElementCategory_ElementLeader_LeaderType(long cppHandle);
		
		
		public int getlength()
		{
			return native_getlength(cppHandle);
		}
		
		private native int native_getlength(long cppHandle );
		
		
		
		public ElementCategory_ElementLeader_LeaderType at(int idx)
		{
	    	// at and get differ only in the native method they call. In both, the int is treated
	    	// as an ordinal and mapped back through getEnumFromOrdinal.
	    	int localTempCast = native_at(cppHandle,idx);
	    	
		    return ElementCategory_ElementLeader_LeaderType.getEnumFromOrdinal(localTempCast);
		    			
		}
			
		private native int native_at(long cppHandle ,  int pos);
		
		
		
		
		
		public ElementCategory_ElementLeader_LeaderType get(int idx)
		{
	    	int localTempCast = native_get(cppHandle,idx);
	    	
		    return ElementCategory_ElementLeader_LeaderType.getEnumFromOrdinal(localTempCast);
		    			
		}
			
		private native int native_get(long cppHandle ,  int pos);
		
			
		public void push(int idx , ElementCategory_ElementLeader_LeaderType value)
		{
			// value must not be null: value.ordinal() throws NullPointerException before any
			// native call. The object arrays in this package instead send 0 for null. The same
			// rule applies to every method in this class that takes a constant.
			native_push(cppHandle,idx,value.ordinal());
		}
		
		private native void native_push(long cppHandle,int pos , int value );
		
		public void push(ElementCategory_ElementLeader_LeaderType value)
		{
			native_push(cppHandle,value.ordinal());
		}
		
		private native void native_push(long cppHandle, int value );
		
		public void pushAsValue(ElementCategory_ElementLeader_LeaderType value)
		{		
			// For enum values there is no Java-side wrapping step, so push and pushAsValue send
			// the same ordinal and differ only in the native method called.
			native_pushAsValue(cppHandle,value.ordinal());
		}
		
		private native void native_pushAsValue(long cppHandle,int value);
		
		public void pushAsValue(int idx , ElementCategory_ElementLeader_LeaderType value)
		{		
			native_pushAsValue(cppHandle,idx,value.ordinal());
		}
		
		private native void native_pushAsValue(long cppHandle ,int pos,int value);
		
		
		public int indexOf(ElementCategory_ElementLeader_LeaderType value)
		{
			// The search is by ordinal, so only the constant's position in the enum matters.
			return native_indexOf(cppHandle,value.ordinal());
		}
			
		private native int native_indexOf(long cppHandle,int value);
		
		public void erase(int from, int to)
		{
			native_erase(cppHandle,from,to);
		}
		
		private native void native_erase(long cppHandle , int from , int to);
		
		public void CopyFrom(protobuf_array_ElementCategory_ElementLeader_LeaderType copy)
		{
			// A null source array is passed as handle 0.
			long primValue = 0;
			
			if(copy != null)
			{
				primValue = copy.getcppHandle();
			}
			
			native_CopyFrom(cppHandle,primValue);
		}
			
		private native void native_CopyFrom(long cppHandle,long copy);
		
		public void clear()
		{
			native_clear(cppHandle);
		}
			
		private native void native_clear(long cppHandle);
		
		public void replace(int idx, ElementCategory_ElementLeader_LeaderType value)
		{
			native_replace(cppHandle,idx,value.ordinal());
		}
		
		private native void native_replace(long cppHandle,int idx,int value);
		
		public ElementCategory_ElementLeader_LeaderType[] splice(int from, int to)
		{
			// A 0 handle yields null. Otherwise the returned native array is converted to
			// constants and then deleted through nxCPPObjectToJavaArray(true).
			long objHandle = native_splice(cppHandle,from,to);
			
			if(objHandle == 0)
			{
				return null;
			}
			NXDatatype tempCast = new NXDatatype(objHandle);
			
			return new protobuf_array_ElementCategory_ElementLeader_LeaderType(tempCast).nxCPPObjectToJavaArray(true);
				
		}
		
		private native long native_splice(long cppHandle , int from , int to);
		
		
		public void delete()
		{
			native_delete(cppHandle);
		}
		
		private native void native_delete(long cppHandle);

		
		public ElementCategory_ElementLeader_LeaderType[] nxCPPObjectToJavaArray(boolean deleteCPP)
		{
			// Elements are read with get because each one is a plain int. For example, a native
			// length of 2 yields a two-entry array holding getEnumFromOrdinal of each stored int.
			ElementCategory_ElementLeader_LeaderType[] obj = new ElementCategory_ElementLeader_LeaderType[getlength()];
			
			for(int lIterIdx = 0; lIterIdx < getlength() ; lIterIdx++)
			{
				obj[lIterIdx] = get(lIterIdx);
			}
			
			if(deleteCPP)
			{
				// The handle is zeroed after the delete, so this wrapper no longer passes the
				// deleted handle.
				delete();
				cppHandle = 0;
			}
			
			return obj;
		}
		
		public void nxJavaArrayToCPPObject(ElementCategory_ElementLeader_LeaderType[] obj)
		{
			// Both obj and each of its entries must be non-null, because obj.length and
			// value.ordinal() are dereferenced.
			for(int lIterIdx = 0; lIterIdx < obj.length ; lIterIdx++)
			{
				pushAsValue(obj[lIterIdx]);
			}
		}

	}
