/*
 * Supplies Hungarian text for the query layer's labels and error messages as a ListResourceBundle,
 * which ResourceBundle.getBundle selects for a Hungarian locale through the _hu suffix on the
 * class name. The library calls getContents to get one fixed table that maps English keys to
 * Hungarian values and answers later lookups from it. Callers must pass the English key exactly as
 * written here. Values with numbered placeholders still need their arguments supplied by the
 * caller before display.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Keeping the base name with the _hu suffix is what lets ResourceBundle match this class to the
 * Hungarian locale. Lookups for keys that are not in the table fall through to the parent bundle,
 * so only the entries listed here override it.
 */
public class QueryCommonBundle_hu extends ListResourceBundle {

/**
 * Pairs run key first, then Hungarian value, two elements per row, and neither may be null or
 * ListResourceBundle fails while loading the table. The keys are the same English strings as in
 * the Finnish bundle, and each error value carries the same BIB code for the same key, so the code
 * identifies a message whatever the language. Keys must match exactly, so "Index out of range in
 * metadata cursor for edge, dimension, index: " needs its trailing colon and space. Placeholder
 * values take arguments in order; "Subtotal" formatted with "Region" yields "Region Részösszeg".
 * Entries mapped to themselves keep property names such as "DefaultRowCount" unchanged.
 */
static final Object[][] resourceArray = {
    {"Query", "Lek\u00e9rdez\u00e9s"}, 
    {"QueryManager", "QueryManager"}, 
    {"AutoUpdate", "AutoUpdate"}, 
    {"Database", "Adatb\u00e1zis"},
    {"queryManager", "queryManager"}, 
    {"SuppressColumns", "SuppressColumns"}, 
    {"SuppressRows", "SuppressRows"}, 
    {"SuppressPages", "SuppressPages"}, 
    {"Grand Total", "V\u00e9g\u00f6sszeg"}, 
    {"Subtotal", "{0} R\u00e9sz\u00f6sszeg"}, 
    {"Invalid edge for suppression", "BIB-9000 \u00c9rv\u00e9nytelen \u00e9l az elhagy\u00e1shoz."}, 
    {"No Suppression", "Nincs elhagy\u00e1s."}, 
    {"Suppress NA Only", "Csak az NA \u00e9rt\u00e9kek elhagy\u00e1sa"}, 
    {"Suppress Zero Only", "Csak a null\u00e1k elhagy\u00e1sa"}, 	 
    {"Suppress NA and Zero", "NA \u00e9s null\u00e1k elhagy\u00e1sa"}, 
    {"UndoCount", "UndoCount"}, 
	{"No constructor that takes a QueryManagerObject type", "BIB-9004 Nincs konstruktor a QueryManagerObject t\u00edpushoz."},
	{"Could not find createComponentObject on BISession object", "BIB-9005 Nem siker\u00fclt megh\u00edvni a createComponentObjectet a BISession-objektummal."},
	{"Could not copy event: ", "BIB-9006 Nem siker\u00fclt a k\u00f6vetkez\u0151 esem\u00e9ny m\u00e1sol\u00e1sa: {0}."},
	{"measure argument must not be null in initCubeQuery","BIB-9007 Az initCubeQueryben a m\u00e9r\u0151sz\u00e1m-argumentum nem lehet null."},
	{"dimensions and measures arguments must not both be null in initQuery","BIB-9008 A dimenzi\u00f3 \u00e9s a m\u00e9r\u0151sz\u00e1m-argumentumok mindegyike nem lehet null az initQueryban."},
	{"Could not create cursor", "BIB-9009 Az Oracle OLAP nem tudot kurzort l\u00e9trehozni."},
	{"Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 Tartom\u00e1nyon k\u00edv\u00fcli index a metaadatkurzorn\u00e1l a k\u00f6vetkez\u0151 \u00e9lhez, dimenzi\u00f3hoz \u00e9s indexhez: {0}, {1} \u00e9s {2}."},
	{"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 Tartom\u00e1nyon k\u00edv\u00fcli dimenzi\u00f3 a metaadatkurzorn\u00e1l a k\u00f6vetkez\u0151 \u00e9lhez \u00e9s dimenzi\u00f3hoz: {0} \u00e9s {1}."},
	{"Measures", "M\u00e9r\u0151sz\u00e1mok"}, 
	{"DefaultColumnCount", "DefaultColumnCount"},  
	{"DefaultRowCount", "DefaultRowCount"},
	{"Selection argument must not be null", "BIB-9012 A kiv\u00e1laszt\u00e1si argumentum nem lehet null."},
	{"Could not create new instance of DataSource or subclass when cloning","BIB-9013 Kl\u00f3noz\u00e1skor nem siker\u00fclt a QueryManager \u00faj p\u00e9ld\u00e1ny\u00e1t vagy aloszt\u00e1ly\u00e1t l\u00e9trehozni."},
	{"Dimension argument must not be null in setUniverse","BIB-9014 A setUniverse-ben nem lehet null a dimenzi\u00f3argumentum."},
	{"Invalid dimension in getUniverseSelection","BIB-9015 \u00c9rv\u00e9nytelen dimenzi\u00f3 a getUniverseSelectionben."},
	{"Could not find property","BIB-9016 A tulajdons\u00e1g nem tal\u00e1lhat\u00f3."},
	{"Could not redo","BIB-9017 Ism\u00e9t parancs sikertelen."},
	{"QueryManager has not been set","BIB-9018 A QueryManager tulajdons\u00e1ga nincs be\u00e1ll\u00edtva."},	
	{"No BISession object set","BIB-9020 Nincs megadva BISession objektum."},
	{"Middle tier proxy not set", "BIB-9021 A k\u00f6z\u00e9ps\u0151r\u00e9teg-proxy nincs megadva; a QueryManager haszn\u00e1lata el\u0151tt a setSessiont meg kell h\u00edvni."},
	{"Could not construct a new BISession object.","BIB-9022 Nem siker\u00fclt \u00faj BISession-objektumot l\u00e9trehozni."},
	{"Could not call setDeploymentOption on new BISession object","BIB-9023 Nem siker\u00fclt megh\u00edvni a setDeploymentOptiont az \u00faj BISession-objektummal."},
	{"Could not call connect on new BISession object","BIB-9024 Nem siekr\u00fclt megh\u00edvni a connect f\u00fcggv\u00e9nyt az \u00faj BISession-objektummal."},
	{"Could not call createComponentObject on BISession object","BIB-9025 Nem siker\u00fclt megh\u00edvni a createComponentObjectet a BISession-objektummal."},
	{"Could not find getApplicationModule in BISession class","BIB-9026 Nem siker\u00fclt megtal\u00e1lni a getApplicationModule-t a BISession-oszt\u00e1lyban."},
	{"Call to createComponentObject on BISession object failed.","BIB-9029 A createComponentObject h\u00edv\u00e1sa a BISession-objektummal sikertelen volt."},
	{"Cloning not supported in design time.","BIB-9030 Tervez\u00e9s k\u00f6zben a kl\u00f3noz\u00e1s nem t\u00e1mogatott."},
	{"Could not initialize application module, middle tier, or get proxy","BIB-9031 Nem siker\u00fclt inicializ\u00e1lni az alkalmaz\u00e1smodult vagy a k\u00f6z\u00e9ps\u0151 r\u00e9teget, illetve a proxyt meg\u00e1llap\u00edtani."},
	{"Invalid measure specified", "BIB-9032 A megadott m\u00e9r\u0151sz\u00e1mok \u00e9rv\u00e9nytelenek: {0}."},
	{"Invalid hierarchy specified", "BIB-9033 A megadott hierarchia \u00e9rv\u00e9nytelen: {0}."},
	{"Invalid metadata specified", "BIB-9034 A megadott metaadatok \u00e9rv\u00e9nytelenek."},
	{"Could not undo", "BIB-9036 Visszavon\u00e1s parancs sikertelen."},
	{"Dimension argument must not be null in setTotal", "BIB-9037 A setTotal dimenzi\u00f3argumentuma nem lehet null."},
	{"Invalid dimension in getTotal", "BIB-9038 A getTotal \u00e9rv\u00e9nytelen dimenzi\u00f3t tartalmaz."},
	{"Bad edge argument", "BIB-9039 Az \u00e9largumentum \u00e9rv\u00e9nytelen, vagy nincs elrendez\u00e9s."},
	{"Bad layer argument", "BIB-9040 A r\u00e9tegargumentum \u00e9rv\u00e9nytelen."},	   	
       	{"Cannot total the measure dimension", "BIB-9041 A m\u00e9r\u0151sz\u00e1m-dimenzi\u00f3 nem \u00f6sszegezhet\u0151."},	   	
       	{"Metadata Manager cannot return the measure dimension", "BIB-9042 A MetadataManager nem tudja visszaadni a m\u00e9r\u0151sz\u00e1m-dimenzi\u00f3t."},
	{"Illegal property value", "BIB-9043 Szab\u00e1lytalan tulajdons\u00e1g\u00e9rt\u00e9k."}		
};

	/**
	 * Called by ListResourceBundle on the first lookup, after which the pairs sit in the library's
	 * own map and this method is not needed for later getString calls. A duplicated key would
	 * leave only its last value in that map.
	 */
	protected Object[][] getContents() {
		// Hands back the single static table, so all instances of this bundle share one set of
		// Hungarian pairs, in the order they are written above.
		return resourceArray;
	}
}
