/*
 * Defines user classes that the test descriptors name by class: two services, a transformer, a
 * factory algorithm, and startup and shutdown globals. The services and the transformer override
 * protected hooks of framework base classes, and the tests read the counters of those classes over
 * JMX. Arranque drives a service, a factory and a transformer through the Invoker. It prints lines
 * that ServerTest then looks for in the child JVM's output.
 */
package com.pe.nova.six2java;

import com.pe.nova.six2java.algorithm.Algorithm;
import com.pe.nova.six2java.classes.Invoker;
import com.pe.nova.six2java.classes.ShutdownClass;
import com.pe.nova.six2java.classes.StartupClass;
import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.factory.MultiFactory;
import com.pe.nova.six2java.factory.ServerFactory;
import com.pe.nova.six2java.services.ExternalService;
import com.pe.nova.six2java.services.InternalService;
import com.pe.nova.six2java.transformers.Transformer;

import java.lang.management.ManagementFactory;
import java.util.Hashtable;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Clases de usuario de prueba que nombran los descriptores de src/test/resources.
 */
public class ClasesPrueba {

	/** Devuelve "ok:" + dato; falla (o falla su rollback) si la solicitud trae "falla". */
	public static class ServicioExterno extends ExternalService {
		protected void init() {
			nameService = "ServicioExterno";
		}
		protected Hashtable process(String id, Hashtable request) throws ControllerException {
			// The "falla" key makes process throw, which lets InvokerTest check that callService
			// returns null and that ErrorCount grows.
			if (request.containsKey("falla")) {
				throw new ControllerException("PRB-1", "falla pedida");
			}
			Hashtable respuesta = new Hashtable();
			respuesta.put("resultado", "ok:" + request.get("dato"));
			return respuesta;
		}
		protected int rollback(String id, Hashtable request, Hashtable response) throws ControllerException {
			// The same key makes rollback throw, and abortService then reports 2 instead of this
			// method's 1.
			if (request.containsKey("falla")) {
				throw new ControllerException("PRB-2", "rollback fallido");
			}
			return 1;
		}
	}

	public static class ServicioInterno extends InternalService {
		protected void init() {
			nameService = "ServicioInterno";
		}
		protected Hashtable process(String id, Hashtable request) {
			Hashtable respuesta = new Hashtable();
			respuesta.put("resultado", "interno:" + request.get("dato"));
			return respuesta;
		}
		protected int rollback(String id, Hashtable request, Hashtable response) {
			return 0;
		}
	}

	/** Entrada a mayusculas (falla con null), salida a minusculas, constante "cte:" + obj. */
	public static class Mayusculas extends Transformer {
		protected Object forInput(String id, Object obj) throws ControllerException {
			// A null input throws PRB-3, so InvokerTest can see ErrorInputCount grow.
			if (obj == null) {
				throw new ControllerException("PRB-3", "entrada nula");
			}
			return ((String) obj).toUpperCase();
		}
		protected Object forOutput(String id, Object obj) {
			return ((String) obj).toLowerCase();
		}
		protected Object getConstant(String id, Object obj) {
			return "cte:" + obj;
		}
	}

	public static class Algoritmo implements Algorithm {
		private String nombre;
		public void initAlgorithm(Hashtable ht) {
			// The name comes from the factory's descriptor section; with name fab, getObjectForUse
			// gives "conexion:fab", the text ServerTest expects after FABRICA.
			nombre = (String) ht.get("name");
		}
		public Object getObjectForUse() {
			return "conexion:" + nombre;
		}
	}

	/** Alcanza un servicio, la fabrica y un transformador, e imprime lo que ve por JMX. */
	public static class Arranque implements StartupClass {
		public String startup(String ID, Hashtable ht) {
			try {
				// Each printed line pairs a result with an attribute read under
				// six2java:type=...,name=..., so one line checks both the call and its MBean
				// registration.
				MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
				Hashtable solicitud = new Hashtable();
				solicitud.put("sid", "externo");
				solicitud.put("dato", ht.get("dato"));
				Hashtable respuesta = Invoker.getInstance().callService(ID, solicitud);
				System.out.println("SERVICIO " + respuesta.get("resultado") + " " + mbs.getAttribute(new ObjectName("six2java:type=services,name=externo"), "ServiceCount"));
				MultiFactory fabrica = (MultiFactory) ServerFactory.getInstance().get("fab");
				System.out.println("FABRICA " + fabrica.getConnection() + " " + mbs.getAttribute(new ObjectName("six2java:type=multiFactories,name=fab"), "FactoryName"));
				// The two-argument transformForInput passes no TID of its own; ServerTest expects
				// "ABC" with InputCount 1 from the mayusculas transformer here.
				Object transformado = Invoker.getInstance().transformForInput(ID, "abc");
				System.out.println("TRANSFORMADOR " + transformado + " " + mbs.getAttribute(new ObjectName("six2java:type=transformers,name=mayusculas"), "InputCount"));
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
			// Server logs this returned text for the global; with ID arranque it reads "arranque
			// listo arranque".
			return "arranque listo " + ID;
		}
	}

	public static class Cierre implements ShutdownClass {
		public String shutdown(String ID, Hashtable ht) {
			// This line is printed from the JVM shutdown hook, and ServerTest looks for both it
			// and the returned text after it stops the process.
			System.out.println("CIERRE " + ID);
			return "cierre listo " + ID;
		}
	}
}
