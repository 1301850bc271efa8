/*
 * Wraps a native array of ElementCategory_ElementTemplate objects behind a long handle, and each
 * public method passes that handle to a matching private native method. Elements travel either by
 * pointer or by value. push, at, get, replace and indexOf use the element's existing handle.
 * pushAsValue calls WrapJObjectToCpp first, and getAsValue calls NXPopulateCPPToJObject(true) on
 * its result. Whole-array conversion runs through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, which the array constructor and splice use.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementTemplate
	{
		
		/**
		 * Handle passed first to every native_ method. It is 0 until assigned, and it is set back
		 * to 0 after nxCPPObjectToJavaArray(true) deletes the native array.
		 */
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		public int length;
		/*
		 * constructor for ptr - copy from cpp object
		 */
		public protobuf_array_ElementCategory_ElementTemplate(NXDatatype tCastobj)
		{
			// No native allocation happens here: the wrapper takes the handle held by tCastobj, so
			// both point at one native array.
			cppHandle = tCastobj.getcppHandle();
			
		}
		
		public protobuf_array_ElementCategory_ElementTemplate(NXType nxtype)
		{
			 // Records only the type; cppHandle stays 0 until setcppHandle supplies one.
			 _nxtype =  nxtype ;
		}
		
		public protobuf_array_ElementCategory_ElementTemplate()
		{
			// Creates an empty native array through the no-argument native init.
			cppHandle = init_protobuf_array_ElementCategory_ElementTemplate();
		}
		
		/*
		 * constructor for class objects - value based
		 */
		public protobuf_array_ElementCategory_ElementTemplate(ElementCategory_ElementTemplate[] tArr)
		{
			// Stays 0 when tArr is null, and that 0 is what the handle-taking native init
			// receives.
			long localHandle = 0;
			if(tArr != null)
			{
				protobuf_array_ElementCategory_ElementTemplate localArr = new protobuf_array_ElementCategory_ElementTemplate();
				// Builds a temporary native array by pushing each element by value, and then hands
				// its handle to the native init.
				localArr.nxJavaArrayToCPPObject(tArr);
				localHandle = localArr.getcppHandle();
			}
			
			cppHandle = init_protobuf_array_ElementCategory_ElementTemplate(localHandle);
		}
		
		public long getcppHandle()
		{
			return cppHandle;
		}
		
		public void setcppHandle(long value)
		{
			cppHandle = value;
		}
		
		private native long init_protobuf_array_ElementCategory_ElementTemplate();
		
		private native long init_protobuf_array_ElementCategory_ElementTemplate(long cppHandle);
		
		
		public int getlength()
		{
			return native_getlength(cppHandle);
		}
		
		private native int native_getlength(long cppHandle );
		
		
		
		public ElementCategory_ElementTemplate at(int idx)
		{
	    	// Same shape as get: the native handle is wrapped directly, with no
	    	// NXPopulateCPPToJObject call.
	    	long objHandle = native_at(cppHandle,idx);
	    		
		    // Native code signals a missing element with 0, which becomes null here.
		    if(objHandle == 0)
		    	{
		    	return null;
		    	}
		    NXDatatype tempCast = new NXDatatype(objHandle);
		    
		    
		   
		    return new ElementCategory_ElementTemplate(tempCast);
		    			
		}
			
		private native long native_at(long cppHandle ,  int pos);
		
		
		
		
		
		public ElementCategory_ElementTemplate get(int idx)
		{
	    	long objHandle = native_get(cppHandle,idx);
	    	
		    if(objHandle == 0)
		    	{
		    	return null;
		    	}
		    NXDatatype tempCast = new NXDatatype(objHandle);
		    
		    return new ElementCategory_ElementTemplate(tempCast);
		    			
		}
			
		private native long native_get(long cppHandle ,  int pos);
		
		public ElementCategory_ElementTemplate getAsValue(int idx)
		{
			long objHandle = native_getAsValue(cppHandle,idx);
			
			if(objHandle == 0)
			{
				return null;
			}
			
			NXDatatype tempCast = new NXDatatype(objHandle);
			ElementCategory_ElementTemplate localObj = new ElementCategory_ElementTemplate(tempCast);
			// Populates the wrapper from the native object before returning it; get skips this
			// step.
			localObj.NXPopulateCPPToJObject(true);
			return localObj;
			
		}
			
		private native long native_getAsValue(long cppHandle , int pos);
		
		public void push(int idx , ElementCategory_ElementTemplate value)
		{
			// null is sent as handle 0. The element's current handle is passed without calling
			// WrapJObjectToCpp, which is the difference from pushAsValue.
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_push(cppHandle,idx,primValue);
		}
		
		private native void native_push(long cppHandle,int pos , long value );
		
		public void push(ElementCategory_ElementTemplate value)
		{
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_push(cppHandle,primValue);
		}
		
		private native void native_push(long cppHandle, long value );
		
		public void pushAsValue(ElementCategory_ElementTemplate value)
		{		
			long primValue = 0;
			
			if(value != null)
			{
				// Called before reading the handle, so the value pushed reflects whatever
				// WrapJObjectToCpp sets from the Java object.
				value.WrapJObjectToCpp();
				primValue = value.getcppHandle();
			}
			
			
			native_pushAsValue(cppHandle,primValue);
		}
		
		private native void native_pushAsValue(long cppHandle,long value);
		
		public void pushAsValue(int idx , ElementCategory_ElementTemplate value)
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
		
		
		public int indexOf(ElementCategory_ElementTemplate value)
		{
			// Compares by handle, so a null argument looks for 0.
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
			// The range is passed unchanged, and native code decides how from and to are bounded.
			native_erase(cppHandle,from,to);
		}
		
		private native void native_erase(long cppHandle , int from , int to);
		
		public void CopyFrom(protobuf_array_ElementCategory_ElementTemplate copy)
		{
			// A null source array becomes handle 0.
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
		
		public void replace(int idx, ElementCategory_ElementTemplate value)
		{
			long primValue = 0;
			
			if(value != null)
			{
				primValue = value.getcppHandle();
			}
			
			native_replace(cppHandle,idx,primValue);
		}
		
		private native void native_replace(long cppHandle,int idx,long value);
		
		public ElementCategory_ElementTemplate[] splice(int from, int to)
		{
			// A 0 handle from native_splice yields null. Otherwise the separate native array is
			// read element by element with getAsValue and then deleted.
			long objHandle = native_splice(cppHandle,from,to);
			
			if(objHandle == 0)
			{
				return null;
			}
			NXDatatype tempCast = new NXDatatype(objHandle);
			
			return new protobuf_array_ElementCategory_ElementTemplate(tempCast).nxCPPObjectToJavaArray(true);
				
		}
		
		private native long native_splice(long cppHandle , int from , int to);
		
		
		public void delete()
		{	
			native_delete(cppHandle);
		}
		
		private native void native_delete(long cppHandle);

		
		public ElementCategory_ElementTemplate[] nxCPPObjectToJavaArray(boolean deleteCPP)
		{
			// The size comes from getlength() at allocation. For example, a length of 4 fills
			// indices 0 through 3 with getAsValue results, any of which is null when native code
			// returns 0 for that index.
			ElementCategory_ElementTemplate[] obj = new ElementCategory_ElementTemplate[getlength()];
			
			for(int lIterIdx = 0; lIterIdx < getlength() ; lIterIdx++)
			{
				obj[lIterIdx] = getAsValue(lIterIdx);
			}
			
			if(deleteCPP)
			{
				// Zeroing the handle after the delete keeps this wrapper from passing the deleted
				// handle again.
				delete();
				cppHandle = 0;
			}
			
			return obj;
		}
		
		public void nxJavaArrayToCPPObject(ElementCategory_ElementTemplate[] obj)
		{
			// A null obj throws NullPointerException at obj.length. A null entry is pushed as
			// handle 0.
			for(int lIterIdx = 0; lIterIdx < obj.length ; lIterIdx++)
			{
				pushAsValue(obj[lIterIdx]);
			}
		}

	}
