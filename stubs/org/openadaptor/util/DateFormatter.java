/*
 * Sustituto (stub) de org.openadaptor.util.DateFormatter: ningun registro sirve openadaptor.
 * Solo tiene los miembros que llama S2JFunctions.StrDateInMilliseconds y delega el trabajo en
 * java.text.SimpleDateFormat.
 */
package org.openadaptor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateFormatter {

	private SimpleDateFormat formato;

	public DateFormatter(String patron) {
		formato = new SimpleDateFormat(patron);
	}

	public DateHolder parseDateTime(String fecha) throws ParseException {
		return new DateHolder(formato.parse(fecha));
	}
}
