package com.pe.nova.six2java.classes;

import java.util.Hashtable;

/**
 * <B>Sintesis:</B> Todas las clases con las cuales se quiere iniciar las conexiones 
 * desde el servidor six2Java mediante el DESCRIPTOR (ver seccion "globals" en descriptor), deben
 * implantar StartupClass (ver este directorio)<BR>
 *
 */
public interface StartupClass {
	/**
	 * Same shape as ShutdownClass.shutdown: an ID plus the table of settings.
	 */
	public String startup(String ID, Hashtable ht);
}
