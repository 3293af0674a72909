/*
 * Provides the Czech text for the query layer's labels and error messages through
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects this class for a Czech locale by
 * its _cs suffix and reads getContents once. It then answers getString or getObject from the map
 * it builds. Keys are the English message text or property names, matched exactly and
 * case-sensitively, so "Could not copy event: " must keep its trailing space.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Overrides only getContents and adds nothing beyond the static table. Caching, parent fallback
 * and the MissingResourceException for an unknown key all come from ResourceBundle itself.
 */
public class QueryCommonBundle_cs extends ListResourceBundle
{
  /**
   * Keys and values must not be null, because ListResourceBundle builds its lookup map from these
   * rows on first access and throws NullPointerException on a null entry. If a key appeared twice,
   * the later row's value would overwrite the earlier one in that map.
   */
  protected Object[][] getContents()
  {
    // Hands back the static array on every call without copying it. The lookup map is built only
    // once, so edits to the array after the first lookup never reach the bundle's callers.
    return resourceArray;
  }
  /**
   * Holds the same 55 keys, in the same order, as the Arabic bundle, and error values repeat the
   * same BIB codes. Placeholders follow MessageFormat syntax. For example, "Dimension out of range
   * in metadata cursor for edge, dimension: " formatted with edge 0 and dimension 2 gives
   * "BIB-9011 Dimenze je mimo rozsah v kurzoru metadat pro okraj a dimenzi: 0 a 2." MessageFormat
   * treats a single apostrophe as a quote, so one added to a value would hide the text after it
   * unless doubled. Property-name keys such as "DefaultColumnCount" and "SuppressRows" map to
   * themselves.
   */
  static final Object[][] resourceArray = {
    { "Query", "Dotaz" },
    { "QueryManager", "QueryManager" },
    { "AutoUpdate", "AutoUpdate" },
    { "Database", "Databáze" },
    { "queryManager", "queryManager" },
    { "SuppressColumns", "SuppressColumns" },
    { "SuppressRows", "SuppressRows" },
    { "SuppressPages", "SuppressPages" },
    { "Grand Total", "Celkový součet" },
    { "Subtotal", "{0} Mezisoučet" },
    { "Invalid edge for suppression", "BIB-9000 Neplatný okraj pro potlačení." },
    { "No Suppression", "Bez potlačení" },
    { "Suppress NA Only", "Potlačit jen NA" },
    { "Suppress Zero Only", "Potlačit jen nulu" },
    { "Suppress NA and Zero", "Potlačit NA a nulu" },
    { "UndoCount", "UndoCount" },
    { "No constructor that takes a QueryManagerObject type", "BIB-9004 Neexistuje konstruktor, který převezme typ QueryManagerObject." },
    { "Could not find createComponentObject on BISession object", "BIB-9005 Nebylo možné volat createComponentObject na nový objekt BISession." },
    { "Could not copy event: ", "BIB-9006 Nebylo možné kopírovat událost: {0}." },
    { "measure argument must not be null in initCubeQuery", "BIB-9007 Argument ukazatel nesmí mít v initCubeQuery hodnotu null." },
    { "dimensions and measures arguments must not both be null in initQuery", "BIB-9008 Argumenty dimenzí a ukazatelů nesmí mít oba v initQuery hodnotu null." },
    { "Could not create cursor", "BIB-9009 Služba Oracle OLAP nemohla vytvořit kurzor." },
    { "Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 Index je mimo rozsah v kurzoru metadat pro okraj, dimenzi a index: {0}, {1} a {2}." },
    { "Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 Dimenze je mimo rozsah v kurzoru metadat pro okraj a dimenzi: {0} a {1}." },
    { "Measures", "Ukazatele" },
    { "DefaultColumnCount", "DefaultColumnCount" },
    { "DefaultRowCount", "DefaultRowCount" },
    { "Selection argument must not be null", "BIB-9012 Argument výběr nesmí mít hodnotu null." },
    { "Could not create new instance of DataSource or subclass when cloning", "BIB-9013 Při klonování nemohla být vytvořena nová instance QueryManager nebo podřízená třída." },
    { "Dimension argument must not be null in setUniverse", "BIB-9014 Argument dimenze nesmí mít v setUniverse hodnotu null." },
    { "Invalid dimension in getUniverseSelection", "BIB-9015 Neplatná dimenze v getUniverseSelection." },
    { "Could not find property", "BIB-9016 Nemohla být nalezena vlastnost." },
    { "Could not redo", "BIB-9017 Nebylo možné opakovat předchozí operaci." },
    { "QueryManager has not been set", "BIB-9018 Vlastnost QueryManager nebyla nastavena." },
    { "No BISession object set", "BIB-9020 Nebyl nastaven žádný objekt BISession." },
    { "Middle tier proxy not set", "BIB-9021 Proxy server střední vrstvy aplikace není nastaven; před použitím QueryManager je nutno volat setSession." },
    { "Could not construct a new BISession object.", "BIB-9022 Nebylo možné sestavit nový objekt BISession." },
    { "Could not call setDeploymentOption on new BISession object", "BIB-9023 Nebylo možné volat setDeploymentOption na nový objekt BISession." },
    { "Could not call connect on new BISession object", "BIB-9024 Nebylo možné volat připojení k novému objektu BISession." },
    { "Could not call createComponentObject on BISession object", "BIB-9025 Nebylo možné volat createComponentObject na objekt BISession." },
    { "Could not find getApplicationModule in BISession class", "BIB-9026 Nebylo možné nalézt getApplicationModule v třídě BISession." },
    { "Call to createComponentObject on BISession object failed.", "BIB-9029 Volání createComponentObject na objektu BISession selhalo." },
    { "Cloning not supported in design time.", "BIB-9030 Klonování není během návrhu podporováno." },
    { "Could not initialize application module, middle tier, or get proxy", "BIB-9031 Nebylo možné inicializovat modul aplikace nebo střední vrstvu nebo nebylo možné získat proxy server." },
    { "Invalid measure specified", "BIB-9032 Byly specifikovány neplatné ukazatele: {0}." },
    { "Invalid hierarchy specified", "BIB-9033 Byla specifikována neplatná hierarchie: {0}." },
    { "Invalid metadata specified", "BIB-9034 Byla specifikována neplatná metadata." },
    { "Could not undo", "BIB-9036 Nelze provést návrat předchozí operace." },
    { "Dimension argument must not be null in setTotal", "BIB-9037 Argument dimenze nesmí být null v setTotal." },
    { "Invalid dimension in getTotal", "BIB-9038 Neplatná dimenze v getTotal." },
    { "Bad edge argument", "BIB-9039 Neplatný okrajový argument nebo nedostupné rozvržení." },
    { "Bad layer argument", "BIB-9040 Neplatný argument vrstvy." },
    { "Cannot total the measure dimension", "BIB-9041 Nelze vypočítat součet dimenze ukazatele." },
    { "Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager nemůže vrátit dimenzi ukazatele." },
    { "Illegal property value", "BIB-9043 Neplatná hodnota vlastnosti." }
  };
}
