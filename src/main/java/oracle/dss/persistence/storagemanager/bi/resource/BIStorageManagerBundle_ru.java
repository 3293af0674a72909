/*
 * Russian texts for the storage manager's error, exception and log messages, each keyed by a
 * numeric message code held in a public constant. ListResourceBundle reads the key/text pairs
 * through getContents, so a ResourceBundle lookup by one of these codes yields the matching
 * Russian sentence. The two static getResourceString overloads take any ResourceBundle, look the
 * code up in it, and wrap the text as "BIB-<code> <text>". The second overload first fills the
 * text's numbered placeholders from an argument array. Both overloads share getProductCode and
 * getFormatString, so the prefix and layout are set in one place.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Keys are strings of digits rather than numbers, so they serve both as bundle keys and as the
 * code printed after the product prefix.
 */
public class BIStorageManagerBundle_ru extends ListResourceBundle {

  /**
   * Codes run from 14550 to 14589 with one per constant; the same constant must appear in the
   * table below or getString on that key fails with MissingResourceException.
   */
  public static final String EXC_EMPTY_NAME =
      "14550";
  public static final String EXC_NO_PARENTFOLDER =
      "14551";
  public static final String CNSTR_NO_ACTIVE_ADAPTER =
      "14552";
  public static final String CNSTR_NO_FOLDERID =
      "14553";
  public static final String EXC_NO_NEW_FOLDERID =
      "14554";
  public static final String EXC_FOLDER_NOT_FOUND =
      "14555";
  public static final String EXC_NAME_NOT_BOUND_TO_FOLDER =
      "14556";
  public static final String EXC_OBJECT_NOT_STATEAGENT =
      "14557";
  public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID =
      "14558";
  public static final String EXC_NO_OBJECT_TYPE_SPECIFIED =
      "14559";
  public static final String EXC_NO_UPDATEATTRIBUTES =
      "14560";
  public static final String EXC_ERROR_BUILDING_FULL_PATHNAME =
      "14561";
  public static final String LOG_EMPTY_STATEAGENT =
      "14562";
  public static final String LOG_ATTR_IGNORED =
      "14563";
  public static final String EXC_OBJECT_NAME_TO_LONG =
      "14564"; 
  public static final String LOG_ATTR_IGNORED_NO_VALUE =
      "14565";
  public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE =
      "14566";
  public static final String EXC_NULL_NAME =
      "14567";
  public static final String EXC_OBJECT_ID_NULL =
      "14568";
  public static final String EXC_NOT_FOUND_EXCEPTION =
      "14569";
  public static final String EXC_PATHNAME_NOT_THE_SAME =
      "14570";
  public static final String EXC_NEW_NAME_IS_THE_SAME =
      "14571";
  public static final String LOG_OPERATION_IGNORED =
      "14572";
  public static final String LOG_ATTRIBUTE_READONLY_IGNORED =
      "14573"; 
  public static final String EXC_NOT_ALLOWED_ON_ROOT =
      "14574";
  public static final String EXC_DIRECTORY_NOT_FOUND =
      "14575";
  public static final String EXC_ENTRIES_NOT_NULL =
      "14576";
  public static final String LOG_ENTRY_IGNORED =
      "14577";
  public static final String LOG_CANNOT_CHANGE_OWN_ENTRY =
      "14578";
  public static final String EXC_EMPTY_USER =
      "14579";
  public static final String EXC_EMPTY_PRIVILEGE =
      "14580";
  public static final String EXC_TARGET_EMPTY_NOT_FOLDER =
      "14581";
  public static final String EXC_UNSUPPORTED_COPY_MODE = 
      "14582";
  public static final String LOG_NO_CHILD_STATEAGENT =
      "14583";  
  public static final String EXC_CIRCULAR_REFERENCE =
      "14584";  
  public static final String EXC_INVALID_ASSOC_ID =
      "14585";  
  public static final String EXC_NO_ROOT_FOLDER =
      "14586";  
  public static final String EXC_INVALID_NAME =
      "14587";
  public static final String EXC_INVALID_SCOPE =
      "14588";
  public static final String EXC_INVALID_PATH =
      "14589";

  /**
   * Each row is a key followed by its Russian text. Rows containing {0}, {1} or {2} are meant for
   * the overload that takes msgparams; LOG_ATTR_IGNORED_WRONG_DATATYPE needs three values. Texts
   * passed through that overload are parsed as MessageFormat patterns, so single quotes in them
   * act as quoting characters. The one-argument overload inserts the text as a value, so quotes
   * and braces stay literal.
   */
  private static final Object[][] sMessageStrings =
  {
    {EXC_EMPTY_NAME,"Аргумент 'имя' был неопределенным или пустым. Имя папки или объекта не было задано."}, 
    {EXC_NO_PARENTFOLDER,"Невозможно найти родительскую папку, в которой требуется создать новую папку."}, 
    {CNSTR_NO_ACTIVE_ADAPTER,"BIStoragemanagerImpl не имеет активного адаптера."}, 
    {CNSTR_NO_FOLDERID,"BIStoragemanagerImpl не имеет идентификатора папки."}, 
    {EXC_NO_NEW_FOLDERID,"Идентификатор папки не возвращен."}, 
    {EXC_FOLDER_NOT_FOUND,"Папка не найдена."}, 
    {EXC_NAME_NOT_BOUND_TO_FOLDER,"Имя не привязано к папке."}, 
    {EXC_OBJECT_NOT_STATEAGENT,"Объект не являлся StateAgent."}, 
    {EXC_USER_VISIBLE_HAS_NO_OBJECT_ID,"Один из агрегативных объектов StateAgent являлся именованным объектом, но не имел идентификатора объекта."},
    {EXC_NO_OBJECT_TYPE_SPECIFIED,"StateAgent или одному из его агрегативных объектов StateAgent не назначен OBJECT_TYPE."}, 
    {EXC_NO_UPDATEATTRIBUTES,"Атрибуты StorageManager не обновлены."}, 
    {EXC_ERROR_BUILDING_FULL_PATHNAME,"Ошибка при построении полного имени пути для папки."}, 
    {LOG_EMPTY_STATEAGENT,"Невозможно объединить атрибуты, т.к. не был определен StateAgent."}, 
    {LOG_ATTR_IGNORED,"Атрибут с ключом {0} проигнорирован, т.к. ключ Attribute был недействителен."},
    {EXC_OBJECT_NAME_TO_LONG,"Было задано слишком длинное имя объекта."}, 
    {LOG_ATTR_IGNORED_NO_VALUE,"Атрибут с ключом {0} проигнорирован, т.к. он не содержит значения атрибута."}, 
    {LOG_ATTR_IGNORED_WRONG_DATATYPE,"Атрибут с ключом {0} проигнорирован, т.к. заданное значение атрибута имеет неверный тип данных: получен тип данных {1}, ожидался тип данных {2}."},
    {EXC_NULL_NAME,"Аргумент 'имя' не был определен. Имя папки или объекта не было задано."}, 
    {EXC_OBJECT_ID_NULL,"Неопределенный аргумент идентификатора объекта."}, 
    {EXC_NOT_FOUND_EXCEPTION,"Объект не найден: возможно, отсутствует доступ или объект уже не существует."}, 
    {EXC_PATHNAME_NOT_THE_SAME,"Промежуточные имена путей предыдущего и нового имени не совпадают."}, 
    {EXC_NEW_NAME_IS_THE_SAME,"Новое имя совпадает с предыдущим именем."},   
    {LOG_OPERATION_IGNORED,"Операция изменения атрибута с ключом {0} проигнорирована, т.к. эта операция не поддерживается."}, 
    {LOG_ATTRIBUTE_READONLY_IGNORED,"Атрибут с ключом {0} проигнорирован, т.к. он был доступен только для чтения."},   
    {EXC_NOT_ALLOWED_ON_ROOT,"Операция над корневой папкой запрещена."}, 
    {EXC_DIRECTORY_NOT_FOUND,"Папка, в которой требуется выполнить поиск, не найдена."}, 
    {EXC_ENTRIES_NOT_NULL,"Не заданы записи, они не должны быть неопределенными."},
    {LOG_ENTRY_IGNORED,"Запись {0} проигнорирована: она не реализует AclEntry, отсутствует пользователь или не были назначены полномочия."}, 
    {LOG_CANNOT_CHANGE_OWN_ENTRY,"Запись {0} проигнорирована. Пользователь не может изменить свои полномочия."},
    {EXC_EMPTY_USER,"Аргумент пользователя не может быть неопределенным."},
    {EXC_EMPTY_PRIVILEGE,"Аргумент полномочий не может быть неопределенным."},
    {EXC_TARGET_EMPTY_NOT_FOLDER,"Адресат неопределенный или не является BIStorageManagerImpl."},
    {EXC_UNSUPPORTED_COPY_MODE,"Не поддерживаемая операция режима копирования."},
    {LOG_NO_CHILD_STATEAGENT,"Не задан дочерний StateAgent. Аргумент с номером {0} проигнорирован."},
    {EXC_CIRCULAR_REFERENCE,"Циклическая ссылка в агрегативном дереве StateAgent."}, 
    {EXC_INVALID_ASSOC_ID,"Недопустимый идентификатор ассоциации."}, 
    {EXC_NO_ROOT_FOLDER,"Ошибка при инициализации соединения. Невозможно извлечь корневую папку."}, 
    {EXC_INVALID_NAME,"Имя данного объекта не может содержать следующие символы: {0}"},
    {EXC_INVALID_SCOPE,"Указанная в SearchableAttribute область определения недопустима.  Она должна быть непустой строкой с определенным значением."},
    {EXC_INVALID_PATH,"Указанный путь является недопустимым.  Путь с '/' в начале не поддерживается."}
  };

  
  /**
   * ListResourceBundle calls this to build its lookup table from the pairs.
   */
  @Override
  public Object[][] getContents()
  {
    // The same static array is returned on every call.
    return sMessageStrings;
  }

  /**
   * Retrieves the locale-specific error/warning/exception message
   * in the following format: {0}-{1} {2}
   * where 0 = Product code
   * 1= Message Code
   * 2= Actual localized message String
   *
   * @param msgkey unique message key (as defined above)
   * @param bundle resource bundle holding the message
   * @return locale-specific message String
   */
  static public String
    getResourceString(String msgkey,ResourceBundle bundle)
  {
    // The layout pattern is parsed anew on each call; no MessageFormat instance is kept between
    // calls.
    final MessageFormat msgformat =
                        new MessageFormat(getFormatString());
    // msgkey goes in as a String, so MessageFormat prints it unchanged; a numeric value would get
    // locale grouping such as 14,550. For EXC_FOLDER_NOT_FOUND with this bundle the result is
    // "BIB-14555 Папка не найдена.".
    final Object[] messageArguments =
    {
      getProductCode(),
      msgkey,
      bundle.getString(msgkey)
    };
    // The looked-up text fills {2} as a plain value, so any braces or quotes in it are not
    // interpreted.
    return msgformat.format(messageArguments);
  }

  /**
   * Retrieves the locale-specific error/warning/exception message
   * Takes parameters for the occurrance of the message in specific context
   * in the following format: {0}-{1} {2}
   * where 0 = Product code
   * 1= Message Code
   * 2= Actual localized message String
   *
   * @param msgkey unique message key (as defined above)
   * @param msgparams array of values to be substituted in the message
   * @param bundle resource bundle holding the message
   * @return locale-specific message String
   */
  static public String
    getResourceString(String msgkey, Object[] msgparams,
                      ResourceBundle bundle)
  {
    // Here the localized text itself becomes the pattern, so its {n} placeholders are replaced by
    // msgparams entries by index. A placeholder whose index is beyond the array's length is
    // printed literally as "{n}".
    final MessageFormat msgformat =
                       new MessageFormat(bundle.getString(msgkey));
    // For LOG_ATTR_IGNORED with msgparams {"color"} this yields "Атрибут с ключом color
    // проигнорирован, т.к. ключ Attribute был недействителен.".
    final Object messageText = msgformat.format(msgparams);

    // The second pass wraps the already substituted text; it is passed as an argument, so text
    // coming from msgparams is not parsed again.
    final MessageFormat container =
                        new MessageFormat(getFormatString());
    // Final output for the example above: "BIB-14563 " followed by the substituted text.
    final Object[] messageArguments =
    {
      getProductCode(),
      msgkey,
      messageText
    };
    return container.format(messageArguments);
  }

  /**
   * Supplies the {0} prefix for both overloads; every formatted message starts with this code.
   */
  static String getProductCode()
      {return "BIB";}

  /**
   * Shared by both overloads: product code, a hyphen, the message code, a space, then the text.
   * Changing it changes the layout of every message built here.
   */
  static String getFormatString()
      {return "{0}-{1} {2}";}
}
