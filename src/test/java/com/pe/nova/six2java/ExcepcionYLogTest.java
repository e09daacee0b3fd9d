package com.pe.nova.six2java;

import static org.junit.Assert.assertEquals;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.logging.S2JLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class ExcepcionYLogTest {

	@Test
	public void mensajeDeControllerExceptionConYSinCodigoExterno() {
		assertEquals("E1 - Fallo. Reintentar", new ControllerException("E1", "Fallo", "Reintentar").getMessage());
		assertEquals("E1 (X9) - Fallo. Reintentar", new ControllerException("E1", "X9", "Fallo", "Reintentar", null).getMessage());
	}

	@Test
	public void lineaDeTrazaSeparadaPorTabuladores() {
		final List lineas = new ArrayList();
		AppenderSkeleton captura = new AppenderSkeleton() {
			protected void append(LoggingEvent evento) {
				lineas.add(evento.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger("trazS2J").addAppender(captura);
		try {
			S2JLogger.msgInfo("ID1", "Clase", "metodo", "texto");
		} finally {
			Logger.getLogger("trazS2J").removeAppender(captura);
		}
		assertEquals("[\tID1\tClase\tmetodo\ttexto]", lineas.toString());
	}
}
