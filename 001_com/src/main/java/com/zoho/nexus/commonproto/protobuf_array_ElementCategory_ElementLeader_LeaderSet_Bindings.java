/*
 * Wraps a native array of ElementCategory_ElementLeader_LeaderSet_Bindings objects behind a long
 * handle, and each public operation passes that handle to a matching private native method.
 * Elements cross the boundary in two ways. By pointer, push, get, at, replace and indexOf pass or
 * wrap the element's own handle. By value, pushAsValue first calls WrapJObjectToCpp, and
 * getAsValue calls NXPopulateCPPToJObject(true) on the wrapper it builds. nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray convert whole Java arrays in each direction through those value
 * methods, and the array constructor and splice are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings
	{
		
		/**
		 * Handle that every native_ call receives as its first argument. It is 0 until a
		 * constructor or setcppHandle assigns it, and it is set back to 0 after
		 * nxCPPObjectToJavaArray(true) deletes the native array.
		 */
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		public int length;
		
		/*
		 * constructor for ptr - copy from cpp object
		 */
		public protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings(NXDatatype tCastobj)
		{
			// Adopts the handle held by tCastobj without creating a native object, so this wrapper
			// refers to the same native array as tCastobj.
			cppHandle = tCastobj.getcppHandle();
			
		}
		
		public protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings(NXType nxtype)
		{
			 // Only records the type; cppHandle keeps its default of 0, so native calls on this
			 // instance receive 0 until setcppHandle is called.
			 _nxtype =  nxtype ;
		}
		
		public protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings()
		{
			// Allocates a new native array through the no-argument native init and keeps its
			// handle.
			cppHandle = init_protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings();
		}
		
		/*
		 * constructor for class objects - value based
		 */
		public protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings(ElementCategory_ElementLeader_LeaderSet_Bindings[] tArr)
		{
			// Stays 0 when tArr is null, so the handle-taking native init then receives 0 instead
			// of a filled array.
			long localHandle = 0;
			if(tArr != null)
			{
				protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings localArr = new protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings();
				// Fills a temporary native array element by element through pushAsValue. The
				// temporary array's handle is what the handle-taking native init receives.
				localArr.nxJavaArrayToCPPObject(tArr);
				localHandle = localArr.getcppHandle();
			}
			
			cppHandle = init_protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings(localHandle);
		}
		
		public long getcppHandle()
		{
			return cppHandle;
		}
		
		public void setcppHandle(long value)
		{
			cppHandle = value;
		}
		
		private native long init_protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings();
		
		private native long init_protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings(long cppHandle);
		
		public int getlength()
		{
			return native_getlength(cppHandle);
		}
		
		private native int native_getlength(long cppHandle );
		
		public ElementCategory_ElementLeader_LeaderSet_Bindings at(int idx)
		{
	    	// at and get differ only in the native method they call. Neither calls
	    	// NXPopulateCPPToJObject on the wrapper it returns.
	    	long objHandle = native_at(cppHandle,idx);
	    		
		    // A 0 handle from native code comes back as null rather than as a wrapper around 0.
		    if(objHandle == 0)
		    	{
		    	return null;
		    	}
		    NXDatatype tempCast = new NXDatatype(objHandle);
		    
		    
		   
		    return new ElementCategory_ElementLeader_LeaderSet_Bindings(tempCast);
		    			
		}
			
		private native long native_at(long cppHandle ,  int pos);
		
		public ElementCategory_ElementLeader_LeaderSet_Bindings get(int idx)
		{
	    	long objHandle = native_get(cppHandle,idx);
	    	
		    if(objHandle == 0)
		    	{
		    	return null;
		    	}
		    NXDatatype tempCast = new NXDatatype(objHandle);
		    
		    return new ElementCategory_ElementLeader_LeaderSet_Bindings(tempCast);
		    			
		}
			
		private native long native_get(long cppHandle ,  int pos);
		
		public ElementCategory_ElementLeader_LeaderSet_Bindings getAsValue(int idx)
		{
			long objHandle = native_getAsValue(cppHandle,idx);
			
			if(objHandle == 0)
			{
				return null;
			}
			
			NXDatatype tempCast = new NXDatatype(objHandle);
			ElementCategory_ElementLeader_LeaderSet_Bindings localObj = new ElementCategory_ElementLeader_LeaderSet_Bindings(tempCast);
			// This step is what separates getAsValue from get: the wrapper is populated from the
			// native object before it is returned, and nxCPPObjectToJavaArray relies on it for
			// every element.
			localObj.NXPopulateCPPToJObject(true);
			return localObj;
			
		}
			
		private native long native_getAsValue(long cppHandle , int pos);
		
		public void push(int idx , ElementCategory_ElementLeader_LeaderSet_Bindings value)
		{
			// A null value is sent as handle 0. Unlike pushAsValue, this method does not call
			// WrapJObjectToCpp first, so only the handle the element already holds is passed.
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_push(cppHandle,idx,primValue);
		}
		
		private native void native_push(long cppHandle,int pos , long value );
		
		public void push(ElementCategory_ElementLeader_LeaderSet_Bindings value)
		{
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_push(cppHandle,primValue);
		}
		
		private native void native_push(long cppHandle, long value );
		
		public void pushAsValue(ElementCategory_ElementLeader_LeaderSet_Bindings value)
		{		
			long primValue = 0;
			
			if(value != null)
			{
				// Must run before getcppHandle, so the handle read next reflects whatever
				// WrapJObjectToCpp sets from the Java object.
				value.WrapJObjectToCpp();
				primValue = value.getcppHandle();
			}
			
			
			native_pushAsValue(cppHandle,primValue);
		}
		
		private native void native_pushAsValue(long cppHandle,long value);
		
		public void pushAsValue(int idx , ElementCategory_ElementLeader_LeaderSet_Bindings value)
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
		
		
		public int indexOf(ElementCategory_ElementLeader_LeaderSet_Bindings value)
		{
			// The lookup is by handle, so a null value searches for 0.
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
			// from and to are passed unchanged; their bounds are checked and interpreted by native
			// code.
			native_erase(cppHandle,from,to);
		}
		
		private native void native_erase(long cppHandle , int from , int to);
		
		public void CopyFrom(protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings copy)
		{
			// A null source is passed as handle 0.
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
		
		public void replace(int idx, ElementCategory_ElementLeader_LeaderSet_Bindings value)
		{
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_replace(cppHandle,idx,primValue);
		}
		
		private native void native_replace(long cppHandle,int idx,long value);
		
		public ElementCategory_ElementLeader_LeaderSet_Bindings[] splice(int from, int to)
		{
			// The native call returns the handle of a separate array. Its elements are read out by
			// value, and that native array is then deleted through nxCPPObjectToJavaArray(true). A
			// 0 handle yields null.
			long objHandle = native_splice(cppHandle,from,to);
			
			if(objHandle == 0)
			{
				return null;
			}
			NXDatatype tempCast = new NXDatatype(objHandle);
			
			return new protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings(tempCast).nxCPPObjectToJavaArray(true);
				
		}
		
		private native long native_splice(long cppHandle , int from , int to);
		
		
		public void delete()
		{
			native_delete(cppHandle);
		}
		
		private native void native_delete(long cppHandle);

		/**
		 * The result's size is fixed by getlength() when it is allocated. For example, a native
		 * length of 3 fills indices 0, 1 and 2 with getAsValue results, and any entry is null if
		 * native_getAsValue returns 0 for it.
		 */
		public ElementCategory_ElementLeader_LeaderSet_Bindings[] nxCPPObjectToJavaArray(boolean deleteCPP)
		{
			ElementCategory_ElementLeader_LeaderSet_Bindings[] obj = new ElementCategory_ElementLeader_LeaderSet_Bindings[getlength()];
			
			for(int lIterIdx = 0; lIterIdx < getlength() ; lIterIdx++)
			{
				obj[lIterIdx] = getAsValue(lIterIdx);
			}
			
			if(deleteCPP)
			{
				// Zeroing cppHandle after the delete means later calls on this wrapper pass 0
				// instead of the deleted handle.
				delete();
				cppHandle = 0;
			}
			
			return obj;
		}
		
		public void nxJavaArrayToCPPObject(ElementCategory_ElementLeader_LeaderSet_Bindings[] obj)
		{
			// obj must not be null, since obj.length throws NullPointerException. pushAsValue
			// sends null entries as handle 0.
			for(int lIterIdx = 0; lIterIdx < obj.length ; lIterIdx++)
			{
				pushAsValue(obj[lIterIdx]);
			}
		}

	}
