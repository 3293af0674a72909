package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The Danish resource strings of the persistence package.
 */
public class PersistenceCommonBundle_da extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when the bundle first needs its contents and keeps the result in
   * its own table. The rows are read once per bundle instance.
   */
  public Object[][]
         getContents()
  {
      // Returns the one static array on every call. A row with a null key or value makes
      // ListResourceBundle throw NullPointerException when it loads the rows.
      return sMessageStrings;
  }


  /*
   * Keys of the resource strings held in sMessageStrings.
   */

  /** Navn var ugyldigt; navnet m\u00E5 ikke v\u00E6re en tom streng. */
  public static final String EXC_INVALID_NAME = "14050";

  /** Mappen kan have v\u00E6ret lukket. */
  public static final String EXC_NO_CONTEXT = "14052";

  /** Startkontekst kan ikke oprettes. */
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";

  /** Der opstod en fejl under tilknytning. */
  public static final String EXC_BIND_ERR = "14060";

  /** Kan ikke tilknytte kontekst */
  public static final String EXC_BIND_CONTEXT = "14061";

  /** Skal tilknytte persistens-objekt. */
  public static final String EXC_INVALID_OBJ = "14062";

  /** Der opstod en fejl under opslag. */
  public static final String EXC_LOOKUP_ERR = "14065";

  /** Persistens-objekt genererede undtagelse under tilknytning p\u00E5 metode {0}; komponentklasse {1}; undtagelse {2}. */
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";

  /** Persistens-objekt genererede undtagelse under opslag p\u00E5 metode {0}; komponentklasse {1}; undtagelse {2}. */
  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";

  /** Der opstod en fejl under kopieringsoperation. */
  public static final String EXC_COPY_ERR = "14070";

  /** Ugyldig kopieringstilstand. */
  public static final String EXC_INVALID_COPY_MODE = "14071";

  /** Der opstod en fejl under flytningsoperation. */
  public static final String EXC_MOVE_ERR = "14072";

  /** Den fortolkede sti er ikke en mappe. */
  public static final String EXC_NOT_CONTEXT = "14073";
  
  /** Ugyldige m\u00E5lobjekter angivet. */
  public static final String EXC_INVALID_TARGET = "14074";
  
  /** Ugyldige identifikatorer angivet. */
  public static final String EXC_INVALID_IDENTIFIER = "14075";
  
  /** Antal identifikatorer matcher ikke antal m\u00E5lobjekter. */
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
  
  /** Ikke alle s\u00F8geresultater blev returneret. */
  public static final String EXC_PARTIAL_RESULT = "14080";

  /** Maksimal st\u00F8rrelsesgr\u00E6nse blev overskredet. */
  public static final String EXC_SIZE_LIMIT_EXCEED = "14081";

  /** Det p\u00E5g\u00E6ldende element findes ikke. */
  public static final String EXC_NO_SUCH_ELEMENT = "14082";

  /** Der opstod en fejl under tilf\u00F8jelse, fjernelse eller \u00E6ndring af attributter. */
  public static final String EXC_ATTR_MOD = "14085";

  /** Destinationsnavnet var ugyldigt. Navnet m\u00E5 ikke v\u00E6re en tom streng. */
  public static final String EXC_INVALID_TARGET_NAME = "14086";

  /** Denne operation underst\u00F8ttes ikke p.t. */
  public static final String EXC_OP_NO_SUPPORT = "14098";

  /** Ukendt navngivningsundtagelse. */
  public static final String EXC_UNKNOWN = "14099";

  /**
   * The keys here must match the numeric strings used by the other locale bundles. A key missing
   * from this array falls back to a parent bundle's text. The two persistable messages keep the
   * slots {0}, {1} and {2}. The doc comments above the keys are not read at run time.
   */
  private static final Object[][] sMessageStrings =
  {
   { EXC_INVALID_NAME, "Navn var ugyldigt; navnet m\u00E5 ikke v\u00E6re en tom streng." },
   { EXC_NO_CONTEXT, "Mappen kan have v\u00E6ret lukket." },
   { EXC_NO_INITIAL_CONTEXT, "Startkontekst kan ikke oprettes." },
   { EXC_BIND_ERR, "Der opstod en fejl under tilknytning." },
   { EXC_BIND_CONTEXT, "Kan ikke tilknytte kontekst" },
   { EXC_INVALID_OBJ, "Skal tilknytte persistens-objekt." },
   { EXC_LOOKUP_ERR, "Der opstod en fejl under opslag." },
   { EXC_BIND_PERSISTABLE_ERR, "Persistens-objekt genererede undtagelse under tilknytning p\u00E5 metode {0}; komponentklasse {1}; undtagelse {2}." },
   { EXC_LOOKUP_PERSISTABLE_ERR, "Persistens-objekt genererede undtagelse under opslag p\u00E5 metode {0}; komponentklasse {1}; undtagelse {2}." },
   { EXC_COPY_ERR, "Der opstod en fejl under kopieringsoperation." },
   { EXC_INVALID_COPY_MODE, "Ugyldig kopieringstilstand." },
   { EXC_MOVE_ERR, "Der opstod en fejl under flytningsoperation." },
   { EXC_NOT_CONTEXT, "Den fortolkede sti er ikke en mappe." },
   { EXC_INVALID_TARGET, "Ugyldige m\u00E5lobjekter angivet." },
   { EXC_INVALID_IDENTIFIER, "Ugyldige identifikatorer angivet." },
   { EXC_TARGET_IDENTIFIER_MISMATCH, "Antal identifikatorer matcher ikke antal m\u00E5lobjekter." },
   { EXC_PARTIAL_RESULT, "Ikke alle s\u00F8geresultater blev returneret." },
   { EXC_SIZE_LIMIT_EXCEED, "Maksimal st\u00F8rrelsesgr\u00E6nse blev overskredet." },
   { EXC_NO_SUCH_ELEMENT, "Det p\u00E5g\u00E6ldende element findes ikke." },
   { EXC_ATTR_MOD, "Der opstod en fejl under tilf\u00F8jelse, fjernelse eller \u00E6ndring af attributter." },
   { EXC_INVALID_TARGET_NAME, "Destinationsnavnet var ugyldigt. Navnet m\u00E5 ikke v\u00E6re en tom streng." },
   { EXC_OP_NO_SUPPORT, "Denne operation underst\u00F8ttes ikke p.t." },
   { EXC_UNKNOWN, "Ukendt navngivningsundtagelse." }
  };
}
