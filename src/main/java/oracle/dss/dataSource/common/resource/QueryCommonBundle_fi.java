/*
 * Supplies Finnish text for the query layer's labels and error messages as a ListResourceBundle,
 * so that ResourceBundle.getBundle can pick it for a Finnish locale by the _fi suffix on the class
 * name. Lookups go through getContents, which hands the library one fixed table of English keys
 * paired with Finnish values. Callers fetch a value by its exact English key and, for values with
 * numbered placeholders, fill those in afterwards.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * The class name must keep the base name plus the _fi suffix, because ResourceBundle finds locale
 * variants by that naming rule. A key not listed here is looked up in the parent bundle chain
 * instead.
 */
public class QueryCommonBundle_fi extends ListResourceBundle {

/**
 * Each row is a two-element pair of English key and Finnish value, and no key or value may be
 * null, since ListResourceBundle rejects null entries when it loads the table. Keys must match the
 * caller's string exactly, trailing text included, so "Could not copy event: " only matches with
 * its colon and space. Error values begin with a BIB code that matches the one used for the same
 * key in the Hungarian bundle. Rows whose value equals the key, such as "UndoCount", leave
 * property names untranslated. Values with {0} to {2} expect arguments, for example "Subtotal"
 * formatted with "Region" gives "Region välisumma".
 */
static final Object[][] resourceArray = {
    {"Query", "Kysely"}, 
    {"QueryManager", "QueryManager"}, 
    {"AutoUpdate", "AutoUpdate"}, 
    {"Database", "Tietokanta"}, 
    {"queryManager", "queryManager"}, 
    {"SuppressColumns", "SuppressColumns"}, 
    {"SuppressRows", "SuppressRows"}, 
    {"SuppressPages", "SuppressPages"}, 
    {"Grand Total", "Loppusumma"}, 
    {"Subtotal", "{0} v\u00e4lisumma"}, 
    {"Invalid edge for suppression", "BIB-9000 Virheellinen reuna n\u00e4yt\u00f6n estoa varten."}, 
    {"No Suppression", "Ei n\u00e4yt\u00f6n estoa"}, 
    {"Suppress NA Only", "Est\u00e4 vain NA:n n\u00e4ytt\u00f6"}, 
    {"Suppress Zero Only", "Est\u00e4 vain nollan n\u00e4ytt\u00f6"}, 	 
    {"Suppress NA and Zero", "Est\u00e4 NA:n ja nollan n\u00e4ytt\u00f6"}, 
    {"UndoCount", "UndoCount"}, 
    {"No constructor that takes a QueryManagerObject type", "BIB-9004 Ei muodostajaa, joka k\u00e4ytt\u00e4\u00e4 QueryManagerObject-tyyppi\u00e4."},
    {"Could not find createComponentObject on BISession object", "BIB-9005 Metodia createComponentObject ei voitu kutsua BISession-objektille."},
    {"Could not copy event: ", "BIB-9006 Tapahtumaa ei voitu kopioida: {0}."},
    {"measure argument must not be null in initCubeQuery","BIB-9007 Mittarin argumentti ei saa olla tyhj\u00e4 initCubeQuery-metodissa."},
    {"dimensions and measures arguments must not both be null in initQuery","BIB-9008 Dimensiot ja mittarien argumentit eiv\u00e4t saa molemmat olla tyhji\u00e4 initQuery-metodissa."},
    {"Could not create cursor", "BIB-9009 Oracle OLAP ei pystynyt luomaan kohdistinta."},
    {"Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 Indeksi on alueen ulkopuolella metatietojen kohdistimessa reunan, dimension ja indeksin osalta: {0}, {1} ja {2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 Dimensio on alueen ulkopuolella metatietojen kohdistimessa reunan ja dimension osalta: {0} ja {1}."},
    {"Measures", "Mittarit"}, 
    {"DefaultColumnCount", "DefaultColumnCount"},  
    {"DefaultRowCount", "DefaultRowCount"},
    {"Selection argument must not be null", "BIB-9012 Valinnan argumentti ei saa olla tyhj\u00e4."},
    {"Could not create new instance of DataSource or subclass when cloning","BIB-9013 QueryManager-objektin tai aliluokan uutta instanssia ei voitu luoda kloonattaessa."},
    {"Dimension argument must not be null in setUniverse","BIB-9014 Dimension argumentti ei saa olla tyhj\u00e4 setUniverse-metodissa."},
    {"Invalid dimension in getUniverseSelection","BIB-9015 Virheellinen dimensio getUniverseSelection-metodissa."},
    {"Could not find property","BIB-9016 Ominaisuutta ei l\u00f6ytynyt."},
    {"Could not redo","BIB-9017 Ei voitu tehd\u00e4 uudelleen."},
    {"QueryManager has not been set","BIB-9018 QueryManager-ominaisuutta ei ole m\u00e4\u00e4ritetty."},	
    {"No BISession object set","BIB-9020 BISession-objektia ei ole m\u00e4\u00e4ritetty."},
    {"Middle tier proxy not set","BIB-9021 V\u00e4litason v\u00e4lipalvelinta ei ole m\u00e4\u00e4ritetty. Metodia setSession on kutsuttava ennen QueryManager-objektin k\u00e4ytt\u00f6\u00e4."},
    {"Could not construct a new BISession object.","BIB-9022 Uutta BISession-objektia ei voitu muodostaa."},
    {"Could not call setDeploymentOption on new BISession object","BIB-9023 Metodia setDeploymentOption ei voitu kutsua uudelle BISession-objektille."},
    {"Could not call connect on new BISession object","BIB-9024 Metodia connect ei voitu kutsua uudelle BISession-objektille."},
    {"Could not call createComponentObject on BISession object","BIB-9025 Metodia createComponentObject ei voitu kutsua BISession-objektille."},
    {"Could not find getApplicationModule in BISession class","BIB-9026 Metodia getApplicationModule ei l\u00f6ytynyt BISession-luokasta."},
    {"Call to createComponentObject on BISession object failed.","BIB-9029 Metodin createComponentObject kutsuminen BISession-objektille ep\u00e4onnistui."},
    {"Cloning not supported in design time.","BIB-9030 Kloonausta ei tueta suunnittelun aikana."},
    {"Could not initialize application module, middle tier, or get proxy","BIB-9031 Sovellusmoduulia tai v\u00e4litasoa ei voitu alustaa tai v\u00e4lipalvelinta ei voitu hakea."},		
    {"Invalid measure specified", "BIB-9032 M\u00e4\u00e4ritetty virheelliset mitat: {0}."},
    {"Invalid hierarchy specified", "BIB-9033 M\u00e4\u00e4ritetty virheellinen hierarkia: {0}."},
    {"Invalid metadata specified", "BIB-9034 M\u00e4\u00e4ritetty virheelliset metatiedot."},
	{"Could not undo", "BIB-9036 Ei voi kumota."},
    {"Dimension argument must not be null in setTotal", "BIB-9037 Dimension argumentti ei saa olla tyhj\u00e4 (null) setTotal-metodissa."},
    {"Invalid dimension in getTotal", "BIB-9038 Virheellinen dimensio getTotal-metodissa."},
    {"Bad edge argument", "BIB-9039 Virheellinen reunan argumentti tai asettelua ei ole k\u00e4ytett\u00e4viss\u00e4."},
    {"Bad layer argument", "BIB-9040 Virheellinen kerroksen argumentti."},   	
    {"Cannot total the measure dimension", "BIB-9041 Mittarin dimension summaa ei voi laskea."},	   	
    {"Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager ei voi palauttaa mittarin dimensiota."},
    {"Illegal property value", "BIB-9043 Virheellinen ominaisuuden arvo."}		
};

	/**
	 * ListResourceBundle calls this on the first lookup and copies the pairs into its own map, so
	 * the table is read once per loaded bundle rather than on every getString. If a key appeared
	 * twice, the later row would replace the earlier one in that map.
	 */
	protected Object[][] getContents() {
		// Returns the shared static table itself, so every instance of this bundle serves the same
		// pairs in the same order as written above.
		return resourceArray;
	}
}
