package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Dutch messages for the MDM connection driver. ResourceBundle.getBundle selects this class for
 * Dutch locales by the _nl suffix on its name, so the class name and package must stay as they
 * are. Keys absent here fall through to the parent bundle.
 */
public class MDMConnectionDriverBundle_nl extends ListResourceBundle {
    /**
     * The numeric strings are the real lookup keys, and the constant names only label them. They
     * must match the values declared in the other locale bundles, or a code would show a different
     * message, or none, depending on locale. 16611 is skipped between EXC_MISSING_CONNECT_INFO and
     * EXC_INVALID_USER_PASS.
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


    /**
     * In Dutch this shares its wording with EXC_PROVIDER_INIT_FAILURE. The English texts differ
     * slightly, so the keys stay separate.
     */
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
     * This uses the same Dutch sentence as EXC_AUTHENTICATION. The two codes are distinct keys, so
     * editing one text does not change the other.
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
     * This shares its text with EXC_INCOMPAT_ORA_8X_DB. {0} is expected to receive the database
     * version from the caller and must appear literally in the translation.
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


    /**
     * This has the same Dutch text as EXC_IOR_STR_EMPTY, matching their identical English
     * descriptions.
     */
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
     * The Dutch sentence moves {0} into the middle of the clause. Placeholders may sit anywhere in
     * a translation as long as the index stays {0}.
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
     * Rows are {key, message} pairs and need not follow the order of the constants above, because
     * ListResourceBundle builds a key map from them. A duplicate key keeps only the last row, and
     * a null in either position throws NullPointerException when the bundle first loads.
     */
    static final Object[][] sMessages =
        {
            {
                EXC_AUTHENTICATION,
                "Kan geen verbinding maken met de database omdat de gebruiker die door de applicatie is opgegeven, niet kon worden geverifieerd."
            },
            {
                EXC_CONNECTION_FAILURE,
                "Kan geen verbinding maken met de database. (Reden: zie fout {0})"
            },
            {
                EXC_OBJECT_CLOSED,
                "Oracle OLAP in de database is niet langer beschikbaar."
            },
            {
                EXC_EXPRESS_SERVER,
                "Oracle OLAP kon de bewerking niet uitvoeren vanwege onvoldoende resources."
            },
            {
                EXC_BI_SECURITY,
                "Gebruikersverificatie is mislukt of er is een onbekende fout opgetreden."
            },
            {
                EXC_UNKNOWN,
                "Er kan geen verbinding worden gemaakt met de database."
            },
            {
                EXC_NOT_BOUND,
                "ServerUrl bevat een ongeldige context. Er is niets verbonden voor {0}."
            },
            {
                EXC_DAD_FAILURE,
                "Het opgegeven DAD-bestand kan niet worden gevonden."
            },
            {
                EXC_PROVIDER_INIT_FAILURE,
                "Er kan geen verbinding worden gemaakt met de database."
            },
            {
                EXC_SPL_INIT_FAILURE,
                "Er heeft zich een databasefout voorgedaan."
            },
            {
                EXC_INCOMPATIBLE_901_JAR,
                "De OLAP 9.2 database is incompatibel met de OLAP 9.0.1 client jars."
            },
            {
                EXC_INCOMPATIBLE_92_JAR,
                "De OLAP 9.0.1 database is incompatibel met de OLAP 9.2 client jars."
            },
            {
                EXC_INVALID_IOR,
                "Kan geen verbinding maken met de OLAP-instance in de database."
            },
            {
                EXC_USER_PASS_NOT_SET,
                "Kan geen verbinding maken met de database vanwege onvolledige gebruikersgegevens."
            },
            {
                EXC_MISSING_CONNECT_INFO,
                "De gegevens van de databaseverbinding zijn niet volledig of niet opgegeven."
            },
            {
                EXC_INVALID_USER_PASS,
                "Kan geen verbinding maken met de database omdat de gebruiker die door de applicatie is opgegeven, niet kon worden geverifieerd."
            },
            {
                EXC_JDBC_CONNECTION_FAIL,
                "Fout bij toegang tot database tijdens het maken van een verbinding met de OLAP-instance."
            },
            {
                EXC_JDBC_CONNECTION_NULL,
                "Initialiseren van de databaseverbinding is mislukt."
            },
            {
                EXC_JDBC_STATEMENT_NULL,
                "Opbouwen van de databaseverbinding is mislukt."
            },
            {
                EXC_INCOMPAT_ORA_8X_DB,
                "Kan geen verbinding maken met de OLAP-optie in de database, omdat deze versie van de database ({0}) de vereiste OLAP-optie niet ondersteunt."
            },
            {
                EXC_INCOMPAT_ORA_92_DB,
                "Kan geen verbinding maken met de OLAP-optie in de database, omdat deze versie van de database ({0}) de vereiste OLAP-optie niet ondersteunt."
            },
            {
                EXC_INCOMPAT_DB_EDITION,
                "Kan geen verbinding maken met de OLAP-optie in de database, omdat deze optie alleen voorkomt in de Enterprise-versie van de database."
            },
            {
                EXC_MISSING_INST_TABLE,
                "De OLAP-instance is niet beschikbaar."
            },
            {
                EXC_IOR_RETRIEVE_FAILURE,
                "Kan geen verbinding maken met de OLAP-instance."
            },
            {
                EXC_IOR_STR_EMPTY,
                "De OLAP-instance is niet beschikbaar."
            },
            {
                EXC_DUPLICATE_IOR,
                "Kan de OLAP-instance niet identificeren."
            },
            {
                EXC_NULL_IOR,
                "Kan de opgegeven OLAP-instance: {0} niet vinden."
            },
            {
                EXC_SPL_ERROR,
                "Er heeft zich een fout voorgedaan tijdens het uitvoeren van de OLAP DML-opdracht."
            },
            {
                EXC_SPL_INVOKE_ERROR,
                "Kan de OLAP DML-opdracht niet uitvoeren."
            },
            {
                EXC_MISSING_OLAP_JAR,
                "Kan geen verbinding maken met de database, omdat er OLAP-clientklassen ontbreken."
            },
            {
                EXC_PATCH_MISSING,
                "Kan geen verbinding maken met de database, omdat een vereiste patch niet op de juiste manier is toegepast. Zie de installatiehandleiding van BI Beans voor een beschrijving van vereiste patches."
            },
            {
                EXC_INCOMPATIBLE_JDBC_JAR,
                "Kan geen verbinding maken met de database, omdat de versie van de JDBC-driver niet compatibel is met de databaseversie van de OLAP-optie."
            },
            {
                EXC_INCOMPATIBLE_DB,
                "Kan geen verbinding maken, omdat de databaseversie niet compatibel is met deze versie van BI Beans."
            }
        };


    /**
     * This hands back the shared array without copying. ListResourceBundle calls this only once,
     * on first use, and keeps its own map afterward, so edits to the rows made after loading have
     * no effect on that bundle.
     */
    @Override
    protected Object[][] getContents() {
        return sMessages;
    }

}
