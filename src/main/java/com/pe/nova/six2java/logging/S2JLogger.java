/*
 * Routes the program's log output through log4j. A static block configures log4j once per class
 * load, either from a properties file that is re-read periodically or from log4j's basic setup,
 * and then records every other logger already known. Static methods build tab- or pipe-separated
 * lines from the caller's id, class, method and text, and send them to five fixed loggers for
 * tracing, errors, performance, email and transactions. The error methods write to several of
 * these loggers at once. All state is static, and the shared date formatters are set in the static
 * block, so the formatting methods depend on class initialization having finished.
 */
package com.pe.nova.six2java.logging;

import com.pe.nova.six2java.utils.S2JFunctions;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class S2JLogger {

	private static String version = "01.00.01";
	
	/**
	 * Used twice: looked up on the classpath to decide whether to configure from it, and handed to
	 * log4j as a file path, which log4j resolves against the working directory.
	 */
	private static String nombreArchivo = "./log4j.properties";
	private static Logger logTrazado = Logger.getLogger("trazS2J");
	private static Logger logError = Logger.getLogger("errS2J");
	private static Logger logPerformance = Logger.getLogger("perfS2J");
	private static Logger logEmail = Logger.getLogger("emailS2J");
	private static Logger logTxn = Logger.getLogger("txS2J");
	private static String TAB = "\t";
	
	/**
	 * Maps a logger name to its Logger for each logger log4j knew at class load time, apart from
	 * the five fixed ones; it is filled once in the static block.
	 */
	private static Map otrosLoggers = new HashMap();
	/**
	 * Names of the five fixed loggers, used only to keep them out of otrosLoggers.
	 */
	private static List loggersIncorporados = new ArrayList();
	
	/**
	 * These SimpleDateFormat instances are shared by every caller, and SimpleDateFormat is not
	 * thread-safe, so the methods that use them are synchronized.
	 */
	private static SimpleDateFormat sdf = null;
	private static SimpleDateFormat sdFecha = null;
	private static SimpleDateFormat sdHora = null;
	
	static {
		InputStream inputStream = null;
		
		ClassLoader cl = S2JLogger.class.getClassLoader();
		
		// The stream is opened only to test that the file exists on the classpath and is closed
		// straight away; a failure to close it is ignored.
		inputStream = cl.getResourceAsStream(nombreArchivo);
		
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) { }
			// log4j re-reads the file every 60*1000 = 60,000 ms, so level changes apply without a
			// restart. msgInfo can run here before the formatters exist because it does not use
			// them.
			PropertyConfigurator.configureAndWatch(nombreArchivo, 60*1000);
			msgInfo(null,"S2JLogger","static","Se inicializo el log del sistema.");
		} else {
			// Without the file, the root logger gets log4j's default console configuration.
			BasicConfigurator.configure();
		}
		
		// The full pattern is used by msgPerf, while sdFecha and sdHora split the same fields into
		// date and time for msgTxn; SSS gives milliseconds, so 5 ms prints as 005.
		sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");
		sdFecha = new SimpleDateFormat("yyyyMMdd");
		sdHora = new SimpleDateFormat("HH:mm:ss:SSS");
		
		loggersIncorporados.add("trazS2J");
		loggersIncorporados.add("errS2J");
		loggersIncorporados.add("perfS2J");
		loggersIncorporados.add("emailS2J");
		loggersIncorporados.add("txS2J");
		
		// Only loggers that exist when this loop runs are captured; any created later are never
		// added to otrosLoggers.
		Enumeration enu = LogManager.getCurrentLoggers();
		Category cat = null;
		
		while (enu.hasMoreElements()) {
			cat = (Category) enu.nextElement();
			if (!loggersIncorporados.contains(cat.getName())) {
				msgDebug(null,"S2JLogger","static","Se inicializa log adicional [" + cat.getName() + "]");
				otrosLoggers.put(cat.getName(),Logger.getLogger(cat.getName()));
			}
		}
	}
	
	public static String getVersion() {
		return version;
	}
	
	/**
	 * Returns null for the five fixed names and for any name not registered by the static block.
	 */
	public static Logger getLogger(String name) {
		return (Logger) otrosLoggers.get(name);
	}
	
	/**
	 * Each field is preceded by a tab, so the line itself starts with one, and null arguments
	 * print as the text null. The static block's own call yields tab, null, tab, S2JLogger, tab,
	 * static, tab and the message.
	 */
	public static void msgInfo(String id,String clase,String metodo,String descripcion) {

		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		sb.append(id);
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(descripcion);

		logTrazado.info(sb.toString());

	}

	/**
	 * Same layout as msgInfo but at debug level, so it appears only when the trace logger's level
	 * allows debug.
	 */
	public static void msgDebug(String id,String clase,String metodo,String descripcion) {

		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		sb.append(id);
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(descripcion);

		logTrazado.debug(sb.toString());

	}


	/**
	 * The trace log gets the line without a stack trace, while the error log gets the line plus
	 * the throwable's stack.
	 */
	public static void msgError(String id,String clase,String metodo,String mensaje,Throwable error) {

		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		sb.append(id);
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(mensaje);

		logTrazado.error(sb.toString());
		logError.error(sb.toString(),error);
		
	}

	/**
	 * Also logs the cause as a separate error entry whose text is String.valueOf(causa), so a null
	 * cause prints null with no stack.
	 */
	public static void msgError(String id,String clase,String metodo,String mensaje,Throwable error,Throwable causa) {
		
		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		sb.append(id);
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(mensaje);

		logTrazado.error(sb.toString());
		logError.error(sb.toString(),error);
		logError.error(String.valueOf(causa),causa);
		
	}
	
	public static synchronized void msgPerf(String id,int nivel,String clase,String metodo,long fechaInicio,long fechaFin) {
		
		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		sb.append(id);
		sb.append(TAB);
		sb.append(nivel);
		sb.append(TAB);
		
		long fechaDif = fechaFin - fechaInicio;
		
		sb.append(S2JFunctions.completaCadena(String.valueOf(fechaDif)," ",7,"I"));
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(sdf.format(new Date(fechaInicio)));
		sb.append(TAB);
		sb.append(sdf.format(new Date(fechaFin)));
		
		logPerformance.info(sb.toString());
		
	}

	/**
	 * Adds a final column, fechaInicio minus fechaFin2, formatted the same way as the first
	 * difference; for example, fechaFin2 1000 and fechaInicio 1250 give 250.
	 */
	public static synchronized void msgPerf(String id,int nivel,String clase,String metodo,long fechaInicio,long fechaFin,long fechaFin2) {
		
		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		sb.append(id);
		sb.append(TAB);
		sb.append(nivel);
		sb.append(TAB);
		
		long fechaDif = fechaFin - fechaInicio;
		
		sb.append(S2JFunctions.completaCadena(String.valueOf(fechaDif)," ",7,"I"));
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(sdf.format(new Date(fechaInicio)));
		sb.append(TAB);
		sb.append(sdf.format(new Date(fechaFin)));
		sb.append(TAB);
		
		long fechaDif2 = fechaInicio - fechaFin2;
		
		sb.append(S2JFunctions.completaCadena(String.valueOf(fechaDif2)," ",7,"I"));
		
		logPerformance.info(sb.toString());
		
	}

	/**
	 * Writes one line to three loggers: to trace without the stack, and to error and email with
	 * it.
	 */
	public static void msgErrorEmail(String id,String clase,String metodo,String mensaje,Throwable error) {

		StringBuffer sb = new StringBuffer();

		sb.append(TAB);
		sb.append(id);
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(mensaje);

		logTrazado.error(sb.toString());
		logError.error(sb.toString(),error);
		logEmail.error(sb.toString(),error);
		
	}
	
	/**
	 * Unlike the other tab layouts, this line has no leading tab, and it goes only to the email
	 * logger.
	 */
	public static void msgEmail(String id,String clase,String metodo,String mensaje,Throwable error) {

		StringBuffer sb = new StringBuffer();

		sb.append(id);
		sb.append(TAB);
		sb.append(clase);
		sb.append(TAB);
		sb.append(metodo);
		sb.append(TAB);
		sb.append(mensaje);

		logEmail.error(sb.toString(),error);
		
	}
	
	/**
	 * Date and time come from a single currentTimeMillis reading, so both columns describe the
	 * same instant. Fields are joined by a pipe, so a pipe inside any argument shifts the columns
	 * for anything that splits the line.
	 */
	public static synchronized void msgTxn(String id,String tipoMensaje,String codigoServicio,String descripcionServicio,String codigoError,String mensaje) {

		StringBuffer sb = new StringBuffer();
		String separador = "|";
		
		long fechaActual = System.currentTimeMillis();
		
		sb.append(sdFecha.format(new Date(fechaActual)));
		sb.append(separador);
		sb.append(sdHora.format(new Date(fechaActual)));
		sb.append(separador);
		sb.append(id);
		sb.append(separador);
		sb.append(tipoMensaje);
		sb.append(separador);
		sb.append(codigoServicio);
		sb.append(separador);
		sb.append(descripcionServicio);
		sb.append(separador);
		sb.append(codigoError);
		sb.append(separador);
		sb.append(mensaje);
		
		logTxn.info(sb.toString());
		
	}

	/**
	 * Same layout with tiempoTotal after the service description and datosTecnicos before the
	 * message, giving ten pipe-separated columns instead of eight.
	 */
	public static synchronized void msgTxn(String id,String tipoMensaje,String codigoServicio,String descripcionServicio,long tiempoTotal,String codigoError,String datosTecnicos,String mensaje) {

		StringBuffer sb = new StringBuffer();
		String separador = "|";
		
		long fechaActual = System.currentTimeMillis();
		
		sb.append(sdFecha.format(new Date(fechaActual)));
		sb.append(separador);
		sb.append(sdHora.format(new Date(fechaActual)));
		sb.append(separador);
		sb.append(id);
		sb.append(separador);
		sb.append(tipoMensaje);
		sb.append(separador);
		sb.append(codigoServicio);
		sb.append(separador);
		sb.append(descripcionServicio);
		sb.append(separador);
		sb.append(String.valueOf(tiempoTotal));
		sb.append(separador);
		sb.append(codigoError);
		sb.append(separador);
		sb.append(datosTecnicos);
		sb.append(separador);
		sb.append(mensaje);
		
		logTxn.info(sb.toString());
		
	}
	
}
