/*
 * Danish counterpart of the MDM driver's exception messages, picked by ResourceBundle.getBundle
 * through the _da class suffix for a Danish locale. The constants give the message IDs used as
 * keys, and sMessages maps each ID to Danish text. ListResourceBundle reads that array through
 * getContents into a key lookup, so the order of rows has no effect. Texts with a {0} placeholder
 * are stored raw and must be formatted by the caller.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Lookups for keys without a row here continue to the parent bundles of the same base name.
 * MissingResourceException is raised only when no bundle in that chain has the key.
 */
public class MDMConnectionDriverBundle_da extends ListResourceBundle {
  // Key strings, to be used for the exception msgIDs.
  public static final String EXC_AUTHENTICATION = "16600";
  /**
   * Being static final String literals, these IDs are inlined into any class that uses them when
   * it compiles. A changed value needs those classes rebuilt and the Czech and German classes kept
   * on the same number.
   */
  public static final String EXC_CONNECTION_FAILURE = "16601";
  public static final String EXC_OBJECT_CLOSED = "16602";
  public static final String EXC_EXPRESS_SERVER = "16603";
  public static final String EXC_BI_SECURITY = "16604";
  public static final String EXC_UNKNOWN = "16605";
  /**
   * Like EXC_CONNECTION_FAILURE above, this ID's text carries one {0} argument left for the caller
   * to substitute.
   */
  public static final String EXC_NOT_BOUND = "16606";
  public static final String EXC_DAD_FAILURE = "16607";
  public static final String EXC_INVALID_IOR = "16608";

  /**
   * Numbering skips 16611 between this block's first two IDs, so no text exists for that value.
   */
  public static final String EXC_USER_PASS_NOT_SET = "16609";
  public static final String EXC_MISSING_CONNECT_INFO = "16610";
  /**
   * Its text is an exact copy of EXC_AUTHENTICATION's, so the two causes cannot be told apart from
   * the message alone.
   */
  public static final String EXC_INVALID_USER_PASS = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL  = "16615";
  /**
   * Paired with EXC_INCOMPAT_ORA_92_DB, which has the identical text, and in both the {0} fills
   * the parenthesized database version.
   */
  public static final String EXC_INCOMPAT_ORA_8X_DB   = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB  = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION  = "16618";

  public static final String EXC_MISSING_INST_TABLE   = "16619";

  public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
  public static final String EXC_IOR_STR_EMPTY        = "16621";
  public static final String EXC_DUPLICATE_IOR        = "16622";
  /**
   * The trailing {0} after the colon is filled with the OLAP instance that was not found.
   */
  public static final String EXC_NULL_IOR             = "16623";
  public static final String EXC_SPL_ERROR            = "16624";
  public static final String EXC_SPL_INVOKE_ERROR     = "16625";

  public static final String EXC_MISSING_OLAP_JAR     = "16626";
  /**
   * Maps to the same text as EXC_UNKNOWN. Its row appears earlier in sMessages than its
   * declaration order suggests, which has no effect on lookup by key.
   */
  public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
  public static final String EXC_SPL_INIT_FAILURE = "16628";

  public static final String EXC_INCOMPATIBLE_901_JAR = "16629";
  public static final String EXC_INCOMPATIBLE_92_JAR  = "16630";
  /**
   * Both this message and EXC_INCOMPATIBLE_JDBC_JAR point the user at a version or setup mismatch
   * rather than a runtime fault.
   */
  public static final String EXC_PATCH_MISSING = "16631";
  public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
  public static final String EXC_INCOMPATIBLE_DB = "16633"; // Incompatible Database version

  // Driver-specific bundle

  static final Object[][] sMessages = {
  {EXC_AUTHENTICATION, "Kan ikke oprette forbindelse til databasen, da den bruger, der blev angivet af applikationen, ikke kunne autentificeres."},
  {EXC_CONNECTION_FAILURE, "Kan ikke oprette forbindelse til databasen. (Årsag: Se fejlen {0})"},
  {EXC_OBJECT_CLOSED, "Oracle OLAP i databasen er ikke længere tilgængelig."},
  {EXC_EXPRESS_SERVER, "Oracle OLAP kunne ikke udføre operationen på grund af utilstrækkelige ressourcer."},
  {EXC_BI_SECURITY, "Brugerautentificering fejlede, eller ukendt fejl opstod."},
  {EXC_UNKNOWN, "Kan ikke oprette forbindelse til databasen."},
  {EXC_NOT_BOUND, "ServerUrl indeholder ugyldig kontekst, intet bundet for {0}."},
  {EXC_DAD_FAILURE, "Den angivne DAD-fil kan ikke findes."},
  {EXC_PROVIDER_INIT_FAILURE, "Kan ikke oprette forbindelse til databasen."},
  {EXC_SPL_INIT_FAILURE, "Der opstod en databasefejl."},
  {EXC_INCOMPATIBLE_901_JAR, "OLAP 9.2-database er inkompatibel med OLAP 9.0.1-klient-jarfiler."},
  {EXC_INCOMPATIBLE_92_JAR, "OLAP 9.0.1-database er inkompatibel med OLAP 9.2-klient-jarfiler."},
  {EXC_INVALID_IOR, "Kan ikke oprette forbindelse til OLAP-instansen i databasen."},
  {EXC_USER_PASS_NOT_SET,"Kan ikke oprette forbindelse til databasen på grund af ufuldstændige brugeroplysninger."},
  {EXC_MISSING_CONNECT_INFO, "Oplysninger om databaseforbindelse var ufuldstændige eller blev ikke angivet."},
  {EXC_INVALID_USER_PASS, "Kan ikke oprette forbindelse til databasen, da den bruger, der blev angivet af applikationen, ikke kunne autentificeres."},
  {EXC_JDBC_CONNECTION_FAIL, "Databaseadgangsfejl opstod under oprettelse af forbindelse til OLAP-instansen."},
  {EXC_JDBC_CONNECTION_NULL, "Kunne ikke initialisere databaseforbindelsen."},
  {EXC_JDBC_STATEMENT_NULL, "Kunne ikke konstruere databaseforbindelsen."},
  {EXC_INCOMPAT_ORA_8X_DB, "Kan ikke oprette forbindelse til valgmuligheden OLAP i databasen, da denne version af databasen ({0}) ikke understøtter den påkrævede OLAP-valgmulighed."},
  {EXC_INCOMPAT_ORA_92_DB, "Kan ikke oprette forbindelse til valgmuligheden OLAP i databasen, da denne version af databasen ({0}) ikke understøtter den påkrævede OLAP-valgmulighed."},
  {EXC_INCOMPAT_DB_EDITION, "Kan ikke oprette forbindelse til valgmuligheden OLAP i databasen, da den kun er tilgængelig i en Enterprise edition af databasen."},
  {EXC_MISSING_INST_TABLE, "OLAP-instansen er ikke tilgængelig."},
  {EXC_IOR_RETRIEVE_FAILURE, "Kan ikke oprette forbindelse til OLAP-instansen."},
  {EXC_IOR_STR_EMPTY, "OLAP-instansen er ikke tilgængelig."},
  {EXC_DUPLICATE_IOR, "Kan ikke identificere OLAP-instansen."},
  {EXC_NULL_IOR, "Kan ikke finde den angivne OLAP-instans: {0}"},
  {EXC_SPL_ERROR, "Der opstod en fejl under udførelse af kommandoen OLAP DML."},
  {EXC_SPL_INVOKE_ERROR, "Kan ikke udføre kommandoen OLAP DML."},
  {EXC_MISSING_OLAP_JAR, "Kan ikke oprette forbindelse til databasen, da OLAP-klientklasser mangler."},
  {EXC_PATCH_MISSING, "Kan ikke oprette forbindelse til databasen, da en påkrævet programrettelse ikke er anvendt korrekt. Påkrævede programrettelser er beskrevet i BI Beans-installationsvejledningen."},
  {EXC_INCOMPATIBLE_JDBC_JAR, "Kan ikke oprette forbindelse til databasen, da JDBC-driverversionen ikke er kompatibel med OLAP-valgets databaseversion."},
  {EXC_INCOMPATIBLE_DB, "Kan ikke oprette forbindelse, da databaseversionen er inkompatibel med denne BI Beans-version."},
  };

  /**
   * Hands back the one static array shared by all instances. A row with a null key or value would
   * make ListResourceBundle throw NullPointerException when it loads.
   */
  protected Object[][] getContents() {
    return sMessages;
  }
}
