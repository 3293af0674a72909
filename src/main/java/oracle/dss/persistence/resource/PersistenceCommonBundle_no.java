/*
 * Provides Norwegian wording for the persistence error catalogue. The constants fix the string
 * keys, and the private array pairs each key with its sentence. ListResourceBundle reads that
 * array through getContents the first time a message is requested, then answers lookups from its
 * own map.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The _no suffix is the language tag that ResourceBundle.getBundle matches to select this class
 * for a Norwegian locale.
 */
public class PersistenceCommonBundle_no extends ListResourceBundle
{
  /**
   * Returns the shared static array each time rather than building a new one.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Keys are numeric strings because ResourceBundle keys are Strings. For example,
   * EXC_INVALID_NAME is "14050", and getString looks it up as that exact text.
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
  public static final String EXC_UNKNOWN = "14099";
  /**
   * Each inner array holds exactly two elements, key then value. Rows 14066 and 14067 take three
   * arguments: {0} method, {1} component class and {2} exception. java.text.MessageFormat given
   * fewer arguments leaves the unfilled placeholders in the output as they are.
   */
  private static final Object[][] sMessageStrings = { { "14050", "Navnet var ugyldig. Navnet kan ikke være en tom streng." }, { "14052", "Mappen kan være lukket." }, { "14053", "Den initielle konteksten kan ikke opprettes." }, { "14060", "Det oppstod en feil under binding." }, { "14061", "Kan ikke binde konteksten" }, { "14062", "Må binde et vedvarende objekt." }, { "14065", "Det oppstod en feil under oppslag." }, { "14066", "Det vedvarende objektet sendte et unntak under binding for metoden {0}, komponentklassen {1}, unntaket {2}." }, { "14067", "Det vedvarende objektet sendte et unntak under oppslag for metoden {0}, komponentklassen {1}, unntaket {2}." }, { "14070", "Det oppstod en feil under kopieringsoperasjonen." }, { "14071", "Ugyldig kopieringsmodus." }, { "14072", "Det oppstod en feil under flytteoperasjonen." }, { "14073", "Den tolkede banen er ikke en mappe." }, { "14074", "Ugyldige målobjekter er angitt." }, { "14075", "Ugyldige ID-er er angitt." }, { "14076", "Antall ID-er samsvarer ikke med antall målobjekter." }, { "14080", "Ikke alle søkeresultatene ble returnert." }, { "14081", "Grensen for maksimal størrelse var overskredet." }, { "14082", "Det finnes ikke noe slikt element." }, { "14085", "Det oppstod en feil ved tilføying, fjerning eller endring av attributter." }, { "14086", "Målnavnet er ugyldig. Navnet kan ikke være en tom streng." }, { "14098", "Denne operasjonen støttes for tiden ikke." }, { "14099", "Ukjent navneunntak." } };
}
