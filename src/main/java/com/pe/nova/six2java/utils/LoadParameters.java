package com.pe.nova.six2java.utils;

import com.pe.nova.six2java.logging.S2JLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Lee una sola vez el descriptor (descriptor.properties) de la carpeta indicada en la propiedad
 * de sistema s2j.home (por defecto la carpeta actual). Cada "." de una clave abre un Hashtable
 * anidado: server.language=es queda en ((Hashtable) getParameters().get("server")).get("language").
 */
public class LoadParameters {
	private static String onlyClassName = "LoadParameters";
	public static final String DESCRIPTOR = "descriptor.properties";
	private static Hashtable parametros = null;

	/**
	 * Synchronized so the descriptor is read only once, even when several threads ask for it
	 * first.
	 */
	public static synchronized Hashtable getParameters() {
		if (parametros == null) {
			parametros = new Hashtable();
			File archivo = new File(System.getProperty(S2JConstants.PARAM_HOME_WORK, "."), DESCRIPTOR);
			Properties prop = new Properties();
			try {
				InputStream is = new FileInputStream(archivo);
				try {
					prop.load(is);
				} finally {
					is.close();
				}
			} catch (Exception e) {
				S2JLogger.msgError(null, onlyClassName, "getParameters", "No se pudo leer el descriptor [" + archivo.getAbsolutePath() + "]: " + e.getMessage(), e);
			}
			Enumeration claves = prop.propertyNames();
			while (claves.hasMoreElements()) {
				String clave = (String) claves.nextElement();
				String[] partes = clave.split("\\.");
				Hashtable tabla = parametros;
				// Cada parte menos la ultima es una seccion (Hashtable anidado)
				for (int i = 0; i < partes.length - 1; i++) {
					if (!(tabla.get(partes[i]) instanceof Hashtable)) {
						tabla.put(partes[i], new Hashtable());
					}
					tabla = (Hashtable) tabla.get(partes[i]);
				}
				tabla.put(partes[partes.length - 1], prop.getProperty(clave));
			}
			S2JLogger.msgDebug(null, onlyClassName, "getParameters", "Descriptor cargado: [" + parametros + "]");
		}
		return parametros;
	}
}
