/*
 * Holds the Swedish texts for the same persistence and naming error codes, which getBundle selects
 * through the "_sv" suffix on the class name. The constants give the keys, sMessageStrings pairs
 * each key with its Swedish message, and getContents hands that table to ListResourceBundle, which
 * indexes it for getString and getObject. Each locale bundle shown declares the same code values,
 * so one key finds the matching translation in whichever bundle the locale selects.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceCommonBundle_sv extends ListResourceBundle
{

    /**
     * The public no-argument constructor is what getBundle's reflective instantiation requires;
     * nothing needs initialising because the table is static.
     */
    public PersistenceCommonBundle_sv()
    {
    }

	/**
	 * Hands back the shared static array itself, so changing a row would alter the text for every
	 * later lookup through any instance.
	 */
	@Override
	public Object[][] getContents()
    {
        return sMessageStrings;
    }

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
     * Both persistable messages expect three arguments: {0} is the method name, {1} is the
     * component class and {2} is the exception, matching the order in the other locale bundles.
     */
    public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";

    /* Persistence Common Errors */
    public static final String EXC_COPY_ERR = "14070";
    public static final String EXC_INVALID_COPY_MODE = "14071";
    public static final String EXC_MOVE_ERR = "14072";


    public static final String EXC_NOT_CONTEXT = "14073";
    public static final String EXC_INVALID_TARGET = "14074";
    public static final String EXC_INVALID_IDENTIFIER = "14075";
    /**
     * This message states that the number of identifiers does not match the number of target
     * objects, so it expects no arguments.
     */
    public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
    public static final String EXC_PARTIAL_RESULT = "14080";
    public static final String EXC_SIZE_LIMIT_EXCEED = "14081";
    public static final String EXC_NO_SUCH_ELEMENT = "14082";


    public static final String EXC_ATTR_MOD = "14085";
    public static final String EXC_INVALID_TARGET_NAME = "14086";

    public static final String EXC_OP_NO_SUPPORT = "14098";
    public static final String EXC_UNKNOWN = "14099";

	/**
	 * Each row must be a two-element array whose first element is a String key, as
	 * ListResourceBundle requires. The key EXC_UNKNOWN therefore reads "Okänt
	 * namngivningsundantag." in this locale.
	 */
	private static final Object[][] sMessageStrings =
	{
           {EXC_INVALID_NAME, "Namnet var ogiltigt. Namnet får inte vara en tom sträng."},
           {EXC_NO_CONTEXT, "Mappen kan ha stängts."},
           {EXC_NO_INITIAL_CONTEXT, "Startkontexten kan inte skapas."},
           {EXC_BIND_ERR, "Ett fel uppstod under bindningen."},
           {EXC_BIND_CONTEXT, "Kan inte binda kontexten."},
           {EXC_INVALID_OBJ, "Måste binda ett beständigt objekt."},
           {EXC_LOOKUP_ERR, "Ett fel uppstod under uppslagningen."},
           {EXC_BIND_PERSISTABLE_ERR, "Ett beständigt objekt utlöste ett undantag vid bindningen för metoden {0}; komponentklass {1}; undantag {2}."},
           {EXC_LOOKUP_PERSISTABLE_ERR, "Ett beständigt objekt utlöste ett undantag vid uppslagningen för metoden {0}; komponentklass {1}; undantag {2}."},
           {EXC_COPY_ERR, "Ett fel uppstod under kopieringsåtgärden."},
           {EXC_INVALID_COPY_MODE, "Ogiltigt kopieringsläge."},
           {EXC_MOVE_ERR, "Ett fel uppstod under flyttningsåtgärden."},
           {EXC_NOT_CONTEXT, "Den tolkade sökvägen pekar inte på en mapp."},
           {EXC_INVALID_TARGET, "Ogiltiga målobjekt har angetts."},
           {EXC_INVALID_IDENTIFIER, "Ogiltiga identifierare har angetts."},
           {EXC_TARGET_IDENTIFIER_MISMATCH, "Antalet identifierare matchar inte antalet målobjekt."},
           {EXC_PARTIAL_RESULT, "Några av sökresultaten returnerades inte."},
           {EXC_SIZE_LIMIT_EXCEED, "Den övre storleksgränsen överskreds."},
           {EXC_NO_SUCH_ELEMENT, "Det finns inget sådant element."},
           {EXC_ATTR_MOD, "Ett fel uppstod när attribut skulle läggas till, tas bort eller ändras."},
           {EXC_INVALID_TARGET_NAME, "Målnamnet var ogiltigt. Namnet får inte vara en tom sträng."},
           {EXC_OP_NO_SUPPORT, "Åtgärden stöds inte för närvarande."},
           {EXC_UNKNOWN, "Okänt namngivningsundantag."}
	};
}
