/*
 * Hands out one shared connector per numeric data-source type. Each connector is created the first
 * time its type is requested, and later calls with that type return the same instance. Types 2 to
 * 8 and 10 to 17 each have a cached field of their own. Any other value, including 1 and 9, falls
 * through the switch to the CSV connector. The two shortcut methods simply pass 1 and 10 into the
 * same lookup.
 */
package com.zoho.writer.lib.mailmerge;

public class MailMergeConnectorFactory {

	/**
	 * Each static field stays null until getConnector first asks for its type, then holds that one
	 * instance for the life of the class.
	 */
	private static MailMergeCSVConnector csvConnector = null;
	private static MailMergeRemoteConnector remoteConnector = null;
	private static MailMergeZSheetConnector zSheetConnector = null;
	private static MailMergeZContactsConnector zContactsConnector = null;
	private static MailMergeZCRMConnector zCrmConnector = null;
	private static MailMergeZFormsConnector zFormsConnector = null;
	private static MailMergeZPeopleConnector zPeopleConnector = null;
	private static MailMergeZRecruitConnector zRecruitConnector = null;
	private static DocumentAutomationZFormsConnector zFormsAutomationConnector = null;
	private static MailMergeZCreatorConnector zCreatorConnector = null;
	private static MailMergeZCRMInWriterConnector zCrmInWriterConnector = null;
	private static MailMergeZOrchestlyConnector zOrchestlyConnector = null;
	private static MailMergeZBooksConnector zBooksConnector = null;
	private static MailMergeZDelugeConnector zDelugesConnector = null;
	private static MailMergeZBiginAsDataSourceConnector zBiginAsDataSourceConnector = null;
	private static MailMergeZBiginConnector zBiginConnector = null;

	/**
	 * Every case returns from inside the switch, so only unmatched types reach the CSV fallback
	 * below. For example, getConnector(9), getConnector(0) and getConnector(-1) all return the CSV
	 * connector.
	 */
	public static MailMergeConnector getConnector(int type) {

		switch (type) {
		case 2:
			if (remoteConnector == null) {
				remoteConnector = new MailMergeRemoteConnector();
			}
			return remoteConnector;

		case 3:
			if (zSheetConnector == null) {
				zSheetConnector = new MailMergeZSheetConnector();
			}
			return zSheetConnector;

		case 4:
			if (zContactsConnector == null) {
				zContactsConnector = new MailMergeZContactsConnector();
			}
			return zContactsConnector;

		case 5:
			if (zCrmConnector == null) {
				zCrmConnector = new MailMergeZCRMConnector();
			}
			return zCrmConnector;
			
		case 6:
			if (zFormsConnector == null) {
				zFormsConnector = new MailMergeZFormsConnector();
			}
			return zFormsConnector;
			
		case 7:
			if (zPeopleConnector == null) {
				zPeopleConnector = new MailMergeZPeopleConnector();
			}
			return zPeopleConnector;

		case 8:
			if (zRecruitConnector == null) {
				zRecruitConnector = new MailMergeZRecruitConnector();
			}
			return zRecruitConnector;
			
		// Number 9 has no case, and case 10 returns a document-automation connector rather than a
		// mail-merge one.
		case 10:
			if (zFormsAutomationConnector == null) {
				zFormsAutomationConnector = new DocumentAutomationZFormsConnector();
			}
			return zFormsAutomationConnector;
			
		case 11:
			if (zCreatorConnector== null) {
				zCreatorConnector = new MailMergeZCreatorConnector();
			}
			return zCreatorConnector;
			
		case 12:
			if (zCrmInWriterConnector== null) {
				zCrmInWriterConnector = new MailMergeZCRMInWriterConnector();
			}
			return zCrmInWriterConnector;
		
		case 13:
			if (zOrchestlyConnector== null) {
				zOrchestlyConnector = new MailMergeZOrchestlyConnector();
			}
			return zOrchestlyConnector;
			
		case 14:
			if (zBooksConnector== null) {
				zBooksConnector = new MailMergeZBooksConnector();
			}
			return zBooksConnector;
			
		case 15:
			if (zDelugesConnector== null) {
				zDelugesConnector = new MailMergeZDelugeConnector();
			}
			return zDelugesConnector;
		
		case 16:
			if(zBiginAsDataSourceConnector == null){
				zBiginAsDataSourceConnector = new MailMergeZBiginAsDataSourceConnector();
			}
			return zBiginAsDataSourceConnector;
			
		case 17:
			if(zBiginConnector == null){
				zBiginConnector = new MailMergeZBiginConnector();
			}
			return zBiginConnector;
		}

		// Any other source (including CSV) falls back to the CSV connector
		if (csvConnector == null) {
			csvConnector = new MailMergeCSVConnector();
		}

		return csvConnector;
	}

	/**
	 * Type 1 has no case of its own, so this reaches the CSV connector only through the fallback
	 * after the switch.
	 */
	public static MailMergeConnector getCsvConnector() {
		return getConnector(1);
	}
	
	/**
	 * Passes 10 into getConnector, which returns the same instance as getConnector(10).
	 */
	public static MailMergeConnector getDocumentAutomationConnector() {
		return getConnector(10);
	}
}
