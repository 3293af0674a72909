/*
 * Supplies the user-visible text of a catalog browsing interface for the locale whose language
 * code is no. The text covers window menu items, a file chooser, a property and privilege dialog,
 * an explorer window, about and connection dialogs, shared actions and object type names.
 * ResourceBundle.getBundle selects this class by the _no suffix on the base bundle name, and
 * callers then fetch each string by its key. The only state is one static table of key/value rows,
 * which getContents hands to ListResourceBundle. That superclass builds its lookup map from the
 * table on first use, so nothing needs calling in any order beyond normal bundle loading.
 */
package oracle.dss.persistence.gui.resource;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied here, and ListResourceBundle does the rest. A lookup such as
 * getString("COMMON.OK") returns "OK" straight from the table below. A key absent here is tried in
 * the parent bundle that getBundle links in, and if no bundle in that chain has it, getString
 * throws MissingResourceException. Every value in the table is a String, so getString succeeds for
 * each listed key without a ClassCastException. The class declares no constructor, so the implicit
 * public no-argument one is what getBundle uses to create it.
 */
public class PersistenceGUIBundle_no extends ListResourceBundle
{
  /**
   * Overrides the protected method of ListResourceBundle with public access, which Java allows
   * because it widens visibility. ListResourceBundle calls this when it loads its lookup table and
   * puts each row into a map keyed by the row's first element. Each row must therefore hold a
   * String key at index 0 and its value at index 1. A null key or null value in any row makes that
   * load throw NullPointerException, and a key listed twice would leave only one of its values
   * reachable.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every call and every instance of this class
    // share the same rows. A change made to a row through the returned reference would reach any
    // later reader of the array. A lookup table that ListResourceBundle has already built keeps
    // the values it took at load time.
    return m_contents;
  }

  /**
   * Row order has no effect on lookup. Keys are grouped by a prefix naming their screen, while
   * object type names such as Folder or Query are bare keys. Values come back verbatim, so an
   * ampersand stays in the string. For example, "COMMON.COPY" yields "&Kopier" while its twin
   * "COMMON.COPY2" yields plain "Kopier". Placeholders such as {0} are returned unfilled for the
   * caller to format. The COPYOFFRONT and COPYOFEND fragments differ in that only the end one
   * holds a placeholder. The four backslashes in the EXPLORER.USAGE source become two backslash
   * characters in its value.
   */
  static final Object[][] m_contents = new Object[][] 
  { 
  		   { "SYSTEMMENU.CLOSE", "&Lukk" }
  		 , { "SYSTEMMENU.MAXIMIZE", "Ma&ksimer" }
  		 , { "SYSTEMMENU.MINIMIZE", "Mi&nimer" }
  		 , { "SYSTEMMENU.MOVE", "&Flytt" }
  		 , { "SYSTEMMENU.RESIZE", "&Skaler" }
  		 , { "SYSTEMMENU.RESTORE", "&Gjenopprett" }
  		 , { "ERROR.TITLE", "Feil!" }
  		 , { "WARNING.TITLE", "Advarsel!" }
  		 , { "OPTIONPANE.NO", "&Nei" }
  		 , { "OPTIONPANE.YES", "&Ja" }
  
  	 , { "FILECHOOSER.DETAILS", "Detaljer" }
  	 , { "FILECHOOSER.FILES", "O&bjekter:" }
  	 , { "FILECHOOSER.FILENAME", "&Navn:" }
  	 , { "FILECHOOSER.FILETYPES", "Objekt&type:" }
  	 , { "FILECHOOSER.FOLDER", "Opprett ny mappe" }
  	 , { "FILECHOOSER.HOME", "Hjem" }
  	 , { "FILECHOOSER.LIST", "Vis" }
  	 , { "FILECHOOSER.LOOKIN", "&Plassering:" }
  	 , { "FILECHOOSER.NAME", "Navn" }
  	 , { "FILECHOOSER.OPEN", "\u00c5pne" }
  	 , { "FILECHOOSER.SAVE", "Lagre som" }
  	 , { "FILECHOOSER.SIZE", "St\u00f8rrelse" }
  	 , { "FILECHOOSER.TYPE", "Type" }
  	 , { "FILECHOOSER.UP", "Opp ett niv\u00e5" }
  	 , { "FILECHOOSER.SAVECONFIRM", "{0} finnes allerede. Vil du erstatte den?" }
  	 , { "FILECHOOSER.INVALIDTYPE", "Kan ikke \u00e5pne objektet. Feil objekttype." }
  	 , { "FILECHOOSER.NOTEXISTS", "{0} finnes ikke. Kontroller at det angitte navnet er riktig." }
  	 , { "FILECHOOSER.INVALIDNAME", "Navnet p\u00e5 objektet kan ikke inneholde noen av f\u00f8lgende tegn: {0}" }
  	 , { "FILECHOOSER.NAMETOOLONG", "Navnet p\u00e5 objektet kan ikke v\u00e6re lengre enn 256 tegn." }
    // Property Dialog 
   , { "PROPDIALOG.ADD", "&Legg til..." }
   , { "PROPDIALOG.ADDUSERSROLES", "Legg til brukere og roller" }
   , { "PROPDIALOG.ADDWPRIV", "Le&gg til med privilegium" }
   , { "PROPDIALOG.AVAILABLE", "&Tilgjengelig:" }
   , { "PROPDIALOG.CASCADEFOLDERS", "Tilbak&estill rettigheter for undermapper" }
   , { "PROPDIALOG.CASCADEOBJECTS", "Tilbakestill rettigheter for underordnede &objekter" }
   , { "PROPDIALOG.GENERAL", "Generelt" }
   , { "PROPDIALOG.PRIVILEGE", "Privilegier" }
   , { "PROPDIALOG.PROP", "Egenskaper" }
   , { "PROPDIALOG.REMOVE", "Fje&rn" }
   , { "PROPDIALOG.REMOVEUSERSROLES", "Fjern brukere og roller" }
   , { "PROPDIALOG.REMOVESELF", "Kan ikke endre privilegiet for den gjeldende brukeren" }
   , { "PROPDIALOG.ROLES", "Roller" }
   , { "PROPDIALOG.ROOTDESCRIPTION", "Dette er rotmappen" }
   , { "PROPDIALOG.SELECTED", "&Valgt:" }
   , { "PROPDIALOG.SHORTCUT", "Snarvei" }
   , { "PROPDIALOG.USERROLE", "Bruker/rolle" }
   , { "PROPDIALOG.USERS", "Brukere" }
   , { "PROPDIALOG.TARGETNOTFOUND", "M\u00e5let {0} som er angitt, finnes ikke. Verifiser at det angitte navnet er riktig." }
   , { "PROPDIALOG.NOTFOUND", "Kan ikke hente egenskaper for {0} fordi objektet ikke finnes." }
   , { "PROPDIALOG.MODNOPERM", "Kan ikke endre egenskapene p\u00e5 grunn av mangel p\u00e5 tillatelse." }
   , { "PROPDIALOG.SHORTCUTNOPERM", "Kan ikke opprette snarvei p\u00e5 grunn av mangel p\u00e5 tillatelse." }
  
  	
	  // Explorer Frame 
    , { "EXPLORER.ABOUT","Om Utforsker" }
    , { "EXPLORER.CONNECT","&Koble til..." }
    , { "EXPLORER.COPY","Kopier" }
    , { "EXPLORER.COPYMSG","Status: Brukeren kopierte objektet {0} fra katalogen {1} til {2}" }
    , { "EXPLORER.CUT","Klipp ut" }
    , { "EXPLORER.CUTMSG","Status: Brukeren flyttet objektet {0} fra katalogen {1} til {2}" }
    , { "EXPLORER.DETAILS","&Detaljer" }
    , { "EXPLORER.DISCONNECT","Koble &fra" }
    , { "EXPLORER.EDIT","R&ediger" }
    , { "EXPLORER.EXIT","A&vslutt" }
    , { "EXPLORER.EXPORT","Eksporter katalog" }
    , { "EXPLORER.FILE","&Fil" }
    , { "EXPLORER.HELP","&Hjelp" }
    , { "EXPLORER.HELPTOPIC","&Emner i Hjelp" }
    , { "EXPLORER.IMPORT","Importer katalog" }
    , { "EXPLORER.INVERTSEL","&Inverter utvalg" }
    , { "EXPLORER.LIST","V&is" }
    , { "EXPLORER.REFRESH","&Oppdater" }
    , { "EXPLORER.REFRESH2","Oppdater" }
    , { "EXPLORER.SELALL","Velg &alle" }
    , { "EXPLORER.STATUS","Status" }
    , { "EXPLORER.STATUSBAR","Stat&uslinje" }
    , { "EXPLORER.TITLE","BI Beans-utforsker" }
    , { "EXPLORER.TOOLBAR","&Verkt\u00f8ylinje" }
    , { "EXPLORER.UNDO","&Angre" }
    , { "EXPLORER.VIEW","&Vis" }
    , { "EXPLORER.PASTE","Lim inn" }
    , { "EXPLORER.PASTEMSG","Status: Brukeren sendte objektet {0} fra katalogen {1} til {2}" }
    , { "EXPLORER.UNDO2","Angre" }
    , { "EXPLORER.REDO","Gj\u00f8r om" }
    , { "EXPLORER.DELETE","Slett" }
    , { "EXPLORER.INFO","Hjelp" }
    , { "EXPLORER.CONNECTED","Status: Tilkoblet" }
    , { "EXPLORER.DISCONNECTED","Status: Frakoblet" }
    , { "EXPLORER.NOTCONNECTED","Status: Ikke tilkoblet" }
    , { "EXPLORER.DIRECTORYCHANGE","Status: Brukeren navigerte til mappen {0}" }
    , { "EXPLORER.NEWFOLDER","Status: Brukeren opprettet den nye mappen {0}" }
    , { "EXPLORER.RENAME","Status: Brukeren endret navn p\u00e5 objektet {0} til {1}" }
    , { "EXPLORER.DISCONNECTCONFIRM","Du m\u00e5 koble fra den gjeldende katalogen f\u00f8r du kobler til. Vil du koble fra den gjeldende katalogen?" }
    , { "EXPLORER.DISCONNECTTITLE","Frakoblingsbekreftelse" }
    , { "EXPLORER.USAGE", "Bruk: java oracle.dss.persistence.gui.Explorer \\\\ -u username [-p password] [-s service | [-h host -po port -sid sid]] [-j oci8|thin] [-c jdbc|file|zip] [-i initial pathname] [-z zipfile] [-lu BI Beans user] [-help | -?]" }
    , { "EXPLORER.USAGEERROR", "Alternativet -u m\u00e5 brukes" }
    // About Frame
    , { "ABOUT.TITLE","Om BI Beans-utforsker" }
    , { "ABOUT.RELEASE","BI Beans-utforsker utgave {0} (bygging {1})" }
    , { "ABOUT.COPYRIGHT","Copyright {0} 2001, 2002, Oracle Corporation" }
    , { "ABOUT.RESERVED","Med enerett" }
    , { "ABOUT.CONNECTEDTO","Koblet til {0} katalogen {1}" }
    , { "ABOUT.CONNECTEDAS","Tilkoblet som: " }
    , { "ABOUT.DATABASE","database"	}	
    , { "ABOUT.FILE","fil" }
    , { "ABOUT.ZIP","zip-fil" }
    // Connection Frame
    , { "CONNECT.TITLE","Koble til katalog" }
    , { "CONNECT.CATALOG","&Katalog:" }
    , { "CONNECT.USERNAME","Br&ukernavn:" }
    , { "CONNECT.PASSWORD","&Passord:" }
    , { "CONNECT.CHOOSE","V&elg..." }
    , { "CONNECT.EDIT","&Rediger..." }
    , { "CONNECT.BROWSE","Bl&a gjennom..." }
    , { "CONNECT.WIZARDPAGE1","Katalogtype" }
    , { "CONNECT.WIZARDPAGE2","Parametre" }
    , { "CONNECT.WIZARDTITLE","Velg katalog" }
    , { "CONNECT.CATALOGTYPEQ","Hvilken katalogtilkobling vil du opprette?" }
    , { "CONNECT.THICK","Oracle JDBC &OCI-8" }
    , { "CONNECT.THIN","Oracle JDBC &tynn" }
    , { "CONNECT.FILE","&Fil" }
    , { "CONNECT.ZIP","&Zip-fil" }
    , { "CONNECT.NONE","<ingen>" }
    , { "CONNECT.THICKINPUT","Angi tilkoblingsparametrene for JDBC OCI-8-driveren." } 
    , { "CONNECT.THININPUT","Angi tilkoblingsparametrene for den tynne JDBC-driveren." } 
    , { "CONNECT.FILEINPUT","Angi rotkatalogen for filkatalogen." } 
    , { "CONNECT.ZIPINPUT","Angi navnet p\u00e5 zip-filen, og eventuelt rotbanen for zip-filkatalogen." } 
    , { "CONNECT.NAMEDHOST", "Angi &navngitt vert" }
    , { "CONNECT.TNSNAMES", "Bruk e&ksisterende TNS-navn" }
    , { "CONNECT.DBUSERNAME", "&Brukernavn for database:" }
    , { "CONNECT.DBPASSWORD", "&Passord for database:" }
    , { "CONNECT.HOST", "&Vertsnavn:" }
    , { "CONNECT.PORT", "P&ortnummer:" }
    , { "CONNECT.SID", "SI&D:" }
    , { "CONNECT.SERVICE", "&Tjeneste:" }
    , { "CONNECT.ROOTDIR", "&Rotkatalog:" }
    , { "CONNECT.ZIPFILE", "&Zip-fil:" }
    , { "CONNECT.INITIALPATH", "Rotb&ane:" }
    , { "CONNECT.FIELDMISSING", "Du m\u00e5 angi en verdi i {0}-feltet." }
    , { "CONNECT.CATALOGMISSING", "Du m\u00e5 velge en katalog." }
    // Common
    , { "COMMON.ADDFOLDER", "Legg til mappe" }
    , { "COMMON.ALL", "Alle typer" }	
    , { "COMMON.ALLFOLDERS", "Mapper" }	
    , { "COMMON.BROWSE", "&Bla gjennom..." }
    , { "COMMON.CANCEL", "Avbryt" }
    , { "COMMON.CROSSTAB", "Krysstabeller" }
    , { "COMMON.COPY", "&Kopier" }
    , { "COMMON.COPY2", "Kopier" }
    , { "COMMON.COPYOF", "Kopi av {0}" }
    , { "COMMON.COPYOF2", "Kopi ({0}) av {1}" }
    , { "COMMON.COPYOFFRONT", "Kopier (" }
    , { "COMMON.COPYOFEND", ") av {0}" }
    , { "COMMON.CREATEDON", "Opprettet den" }
    , { "COMMON.CREATEDBY", "Opprettet av" }
    , { "COMMON.CREATESHORTCUT", "Opprett s&narvei" }
    , { "COMMON.CREATESHORTCUT2", "Opprett snarvei" }
    , { "COMMON.CUT", "Klipp &ut" }	
    , { "COMMON.CUT2", "Klipp ut" }	
    , {	"COMMON.PASTETITLE","Bekreft innliming" }	
    , {	"COMMON.CONFIRMPASTE","Mappen inneholder allerede {0}. Vil du overskrive?" }	
    , { "COMMON.DELETE", "&Slett" }	
    , { "COMMON.DELETE2", "Slett" }
    , { "COMMON.DELETEMULTI", "Er du sikker p\u00e5 at du vil slette alle {0} elementer?" }
    , { "COMMON.DELETEONE", "Er du sikker p\u00e5 at du vil slette {0}?" }
    , { "COMMON.DELETETITLE", "Slettebekreftelse" }
    , { "COMMON.DELETENOPERM","Kan ikke slette objekter p\u00e5 grunn av mangel p\u00e5 tillatelse." }	
    , { "COMMON.DESC", "&Beskrivelse" }
    , { "COMMON.FULLCONTROL", "Fullstendig kontroll" }	
    , { "COMMON.GRAPH", "Diagrammer" }
    , { "COMMON.HELP", "Hjelp" }
    , { "COMMON.KEYWORDS", "N\u00f8&kkelord" }
    , { "COMMON.LIST", "Vis" }
    , { "COMMON.MODIFIEDON", "Endret den" }
    , { "COMMON.MODIFIEDBY", "Endret av" }
    , { "COMMON.NAVIGATORNOPERM","F\u00e5r ikke tilgang til mappen p\u00e5 grunn av mangel p\u00e5 tillatelse." }	
    , { "COMMON.NAVIGATORNOTEXISTS","Mappen finnes ikke." }	
    , { "COMMON.NAME", "Navn" }
    , { "COMMON.NEWFOLDER", "&Ny mappe" }
    , { "COMMON.NEWFOLDER2", "Ny mappe" }	
    , { "COMMON.NEWFOLDERNOPERM","Kan ikke opprette ny mappe p\u00e5 grunn av mangel p\u00e5 tillatelse." }	
    , { "COMMON.NOHELP", "Hjelp er ikke tilgjengelig. Kontekst-ID = {0}" }
    , { "COMMON.OK", "OK" }	
    , { "COMMON.PASTE", "&Lim inn" }
    , { "COMMON.PASTE2", "Lim inn" }
    , { "COMMON.PASTENOPERM","Kan ikke lime inn objektene p\u00e5 grunn av mangel p\u00e5 tillatelse." }	
    , { "COMMON.PROPERTIES", "&Egenskaper..." }
    , { "COMMON.PROPERTIES2", "Egenskaper..." }
    , { "COMMON.RENAME", "&Gi nytt navn" }
    , { "COMMON.RENAME2", "Gi nytt navn" }
    , { "COMMON.RENAMENOPERM","Kan ikke gi nytt navn til objektet p\u00e5 grunn av mangel p\u00e5 tillatelse." }	
    , { "COMMON.READ", "Les" }	
    , { "COMMON.ROOTNAME", "rot" }	
    , { "COMMON.SELECTION", "Favoritter" }
    , { "COMMON.SHORTCUTTO", "Snarvei til {0}" }
    , { "COMMON.SHORTCUTTO2", "Snarvei ({0}) til {1}" }
    , { "COMMON.SHORTCUTTOFRONT", "Snarvei (" }
    , { "COMMON.SHORTCUTTOEND", ") til {0}" }
    , { "COMMON.TABLE","Tabeller" }
    , { "COMMON.TARGETNAME","Navn" }
    , { "COMMON.TARGETTYPE","M\u00e5ltype" }
    , { "COMMON.TARGETLOCATION","M\u00e5lplassering" }
    , { "COMMON.TARGET","&M\u00e5l" }
    , { "COMMON.TYPE", "Type" }
    , { "COMMON.NOTEXISTS", "< Finnes ikke >" }
    , { "COMMON.WRITE", "Skriv" }	
    // Object types
    , { "Folder", "Mappe" }	
    , { "Graph", "Diagram" }	
    , { "Crosstab", "Krysstabell" }	
    , { "Table", "Tabell" }	
    , { "Calculation", "Beregning" }	
    , { "DimensionCalc", "DimensionCalc" }	
    , { "Selection","Utvalg" }
    , { "Query", "Sp\u00f8rring" }	
    , { "MIME", "mime" }    
    , { "Connection", "Tilkobling" }	
    , { "Workbook", "Arbeidsbok" }	
    , { "Worksheet", "Regneark" }	
    , { "Shortcut", "Snarvei" }	
    , { "MetadataManager", "Metadataleder" }	
    , { "Style", "Stil" }	
    , { "Format", "Format" }	
    , { "DataCache", "Datahurtigbuffer" }	
    , { "DataviewCache", "Hurtigbuffer for datavisning" }
    , { "Dimension", "Dimensjon" }
    , { "Measure", "M\u00e5l" }  
    , { "URLState", "URLState" }    
 
};

}
