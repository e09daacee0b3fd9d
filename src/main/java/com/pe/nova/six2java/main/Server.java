package com.pe.nova.six2java.main;

import com.pe.nova.six2java.classes.Invoker;
import com.pe.nova.six2java.classes.ShutdownClass;
import com.pe.nova.six2java.classes.StartupClass;
import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.factory.MultiFactory;
import com.pe.nova.six2java.factory.ServerFactory;
import com.pe.nova.six2java.logging.S2JLogger;
import com.pe.nova.six2java.utils.LoadParameters;
import com.pe.nova.six2java.utils.S2JConstants;
import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Servidor six2Java: arranque del controlador.
 * <p>
 * Carga el descriptor, crea las fabricas (multiFactories) en el ServerFactory, crea el Invoker
 * (y con el cada servicio), ejecuta las clases globales de tipo startup, deja las de tipo
 * shutdown para el cierre de la JVM y se queda en ejecucion hasta que se le detiene.
 */
public class Server {
	private static String onlyClassName = "Server";
	private static final String GLOBALS = "globals";

	/**
	 * The order matters because startup classes may use factories and services: factories first,
	 * then the Invoker with its services, then the startup globals.
	 */
	public static void main(String[] args) {
		Hashtable parametros = LoadParameters.getParameters();
		S2JLogger.msgInfo(getIdControlador(), onlyClassName, "main", "Iniciando el servidor six2Java");

		Hashtable fabricas = (Hashtable) parametros.get(S2JConstants.MULTI_FACTORIES);
		if (fabricas != null) {
			Enumeration nombres = fabricas.keys();
			while (nombres.hasMoreElements()) {
				String nombre = (String) nombres.nextElement();
				try {
					// A factory that cannot be created is logged and skipped, and the remaining
					// factories are still registered.
					MultiFactory fabrica = MultiFactory.createMultiFactory((Hashtable) fabricas.get(nombre));
					ServerFactory.getInstance().put(nombre, fabrica);
					S2JFunctions.registrarMBean(S2JConstants.CONTEXT_MULTIFACTORIES, nombre, fabrica);
				} catch (ControllerException ce) {
					S2JLogger.msgError(getIdControlador(), onlyClassName, "main", ce.getMessage() + ": [" + nombre + "]", ce);
				}
			}
		}

		// Transformador por defecto del Invoker (server.tid); sin el, el TID queda nulo
		Hashtable servidor = (Hashtable) parametros.get(S2JConstants.SERVER);
		Invoker.getInstance(servidor == null ? null : (String) servidor.get(S2JConstants.TID));
		ejecutarGlobales(S2JConstants.STARTUP_TYPE);
		// The hook runs on a normal exit, Ctrl-C or SIGTERM, but not when the process is killed
		// forcibly.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				ejecutarGlobales(S2JConstants.SHUTDOWN_TYPE);
			}
		});
		S2JLogger.msgInfo(getIdControlador(), onlyClassName, "main", "Servidor six2Java iniciado");

		try {
			// Se queda en ejecucion hasta que la JVM se detenga (Ctrl-C, SIGTERM)
			Thread.currentThread().join();
		} catch (InterruptedException e) {
			S2JLogger.msgInfo(getIdControlador(), onlyClassName, "main", "Servidor six2Java interrumpido");
		}
	}

	/**
	 * Ejecuta cada entrada de la seccion "globals" del descriptor cuyo tipo es el recibido
	 * (startup o shutdown) y anota en el log lo que devuelve.
	 */
	private static void ejecutarGlobales(String tipo) {
		Hashtable globales = (Hashtable) LoadParameters.getParameters().get(GLOBALS);
		if (globales == null) {
			return;
		}
		Enumeration ids = globales.keys();
		while (ids.hasMoreElements()) {
			String id = (String) ids.nextElement();
			Hashtable ht = (Hashtable) globales.get(id);
			// Compared as tipo.equals, so an entry without a type is skipped rather than throwing.
			if (!tipo.equals(ht.get(S2JConstants.TYPE))) {
				continue;
			}
			try {
				// A missing classname or a class of the wrong interface is caught below, so one
				// bad global does not stop the rest.
				Object clase = Class.forName((String) ht.get(S2JConstants.CLASSNAME)).newInstance();
				String resultado;
				if (tipo.equals(S2JConstants.STARTUP_TYPE)) {
					resultado = ((StartupClass) clase).startup(id, ht);
				} else {
					resultado = ((ShutdownClass) clase).shutdown(id, ht);
				}
				S2JLogger.msgInfo(id, onlyClassName, tipo, resultado);
			} catch (Exception e) {
				S2JLogger.msgError(id, onlyClassName, tipo, S2JFunctions.getMsgCodeAndError("global_class_error") + ": [" + ht.get(S2JConstants.CLASSNAME) + "]", e);
			}
		}
	}

	/**
	 * @return id del servidor o controlador (propiedad de sistema s2j.id)
	 */
	public static String getIdControlador() {
		// Null when the property is not set.
		return System.getProperty(S2JConstants.PARAM_ID);
	}
}
