/*
 * Wraps a native sequence of WidgetObject_WidgetMeta elements behind a long handle, and each
 * public method hands cppHandle plus converted arguments to its own native counterpart. Elements
 * go in as their handles, with 0 for null, and come back as nonzero handles wrapped through
 * NXDatatype into new WidgetObject_WidgetMeta objects, or as null for 0. The by-value paths matter
 * most: pushAsValue first runs WrapJObjectToCpp on the element, getAsValue runs
 * NXPopulateCPPToJObject(true) on the result, and the array conversions in both directions use
 * only these by-value paths. splice returns a native sequence that is turned into a Java array and
 * then deleted.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_WidgetObject_WidgetMeta{
        /**
         * Passed first to each native method; constructors and setcppHandle set it, and
         * nxCPPObjectToJavaArray(true) sets it back to 0 after deleting.
         */
        private long cppHandle;
        /**
         * Defaults to PTR and is changed only by the NXType constructor; nothing in the class
         * reads it.
         */
        private NXType	_nxtype=NXType.PTR;
        /**
         * Never assigned in this class; getlength asks native for the count instead.
         */
        public int length;

        /**
         * Reuses the handle inside nxinstance as is, with no init call; this is how splice wraps
         * its result.
         */
        public protobuf_array_WidgetObject_WidgetMeta(NXDatatype nxinstance){
            cppHandle = nxinstance.getcppHandle(); 
        }
        /**
         * Leaves cppHandle at 0, so every native call made before setcppHandle receives a zero
         * handle.
         */
        public protobuf_array_WidgetObject_WidgetMeta(NXType nxtype){
                _nxtype = nxtype;
        }
        public protobuf_array_WidgetObject_WidgetMeta(){
            this.cppHandle = init_protobuf_array_WidgetObject_WidgetMeta();
        }
        /**
         * With a non-null array, a fresh wrapper is filled element by element through pushAsValue
         * and its handle goes to the one-argument init; with null, that argument is 0.
         */
        public protobuf_array_WidgetObject_WidgetMeta(WidgetObject_WidgetMeta[] jrepeated){
            long repeatedHandle = 0;
            if(jrepeated != null) {
                protobuf_array_WidgetObject_WidgetMeta repeated = new protobuf_array_WidgetObject_WidgetMeta();
                repeated.nxJavaArrayToCPPObject(jrepeated);
                repeatedHandle = repeated.getcppHandle();
            }
            this.cppHandle = init_protobuf_array_WidgetObject_WidgetMeta(repeatedHandle);
        }
        public long getcppHandle()
        {
            return this.cppHandle;
        }
        public void  setcppHandle(long cppHandle)
        {
            this.cppHandle = cppHandle;
        }
    
        private native long init_protobuf_array_WidgetObject_WidgetMeta();
        private native long init_protobuf_array_WidgetObject_WidgetMeta(long cobjectHandle);

         // public length member definitions 
           public int     getlength()
           {
                // Not cached: each call asks native, so the count follows any push, erase or clear
                // made in between.
                return native_getlength(cppHandle );
           }

           private native int     native_getlength(long handle );   
           
        // member function definitions 
          public WidgetObject_WidgetMeta         at(int index) 
          { 
            // The result is only a wrapper around the handle, with no NXPopulateCPPToJObject call;
            // get below behaves the same way, and both return null when native returns 0.
            long  retHandle = native_at(cppHandle, index);
            if(retHandle == 0) { return null; }
            NXDatatype nd = new NXDatatype(retHandle);
            return       new WidgetObject_WidgetMeta(nd);
          }        
           private native long  native_at(long handle , int index); 
           
          public WidgetObject_WidgetMeta         get(int index) 
          { 
            long  retHandle = native_get(cppHandle, index);
            if(retHandle == 0) { return null; }
            NXDatatype nd = new NXDatatype(retHandle);
            return       new WidgetObject_WidgetMeta(nd);
          }        
           private native long  native_get(long handle , int index); 
           
          public WidgetObject_WidgetMeta         getAsValue(int index) 
          { 
            long  retHandle = native_getAsValue(cppHandle, index);
            if(retHandle == 0) { return null; }
            NXDatatype nd = new NXDatatype(retHandle);
            WidgetObject_WidgetMeta result = new WidgetObject_WidgetMeta(nd);
            // Populating the Java fields from native with NXPopulateCPPToJObject(true) is the only
            // step getAsValue adds over get.
            result.NXPopulateCPPToJObject(true);
            return result; 
          }        
           private native long  native_getAsValue(long handle , int index); 
           
          public void        push(int  index, WidgetObject_WidgetMeta object)  
          {                             
            // Sends whatever handle the object holds now, without WrapJObjectToCpp, so Java-side
            // edits not yet written to native are not pushed; null goes as 0.
            long objectHandle = 0;
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
            native_push(cppHandle, index, objectHandle);
          }             
           private native void   native_push(long handle, int  index, long object  );        
           
          public void        push(WidgetObject_WidgetMeta object)  
          {                             
            long objectHandle = 0;
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
            native_push(cppHandle, objectHandle);
          }             
           private native void   native_push(long handle, long object  );                 
           
           public void        pushAsValue(WidgetObject_WidgetMeta object)  
           {                             
               long objectHandle = 0;
               if(object != null) {
                   // WrapJObjectToCpp comes first so that the handle read on the next line is the
                   // one it leaves on the object.
                   object.WrapJObjectToCpp();
                   objectHandle = object.getcppHandle();
               }
             native_pushAsValue(cppHandle, objectHandle);
           }             
            private native void   native_pushAsValue(long handle, long object);             
            
            public void        pushAsValue(int index,WidgetObject_WidgetMeta object)  
            {                             
                long objectHandle = 0;
                if(object != null) {
                    object.WrapJObjectToCpp();
                    objectHandle = object.getcppHandle();
                }
              native_pushAsValue(cppHandle,index, objectHandle);
            }             
             private native void   native_pushAsValue(long handle, int index,long object);      
             
          public int         indexOf(WidgetObject_WidgetMeta object)  
          {                             
            // Sends only the handle, with no WrapJObjectToCpp beforehand, and 0 when the object is
            // null.
            long objectHandle = 0;
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
              return native_indexOf(cppHandle,objectHandle);
          }             
           private native int   native_indexOf(long handle, long object  );        
           
          public void         erase(int  start, int end)  
          {                             
            // Both bounds go to native unchecked by Java.
            native_erase(cppHandle, start, end);
          }             
           private native void   native_erase(long handle, int  start, int end  );        
           
          public void         CopyFrom(protobuf_array_WidgetObject_WidgetMeta object)  
          {                             
            long objectHandle = 0;
            // A null source is sent as handle 0.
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
           public void         replace(int index, WidgetObject_WidgetMeta object)
           {                             
               long objectHandle = 0;
               if(object != null) {
                   objectHandle = object.getcppHandle();
               }
              native_replace(cppHandle,index, objectHandle);
           }   
           
           private native void   native_replace(long handle, int index, long object);        
           
           public WidgetObject_WidgetMeta[]         splice(int start, int end)
           {                             
              // When native returns a handle, it is wrapped and converted with delete set to true,
              // leaving only the Java array; a 0 result makes the method return null, not an empty
              // array.
              long spliceObj = native_splice(cppHandle,start,end);
              if(spliceObj != 0) {
                  NXDatatype nd = new NXDatatype(spliceObj);
                  return  new protobuf_array_WidgetObject_WidgetMeta(nd).nxCPPObjectToJavaArray(true);
              } 
              return null;
           }   
           
           private native long   native_splice(long handle, int start, int end);        
     
           public void         delete()
           {                              
            native_delete(cppHandle );
          }   
           
           private native void   native_delete(long handle  );  
           
           public WidgetObject_WidgetMeta[] nxCPPObjectToJavaArray(boolean delete){
               // Sized from one getlength call but bounded by a fresh getlength on each pass, so
               // the native length must stay fixed during the loop; entries come from getAsValue
               // and are null where native returns 0.
               WidgetObject_WidgetMeta[] jObject = new WidgetObject_WidgetMeta[getlength()];
               for (int i = 0; i < this.getlength(); i++) {
                   jObject[i] = getAsValue(i);
               }
               if(delete) {
                   // The field is zeroed right after delete, so later calls through this wrapper
                   // pass 0 instead of the deleted handle.
                   this.delete();
                   cppHandle = 0;
               } 
               return jObject;
           }  
           
           public void nxJavaArrayToCPPObject(WidgetObject_WidgetMeta[] jArray) {
               // A null jArray throws NullPointerException when its length is read; null elements
               // go through pushAsValue and are sent as 0.
               for (int i = 0; i < jArray.length; i++) {
                   pushAsValue(jArray[i]);
               }
           }

}
