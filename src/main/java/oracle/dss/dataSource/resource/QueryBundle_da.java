/*
 * Supplies Danish message texts for the data-source layer's errors by handing ListResourceBundle a
 * fixed table of key and value pairs. Each key is the English base-language message text, and each
 * value is the Danish text led by a BIB-95xx error code, so looking up the English text returns
 * the Danish message. The class extends ListResourceBundle directly, not the base QueryBundle.
 * When it is loaded through ResourceBundle.getBundle, any key missing from this table is therefore
 * resolved in the parent bundle chain that getBundle attaches. The only state is the static table,
 * which every instance shares.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * <p>
 * The oracle.dss.dataSource.resource QueryBundle_da class contains multi-byte Danish translations of the oracle.dss.dataSource base-language
 * resource QueryBundle class.<br>
 * </p>
 * 
 * 
 * @see java.util.ListResourceBundle
 */

public class QueryBundle_da extends ListResourceBundle {

    final static Object[][] resources = { { "Could not invoke evaluator", "BIB-9505 Kunne ikke kalde evaluator: {0}." }, { "MetadataManager not set", "BIB-9506 MetadataManager ikke sat." },
            { "No dimension source found for ", "BIB-9507 Ingen dimensionskilde fundet for {0}." }, { "OLAP service could not read cursor", "BIB-9508 Oracle OLAP kunne ikke l\u00E6se mark\u00F8r." },
            { "OLAP service did not create cursor", "BIB-9509 Oracle OLAP oprettede ikke mark\u00F8r." }, { "OLAP source definition is not valid", "BIB-9510 OLAP-kildedefinition er ikke gyldig." },
            { "Illegal pivot operation", "BIB-9511 Ugyldig pivot-operation." }, { "Illegal swap operation", "BIB-9512 Ugyldig udskiftningsoperation." },
            { "Illegal swapEdges operation", "BIB-9513 Ugyldig kantudskiftningsoperation." }, { "Invalid dimension in findSelection", "BIB-9514 Ugyldig dimension i findSelection." },
            { "No query defined", "BIB-9515 Ingen foresp\u00F8rgsel defineret." }, { "Invalid measure specified", "BIB-9516 Ugyldige m\u00E5linger er angivet: {0}." },
            { "Could not undo: can't go back to null query",
                    "BIB-9517 Kan ikke fortryde: kan ikke returnere til NULL-foresp\u00F8rgsel." },
            { "Could not set state: can't go back to null query",
                    "BIB-9518 Kan ikke s\u00E6tte tilstand: kan ikke returnere til NULL-foresp\u00F8rgsel." },
            { "Could not redo: can't go back to null query",
                    "BIB-9519 Kan ikke fortryde: kan ikke returnere til NULL-foresp\u00F8rgsel." },
            { "Invalid saved DataSource state", "BIB-9520 Ugyldig gemt DataSource-tilstand." },
            { "Could not commit OLAPI transaction", "BIB-9522 Kunne ikke bekr\u00E6fte OLAP-transaktionen." },
            { "Could not find property", "BIB-9523 Kunne ikke finde egenskab." },
            { "No measures found in database", "BIB-9524 Ingen m\u00E5linger blev fundet i database." },
            { "submit failed: ", "BIB-9525 Afsendelse fejlede: {0}." },
            {"Invalid datatype", "BIB-9550 Ugyldig datatype."},
            { "commit failed: ", "BIB-9526 Bekr\u00E6ftelse fejlede: {0}." },
            { "Could not prepare OLAPI transaction", "BIB-9527 Kunne ikke forberede OLAP-transaktion." },
            { "Could not commit OLAPI transaction", "BIB-9528 Kunne ikke bekr\u00E6fte OLAP-transaktion." },
            { "The OLAPI transaction is inactive", "BIB-9529 OLAP-transaktionen er inaktiv." },
            { "The OLAPI transaction was not prepared", "BIB-9530 OLAP-transaktionen var ikke forberedt." },
            { "Invalid hierarchy specified", "BIB-9531 Ugyldigt hierarki angivet: {0}." },
            { "Invalid dimension specified", "BIB-9532 Ugyldig dimension angivet: {0}." },
            { "Invalid level specified", "BIB-9533 Ugyldigt niveau angivet: {0}." }, { "Invalid member specified", "BIB-9534 Ugyldigt medlem angivet: {0}." },
            { "Invalid metadata specified", "BIB-9535 Ugyldige metadata angivet." }, { "Illegal layout", "BIB-9536 Ugyldigt layout angivet" },
            { "MetadataManager could not load persistable object", "BIB-9537 MetadataManager kunne ikke indl\u00E6se persistens-objekt." },
            { "OLAP service interrupted", "BIB-9538 Databasekaldet blev afbrudt." },
            { "Illegal asymmetric selection applied", "BIB-9539 Der blev anvendt et assymetrisk valg, der var inkonsistent med layoutet." },
            { "Cannot aggregate non-numeric measure.", "BIB-9542 Kan ikke aggregere ikke-numeriske m\u00E5linger." },
            { "Feature not supported in this version of Oracle OLAP.", "BIB-9543 Facilitet underst\u00F8ttes ikke i denne version af Oracle OLAP." },
            { "A time dimension is missing end date attribute information.", "BIB-9544 En tidsdimension mangler slutdato-attributoplysninger." },
            { "A time dimension is missing time span attribute information.", "BIB-9545 En tidsdimension mangler tidsrum-attributoplysninger." },
            {
                    "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.",
                    "BIB-9546 Et asymmetrisk valg mangler muligvis en dimension i sit QDR uden medlemstypen VARIES." },
            {
                    "A Selection step could not be processed because it may be missing level information.",
                    "BIB-9547 Et valgtrin kunne ikke behandles, fordi det muligvis mangler niveauoplysninger: {0}, {1}" },
            {
                    "The Query could not be loaded because it may be missing level information.",
                    "BIB-9548 Foresp\u00F8rgslen kunne ikke udf\u00F8res, fordi den muligvis mangler niveauoplysninger." },
            {
                    "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.",
                    "BIB-9549 Der blev indsat manglende niveauoplysninger i foresp\u00F8rgslen. Du kan gemme denne foresp\u00F8rgsel og de tilknyttede beregninger og gemte valg igen: {0}" } };

  /**
   * Retrieve the resources.
   * @return resource object containing the Danish translation of the
   * oracle.dss.dataSource base-language resource QueryBundle class.
   */

  protected Object[][] getContents() {
        // Returns the same static table on every call rather than a copy. ListResourceBundle
        // builds its key-to-message lookup from these rows, reading each row as a two-element
        // array of key then value. Every value here is a String, so getString on this bundle
        // returns the Danish text without a cast failing.
        return resources;
    }
}
