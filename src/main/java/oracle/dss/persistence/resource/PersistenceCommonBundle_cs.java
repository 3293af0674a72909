package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The Czech resource strings of the persistence package.
 */
public class PersistenceCommonBundle_cs extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array into its own lookup table once, when the bundle first
   * needs its contents. Changing the array after that has no effect on lookups.
   */
  public Object[][]
         getContents()
  {
      // Returns the shared static array itself. Every row must be a two-element {String key,
      // value} pair with neither part null, or loading the bundle throws.
      return sMessageStrings;
  }


  /*
   * Keys of the resource strings held in sMessageStrings.
   */

  /** N\u00E1zev byl neplatn\u00FD; n\u00E1zev nesm\u00ED b\u00FDt pr\u00E1zdn\u00FD \u0159et\u011Bzec. */
  public static final String EXC_INVALID_NAME = "14050";

  /** Slo\u017Eka mohla b\u00FDt zav\u0159en\u00E1. */
  public static final String EXC_NO_CONTEXT = "14052";

  /** Nelze vytvo\u0159it po\u010D\u00E1te\u010Dn\u00ED kontext. */
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";

  /** V pr\u016Fb\u011Bhu v\u00E1z\u00E1n\u00ED se vyskytla chyba. */
  public static final String EXC_BIND_ERR = "14060";

  /** Nelze v\u00E1zat kontext */
  public static final String EXC_BIND_CONTEXT = "14061";

  /** Je nutno v\u00E1zat trval\u00FD objekt. */
  public static final String EXC_INVALID_OBJ = "14062";

  /** V pr\u016Fb\u011Bhu vyhled\u00E1v\u00E1n\u00ED se vyskytla chyba. */
  public static final String EXC_LOOKUP_ERR = "14065";

  /** Trval\u00FD objekt vytvo\u0159il v\u00FDjimku v pr\u016Fb\u011Bhu v\u00E1z\u00E1n\u00ED pro metodu {0}; t\u0159\u00EDdu komponenty {1}; v\u00FDjimku {2}. */
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";

  /** Trval\u00FD objekt vytvo\u0159il v\u00FDjimku v pr\u016Fb\u011Bhu vyhled\u00E1v\u00E1n\u00ED pro metodu {0}; t\u0159\u00EDdu komponenty {1}; v\u00FDjimku {2}. */
  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";

  /** V pr\u016Fb\u011Bhu operace kop\u00EDrov\u00E1n\u00ED se vyskytla chyba. */
  public static final String EXC_COPY_ERR = "14070";

  /** Neplatn\u00FD re\u017Eim kop\u00EDrov\u00E1n\u00ED. */
  public static final String EXC_INVALID_COPY_MODE = "14071";

  /** V pr\u016Fb\u011Bhu operace p\u0159esouv\u00E1n\u00ED se vyskytla chyba. */
  public static final String EXC_MOVE_ERR = "14072";

  /** Nalezen\u00E1 cesta nen\u00ED slo\u017Eka. */
  public static final String EXC_NOT_CONTEXT = "14073";
  
  /** Byly specifikov\u00E1ny neplatn\u00E9 c\u00EDlov\u00E9 objekty. */
  public static final String EXC_INVALID_TARGET = "14074";
  
  /** Byly specifikov\u00E1ny neplatn\u00E9 identifik\u00E1tory. */
  public static final String EXC_INVALID_IDENTIFIER = "14075";
  
  /** Po\u010Det identifik\u00E1tor\u016F se neshoduje s po\u010Dtem c\u00EDlov\u00FDch objekt\u016F. */
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
  
  /** Nebyly vr\u00E1ceny v\u0161echny v\u00FDsledky vyhled\u00E1v\u00E1n\u00ED. */
  public static final String EXC_PARTIAL_RESULT = "14080";

  /** Mez maxim\u00E1ln\u00ED velikosti byla p\u0159ekro\u010Dena. */
  public static final String EXC_SIZE_LIMIT_EXCEED = "14081";

  /** \u017D\u00E1dn\u00FD takov\u00FD prvek neexistuje. */
  public static final String EXC_NO_SUCH_ELEMENT = "14082";

  /** Vyskytla se chyba p\u0159i p\u0159id\u00E1v\u00E1n\u00ED, odstra\u0148ov\u00E1n\u00ED nebo \u00FAprav\u011B atribut\u016F. */
  public static final String EXC_ATTR_MOD = "14085";

  /** C\u00EDlov\u00FD n\u00E1zev je neplatn\u00FD; n\u00E1zev nesm\u00ED b\u00FDt pr\u00E1zdn\u00FD \u0159et\u011Bzec. */
  public static final String EXC_INVALID_TARGET_NAME = "14086";

  /** Tato operace nen\u00ED v sou\u010Dasnosti podporov\u00E1na. */
  public static final String EXC_OP_NO_SUPPORT = "14098";

  /** Nezn\u00E1m\u00E1 v\u00FDjimka pojmenov\u00E1n\u00ED. */
  public static final String EXC_UNKNOWN = "14099";

  /**
   * The doc comment above each key repeats its Czech message, but lookups return only the values
   * in this array. Editing a doc comment alone changes nothing at run time, so keep both in step.
   * The {0}, {1} and {2} slots in the two persistable messages must survive any rewording, and
   * each key must appear only once.
   */
  private static final Object[][] sMessageStrings =
  {
   { EXC_INVALID_NAME, "N\u00E1zev byl neplatn\u00FD; n\u00E1zev nesm\u00ED b\u00FDt pr\u00E1zdn\u00FD \u0159et\u011Bzec." },
   { EXC_NO_CONTEXT, "Slo\u017Eka mohla b\u00FDt zav\u0159en\u00E1." },
   { EXC_NO_INITIAL_CONTEXT, "Nelze vytvo\u0159it po\u010D\u00E1te\u010Dn\u00ED kontext." },
   { EXC_BIND_ERR, "V pr\u016Fb\u011Bhu v\u00E1z\u00E1n\u00ED se vyskytla chyba." },
   { EXC_BIND_CONTEXT, "Nelze v\u00E1zat kontext" },
   { EXC_INVALID_OBJ, "Je nutno v\u00E1zat trval\u00FD objekt." },
   { EXC_LOOKUP_ERR, "V pr\u016Fb\u011Bhu vyhled\u00E1v\u00E1n\u00ED se vyskytla chyba." },
   { EXC_BIND_PERSISTABLE_ERR, "Trval\u00FD objekt vytvo\u0159il v\u00FDjimku v pr\u016Fb\u011Bhu v\u00E1z\u00E1n\u00ED pro metodu {0}; t\u0159\u00EDdu komponenty {1}; v\u00FDjimku {2}." },
   { EXC_LOOKUP_PERSISTABLE_ERR, "Trval\u00FD objekt vytvo\u0159il v\u00FDjimku v pr\u016Fb\u011Bhu vyhled\u00E1v\u00E1n\u00ED pro metodu {0}; t\u0159\u00EDdu komponenty {1}; v\u00FDjimku {2}." },
   { EXC_COPY_ERR, "V pr\u016Fb\u011Bhu operace kop\u00EDrov\u00E1n\u00ED se vyskytla chyba." },
   { EXC_INVALID_COPY_MODE, "Neplatn\u00FD re\u017Eim kop\u00EDrov\u00E1n\u00ED." },
   { EXC_MOVE_ERR, "V pr\u016Fb\u011Bhu operace p\u0159esouv\u00E1n\u00ED se vyskytla chyba." },
   { EXC_NOT_CONTEXT, "Nalezen\u00E1 cesta nen\u00ED slo\u017Eka." },
   { EXC_INVALID_TARGET, "Byly specifikov\u00E1ny neplatn\u00E9 c\u00EDlov\u00E9 objekty." },
   { EXC_INVALID_IDENTIFIER, "Byly specifikov\u00E1ny neplatn\u00E9 identifik\u00E1tory." },
   { EXC_TARGET_IDENTIFIER_MISMATCH, "Po\u010Det identifik\u00E1tor\u016F se neshoduje s po\u010Dtem c\u00EDlov\u00FDch objekt\u016F." },
   { EXC_PARTIAL_RESULT, "Nebyly vr\u00E1ceny v\u0161echny v\u00FDsledky vyhled\u00E1v\u00E1n\u00ED." },
   { EXC_SIZE_LIMIT_EXCEED, "Mez maxim\u00E1ln\u00ED velikosti byla p\u0159ekro\u010Dena." },
   { EXC_NO_SUCH_ELEMENT, "\u017D\u00E1dn\u00FD takov\u00FD prvek neexistuje." },
   { EXC_ATTR_MOD, "Vyskytla se chyba p\u0159i p\u0159id\u00E1v\u00E1n\u00ED, odstra\u0148ov\u00E1n\u00ED nebo \u00FAprav\u011B atribut\u016F." },
   { EXC_INVALID_TARGET_NAME, "C\u00EDlov\u00FD n\u00E1zev je neplatn\u00FD; n\u00E1zev nesm\u00ED b\u00FDt pr\u00E1zdn\u00FD \u0159et\u011Bzec." },
   { EXC_OP_NO_SUPPORT, "Tato operace nen\u00ED v sou\u010Dasnosti podporov\u00E1na." },
   { EXC_UNKNOWN, "Nezn\u00E1m\u00E1 v\u00FDjimka pojmenov\u00E1n\u00ED." }
  };
}
