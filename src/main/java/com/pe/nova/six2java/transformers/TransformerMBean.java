/*
 * Declares Transformer's three conversion calls and six statistic getters; by the JMX standard
 * MBean convention, the getters become read-only attributes when a Transformer is registered.
 */
package com.pe.nova.six2java.transformers;

import com.pe.nova.six2java.exception.ControllerException;

public interface TransformerMBean {
	public Object input(String id, Object obj) throws ControllerException;

	public Object output(String id, Object obj) throws ControllerException;
	
	public Object constant(String id, Object obj);
	
	public long getInputCount();
	
	public long getErrorInputCount();
	
	public long getAverageInput();

	public long getOutputCount();
	
	public long getErrorOutputCount();
	
	public long getAverageOutput();
}
