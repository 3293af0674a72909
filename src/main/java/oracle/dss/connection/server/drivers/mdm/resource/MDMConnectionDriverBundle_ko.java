package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Korean messages for the MDM connection driver. ResourceBundle.getBundle finds this class by the
 * _ko suffix on its name, so renaming it or moving it out of this package stops Korean lookups
 * from reaching it. Any key missing here is resolved through the parent bundle in the lookup
 * chain.
 */
public class MDMConnectionDriverBundle_ko extends ListResourceBundle {
    /**
     * Keys are numeric strings, not the constant names, and callers look messages up by these
     * values. Each value must stay equal to the same constant in the other locale bundles so one
     * code shows the same message in every language. The codes run from 16600 to 16633 with 16611
     * unused.
     */
    public static final String EXC_AUTHENTICATION =
    /**
     * Cannot connect to database because the user provided by the application could not be authenticated.
     */
        "16600";


    public static final String EXC_CONNECTION_FAILURE =
    /**
     * Cannot connect to database. (reason: see error {0})
     */
        "16601";


    public static final String EXC_OBJECT_CLOSED =
    /**
     * Oracle OLAP in the database is no longer available.
     */
        "16602";


    public static final String EXC_EXPRESS_SERVER =
    /**
     * Oracle OLAP could not perform the operation because of insufficient resources.
     */
        "16603";


    public static final String EXC_BI_SECURITY =
    /**
     * Either user authentication failed or an unknown error occurred.
     */
        "16604";


    public static final String EXC_UNKNOWN =
    /**
     * Cannot connect to database.
     */
        "16605";


    public static final String EXC_NOT_BOUND =
    /**
     * ServerUrl contains invalid context, nothing bound to {0}
     */
        "16606";


    public static final String EXC_DAD_FAILURE =
    /**
     * The specified DAD file cannot be found.
     */
        "16607";


    public static final String EXC_INVALID_IOR =
    /**
     * Cannot connect to OLAP instance in the database.
     */
        "16608";


    public static final String EXC_USER_PASS_NOT_SET =
    /**
     * Cannot connect to the database because of incomplete user information.
     */
        "16609";


    public static final String EXC_MISSING_CONNECT_INFO =
    /**
     * Database connection information is incomplete or not provided.
     */
        "16610";


    /**
     * This has the same Korean text as EXC_AUTHENTICATION but its own key, so both rows are needed
     * and neither can be merged into the other.
     */
    public static final String EXC_INVALID_USER_PASS =
    /**
     * Cannot connect to the database because the user provided by the application could not be authenticated.
     */
        "16612";


    public static final String EXC_JDBC_CONNECTION_FAIL =
    /**
     * A database access error occurred while connecting to the OLAP instance.
     */
        "16613";


    public static final String EXC_JDBC_CONNECTION_NULL =
    /**
     * Failed to initialize the database connection.
     */
        "16614";


    public static final String EXC_JDBC_STATEMENT_NULL =
    /**
     * Failed to create the database connection.
     */
        "16615";


    public static final String EXC_INCOMPAT_ORA_8X_DB =
    /**
     * Cannot connect to the OLAP option in the database, because this version of the database ({0}) does not support the required OLAP option.
     */
        "16616";


    /**
     * This has the same text as EXC_INCOMPAT_ORA_8X_DB. The {0} must survive translation untouched
     * so the caller's argument still has a place to go.
     */
    public static final String EXC_INCOMPAT_ORA_92_DB =
    /**
     * Cannot connect to the OLAP option in the database, because this version of the database ({0}) does not support the required OLAP option.
     */
        "16617";


    public static final String EXC_INCOMPAT_DB_EDITION =
    /**
     * Cannot connect to the OLAP option in the database, because this option is only available with the Enterprise Edition of the database.
     */
        "16618";


    public static final String EXC_MISSING_INST_TABLE =
    /**
     * The OLAP instance is not available.
     */
        "16619";


    public static final String EXC_IOR_RETRIEVE_FAILURE =
    /**
     * Cannot connect to the OLAP instance.
     */
        "16620";


    public static final String EXC_IOR_STR_EMPTY =
    /**
     * The OLAP instance is not available.
     */
        "16621";


    public static final String EXC_DUPLICATE_IOR =
    /**
     * Cannot identify the OLAP instance.
     */
        "16622";


    /**
     * The Korean text ends in {0} with no final period, unlike the English text above.
     */
    public static final String EXC_NULL_IOR =
    /**
     * Cannot find specified OLAP instance: {0}.
     */
        "16623";


    public static final String EXC_SPL_ERROR =
    /**
     * An error occurred while executing the OLAP DML command.
     */
        "16624";


    public static final String EXC_SPL_INVOKE_ERROR =
    /**
     * Cannot execute the OLAP DML command.
     */
        "16625";


    public static final String EXC_MISSING_OLAP_JAR =
    /**
     * Cannot connect to the database, because OLAP client classes are missing.
     */
        "16626";


    public static final String EXC_PROVIDER_INIT_FAILURE =
    /**
     * Cannot connect to the database.
     */
        "16627";


    public static final String EXC_SPL_INIT_FAILURE =
    /**
     * There was a database failure.
     */
        "16628";


    public static final String EXC_INCOMPATIBLE_901_JAR =
    /**
     * The OLAP 9.2 database is incompatible with the OLAP 9.0.1 client jars.
     */
        "16629";


    public static final String EXC_INCOMPATIBLE_92_JAR =
    /**
     * The OLAP 9.0.1 database is incompatible with the OLAP 9.2 client jars.
     */
        "16630";


    public static final String EXC_PATCH_MISSING =
    /**
     * Cannot connect to the database because required patch has not been properly applied.  Please refer to the BI Beans install notes for a description of required patches.
     */
        "16631";


    public static final String EXC_INCOMPATIBLE_JDBC_JAR =
    /**
     * Cannot connect to the database because the version of the JDBC driver is not compatible with the version of the database for the OLAP option.
     */
        "16632";


    public static final String EXC_INCOMPATIBLE_DB =
    /**
     * Cannot connect to database because this version is not compatible with the version of BI Beans
     */
        "16633";


    /**
     * Each row is a {key, message} pair. Row order does not matter because ListResourceBundle
     * copies the rows into a map. A repeated key silently replaces the earlier row, and a null key
     * or message makes that load throw NullPointerException.
     */
    static final Object[][] sMessages =
        {
            {
                EXC_AUTHENTICATION,
                "응용 프로그램에서 제공한 사용자를 인증할 수 없기 때문에 데이터베이스에 접속할 수 없습니다."
            },
            {
                EXC_CONNECTION_FAILURE,
                "데이터베이스에 접속할 수 없습니다. (원인: {0} 오류 참조)"
            },
            {
                EXC_OBJECT_CLOSED,
                "데이터베이스의 Oracle OLAP을 더 이상 사용할 수 없습니다."
            },
            {
                EXC_EXPRESS_SERVER,
                "리소스가 부족하여 Oracle OLAP이 작업을 수행할 수 없습니다."
            },
            {
                EXC_BI_SECURITY,
                "사용자 인증을 실패하거나 알 수 없는 오류가 발생했습니다."
            },
            {
                EXC_UNKNOWN,
                "데이터베이스에 접속할 수 없습니다."
            },
            {
                EXC_NOT_BOUND,
                "ServerUrl은 부적합한 컨텍스트를 포함함. {0}에 대해 바인드할 항목이 없습니다."
            },
            {
                EXC_DAD_FAILURE,
                "지정된 DAD 파일을 찾을 수 없습니다."
            },
            {
                EXC_PROVIDER_INIT_FAILURE,
                "데이터베이스에 접속할 수 없습니다."
            },
            {
                EXC_SPL_INIT_FAILURE,
                "데이터베이스 오류가 발생했습니다."
            },
            {
                EXC_INCOMPATIBLE_901_JAR,
                "OLAP 9.2 데이터베이스가 OLAP 9.0.1 클라이언트 jar와 호환되지 않습니다."
            },
            {
                EXC_INCOMPATIBLE_92_JAR,
                "OLAP 9.0.1 데이터베이스가 OLAP 9.2 클라이언트 jar와 호환되지 않습니다."
            },
            {
                EXC_INVALID_IOR,
                "데이터베이스의 OLAP 인스턴스에 접속할 수 없습니다."
            },
            {
                EXC_USER_PASS_NOT_SET,
                "불완전한 사용자 정보 때문에 데이터베이스에 접속할 수 없습니다."
            },
            {
                EXC_MISSING_CONNECT_INFO,
                "데이터베이스 접속 정보가 불완전하거나 제공되지 않았습니다."
            },
            {
                EXC_INVALID_USER_PASS,
                "응용 프로그램에서 제공한 사용자를 인증할 수 없기 때문에 데이터베이스에 접속할 수 없습니다."
            },
            {
                EXC_JDBC_CONNECTION_FAIL,
                "OLAP 인스턴스에 접속하는 중 데이터베이스 액세스 오류가 발생했습니다."
            },
            {
                EXC_JDBC_CONNECTION_NULL,
                "데이터베이스 접속을 초기화하는 데 실패했습니다."
            },
            {
                EXC_JDBC_STATEMENT_NULL,
                "데이터베이스 접속을 생성하는 데 실패했습니다."
            },
            {
                EXC_INCOMPAT_ORA_8X_DB,
                "이 버전의 데이터베이스({0})가 필수 OLAP 옵션을 지원하지 않기 때문에 데이터베이스의 OLAP 옵션에 접속할 수 없습니다."
            },
            {
                EXC_INCOMPAT_ORA_92_DB,
                        "이 버전의 데이터베이스({0})가 필수 OLAP 옵션을 지원하지 않기 때문에 데이터베이스의 OLAP 옵션에 접속할 수 없습니다."
            },
            {
                EXC_INCOMPAT_DB_EDITION,
                "OLAP 옵션을 데이터베이스의 Enterprise Edition에서만 사용할 수 있기 때문에 데이터베이스의 해당 옵션에 접속할 수 없습니다."
            },
            {
                EXC_MISSING_INST_TABLE,
                "OLAP 인스턴스를 사용할 수 없습니다."
            },
            {
                EXC_IOR_RETRIEVE_FAILURE,
                "OLAP 인스턴스에 접속할 수 없습니다."
            },
            {
                EXC_IOR_STR_EMPTY,
                "OLAP 인스턴스를 사용할 수 없습니다."
            },
            {
                EXC_DUPLICATE_IOR,
                "OLAP 인스턴스를 식별할 수 없습니다."
            },
            {
                EXC_NULL_IOR,
                "지정된 OLAP 인스턴스의 위치를 찾을 수 없음: {0}"
            },
            {
                EXC_SPL_ERROR,
                "OLAP DML 명령을 실행하는 중 오류가 발생했습니다."
            },
            {
                EXC_SPL_INVOKE_ERROR,
                "OLAP DML 명령을 실행할 수 없습니다."
            },
            {
                EXC_MISSING_OLAP_JAR,
                "OLAP 클라이언트 클래스가 누락되었기 때문에 데이터베이스에 접속할 수 없습니다."
            },
            {
                EXC_PATCH_MISSING,
                "필수 패치가 올바르게 적용되지 않았으므로 데이터베이스에 접속할 수 없습니다. 필수 패치는 BI Beans 설치 설명서에 나와 있습니다."
            },
            {
                EXC_INCOMPATIBLE_JDBC_JAR,
                "JDBC 드라이버 버전이 OLAP 옵션의 데이터베이스 버전과 호환되지 않기 때문에 데이터베이스에 접속할 수 없습니다."
            },
            {
                EXC_INCOMPATIBLE_DB,
                "데이터베이스 버전이 이 BI Beans 버전과 호환되지 않으므로 접속할 수 없습니다."
            }
        };


    /**
     * This returns the shared array itself. ListResourceBundle reads it once, on the first lookup,
     * and caches the result, so later changes to the rows are not seen by an already loaded
     * bundle.
     */
    @Override
    protected Object[][] getContents() {
        return sMessages;
    }

}
