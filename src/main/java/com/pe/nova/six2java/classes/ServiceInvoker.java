/*
 * Builds one service object for each sid in the descriptor's services section and keeps it in a
 * table keyed by sid, registering each one as an MBean. call and abort read the request's sid,
 * find the service in that table and pass the request to its processLogic or processRollback.
 * getInstance creates the singleton lazily under the class lock, so the services are built on its
 * first call. A service whose class cannot be loaded or created is logged and left out, so its sid
 * later takes the not-found path.
 */
package com.pe.nova.six2java.classes;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.logging.S2JLogger;
import com.pe.nova.six2java.services.ServiceMBean;
import com.pe.nova.six2java.utils.LoadParameters;
import com.pe.nova.six2java.utils.S2JConstants;
import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Invocador de servicios (Singleton): crea una sola vez cada servicio del descriptor (seccion
 * "services") y lo guarda por su sid.
 */
public class ServiceInvoker {
	private static String onlyClassName = "ServiceInvoker";
	private static ServiceInvoker instance;
	private Hashtable htServicios = new Hashtable();

	public static synchronized ServiceInvoker getInstance() {
		if (instance == null) {
			instance = new ServiceInvoker();
		}
		return instance;
	}

	ServiceInvoker() {
		Hashtable servicios = (Hashtable) LoadParameters.getParameters().get(S2JConstants.SERVICES);
		// With no services section the table stays empty, and every call ends in
		// service_not_found.
		if (servicios == null) {
			return;
		}
		Enumeration sids = servicios.keys();
		while (sids.hasMoreElements()) {
			String sid = (String) sids.nextElement();
			try {
				String clase = (String) ((Hashtable) servicios.get(sid)).get(S2JConstants.CLASSNAME);
				ServiceMBean servicio = (ServiceMBean) Class.forName(clase).newInstance();
				htServicios.put(sid, servicio);
				S2JFunctions.registrarMBean(S2JConstants.CONTEXT_SERVICES, sid, servicio);
			} catch (Exception e) {
				S2JLogger.msgError(null, onlyClassName, "ServiceInvoker", S2JFunctions.getMsgCodeAndError("service_classnotfound") + ": [" + sid + "]", e);
			}
		}
	}

	/**
	 * Devuelve el servicio del sid de la solicitud, o null si no lo hay.
	 */
	private ServiceMBean obtenerServicio(Object sid) {
		// The null check is needed because Hashtable.get(null) throws NullPointerException.
		return (sid == null) ? null : (ServiceMBean) htServicios.get(sid);
	}

	public Hashtable call(String ID, Hashtable input) throws ControllerException {
		Object sid = input.get(S2JConstants.SID);
		ServiceMBean servicio = obtenerServicio(sid);
		// The exception takes the code, text and action of the service_not_found message, with the
		// sid appended to the text.
		if (servicio == null) {
			List datos = S2JFunctions.getMsg("service_not_found");
			throw new ControllerException((String)datos.get(0), datos.get(1) + ": [" + sid + "]", (String)datos.get(2));
		}
		return servicio.processLogic(ID, input);
	}

	public int abort(String ident, Hashtable requestOrigin, Hashtable requestOutput) {
		Object sid = requestOrigin.get(S2JConstants.SID);
		ServiceMBean servicio = obtenerServicio(sid);
		// Unlike call, abort does not throw: an unknown sid is logged and reported as
		// CTE_ROLLBACK_ERROR.
		if (servicio == null) {
			S2JLogger.msgError(ident, onlyClassName, "abort", S2JFunctions.getMsgCodeAndError("service_not_found") + ": [" + sid + "]", null);
			return S2JConstants.CTE_ROLLBACK_ERROR;
		}
		return servicio.processRollback(ident, requestOrigin, requestOutput);
	}
}
