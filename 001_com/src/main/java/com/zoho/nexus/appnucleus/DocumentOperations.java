/*
 * Wraps a native list of DocumentOperation objects through a long handle, with size, indexed get
 * and push_back. get copies the element at an index into a new DocumentOperation through
 * NXPopulateCPPToJObject(true). push_back calls WrapJObjectToCpp on the element and appends the
 * resulting handle, or 0 for null. The array helpers loop over these calls, and
 * nxCPPObjectToJavaArray with isOwner true also deletes the list and clears its handle.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.collaborationproto.DocumentOperation;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/*!
\addtogroup CollaborationNexusNative
@{
*/
/*! 
  \brief DocumentOperation array

  

  */
public class DocumentOperations
{
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;



  public DocumentOperations(NXDatatype instance){
      this.cppHandle = instance.getcppHandle();
  }
  public DocumentOperations(NXType type)
  {
    _nxtype = type;
  }
  public DocumentOperations()
  {
    this.cppHandle = init_DocumentOperations();
  }
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long _cppHandle)
  {
    this.cppHandle = _cppHandle;
  }

  native private long init_DocumentOperations();

  public int size()
  {
    return  native_size(this.cppHandle);

  }
  native private int native_size(long cppHandle);


  public DocumentOperation  get( int index)
  {
    long cppHandle = native_get(this.cppHandle, index);
    // Handle 0 from native_get is returned as null, so an array built from this list can hold null
    // entries.
    if(cppHandle == 0) return null;
    NXDatatype nxObj = new NXDatatype(cppHandle);
    DocumentOperation javaObj = new DocumentOperation(nxObj);
    javaObj.NXPopulateCPPToJObject(true);
    return javaObj;
  }

  native private long native_get(long cppHandle,  int index);


  public void  push_back(DocumentOperation obj)
  {
    long obj_cppHandle = 0;
    if(obj != null){
    obj.WrapJObjectToCpp();
 obj_cppHandle = obj.getcppHandle();
      }
    native_push_back(this.cppHandle,  obj_cppHandle);
  }
  native private void native_push_back(long cppHandle,long obj);


  /*!
  *Delete the cpp object referencing the current instance.
  */
  public  void delete()
  {
    native_delete(this.cppHandle);

  }
  native private void native_delete(long cppHandle);


  public DocumentOperation[] nxCPPObjectToJavaArray(boolean isOwner) {
           // The length comes from size(), so a list of 3 yields indices 0 to 2, each filled by
           // get.
           DocumentOperation[] javaObj =new DocumentOperation[size()] ;
         for(int i=0;i<size();i++) {
           javaObj[i] = get(i) ;
    }
    if(isOwner){
      delete();
      cppHandle =0;
    }
        return javaObj;
    }

    public  void  nxJavaArrayToCPPObject(DocumentOperation[] obj) {
              // A null array throws NullPointerException at obj.length, while null elements are
              // appended as handle 0.
              for(int i=0; i<obj.length;i++) push_back(obj[i]) ;

    }

}
