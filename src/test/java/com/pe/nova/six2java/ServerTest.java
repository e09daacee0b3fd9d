/*
 * Starts the server in a child JVM with the descriptor under src/test/resources/servidor and waits
 * for the startup line. It then stops the server and looks in its output for the lines printed by
 * ClasesPrueba's startup and shutdown classes. It also checks the errors for a factory algorithm
 * that cannot be loaded and for an unknown factory name.
 */
package com.pe.nova.six2java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.factory.MultiFactory;
import com.pe.nova.six2java.factory.ServerFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Test;

public class ServerTest {

	/**
	 * Arranca Server.main en otra JVM con el descriptor de src/test/resources/servidor y la detiene.
	 */
	@Test(timeout = 120000)
	public void arrancaSirveYCierra() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The surefire class path is used when present, so the child sees test classes and
		// dependencies; otherwise the current class path is used.
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		ProcessBuilder pb = new ProcessBuilder(java, "-cp", cp, "-Ds2j.home=src/test/resources/servidor", "-Ds2j.id=S2JHIJO", "com.pe.nova.six2java.main.Server");
		File log = File.createTempFile("servidor", ".log");
		log.deleteOnExit();
		Process servidor = pb.redirectErrorStream(true).redirectOutput(log).start();
		// Polls the log every 200 ms; if the line never appears, the 120 s timeout ends the test.
		while (!new String(Files.readAllBytes(log.toPath())).contains("Servidor six2Java iniciado")) {
			Thread.sleep(200);
		}
		// The pause lets main reach its join, so isAlive shows that the server stays up after
		// startup.
		Thread.sleep(500);
		assertTrue("el servidor sigue en ejecucion", servidor.isAlive());
		// On Unix, destroy sends SIGTERM, which runs the shutdown hook and the Cierre global;
		// waitFor lets the log finish before it is read.
		servidor.destroy();
		servidor.waitFor();
		String todo = new String(Files.readAllBytes(log.toPath()));
		// "ok:inicio 1" requires dato=inicio in the startup global and that call being the
		// service's first.
		assertTrue(todo, todo.contains("SERVICIO ok:inicio 1"));
		assertTrue(todo, todo.contains("FABRICA conexion:fab fab"));
		assertTrue(todo, todo.contains("TRANSFORMADOR ABC 1"));
		assertTrue(todo, todo.contains("arranque listo arranque"));
		assertTrue(todo, todo.contains("CIERRE cierre"));
		assertTrue(todo, todo.contains("cierre listo cierre"));
	}

	@Test
	public void fabricaSinAlgoritmoYFabricaDesconocida() {
		Hashtable ht = new Hashtable();
		ht.put("name", "mala");
		ht.put("algorithm", "com.pe.nova.six2java.NoExiste");
		try {
			MultiFactory.createMultiFactory(ht);
			fail();
		} catch (ControllerException ce) {
			assertEquals("S2J-001", ce.getCodeException());
		}
		try {
			ServerFactory.getInstance().get("noexiste");
			fail();
		} catch (ControllerException ce) {
			assertEquals("La fabrica no existe en el servidor de fabricas: noexiste", ce.getMessageException());
		}
	}
}
