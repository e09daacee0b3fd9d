/*
 * Checks how S2JFunctions reads MessagesBundle in the descriptor's locale, and how its string,
 * number and date helpers behave. A message is a list of code, text and action. An unknown key
 * falls back to the key itself with empty parts, and the assertions fix that fallback.
 */
package com.pe.nova.six2java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * Mensajes de MessagesBundle en la localizacion del descriptor, y las utilidades de S2JFunctions.
 */
public class S2JFunctionsTest {

	@Test
	public void mensajesDelBundleYSusValoresPorDefecto() {
		assertEquals(Arrays.asList("S2J-007", "El servicio no existe", "Revise el sid de la solicitud y la seccion services del descriptor"), S2JFunctions.getMsg("service_not_found"));
		// An unknown key yields the key as code with empty text and action, and the single-part
		// getters then return the key.
		assertEquals(Arrays.asList("noexiste", "", ""), S2JFunctions.getMsg("noexiste"));
		assertEquals("El servicio no existe", S2JFunctions.getMsgError("service_not_found"));
		assertEquals("noexiste", S2JFunctions.getMsgError("noexiste"));
		// The code in brackets, " - ", then the text; with no bundle entry only the key comes
		// back.
		assertEquals("[S2J-007] - El servicio no existe", S2JFunctions.getMsgCodeAndError("service_not_found"));
		assertEquals("noexiste", S2JFunctions.getMsgCodeAndError("noexiste"));
		assertEquals("Revise el TID y la seccion transformers del descriptor", S2JFunctions.getAction("transformer_not_found"));
		assertEquals(Arrays.asList("noexiste", ""), S2JFunctions.getInfo("noexiste"));
		assertEquals("noexiste", S2JFunctions.getMsgInfo("noexiste"));
		// Solo MessagesBundle_es_PE la tiene: el descriptor de prueba dice es / PE
		assertEquals("PEN", S2JFunctions.getCte("moneda"));
		assertEquals("noexiste", S2JFunctions.getCte("noexiste"));
	}

	@Test
	public void rellenosYRecortes() {
		assertEquals("007", S2JFunctions.lpad("7", "0", 3));
		// A null string is padded to the full length, giving "000".
		assertEquals("000", S2JFunctions.rpad(null, "0", 3));
		assertEquals("ab000", S2JFunctions.rpad("ab", "0", 5));
		// "I" pads on the left and "D" on the right up to 5 characters: "250" becomes "  250" or
		// "250  ".
		assertEquals("  250", S2JFunctions.completaCadena("250", " ", 5, "I"));
		assertEquals("250  ", S2JFunctions.completaCadena("250", " ", 5, "D"));
		// Only spaces are cut, so the tab stays; null gives an empty string.
		assertEquals("\ta", S2JFunctions.trim("  \ta  "));
		assertEquals("", S2JFunctions.trim(null));
		assertEquals("ab", S2JFunctions.truncate("abc", 2));
		assertEquals("abc", S2JFunctions.sprcar("a-b-c", "-"));
		// With a count of 1 only the first "-" is removed.
		assertEquals("ab-c", S2JFunctions.sprcar("a-b-c", "-", 1));
		// The result keeps the text up to and including the second ";"; in ";a;b" the first ";" is
		// at position 0, so only ";" is left.
		assertEquals("a;b;", S2JFunctions.memnget("a;b;c", ";", 2));
		assertEquals(";", S2JFunctions.memnget(";a;b", ";", 1));
	}

	@Test
	public void numerosFechasYAzar() {
		assertTrue(S2JFunctions.esNumero(" -12.5 "));
		assertFalse(S2JFunctions.esNumero("12a"));
		assertFalse(S2JFunctions.esNumero(" "));
		// GregorianCalendar months start at 0, so 11 is December and matches "1212"; unparseable
		// text gives -1.
		assertEquals(new GregorianCalendar(2026, 11, 12, 8, 30).getTimeInMillis(), S2JFunctions.StrDateInMilliseconds("20261212 0830", "yyyyMMdd HHmm"));
		assertEquals(-1, S2JFunctions.StrDateInMilliseconds("no es fecha", "yyyyMMdd"));
		assertTrue(S2JFunctions.getSysDate().matches("\\d{8}"));
		assertTrue(S2JFunctions.getSysTime().matches("\\d{6}"));
		assertTrue(S2JFunctions.getRandom(7).matches("\\d+"));
		assertEquals("S2JTEST", S2JFunctions.getIdControlador());
	}
}
