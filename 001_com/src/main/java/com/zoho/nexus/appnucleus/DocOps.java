package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/*!
\addtogroup CollaborationNexusNative
@{
*/
/*! 
  \brief Operations for each document

  Contains the application's stored database and operations for each document.

  
  */
public class DocOps
{
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
public AppData appData; 
public String docId; 
public ClientOperations clientOperations; 


  /**
   * Wraps an existing native handle; the public fields stay null until NXPopulateCPPToJObject.
   */
  public DocOps(NXDatatype instance){
      this.cppHandle = instance.getcppHandle();
  }
  public DocOps(NXType type)
  {
    _nxtype = type;
  }
  public DocOps()
  {
    this.cppHandle = init_DocOps();
  }
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long _cppHandle)
  {
    this.cppHandle = _cppHandle;
  }

  native private long init_DocOps();

  /*! 
    \brief Returns Application's data

    
    \return AppData
  */
  public AppData getappData()
  {
    // Returns a Java copy populated with deleteMemory true, so edits to it reach this document
    // only through setappData.
    long cppHandle = native_getappData(this.cppHandle);
    if(cppHandle == 0) return null;
    NXDatatype nxObj = new NXDatatype(cppHandle);
    AppData javaObj = new AppData(nxObj);
    javaObj.NXPopulateCPPToJObject(true);
    return javaObj;
  }

  native private long native_getappData(long cppHandle);

  /*! 
    \brief Returns docID of the document

    
    \return String
  */
  public String getdocId()
  {
    return native_getdocId(this.cppHandle);
  }

  native private String native_getdocId(long cppHandle);

  /*! 
    \brief The operations done from the client side

    
    \return ClientOperations
  */
  public ClientOperations getclientOperations()
  {
    // Same copy rule as getappData: changes apply only through setclientOperations.
    long cppHandle = native_getclientOperations(this.cppHandle);
    if(cppHandle == 0) return null;
    NXDatatype nxObj = new NXDatatype(cppHandle);
    ClientOperations javaObj = new ClientOperations(nxObj);
    javaObj.NXPopulateCPPToJObject(true);
    return javaObj;
  }

  native private long native_getclientOperations(long cppHandle);

  /*! 
    \brief Sets Application's data

    \param AppData 
    \return	void
  */
  public void setappData(AppData appData_)
  {
  // The argument is wrapped into a new native object first, which overwrites its cppHandle and
  // type; null sends handle 0.
  long appData_cppHandle = 0;
  if(appData_ != null){
  appData_.WrapJObjectToCpp();
  appData_cppHandle = appData_.getcppHandle();
      }
    native_setappData(cppHandle, appData_cppHandle);
  }

  native private void native_setappData( long cppHandle,long appData_cppHandle);

  /*! 
    \brief Sets docID of the document

    \param String 
    \return	void
  */
  public void setdocId(String docId_)
  {
    native_setdocId(cppHandle, docId_);
  }

  native private void native_setdocId( long cppHandle,String docId_) ;

  /*! 
    \brief The operations done from the client side

    \param ClientOperations 
    \return	void
  */
  public void setclientOperations(ClientOperations clientOperations_)
  {
  // Same wrapping rule as setappData, including handle 0 for null.
  long clientOperations_cppHandle = 0;
  if(clientOperations_ != null){
  clientOperations_.WrapJObjectToCpp();
  clientOperations_cppHandle = clientOperations_.getcppHandle();
      }
    native_setclientOperations(cppHandle, clientOperations_cppHandle);
  }

  native private void native_setclientOperations( long cppHandle,long clientOperations_cppHandle);


  /*!
  *Delete the cpp object referencing the current instance.
  */
  public  void delete()
  {
    native_delete(this.cppHandle);

  }
  native private void native_delete(long cppHandle);


  public void WrapJObjectToCpp(){
    _nxtype = NXType.PTR;
    // Allocates a new native DocOps and pushes only non-null fields; nested objects are wrapped by
    // their setters.
    cppHandle = init_DocOps();
if(appData != null)
 {     setappData(appData);
    }
    if(docId != null)
 {     setdocId(docId);
    }
    if(clientOperations != null)
 {     setclientOperations(clientOperations);
    }}

  public void NXPopulateCPPToJObject(boolean deleteMemory)
{
// All fields are copied before delete, because each getter reads through cppHandle.
appData = getappData();
docId = getdocId();
clientOperations = getclientOperations();

    if(deleteMemory){
      delete();
    }

    _nxtype = NXType.VALUE;
    // After this the object carries values only; any native call passes handle 0.
    cppHandle = 0;
  }

}
