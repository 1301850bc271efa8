/*
 * Holds boolean feature flags for one mail merge run, all false until a setter is called. The
 * caller fills one and passes it to MailMergeStats.addStats, which forwards it to addSubOperation
 * when a source code is given. There, each flag that is true and belongs to the current operation
 * group produces one analytics event.
 */
package com.zoho.writer.lib.mailmerge;

public class MailMergeStatsBean {
	/**
	 * Read for Sign, Email and operation names containing Automation, producing CommonAttachment
	 * and UniqueAttachment events; both can be true, and then both fire.
	 */
	private boolean commonAttachment = false;
	private boolean uniqueAttachment = false;
	/**
	 * Single and separate merge type are independent flags rather than one choice, read for Store,
	 * ExecuteFunction and Automation names.
	 */
	private boolean mergeTypeSingle = false;
	private boolean mergeTypeSeparate = false;
	/**
	 * Read by addSubOperation under Store, where its event suffix is spelled
	 * OverwriterExistingFile.
	 */
	private boolean overwriteExistingFile = false;
	/**
	 * postCustomFunction is read for Store and Sign; postEmail and postStore are read for Sign.
	 */
	private boolean postCustomFunction = false;
	private boolean postEmail = false;
	private boolean postStore = false;
	/**
	 * Both fillable flags are read for the FillableLink operation, each giving its own event.
	 */
	private boolean fillableViaEmail = false;
	private boolean fillableViaCustomFunction = false;
	/**
	 * Checked in every operation group except the Bulk one, each time producing a Label event for
	 * that group.
	 */
	private boolean isLabel = false;
	/**
	 * Under Sign, a true value adds the event with the SignpluginInstalled suffix.
	 */
	private boolean isPluginInstalled=false;
	private boolean isPluginUnInstalled=false;
	/**
	 * Read when the operation name contains Bulk, giving JobCount and RecordCount events with the
	 * same count.
	 */
	private boolean isBulkJob=false;
	private boolean isBulkRecordCount=false;
	private boolean isBatchCount=false;
	private boolean isTinyGroupBatches=false;
	private boolean isBulkGroupBatches=false;
	private boolean isHtmlGroupBatches=false;

	public boolean isFillableViaEmail() {
		return fillableViaEmail;
	}

	public void setFillableViaEmail(boolean fillableViaEmail) {
		this.fillableViaEmail = fillableViaEmail;
	}

	public boolean isFillableViaCustomFunction() {
		return fillableViaCustomFunction;
	}

	public void setFillableViaCustomFunction(boolean fillableViaCustomFunction) {
		this.fillableViaCustomFunction = fillableViaCustomFunction;
	}

	public boolean isPostEmail() {
		return postEmail;
	}

	public void setPostEmail(boolean postEmail) {
		this.postEmail = postEmail;
	}

	public boolean isPostStore() {
		return postStore;
	}

	public void setPostStore(boolean postStore) {
		this.postStore = postStore;
	}

	public boolean isPostCustomFunction() {
		return postCustomFunction;
	}

	public void setPostCustomFunction(boolean postCustomFunction) {
		this.postCustomFunction = postCustomFunction;
	}

	public boolean isOverwriteExistingFile() {
		return overwriteExistingFile;
	}

	public void setOverwriteExistingFile(boolean overwriteExistingFile) {
		this.overwriteExistingFile = overwriteExistingFile;
	}

	public boolean isCommonAttachment() {
		return commonAttachment;
	}

	public void setCommonAttachment(boolean commonAttachment) {
		this.commonAttachment = commonAttachment;
	}

	public boolean isUniqueAttachment() {
		return uniqueAttachment;
	}

	public void setUniqueAttachment(boolean uniqueAttachment) {
		this.uniqueAttachment = uniqueAttachment;
	}

	public boolean isMergeTypeSingle() {
		return mergeTypeSingle;
	}

	public void setMergeTypeSingle(boolean mergeTypeSingle) {
		this.mergeTypeSingle = mergeTypeSingle;
	}

	public boolean isMergeTypeSeparate() {
		return mergeTypeSeparate;
	}

	public void setMergeTypeSeparate(boolean mergeTypeSeparate) {
		this.mergeTypeSeparate = mergeTypeSeparate;
	}

	public boolean isLabel() {
		return isLabel;
	}

	public void setLabel(boolean isLabel) {
		this.isLabel = isLabel;
	}

	public boolean isPluginInstalled() {
		return isPluginInstalled;
	}

	public void setPluginInstalled(boolean isPluginInstalled) {
		this.isPluginInstalled = isPluginInstalled;
	}

	public boolean isPluginUnInstalled() {
		return isPluginUnInstalled;
	}

	public void setPluginUnInstalled(boolean isPluginUnInstalled) {
		this.isPluginUnInstalled = isPluginUnInstalled;
	}

	public boolean isBulkJob() {
		return isBulkJob;
	}

	public void setBulkJob(boolean isBulkJob) {
		this.isBulkJob = isBulkJob;
	}

	public boolean isBulkRecordCount() {
		return isBulkRecordCount;
	}

	public void setBulkRecordCount(boolean isBulkRecordCount) {
		this.isBulkRecordCount = isBulkRecordCount;
	}

	public boolean isBatchCount() {
		return isBatchCount;
	}

	public void setBatchCount(boolean isBatchCount) {
		this.isBatchCount = isBatchCount;
	}

	public boolean isTinyGroupBatches() {
		return isTinyGroupBatches;
	}

	public void setTinyGroupBatches(boolean isTinyGroupBatches) {
		this.isTinyGroupBatches = isTinyGroupBatches;
	}

	public boolean isBulkGroupBatches() {
		return isBulkGroupBatches;
	}

	public void setBulkGroupBatches(boolean isBulkGroupBatches) {
		this.isBulkGroupBatches = isBulkGroupBatches;
	}

	public boolean isHtmlGroupBatches() {
		return isHtmlGroupBatches;
	}

	public void setHtmlGroupBatches(boolean isHtmlGroupBatches) {
		this.isHtmlGroupBatches = isHtmlGroupBatches;
	}


}
