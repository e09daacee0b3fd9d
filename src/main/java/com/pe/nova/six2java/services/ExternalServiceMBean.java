package com.pe.nova.six2java.services;

import java.util.Hashtable;

/**
 * Management interface for ExternalService; processLogic and processRollback can also be invoked
 * through it.
 */
public interface ExternalServiceMBean extends ServiceMBean {
    
	/**
     * Metodo para ejecutar la logica de negocios, que puede ser declarada por las clases hijas.
     */
    public Hashtable processLogic(String id, Hashtable request);
    /**
     * Metodo para ejecutar el proceso adicional rollback, que puede ser declarada por las clases hijas.
     */
    public int processRollback(String id, Hashtable request, Hashtable response);
    /**
     * @return the serviceCount
     */
    public long getServiceCount();
    /**
     * @return the errorCount
     */
    public long getErrorCount();
    /**
     * @return the status
     */
    public String getStatus();
    /**
     * @return the averageExecution
     */
    public long getAverageExecution();
    /**
     * @return the type
     */
    public String getType();
}
