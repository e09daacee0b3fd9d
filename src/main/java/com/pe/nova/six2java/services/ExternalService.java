/*
 * Abstract base for services that wraps a subclass's process and rollback with monitoring.
 * processLogic and processRollback time each call, move a status string through Executing and
 * Ready, log any Throwable through S2JLogger instead of rethrowing it, and send a performance line
 * tagged with the external service level. processLogic also keeps success and error counts and a
 * running average duration, which the getters expose. The constructor runs the subclass's init
 * first, and nameService supplies the class column of every log line.
 */
package com.pe.nova.six2java.services;

import com.pe.nova.six2java.exception.ControllerException;
import com.pe.nova.six2java.logging.S2JLogger;
import com.pe.nova.six2java.utils.S2JConstants;
import com.pe.nova.six2java.utils.S2JFunctions;

import java.util.Hashtable;
import java.util.List;

public abstract class ExternalService implements ExternalServiceMBean {
 
    /**
     * Atributos de monitoreo
     */
    private long serviceCount = 0;
    private long errorCount = 0;
    private String status = "Created";
    private long averageExecution = 0;
    private String type = "External Service";
    /**
     * Total milliseconds of all processLogic calls; it is the numerator of averageExecution.
     */
    private long tiempos = 0;
    /**
     * Variable para almacenar el nombre de la clase
     */
    protected String nameService = "";
    /**
     * Constructor por defecto
     */
    public ExternalService() {
        // Invocamos inmediatamente el metodo de inicializacion personalizado
        init();
        // Establecemos en el atributo el estado Initialized
        this.status = "Initialized";
    }
    /**
     * Metodo para ejecutar la logica de negocios
     */
    public Hashtable processLogic(String id,Hashtable request) {
        long fInicio = System.currentTimeMillis();
        Hashtable response = null;

        try {    
            this.status = "Executing business logic";
            // process runs inside the try, so any failure, checked or not, is logged and counted
            // rather than thrown, and the caller then receives null.
            response = process(id,request);
            serviceCount++;
        } catch (Throwable t) {
            // A ControllerException adds its own message text to the error_executing_service
            // message. Other throwables use three entries of the unknown_error_in_service list, so
            // that list must hold at least three.
            if (t instanceof ControllerException) {
                ControllerException ce = (ControllerException) t;
                S2JLogger.msgError(id,this.nameService,"processLogic",S2JFunctions.getMsgError("error_executing_service") + ": [" + ce.getMessageException() + "]",ce,t);
            } else {
                List datos = S2JFunctions.getMsg("unknown_error_in_service");
                S2JLogger.msgError(id,this.nameService,"processLogic",datos.get(0) + "-" + datos.get(1) + ": [" + t.getMessage() + "]. " + datos.get(2),t);
            }
            errorCount++;
        } 
        long fFin = System.currentTimeMillis();

        tiempos = tiempos + (fFin - fInicio);
        // Exactly one of the two counters was just increased, so the divisor is at least 1. For
        // example, calls of 100 ms and 251 ms give tiempos 351 and an average of 175, because long
        // division drops the remainder.
        averageExecution = (tiempos / (serviceCount + errorCount));
        this.status = "Ready";
        
        S2JLogger.msgPerf(id,S2JConstants.EXTERNAL_SERVICE_LEVEL,this.nameService,"processLogic",fInicio,fFin);
        
        return response;
    }

    /**
     * Metodo para ejecutar el proceso adicional rollback
     */
    public int processRollback(String id,Hashtable request,Hashtable response)  {
        long fInicio = System.currentTimeMillis();
        int resultado = 0;
        
        try {
            this.status = "Executing rollback";
            // Rollback time and failures are left out of the statistics. A throwable becomes
            // CTE_ROLLBACK_ERROR; otherwise the subclass's return value is passed back.
            resultado = rollback(id,request,response);
        } catch (Throwable t) {
            List datos = S2JFunctions.getMsg("rollback_exception");
            S2JLogger.msgError(id,this.nameService,"processRollback",datos.get(0) + "-" + datos.get(1) + ": [" + t.getMessage() + "]. " + datos.get(2),t);
            resultado = S2JConstants.CTE_ROLLBACK_ERROR;
        }
        long fFin = System.currentTimeMillis();
        this.status = "Ready";
        
        S2JLogger.msgPerf(id,S2JConstants.EXTERNAL_SERVICE_LEVEL,this.nameService,"processRollback",fInicio,fFin);
        
        return resultado;
    }

    /**
     * Metodo abstracto init
     */
    protected abstract void init();
    /**
     * Metodo abstracto process
     */
    protected abstract Hashtable process(String id,Hashtable request) throws ControllerException;
    /**
     * Metodo abstracto rollback
     */
    protected abstract int rollback(String id,Hashtable request,Hashtable response) throws ControllerException;

    /**
     * @return the averageExecution
     */
    public long getAverageExecution() {
        return averageExecution;
    }

    /**
     * @return the errorCount
     */
    public long getErrorCount() {
        return errorCount;
    }

    /**
     * @return the serviceCount
     */
    public long getServiceCount() {
        return serviceCount;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

}
