/*
 * Specialises ControllerException for transformation and reflection errors, optionally carrying a
 * map of related named objects; the code and message are stored by the parent.
 */
package com.pe.nova.six2java.exception;

import java.util.Map;

/**
 * Excepcion propia para errors de transformacion/reflexion.
 */
public class TransformerException extends ControllerException {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null unless a map constructor or the setter supplies it.
	 */
	Map<String, Object> genericObjects;

	public TransformerException() {
	}

	public TransformerException(Map<String, Object> genericObjects) {
		this.genericObjects = genericObjects;
	}

	public TransformerException(String codeException, String messageException, Map<String, Object> genericObjects) {
		super(codeException, messageException);
		this.genericObjects = genericObjects;
	}

	/**
	 * Unlike the parent's cause constructor, this one sets no action text; a null cause is simply
	 * not recorded.
	 */
	public TransformerException(String codeException, String messageException, Throwable causeException) {
		super(codeException, messageException);
		if (causeException != null) {
			initCause(causeException);
		}
	}
	
	public Map<String, Object> getGenericObjects() {
		return genericObjects;
	}

	public void setGenericObjects(Map<String, Object> genericObjects) {
		this.genericObjects = genericObjects;
	}

}
