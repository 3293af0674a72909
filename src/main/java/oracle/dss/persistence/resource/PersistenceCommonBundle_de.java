package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * The German resource strings of the persistence package.
 */
public class PersistenceCommonBundle_de extends ListResourceBundle
{
  /**
   * ListResourceBundle fills its lookup table from this method once, when the bundle first needs
   * its contents. Later lookups do not call it again.
   */
  public Object[][]
         getContents()
  {
      // Returns the shared static array, whose rows are {key, value} pairs. A null key or value
      // makes loading throw NullPointerException.
      return sMessageStrings;
  }


  /*
   * Keys of the resource strings held in sMessageStrings.
   */

  /** Name ist ung\u00FCltig. Der Name darf keine leere Zeichenfolge sein. */
  public static final String EXC_INVALID_NAME = "14050";

  /** Der Ordner wurde m\u00F6glicherweise geschlossen. */
  public static final String EXC_NO_CONTEXT = "14052";

  /** Erster Kontext kann nicht erstellt werden. */
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";

  /** Fehler bei Bindung. */
  public static final String EXC_BIND_ERR = "14060";

  /** Binden von Kontext nicht m\u00F6glich. */
  public static final String EXC_BIND_CONTEXT = "14061";

  /** Persistable-Objekt muss gebunden werden. */
  public static final String EXC_INVALID_OBJ = "14062";

  /** Fehler bei Lookup. */
  public static final String EXC_LOOKUP_ERR = "14065";

  /** Exception bei Persistable-Objekt w\u00E4hrend Bind-Vorgang bei Methode {0} aufgetreten. Komponentenklasse {1}. Exception {2}. */
  public static final String EXC_BIND_PERSISTABLE_ERR = "14066";

  /** Exception bei Persistable-Objekt w\u00E4hrend Lookup-Vorgang bei Methode {0} aufgetreten. Komponentenklasse {1}. Exception {2}. */
  public static final String EXC_LOOKUP_PERSISTABLE_ERR = "14067";

  /** Fehler bei Kopiervorgang. */
  public static final String EXC_COPY_ERR = "14070";

  /** Ung\u00FCltiger Kopiermodus. */
  public static final String EXC_INVALID_COPY_MODE = "14071";

  /** Fehler bei Verschiebevorgang. */
  public static final String EXC_MOVE_ERR = "14072";

  /** Der aufgel\u00F6ste Pfad ist kein Ordner. */
  public static final String EXC_NOT_CONTEXT = "14073";
  
  /** Ung\u00FCltige Zielobjekte angegeben. */
  public static final String EXC_INVALID_TARGET = "14074";
  
  /** Ung\u00FCltige Bezeichner angegeben. */
  public static final String EXC_INVALID_IDENTIFIER = "14075";
  
  /** Anzahl der Bezeichner stimmt nicht mit der Anzahl der Zielobjekte \u00FCberein. */
  public static final String EXC_TARGET_IDENTIFIER_MISMATCH = "14076";
  
  /** Es wurden nicht alle Suchergebnisse zur\u00FCckgegeben. */
  public static final String EXC_PARTIAL_RESULT = "14080";

  /** Maximale Gr\u00F6\u00DFe \u00FCberschritten. */
  public static final String EXC_SIZE_LIMIT_EXCEED = "14081";

  /** Es sind keine derartigen Elemente vorhanden. */
  public static final String EXC_NO_SUCH_ELEMENT = "14082";

  /** Fehler beim Hinzuf\u00FCgen, Entfernen oder \u00C4ndern von Attributen. */
  public static final String EXC_ATTR_MOD = "14085";

  /** Zielname war ung\u00FCltig. Der Name darf nicht aus einer leeren Zeichenfolge bestehen. */
  public static final String EXC_INVALID_TARGET_NAME = "14086";

  /** Dieser Vorgang wird derzeit nicht unterst\u00FCtzt. */
  public static final String EXC_OP_NO_SUPPORT = "14098";

  /** Unbekannte Naming-Exception. */
  public static final String EXC_UNKNOWN = "14099";

  /**
   * Only this array is used at run time; the German doc comments above the keys just mirror it.
   * Each key must appear once and match the key strings of the other locales. The two persistable
   * messages keep {0}, {1} and {2}, even though this wording splits them into separate sentences.
   */
  private static final Object[][] sMessageStrings =
  {
   { EXC_INVALID_NAME, "Name ist ung\u00FCltig. Der Name darf keine leere Zeichenfolge sein." },
   { EXC_NO_CONTEXT, "Der Ordner wurde m\u00F6glicherweise geschlossen." },
   { EXC_NO_INITIAL_CONTEXT,  "Erster Kontext kann nicht erstellt werden."},
   { EXC_BIND_ERR, "Fehler bei Bindung." },
   { EXC_BIND_CONTEXT, "Binden von Kontext nicht m\u00F6glich." },
   { EXC_INVALID_OBJ, "Persistable-Objekt muss gebunden werden." },
   { EXC_LOOKUP_ERR, "Fehler bei Lookup." },
   { EXC_BIND_PERSISTABLE_ERR, "Exception bei Persistable-Objekt w\u00E4hrend Bind-Vorgang bei Methode {0} aufgetreten. Komponentenklasse {1}. Exception {2}." },
   { EXC_LOOKUP_PERSISTABLE_ERR, "Exception bei Persistable-Objekt w\u00E4hrend Lookup-Vorgang bei Methode {0} aufgetreten. Komponentenklasse {1}. Exception {2}." },
   { EXC_COPY_ERR, "Fehler bei Kopiervorgang." },
   { EXC_INVALID_COPY_MODE, "Ung\u00FCltiger Kopiermodus." },
   { EXC_MOVE_ERR, "Fehler bei Verschiebevorgang." },
   { EXC_NOT_CONTEXT, "Der aufgel\u00F6ste Pfad ist kein Ordner." },
   { EXC_INVALID_TARGET, "Ung\u00FCltige Zielobjekte angegeben." },
   { EXC_INVALID_IDENTIFIER, "Ung\u00FCltige Bezeichner angegeben." },
   { EXC_TARGET_IDENTIFIER_MISMATCH, "Anzahl der Bezeichner stimmt nicht mit der Anzahl der Zielobjekte \u00FCberein." },
   { EXC_PARTIAL_RESULT, "Es wurden nicht alle Suchergebnisse zur\u00FCckgegeben." },
   { EXC_SIZE_LIMIT_EXCEED, "Maximale Gr\u00F6\u00DFe \u00FCberschritten." },
   { EXC_NO_SUCH_ELEMENT, "Es sind keine derartigen Elemente vorhanden." },
   { EXC_ATTR_MOD,  "Fehler beim Hinzuf\u00FCgen, Entfernen oder \u00C4ndern von Attributen." },
   { EXC_INVALID_TARGET_NAME, "Zielname war ung\u00FCltig. Der Name darf nicht aus einer leeren Zeichenfolge bestehen." },
   { EXC_OP_NO_SUPPORT, "Dieser Vorgang wird derzeit nicht unterst\u00FCtzt." },
   { EXC_UNKNOWN, "Unbekannte Naming-Exception." }
  };
}
