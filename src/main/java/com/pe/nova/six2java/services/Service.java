/*
 * Package-private base that wraps a subclass's process and rollback calls with status changes,
 * success and error counts, a running average duration, and error logging through S2JLogger.
 * Unlike the external and internal bases, it writes no performance lines, does not time rollbacks,
 * and reports a null type.
 */
package com.pe.nova.six2java.services;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.logging.S2JLogger;
import com.pe.nova.six2java.utils.S2JConstants;
import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Hashtable;
import java.util.List;

abstract class Service implements ServiceMBean {
	
	private long serviceCount = 0;
	private long errorCount = 0;
	private String status = "Created";
	private long averageExecution = 0;
	private long tiempos = 0;
	
	protected String nameService = "";
	
	public Service() {
		// init is dispatched to the subclass before that subclass's own field initializers and
		// constructor body have run.
		init();
		this.status = "Initialized";
	}

	public Hashtable processLogic(String id,Hashtable request) {
		long fInicio = System.currentTimeMillis();
		Hashtable response = null;

		try {	
			this.status = "Executing business logic";
			// Any Throwable from process is logged and counted, and null is returned in place of a
			// response; the message list from getMsg must hold at least three entries.
			response = process(id,request);
			serviceCount++;
		} catch (Throwable t) {
			if (t instanceof ControllerException) {
				ControllerException ce = (ControllerException) t;
				S2JLogger.msgError(id,this.nameService,"processLogic",S2JFunctions.getMsgError("error_executing_service") + ": [" + ce.getMessageException() + "]",ce,t);
			} else {
				List datos = S2JFunctions.getMsg("unknown_error_in_service");
				S2JLogger.msgError(id,this.nameService,"processLogic",datos.get(0) + "-" + datos.get(1) + ": [" + t.getMessage() + "]. " + datos.get(2),t);
			}
			errorCount++;
		} 
		long fFin = System.currentTimeMillis();

		tiempos = tiempos + (fFin - fInicio);
		// One counter rises per call, so the divisor is never zero. For example, 30 ms and 45 ms
		// give 75 / 2 = 37.
		averageExecution = (tiempos / (serviceCount + errorCount));
		this.status = "Ready";
		
		return response;
	}

	public int processRollback(String id,Hashtable request,Hashtable response)  {
		int resultado = 0;
		
		try {
			this.status = "Executing rollback";
			// A failure returns CTE_ROLLBACK_ERROR; a success returns the subclass's value
			// unchanged.
			resultado = rollback(id,request,response);
		} catch (Throwable t) {
			List datos = S2JFunctions.getMsg("rollback_exception");
			S2JLogger.msgError(id,this.nameService,"processRollback",datos.get(0) + "-" + datos.get(1) + ": [" + t.getMessage() + "]. " + datos.get(2),t);
			resultado = S2JConstants.CTE_ROLLBACK_ERROR;
		}
		this.status = "Ready";
		
		return resultado;
	}

	protected abstract void init();
    protected abstract Hashtable process(String id,Hashtable request) throws ControllerException;
    protected abstract int rollback(String id,Hashtable request,Hashtable response) throws ControllerException;

	public long getAverageExecution() {
		return averageExecution;
	}

	public long getErrorCount() {
		return errorCount;
	}

	public long getServiceCount() {
		return serviceCount;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return null;
	}

}
