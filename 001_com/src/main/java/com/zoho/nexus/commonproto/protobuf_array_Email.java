/*
 * Wraps a native array of Email objects behind a long handle, and each public method passes the
 * handle to a private native counterpart. Elements are exchanged either by pointer, through push,
 * at, get, replace and indexOf using the element's own handle, or by value. For value exchange,
 * pushAsValue calls WrapJObjectToCpp and getAsValue calls NXPopulateCPPToJObject(true).
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays across, and the array
 * constructor and splice depend on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Email
	{
		
		/**
		 * First argument of every native_ call. It is 0 until assigned, and it is set back to 0
		 * after nxCPPObjectToJavaArray(true) deletes the native array.
		 */
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		public int length;
		/*
		 * constructor for ptr - copy from cpp object
		 */
		public protobuf_array_Email(NXDatatype tCastobj)
		{
			// Takes over the handle inside tCastobj without allocating, so this wrapper and
			// tCastobj name the same native array.
			cppHandle = tCastobj.getcppHandle();
			
		}
		
		public protobuf_array_Email(NXType nxtype)
		{
			 // Sets only the type, leaving cppHandle at 0 until setcppHandle is called.
			 _nxtype =  nxtype ;
		}
		
		public protobuf_array_Email()
		{
			cppHandle = init_protobuf_array_Email();
		}
		
		/*
		 * constructor for class objects - value based
		 */
		public protobuf_array_Email(Email[] tArr)
		{
			// A null tArr keeps this at 0, so the native init is given 0.
			long localHandle = 0;
			if(tArr != null)
			{
				protobuf_array_Email localArr = new protobuf_array_Email();
				// Fills a temporary native array through pushAsValue for each Email; its handle
				// then goes to the handle-taking native init.
				localArr.nxJavaArrayToCPPObject(tArr);
				localHandle = localArr.getcppHandle();
			}
			
			cppHandle = init_protobuf_array_Email(localHandle);
		}
		
		public long getcppHandle()
		{
			return cppHandle;
		}
		
		public void setcppHandle(long value)
		{
			cppHandle = value;
		}
		
		private native long init_protobuf_array_Email();
		
		private native long init_protobuf_array_Email(long cppHandle);
		
		
		public int getlength()
		{
			return native_getlength(cppHandle);
		}
		
		private native int native_getlength(long cppHandle );
		
		
		
		public Email at(int idx)
		{
	    	long objHandle = native_at(cppHandle,idx);
	    		
		    // A 0 handle means no element and returns null. Like get, this method wraps the handle
		    // without calling NXPopulateCPPToJObject.
		    if(objHandle == 0)
		    	{
		    	return null;
		    	}
		    NXDatatype tempCast = new NXDatatype(objHandle);
		    
		    
		   
		    return new Email(tempCast);
		    			
		}
			
		private native long native_at(long cppHandle ,  int pos);
		
		
		
		
		
		public Email get(int idx)
		{
	    	long objHandle = native_get(cppHandle,idx);
	    	
		    if(objHandle == 0)
		    	{
		    	return null;
		    	}
		    NXDatatype tempCast = new NXDatatype(objHandle);
		    
		    return new Email(tempCast);
		    			
		}
			
		private native long native_get(long cppHandle ,  int pos);
		
		public Email getAsValue(int idx)
		{
			long objHandle = native_getAsValue(cppHandle,idx);
			
			if(objHandle == 0)
			{
				return null;
			}
			
			NXDatatype tempCast = new NXDatatype(objHandle);
			Email localObj = new Email(tempCast);
			// This population step distinguishes getAsValue from get, and nxCPPObjectToJavaArray
			// uses it for every element.
			localObj.NXPopulateCPPToJObject(true);
			return localObj;
			
		}
			
		private native long native_getAsValue(long cppHandle , int pos);
		
		public void push(int idx , Email value)
		{
			// null becomes handle 0. No WrapJObjectToCpp call is made here, so only the handle the
			// Email already has is passed.
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_push(cppHandle,idx,primValue);
		}
		
		private native void native_push(long cppHandle,int pos , long value );
		
		public void push(Email value)
		{
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_push(cppHandle,primValue);
		}
		
		private native void native_push(long cppHandle, long value );
		
		public void pushAsValue(Email value)
		{		
			long primValue = 0;
			
			if(value != null)
			{
				// Runs before getcppHandle, so the pushed handle reflects whatever
				// WrapJObjectToCpp sets from the Java fields.
				value.WrapJObjectToCpp();
				primValue = value.getcppHandle();
			}
			
			
			native_pushAsValue(cppHandle,primValue);
		}
		
		private native void native_pushAsValue(long cppHandle,long value);
		
		public void pushAsValue(int idx , Email value)
		{		
			long primValue = 0;
			
			if(value != null)
			{
				value.WrapJObjectToCpp();
				primValue = value.getcppHandle();
			}
			
			
			native_pushAsValue(cppHandle,idx,primValue);
		}
		
		private native void native_pushAsValue(long cppHandle ,int pos,long value);
		
		
		public int indexOf(Email value)
		{
			// The search key is the handle, so null searches for 0.
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			return native_indexOf(cppHandle,primValue);
		}
			
		private native int native_indexOf(long cppHandle,long value);
		
		public void erase(int from, int to)
		{
			native_erase(cppHandle,from,to);
		}
		
		private native void native_erase(long cppHandle , int from , int to);
		
		public void CopyFrom(protobuf_array_Email copy)
		{
			// A null source is passed as 0.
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
		
		public void replace(int idx, Email value)
		{
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_replace(cppHandle,idx,primValue);
		}
		
		private native void native_replace(long cppHandle,int idx,long value);
		
		public Email[] splice(int from, int to)
		{
			// Returns null for a 0 handle. Otherwise the separate native array is converted by
			// value and then deleted via nxCPPObjectToJavaArray(true).
			long objHandle = native_splice(cppHandle,from,to);
			
			if(objHandle == 0)
			{
				return null;
			}
			NXDatatype tempCast = new NXDatatype(objHandle);
			
			return new protobuf_array_Email(tempCast).nxCPPObjectToJavaArray(true);
				
		}
		
		private native long native_splice(long cppHandle , int from , int to);
		
		
		public void delete()
		{
			native_delete(cppHandle);
		}
		
		private native void native_delete(long cppHandle);

		public Email[] nxCPPObjectToJavaArray(boolean deleteCPP)
		{
			// The size is fixed from getlength(). For example, a length of 2 fills indices 0 and 1
			// with getAsValue copies, which are null where native code returns 0.
			Email[] obj = new Email[getlength()];
			
			for(int lIterIdx = 0; lIterIdx < getlength() ; lIterIdx++)
			{
				obj[lIterIdx] = getAsValue(lIterIdx);
			}
			
			if(deleteCPP)
			{
				// Clearing cppHandle after the delete stops later calls from passing the deleted
				// handle.
				delete();
				cppHandle = 0;
			}
			
			return obj;
		}
		
		public void nxJavaArrayToCPPObject(Email[] obj)
		{
			// obj itself must not be null; null entries are pushed as handle 0.
			for(int lIterIdx = 0; lIterIdx < obj.length ; lIterIdx++)
			{
				pushAsValue(obj[lIterIdx]);
			}
		}

	}
