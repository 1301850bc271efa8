package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_HyperLink {
  
		private long cppHandle;             
		private NXType _nxtype = NXType.PTR; 
		public int length;
	
		public  protobuf_array_HyperLink(NXDatatype arg0) {
			// Uses the pointer held by arg0; no native object is created.
			this.cppHandle = arg0.getcppHandle();
		}

		public  protobuf_array_HyperLink(NXType __nxtype__) {
			// Nothing is allocated, so cppHandle stays 0 until it is set.
			this._nxtype = __nxtype__;
		}
		
		public  protobuf_array_HyperLink() {
			this.cppHandle = init_protobuf_array_HyperLink();
		}

		public  protobuf_array_HyperLink(HyperLink[] arg0) {

			long cpp__arg0 = 0L;  
			protobuf_array_HyperLink javaDS0 = null;

			if(arg0 != null) {	
				javaDS0 = new protobuf_array_HyperLink();
				// A temporary native array is filled from the Java elements, and its handle is
				// given to the initializer. A null array passes 0.
				javaDS0.nxJavaArrayToCPPObject(arg0);
 				cpp__arg0 = javaDS0.getcppHandle();
			}
			this.cppHandle = init_protobuf_array_HyperLink( cpp__arg0);
			if(javaDS0 != null) {
				javaDS0.delete();
			}

		}

	  	public long getcppHandle()
	  	{
	  		return this.cppHandle;
	  	}	  	

	  	public void setcppHandle(long arg0) {
	  		// Replacing the handle does not delete the previous native object.
	  		this.cppHandle = arg0;
	  	}

		private native long init_protobuf_array_HyperLink();

		private native long init_protobuf_array_HyperLink(long arg0);

		public int getlength() {

			int __retVal = native_getlength(cppHandle);

			return __retVal;
		}
		
		private native int native_getlength(long localcpphandle);
		
		/**
		 * Returns the datatype at the specified index, if it does not exist, returns null
		 * @param arg0 the index
		 * @return the datatype at the index, or null if it does not exist
		 */
		public HyperLink at(int arg0) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long __retVal = native_at(cppHandle, cpp__arg0);

			HyperLink instance = null;
			// A native result of 0 means no element at that index, and null is returned.
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				instance = new HyperLink(dataInstance);
			}

			return instance;
		}

		private native long native_at(long localcpphandle, int arg0);   

		/**
		 * Returns the wrapper datatype at the specified index, does not ensure "bindness" between JObject and CPPObject
		 * @param arg0 the index
		 * @return the datatype at the index, or null if it does not exist
		 */
		public HyperLink get(int arg0) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long __retVal = native_get(cppHandle, cpp__arg0);

			HyperLink instance = null;
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				instance = new HyperLink(dataInstance);
			}

			return instance;
		}

		private native long native_get(long localcpphandle, int arg0);   

		/**
		 * Returns the actual Java copy of the datatype at the specified index and ensures "bindness" between JObject and CPPObject
		 * @param arg0 the index
		 * @return the datatype at the index, or null if it does not exist
		 */
		public HyperLink getAsValue(int arg0) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long __retVal = native_getAsValue(cppHandle, cpp__arg0);

			HyperLink instance = null;
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				instance = new HyperLink(dataInstance);
			// Copies the native fields into the new HyperLink.
			instance.NXPopulateCPPToJObject(true);
			}

			return instance;
		}

		private native long native_getAsValue(long localcpphandle, int arg0);   
		
		/**
		 * Puts the given value at the specified index.
		 * @param arg0 the index
		 * @param arg1 the value
		 */
		public void push(int arg0,HyperLink arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long cpp__arg1 = 0L; 

			if(arg1 != null) {	
 				cpp__arg1 = arg1.getcppHandle();
			}

			native_push(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_push(long localcpphandle, int arg0, long arg1);   

		/**
		 * Adds the given value to the end of the vector.
		 * @param arg0 the value
		 */
		public void push(HyperLink arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				// Only the handle is passed, so Java-side fields not yet written to the native
 				// object are not included. A null value is sent as 0.
 				cpp__arg0 = arg0.getcppHandle();
			}

			native_push(cppHandle, cpp__arg0);

		}

		private native void native_push(long localcpphandle, long arg0);   

		/**
		 * Adds the given value to the end of the vector, after wrapping the Java object into its native counterpart.
		 * @param arg0 the value
		 */
		public void pushAsValue(HyperLink arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				// The Java fields are written into the native object before its handle is taken,
 				// so the native side sees the current values.
 				arg0.WrapJObjectToCpp();
				cpp__arg0 = arg0.getcppHandle();
			}

			native_pushAsValue(cppHandle, cpp__arg0);

		}

		private native void native_pushAsValue(long localcpphandle, long arg0);   

		/**
		 * Adds the given value at the specified index, after wrapping the Java object into its native counterpart.
		 * @param arg0 the index 
		 * @param arg1 the value
		 */
		public void pushAsValue(int arg0,HyperLink arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long cpp__arg1 = 0L; 

			if(arg1 != null) {	
				arg1.WrapJObjectToCpp();
				cpp__arg1 = arg1.getcppHandle();
			}

			native_pushAsValue(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_pushAsValue(long localcpphandle, int arg0, long arg1);   

		/**
		 * Returns the index of the given datatype
		 * @param arg0 the datatype
		 * @return the index
		 */
		public int indexOf(HyperLink arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				cpp__arg0 = arg0.getcppHandle();
			}

			int __retVal = native_indexOf(cppHandle, cpp__arg0);

			return __retVal;
		}

		private native int native_indexOf(long localcpphandle, long arg0);   

		/**
		 * Removes the datatypes in the specified range. 
		 * @param arg0 the starting index 
		 * @param arg1 the ending index 
		 */
		public void erase(int arg0, int arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			int cpp__arg1 = 0;  

			cpp__arg1 = arg1; 
 
			native_erase(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_erase(long localcpphandle, int arg0, int arg1);   

		/**
		 * Copies the contents of the array to the current array. 
		 * @param arg0 the source array 
		 */
		public void CopyFrom(protobuf_array_HyperLink arg0) {

			long cpp__arg0 = 0L; 

			if(arg0 != null) {	
 				// A null source is passed as handle 0.
 				cpp__arg0 = arg0.getcppHandle();
			}

			native_CopyFrom(cppHandle, cpp__arg0);

		}

		private native void native_CopyFrom(long localcpphandle, long arg0);   

		/**
		 * Remove all the contents of the array.
		 */
		public void clear() {


			native_clear(cppHandle);

		}

		private native void native_clear(long localcpphandle);   

		/**
		 * Places a value into the specified index.
		 * @param arg0 the index
		 * @param arg1 the actual datatype.
		 */
		public void replace(int arg0,HyperLink arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			long cpp__arg1 = 0L; 

			if(arg1 != null) {	
 				cpp__arg1 = arg1.getcppHandle();
			}

			native_replace(cppHandle, cpp__arg0, cpp__arg1);

		}

		private native void native_replace(long localcpphandle, int arg0, long arg1);   

		/**
		 * Removes the specified range of the array. 
		 * @param arg0 the starting index.
		 * @param arg1 the ending index.
		 * @return the Java array holding the removed datatypes, or null if nothing was returned
		 */
		public HyperLink[] splice(int arg0, int arg1) {

			int cpp__arg0 = 0;  

			cpp__arg0 = arg0; 
 
			int cpp__arg1 = 0;  

			cpp__arg1 = arg1; 
 
			long __retVal = native_splice(cppHandle, cpp__arg0, cpp__arg1);

			HyperLink[] instance = null;
			if(__retVal == 0) instance = null;
			else {
				NXDatatype dataInstance = new NXDatatype(__retVal);
				// The removed elements arrive as a separate native array. They are copied into
				// Java objects, and that array is then deleted. A result of 0 gives null.
				instance = new protobuf_array_HyperLink(dataInstance).nxCPPObjectToJavaArray(true);
			}

			return instance;
		}

		private native long native_splice(long localcpphandle, int arg0, int arg1);   

		/**
		 * Deletes the cpp array.
		 */
		public void delete() {
 
			// cppHandle keeps its old value, so the wrapper must not be used after this call.
			native_delete(cppHandle);

		}
		
		private native void native_delete(long localcppHandle);
		
		/**
		 * Converts the CPP datatype to the Java array.
		 * Creates and returns the Java array.
		 * @param deleteCPPHandles if true, delete the cpp array, else do not delete.
		 * @return the Java array instance.
		 */
		
		public HyperLink[] nxCPPObjectToJavaArray(boolean deleteCPPHandles)
		{

			int tempPreviousLength = this.getlength(); 

			// Sized from the length read once, while the loop rereads getlength. The native array
			// must keep its length while converting, or growth overruns this array and shrinking
			// leaves nulls at the end.
			HyperLink[] _jObject = new HyperLink[tempPreviousLength];

			
				for(int i=0;i < this.getlength(); i++)
				{
					// getAsValue fills each HyperLink from its native fields before it is stored;
					// get would leave it unpopulated.
					HyperLink _jFValue0 = this.getAsValue(i);
					_jObject[i] = _jFValue0;
				}

				if(deleteCPPHandles) {
					this.delete();
					// The handle is cleared after delete, so later calls pass 0 rather than a
					// freed pointer.
					this.cppHandle = 0L;
				}

								
			
			return _jObject;

		}
		
		/**
		 * Pushes each element of the Java array into the native array as a value.
		 */
		
		public void nxJavaArrayToCPPObject(HyperLink[] arrayIn)
		{

			// Appends after existing elements. arrayIn must not be null, and null entries are
			// pushed as handle 0.
			for(int i=0;i < arrayIn.length; i++)
			{
				this.pushAsValue(arrayIn[i]);
			}
								
			
			
		}
		
	}
