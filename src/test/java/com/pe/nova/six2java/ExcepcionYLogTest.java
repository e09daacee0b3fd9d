/*
 * Checks the message format of ControllerException and the lines S2JLogger writes. A capturing
 * log4j appender is attached to the trazS2J and perfS2J loggers, and the rendered messages are
 * compared. The appender is removed in finally, so later tests get normal logging back.
 */
package com.pe.nova.six2java;

import static org.junit.Assert.assertEquals;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.logging.S2JLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class ExcepcionYLogTest {

	/**
	 * Only the rendered message is stored, without layout, so the assertions see exactly the
	 * tab-separated text S2JLogger builds; the caller supplies the list so that threads can share
	 * a synchronized one.
	 */
	private static AppenderSkeleton captura(final List lineas) {
		return new AppenderSkeleton() {
			protected void append(LoggingEvent evento) {
				lineas.add(evento.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
	}

	@Test
	public void mensajeDeControllerExceptionConYSinCodigoExterno() {
		// The message is the code, then the optional external code in parentheses, then " - ", the
		// text, ". " and the action.
		assertEquals("E1 - Fallo. Reintentar", new ControllerException("E1", "Fallo", "Reintentar").getMessage());
		assertEquals("E1 (X9) - Fallo. Reintentar", new ControllerException("E1", "X9", "Fallo", "Reintentar", null).getMessage());
	}

	@Test
	public void lineaDeTrazaSeparadaPorTabuladores() {
		final List lineas = new ArrayList();
		AppenderSkeleton captura = captura(lineas);
		Logger.getLogger("trazS2J").addAppender(captura);
		try {
			S2JLogger.msgInfo("ID1", "Clase", "metodo", "texto");
		} finally {
			Logger.getLogger("trazS2J").removeAppender(captura);
		}
		// The expected line starts with a tab because the first field is empty.
		assertEquals("[\tID1\tClase\tmetodo\ttexto]", lineas.toString());
	}

	@Test
	public void lineasDePerformanceDesdeVariosHilosConSusFechas() throws Exception {
		final List lineas = Collections.synchronizedList(new ArrayList());
		AppenderSkeleton captura = captura(lineas);
		Logger perf = Logger.getLogger("perfS2J");
		perf.addAppender(captura);
		// Turning additivity off keeps the 4000 lines away from the parent appenders; it is
		// restored in finally.
		perf.setAdditivity(false);
		Thread[] hilos = new Thread[8];
		try {
			for (int i = 0; i < hilos.length; i++) {
				// Start times are 400 days (86400000 ms each) apart, e.g. thread 2 starts at
				// 69120000000 ms, so a date written into another thread's line would be caught.
				final long inicio = 86400000L * 400 * i;
				hilos[i] = new Thread() {
					public void run() {
						for (int j = 0; j < 500; j++) {
							S2JLogger.msgPerf("H" + inicio, 1, "Clase", "metodo", inicio, inicio + 5);
						}
					}
				};
				hilos[i].start();
			}
			for (int i = 0; i < hilos.length; i++) {
				hilos[i].join();
			}
		} finally {
			perf.setAdditivity(true);
			perf.removeAppender(captura);
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");
		assertEquals(hilos.length * 500, lineas.size());
		for (int k = 0; k < lineas.size(); k++) {
			String[] campos = ((String) lineas.get(k)).split("\t");
			// Field 1 is "H" plus the start, so the start is read back after the H, and fields 6
			// and 7 must equal start and start+5 in that format.
			long inicio = Long.parseLong(campos[1].substring(1));
			assertEquals(sdf.format(new Date(inicio)), campos[6]);
			assertEquals(sdf.format(new Date(inicio + 5)), campos[7]);
		}
	}
}
