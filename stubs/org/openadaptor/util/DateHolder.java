/*
 * Sustituto (stub) de org.openadaptor.util.DateHolder: ningun registro sirve openadaptor.
 * Guarda la fecha leida por DateFormatter y la entrega como Calendar.
 */
package org.openadaptor.util;

import java.util.Calendar;
import java.util.Date;

public class DateHolder {

	private Date fecha;

	public DateHolder(Date fecha) {
		this.fecha = fecha;
	}

	public Calendar asCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(fecha);
		return cal;
	}
}
