package com.pe.nova.six2java.services;

import java.util.Hashtable;

/**
 * Management interface for InternalService, exposing its counters and the two process operations.
 */
public interface InternalServiceMBean extends ServiceMBean {
	/**
	 * Metodo getServiceCount
	 */
	public long getServiceCount();
	/**
	 * Metodo getErrorCount
	 */
	public long getErrorCount();
	/**
	 * Metodo getStatus
	 */
	public String getStatus();
	/**
	 * Metodo getAverageExecution
	 */
	public long getAverageExecution();
	/**
	 * Metodo getType
	 */
	public String getType();
	/**
	 * Metodo processLogic
	 */
	public Hashtable processLogic(String id, Hashtable request);
	/**
	 * Metodo processRollback
	 */
	public int processRollback(String id, Hashtable request, Hashtable response);

}
