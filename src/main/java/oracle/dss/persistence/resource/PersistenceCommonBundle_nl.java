/*
 * Supplies Dutch text for the same persistence error keys through ListResourceBundle. getContents
 * returns a two-column table, and a lookup such as getString(EXC_COPY_ERR) resolves key "14070" to
 * the Dutch copy-failure sentence.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Dutch locales through the _nl suffix. getString
 * throws MissingResourceException when neither this table nor a parent bundle has the key.
 */
public class PersistenceCommonBundle_nl extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when the bundle is first queried. The returned array is the
   * static field itself, shared by every instance.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * The key numbers skip values such as 14051 and 14054 to 14059, so asking for an unlisted number
   * finds no row here.
   */
  public static final String EXC_INVALID_NAME = "14050";

  public static final String EXC_NO_CONTEXT = "14052";

  public static final String EXC_NO_INITIAL_CONTEXT = "14053";

  public static final String EXC_BIND_ERR = "14060";

  public static final String EXC_BIND_CONTEXT = "14061";

  public static final String EXC_INVALID_OBJ = "14062";

  public static final String EXC_LOOKUP_ERR = "14065";

  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";

  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";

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

  /**
   * Each of the 23 constants corresponds to exactly one of the 23 rows below, so the constants and
   * the table must be edited together.
   */
  public static final String EXC_UNKNOWN = "14099";

  private static final Object[][] sMessageStrings = { { "14050", "De naam is ongeldig. Namen mogen geen lege strings zijn." }, { "14052", "De map is waarschijnlijk gesloten." }, { "14053", "Eerste context kan niet worden aangemaakt." }, { "14060", "Fout opgetreden tijdens binden." }, { "14061", "Kan context niet binden." }, { "14062", "Moet een duurzaam object binden." }, { "14065", "Fout opgetreden tijdens zoeken." }, { "14066", "Duurzaam object heeft uitzondering veroorzaakt tijdens binden in methode {0}; componentenklasse {1}; uitzondering {2}." }, { "14067", "Duurzaam object heeft een uitzondering geretourneerd tijdens het opzoeken van methode {0}; componentenklasse {1}; uitzondering {2}." }, { "14070", "Fout opgetreden tijdens kopi\u00ebren." }, { "14071", "Ongeldige kopieermodus." }, { "14072", "Fout opgetreden tijdens verplaatsen." }, { "14073", "Het omgezette pad is geen map." }, { "14074", "Er zijn ongeldige doelobjecten opgegeven." }, { "14075", "Er zijn ongeldige ID's opgegeven." }, { "14076", "Het aantal ID's moet overeenkomen met het aantal doelobjecten." }, { "14080", "Niet alle zoekresultaten zijn geretourneerd." }, { "14081", "De maximumgrootte is overschreden." }, { "14082", "Dit element bestaat niet." }, { "14085", "Er heeft zich een fout voorgedaan tijdens het toevoegen, verwijderen of wijzigen van attributen." }, { "14086", "De doelnaam is ongeldig. Namen mogen geen lege strings zijn." }, { "14098", "Deze bewerking wordt momenteel niet ondersteund." }, { "14099", "Onbekende uitzondering bij benoemen." } };
}
