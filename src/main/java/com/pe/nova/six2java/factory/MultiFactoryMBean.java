/*
 * Declares one getter, the factory name, which MultiFactory implements.
 */
package com.pe.nova.six2java.factory;

public interface MultiFactoryMBean {
	
	//only getValues
	
	public String getFactoryName();

}
