package com.pe.nova.six2java.factory;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Servidor de fabricas
 * <B>Project:</B>  six2Java<BR>
 *
 */
public class ServerFactory {
	public final static String version = "01.00.00";
	private static volatile ServerFactory server;
	/**
	 * Static yet filled by the constructor, so the table exists only after getInstance has built
	 * the single server.
	 */
	private static Hashtable htFactories;
	
	/**
	 * Devuelve la instancia unica (patron Singleton)
	 * @return ServerFactory
	 */
	public static ServerFactory getInstance() {	
		
		// Double-checked lock so that only one ServerFactory, and therefore one table, is ever
		// created by getInstance.
		if (server==null) {
			synchronized (ServerFactory.class) {
				
				if (server==null){
					server = new ServerFactory();
				}
			}
		}

		return server;
	}

	/**
	 *Constructor default
	 */
	ServerFactory () {
		htFactories = new Hashtable();
	}
	
	/**
	 * Agrega un objeto (factoria) a la lista
	 * @param key Identificador del objeto
	 * @param obj Objeto a agregar al collection
	 */
	public void put(String key, Object obj) throws ControllerException {
		if (htFactories!=null) {
			htFactories.put(key, obj);
		} else {
			List datos = S2JFunctions.getMsg("hashtable_factory_null");
			throw new ControllerException((String)datos.get(0), (String)datos.get(1), (String)datos.get(2));
		}
	}
	
	/** 
	 * Obtiene el objeto segun su identificador. 
	 * @param key identificador del objeto
	 * @return objeto de la collection.
	 **/
	public Object get(String key) throws ControllerException {
		if (htFactories!=null) {
			// An absent key raises an error that names the key, never a null return.
			if (htFactories.containsKey(key)) {
				return htFactories.get(key);
			} else {
				List datos = S2JFunctions.getMsg("factory_not_in_hashtable");
				throw new ControllerException((String)datos.get(0), datos.get(1) + ": " + key, (String)datos.get(2));
			}
		} else {
			List datos = S2JFunctions.getMsg("hashtable_factory_null");
			throw new ControllerException((String)datos.get(0), (String)datos.get(1), (String)datos.get(2));
		}
	} //get

	/** 
	 * Devuelve todas las claves en el servidor de fabricas 
	 * @return clave.
	 **/
	public Enumeration getKeys() throws ControllerException {
		if (htFactories!=null) {
			return htFactories.keys();
		} else {
			List datos = S2JFunctions.getMsg("hashtable_factory_null");
			throw new ControllerException((String)datos.get(0), (String)datos.get(1), (String)datos.get(2));
		}
	} //getKeys

}
