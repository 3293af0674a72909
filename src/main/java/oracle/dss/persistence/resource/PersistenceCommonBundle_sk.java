/*
 * Supplies the Slovak texts for the persistence layer's naming and persistence error messages,
 * keyed by five-digit code strings. ResourceBundle.getBundle finds this class by its "_sk" locale
 * suffix, creates it through the public no-argument constructor, and ListResourceBundle then calls
 * getContents to build its key lookup. The public code constants serve as both the lookup keys and
 * the first column of the table. The text for a code is then read with getString, for example
 * getString(EXC_BIND_ERR) reading key "14060".
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceCommonBundle_sk extends ListResourceBundle
{

    /**
     * ResourceBundle.getBundle creates bundle classes reflectively, so this constructor must stay
     * public and take no arguments; all state lives in the static table.
     */
    public PersistenceCommonBundle_sk()
    {
    }

	/**
	 * Returns the same static array on every call rather than a copy, so callers must treat its
	 * rows as read-only; each row is a String key followed by its message.
	 */
	@Override
	public Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * Codes are Strings, not ints, because ResourceBundle keys are Strings; getString("14050") and
     * getString(EXC_INVALID_NAME) find the same row.
     */
    public static final String EXC_INVALID_NAME = "14050";

//##############################################################
// NAMING SERVICE ERROR MESSAGES

    public static final String EXC_NO_CONTEXT = "14052";

    public static final String EXC_NO_INITIAL_CONTEXT = "14053";

    public static final String EXC_BIND_ERR = "14060";
    public static final String EXC_BIND_CONTEXT = "14061";
    public static final String EXC_INVALID_OBJ = "14062";

    public static final String EXC_LOOKUP_ERR = "14065";

    /* All Persistable Error */
    public static final String EXC_BIND_PERSISTABLE_ERR = "14066";
    /**
     * This message and the bind one before it carry three placeholders, in this order: {0} the
     * method, {1} the component class and {2} the exception, so whoever fills them must pass the
     * arguments in that order.
     */
    public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";

    /* Persistence Common Errors */
    public static final String EXC_COPY_ERR = "14070";
    public static final String EXC_INVALID_COPY_MODE = "14071";
    public static final String EXC_MOVE_ERR = "14072";


    public static final String EXC_NOT_CONTEXT = "14073";
    public static final String EXC_INVALID_TARGET = "14074";
    public static final String EXC_INVALID_IDENTIFIER = "14075";
    public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
    public static final String EXC_PARTIAL_RESULT = "14080";
    public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
    public static final String EXC_NO_SUCH_ELEMENT = "14082";


    public static final String EXC_ATTR_MOD = "14085";
    public static final String EXC_INVALID_TARGET_NAME = "14086";

    public static final String EXC_OP_NO_SUPPORT = "14098";
    public static final String EXC_UNKNOWN = "14099";

	/**
	 * Row order does not affect lookup. A code declared above but given no row here is not found
	 * in this bundle, so getString falls back to any parent bundle and throws
	 * MissingResourceException if none has it.
	 */
	private static final Object[][] sMessageStrings =
	{
           {EXC_INVALID_NAME, "Názov bol neplatný. Názov nesmie byť prázdny reťazec."},
           {EXC_NO_CONTEXT, "Priečinok bol možno zatvorený."},
           {EXC_NO_INITIAL_CONTEXT, "Počiatočný kontext nemožno vytvoriť."},
           {EXC_BIND_ERR, "Počas viazania sa vyskytla chyba."},
           {EXC_BIND_CONTEXT, "Nemožno naviazať kontext"},
           {EXC_INVALID_OBJ, "Perzistentný objekt musí byť naviazaný."},
           {EXC_LOOKUP_ERR, "Počas vyhľadávania sa vyskytla chyba."},
           {EXC_BIND_PERSISTABLE_ERR, "Perzistentný objekt ohlásil výnimku počas viazania pri metóde {0}; trieda komponentu {1}; výnimka {2}."},
           {EXC_LOOKUP_PERSISTABLE_ERR, "Perzistentný objekt ohlásil výnimku počas vyhľadávania pri metóde {0}; trieda komponentu {1}; výnimka {2}."},
           {EXC_COPY_ERR, "Počas operácie kopírovania sa vyskytla chyba."},
           {EXC_INVALID_COPY_MODE, "Neplatný režim kopírovania."},
           {EXC_MOVE_ERR, "Počas operácie premiestnenia sa vyskytla chyba."},
           {EXC_NOT_CONTEXT, "Rozpoznaná cesta nie je priečinkom."},
           {EXC_INVALID_TARGET, "Zadané neplatné cieľové objekty."},
           {EXC_INVALID_IDENTIFIER, "Zadané neplatné identifikátory."},
           {EXC_TARGET_IDENTIFIER_MISMATCH, "Počet identifikátorov sa nezhoduje s počtom cieľových objektov."},
           {EXC_PARTIAL_RESULT, "Nie všetky výsledky hľadania boli vrátené."},
           {EXC_SIZE_LIMIT_EXCEED, "Maximálny limit veľkosti bol prekročený."},
           {EXC_NO_SUCH_ELEMENT, "Taký prvok neexistuje."},
           {EXC_ATTR_MOD, "Počas pridávania, odstraňovania alebo upravovania atribútov sa vyskytla chyba."},
           {EXC_INVALID_TARGET_NAME, "Názov cieľa je neplatný. Názov nemôže byť prázdny reťazec."},
           {EXC_OP_NO_SUPPORT, "Táto operácia momentálne nie je podporovaná."},
           {EXC_UNKNOWN, "Neznáma výnimka pomenovávania:"}
	};
}
