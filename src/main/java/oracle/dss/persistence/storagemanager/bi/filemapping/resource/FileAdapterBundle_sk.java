/*
 * Holds the Slovak error texts for the file-mapping storage layer in the form of a
 * ListResourceBundle. The public constants are error codes stored as strings, and the private
 * table links each one to a Slovak sentence. Resolution runs through ResourceBundle. On the first
 * lookup it calls getContents, builds a key-to-message map from the returned rows and keeps that
 * map for every later call. No methods here need to be called in any particular order.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for Slovak locales because of the _sk suffix on the
 * base name. All behaviour is inherited from ListResourceBundle, and the only data is the static
 * message table.
 */
public class FileAdapterBundle_sk extends ListResourceBundle
{
  /**
   * The codes 14800 through 14825 form one consecutive block of 26 keys. Because they are String
   * constants, callers compare or look them up as text. A key spelled with extra spaces or leading
   * zeros would not match.
   */
  static public final String EXC_OP_NOT_SUPPORTED                   = "14800";   
	static public final String EXC_BIND_ERR									          = "14801";	
	static public final String EXC_DIR_EXISTS_IN_REBIND             	= "14802";  
	static public final String	EXC_LOOKUP_ERR																= "14803";	
	static public final String	EXC_UNBIND_DIR																= "14804";	
	static public final String	EXC_DELETE_FAILED															= "14805";	
	static public final String	EXC_RENAME_FAILED															= "14806";	
	static public final String	EXC_CREATE_DIR_FAILED                 				= "14807";	
	static public final String	EXC_DELETE_DIR_FAILED                 				= "14808";	
	static public final String	EXC_GETOBJ_ERR                                = "14809";
	static public final String	EXC_GET_ATTRS_ERR                         		= "14810";	
	static public final String	EXC_MOD_ATTRS_ERR                     		 		= "14811";	
	static public final String	EXC_COPY_TO_SUBDIR														= "14812";	
	static public final String	EXC_COPY_MOVE_ERR															= "14813";	
	static public final String	EXC_CLOSE	                                		= "14814";
	static public final String  EXC_ANONYMOUS_SHARED_BY_NAMED							= "14815";	
	static public final String  EXC_NAMED_REF_NOT_EXISTS		    						= "14816";	
	static public final String  EXC_NO_ROOT_PATH                            = "14817";	
	static public final String  EXC_NO_ZIP_FILE														  = "14818";	
	static public final String	EXC_ZIP_IO_ERR																= "14819";	
	static public final String  EXC_ROOT_PATH_NOT_EXISTS                    = "14820";		
	static public final String  EXC_ROOT_PATH_NOT_DIRECTORY 								= "14821";	
	static public final String  EXC_XML_PARSE				                        = "14822";
	static public final String	EXC_SEARCH_ERR				 							    		= "14823";
	static public final String	EXC_INVALID_FOLDER                            = "14824";
    static public final String  EXC_CIRCULAR_REFERENCE                        = "14825";

  /**
	 * getContents
	 * Return the error descriptions.
	 *
	 * @return Object[][] an object matrix.
	 */
	public Object[][] getContents()
	{
	    // Each call returns the one shared static array, uncopied. ListResourceBundle uses it only
	    // to fill its internal map, so edits made to it after the first lookup are not seen.
	    return sMessageStrings;
	}
	/**
	 * Each row is {code, message}, and each of the 26 codes occurs once. A missing or null entry
	 * would make ListResourceBundle fail while loading the table, and a duplicate code would
	 * silently keep only the later text. Messages are fixed strings without {0} placeholders. The
	 * <code> tags in the unbind text come back verbatim. EXC_LOOKUP_ERR and EXC_SEARCH_ERR carry
	 * the same sentence, yet callers still tell them apart by key.
	 */
	static private final Object[][] sMessageStrings = new Object[][]
	{ 
		{EXC_OP_NOT_SUPPORTED, 										"Táto operácia momentálne nie je podporovaná."}, 
		{EXC_BIND_ERR, 											        "Počas viazania sa vyskytla vstupno-výstupná chyba."}, 
		{EXC_DIR_EXISTS_IN_REBIND, 								    "Nemožno viazať súbor s názvom už viazaným ako adresár."}, 
		{EXC_LOOKUP_ERR, 															"Počas vyhľadávania sa vyskytla vstupno-výstupná chyba."}, 
		{EXC_UNBIND_DIR,															"Nemožno odstrániť adresár použitím metódy <code>unbind</code>."}, 
		{EXC_DELETE_FAILED,														"Pokus o odstránenie zadaného súboru zo súborového systému zlyhal."}, 
		{EXC_RENAME_FAILED, 													"Pokus o premenovanie zadaného súboru v súborovom systéme zlyhal."}, 
		{EXC_CREATE_DIR_FAILED, 											"Pokus o vytvorenie zadaného adresára v súborovom systéme zlyhal."}, 
		{EXC_DELETE_DIR_FAILED, 											"Pokus o odstránenie zadaného adresára zo súborového systému zlyhal."}, 
		{EXC_GETOBJ_ERR,															"Vstupno-výstupná chyba počas getObject."}, 
		{EXC_GET_ATTRS_ERR, 											      "Vstupno-výstupná chyba počas getAttribute."}, 
		{EXC_MOD_ATTRS_ERR, 									            "Vstupno-výstupná chyba počas modifyAttribute."}, 
		{EXC_COPY_TO_SUBDIR,													"Nemožno kopírovať alebo premiestniť adresár do jeho podradených adresárov."}, 
		{EXC_COPY_MOVE_ERR,  													"Počas kopírovania alebo premiestňovania sa vyskytla vstupno-výstupná chyba."}, 
		{EXC_CLOSE,  															"Nie je možné zatvoriť aktívny súbor."}, 
		{EXC_ANONYMOUS_SHARED_BY_NAMED,									"Anonymný objekt nemožno zdieľať pomenovaným objektom a anonymným objektom."},
                {EXC_NAMED_REF_NOT_EXISTS,										"Pomenovaný agregačný objekt bol odstránený."},
                {EXC_NO_ROOT_PATH,												"Hlavná cesta nebola zadaná."},
		{EXC_NO_ZIP_FILE,												"Súbor zip alebo jar nebol zadaný."},
		{EXC_ZIP_IO_ERR,											"Počas čítania súboru zip alebo jar sa vyskytla vstupno-výstupná chyba."},
                {EXC_ROOT_PATH_NOT_EXISTS,											"Hlavná cesta neexistuje."},
		{EXC_ROOT_PATH_NOT_DIRECTORY,											"Zadaná hlavná cesta nie je adresárom"},
                {EXC_XML_PARSE, 									"Chyba počas syntaktickej analýzy súboru XML"},
		{EXC_SEARCH_ERR,										    "Počas vyhľadávania sa vyskytla vstupno-výstupná chyba."},
		{EXC_INVALID_FOLDER,										"Neplatná cesta k priečinku."},
                {EXC_CIRCULAR_REFERENCE,                                                "V hierarchii objektov bol zistený zacyklený odkaz."}
                   
	};
}
