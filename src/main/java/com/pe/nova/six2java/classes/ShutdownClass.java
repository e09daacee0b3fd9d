package com.pe.nova.six2java.classes;

import java.util.Hashtable;

/**
 * <B>Sintesis:</B> Todas las clases con las cuales se quiere iniciar las conexiones 
 * desde el servidor six2Java mediante el DESCRIPTOR (ver seccion "globals" en descriptor), deben
 * de implantar ShutdownClass (ver este directorio)<BR>
 *
 */
public interface ShutdownClass {
	/**
	 * Returns a String to the server; its meaning is up to each implementation.
	 */
	public String shutdown(String ID, Hashtable ht);
}
