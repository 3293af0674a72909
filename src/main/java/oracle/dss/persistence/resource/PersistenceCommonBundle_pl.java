/*
 * Holds the Polish translations of the persistence error messages as a key/text table served
 * through ListResourceBundle. Callers refer to a message by one of the constants. The bundle
 * machinery calls getContents to load the table, and getString then returns the Polish sentence
 * for that key.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class when the locale language is Polish. It instantiates
 * the class through its implicit public no-argument constructor.
 */
public class PersistenceCommonBundle_pl extends ListResourceBundle
{
  /**
   * ListResourceBundle builds its key map from whatever this returns, so these rows decide which
   * keys this bundle can answer itself.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * The constant names describe failures, and the values are the keys. For instance,
   * EXC_NO_SUCH_ELEMENT maps to "14082", the row saying the element does not exist.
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
   * EXC_UNKNOWN, "14099", keys the unknown naming exception message, which is the last row of the
   * table.
   */
  public static final String EXC_UNKNOWN = "14099";
  /**
   * getString returns these texts unchanged. Only rows 14066 and 14067 contain {0}, {1} and {2}
   * slots, which stay literal unless the caller formats them with a method name, component class
   * and exception.
   */
  private static final Object[][] sMessageStrings = { { "14050", "Nazwa była niepoprawna; nazwa nie może być napisem pustym." }, { "14052", "Folder prawdopodobnie został zamknięty." }, { "14053", "Nie można utworzyć początkowego kontekstu." }, { "14060", "Wystąpił błąd podczas wiązania." }, { "14061", "Nie można związać kontekstu" }, { "14062", "Należy związać obiekt możliwy do utrwalenia." }, { "14065", "Wystąpił błąd podczas wyszukiwania." }, { "14066", "Możliwy do utrwalenia obiekt zwrócił wyjątek podczas wiązania z metodą {0}; klasa składnika {1}; wyjątek {2}." }, { "14067", "Możliwy do utrwalenia obiekt zwrócił wyjątek podczas wyszukiwania metody {0}; klasa składnika {1}; wyjątek {2}." }, { "14070", "Wystąpił błąd podczas kopiowania." }, { "14071", "Niepoprawny tryb kopiowania." }, { "14072", "Wystąpił błąd podczas przenoszenia." }, { "14073", "Rozstrzygnięta ścieżka nie prowadzi do folderu" }, { "14074", "Podano niepoprawne obiekty docelowe." }, { "14075", "Podano niepoprawne identyfikatory." }, { "14076", "Liczba identyfikatorów nie odpowiada liczbie obiektów docelowych." }, { "14080", "Nie wszystkie wyniki wyszukiwania zostały zwrócone." }, { "14081", "Przekroczono limit maksymalnego rozmiaru." }, { "14082", "Nie istnieje żaden taki element." }, { "14085", "Wystąpił błąd podczas dodawania, usuwania lub modyfikowania atrybutów." }, { "14086", "Nazwa celu jest niepoprawna; nie może być pustym napisem." }, { "14098", "Ta operacja obecnie nie jest obsługiwana." }, { "14099", "Nieznany wyjątek nazewniczy." } };
}
