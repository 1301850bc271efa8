/*
 * Declares style building. createParaStyle, createCharStyle or createDocDefaultStyle starts a
 * style, the getters expose its paragraph and run properties, and the set methods name, link and
 * classify it. addToStyleXml takes no arguments, so it works from state the implementation holds.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IDocumentStyleProperties extends ICommonProperties {
	public void createParaStyle(String name) throws Exception;
	public void createCharStyle(String name) throws Exception;
	public void createDocDefaultStyle() throws Exception;
	public IParaProperties getPara() throws Exception;
	public IRunProperties getRun() throws Exception;
	/**
	 * The doc-default paragraph and run have their own getters, separate from getPara and getRun.
	 */
	public IParaProperties getDocDefaultPara() throws Exception;
	public IRunProperties getDocDefaultRun() throws Exception;
	public void setBasedOn(String name) throws Exception;
	public void setLinkStyle(String name) throws Exception;
	public void setNext(String name) throws Exception;
	public void setAliases(String name) throws Exception;
	public void setName(String name) throws Exception;
	public void setCustomStyle(boolean custom) throws Exception;
	public void addToStyleXml() throws Exception;
}
