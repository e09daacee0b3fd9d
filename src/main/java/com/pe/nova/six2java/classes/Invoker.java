/*
 * Acts as a single shared entry point that forwards service calls and aborts to ServiceInvoker and
 * routes transformation requests to TransformerInvoker objects. Whichever getInstance overload
 * runs first picks the constructor, and so decides whether a default TID exists. The two-argument
 * transform methods share one TransformerInvoker built from that default TID. The three-argument
 * ones keep one TransformerInvoker per TID in a static table that lasts for the life of the class,
 * creating each on first request.
 */
package com.pe.nova.six2java.classes;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.logging.S2JLogger;
import com.pe.nova.six2java.utils.S2JConstants;

import java.util.Hashtable;

/**
 * <B>Project:</B>  six2Java<BR>
 *
 */
public class Invoker {
	private static String onlyClassName = "Invoker";
	public final static String version = "01.00.02";
	/**
	 * Volatile is needed for double-checked locking, so that another thread never sees a reference
	 * to a partly constructed instance.
	 */
	private static volatile Invoker instance; //para la arquitectura Singleton
	private ServiceInvoker invocadorServicio;
	private String defaultTID = null;
	private TransformerInvoker invocadorTransformacion = null;
	/**
	 * Maps each TID to its TransformerInvoker, for example a first call with TID "A" creates and
	 * stores one, and every later "A" call reuses it; being a Hashtable, a null TID throws
	 * NullPointerException.
	 */
	private static Hashtable htTransformers = null;
	
	/**
	 * Singleton del Invoker
	 * @return Invoker  Unico y solo Invoker
	 */
	public static Invoker getInstance () {
		
		// The unlocked check skips synchronization once the instance exists; the second check
		// inside the lock stops two threads that both saw null from building two instances.
		if (instance==null) {
			synchronized (Invoker.class) {

				if (instance==null){
					// The table is created here and not in a constructor, so the three-argument
					// transform methods depend on getInstance having run; it is created before the
					// instance is published.
					htTransformers = new Hashtable();
					instance= new Invoker ();
				}
			}
		}

		return instance;
	}//getInstance

	/**
	 * Singleton del Invoker
	 * @return Invoker  Unico y solo Invoker
	 */
	public static Invoker getInstance (String TID) {
		
		if (instance==null) {
			synchronized (Invoker.class) {

				if (instance==null){
					htTransformers = new Hashtable();
					// The TID only takes effect if this overload creates the instance; once one
					// exists, the argument is ignored and the earlier instance is returned
					// unchanged.
					instance= new Invoker (TID);
				}
			}
		}

		return instance;
	}//getInstance
	
	/**
	 * Leaves defaultTID null and builds no transformer, so the two-argument transform methods
	 * later create one with a null TID.
	 */
	Invoker () {
		invocadorServicio = ServiceInvoker.getInstance();
	}

	Invoker (String TID) {
		invocadorServicio = ServiceInvoker.getInstance();
		defaultTID = TID;
		invocadorTransformacion = new TransformerInvoker(defaultTID);
	}

	public  Hashtable callService (String ID, Hashtable input) throws ControllerException {		
		return invocadorServicio.call(ID, input);
	}//callService
	
	public int abortService (String ident, Hashtable requestOrigin, Hashtable requestOutput) {
		return invocadorServicio.abort(ident, requestOrigin, requestOutput);
	}//abortService

	public Object transformForInput (String ID, Object input) throws ControllerException {
		// Only reached with a null transformer when the no-argument constructor built the
		// instance.
		if (invocadorTransformacion==null) {
			invocadorTransformacion = new TransformerInvoker(defaultTID);
		}
		
		return invocadorTransformacion.transform(ID,S2JConstants.TRANSFORM_FORINPUT, input);
	}
	
	public Object transformForOutput (String ID, Object input) throws ControllerException {
		if (invocadorTransformacion==null) {
			invocadorTransformacion = new TransformerInvoker(defaultTID);
		}
		
		return invocadorTransformacion.transform(ID,S2JConstants.TRANSFORM_FOROUTPUT, input);
	}
	
	/**
	 * The TID chooses the cached TransformerInvoker; the default transformer is neither used nor
	 * changed.
	 */
	public Object transformForInput (String ID, Object input, String TID) throws ControllerException {
		TransformerInvoker invocadorTransformacion = null;
		S2JLogger.msgDebug(ID, onlyClassName, "transformForInput", "htTransformers: ["+htTransformers+"]");
		if(htTransformers.containsKey(TID)){
			invocadorTransformacion = (TransformerInvoker) htTransformers.get(TID);
		}else{
			invocadorTransformacion = new TransformerInvoker(TID);
			htTransformers.put(TID, invocadorTransformacion);
		}
		return invocadorTransformacion.transform(ID,S2JConstants.TRANSFORM_FORINPUT, input);
	}

	public Object transformForOutput (String ID, Object input, String TID) throws ControllerException {
		TransformerInvoker invocadorTransformacion = null;
		S2JLogger.msgDebug(ID, onlyClassName, "transformForOutput", "htTransformers: ["+htTransformers+"]");
		if(htTransformers.containsKey(TID)){
			invocadorTransformacion = (TransformerInvoker) htTransformers.get(TID);
		}else{
			invocadorTransformacion = new TransformerInvoker(TID);
			htTransformers.put(TID, invocadorTransformacion);
		}
		return invocadorTransformacion.transform(ID,S2JConstants.TRANSFORM_FOROUTPUT, input);
	}

	/**
	 * A ControllerException is logged and swallowed, so a null return can mean either a failed
	 * transformation or a transformation that produced null.
	 */
	public Object transformConstant (String ID, Object datos, String TID) {
		Object objRes = null;
		TransformerInvoker invocadorTransformacion = null;
		S2JLogger.msgDebug(ID, onlyClassName, "transformConstant", "htTransformers: ["+htTransformers+"]");
		try {
			if(htTransformers.containsKey(TID)){
				invocadorTransformacion = (TransformerInvoker) htTransformers.get(TID);
			}else{
				invocadorTransformacion = new TransformerInvoker(TID);
				htTransformers.put(TID, invocadorTransformacion);
			}
			objRes = invocadorTransformacion.transform(ID, S2JConstants.TRANSFORM_CONSTANT, datos);
		} catch (ControllerException ce) {
			S2JLogger.msgError(ID, onlyClassName, "transformConstant", ce.getMessage(), ce);
		}
		return objRes;
	}

	public static String getVersion() {
		return version;
	}
}
