/*
 * Builds a factory from a configuration table whose "algorithm" entry names an Algorithm class,
 * loaded by reflection, created through its no-argument constructor and initialised with the same
 * table. getConnection then returns whatever object the algorithm produces.
 */
package com.pe.nova.six2java.factory;

import com.pe.nova.six2java.algorithm.Algorithm;
import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Hashtable;
import java.util.List;

/**
 * La fabrica de fabricas.
 *
 */
public class MultiFactory implements MultiFactoryMBean {
	public final static String version = "01.01.00";
	private String factoryName = "";
	private Algorithm objAlgoritmo = null;
	
	private MultiFactory(Hashtable ht) throws ControllerException {
		factoryName = (String) ht.get("name");
		String nameAlgorithm = (String) ht.get("algorithm");
		
		try {
			objAlgoritmo = (Algorithm) Class.forName(nameAlgorithm).newInstance();
		} catch (Exception e) {
			// Any loading, creation or cast failure, including a missing "algorithm" entry,
			// becomes a ControllerException built from the message list, keeping the original as
			// cause.
			List datos = S2JFunctions.getMsg("multifactory_classnotfound");
			ControllerException ce = new ControllerException((String)datos.get(0), datos.get(1) + ". " + datos.get(2), e);
			throw ce;
		}

		objAlgoritmo.initAlgorithm(ht);
	}
	
	public static MultiFactory createMultiFactory(Hashtable ht) throws ControllerException	{
		return new MultiFactory(ht);
	}
	
	public String getFactoryName() {
		return factoryName;
	}


	public Object getConnection() throws ControllerException {
		return objAlgoritmo.getObjectForUse();
	}

	public static String getVersion() {
		return version;
	}

}
