/*
 * Contract for a deployment-specific step that processes the common footer of mail HTML.
 */
package com.zoho.writer.lib.interfaces.deployment;

public interface DeploymentConnector {
	public String processCommonMailFooter(String html) throws Exception;
}
