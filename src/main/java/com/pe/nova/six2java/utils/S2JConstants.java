/*
 * Gathers the program's shared string and int constants in one interface: configuration and
 * context keys, pool settings, transformer modes, call levels, status texts and the names of
 * result fields. Every field is implicitly public static final. Because they are compile-time
 * constants, Java copies their values into each class that reads them, so a changed value reaches
 * a caller only once that caller is recompiled. Several names share one value, as noted below, and
 * equal values make those names interchangeable.
 */
package com.pe.nova.six2java.utils;

public interface S2JConstants {

    /**
     * Kept as a zero-padded string, so versions compare correctly as plain text only while each
     * part stays two digits wide.
     */
    public static final String version= "01.02.00";

	/**
	 * These five keys carry an s2j. prefix, unlike the bare names from ID onward, so the two
	 * groups never collide even where the suffix matches, as with PARAM_ID and ID.
	 */
	public static final String PARAM_ID = "s2j.id";
	public static final String PARAM_HOME_WORK = "s2j.home";
	public static final String PARAM_JMXPORT_MONITOR = "s2j.jmxPort";
	public static final String PARAM_SOCKET_PORT = "s2j.socket";
	public static final String PARAM_NAME_SERVER = "s2j.name";
	
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String SERVER = "server";
	public static final String VERSION = "version";
	public static final String JNDI = "jndi";
	public static final String LANGUAGE = "language";
	public static final String COUNTRY = "country";
	public static final String CLASSNAME = "classname";
	public static final String SID = "sid";
	public static final String TID = "tid";
	public static final String LENGTH = "length";
	public static final String URL_JNDI = "urlJNDI";
	public static final String SERVER_JMX = "serverJMX";
	public static final String PORT_JMX = "portJMX";
	public static final String DOMAIN = "domain";
	public static final String BUFFER = "buffer";
	public static final String SOCKET_PORT = "socketPort";
	public static final String SOCKET_PORT_ADMIN = "socketAdminPort";
	public static final String SOCKET_CONN_TIMEOUT = "socketConnTimeout";
	public static final String SOCKET_TIMEOUT = "socketTimeout";
	public static final String SOCKET_BACKLOG = "socketBacklog";
	public static final String DEPLOY = "deploy";
	public static final String MESSAGES = "MessagesBundle";
	public static final String CODE = "code";
	public static final String CODIGO_PROCESO = "codigoProceso";
	public static final String SIX_RETURN_CODE = "rc";
	public static final String SIX_RETURN_STRING = "cadena";
	/**
	 * jmxmp is the protocol name of the JMX Messaging Protocol as it appears in a JMXServiceURL.
	 */
	public static final String PROTOCOLO_JMX_REMOTO = "jmxmp";
	
	public static final String CFG_REFRESH_PERIOD = "cfg_refresh_period";
	
	public static final String POOLS = "pools";
	public static final String POOL = "pool"; 
	
	public static final String SERVICES = "services";
	public static final String SERVICE = "service";
	public static final String TRANSFORMERS = "transformers";
	public static final String TRANSFORMER = "transformer";
	public static final String PARAMS = "params";
	public static final String PARAM = "param";
	public static final String ACTIONS = "actions";
	
	public static final String FACTORY = "factory";
	public static final String FACTORIES = "factories";
	public static final String COMPONENT = "component";
	public static final String COMPONENTS = "components";	
	public static final String COMPONENT_FACTORY = "componentFactory";
	public static final String MULTI_FACTORIES = "multiFactories";
	public static final String MULTI_FACTORY = "multiFactory";
	
	public static final String ALGORITHM = "algorithm";
	public static final String PROCESS = "process";
	public static final String PROCESSES = "processes";
	public static final String RETRY = "retry";
	public static final String DISCRIMINATION_RULES = "discriminationRules";
	public static final String DISCRIMINATION_RULE = "discriminationRule";
	public static final String RULES = "rules";
	public static final String RULE = "rule";
	public static final String CRITERIAS = "criterias";
	public static final String CRITERIA = "criteria";
	public static final String ORDER = "order";
	public static final String VALUE = "value";
	public static final String BYLENGTH = "bylength";
	public static final String POSINI = "posini";
	
	public static final String CLASS_MODULE = "classModule";	
	public static final String CLASS =  "class";
	
	public static final String TYPE = "type";
	public static final String ARGUMENTS = "arguments";
	public static final String STARTUP_TYPE = "startup";
	public static final String SHUTDOWN_TYPE = "shutdown";
	
	/**
	 * POOL_NAME holds the same value as NAME, so either constant reads the same entry; the other
	 * pool keys use lower case with underscores, such as refresh_period and time_use, unlike the
	 * camel-case keys above.
	 */
	public static final String POOL_NAME = "name";
	public static final String POOL_MIN_OBJECTS =  "min";
	public static final String POOL_MAX_OBJECTS = "max";
	public static final String POOL_RATE_OF_REFRESH = "refresh_period";
	public static final String POOL_TIME_OF_USE = "time_use";
	public static final String POOL_INTERVAL = "interval";
	public static final String POOL_VALIDATE = "validate";
	public static final String POOL_SHRINKING = "shrinking";
	
	/**
	 * Every CONTEXT_ value except CONTEXT_CLASSES equals a plural key above, for example
	 * CONTEXT_POOL and POOLS are both pools and CONTEXT_MULTIFACTORIES matches MULTI_FACTORIES, so
	 * editing one of a pair without the other makes them diverge.
	 */
	public static final String CONTEXT_POOL = "pools";		
	public static final String CONTEXT_SERVICES = "services";
	public static final String CONTEXT_TRANSFORMERS = "transformers";
	public static final String CONTEXT_COMPONENTS = "components";
	public static final String CONTEXT_FACTORIES = "factories";
	public static final String CONTEXT_PROCESSES = "processes";
	public static final String CONTEXT_MULTIFACTORIES = "multiFactories";
	public static final String CONTEXT_DISCRIMINATION_RULES = "discriminationRules";
	public static final String CONTEXT_RULES = "rules";
	public static final String CONTEXT_CLASSES = "classes";
	
	/**
	 * A fully qualified class name held as text, so moving or renaming that class is not caught by
	 * the compiler and only fails when the name is resolved at run time.
	 */
	public static final String CLASSNAME_MULTIFACTORY = "com.pe.nova.six2java.factory.MultiFactory";

	public static final String SYSTEM_NAME = "systemName";
	
	/**
	 * Three distinct codes 1 to 3 whose names pair with Transformer's input, output and constant
	 * calls.
	 */
	public static final int TRANSFORM_FORINPUT = 1;
	public static final int TRANSFORM_FOROUTPUT = 2;
	public static final int TRANSFORM_CONSTANT = 3;

	/**
	 * These codes are strings from 0 to 3, not ints, so comparisons must use equals; == succeeds
	 * only when both sides are the same interned instance.
	 */
	public static final String DATA_INPUT_IN_TXN 	  = "0";	
	public static final String DATA_OUTPUT_IN_TXN 	  = "1";
	public static final String DATA_INPUT_IN_ROLLBACK = "2";
	public static final String DATA_OUTPUT_IN_ROLLBACK= "3";	
	
	/**
	 * The status values are readable sentences rather than short codes, so rewording one also
	 * changes the result of any equals check made against it.
	 */
	public static final String SERVICE_STATUS_CREATED = "Created";
	public static final String SERVICE_STATUS_INIT = "Initialized";
	public static final String SERVICE_STATUS_EXEC = "Executing business logic";
	public static final String SERVICE_STATUS_READY = "Ready";	
	public static final String SERVICE_STATUS_EXEC_RB = "Executing rollback";	

	/**
	 * Levels rise from 0 to 6, but SUB_CONTROLLER_LEVEL is defined as INVOKER_LEVEL, so both are 2
	 * and a switch cannot give them separate cases, because duplicate case labels do not compile.
	 */
	public static final int SOCKET_LEVEL = 0;
	public static final int CONTROLLER_LEVEL = 1;
	public static final int INVOKER_LEVEL = 2;
	public static final int SUB_CONTROLLER_LEVEL = INVOKER_LEVEL;
	public static final int EXTERNAL_SERVICE_LEVEL = 3;
	public static final int INTERNAL_SERVICE_LEVEL = 4;
	public static final int ACTION_LEVEL = 5;	
	public static final int SUB_ACTION_LEVEL = 6;
	
	public static final String TYPE_INTERNAL_SERVICE = "Internal Service";
	public static final String TYPE_EXTERNAL_SERVICE = "External Service";	
	
	/**
	 * All four of these origin codes are 1, so the value 1 alone cannot tell controller,
	 * transformer, service and action apart; the component origins that follow take the distinct
	 * values 2 to 6.
	 */
	public static final String ORIGEN_CONTROLADOR = "1"; 
	public static final String ORIGEN_TRANSFORMADOR = "1";
	public static final String ORIGEN_SERVICIO = "1"; 
	public static final String ORIGEN_ACCION = "1";
	
	public static final String ORIGEN_COMPONENTE_IN_PPI = "2";
	public static final String ORIGEN_COMPONENTE_IN_CORBA = "3";
	public static final String ORIGEN_COMPONENTE_MEDIATION = "4";
	public static final String ORIGEN_COMPONENTE_CMS = "5";
	public static final String ORIGEN_COMPONENTE_BD = "6";	
	
	public static final String CTE_RETORNO = "Retorno";
	public static final String CTE_SI_ESTADO = "SIEstado";
	public static final String CTE_SI_ORIGEN_ERROR = "SIOrigenError";
	public static final String CTE_SI_CODIGO_ERROR = "SICodigoError";
	public static final String CTE_SI_DESC_ERROR = "SIDescError";
	/**
	 * CTE_SID, CTE_SI_SID and SID all hold sid, so they name one and the same key.
	 */
	public static final String CTE_SID = "sid";

	/**
	 * Boolean text appears in two spellings, full words true and false or the letters T and F, and
	 * each pair matches only its own form under equals.
	 */
	public static final String CTE_TRUE = "true";
	public static final String CTE_FALSE = "false";
	public static final String CTE_TRUE_T = "T";
	public static final String CTE_FALSE_F = "F";
	public static final String CTE_SI_OK = "ok";
	public static final String CTE_SI_ERROR = "error";
	public static final String CTE_SI_IN = "in";
	public static final String CTE_SI_ST = "st";
	public static final String CTE_SI_PPI = "ppi";
	public static final String CTE_SI_THROWABLE = "throwable";
	
	/**
	 * These result codes and the rollback codes below reuse the numbers 0 to 2, so an int alone
	 * does not show which family it came from; CTE_SUCCESS and CTE_ROLLBACK_NOTHING are both 0.
	 */
	public static final int CTE_SUCCESS = 0;
	public static final int CTE_ERROR_INVOKER = 1;
	public static final int CTE_ERROR_EXCEPTION = 2;
	
	public static final int CTE_ROLLBACK_NOTHING = 0;
	public static final int CTE_ROLLBACK_SUCCESS = 1;
	public static final int CTE_ROLLBACK_ERROR = 2;
	
	public static final String CTE_ROLLBACK_DATA = "rollback_data";
	public static final String CTE_ROLLBACK_MODO = "rollback_modo";
	public static final String CTE_ROLLBACK_REGBD = "rollback_regbd";	
	
	public static final String CTE_COMMITT = "commit";
	public static final String CTE_ROLLBACK = "rollback";	
	
	/**
	 * The last three DB keys repeat the values of CTE_PLAGROUPID, CTE_TARIFFMODELNUMBER and
	 * CTE_SUBSCRIBERLIFECYCLESTATUS further down; CTE_SI_DB_RETORNO differs from CTE_RETORNO only
	 * by case, so a case-sensitive lookup treats the two as different keys.
	 */
	public static final String CTE_SI_DB_RETORNO = "retorno";
	public static final String CTE_SI_DB_PLAGROUPID = "plan_grupo_id";
	public static final String CTE_SI_DB_TARIFMODELNUMBER = "tarif_model_number";		
	public static final String CTE_SI_DB_SUBSCRIBERLIFECYCLESTATUS = "subs_life_cycle_st";
	
	/**
	 * Most keys here are SI followed by camel case, yet some, such as SIroleid and SIuserid, keep
	 * a lower-case tail; string keys compare case-sensitively, so each must be spelled exactly as
	 * defined.
	 */
	public static final String CTE_SI_RETORNO = "SIRetorno";
	public static final String CTE_SI_SALDO = "SISaldo";
	public static final String CTE_SI_SID = "sid";	
	public static final String CTE_SI_MSISDN = "SIMsisdn";	
	public static final String CTE_SI_MONTO = "SIMonto";
	public static final String CTE_SI_DIAS_VIGENCIA = "SIDiasVigencia";
	public static final String CTE_SI_APLICACION = "SIAplicacion";
	public static final String CTE_SI_COMERCIO = "SIComercio";
	public static final String CTE_SI_PROPOSITO = "SIProposito";
	public static final String CTE_SI_ESTADO_BLOQUEADO = "SIEstadoBloqueado";
	public static final String CTE_SI_COID = "SICOID";
	public static final String CTE_SI_CSID = "SICSID";	
	public static final String CTE_SI_MOTIVO = "SIMotivo";
	public static final String CTE_SI_CODIGO_BLOQUEO = "SICodigoBloqueo";
	public static final String CTE_SI_TIPOMAPEO = "SITipoMapeo";	
	public static final String CTE_SI_SERVICIO = "SIServicio";
	public static final String CTE_SI_ORIGEN_RESPUESTA = "SIOrigenRespuesta"; 
	public static final String CTE_SI_CODIGO_RESPUESTA = "SICodigoRespuesta";
	public static final String CTE_SI_DESCRIPCION_RESPUESTA = "SIDescripcionRespuesta";
	public static final String CTE_SI_IDOPERACION = "SIIdOperacion";
	
	public static final String CTE_SI_CODCASO = "SICodigoCaso";
	public static final String CTE_SI_ROLEID = "SIroleid";

	public static final String CTE_SI_USERID = "SIuserid";
	public static final String CTE_SI_PIN = "SIpin";
	public static final String CTE_SI_ACCOUNTID = "SIaccountID";
	public static final String CTE_SI_CONSUMERPIN = "SIconsumerPin";
	public static final String CTE_SI_CONSUMERROUTINGINFO = "SIconsumerRoutingInfo";
	public static final String CTE_SI_CONSUMERACCOUNTYPE = "SIconsumerAccountType";
	public static final String CTE_SI_PRODUCTOID = "SIproductoId";
	public static final String CTE_SI_MONEDA = "SImoneda";
	public static final String CTE_SI_MODO = "SImodo";
	public static final String CTE_SI_PROVIDERID = "SIproviderId";
	public static final String CTE_SI_NORMAL = "SInormal";
	public static final String CTE_SI_EXTORNO = "SIextrono";
	

	public static final String CTE_SI_ORIGEN = "SIOrigen";
	public static final String CTE_SI_DESCRIPCION = "SIDescripcion";
	public static final String CTE_SI_HASHTABLE_INPUT = "SIHashtableInput";
	public static final String CTE_SI_HASHTABLE_OUTPUT = "SIHashtableOutput";
	public static final String CTE_SI_BOLSAIN = "SIbolsaIN";
	public static final String CTE_SI_CODTECHINFO = "SICodTechInfo";
	public static final String CTE_SI_DESTECHINFO = "SIDesTechInfo";
	public static final String CTE_SI_ROLLBACKTECHINFO = "SIRollbackTechInfo";
	
	public static final String CTE_SI_COD_MSGPPV = "SICodMsgPPV";

	public static final String CTE_SUBSCRIBERLIFECYCLESTATUS = "subs_life_cycle_st";
	public static final String CTE_TARIFFMODELNUMBER = "tarif_model_number";
	public static final String CTE_PLAGROUPID = "plan_grupo_id";
	/**
	 * CTE_MONTOACOBRAR and CTE_CODOCC have no DB-prefixed twin, unlike the three keys just above
	 * them.
	 */
	public static final String CTE_MONTOACOBRAR = "monto_a_cobrar";
	public static final String CTE_CODOCC = "cod_occ";

	/**
	 * The DT-prefixed keys form a set apart from the SI keys, and none of their values repeats
	 * another constant in this interface.
	 */
	public static final String CTE_DT_CODERROR = "DTCodError";
	public static final String CTE_DT_MSGERROR = "DTMsgError";
	public static final String CTE_DT_MSGROLLBACK = "DTMsgRollback";
	public static final String CTE_DT_INFO = "DTInfo";
}
