/*
 * Supplies the Italian texts for query labels, property names and error messages as a
 * ListResourceBundle. ResourceBundle.getBundle selects it for an Italian locale by its "_it"
 * suffix, reads getContents into a lookup table on first use, and answers getString by matching
 * the English key in the first column. Keys not found here fall through to the parent bundle chain
 * that getBundle builds. Error texts start with a BIB number, and several values are MessageFormat
 * patterns whose arguments the caller fills in.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, because getBundle creates the
 * instance by reflection from the class name alone.
 */
public class QueryCommonBundle_it extends ListResourceBundle
{
  /**
   * Each row pairs a lookup key in column 0 with the displayed text in column 1, and a null key or
   * value makes the bundle throw NullPointerException when it first loads. Rows such as
   * "QueryManager", "UndoCount" or "DefaultRowCount" map to themselves, so those names appear
   * untranslated. In values that hold placeholders the apostrophe is doubled, because
   * MessageFormat treats a single quote as the start of quoted text. For example, formatting
   * "Could not copy event: " with "X" yields "BIB-9006 Impossibile copiare l'evento: X.". Numbered
   * placeholders keep the caller's argument order, so {0}, {1} and {2} are edge, dimension and
   * index in BIB-9010.
   */
  static final  Object[][] resourceArray = {

    {"Query", "Query"},
    {"QueryManager", "QueryManager"},
    {"AutoUpdate", "AutoUpdate"},
    {"Database", "Database"},
    {"queryManager", "queryManager"},
    {"SuppressColumns", "SuppressColumns"},
    {"SuppressRows", "SuppressRows"},
    {"SuppressPages", "SuppressPages"},
    {"Grand Total", "Totale complessivo"},
    {"Subtotal", "{0} totale parziale"},
    {"Invalid edge for suppression", "BIB-9000 Bordo non valido per l'eleminazione."},
    {"No Suppression", "Nessuna eliminazione"},
    {"Suppress NA Only", "Elimina solo NA"},
    {"Suppress Zero Only", "Elimina solo zero"},
    {"Suppress NA and Zero", "Elimina NA e zero"},
    {"UndoCount", "UndoCount"},
    {"No constructor that takes a QueryManagerObject type", "BIB-9004 Nessun constructor utilizza un tipo di QueryManagerObject."},
    {"Could not find createComponentObject on BISession object", "BIB-9005 Impossibile richiamare createComponentObject sull'oggetto BISession."},
    {"Could not copy event: ", "BIB-9006 Impossibile copiare l''evento: {0}."},
    {"measure argument must not be null in initCubeQuery", "BIB-9007 L'argomento della misura non deve essere nullo in initCubeQuery."},
    {"dimensions and measures arguments must not both be null in initQuery", "BIB-9008 Le dimensioni e gli argomenti delle misure non devono essere nulli in initQuery."},
    {"Could not create cursor", "BIB-9009 Oracle OLAP non è stato in grado di creare il cursore."},
    {"Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 Indice non compreso nell''intervallo del cursore dei metadati per il bordo, la dimensione e l''indice: {0}, {1} e {2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 Dimensione non compresa nell''intervallo del cursore dei metadati per il bordo e la dimensione: {0} e {1}."},
    {"Measures", "Misure"},
    {"DefaultColumnCount", "DefaultColumnCount"},
    {"DefaultRowCount", "DefaultRowCount"},
    {"Selection argument must not be null", "BIB-9012 L'argomento della selezione non deve essere nullo."},
    {"Could not create new instance of DataSource or subclass when cloning", "BIB-9013 Impossibile creare una nuova istanza di QueryManager o della classe secondaria durante la copia."},
    {"Dimension argument must not be null in setUniverse", "BIB-9014 L'argomento della dimensione non deve essere nullo in insetUniverse ."},
    {"Invalid dimension in getUniverseSelection", "BIB-9015 Dimensione in getUniverseSelection non valida."},
    {"Could not find property", "BIB-9016 Impossibile trovare la proprietà."},
    {"Could not redo", "BIB-9017 Impossibile ripetere l'operazione."},
    {"QueryManager has not been set", "BIB-9018 Proprietà di QueryManager non impostata."},
    {"No BISession object set", "BIB-9020 Nessun oggetto BISession impostato."},
    {"Middle tier proxy not set", "BIB-9021 Proxy di livello intermedio non impostato; è necessario richiamare setSession prima di utilizzare QueryManager."},
    {"Could not construct a new BISession object.", "BIB-9022 Impossibile costruire un nuovo oggetto BISession."},
    {"Could not call setDeploymentOption on new BISession object", "BIB-9023 Impossibile richiamare setDeploymentOption sul nuovo oggetto BISession."},
    {"Could not call connect on new BISession object", "BIB-9024  Impossibile richiamare la connessione sul nuovo oggetto BISession."},
    {"Could not call createComponentObject on BISession object", "BIB-9025 Impossibile richiamare createComponentObject sull'oggetto BISession."},
    {"Could not find getApplicationModule in BISession class", "BIB-9026 Impossibile trovare getApplicationModule nella classe BISession."},
    {"Call to createComponentObject on BISession object failed.", "BIB-9029 Richiamo di createComponentObject sull'oggetto BISession non riuscito."},
    {"Cloning not supported in design time.", "BIB-9030 Copia non supportata durante la progettazione."},
    {"Could not initialize application module, middle tier, or get proxy", "BIB-9031 Impossibile inizializzare il modulo applicativo o il livello intermedio o ottenere il proxy."},
    {"Invalid measure specified", "BIB-9032 Misure specificate non valide: {0}."},
    {"Invalid hierarchy specified", "BIB-9033 Gerarchia specificata non valida: {0}."},
    {"Invalid metadata specified", "BIB-9034 Metadati specificati non validi."},
    {"Could not undo", "BIB-9036 Impossibile annullare l'operazione."},
    {"Dimension argument must not be null in setTotal", "BIB-9037 L'argomento della dimensione non deve essere nullo in setTotal."},
    {"Invalid dimension in getTotal", "BIB-9038 Dimensione non valida in getTotal."},
    {"Bad edge argument", "BIB-9039 Argomento del bordo non valido o layout non disponibile."},
    {"Bad layer argument", "BIB-9040 Argomento del layer non valido."},
    {"Cannot total the measure dimension", "BIB-9041 Impossibile calcolare il totale della dimensione della misura."},
    {"Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager non riesce a restituire la dimensione della misura."},
    {"Illegal property value", "BIB-9043 Valore di proprietà non valido."},

  };

  /**
   * Returns the static array itself and not a copy. ListResourceBundle reads it only once to fill
   * its lookup table, so a later change to the array is not seen by an instance that has already
   * loaded.
   */
  @Override
  protected Object[][] getContents()
  { return resourceArray; }
}
