package com.pe.nova.six2java.classes;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.transformers.Transformer;
import com.pe.nova.six2java.utils.LoadParameters;
import com.pe.nova.six2java.utils.S2JConstants;
import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Hashtable;
import java.util.List;

/**
 * Invocador de un transformador: ejecuta input, output o constant del transformador del TID
 * (seccion "transformers" del descriptor).
 */
public class TransformerInvoker {
	/**
	 * Un solo Transformer por TID, compartido por todos los TransformerInvoker de ese TID, para
	 * que sus contadores reunan todas las llamadas.
	 */
	private static Hashtable htTransformadores = new Hashtable();
	private String TID;

	public TransformerInvoker(String TID) {
		this.TID = TID;
	}

	/**
	 * Crea el transformador del TID la primera vez que se pide. Un TID nulo, ausente del
	 * descriptor o con una clase que no se puede crear da el mensaje transformer_not_found.
	 */
	private Transformer obtenerTransformador() throws ControllerException {
		// Locks the shared table so two threads asking for a new TID create and register only one
		// Transformer.
		synchronized (htTransformadores) {
			Transformer transformador = (TID == null) ? null : (Transformer) htTransformadores.get(TID);
			if (transformador == null) {
				try {
					Hashtable transformadores = (Hashtable) LoadParameters.getParameters().get(S2JConstants.TRANSFORMERS);
					// A null TID, or a TID missing from the descriptor, throws inside this try and
					// becomes transformer_not_found.
					String clase = (String) ((Hashtable) transformadores.get(TID)).get(S2JConstants.CLASSNAME);
					transformador = (Transformer) Class.forName(clase).newInstance();
				} catch (Exception e) {
					List datos = S2JFunctions.getMsg("transformer_not_found");
					throw new ControllerException((String)datos.get(0), datos.get(1) + ": [" + TID + "]", (String)datos.get(2), e);
				}
				// Stored only after creation succeeds, so a failed TID is attempted again on its
				// next call.
				htTransformadores.put(TID, transformador);
				S2JFunctions.registrarMBean(S2JConstants.CONTEXT_TRANSFORMERS, TID, transformador);
			}
			return transformador;
		}
	}

	public Object transform(String ID, int direccion, Object datos) throws ControllerException {
		Transformer transformador = obtenerTransformador();
		if (direccion == S2JConstants.TRANSFORM_FORINPUT) {
			return transformador.input(ID, datos);
		} else if (direccion == S2JConstants.TRANSFORM_FOROUTPUT) {
			return transformador.output(ID, datos);
		}
		// Any direction other than input or output is treated as constant.
		return transformador.constant(ID, datos);
	}
}
