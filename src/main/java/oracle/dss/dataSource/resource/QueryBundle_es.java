/*
 * Supplies Spanish message texts for the data-source layer's errors as a fixed table that
 * ListResourceBundle turns into a key lookup. Callers look up the English base-language message
 * text. They get back the Spanish text led by its BIB-95xx code, which can then be filled with
 * arguments where it has slots. The class extends ListResourceBundle directly, so it holds only
 * the rows shown. When loaded with ResourceBundle.getBundle, keys not found here fall through to
 * the parent bundle that getBundle links in. All state lives in the one static table that every
 * instance returns.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * <p>
 * The oracle.dss.dataSource.resource QueryBundle_es class contains Spanish translations of the oracle.dss.dataSource base-language resource
 * QueryBundle class.<br>
 * </p>
 * 
 * 
 * @see java.util.ListResourceBundle
 */

public class QueryBundle_es extends ListResourceBundle {

    final static Object[][] resources = { { "Could not invoke evaluator", "BIB-9505 No se ha podido llamar al evaluador: {0}." }, { "MetadataManager not set", "BIB-9506 MetadataManager no definido." },
            { "No dimension source found for ", "BIB-9507 No se ha encontrado ning\u00FAn origen de dimensi\u00F3n {0}." },
            { "OLAP service could not read cursor", "BIB-9508 Oracle OLAP no ha podido leer el cursor." },
            { "OLAP service did not create cursor", "BIB-9509 Oracle OLAP no ha creado el cursor." },
            { "OLAP source definition is not valid", "BIB-9510 La definici\u00F3n de origen de OLAP no es v\u00E1lida." },
            { "Illegal pivot operation", "BIB-9511 Operaci\u00F3n PIVOT no v\u00E1lida." },
            { "Illegal swap operation", "BIB-9512 Operaci\u00F3n de intercambio no v\u00E1lida." },
            { "Illegal swapEdges operation", "BIB-9513 Operaci\u00F3n de intercambio de posiciones no v\u00E1lida." },
            { "Invalid dimension in findSelection", "BIB-9514 Dimensi\u00F3n no v\u00E1lida en findSelection." },
            { "No query defined", "BIB-9515 No se ha definido ninguna consulta." },
            { "Invalid measure specified", "BIB-9516 Se han especificado medidas no v\u00E1lidas: {0}." },
            { "Could not undo: can't go back to null query",
                    "BIB-9517 No se puede deshacer: No se puede volver a la consulta nula." },
            { "Could not set state: can't go back to null query",
                    "BIB-9518 No se puede definir el estado: No se puede volver a la consulta nula." },
            { "Could not redo: can't go back to null query",
                    "BIB-9519 No se puede rehacer: No se puede volver a la consulta nula." },
            { "Invalid saved DataSource state", "BIB-9520 El estado del origen de datos guardado no es v\u00E1lido." },
            { "Could not commit OLAPI transaction", "BIB-9522 No se ha podido confirmar la transacci\u00F3n de OLAP." },
            { "Could not find property", "BIB-9523 No se ha encontrado la propiedad." },
            { "No measures found in database", "BIB-9524 No se han encontrado medidas en la base de datos." },
            { "submit failed: ", "BIB-9525 Fallo al enviar: {0}." },
            {"Invalid datatype", "BIB-9550 Tipo de dato no v\u00E1lido."},
            { "commit failed: ", "BIB-9526 Fallo al confirmar: {0}." },
            { "Could not prepare OLAPI transaction", "BIB-9527 No se ha podido preparar la la transacci\u00F3n de OLAP." },
            { "Could not commit OLAPI transaction", "BIB-9528 No se ha podido confirmar la transacci\u00F3n de OLAP." },
            { "The OLAPI transaction is inactive", "BIB-9529 La transacci\u00F3n de OLAP est\u00E1 inactiva." },
            { "The OLAPI transaction was not prepared", "BIB-9530 La transacci\u00F3n de OLAP no estaba preparada." },
            { "Invalid hierarchy specified", "BIB-9531 Se ha especificado una jerarqu\u00EDa no v\u00E1lida: {0}." },
            { "Invalid dimension specified", "BIB-9532 Se ha especificado una dimensi\u00F3n no v\u00E1lida: {0}." },
            { "Invalid level specified", "BIB-9533 Se ha especificado un nivel no v\u00E1lido: {0}." },
            { "Invalid member specified", "BIB-9534 Se ha especificado un miembro no v\u00E1lido: {0}." },
            { "Invalid metadata specified", "BIB-9535 Se han especificado metadatos no v\u00E1lidos." }, { "Illegal layout", "BIB-9536 Se ha especificado un dise\u00F1o no v\u00E1lido" },
            { "MetadataManager could not load persistable object", "BIB-9537 MetadataManager no ha podido cargar un objeto persistente." },
            { "OLAP service interrupted", "BIB-9538 Se ha interrumpido la llamada a la base de datos." },
            { "Illegal asymmetric selection applied", "BIB-9539 Se ha aplicado una selecci\u00F3n asim\u00E9trica que es inconsistente con el dise\u00F1o." },
            { "Cannot aggregate non-numeric measure.", "BIB-9542 No se puede agregar una medida no num\u00E9rica." },
            { "Feature not supported in this version of Oracle OLAP.", "BIB-9543 Funci\u00F3n no soportada en esta versi\u00F3n de Oracle OLAP." },
            { "A time dimension is missing end date attribute information.", "BIB-9544 Falta informaci\u00F3n del atributo de fecha de finalizaci\u00F3n en una dimensi\u00F3n de tiempo." },
            { "A time dimension is missing time span attribute information.", "BIB-9545 Falta informaci\u00F3n del atributo de espacio de tiempo en una dimensi\u00F3n de tiempo." },
            {
                    "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.",
                    "BIB-9546 Puede que falte una dimensi\u00F3n en la QDR de una selecci\u00F3n asim\u00E9trica sin el tipo de miembro VARIES." },
            {
                    "A Selection step could not be processed because it may be missing level information.",
                    "BIB-9547 No se ha podido procesar el paso de selecci\u00F3n porque puede que falte informaci\u00F3n de nivel: {0}, {1}" },
            {
                    "The Query could not be loaded because it may be missing level information.",
                    "BIB-9548 No se ha podido ejecutar la consulta porque puede que falte informaci\u00F3n de nivel." },
            {
                    "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.",
                    "BIB-9549 Se ha insertado en la consulta la informaci\u00F3n de nivel que faltaba. Puede que desee volver a guardar la consulta y las selecciones guardadas y los c\u00E1lculos asociados a ella: {0}" } };

  /**
   * Retrieve the resources.
   * @return resource object containing the Spanish translation of the
   * oracle.dss.dataSource base-language resource QueryBundle class.
   */

  protected Object[][] getContents() {
        // Returns the static table itself on each call, not a copy. ListResourceBundle builds its
        // lookup from these rows, so every row must be a two-element array with a String key
        // first. Every value is a String, so getString returns the Spanish text directly.
        return resources;
    }
}
