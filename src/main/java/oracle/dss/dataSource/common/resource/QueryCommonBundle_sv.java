/*
 * Supplies the Swedish text for the query data source layer as key/value pairs that ResourceBundle
 * resolves by exact key. The static array is returned from getContents and loaded by the
 * ListResourceBundle superclass into a lookup table when a value is first requested. After that,
 * getString and getObject read from that table. Values with {0}, {1} or {2} are patterns left for
 * the caller to format.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle through its _sv suffix when the locale's language is Swedish.
 * Keys not found here fall back to the parent bundle for a broader locale before a
 * MissingResourceException is raised.
 */
public class QueryCommonBundle_sv extends ListResourceBundle
{
  /**
   * Called by the superclass to build its lookup table, not once per lookup. Each row must be a
   * String key followed by its value. A null in either position would make the load fail with a
   * NullPointerException.
   */
  @Override
protected Object[][] getContents()
  {
    // Hands out the static array directly, so all instances share one set of rows. If a key were
    // listed twice, the later row would win because the rows are put into a map one after another.
    return resourceArray;
  }
  /**
   * Lookups ignore row order but require exact key text, including the trailing ": " on the
   * copy-event and metadata-cursor keys. Rows mapping a name to itself, such as AutoUpdate or
   * SuppressRows, keep property names in their original form. Strings split across lines with +
   * are compile-time constants, so each value is a single string. For example, the Subtotal
   * pattern formatted with "Q1" gives Q1 followed by the Swedish word, and the BIB-9011 pattern
   * takes two arguments, edge first and dimension second.
   */
  static final Object[][]resourceArray = {
    {"Query","Fr\u00e5ga"},
    {"QueryManager","QueryManager"},
    {"AutoUpdate","AutoUpdate"},
    {"Database","Databas"},
    {"queryManager","queryManager"},
    {"SuppressColumns","SuppressColumns"},
    {"SuppressRows","SuppressRows"},
    {"SuppressPages","SuppressPages"},
    {"Grand Total","Totalsumma"},
    {"Subtotal","{0} Delsumma"},
    {"Invalid edge for suppression",
      "BIB-9000 Ogiltig kant f\u00f6r utel\u00e4mnande."},
    {"No Suppression","Inget utel\u00e4mnande"},
    {"Suppress NA Only","Utel\u00e4mna endast NA"},
    {"Suppress Zero Only","Utel\u00e4mna endast noll"},
    {"Suppress NA and Zero","Utel\u00e4mna NA och noll"},
    {"UndoCount","UndoCount"},
    {"No constructor that takes a QueryManagerObject type",
      "BIB-9004 Inte en konstruktor f\u00f6r typen QueryManagerObject."},
    {"Could not find createComponentObject on BISession object",
      "BIB-9005 Det gick inte att anropa createComponentObject f\u00f6r"
      + " BISession-objektet."},
    {"Could not copy event: ",
      "BIB-9006 Det gick inte att kopiera h\u00e4ndelsen: {0}."},
    {"measure argument must not be null in initCubeQuery",
      "BIB-9007 M\u00e5ttargumentet f\u00e5r inte vara null i initCubeQuery."},
    {"dimensions and measures arguments must not both be null in initQuery",
      "BIB-9008 Dimensions- och m\u00e5ttargumentet f\u00e5r inte b\u00e5da vara"
      + " null i initQuery."},
    {"Could not create cursor",
      "BIB-9009 Oracle OLAP kunde inte skapa mark\u00f6r."},
    {"Index out of range in metadata cursor for edge, dimension, index: ",
      "BIB-9010 Index utanf\u00f6r giltigt intervall i metadatamark\u00f6r f\u00f6r kanten,"
      + " dimensionen och indexet: {0}, {1} och {2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ",
      "BIB-9011 Dimension utanf\u00f6r giltigt intervall i metadatamark\u00f6r f\u00f6r"
      + " kanten och dimensionen: {0} och {1}."},
    {"Measures","M\u00e5tt"},
    {"DefaultColumnCount","DefaultColumnCount"},
    {"DefaultRowCount","DefaultRowCount"},
    {"Selection argument must not be null",
      "BIB-9012 Urvalsargumentet f\u00e5r inte vara null."},
    {"Could not create new instance of DataSource or subclass when cloning",
      "BIB-9013 Det gick inte att skapa en ny instans av QueryManager eller en"
      + " underklass vid kloning."},
    {"Dimension argument must not be null in setUniverse",
      "BIB-9014 Dimensionsargumentet f\u00e5r inte vara null i setUniverse."},
    {"Invalid dimension in getUniverseSelection",
      "BIB-9015 Ogiltig dimension i getUniverseSelection."},
    {"Could not find property",
      "BIB-9016 Det gick inte att hitta egenskapen."},
    {"Could not redo","BIB-9017 Det gick inte att g\u00f6ra om."},
    {"QueryManager has not been set",
      "BIB-9018 Egenskapen QueryManager \u00e4r inte inst\u00e4lld."},
    {"No BISession object set",
      "BIB-9020 Inget BISession-objekt har st\u00e4llts in."},
    {"Middle tier proxy not set","BIB-9021 Mellanniv\u00e5ns proxy \u00e4r inte"
     + " inst\u00e4lld; setSession m\u00e5ste anropas innan QueryManager"
     + " anv\u00e4nds."},
    {"Could not construct a new BISession object.",
      "BIB-9022 Det gick inte att skapa ett nytt BISession-objekt."},
    {"Could not call setDeploymentOption on new BISession object",
      "BIB-9023 Det gick inte att anropa setDeploymentOption"
      + " f\u00f6r det nya BISession-objektet."},
    {"Could not call connect on new BISession object",
      "BIB-9024 Det gick inte att anropa anslutning f\u00f6r nytt"
      + " BISession-objekt."},
    {"Could not call createComponentObject on BISession object",
      "BIB-9025 Det gick inte att anropa createComponentObject"
      + " f\u00f6r BISession-objektet."},
    {"Could not find getApplicationModule in BISession class",
      "BIB-9026 Det gick inte att hitta getApplicationModule i"
      + " klassen BISession."},
    {"Call to createComponentObject on BISession object failed.",
      "BIB-9029 Anropet av createComponentObject f\u00f6r BISession-objektet"
      + " utf\u00f6rdes inte."},
    {"Cloning not supported in design time.",
      "BIB-9030 Kloning st\u00f6ds inte i designl\u00e4ge."},
    {"Could not initialize application module, middle tier, or get proxy",
      "BIB-9031 Det gick inte att initiera applikationsmodulen eller"
      + " mellanniv\u00e5n, eller det gick inte att h\u00e4mta proxyn."},
    {"Invalid measure specified",
      "BIB-9032 Ogiltiga m\u00e5tt har angetts: {0}."},
    {"Invalid hierarchy specified",
      "BIB-9033 Ogiltig hierarki har angetts: {0}."},
    {"Invalid metadata specified",
      "BIB-9034 Ogiltiga metadata har angetts."},
    {"Could not undo",
      "BIB-9036 Det gick inte att \u00e5ngra."},
    {"Dimension argument must not be null in setTotal",
      "BIB-9037 Dimensionsargumentet f\u00e5r inte vara null i setTotal."},
    {"Invalid dimension in getTotal",
      "BIB-9038 Ogiltig dimension i getTotal."},
    {"Bad edge argument",
      "BIB-9039 Ogiltigt kantargument eller ingen layout tillg\u00e4nglig."},
    {"Bad layer argument","BIB-9040 Ogiltigt lagerargument."},
    {"Cannot total the measure dimension",
      "BIB-9041 Det g\u00e5r inte att ber\u00e4kna total m\u00e5ttdimension."},
    {"Metadata Manager cannot return the measure dimension",
      "BIB-9042 Det g\u00e5r inte att returnera m\u00e5ttdimensionen med MetadataManager."},
    {"Illegal property value",
      "BIB-9043 Otill\u00e5tet egenskapsv\u00e4rde."}
  };
}
