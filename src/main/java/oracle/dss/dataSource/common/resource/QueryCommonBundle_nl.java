/*
 * Supplies Dutch-locale text for the same message keys as the Korean bundle in this package, as a
 * ListResourceBundle that getBundle selects for Dutch and backs with the base bundle for any key
 * it lacks. Lookup code passes the English key and gets the string from the matching row. Entries
 * with numbered placeholders are meant for MessageFormat, and the ListResourceBundle machinery
 * builds its lookup table from getContents on the first request.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by its locale suffix and creates it with the implicit public
 * no-argument constructor, so the class name and package must stay as they are.
 */
public class QueryCommonBundle_nl extends ListResourceBundle
{
  /**
   * Keys are compared exactly, so the text and trailing punctuation of each key must stay
   * identical to what the calling code passes, for example the copy-event key ending in a colon
   * and a space. A value such as the index-out-of-range message takes {0}, {1} and {2} as edge,
   * dimension and index, in that order. Entries whose value equals the key keep property names
   * unchanged in this locale. The non-ASCII letters in some values are written as Unicode escapes.
   */
  static final Object[][] resourceArray = 
  {
    {"Query", "Zoekvraag"},
    {"QueryManager", "QueryManager"},
    {"AutoUpdate", "AutoUpdate"},
    {"Database", "Database"},
    {"queryManager", "queryManager"},
    {"SuppressColumns", "SuppressColumns"},
    {"SuppressRows", "SuppressRows"},
    {"SuppressPages", "SuppressPages"},
    {"Grand Total", "Eindtotaal"},
    {"Subtotal", "{0} subtotaal"},
    {"Invalid edge for suppression", "BIB-9000 Ongeldige rand voor onderdrukking."},
    {"No Suppression", "Geen onderdrukking."},
    {"Suppress NA Only", "Alleen n.v.t. onderdrukken"},
    {"Suppress Zero Only", "Alleen nul onderdrukken"},
    {"Suppress NA and Zero", "N.v.t. en nul onderdrukken"},
    {"UndoCount", "UndoCount"},
    {"No constructor that takes a QueryManagerObject type", "BIB-9004 Geen constructor die een QueryManagerObject-type neemt."},
    {"Could not find createComponentObject on BISession object", "BIB-9005 Kon createComponentObject niet aanroepen op BISession-object."},
    {"Could not copy event: ", "BIB-9006 Kon event {0} niet kopi\u00ebren."},
    {"measure argument must not be null in initCubeQuery", "BIB-9007 Argument van grootheid mag niet NULL zijn in initCubeQuery."},
    {"dimensions and measures arguments must not both be null in initQuery", "BIB-9008 Argumenten van dimensies en grootheden mogen niet beide NULL zijn in initQuery."},
    {"Could not create cursor", "BIB-9009 Oracle OLAP kon cursor niet aanmaken."},
    {"Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 Index buiten bereik in metagegevenscursor voor rand, dimensie en index: {0}, {1} en {2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 Dimensie buiten bereik in metagegevenscursor voor rand en dimensie: {0} en {1}."},
    {"Measures", "Grootheden"}, 
    {"DefaultColumnCount", "DefaultColumnCount"},
    {"DefaultRowCount", "DefaultRowCount"},
    {"Selection argument must not be null", "BIB-9012 Selectie-argument mag niet NULL zijn."},
    {"Could not create new instance of DataSource or subclass when cloning", "BIB-9013 Kon tijdens het klonen geen nieuwe instance van QueryManager of subklasse aanmaken."},
    {"Dimension argument must not be null in setUniverse", "BIB-9014 Dimensie-argument mag niet NULL zijn in setUniverse."},
    {"Invalid dimension in getUniverseSelection", "BIB-9015 Ongeldige dimensie in getUniverseSelection."},
    {"Could not find property", "BIB-9016 Kon eigenschap niet vinden."},
    {"Could not redo", "BIB-9017 Kon bewerking niet opnieuw uitvoeren."}, 
    {"QueryManager has not been set", "BIB-9018 De QueryManager-eigenschap is niet ingesteld."},
    {"No BISession object set", "BIB-9020 Geen BISession-object ingesteld."},
    {"Middle tier proxy not set", "BIB-9021 De middle-tier-proxy is niet ingesteld. setSession moet worden aangeroepen voordat QueryManager wordt gebruikt."},
    {"Could not construct a new BISession object.", "BIB-9022 Kon geen nieuw BISession-object aanmaken."},
    {"Could not call setDeploymentOption on new BISession object", "BIB-9023 Kon setDeploymentOption niet aanroepen op nieuw BISession-object."},
    {"Could not call connect on new BISession object", "BIB-9024 Kon verbinding niet aanroepen op nieuw BISession-object."},
    {"Could not call createComponentObject on BISession object", "BIB-9025 Kon createComponentObject niet aanroepen op BISession-object."},
    {"Could not find getApplicationModule in BISession class", "BIB-9026 Kon getApplicationModule niet vinden in de BISession-klasse."},
    {"Call to createComponentObject on BISession object failed.", "BIB-9029 Aanroep naar createComponentObject op BISession-object is mislukt."},
    {"Cloning not supported in design time.", "BIB-9030 Het klonen wordt niet ondersteund tijdens het ontwerpen."},
    {"Could not initialize application module, middle tier, or get proxy", "BIB-9031 Kon applicatiemodule of middelste laag niet initialiseren of kon proxy niet ophalen."},
    {"Invalid measure specified", "BIB-9032 Ongeldige grootheden opgegeven: {0}."},
    {"Invalid hierarchy specified", "BIB-9033 Ongeldige hi\u00ebrarchie opgegeven: {0}."},
    {"Invalid metadata specified", "BIB-9034 Ongeldige metagegevens opgegeven."},
    {"Could not undo", "BIB-9036 Kon niet ongedaan maken."} ,
    {"Dimension argument must not be null in setTotal", "BIB-9037 Dimensieargument mag niet NULL zijn in setTotal."},
    {"Invalid dimension in getTotal", "BIB-9038 Ongeldige dimensie in getTotal."},
    {"Bad edge argument", "BIB-9039 Ongeldig randargument of geen lay-out beschikbaar."},
    {"Bad layer argument", "BIB-9040 Ongeldig laagargument."},
    {"Cannot total the measure dimension", "BIB-9041 Kan het totaal van de maatdimensie niet berekenen."},
    {"Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager kan de dimensie van de grootheid niet retourneren."},
    {"Illegal property value", "BIB-9043 Ongeldige eigenschapwaarde."},
  };

  /**
   * Hands back the static array itself. ListResourceBundle copies the pairs into its own map on
   * the first lookup and rejects a null key or value with NullPointerException, so the array is
   * read only once per loaded bundle.
   */
  protected Object[][] getContents() 
  {
    // All instances share this one array, created during class initialization.
    return resourceArray;
  }
}
