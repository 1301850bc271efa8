/*
 * Wraps a native object, held as a long handle, on which Java code registers Object-and-Method
 * pairs for many named editor events. The handle comes from init_EditorCallBacks in the
 * no-argument constructor, or from another NXDatatype, and is mirrored into the CallBacks parent
 * so both copies start equal. Each public setter reads the current handle and forwards it, with
 * the caller's Object and Method, to its own private native method, with no checking or storing in
 * Java. delete passes the handle to native_delete. WrapJObjectToCpp and NXPopulateCPPToJObject
 * switch _nxtype between PTR and VALUE, the latter optionally deleting first and then zeroing the
 * handle.
 */
package com.zoho.nexus.appnucleus;

import java.lang.reflect.Method;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Model AC_CLASS(EditorCallBacks)
public class EditorCallBacks extends CallBacks{
    /**
     * Java-side copy of the native handle; every setter and delete read it at the moment they are
     * called, so a change here affects all later calls at once.
     */
    private long cppHandle;

    /**
     * Holds PTR or VALUE; starts as PTR and is changed only by the NXType constructor,
     * WrapJObjectToCpp and NXPopulateCPPToJObject.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Adopts the handle of an existing NXDatatype instead of creating a native object, so
     * afterwards this wrapper and srcObj hold the same handle value.
     */
    public EditorCallBacks(NXDatatype srcObj)
    {
        this.cppHandle = srcObj.getcppHandle();
        // The parent keeps its own handle, so it is pushed up here as well; without this the
        // parent would not hold srcObj's handle while this class reports it.
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Sets only the mode: no native object is created and neither handle copy is set, so cppHandle
     * reads 0 and setters called now pass 0 until setcppHandle supplies a handle.
     */
    public EditorCallBacks(NXType nxtype)
    {
        this._nxtype = nxtype;
    }

    /**
     * Default path that makes a fresh native object and records its handle in both this class and
     * the parent.
     */
    public EditorCallBacks(){
        // The native object must exist first, so the handle is obtained before it is mirrored into
        // the parent on the next line.
        this.cppHandle = init_EditorCallBacks();
        super.setcppHandle(this.cppHandle);
    }
    /**
     * Answers from this class's own field, so it reports whatever the constructors, setcppHandle
     * or NXPopulateCPPToJObject last stored here.
     */
    @Override
    public long getcppHandle() {
        return(this.cppHandle);
    };
    /**
     * Updates the parent first and then this field, so both copies hold the same handle; later
     * setter calls use the new value because they read the field on each call.
     */
    @Override
    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        this.cppHandle = handle;
    };
    /**
     * Returns the handle of a newly made native object; only the no-argument constructor calls it.
     */
    private native long init_EditorCallBacks();

    //Model AC_METHOD("setLockMessageCallBack" --> native_setLockMessageCallBack)
    public void setLockMessageCallBack(Object object, Method method){
        // Passes the current handle and the caller's object and method straight through; Java does
        // no null or signature check and keeps no reference to either argument.
        native_setLockMessageCallBack(cppHandle, object, method);
    }
    /**
     * Every native setter takes the handle as an explicit argument, so the value used is the one
     * the public wrapper read at call time.
     */
    private native void native_setLockMessageCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setHandToolCallBack" --> native_setHandToolCallBack)
    public void setHandToolCallBack(Object object, Method method){
        // Calling a setter again with a new pair simply calls the same native method again; what
        // becomes of the earlier pair is decided natively.
        native_setHandToolCallBack(cppHandle, object, method);
    }
    private native void native_setHandToolCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setShowConnectorShapePopoverCallBack" --> native_setShowConnectorShapePopoverCallBack)
	public void setShowConnectorShapePopoverCallBack(Object object, Method method){
        // Method is java.lang.reflect.Method, so callers look it up by reflection, for example
        // with Class.getMethod, before passing it here.
        native_setShowConnectorShapePopoverCallBack(cppHandle, object, method);
    }
    private native void native_setShowConnectorShapePopoverCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setIsShapeValidForCdpHoverCallback" --> native_setIsShapeValidForCdpHoverCallback)
	public void setIsShapeValidForCdpHoverCallback(Object object, Method method){
        // Spelled with a lowercase Callback, unlike most setters here; the native method name
        // follows the Java name exactly, so the spelling has to stay as is for the native link to
        // resolve.
        native_setIsShapeValidForCdpHoverCallback(cppHandle, object, method);
    }
    private native void native_setIsShapeValidForCdpHoverCallback(long handle, Object object, Method method);

    //Model AC_METHOD("setGoToTextEditAfterInsertCallBack" --> native_setGoToTextEditAfterInsertCallBack)
    public void setGoToTextEditAfterInsertCallBack(Object object, Method method){
        native_setGoToTextEditAfterInsertCallBack(cppHandle, object, method);
    }
    private native void native_setGoToTextEditAfterInsertCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setAddTableRowOrColumnCallBack" --> native_setAddTableRowOrColumnCallBack)
    public void setAddTableRowOrColumnCallBack(Object object, Method method){
        // Adding and deleting rows or columns are registered through separate setters reaching
        // separate native methods, so each has to be set on its own.
        native_setAddTableRowOrColumnCallBack(cppHandle, object, method);
    }
    private native void native_setAddTableRowOrColumnCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setDeleteTableRowOrColumnCallBack" --> native_setDeleteTableRowOrColumnCallBack)
    public void setDeleteTableRowOrColumnCallBack(Object object, Method method){
        native_setDeleteTableRowOrColumnCallBack(cppHandle, object, method);
    }
    private native void native_setDeleteTableRowOrColumnCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setTableDistributeCallBack" --> native_setTableDistributeCallBack)
    public void setTableDistributeCallBack(Object object, Method method){
        // When cppHandle is 0, this setter, like every other, passes 0 to native code; nothing in
        // Java stops the call.
        native_setTableDistributeCallBack(cppHandle, object, method);
    }
    private native void native_setTableDistributeCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setTextListenerCallBack" --> native_setTextListenerCallBack)
    public void setTextListenerCallBack(Object object, Method method){
        // The text listener and stop text listener setters are independent registrations; setting
        // one does not set the other.
        native_setTextListenerCallBack(cppHandle, object, method);
    }
    private native void native_setTextListenerCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setStopTextListenerCallBack" --> native_setStopTextListenerCallBack)
    public void setStopTextListenerCallBack(Object object, Method method){
        native_setStopTextListenerCallBack(cppHandle, object, method);
    }
    private native void native_setStopTextListenerCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setTextInsertRestrictCallBack" --> native_setTextInsertRestrictCallBack)
    public void setTextInsertRestrictCallBack(Object object, Method method){
        native_setTextInsertRestrictCallBack(cppHandle, object, method);
    }
    private native void native_setTextInsertRestrictCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCustomTextInsertRestrictCallBack" --> native_setCustomTextInsertRestrictCallBack)
    public void setCustomTextInsertRestrictCallBack(Object object, Method method){
        native_setCustomTextInsertRestrictCallBack(cppHandle, object, method);
    }
    private native void native_setCustomTextInsertRestrictCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCustomTextPasteFailedCallBack" --> native_setCustomTextPasteFailedCallBack)
    public void setCustomTextPasteFailedCallBack(Object object, Method method){
        native_setCustomTextPasteFailedCallBack(cppHandle, object, method);
    }
    private native void native_setCustomTextPasteFailedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCustomTextModifiedCallBack" --> native_setCustomTextModifiedCallBack)
    public void setCustomTextModifiedCallBack(Object object, Method method){
        native_setCustomTextModifiedCallBack(cppHandle, object, method);
    }
    private native void native_setCustomTextModifiedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCustomTextInitOrExitCallBackCallBack" --> native_setCustomTextInitOrExitCallBackCallBack)
    public void setCustomTextInitOrExitCallBackCallBack(Object object, Method method){
        // The doubled CallBack is part of both the Java and the native method names and must be
        // kept for the native link to resolve.
        native_setCustomTextInitOrExitCallBackCallBack(cppHandle, object, method);
    }
    private native void native_setCustomTextInitOrExitCallBackCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setShapeCreatedCallBack" --> native_setShapeCreatedCallBack)
    public void setShapeCreatedCallBack(Object object, Method method){
        native_setShapeCreatedCallBack(cppHandle, object, method);
    }
    private native void native_setShapeCreatedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setResizeMinMaxCallBack" --> native_setResizeMinMaxCallBack)
    public void setResizeMinMaxCallBack(Object object, Method method){
        native_setResizeMinMaxCallBack(cppHandle, object, method);
    }
    private native void native_setResizeMinMaxCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setInsertTextBoxCallBack" --> native_setInsertTextBoxCallBack)
    public void setInsertTextBoxCallBack(Object object, Method method){
        native_setInsertTextBoxCallBack(cppHandle, object, method);
    }
    private native void native_setInsertTextBoxCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setStackAddChildCallBack" --> native_setStackAddChildCallBack)
    public void setStackAddChildCallBack(Object object, Method method){
        native_setStackAddChildCallBack(cppHandle, object, method);
    }
    private native void native_setStackAddChildCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setStackDeleteChildCallBack" --> native_setStackDeleteChildCallBack)
    public void setStackDeleteChildCallBack(Object object, Method method){
        native_setStackDeleteChildCallBack(cppHandle, object, method);
    }
    private native void native_setStackDeleteChildCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setStackDragDropConversion" --> native_setStackDragDropConversion)
    public void setStackDragDropConversion(Object object, Method method){
        // Named without a CallBack suffix yet forwards handle, object and method in the same way
        // as the rest.
        native_setStackDragDropConversion(cppHandle, object, method);
    }
    private native void native_setStackDragDropConversion(long handle, Object object, Method method);

    //Model AC_METHOD("setRelocateNodeCallBack" --> native_setRelocateNodeCallBack)
    public void setRelocateNodeCallBack(Object object, Method method){
        native_setRelocateNodeCallBack(cppHandle, object, method);
    }
    private native void native_setRelocateNodeCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setInsertChildNodeCallBack" --> native_setInsertChildNodeCallBack)
    public void setInsertChildNodeCallBack(Object object, Method method){
        native_setInsertChildNodeCallBack(cppHandle, object, method);
    }
    private native void native_setInsertChildNodeCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setHideShowChildNodesCallBack" --> native_setHideShowChildNodesCallBack)
    public void setHideShowChildNodesCallBack(Object object, Method method){
        native_setHideShowChildNodesCallBack(cppHandle, object, method);
    }
    private native void native_setHideShowChildNodesCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setMaxChildLimitReachedCallBack" --> native_setMaxChildLimitReachedCallBack)
    public void setMaxChildLimitReachedCallBack(Object object, Method method){
        native_setMaxChildLimitReachedCallBack(cppHandle, object, method);
    }
    private native void native_setMaxChildLimitReachedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setInsertSiblingNodeCallBack" --> native_setInsertSiblingNodeCallBack)
    public void setInsertSiblingNodeCallBack(Object object, Method method){
        native_setInsertSiblingNodeCallBack(cppHandle, object, method);
    }
    private native void native_setInsertSiblingNodeCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setRemoveNodeCallBack" --> native_setRemoveNodeCallBack)
    public void setRemoveNodeCallBack(Object object, Method method){
        native_setRemoveNodeCallBack(cppHandle, object, method);
    }
    private native void native_setRemoveNodeCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setDeleteIntermediateNodeDeleteCallback" --> native_setDeleteIntermediateNodeDeleteCallback)
    public void setDeleteIntermediateNodeDeleteCallback(Object object, Method method){
        native_setDeleteIntermediateNodeDeleteCallback(cppHandle, object, method);
    }
    private native void native_setDeleteIntermediateNodeDeleteCallback(long handle, Object object, Method method);

    //Model AC_METHOD("setReorderNodeCallBack" --> native_setReorderNodeCallBack)
    public void setReorderNodeCallBack(Object object, Method method){
        native_setReorderNodeCallBack(cppHandle, object, method);
    }
    private native void native_setReorderNodeCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setTableHeightChangedCallBack" --> native_setTableHeightChangedCallBack)
    public void setTableHeightChangedCallBack(Object object, Method method){
        native_setTableHeightChangedCallBack(cppHandle, object, method);
    }
    private native void native_setTableHeightChangedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setExternalShapeCallBack" --> native_setExternalShapeCallBack)
    public void setExternalShapeCallBack(Object object, Method method){
        native_setExternalShapeCallBack(cppHandle, object, method);
    }
    private native void native_setExternalShapeCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setEditingCallBack" --> native_setEditingCallBack)
    public void setEditingCallBack(Object object, Method method){
        // Setters may be called in any order: none depends on another having been called first,
        // since each only forwards to its own native method.
        native_setEditingCallBack(cppHandle, object, method);
    }
    private native void native_setEditingCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setShapeMoveStartCallBack" --> native_setShapeMoveStartCallBack)
    public void setShapeMoveStartCallBack(Object object, Method method){
        native_setShapeMoveStartCallBack(cppHandle, object, method);
    }
    private native void native_setShapeMoveStartCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCropModeExit" --> native_setCropModeExit)
    public void setCropModeExit(Object object, Method method){
        // Also lacks the suffix; the registration path is unchanged.
        native_setCropModeExit(cppHandle, object, method);
    }
    private native void native_setCropModeExit(long handle, Object object, Method method);

    //Model AC_METHOD("setDrawModeClearCallBack" --> native_setDrawModeClearCallBack)
    public void setDrawModeClearCallBack(Object object, Method method){
        native_setDrawModeClearCallBack(cppHandle, object, method);
    }
    private native void native_setDrawModeClearCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setShapesErasedCallBack" --> native_setShapesErasedCallBack)
    public void setShapesErasedCallBack(Object object, Method method){
        native_setShapesErasedCallBack(cppHandle, object, method);
    }
    private native void native_setShapesErasedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setEraserModeClearedCallBack" --> native_setEraserModeClearedCallBack)
    public void setEraserModeClearedCallBack(Object object, Method method){
        native_setEraserModeClearedCallBack(cppHandle, object, method);
    }
    private native void native_setEraserModeClearedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCustomSelectionCallBack" --> native_setCustomSelectionCallBack)
    public void setCustomSelectionCallBack(Object object, Method method){
        native_setCustomSelectionCallBack(cppHandle, object, method);
    }
    private native void native_setCustomSelectionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setShapeCreatedAndModifiedCallBack" --> native_setShapeCreatedAndModifiedCallBack)
    public void setShapeCreatedAndModifiedCallBack(Object object, Method method){
        // Distinct from setShapeCreatedCallBack above; the two reach different native methods, so
        // registering one does not register the other.
        native_setShapeCreatedAndModifiedCallBack(cppHandle, object, method);
    }
    private native void native_setShapeCreatedAndModifiedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setRowColumnSwapCallBack" --> native_setRowColumnSwapCallBack)
    public void setRowColumnSwapCallBack(Object object, Method method){
        native_setRowColumnSwapCallBack(cppHandle, object, method);
    }
    private native void native_setRowColumnSwapCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setSpellAfterCallBack" --> native_setSpellAfterCallBack)
    public void setSpellAfterCallBack(Object object, Method method){
        native_setSpellAfterCallBack(cppHandle, object, method);
    }
    private native void native_setSpellAfterCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBCellSelectCallBack" --> native_setOnDBCellSelectCallBack)
    public void setOnDBCellSelectCallBack(Object object, Method method){
        // No setter from here on, or above, changes cppHandle or _nxtype; each only reads the
        // handle.
        native_setOnDBCellSelectCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBCellSelectCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBCellSelectionChangedCallBack" --> native_setOnDBCellSelectionChangedCallBack)
    public void setOnDBCellSelectionChangedCallBack(Object object, Method method){
        native_setOnDBCellSelectionChangedCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBCellSelectionChangedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBRowSelectionChangedCallBack" --> native_setOnDBRowSelectionChangedCallBack)
    public void setOnDBRowSelectionChangedCallBack(Object object, Method method){
        native_setOnDBRowSelectionChangedCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBRowSelectionChangedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBTableEditedCallBack" --> native_setOnDBTableEditedCallBack)
    public void setOnDBTableEditedCallBack(Object object, Method method){
        native_setOnDBTableEditedCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBTableEditedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBHeaderCellSelectCallBack" --> native_setOnDBHeaderCellSelectCallBack)
    public void setOnDBHeaderCellSelectCallBack(Object object, Method method){
        native_setOnDBHeaderCellSelectCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBHeaderCellSelectCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBEmailCellSelectCallBack" --> native_setOnDBEmailCellSelectCallBack)
    public void setOnDBEmailCellSelectCallBack(Object object, Method method){
        native_setOnDBEmailCellSelectCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBEmailCellSelectCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBURLCellSelectCallBack" --> native_setOnDBURLCellSelectCallBack)
    public void setOnDBURLCellSelectCallBack(Object object, Method method){
        native_setOnDBURLCellSelectCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBURLCellSelectCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBContactCellSelectCallBack" --> native_setOnDBContactCellSelectCallBack)
    public void setOnDBContactCellSelectCallBack(Object object, Method method){
        native_setOnDBContactCellSelectCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBContactCellSelectCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setOnDBCellUnselectedCallBack" --> native_setOnDBCellUnselectedCallBack)
    public void setOnDBCellUnselectedCallBack(Object object, Method method){
        native_setOnDBCellUnselectedCallBack(cppHandle, object, method);
    }
    private native void native_setOnDBCellUnselectedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setAddDbRowCallBack" --> native_setAddDbRowCallBack)
    public void setAddDbRowCallBack(Object object, Method method){
        // The DB row and column additions have their own setters, separate from the table
        // row-or-column setters earlier.
        native_setAddDbRowCallBack(cppHandle, object, method);
    }
    private native void native_setAddDbRowCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setAddDbColCallBack" --> native_setAddDbColCallBack)
    public void setAddDbColCallBack(Object object, Method method){
        native_setAddDbColCallBack(cppHandle, object, method);
    }
    private native void native_setAddDbColCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setClearSelectedCellContentCallBack" --> native_setClearSelectedCellContentCallBack)
    public void setClearSelectedCellContentCallBack(Object object, Method method){
        native_setClearSelectedCellContentCallBack(cppHandle, object, method);
    }
    private native void native_setClearSelectedCellContentCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setRerenderSelectedLayerAndRegion" --> native_setRerenderSelectedLayerAndRegion)
	public void setRerenderSelectedLayerAndRegion(Object object, Method method){
        // Another setter without the CallBack suffix, forwarding the same three values.
        native_setRerenderSelectedLayerAndRegion(cppHandle, object, method);
    }
    private native void native_setRerenderSelectedLayerAndRegion(long handle, Object object, Method method);

    //Model AC_METHOD("setExitFiniteView" --> native_setExitFiniteView)
    public void setExitFiniteView(Object object, Method method){
        native_setExitFiniteView(cppHandle, object, method);
    }
    private native void native_setExitFiniteView(long handle, Object object, Method method);

    //Model AC_METHOD("setFocusIconSelectedCallBack" --> native_setFocusIconSelectedCallBack)
    public void setFocusIconSelectedCallBack(Object object, Method method){
        native_setFocusIconSelectedCallBack(cppHandle, object, method);
    }
    private native void native_setFocusIconSelectedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setFilterIconSelectedCallBack" --> native_setFilterIconSelectedCallBack)
    public void setFilterIconSelectedCallBack(Object object, Method method){
        native_setFilterIconSelectedCallBack(cppHandle, object, method);
    }
    private native void native_setFilterIconSelectedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setSortIconSelectedCallBack" --> native_setSortIconSelectedCallBack)
    public void setSortIconSelectedCallBack(Object object, Method method){
        native_setSortIconSelectedCallBack(cppHandle, object, method);
    }
    private native void native_setSortIconSelectedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setDBTableSelectedCallBack" --> native_setDBTableSelectedCallBack)
    public void setDBTableSelectedCallBack(Object object, Method method){
        native_setDBTableSelectedCallBack(cppHandle, object, method);
    }
    private native void native_setDBTableSelectedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setNoDataEditLockedCallBack" --> native_setNoDataEditLockedCallBack)
    public void setNoDataEditLockedCallBack(Object object, Method method){
        // The Data and Meta edit-lock events are registered independently, each through its own
        // native method.
        native_setNoDataEditLockedCallBack(cppHandle, object, method);
    }
    private native void native_setNoDataEditLockedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setNoMetaEditLockedCallBack" --> native_setNoMetaEditLockedCallBack)
    public void setNoMetaEditLockedCallBack(Object object, Method method){
        native_setNoMetaEditLockedCallBack(cppHandle, object, method);
    }
    private native void native_setNoMetaEditLockedCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setSaveDBFrameNameCallBack" --> native_setSaveDBFrameNameCallBack)
    public void setSaveDBFrameNameCallBack(Object object, Method method){
        native_setSaveDBFrameNameCallBack(cppHandle, object, method);
    }
    private native void native_setSaveDBFrameNameCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCalendarUIActionCallBack" --> native_setCalendarUIActionCallBack)
    public void setCalendarUIActionCallBack(Object object, Method method){
        // The UI action setters below differ only in the native method they reach; all return
        // nothing, so the caller gets no result from Java on whether registration took effect.
        native_setCalendarUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setCalendarUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCalendarRangeUIActionCallBack" --> native_setCalendarRangeUIActionCallBack)
    public void setCalendarRangeUIActionCallBack(Object object, Method method){
        native_setCalendarRangeUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setCalendarRangeUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setSelectionUIActionCallBack" --> native_setSelectionUIActionCallBack)
    public void setSelectionUIActionCallBack(Object object, Method method){
        native_setSelectionUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setSelectionUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setStatusUIActionCallBack" --> native_setStatusUIActionCallBack)
    public void setStatusUIActionCallBack(Object object, Method method){
        native_setStatusUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setStatusUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setMultiSelectionUIActionCallBack" --> native_setMultiSelectionUIActionCallBack)
    public void setMultiSelectionUIActionCallBack(Object object, Method method){
        native_setMultiSelectionUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setMultiSelectionUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setLabelUIActionCallBack" --> native_setLabelUIActionCallBack)
    public void setLabelUIActionCallBack(Object object, Method method){
        native_setLabelUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setLabelUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setUserUIActionCallBack" --> native_setUserUIActionCallBack)
    public void setUserUIActionCallBack(Object object, Method method){
        native_setUserUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setUserUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setCheckboxUIActionCallBack" --> native_setCheckboxUIActionCallBack)
    public void setCheckboxUIActionCallBack(Object object, Method method){
        native_setCheckboxUIActionCallBack(cppHandle, object, method);
    }
    private native void native_setCheckboxUIActionCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setToggleUIValueCallBack" --> native_setToggleUIValueCallBack)
    public void setToggleUIValueCallBack(Object object, Method method){
        // The UI value setters forward like the rest; a handle of 0, as left by
        // NXPopulateCPPToJObject or the NXType constructor, is passed through unchanged.
        native_setToggleUIValueCallBack(cppHandle, object, method);
    }
    private native void native_setToggleUIValueCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setSliderUIValueCallBack" --> native_setSliderUIValueCallBack)
    public void setSliderUIValueCallBack(Object object, Method method){
        native_setSliderUIValueCallBack(cppHandle, object, method);
    }
    private native void native_setSliderUIValueCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setStepperUIValueCallBack" --> native_setStepperUIValueCallBack)
    public void setStepperUIValueCallBack(Object object, Method method){
        native_setStepperUIValueCallBack(cppHandle, object, method);
    }
    private native void native_setStepperUIValueCallBack(long handle, Object object, Method method);

    //Model AC_METHOD("setRatingUIValueCallBack" --> native_setRatingUIValueCallBack)
    public void setRatingUIValueCallBack(Object object, Method method){
        // Adding a new event means a public wrapper plus a private native method whose name
        // matches the symbol in the native library.
        native_setRatingUIValueCallBack(cppHandle, object, method);
    }
    private native void native_setRatingUIValueCallBack(long handle, Object object, Method method);

    /**
     * Hands the current handle to native_delete; the field is not cleared here, so getcppHandle
     * still reports the same value afterwards.
     */
    @Override
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long handle);

    /**
     * Only switches the mode to PTR; the handle is left as it is.
     */
    @Override
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
    }

    /**
     * Puts the wrapper in VALUE mode with no handle; when isInParam is true, native_delete is
     * first called with the current handle.
     */
    @Override
    public void NXPopulateCPPToJObject(boolean isInParam) {
        if (isInParam) {
            // Must run before the handle is zeroed below, since delete reads cppHandle; in the
            // reverse order native_delete would receive 0.
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        // After this, every setter and delete in this class pass 0, since all of them read this
        // field.
        this.cppHandle = 0;
    }
}
