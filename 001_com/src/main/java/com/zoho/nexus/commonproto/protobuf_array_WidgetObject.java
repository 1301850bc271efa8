/*
 * Wraps a native sequence of WidgetObject elements behind a long handle: each public operation
 * forwards cppHandle and its converted arguments to a matching private native method. Element
 * arguments become their own handles, with 0 sent for null, and element handles coming back are
 * wrapped through NXDatatype into a new WidgetObject, with 0 mapped to null. Java arrays cross
 * over through nxJavaArrayToCPPObject, which pushes each element by value, and
 * nxCPPObjectToJavaArray, which reads each element by value and can then delete the native side
 * and zero the handle. splice combines the two directions by wrapping the returned handle and
 * converting it with deletion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_WidgetObject{
        /**
         * Passed as the first argument of every native call; it is set by a constructor or
         * setcppHandle, and reset to 0 by nxCPPObjectToJavaArray(true).
         */
        private long cppHandle;
        /**
         * Holds PTR unless the NXType constructor replaces it; no method in this class reads it.
         */
        private NXType	_nxtype=NXType.PTR;
        /**
         * Nothing here assigns this field; the element count is read through getlength instead.
         */
        public int length;

        /**
         * Adopts the handle already held by nxinstance without calling an init method; splice uses
         * this to wrap the sequence it gets back.
         */
        public protobuf_array_WidgetObject(NXDatatype nxinstance){
            cppHandle = nxinstance.getcppHandle(); 
        }
        /**
         * Only records the type, so cppHandle stays 0 and native calls receive 0 until
         * setcppHandle supplies a handle.
         */
        public protobuf_array_WidgetObject(NXType nxtype){
                _nxtype = nxtype;
        }
        public protobuf_array_WidgetObject(){
            this.cppHandle = init_protobuf_array_WidgetObject();
        }
        /**
         * Fills a temporary wrapper by pushing every element of jrepeated by value, then passes
         * that wrapper's handle to the one-argument init; a null array passes 0 instead.
         */
        public protobuf_array_WidgetObject(WidgetObject[] jrepeated){
            long repeatedHandle = 0;
            if(jrepeated != null) {
                protobuf_array_WidgetObject repeated = new protobuf_array_WidgetObject();
                repeated.nxJavaArrayToCPPObject(jrepeated);
                repeatedHandle = repeated.getcppHandle();
            }
            this.cppHandle = init_protobuf_array_WidgetObject(repeatedHandle);
        }
        public long getcppHandle()
        {
            return this.cppHandle;
        }
        public void  setcppHandle(long cppHandle)
        {
            this.cppHandle = cppHandle;
        }
    
        private native long init_protobuf_array_WidgetObject();
        private native long init_protobuf_array_WidgetObject(long cobjectHandle);

         // public length member definitions 
           public int     getlength()
           {
                // Queried from native on every call, so it reflects pushes, erases and clears made
                // since the last call.
                return native_getlength(cppHandle );
           }

           private native int     native_getlength(long handle );   
           
        // member function definitions 
          public WidgetObject         at(int index) 
          { 
            // at and get both wrap the returned handle without copying its native fields into the
            // Java object; a returned 0 yields null.
            long  retHandle = native_at(cppHandle, index);
            if(retHandle == 0) { return null; }
            NXDatatype nd = new NXDatatype(retHandle);
            return       new WidgetObject(nd);
          }        
           private native long  native_at(long handle , int index); 
           
          public WidgetObject         get(int index) 
          { 
            long  retHandle = native_get(cppHandle, index);
            if(retHandle == 0) { return null; }
            NXDatatype nd = new NXDatatype(retHandle);
            return       new WidgetObject(nd);
          }        
           private native long  native_get(long handle , int index); 
           
          public WidgetObject         getAsValue(int index) 
          { 
            long  retHandle = native_getAsValue(cppHandle, index);
            if(retHandle == 0) { return null; }
            NXDatatype nd = new NXDatatype(retHandle);
            WidgetObject retVal =  new WidgetObject(nd);
            // This extra step is what separates getAsValue from get: NXPopulateCPPToJObject(true)
            // runs on the new wrapper before it is returned.
            retVal.NXPopulateCPPToJObject(true);
            return retVal;
          }        
           private native long  native_getAsValue(long handle , int index); 
           
          public void        push(int  index, WidgetObject object)  
          {                             
            // The element's current handle is sent as is, with no WrapJObjectToCpp call first, so
            // Java-side changes not yet written to native are not part of what is pushed.
            long objectHandle = 0;
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
            native_push(cppHandle, index, objectHandle);
          }             
           private native void   native_push(long handle, int  index, long object  );        
           
          public void        push(WidgetObject object)  
          {                             
            long objectHandle = 0;
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
            native_push(cppHandle, objectHandle);
          }             
           private native void   native_push(long handle, long object  );                 
            
           public void        pushAsValue(WidgetObject object)  
           {                             
               long objectHandle =0;
               if(object != null) {
                   // WrapJObjectToCpp must run before getcppHandle so that the handle sent is the
                   // one WrapJObjectToCpp leaves on the object.
                   object.WrapJObjectToCpp();
                   objectHandle = object.getcppHandle();
               }
             native_pushAsValue(cppHandle, objectHandle);
           }             
            private native void   native_pushAsValue(long handle, long object);             
            
            public void        pushAsValue(int index, WidgetObject object)  
            {                             
                long objectHandle =0;
                if(object != null) {
                    object.WrapJObjectToCpp();
                    objectHandle = object.getcppHandle();
                }
              native_pushAsValue(cppHandle, index,objectHandle);
            }             
             private native void   native_pushAsValue(long handle, int index,long object);      
             
          public int         indexOf(WidgetObject object)  
          {                             
            // Only the handle is sent, with no WrapJObjectToCpp call first; a null object is sent
            // as 0.
            long objectHandle = 0;
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
              return native_indexOf(cppHandle, objectHandle);
          }             
           private native int   native_indexOf(long handle,  long object  );        
           
          public void         erase(int  start, int end)  
          {       
            // start and end are forwarded without any range check on the Java side.
            native_erase(cppHandle, start, end);
          }             
           private native void   native_erase(long handle, int  start, int end  );        
           
          public void         CopyFrom(protobuf_array_WidgetObject  object)  
          {                             
            // A null source array is sent as handle 0.
            long objectHandle = 0;
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
              native_CopyFrom(cppHandle, objectHandle);
          }        
        
           private native void   native_CopyFrom(long handle, long object);        
           public void         clear()  
          {                              
            native_clear(cppHandle);
          }        
           
           private native void   native_clear(long handle  );        
           public void         replace(int index, WidgetObject object)
           {                             
               long objectHandle = 0;
               if(object != null) {
                   objectHandle = object.getcppHandle();
               }
              native_replace(cppHandle,index, objectHandle);
           }   
           
           private native void   native_replace(long handle, int index, long object);        
           
           public WidgetObject[]         splice(int start, int end)
           {                             
              // A nonzero result is converted with delete set to true, so the caller gets a Java
              // array and the spliced native sequence is deleted; a returned 0 gives null rather
              // than an empty array.
              long spliceObj = native_splice(cppHandle,start,end);
              if(spliceObj != 0) {
                  NXDatatype nd = new NXDatatype(spliceObj);
                  return  new protobuf_array_WidgetObject(nd).nxCPPObjectToJavaArray(true);
              } 
              return null;
           }   
           
           private native long   native_splice(long handle, int start, int end);        
     
           public void         delete()
           {                              
            native_delete(cppHandle );
          }   
           
           private native void   native_delete(long handle  );  
           
           public WidgetObject[] nxCPPObjectToJavaArray(boolean delete){
               // The array is sized by one getlength call while the loop queries getlength again
               // on each pass, so both must agree for the loop to stay in bounds; each entry comes
               // from getAsValue and is null where native returns 0.
               WidgetObject[] jObject = new WidgetObject[getlength()];
               for (int i = 0; i < this.getlength(); i++) {
                   jObject[i] = getAsValue(i);
               }
               if(delete) {
                   // Zeroing the field after delete means later calls on this wrapper pass 0
                   // rather than the deleted handle.
                   this.delete();
                   cppHandle = 0;
               }                             
               return jObject;
           }  
           
           public void nxJavaArrayToCPPObject(WidgetObject[] jArray) {
               // jArray itself must not be null, since reading its length would throw
               // NullPointerException; null elements are pushed as handle 0.
               for (int i = 0; i < jArray.length; i++) {
                   pushAsValue(jArray[i]);
               }
           }

}
