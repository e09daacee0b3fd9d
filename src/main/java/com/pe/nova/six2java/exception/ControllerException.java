package com.pe.nova.six2java.exception;

/**
 * Objetos de Errores (genericos) del six2java, con una estructura uniforme para cada
 * tipo de excepcion.
 *
 */
public class ControllerException extends Exception {

	private static final long serialVersionUID = 1L;
	private static String version = "01.00.00";
	/**
	 * All text fields start as "" rather than null, so getMessage prints empty pieces instead of
	 * "null" unless a caller passes null.
	 */
	private String codeException = "";
	private String messageException = "";
	private String classOriginException = "";
	private String methodOriginException = "";
	private String externalCode = "";
	private String actionException = "";

	/**
	 * Constructor default.
	 */
	public ControllerException() {
	}

	/**
	 * Constructor de la excepcion cuando solo se tiene el "messageException" (y no exista un "causeException").
	 * @param messageException mensaje o descripcion de la excepcion
	 */
	public ControllerException(String messageException) {
		this.messageException = messageException;
	}

	/**
	 * Constructor de la excepcion cuando solo se tiene el "messageException" (y no exista un "causeException") y un codigo indicando
	 * su tipo.
	 * @param codeException codigo/constante con el tipo de error
	 * @param messageException mensaje o descripcion de la excepcion
	 */
	public ControllerException(String codeException, String messageException) {
		this.codeException = codeException;
		this.messageException = messageException;
	}

	/**
	 * Constructor de la excepcion cuando existe un "causeException" y un codigo indicando
	 * su tipo.	 * @param codeException codigo/constante con el tipo de error
	 * @param messageException mensaje o descripcion de la excepcion
	 * @param causeException objeto thrown (por debajo) en desarrollo, o sea otra excepcion ''causa''.
	 */
	public ControllerException(String codeException, String messageException, Throwable causeException) {
		this.codeException = codeException;
		this.messageException = messageException;
		// A null cause is skipped, so initCause is not called and a cause can still be set later.
		if (causeException != null) {
			initCause(causeException);
		}
	}

	/**
	 * Constructor de la excepcion cuando solo se tiene el "messageException" (y no exista un "causeException") y un codigo indicando
	 * su tipo.
	 * @param codeException codigo/constante con el tipo de error
	 * @param messageException mensaje o descripcion de la excepcion
	 * @param actionException mensaje de la accion a seguir en reaccion a la excepcion
	 */
	public ControllerException(String codeException, String messageException, String actionException) {
		this.codeException = codeException;
		this.messageException = messageException;
		this.actionException = actionException;
	}

	/**
	 * Constructor de la excepcion cuando existe un "causeException" y un codigo indicando
	 * su tipo.	 * @param codeException codigo/constante con el tipo de error
	 * @param messageException mensaje o descripcion de la excepcion
	 * @param actionException mensaje de la accion a seguir en reaccion a la excepcion
	 * @param causeException objeto thrown (por debajo) en desarrollo, o sea otra excepcion ''causa''.
	 */
	public ControllerException(String codeException, String messageException, String actionException, Throwable causeException) {
		this.codeException = codeException;
		this.messageException = messageException;
		this.actionException = actionException;
		if (causeException != null) {
			initCause(causeException);
		}
	}

	/**
	 * Constructor de la excepcion cuando existe un "causeException" y un codigo indicando
	 * su tipo.	 * @param codeException codigo/constante con el tipo de error
	 * @param externalCode codigo externo originario del paquete "thrower"
	 * @param messageException mensaje o descripcion de la excepcion
	 * @param actionException mensaje de la accion a seguir en reaccion a la excepcion
	 * @param causeException objeto thrown (por debajo) en desarrollo, o sea otra excepcion ''causa''.
	 */
	public ControllerException(String codeException, String externalCode, String messageException, String actionException, Throwable causeException) {
		this.codeException = codeException;
		this.externalCode = externalCode;
		this.messageException = messageException;
		this.actionException = actionException;
		if (causeException != null) {
			initCause(causeException);
		}
	}

	/**
	 * @return version de la excepcion (version general o global del lador coleccion completa)
	 */
	public static String getVersion() {
		return version;
	}

	/**
	 * @return codigo/constante indicando el tipo de excepcion
	 */
	public String getCodeException() {
		return codeException;
	}

	/**
	 * @return mensaje o descripcion de la excepcion
	 */
	public String getMessageException() {
		return messageException;
	}

	/**
	 * @return FQDN de la clase que se originó la excepcion
	 */
	public String getClassOriginException() {
		return classOriginException;
	}

	/**
	 * @return metodo a cual se originó la excepcion
	 */
	public String getMethodOriginException() {
		return methodOriginException;
	}
	
	/**
	 * @return mensaje de accion en este sistema
	 */
	public String getActionException() {
		return actionException;
	}
	
	/**
	 * @return codigo externo
	 */
	public String getExternalCode() {
		return externalCode;
	}
	
	/**
	 * @param classOriginException FQDN de la clase que se originó la excepcion
	 */
	public void setClassOriginException(String classOriginException) {
		this.classOriginException = classOriginException;
	}

	/**
	 * @param methodOriginException metodo a cual se originó la excepcion
	 */
	public void setMethodOriginException(String methodOriginException) {
		this.methodOriginException = methodOriginException;
	}

	/**
	 * @param messageException mensaje o descripcion de la excepcion
	 */
	public void setMessageException(String messageException) {
		this.messageException = messageException;
	}

	/**
	 * @param codeException codigo/constante indicando el tipo de excepcion
	 */
	public void setCodeException(String codeException) {
		this.codeException = codeException;
	}

	/**
	 * @param actionException mensaje de la accion a seguir en reaccion a la excepcion
	 */
	public void setActionException(String actionException) {
		this.actionException = actionException;
	}

	/**
	 * @param externalCode codigo externo originario del paquete "thrower"
	 */
	public void setExternalCode(String externalCode) {
		this.externalCode = externalCode;
	}

	/**
	 * @return mensaje estandarizado para esta clase de excepcion. No es el mismo que
	 * el mensaje con el cual la excepcion se iniciò (getMessageException()). En este
	 * caso, trae todos los campos bajo un solo mensaje.
	 */
	@Override
	public String getMessage() {
		// A null or empty external code is left out of the message. Example: code "E1", message
		// "Fallo", action "Reintentar" gives "E1 - Fallo. Reintentar"; with external code "X9" it
		// gives "E1 (X9) - Fallo. Reintentar".
		if (externalCode == null || externalCode.equals("")){
			return codeException+" - "+messageException+". "+actionException;
		}else{
			return codeException+" ("+externalCode+") - "+messageException+". "+actionException;
		}
	}
}
