/*
 * Holds the Romanian wording for the same storage manager message keys, looked up by the
 * ResourceBundle machinery through the _ro locale suffix and getContents. Three static
 * getResourceString overloads resolve a key against a caller-supplied bundle: one returns raw text
 * or a prefixed line, one always prefixes, and one fills MessageFormat parameters before
 * prefixing. The prefix comes from two package-private methods, a constant product code and a
 * "{0}-{1} {2}" layout, so every prefixed message reads as code, key and text.
 */
package oracle.dss.persistence.storagemanager.bi.mapping.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Normally obtained via ResourceBundle.getBundle for a Romanian locale rather than constructed;
 * keys absent here can be answered by a parent bundle if that lookup attached one.
 */
public class JdbcAdapterBundle_ro extends ListResourceBundle
{
    /**
     * Returns the single shared static array rather than a fresh one; ListResourceBundle consults
     * it once to fill its internal lookup map.
     */
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Rows are key and message pairs; most keys are numeric codes, the last group are symbolic
     * names used as help strings. A message containing {0} or {1} is a MessageFormat pattern and
     * only gets its values through the param overload. getString throws MissingResourceException
     * for a key neither here nor in a parent bundle.
     */
    private static final Object[][] sMessageStrings = {

        // 
        // FATAL ERROR MESSAGES 
        // 
        { "14650" ,"Argumentul pentru mediu are valoarea null." },
        { "14651" ,"Gestionarul de drivere de securitate nu este specificat." },
        { "14652" ,"Driverul de autentificare pluggable a generat o excepţie." },
        { "14653" ,"Driverul de conectare pluggable a generat o excepţie." },
        { "14654" ,"Driverul comunităţii de utilizatori pluggable a generat o excepţie." },
	{ "14655" ,"Gestionarul de stocare bazat pe RDBMS nu se poate iniţializa din motivul următor: {0}" },

        // 
        // WARNING ERROR MESSAGES 
        // 
        { "14656" ,"Schema de cataloage BI Beans nu a fost găsită sau este incompletă" },
        { "14657" ,"A fost detectată o versiune incompatibilă a schemei de cataloage BI Beans. Versiunea PLSQL este {0} şi versiunea Java este {1}." },

        // 
        // ERROR MESSAGES 
        // 
        { "14665" ,"Atributul {0} nu a fost specificat." },
        { "14666" ,"Elementele modificărilor nu pot fi nule." },
        { "14667" ,"Valoarea modificării nu a fost furnizată pentru atributul {0}." },
        { "14668" ,"Pentru atributul {0} există valori multiple." },
        { "14669" ,"Atributul {0} este inserat de mai multe ori." },
        { "14670" ,"Obiectul nu poate fi modificat; numele există deja." },
        { "14671" ,"Atributul {0} nu poate fi modificat de utilizator." },
        { "14672" ,"Valoarea {0} furnizată pentru atributul {1} este nevalidă." },
		{ "14673" ,"Limita de timp a fost depăşită pentru interogare." },

		{ "14674" ,"Obiectul nu pot fi legat din nou ca dosar." },

  { "14676" ,"Numărul identificatorilor relaţiei nu corespunde numărului de asocieri." },

    { "14679" ,"Asocierea nu a fost găsită." },

    { "14680" ,"În ierarhia de obiecte există o referinţă circulară." },

    { "14681" ,"Cale nevalidă pentru dosar." },

    { "14682" ,"ID-ul dosarului nu este specificat în operaţia de legare." },

    { "14683" ,"Relaţia dintre două obiecte există deja." },

    { "14684" ,"Driverul comunităţii de utilizatori are valoarea null." },

    { "14685" , "Nu a fost furnizată valoarea identificatorului de asociere."},

    { "14686" , "Valoarea de asociere nu este de tip Şir."},

    { "14687" , "Argumentele specificate pentru această operaţie sunt nevalide."},

    { "14688" , "Operaţie de copiere nepermisă; dosarul rădăcină nu poate fi copiat."},

    { "14689" , "Dosarul nu poate fi dezlegat."},

    { "14690" , "Operaţia de mutare este nevalidă; dosarul destinaţie este un subdosar al dosarului sursă."},

    { "14691" , "Operaţia de mutare nu este acceptată; dosarul rădăcină nu poate fi mutat."},

    { "14692" , "Operaţia de copiere este nevalidă; dosarul destinaţie este un subdosar al dosarului sursă."},

    { "14694" ,"Operaţia {0} nu este acceptată." },

    //
    //Errorfile message: Insufficent privileges
    //
    { "14695" , "Privilegiile pentru dosar sunt insuficiente."},

    //
    //Errorfile message:Insufficent privileges on Source Folder
    //
    { "14696" , "Privilegiile pentru dosarul sursă sunt insuficiente."},

    //
    //Errorfile message:Insufficent privileges on Destination Folder
    // 
    { "14697" , "Privilegiile pentru dosarul destinaţie sunt insuficiente."},
    //
    //Errorfile message:Insufficent privileges on a Folder in the hierarchy
    // 
    { "14698" , "Privilegiile pentru un dosar din ierarhie sunt insuficiente."},

    //
    //Errorfile message:No privilege on this Folder
    //
    { "14699" , "Utilizatorul nu are privilegii pentru acest dosar."},

    //
    //Errorfile message:No privilege on the Source Folder
    //
    { "14700" , "Nu există privilegii pentru dosarul sursă."},
    //
    //Errorfile message:No privilege on the Destination Folder
    //
    { "14701" , "Nu există privilegii pentru dosarul destinaţie."},

    //
    //Errorfile message:No privilege on a Folder in the hierarchy
    //
    { "14702" , "Nu există privilegii pentru un dosar din ierarhie."},

    //Errorfile message:Invalid Privilege
    { "14703" , "Privilegiul este nevalid."},
    { "14715" ,"Dosarul rădăcină nu a fost găsit." },
    { "14716" ,"Dosarul nu a fost găsit" },
    { "14717" ,"Dosarul sursă nu a fost găsit." },
    { "14718" ,"Dosarul destinaţie nu a fost găsit." },
    { "14719" ,"Dosarul părinte nu a fost găsit." },
    { "14720" ,"Destinaţia nu este un dosar." },
    { "14721" ,"Dosarul există deja." },
    { "14722" ,"Dosarul are dependenţe" },
    { "14723" ,"Dosarul nu poate fi şters." },
    { "14724" ,"Calea specificată nu a fost găsită." },
    { "14725" ,"Obiectul nu a fost găsit." },
    { "14726" ,"Obiectul există deja în acest dosar." },
    { "14727" ,"Obiectul are dependenţe." },
    { "14728" ,"Obiectul sursă nu a fost găsit." },
    { "14729" ,"Obiectul destinaţie nu a fost găsit." },
    { "14730" ,"Obiectele denumite în ierarhia specificată nu există. Obiectul nu poate să persiste." },
    { "14731" ,"Ierarhia de obiecte conţine un obiect denumit care nu are valoare pentru atibutul OBJECT_ID." },
    { "14732" ,"Un obiect anonim nu poate fi partajat între un obiect denumit şi un obiect anonim." },
    { "14733" ,"Numele căii dosarului depăşeşte 2000 de caractere." },

    { "14734" ,"Obiectul cu ID-ul specificat există deja" },

    //
    // BI Beans Catalog User Community messages : BIUser
    //

  { "14735" ,"BIUser nu este valid." },
  { "14736" ,"BIUser nu există în catalogul BI Beans." },
  { "14737" ,"BIUser există de mai multe ori." },
  { "14738" ,"BIUser nu este specificat." },

  { "14739" ,"Următorii utilizatori nu au fost găsiţi în catalogul BI Beans: {0}." },

	{ "14740" , "Eroare la tranzacţie."},

	{ "14741" , "Eroare la confirmare."},

	{ "14742" , "Eroare la derularea înapoi."},

    //
    // Help Strings
    //

    { "14745" ,"Valoarea returnată este nerecunoscută sau neaşteptată." },
    { "14746" ,"A survenit o excepţie SQL necunoscută sau neaşteptată." },
    { "14747" ,"A survenit o excepţie de denumire, necunoscută sau neaşteptată." },
    { "14748" ,"A survenit o excepţie Runtime Java, necunoscută sau neaşteptată." },
    { "14749" ,"A survenit o excepţie Java necunoscută sau neaşteptată." },

    { "14750" ,"Operaţia de asociere nu poate să înceapă. Motiv : {0}" },
    { "14751" ,"Operaţia de asociere nu poate să înceapă." },

    { "14752" ,"Operaţia de disociere nu poate să înceapă. Motiv : {0}" },
    { "14753" ,"Operaţia de disociere nu poate să înceapă." },

    { "14754" ,"Tipul de copiere este nevalid." },

    { "14755" ,"Driverul comunităţii de utilizatori a generat o excepţie când a fost invocată metoda getAllUsers." },
    { "14756" ,"Predicatele conţin un atribut nevalid {0}" },

   { "14757" ,"Predicatul SearchableAttribute conţine un domeniu nevalid." },

   { "14758" ,"Cheia ApplicationAttribute este nevalidă." },

   { "14759" ,"Variabila locală specificată este nevalidă." },



    //
    // HELP MESSAGES
    //
    { "UNKNOWN_SQLEXCEPTION_OCCURRED" ,"A survenit o excepţie SQL necunoscută sau neaşteptată." },
    { "SECURITY_DRIVER_MGR_NOT_PROPER_TYPE" ,"Gestionarul specificat pentru driverele de securitate nu este de tip SecurityDriverManager." },
    { "CONNECTION_FAILED" ,"Conexiunea nu a putut fi stabilită." },
    { "NULL_ATTRIBUTE" ,"Artibut nul" },

    //
    // Help string for association operations
    //
    { "NO_ASSOCIATION" ,"Asocierea nu există." },
    { "TARGET_SAME_AS_SOURCE" ,"Obiectul destinaţie este identic cu obiectul sursă." },
    { "ASSOCIATION_EXISTS" ,"Există deja o asociere cu acel identificator." },

    { "UNKNOWN" ,"Necunoscut" },



    };

    /**
     * A false flag skips all formatting and returns the entry as stored, e.g. "Obiectul nu a fost
     * găsit." for 14725; true gives "BIB-14725 Obiectul nu a fost găsit.".
     */
    public static String getResourceString( String key, boolean messageFormated, ResourceBundle theResourceBundle ) {
        if ( messageFormated == true )
            return( getResourceString( key, theResourceBundle ));
        else
            return( theResourceBundle.getString( key ));
    }

    /**
     * The message is inserted into the layout as an argument, so its own braces are not parsed:
     * key 14694 produces "BIB-14694 Operaţia {0} nu este acceptată." with the placeholder left as
     * written.
     */
    public static String getResourceString( String key, ResourceBundle theResourceBundle ) {
        return( MessageFormat.format( getFormatString(), new Object[] { getProductCode(),
                                                                        key,
                                                                        theResourceBundle.getString( key ) } ));
    }

    /**
     * Fills the entry's placeholders from param, then wraps the result in the same code-key-text
     * layout as the two-argument overload.
     */
    public static String getResourceString( String key, Object[] param, ResourceBundle theResourceBundle ) {
        // The stored entry is parsed as a pattern here: with param {"NAME"}, key 14665 becomes
        // "Atributul NAME nu a fost specificat.". A shorter param array leaves unmatched
        // placeholders such as {1} in the text, and an apostrophe in an entry would be read as
        // MessageFormat quoting.
        String theString = MessageFormat.format( theResourceBundle.getString(key), param);

        // Second pass adds the prefix, giving "BIB-14665 Atributul NAME nu a fost specificat." for
        // the case above; the already-filled text is passed as an argument so it is not parsed
        // again.
        return( MessageFormat.format( getFormatString(), new Object[] { getProductCode(),
                                                                        key,
                                                                        theString } ));
    }


    /**
     * Constant inserted as the first field of every prefixed message; visible only within this
     * package.
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Slot 0 takes the product code, slot 1 the key, slot 2 the message; both prefixing overloads
     * depend on this order.
     */
    static String getFormatString() {
        return ( "{0}-{1} {2}" );
    }
}
