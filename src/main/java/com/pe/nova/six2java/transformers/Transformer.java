/*
 * Times and counts each call that passes through the subclass hooks forInput and forOutput, while
 * constant hands straight to getConstant with no bookkeeping. The input side and the output side
 * each keep their own success count, failure count, total elapsed milliseconds and an average
 * derived from them, which the getters read back. A failing hook still updates its side's
 * statistics before the same ControllerException is rethrown to the caller.
 */
package com.pe.nova.six2java.transformers;

import com.pe.nova.six2java.exception.ControllerException;

public abstract class Transformer implements TransformerMBean {
	private long inputCount = 0;
	private long errorInputCount = 0;
	private long averageInput = 0;
	private long tiemposEntrada = 0;
	
	private long outputCount = 0;
	private long errorOutputCount = 0;
	private long averageOutput = 0;
	private long tiemposSalida = 0;
	
	public Object input(String id, Object obj) throws ControllerException {
		long fInicio = System.currentTimeMillis();
		Object objRes = null;
		try {
			objRes = forInput(id, obj);
			inputCount++;
		} catch (ControllerException ce) {
			// A failed call is counted and timed here, because the rethrow skips the timing lines
			// below.
			errorInputCount++;
			tiemposEntrada += System.currentTimeMillis() - fInicio;
			// errorInputCount was just raised, so the divisor is at least 1 and even the first
			// call, if it fails, cannot divide by zero.
			averageInput = tiemposEntrada / (inputCount + errorInputCount);
			throw ce;
		}
		long fFin = System.currentTimeMillis();
		// Average time in milliseconds over all input calls, failed ones included
		tiemposEntrada += fFin - fInicio; 
		// Integer division truncates: two calls of 3 ms and 4 ms give 7 / 2 = 3, not 3.5.
		averageInput = tiemposEntrada / (inputCount + errorInputCount);
		return objRes;
	}
	
	protected abstract Object forInput(String id, Object obj) throws ControllerException;

	public Object output(String id, Object obj) throws ControllerException {
		long fInicio = System.currentTimeMillis();
		Object objRes = null;
		try {
			objRes = forOutput(id, obj);
			outputCount++;
		} catch (ControllerException ce) {
			errorOutputCount++;
			tiemposSalida += System.currentTimeMillis() - fInicio;
			averageOutput = tiemposSalida / (outputCount + errorOutputCount);
			throw ce;
		}
		long fFin = System.currentTimeMillis();
		// Average time in milliseconds over all output calls, failed ones included
		tiemposSalida += fFin - fInicio; 
		averageOutput = tiemposSalida / (outputCount + errorOutputCount);
		return objRes;
	}

	protected abstract Object forOutput(String id, Object obj) throws ControllerException;

	/**
	 * Unlike input and output, this call is neither counted nor timed.
	 */
	public Object constant(String id, Object obj) {
		return getConstant(id, obj);
	}
	
	protected abstract Object getConstant(String id, Object obj);
	
	
	public long getInputCount() {
		return inputCount;
	}

	public long getErrorInputCount() {
		return errorInputCount;
	}

	public long getAverageInput() {
		return averageInput;
	}

	public long getOutputCount() {
		return outputCount;
	}

	public long getErrorOutputCount() {
		return errorOutputCount;
	}

	public long getAverageOutput() {
		return averageOutput;
	}

}
