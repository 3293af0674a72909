/*
 * Provides the Russian texts for the persistence layer's error codes, as a ListResourceBundle that
 * ResourceBundle lookup picks for Russian locales by the _ru class-name suffix. Each public
 * constant maps a readable name to a numeric string key, and the static table joins each key to
 * its message. The base class calls getContents to fill its lookup map once, after which getString
 * with one of these keys yields the Russian text.
 */
package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceCommonBundle_ru extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // Every element must be a two-item row of non-null key and value; ListResourceBundle throws
    // NullPointerException while loading if either is null, and the trailing comma after the last
    // row adds no row.
    return sMessageStrings;
  }
  
  // Class exception keys
  public static final String EXC_INVALID_NAME = "14050";
  /**
   * Since these are static final String constants, their values are inlined wherever they are
   * referenced, so changing a code also requires recompiling every class that uses it.
   */
  public static final String EXC_NO_CONTEXT = "14052";
  public static final String EXC_NO_INITIAL_CONTEXT = "14053";
  public static final String EXC_BIND_ERR= "14060";
  public static final String EXC_BIND_CONTEXT = "14061";
  public static final String EXC_INVALID_OBJ = "14062";
  public static final String EXC_LOOKUP_ERR = "14065";
  /**
   * The messages for this code and for 14067 contain {0}, {1} and {2}, standing for the method,
   * the component class and the exception, so three arguments are needed to fill them.
   */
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
   * Codes 14098 and 14099 close the range, one for an unsupported operation and one for an unknown
   * naming exception.
   */
  public static final String EXC_UNKNOWN = "14099";
  
  /**
   * Error messages and strings associated with this bundle
   */
  private static final Object[][] sMessageStrings = new Object[][]
  {
    { EXC_INVALID_NAME, "Имя было недействительно. Имя не должно быть пустой строкой."},  
    { EXC_NO_CONTEXT, "Возможно, папка была закрыта."},
    { EXC_NO_INITIAL_CONTEXT, "Невозможно создать начальный контекст."},
    { EXC_BIND_ERR, "Во время привязки возникла ошибка."},
    { EXC_BIND_CONTEXT, "Невозможно привязать контекст"},
    { EXC_INVALID_OBJ, "Требуется привязать сохраняемый объект."},
    { EXC_LOOKUP_ERR, "Во время поиска возникла ошибка."},
    { EXC_BIND_PERSISTABLE_ERR, "Сохраняемый объект возвратил исключение во время привязки по методу {0}; класс компонентов {1}; исключение {2}."},
    { EXC_LOOKUP_PERSISTABLE_ERR, "Сохраняемый объект возвратил исключение во время поиска по методу {0}; класс компонентов {1}; исключение {2}."},
    { EXC_COPY_ERR,"Ошибка при выполнении операции копирования."},
    { EXC_INVALID_COPY_MODE,"Недействительный режим копирования."},
    { EXC_MOVE_ERR,"Ошибка при выполнении операции перемещения."},
    { EXC_NOT_CONTEXT,"Разрешенный путь не задает папку."},
    { EXC_INVALID_TARGET, "Заданы недопустимые результирующие объекты."},
    { EXC_INVALID_IDENTIFIER, "Заданы недопустимые идентификаторы."},
    { EXC_TARGET_IDENTIFIER_MISMATCH, "Число идентификаторов не соответствует числу результирующих объектов."},
    { EXC_PARTIAL_RESULT, "Не все результаты поиска были возвращены."},
    { EXC_SIZE_LIMIT_EXCEED, "Превышен предельный максимальный размер."},
    { EXC_NO_SUCH_ELEMENT, "Такой элемент не существует."},
    { EXC_ATTR_MOD, "Ошибка при добавлении, удалении или изменении атрибутов."},
    { EXC_INVALID_TARGET_NAME, "Имя адресата было недействительно. Имя не должно быть пустой строкой."},
    { EXC_OP_NO_SUPPORT,"Эта операция в настоящее время не поддерживается."},
    { EXC_UNKNOWN, "Неизвестное исключение именования."},
    
  };
}
