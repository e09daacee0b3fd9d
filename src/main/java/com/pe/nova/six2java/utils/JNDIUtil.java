/*
 * Keeps two JNDI contexts in static fields shared by the whole program; both getters return null
 * until setContexts runs, and each later call replaces both.
 */
package com.pe.nova.six2java.utils;

import javax.naming.Context;

public class JNDIUtil {
	
	private static Context contextoInicial = null;
	private static Context contextoPrincipal = null;
	
	public static void setContexts(Context inicial, Context principal) {
		contextoInicial = inicial;
		contextoPrincipal = principal;
	}
	
	public static Context getInitialContext() {
		return contextoInicial;
	}

	public static Context getContext() {
		return contextoPrincipal;
	}
}
