/*
 * Shared contract of the service bases: the business and rollback calls plus the counters, status,
 * average and type read for monitoring.
 */
package com.pe.nova.six2java.services;

import java.util.Hashtable;

public interface ServiceMBean {

    public Hashtable processLogic(String id, Hashtable request);
    public int processRollback(String id, Hashtable request, Hashtable response);
    public long getServiceCount();
    public long getErrorCount();
    public String getStatus();
    public long getAverageExecution();
    public String getType();
}
