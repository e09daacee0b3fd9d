/*
 * Runs service calls and rollbacks by sid, and transformations by TID in each direction, through
 * the Invoker against the test descriptor. It also checks the errors for unknown or missing ids.
 * Counters are read from the platform MBean server as before-and-after differences, because every
 * test in the JVM shares the same services and transformers and the test order is not fixed.
 */
package com.pe.nova.six2java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pe.nova.six2java.classes.Invoker;
import com.pe.nova.six2java.exception.ControllerException;

import java.lang.management.ManagementFactory;
import java.util.Hashtable;

import javax.management.ObjectName;

import org.junit.Test;

/**
 * Servicios y transformadores del descriptor de prueba, llamados por el Invoker.
 */
public class InvokerTest {

	/**
	 * The last test expects this shared Invoker to have no default TID, since it is obtained
	 * without one.
	 */
	private Invoker invoker = Invoker.getInstance();

	private static Hashtable solicitud(String sid, String dato) {
		Hashtable ht = new Hashtable();
		ht.put("sid", sid);
		ht.put("dato", dato);
		return ht;
	}

	private static long contador(String tipo, String nombre, String atributo) throws Exception {
		// Builds six2java:type=<tipo>,name=<nombre> and reads the attribute as a Long, e.g.
		// services, externo, ServiceCount.
		return ((Long) ManagementFactory.getPlatformMBeanServer().getAttribute(new ObjectName("six2java:type=" + tipo + ",name=" + nombre), atributo)).longValue();
	}

	@Test
	public void llamaServiciosYCuentaEnSuMBean() throws Exception {
		long antes = contador("services", "externo", "ServiceCount");
		// externo runs ServicioExterno, which answers "ok:" plus dato.
		assertEquals("ok:x", invoker.callService("T1", solicitud("externo", "x")).get("resultado"));
		assertEquals(antes + 1, contador("services", "externo", "ServiceCount"));
		assertEquals("interno:y", invoker.callService("T2", solicitud("interno", "y")).get("resultado"));
		assertEquals("Internal Service", ManagementFactory.getPlatformMBeanServer().getAttribute(new ObjectName("six2java:type=services,name=interno"), "Type"));
	}

	@Test
	public void servicioQueFallaDevuelveNuloYCuentaElError() throws Exception {
		long antes = contador("services", "externo", "ErrorCount");
		Hashtable ht = solicitud("externo", "x");
		ht.put("falla", "si");
		// A failing process does not reach the caller: callService returns null and the service's
		// ErrorCount goes up by one.
		assertNull(invoker.callService("T3", ht));
		assertEquals(antes + 1, contador("services", "externo", "ErrorCount"));
	}

	@Test
	public void sidDesconocidoOAusenteEsControllerException() {
		Hashtable sinSid = new Hashtable();
		// The request without a sid gets the same S2J-007 error, and its text ends in "[null]"
		// because ht.get("sid") is null.
		for (Hashtable ht : new Hashtable[] { solicitud("noexiste", "x"), sinSid }) {
			try {
				invoker.callService("T4", ht);
				fail();
			} catch (ControllerException ce) {
				assertEquals("S2J-007", ce.getCodeException());
				assertEquals("El servicio no existe: [" + ht.get("sid") + "]", ce.getMessageException());
			}
		}
	}

	@Test
	public void rollbackDevuelveSuValorODosSiFallaOSiNoHayServicio() {
		Hashtable falla = solicitud("externo", "x");
		falla.put("falla", "si");
		// 1 is the value of ServicioExterno's own rollback; abort returns 2 both when rollback
		// throws and when the sid has no service.
		assertEquals(1, invoker.abortService("T5", solicitud("externo", "x"), new Hashtable()));
		assertEquals(2, invoker.abortService("T5", falla, new Hashtable()));
		assertEquals(2, invoker.abortService("T5", solicitud("noexiste", "x"), new Hashtable()));
	}

	@Test
	public void transformaEnCadaDireccionYCuentaEnElMBean() throws Exception {
		// La constante no se cuenta; crea (y registra) el transformador si aun no existe
		assertEquals("cte:k", invoker.transformConstant("T6", "k", "mayusculas"));
		long entradas = contador("transformers", "mayusculas", "InputCount");
		long salidas = contador("transformers", "mayusculas", "OutputCount");
		long errores = contador("transformers", "mayusculas", "ErrorInputCount");
		assertEquals("ABC", invoker.transformForInput("T6", "abc", "mayusculas"));
		assertEquals("abc", invoker.transformForOutput("T6", "ABC", "mayusculas"));
		try {
			// PRB-3 from Mayusculas reaches the caller with its own code, and the call still
			// counts as one input and one input error.
			invoker.transformForInput("T6", null, "mayusculas");
			fail();
		} catch (ControllerException ce) {
			assertEquals("PRB-3", ce.getCodeException());
		}
		assertEquals(entradas + 1, contador("transformers", "mayusculas", "InputCount"));
		assertEquals(salidas + 1, contador("transformers", "mayusculas", "OutputCount"));
		assertEquals(errores + 1, contador("transformers", "mayusculas", "ErrorInputCount"));
	}

	@Test
	public void tidDesconocidoONuloEsControllerExceptionYConstanteNula() {
		try {
			invoker.transformForOutput("T7", "x", "noexiste");
			fail();
		} catch (ControllerException ce) {
			assertEquals("S2J-009", ce.getCodeException());
			assertTrue(ce.getMessageException().endsWith("[noexiste]"));
		}
		try {
			// Sin TID por defecto (getInstance sin TID)
			invoker.transformForInput("T7", "x");
			fail();
		} catch (ControllerException ce) {
			assertTrue(ce.getMessageException().endsWith("[null]"));
		}
		// Unlike input and output, a constant with an unknown TID gives null rather than an
		// exception.
		assertNull(invoker.transformConstant("T7", "x", "noexiste"));
	}
}
