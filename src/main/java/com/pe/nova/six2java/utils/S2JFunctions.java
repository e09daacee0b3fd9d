package com.pe.nova.six2java.utils;

import com.pe.nova.six2java.logging.S2JLogger;
import com.pe.nova.six2java.main.Server;

import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;

import javax.management.ObjectName;

import org.openadaptor.util.DateFormatter;
import org.openadaptor.util.DateHolder;

/**
 * S2JFunctions.
 * <p>
 * Clase utilitaria del controlador SIX2JAVA que agrupa funcionalidades que se pueden evocar desde distintas transacciones. <br>
 * Agrupa el manejo del mensajerio de la aplicacion.
 **/

public class S2JFunctions {
    private static String onlyClassName = "S2JFunctions";
    public static final String version = "01.00.02";

    private static ResourceBundle mensajes; 
    private static String errorMensajesNulo = "Objeto de mensajes es nulo. Se utilizara la localizacion por defecto.";

    
	static {
		String language = null;
		String country = null;
		// A missing "server" entry or a value of the wrong type throws here, and the exception is
		// deliberately swallowed so the JVM default locale is used instead.
		try {
			// Se intenta recuperar en el parametro config la localizacion del servidor 
			language = (String) ((Hashtable) LoadParameters.getParameters().get("server")).get("language");
			country = (String) ((Hashtable) LoadParameters.getParameters().get("server")).get("country");
		} catch (Exception e) { }	
		
		// The config locale is used only when both language and country are present. Any failure
		// reading the server config leaves them null and falls through to the JVM default locale.
		if (language != null && country != null) {
			// La configuración de localizacion(language y country) viene en el parametro config 
			Locale currentLocale = new Locale(language, country);
			S2JLogger.msgDebug(null, onlyClassName, "static", "Localizacion a utilizarse: [" + currentLocale + "]");
			
			// Se carga el archivo de recursos con la localizacion obtenida de la configuracion de config 
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
			S2JLogger.msgDebug(null, onlyClassName, "static", "Archivo de mensajes inicializado correctamente.");
		    	    
		} else {
			// La configuración de localizacion(language y country) NO viene en el parametro config o NO esta bien configurado 
			try {
				// Obtener la configuración de localizacion por defecto de la JVM
				Locale currentLocale = Locale.getDefault();
				S2JLogger.msgDebug(null, onlyClassName, "static", "Localizacion por defecto obtenida: [" + currentLocale + "]");
				
				// Se carga el archivo de recursos con la localizacion obtenida de la JVM 
			    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
				S2JLogger.msgDebug(null, onlyClassName, "static", "Archivo de mensajes inicializado correctamente.");
				 
			} catch (Exception e) {
				// Ni la configuración de localizacion(language y country) desde el parametro config 
				// ni la localizacion que pueda devolver la JVM se pudo cargar.
				S2JLogger.msgError(null, onlyClassName, "static", "Archivo de mensajes no se pudo inicializar con la configuracion local por defecto: " + e.getMessage(), null);
			}
		}
	}
	
    
    /**
     * Metodo que obtiene la lista codmen, descmen, accmen a partir de la clave en un mensaje de error.
     * <p>
     * Clave obtenida de archivo de recursos para la aplicacion.
     * 
     * @param claveMensaje String.
     * @return List.
     */
    public static List getMsg(String claveMensaje) {
    	// Carga del archivo de mensajes por si no existe
    	if (mensajes == null) {  
    		S2JLogger.msgDebug(null, onlyClassName, "getMsg", errorMensajesNulo);
		    // Obtener la configuración de localizacion por defecto de la JVM
			Locale currentLocale = Locale.getDefault();
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
    	}
    	
    	// Ini de obtener de los 3 recursos el mensaje adicionando a la lista respectiva
    	List l = new ArrayList();
    	// A key that is not found falls back to the list [claveMensaje, "", ""], which keeps the
    	// three positions cod, men and acc.
    	try {
    		l.add(mensajes.getString("error.cod." + claveMensaje));
    		l.add(mensajes.getString("error.men." + claveMensaje));
    		l.add(mensajes.getString("error.acc." + claveMensaje));
    	}  catch (Exception e) {
    		l.clear();
    		l.add(claveMensaje);
    		l.add(""); 		
    		l.add(""); 		
    	}
    	// Fin de obtener de los 3 recursos el mensaje adicionando a la lista respectiva

    	return l;
    }
        
    
    /**
     * Metodo que obtiene la lista codmen, descmen a partir de la clave en un mensaje de informacion.
     * <p>
     * Clave obtenida de archivo de recursos para la aplicacion, 
     * 
     * @param claveMensaje String.
     * @return List.
     */
    public static List getInfo(String claveMensaje) {
    	// Carga del archivo de mensajes por si no existe
    	if (mensajes == null) {  
    		S2JLogger.msgDebug(null, onlyClassName, "getInfo", errorMensajesNulo);
		    // Obtener la configuración de localizacion por defecto de la JVM
			Locale currentLocale = Locale.getDefault();
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
    	}
    	
    	List l = new ArrayList();
    	// A key that is not found falls back to the list [claveMensaje, ""].
    	try {
    		l.add(mensajes.getString("info.cod." + claveMensaje));
    		l.add(mensajes.getString("info.men." + claveMensaje));
    	}  catch (Exception e) {
    		l.clear();
    		l.add(claveMensaje); 		// cod
    		l.add(""); 							// men
    	}
    	return l;
    }

    
    /**
     * Metodo que obtiene el mensaje texto a partir de la clave en un mensaje de error.
     * <p> 
     * Clave obtenida de archivo de recursos para la aplicacion.
     * 
     * @param claveMensaje String.
     * @return String.
     */
    public static String getMsgError(String claveMensaje) {
    	// Carga del archivo de mensajes por si no existe
    	if (mensajes == null) {  
    		S2JLogger.msgDebug(null, onlyClassName, "getMsgError", errorMensajesNulo);
		    // Obtener la configuración de localizacion por defecto de la JVM
			Locale currentLocale = Locale.getDefault();
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
    	}
    	
    	String mensajeError = "";
    	try {
    		// A key that is not found returns claveMensaje itself rather than an empty string.
    		mensajeError = mensajes.getString("error.men." +  claveMensaje);
    	}  catch (Exception e) {
    		mensajeError = claveMensaje;
    	}
    	return mensajeError;
    }

    
    /**
     * Metodo que obtiene el codigo y mensaje texto a partir de la clave en un mensaje de error.
     * <p>
     * Clave obtenida de archivo de recursos para la aplicacion.<br>
     * 
     * @param claveMensaje String.
     * @return String.
     */
    public static String getMsgCodeAndError(String claveMensaje) {
    	// Carga del archivo de mensajes por si no existe
    	if (mensajes == null) {  
    		S2JLogger.msgDebug(null, onlyClassName, "getMsgCodeAndError", errorMensajesNulo);
		    // Obtener la configuración de localizacion por defecto de la JVM
			Locale currentLocale = Locale.getDefault();
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
    	}
    	
    	String mensajeError = "";
    	try {
    		// The result has the form "[cod] - men". If either key is missing, the bare
    		// claveMensaje is returned instead.
    		mensajeError = "[" + mensajes.getString("error.cod." +  claveMensaje) + "] - " + mensajes.getString("error.men." +  claveMensaje);
    	}  catch (Exception e) {
    		mensajeError = claveMensaje;
    	}
    	return mensajeError;
    }

    
    /**
     * Metodo que obtiene la accion a tomar a partir de la clave en un mensaje de error.
     * <p>
     * Clave obtenida de archivo de recursos para la aplicacion.<br>
     * 
     * @param claveMensaje String.
     * @return String.
     */
    public static String getAction(String claveMensaje) {
    	// Carga del archivo de mensajes por si no existe
    	if (mensajes == null) {  
    		S2JLogger.msgDebug(null, onlyClassName, "getAction", errorMensajesNulo);
		    // Obtener la configuración de localizacion por defecto de la JVM
			Locale currentLocale = Locale.getDefault();
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
    	}
    	
    	String mensajeError = "";
    	try {
    		mensajeError = mensajes.getString("error.acc." +  claveMensaje);
    	}  catch (Exception e) {
    		mensajeError = claveMensaje;
    	}
    	return mensajeError;
    }

    
    /**
     * Metodo que obtiene el mensaje texto a partir de la clave en un mensaje de informacion.
     * <p>
     * De archivo de recursos para la aplicacion.
     * 
     * @param claveMensaje String.
     * @return String.
     */
    public static String getMsgInfo(String claveMensaje) {
    	// Carga del archivo de mensajes por si no existe
    	if (mensajes == null) {  
    		S2JLogger.msgDebug(null, onlyClassName, "getMsgInfo", errorMensajesNulo);
		    // Obtener la configuración de localizacion por defecto de la JVM
			Locale currentLocale = Locale.getDefault();
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
    	}
    	
    	String mensajeError = "";
    	try {
    		mensajeError = mensajes.getString("info.men." +  claveMensaje);
    	}  catch (Exception e) {
    		mensajeError = claveMensaje;     		
    	}
    	return mensajeError;
    }
   

    /**
     * Metodo que obtiene el valor de una constante segun clave del archivo de recursos para la aplicacion.
     * <p>
     * Clave obtenida de archivo de recursos para la aplicacion.
     * 
     * @param claveConstante String.
     * @return String.
     **/
     public static String getCte(String claveConstante) {
    	// Carga del archivo de mensajes por si no existe
    	if (mensajes == null) {  
    		S2JLogger.msgDebug(null, onlyClassName, "getCte", errorMensajesNulo);
		    // Obtener la configuración de localizacion por defecto de la JVM
			Locale currentLocale = Locale.getDefault();
		    mensajes = ResourceBundle.getBundle("MessagesBundle", currentLocale);
    	}	
    	
    	String valor = "";
    	try {
    		// Constants use the "cte." prefix. A missing key returns claveConstante unchanged.
    		valor = mensajes.getString("cte." +  claveConstante);
    	}  catch (Exception e) {
    		valor = claveConstante;
    	}
    	return valor;
    }
    

    /**
     * Metodo que obtiene una cadena generada segun patron.
     * 
     * @param String, int.
     * @return String.
     ***/
    private static String generaCadena(String caracter, int longitud) {
      String str  = ""; 
      // The string grows one whole caracter at a time, so a multi-character caracter can make the
      // result longer than longitud.
      while (str.length() < longitud) { str += caracter; }
      return str;
    }
    
    
    /**
     * Metodo que completa la cadena recibida con otra cadena.
     * <p>
     * segun sea pad derecha "D" o izquierda "I".
     * 
     * @param String, String, int, String.
     * @return String.
     ***/
    public static String completaCadena(String cadena, String caracter, int longitud, String direccion) {

        if (cadena == null) { return cadena; }

        String strNuevaCadena = cadena;

        // Determina el tamanho a completar con el caracter a continuacion o pocedente.
        int lenCaracter = longitud - cadena.length();

        // Genera cadena con caracteres
        String cadCaracter =  generaCadena(caracter, lenCaracter);

        // Determina si pad a la derecha
        if (direccion.equals("D")) {

          strNuevaCadena = cadena + cadCaracter;

        } else {
          // Determina si pad a la izquierda
          if (direccion.equals("I")) {

            strNuevaCadena = cadCaracter + cadena;

          }

        }

        return strNuevaCadena;
    }
    
    
    
    /**
     * Metodo que valida si el valor es numerico.
     * 
     * @param cadena String.
     * @return boolean.
     ***/
    public static boolean esNumero(String cadena) {
    	try {
    		// Validar si viene vacio
	    	if (cadena.trim().equals("")) { return false; }
	    	
	    	// Validar por su valor numerico
	    	new BigDecimal(cadena.trim()); 
           return true;
        }catch (Exception e) {
            return false;
        }
    }
    
    
    /**
     * Funcion que retorna el id del servidor o controlador.
     * <p>
     * Obtenido desde la clase Server.
     * 
     * @return String.
     **/
    public static String getIdControlador() {
        return Server.getIdControlador();
    }
    
    
    /**
     * Funcion que registra un objeto (servicio, transformador o fabrica) como MBean estandar en el
     * servidor de MBeans de la plataforma, con el nombre six2java:type=contexto,name=id.
     * <p>
     * Un registro fallido solo se anota en el log.
     * 
     * @param String, String, Object.
     **/
    public static void registrarMBean(String contexto, String id, Object objeto) {
        try {
            ObjectName nombre = new ObjectName("six2java:type=" + contexto + ",name=" + id);
            ManagementFactory.getPlatformMBeanServer().registerMBean(objeto, nombre);
        } catch (Exception e) {
            S2JLogger.msgError(id, onlyClassName, "registrarMBean", getMsgCodeAndError("mbean_register_error") + ": [" + contexto + "/" + id + "]", e);
        }
    }
    

    
    /* Funciones utilitarias al estilo del lenguaje C */
    
    /**
     * Funcion que retorna el trim derecho de una cadena recibida como parametro.
     * 
     * @param String.
     * @return String.
     **/
	public static String rtrim(String s) {
		int i;
		boolean f = true;
		String c;
		
		if (s != null) {
			i = s.length();
			
			while (i > 0 && f) {
				c = s.substring(i-1, i);
				
				// Only the space character is stripped. Tabs and other whitespace are kept.
				if (c.compareTo(" ") == 0) {
					i--;
				} else {
					f = false;
				}	
			}
		} else {
			// A null s gives an empty string rather than null.
			return "";
		}
		return s.substring(0,i);
	}
	
	
    /**
     * Funcion que retorna la cadena recibida truncada de acuerdo a la longitud recibida.
     * 
     * @param m, l.
     * @return String.
     **/
	public static String truncate(String m, int l) {
		// A null m is returned as null, and a string no longer than l is returned unchanged.
		if (m != null && 
		    m.length() > l) return m.substring(0, l);
   		return m;
	}
		
    /**
     * Funcion que retorna el trim izquierdo de una cadena recibida como parametro.
     * 
     * @param String.
     * @return String.
     **/
	public static String ltrim(String s) {
		int i = 0;
		boolean f = true;
		String c;
		
		if (s != null) {
			while (i < s.length() && f) {
				c = s.substring(i, i + 1);
				
				// Only the space character is stripped, the same rule as in rtrim.
				if (c.compareTo(" ") == 0) {
					i++;
				} else {
					f = false;
				}	
			}
			return s.substring(i, s.length());
		} else {
			return "";
		}		
	}

    /**
     * Funcion que retorna el trim de una cadena recibida como parametro.
     * 
     * @param String.
     * @return String.
     **/
	public static String trim(String s) {
		// Each call to rtrim and ltrim maps null to "", so trim(null) returns "".
		return ltrim(rtrim(s));
	}
	

    /**
     * Funcion que retorna el contenido del objeto titem como cadena.
     * 
     * @param Hashtable.
     * @return String.
     **/
    public static String printTransaction(Hashtable h) {
        // A null h throws NullPointerException.
        return h.toString();
    }
    
	
    /**
     * Funcion que retorna el contenido del objeto tecnico como cadena.
     * 
     * @param Hashtable.
     * @return String.
     **/
    public static String printTechInfo(Hashtable h) {
        return h.toString();
    }
    
	
    /**
     * Funcion que retorna una cadena pedecida por derecha por el valor recibido hasta longitud total de la 
     * cadena recibida.
     * 
     * @param String, String, int.
     * @return String.
     **/
	public static String rpad(String src, String car, int len) {
		// A null src becomes car itself, so rpad(null, "0", 3) gives "000".
		if (src == null) src = car;

	    String res = src;

	    // The number of appends is fixed from the starting length. For example, rpad("ab", "0", 5)
	    // gives "ab000", while a two-character car would give "abxxxxxx".
	    for (int i = 0, j = len - res.length(); i < j; i++)
	    	res = res + car;
	  
	    return res;
	}

   /**
     * Funcion que retorna una cadena pedecida por izquierda por el valor recibido hasta longitud total de la 
     * cadena recibida.
     * 
     * @param String, String, int.
     * @return String.
     **/
	public static String lpad(String src, String car, int len) {
		String res = "";
		// A null src is treated as empty, so lpad(null, "0", 3) gives "000". For example,
		// lpad("7", "0", 3) gives "007".
		if (src == null) src = "";

		for (int i = 0, j = len - src.length(); i < j; i++)
	    	res = res + car;
		res = res + src;
	    return res;
	}
	
	
   /**
     * Funcion que retorna la cadena sin el caracter recibido como parametro.
     * 
     * @param String, String.
     * @return String.
     **/
	public static String sprcar(String s, String sc) {
		return xsprcar(s, sc, 0);
	}

   /**
     * Funcion que retorna la cadena sin las primeras n ocurrencias del caracter recibido como parametro
     * (con n igual a 0 se quitan todas).
     * 
     * @param String, String, int.
     * @return String.
     **/
	public static String sprcar(String s, String sc, int n) {
		return xsprcar(s, sc, n);
	}

   /**
     * Funcion que retorna la cadena sin las primeras n ocurrencias del caracter recibido como parametro
     * (con n igual a 0 se quitan todas).
     * <p>
     * (Privado).
     * 
     * @param String, String, int.
     * @return String.
     **/
	private static String xsprcar(String s, String sc, int n) {
		if (s == null) 
			return "";
		
		String ns = "";
		String c;
		int i, nsc = 0;
		
		for (i = 0; i < s.length(); i++) {
			c = s.substring(i, i + 1);
			
			// Only single-character substrings are compared, so sc must be exactly one character
			// to ever match.
			if (c.compareTo(sc) == 0) {
			
				// A value of 0 drops every occurrence. Any other n drops only the first n
				// occurrences and keeps the later ones. For "a-b-c", "-" and 1 the result is
				// "ab-c".
				switch (n) {
				case 0:
					break;
				default:	
					// The post-increment counts this occurrence, so the first n matches are
					// skipped and only matches n+1 onward are appended.
					if (nsc++ >= n)
						ns += c;
				}
				
			} else 
				ns += c;
		}
		
		return ns;
	}
   
    /**
     * Funcion que retorna la fecha de sistema en formato yyyyMMdd.
     * 
     * @return String.
     */
    public static String getSysDate() {
        return xgetSysDate("yyyyMMdd");
    }

    /**
     * Funcion que retorna la fecha de sistema en formato recibido como parametro.
     * 
     * @param String.
     * @return String.
     */
    public static String getSysDate(String f) {
        return xgetSysDate(f);
    }

    /**
     * Funcion que retorna la fecha de sistema en formato recibido como parametro.
     * <p>
     * (Privado).
     * 
     * @param String.
     * @return String.
     */
    private static String xgetSysDate(String f) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat( f ) ;
        return sdf.format( new Date() ) ;
    }
    
    /**
     * Funcion que retorna la hora de sistema en formato HHmmss.
     * 
     * @return String.
     */
    public static String getSysTime() {
        return xgetSysTime( "HHmmss" );
    }
    
    /**
     * Funcion que retorna la hora de sistema en formato recibido como parametro.
     * 
     * @param String.
     * @return String.
     */
    public static String getSysTime(String f) {
        return xgetSysTime( f ) ;
    }
    
    /**
     * Funcion que retorna la hora de sistema en formato recibido como parametro.
     * <p>
     * (Privado).
     * 
     * @param String.
     * @return String.
     */
    private static String xgetSysTime(String f) {
        // A new formatter is built on every call here as well, for the same reason as in
        // xgetSysDate.
        SimpleDateFormat sdf = new SimpleDateFormat( f );
        return sdf.format( new Date() );
    }
    
    
    /**
     * Funcion que retorna un valor aleatorio de acuerdo a un parametro de semilla recibido.
     * 
     * @param int.
     * @return String.
     */
    public static String getRandom(int s) {
        // The seed mixes the current time with s, so two calls in the same millisecond with the
        // same s produce the same value.
        Random  rn = new Random(System.currentTimeMillis() + s);
        int n = rn.nextInt();
        // The sign is flipped so that the returned text normally has no minus sign.
        if (n < 0) n *= -1;

        return n + "";
    }
    
  
   /**
     * Funcion que retorna el tiempo en milisegundos de la fecha recibida en el formato recibido.
     * 
     * @param String, String.
     * @return long.
     **/
	public static long StrDateInMilliseconds(String fStr, String fFrmt) {
		try {
	        DateFormatter df = new DateFormatter(fFrmt);
	        DateHolder dh = df.parseDateTime(fStr);
	        Calendar cal = dh.asCalendar();
	        
	        return cal.getTimeInMillis(); 
		} catch (Exception e) {
			// Any parse failure or null result is reported as -1 instead of an exception.
			return -1;
		}
	}
	
   /**
     * Funcion que retorna la subcadena inicial hasta la n-esima ocurrencia del separador recibido (inclusive).
     * 
     * @param String, String, int.
     * @return String.
     **/
	public static String memnget(String s, String c, int n) {
		// The position starts at -1 and each pass searches from one past the previous hit, so the
		// first search starts at index 0 and a separator there is counted. For s = "a;b;c",
		// c = ";" and n = 2, the hits are 1 and then 3, and the result is "a;b;". With fewer
		// than n separators the search stops at -1 and the result is "".
		int p = -1;
		for (int i = 0; i < n && (i == 0 || p >= 0); i++)
			p = s.indexOf(c, p + 1);
		
		return s.substring(0, p + 1);
	}
	
	
	
}
