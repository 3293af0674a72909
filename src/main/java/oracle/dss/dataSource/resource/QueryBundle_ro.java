/*
 * Supplies Romanian text for query and OLAP error messages through Java's ListResourceBundle
 * mechanism. Each lookup key is an English message string that maps to a Romanian message starting
 * with a BIB error code. ResourceBundle chooses this class for a Romanian locale because of the
 * _ro suffix on the base name QueryBundle. The base class gets its key and value pairs from
 * getContents, so the static table below backs every lookup through this bundle.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written here. Key lookup, key
 * enumeration and fallback to parent bundles come from the base class, which builds its own table
 * from the pairs returned.
 */
public class QueryBundle_ro extends ListResourceBundle
{
    /**
     * Each row is a pair of a key and a value. A caller's key must match exactly, trailing spaces
     * included, as in "submit failed: " and "No dimension source found for ". A value holding {0}
     * or {1} is a pattern in java.text.MessageFormat style, so the caller has to supply the
     * arguments and format the text itself. For example, the "Invalid level specified" text needs
     * one argument to fill {0}. Rows without placeholders come back as finished text.
     */
    static final Object[][] resources = 
    {
        {"Could not invoke evaluator", "BIB-9505 Evaluatorul nu a putut fi invocat: {0}."},
        {"MetadataManager not set", "BIB-9506 Gestionarul de metadate nu este configurat."},
        {"No dimension source found for ", "BIB-9507 Nu a fost găsită nici o sursă a dimensiunii pentru {0}."},
        {"OLAP service could not read cursor", "BIB-9508 OLAP Oracle nu a putut citi cursorul."},
        {"OLAP service did not create cursor", "BIB-9509 OLAP Oracle nu a creat cursorul."},
        {"OLAP source definition is not valid", "BIB-9510 Definiţia sursei OLAP este nevalidă."},
        {"Illegal pivot operation", "BIB-9511 Operaţie nevalidă de pivotare."},
        {"Illegal swap operation", "BIB-9512 Operaţie nevalidă de permutare."},
        {"Illegal swapEdges operation", "BIB-9513 Margini nepermise pentru operaţia de permutare."},
        {"Invalid dimension in findSelection", "BIB-9514 Dimensiunea din metoda findSelection este nevalidă."},
        {"No query defined", "BIB-9515 Nu a fost definită nici o interogare."},
        {"Invalid measure specified", "BIB-9516 Măsurile specificate sunt nevalide: {0}."},
        {"Could not undo: can't go back to null query", "BIB-9517 Anularea este imposibilă: nu se poate reveni la o interogare nulă."},
        {"Could not set state: can't go back to null query", "BIB-9518 Starea nu poate fi setată:  nu se poate reveni la o interogare nulă."},
        {"Could not redo: can't go back to null query", "BIB-9519 Reexecuţia este imposibilă: nu se poate reveni la o interogare nulă."},
        {"Invalid saved DataSource state", "BIB-9520 Starea salvată pentru sursa de date este nevalidă."},
        {"Could not commit OLAPI transaction", "BIB-9522 Tranzacţia OLAP nu a putut fi confirmată."},
        {"Could not find property", "BIB-9523 Proprietatea nu a putut fi găsită."},
        {"No measures found in database", "BIB-9524 Nu a fost găsită nici o măsură în BD."},
        {"submit failed: ", "BIB-9525 Lansarea a eşuat: {0}."},
        {"Invalid datatype", "BIB-9550 Tip de date nevalid."},
        {"commit failed: ", "BIB-9526 Confirmarea a eşuat: {0}."},
        {"Could not prepare OLAPI transaction", "BIB-9527 Tranzacţia OLAP nu a putut fi pregătită."},
        {"Could not commit OLAPI transaction", "BIB-9528 Tranzacţia OLAP nu a putut fi confirmată."},
        {"The OLAPI transaction is inactive", "BIB-9529 Tranzacţia OLAP este inactivă.."},        
        {"The OLAPI transaction was not prepared", "BIB-9530 Tranzacţia OLAP nu a fost pregătită."},
        {"Invalid hierarchy specified", "BIB-9531 Ierarhia specificată este nevalidă: {0}."},
        {"Invalid dimension specified", "BIB-9532 Dimensiunea specificată este nevalidă: {0}."},
        {"Invalid level specified", "BIB-9533 Nivelul specificat este nevalid: {0}."},
        {"Invalid member specified", "BIB-9534 Membrul specificat este nevalid: {0}."},
        {"Invalid metadata specified", "BIB-9535 Metadatele specificate sunt nevalide."},
        {"Illegal layout", "BIB-9536 Configuraţia specificată nu este permisă"},
        {"MetadataManager could not load persistable object", "BIB-9537 Gestionarul de metadate nu a putut să încarce obiectul persistent."},
        {"OLAP service interrupted", "BIB-9538 Apelul BD a fost întrerupt."},
        {"Illegal asymmetric selection applied", "BIB-9539 S-a aplicat o selecţie asimetrică, incompatibilă cu configuraţia."},
        {"Cannot aggregate non-numeric measure.", "BIB-9542 O măsură ne-numerică nu poate fi agregată."},
        {"Feature not supported in this version of Oracle OLAP.", "BIB-9543 Caracteristică neacceptată în această versiune a Oracle OLAP."},
        {"A time dimension is missing end date attribute information.", "BIB-9544 Lipsesc informaţiile despre atributul Dată finală dintr-o dimensiune Timp."},
        {"A time dimension is missing time span attribute information.", "BIB-9545 Lipsesc informaţiile referitoare la atributul Durată dintr-o dimensiune Timp."},
        {"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.","BIB-9546 Este posibil ca din referinţa completă de date a unei selecţii asimetrice să lipsească o dimensiune sau tipul de membru VARIES al acesteia."},
        {"A Selection step could not be processed because it may be missing level information.", "BIB-9547 Nu s-a putut procesa un pas al selecţiei, deoarece este posibil să lipsească informaţiile despre nivel: {0}, {1}"},
        {"The Query could not be loaded because it may be missing level information.", "BIB-9548 Interogarea nu a putut fi executată, deoarece este posibil să îi lipsească informaţiile despre nivel."},
        {"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 Informaţiile lipsă despre nivel au fost inserate în interogare. Puteţi salva din nou această interogare, precum şi calculele şi selecţiile salvate asociate: {0}"}
        
    };

    /**
     * ListResourceBundle calls this method when it first needs its lookup table.
     */
    protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every call hands back the same
        // rows. A change made to that array through this reference would reach every later caller
        // of this method.
        return resources;
    }
}
