/*
 * Supplies the Slovak text for the query data source layer as a table of key/value pairs that
 * ResourceBundle lookups read by exact key. getContents hands back the static array, and the
 * ListResourceBundle superclass turns those pairs into its own lookup table the first time a
 * string is requested. Callers therefore only go through getString or getObject. Keys are English
 * phrases or property names. Many values carry a BIB-9xxx code and {0}-style placeholders that the
 * caller must fill in, because the bundle returns each pattern unchanged.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _sk suffix when the requested locale's language
 * is Slovak. A key absent here is looked up in the parent bundle for a broader locale, and a
 * MissingResourceException follows only if no bundle in that chain has the key.
 */
public class QueryCommonBundle_sk extends ListResourceBundle
{
  /**
   * The superclass calls this when it first needs a value, not on every lookup. It expects each
   * row to be a two-element array holding a String key and then its value. A null key or null
   * value in any row would make that first load throw a NullPointerException.
   */
  @Override
protected Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance reads the same
    // rows. The rows go into a map in order, so a duplicated key would leave the later row's value
    // in effect.
    return resourceArray;
  }
  /**
   * Row order does not affect lookups. Keys must match character for character, including the
   * trailing colon and space in the copy-event and metadata-cursor keys, or the lookup misses.
   * Rows whose value equals the key, such as UndoCount or DefaultRowCount, keep property names
   * untranslated. The pieces joined with + and the escaped quote marks are all constants, so each
   * value is one string fixed at compile time. For example, formatting the Subtotal pattern with
   * "Q1" puts Q1 before the Slovak word, and the BIB-9010 pattern needs three arguments in edge,
   * dimension, index order.
   */
  static final Object[][]resourceArray = {
    {"Query","Dopyt"},
    {"QueryManager","QueryManager"},
    {"AutoUpdate","AutoUpdate"},
    {"Database","Datab\u00E1za"},
    {"queryManager","queryManager"},
    {"SuppressColumns","SuppressColumns"},
    {"SuppressRows","SuppressRows"},
    {"SuppressPages","SuppressPages"},
    {"Grand Total","Celkov\u00fd s\u00fa\u010det"},
    {"Subtotal","{0} medzis\u00fa\u010det"},
    {"Invalid edge for suppression","BIB-9000 Neplatn\u00fd lem pre potla\u010denie."},
    {"No Suppression","\u017diadne potla\u010denie"},
    {"Suppress NA Only","Potla\u010di\u0165 len "+"\""+"nehod\u00ed sa"+"\""},
    {"Suppress Zero Only","Potla\u010di\u0165 len nulov\u00e9"},
    {"Suppress NA and Zero",
      "Potla\u010di\u0165 "+"\""+"nehod\u00ed sa"+"\""+" a nulov\u00e9"},
    {"UndoCount","UndoCount"},
    {"No constructor that takes a QueryManagerObject type",
      "BIB-9004 Neexistuje kon\u0161truktor, ktor\u00fd by akceptoval typ"
      + " objektu QueryManagerObject."},
    {"Could not find createComponentObject on BISession object",
      "BIB-9005 Nebolo mo\u017En\u00e9 zavola\u0165 createComponentObject"
      + " na objekt BISession."},
    {"Could not copy event: ",
      "BIB-9006 Nebolo mo\u017En\u00e9 kop\u00EDrova\u0165 udalos\u0165:"
      + " {0}."},
    {"measure argument must not be null in initCubeQuery",
      "BIB-9007 Argument mernej jednotky nesmie by\u0165 nezadan\u00fd v"
      + " initCubeQuery."},
    {"dimensions and measures arguments must not both be null in initQuery",
      "BIB-9008 Dimenzie a mern\u00e9 jednotky nesm\u00fa by\u0165 obe"
      + " nezadan\u00e9 v initCubeQuery."},
    {"Could not create cursor",
      "BIB-9009 Syst\u00e9m Oracle OLAP nemohol vytvori\u0165 kurzor."},
    {"Index out of range in metadata cursor for edge, dimension, index: ",
      "BIB-9010 Index mimo rozsahu v kurzore metad\u00e1t pre lem,"
      + " dimenziu a index {0}, {1} a {2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ",
      "BIB-9011 Dimenzia mimo rozsahu v kurzore metad\u00e1t pre lem"
      + " a dimenziu {0} a {1}."},
    {"Measures","Mern\u00e9 jednotky"},
    {"DefaultColumnCount","DefaultColumnCount"},
    {"DefaultRowCount","DefaultRowCount"},
    {"Selection argument must not be null",
      "BIB-9012 Argument v\u00fdberu nesmie by\u0165 nezadan\u00fd."},
    {"Could not create new instance of DataSource or subclass when cloning",
      "BIB-9013 Nebolo mo\u017En\u00e9 vytvori\u0165 nov\u00fa in\u0161tanciu"
      + " syst\u00e9mu QueryManager alebo podtriedy pri klonovan\u00ed."},
    {"Dimension argument must not be null in setUniverse",
      "BIB-9014 Argument dimenzie nesmie by\u0165 nezadan\u00fd v"
      + " setUniverse."},
    {"Invalid dimension in getUniverseSelection",
      "BIB-9015 Neplatn\u00e1 dimenzia v getUniverseSelection."},
    {"Could not find property",
      "BIB-9016 Nebolo mo\u017En\u00e9 n\u00e1js\u0165 vlastnos\u0165."},
    {"Could not redo",
      "BIB-9017 Nebolo mo\u017En\u00e9 uskuto\u010dni\u0165 oper\u00e1ciu"
      + " "+"\""+"znova"+"\""+"."},
    {"QueryManager has not been set",
      "BIB-9018 Vlastnos\u0165 syst\u00e9mu QueryManager nebola nastaven\u00e1."},
    {"No BISession object set",
      "BIB-9020 Nebol nastaven\u00fd \u017eiadny objekt BISession."},
    {"Middle tier proxy not set",
      "BIB-9021 Proxy strednej vrstvy nenastaven\u00fd. Pred"
      + " pou\u017eit\u00edm syst\u00e9mu QueryManager treba zavola\u0165"
      + " setSession."},
    {"Could not construct a new BISession object.",
      "BIB-9022 Nebolo mo\u017En\u00e9 skon\u0161truova\u0165 nov\u00fd"
      + " objekt BISession."},
    {"Could not call setDeploymentOption on new BISession object",
      "BIB-9023 Nebolo mo\u017En\u00e9 zavola\u0165 setDeploymentOption"
      + " na nov\u00fd objekt BISession."},
    {"Could not call connect on new BISession object",
      "BIB-9024 Nebolo mo\u017En\u00e9 zavola\u0165 pripojenie na nov\u00fd"
      + " objekt BISession."},
    {"Could not call createComponentObject on BISession object",
      "BIB-9025 Nebolo mo\u017En\u00e9 zavola\u0165 createComponentObject"
      + " na objekt BISession."},
    {"Could not find getApplicationModule in BISession class",
      "BIB-9026 Nebolo mo\u017En\u00e9 n\u00e1js\u0165 getApplicationModule"
      + " v triede BISession."},
    {"Call to createComponentObject on BISession object failed.",
      "BIB-9029 Volanie na createComponentObject na objekte BISession"
      + " zlyhalo."},
    {"Cloning not supported in design time.",
      "BIB-9030 Klonovanie po\u010das n\u00e1vrhu nie je podporovan\u00e9."},
    {"Could not initialize application module, middle tier, or get proxy",
      "BIB-9031 Nebolo mo\u017En\u00e9 iniciova\u0165 aplika\u010dn\u00fd"
      + " modul alebo stredn\u00fa vrstvu, alebo nebolo mo\u017En\u00e9"
      + " z\u00edska\u0165 proxy."},
    {"Invalid measure specified",
      "BIB-9032 Zadan\u00e9 neplatn\u00e9 mern\u00e9 jednotky: {0}."},
    {"Invalid hierarchy specified",
      "BIB-9033 Zadan\u00e1 neplatn\u00e1 hierarchia: {0}."},
    {"Invalid metadata specified",
      "BIB-9034 Zadan\u00e9 neplatn\u00e9 metad\u00e1ta."},
    {"Could not undo",
      "BIB-9036 Nebolo mo\u017En\u00e9 uskuto\u010dni\u0165 oper\u00e1ciu"
      + " "+"\""+"odvola\u0165"+"\""+"."},
    {"Dimension argument must not be null in setTotal",
      "BIB-9037 Argument dimenzie nesmie by\u0165 nezadan\u00fd v"
      + " setTotal."},
    {"Invalid dimension in getTotal",
      "BIB-9038 Neplatn\u00e1 dimenzia v getTotal."},
    {"Bad edge argument",
      "BIB-9039 Neplatn\u00fd argument okraja, alebo nie je k dispoz\u00edcii"
      + " \u017eiadne rozlo\u017eenie."},
    {"Bad layer argument","BIB-9040 Neplatn\u00fd argument vrstvy."},
    {"Cannot total the measure dimension",
      "BIB-9041 Nemo\u017eno vypo\u010d\u00EDta\u0165 s\u00fa\u010det dimenzie"
      + " mernej jednotky."},
    {"Metadata Manager cannot return the measure dimension",
      "BIB-9042 Spr\u00e1vca metad\u00e1t nem\u00f4\u017ee vr\u00e1ti\u0165 dimenziu"
      + " mernej jednotky."},
    {"Illegal property value",
      "BIB-9043 Neplatn\u00e1 hodnota vlastnosti."}
  };
}
