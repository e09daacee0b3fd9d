package com.pe.nova.six2java.algorithm;

import com.pe.nova.six2java.exception.ControllerException;

import java.util.Hashtable;

/**
 * La clase es una interface (que requiere que la clase correspondiente implemente los metodos), 
 * cuyas implementaciones (o SubClases) permiten que la fabrica, MultiFactory, reciba un
 * algoritmo efectivo.
 * <B>Project:</B>  six2Java<BR>
 *
 */
public interface Algorithm {
	
	/**
	 * Called once, from the MultiFactory constructor, with the same table that supplied "name" and
	 * "algorithm".
	 */
	public void initAlgorithm(Hashtable ht) throws ControllerException;
	
	/**
	 * MultiFactory.getConnection returns exactly what this gives back.
	 */
	public Object getObjectForUse() throws ControllerException;

}
