/*
 * Supplies Russian-language security error and label messages as a ListResourceBundle, keyed by
 * numeric error codes and a few symbolic names. The static initializer builds one shared table,
 * and getContents hands it to the bundle lookup. The two static helpers read a key's text from
 * whatever ResourceBundle they are given. They prefix that text with the product code and the key
 * through one shared "{0}-{1} {2}" pattern. The overload that takes arguments fills the message's
 * own placeholders first, then wraps the result.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_ru extends ListResourceBundle
{
  /**
   * Returns the same static array on every call, and the ListResourceBundle base class builds its
   * key lookup from it.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * Assigned once in the static initializer, which runs before any instance exists, so getContents
   * never sees it unset.
   */
  private static final Object[][] sMessageStrings;
  /**
   * Get a formatted message from the SecurityBundle.
   * @param key the message key
   * @param rb the resource bundle 
   * @return a formatted message.
   */
  public static String getResourceString(String key, ResourceBundle rb)
  {
    // The key is looked up in rb, not in this class, so any bundle with matching keys works. If rb
    // lacks the key, getString throws a MissingResourceException. For example, key "17112" yields
    // "BIB-17112 " followed by that key's text.
    return MessageFormat.format(getFormatString(), 
                   new Object[]{getProductCode(), key, rb.getString(key)});
  }
  /**
   * Get a formatted message from the SecurityBundle.
   * @param key the message key.
   * @param args array containing the arguments to format.
   * @param rb the resource bundle 
   * @return a formatted message.
   */
  public static String getResourceString(String key, Object args[], ResourceBundle rb)
  {
    // The arguments fill placeholders in the stored text, so key "17101" with args {"a.cfg"} puts
    // "a.cfg" where {0} stands.
    String tmpMsg  = MessageFormat.format(rb.getString(key),args);
    // The already formatted text goes in as argument {2}, so any braces it now contains are not
    // parsed a second time.
    return MessageFormat.format(getFormatString(), 
                   new Object[]{getProductCode(), key, tmpMsg});
  }

  /**
   * Return a format string for MessageFormat: "{0}-{1} {2}"
   * @return a format string.
   */
  static String getFormatString()
  {
    // Both helpers depend on this order: product code, then key, then message text.
    return "{0}-{1} {2}";
  }

  /**
   * Returns product code ("BIB").
   * @return product code.
   */
  static String getProductCode()
  {
    return "BIB";
  }

  static
  {

    // Numeric keys are error messages, and those containing {0} need the args overload to be
    // filled. The symbolic keys at the end are plain labels with no placeholders.
    sMessageStrings = new Object[][]
    {
    { "17100", "Параметры конфигурации не заданы." },
    { "17101", "Файл конфигурации {0} не найден." },
    { "17102", "Объект BISession не был заполнен требуемыми записями." },
    { "17103", "Исключение при чтении файла конфигурации."  },
    { "17104", "Не задано имя класса подключаемого драйвера аутентификации." },
    { "17105", "Не задано имя класса подключаемого драйвера соединений." },    
    { "17106", "В параметрах конфигурации отсутствуют обязательные значения. Задайте 5 значений, соответствующих данным драйверам." },
    { "17107", "Недопустимые значения параметров файла конфигурации по причине: {0}." },
    { "17108", "Недопустимое первое поле в строке номер {0}." },
    { "17109", "Недопустимое второе поле в строке номер {0}." },
    { "17110", "Недопустимое третье поле в строке номер {0}." },
    { "17111", "Недопустимое четвертое поле в строке номер {0}." },
    { "17112", "Файл конфигурации не инициализирован." },
    { "17113", "Невозможно продолжить выполнение операции по причине: {0} "},
    { "17114", "Не задано имя класса подключаемого драйвера сообщества пользователей." },
    { "17115", "Подключаемый драйвер сообщества пользователей может назначаться только для сеанса." },
    { "17116", "Класс подключаемого драйвера сообщества пользователей {0} не найден." },
    { "17148", "Недопустимый поток ввода." },
    { "17149", "Незнакомое или непредвиденное исключение SQLException." },
    { "17150", "Незнакомое или непредвиденное исключение Java." },
    { "17200", "Класс подключаемого драйвера аутентификации {0} не найден." },
    { "17201", "Невозможно создать экземпляр объекта класса {0}." },
    { "17202", "Сбой аутентификации уровня {0}."},   
    { "17204", "BISession не содержит BISecurityConstants.BIUSER." },
    { "17250", "Класс подключаемого драйвера соединений {0} не найден." },
    { "17251", "Невозможно создать экземпляр объекта класса драйвера {0}." },
    { "17252", "Сбой типа соединения {0}." },   
    { "17254", "Не была задана информация пользователя RDBMS." },
    { "17255", "Не была задана информация упрощенного формуляра пользователя." },
    { "17300", "Файл DAD {0} не найден." },
    { "17301", "Файл DAD не инициализирован." },
    { "17302", "Имя файла DAD не задано." },
    { "17309", "Возникло незнакомое или непредвиденное исключение Java." },
    { "17310", "Файл DAD содержит более двух полей на каждую запись." },
    { "17311", "Недопустимые значения параметров файла DAD по причине: {0}"},
    { "17312", "Файл DAD содержит менее двух полей на каждую запись." },
    { "17313", "Файл DAD содержит недопустимые поля." },
    { "17314", "Сбой раскрытия файла DAD по причине: {0}."},   
    { "MIDDLE_TIER",              "Средний ярус BI Beans" },
    { "OLAP_AUTH_DRIVER",         "Драйвер аутентификации OLAP" },
    { "REPOS_AUTH_DRIVER",        "Драйвер аутентификации BI Beans Catalog" },
    { "OLAP_CONN_DRIVER",         "Драйвер соединений OLAP" },
    { "REPOS_CONN_DRIVER",        "Драйвер соединений каталога BI Beans" },
    { "FEWER_FIELDS",             "Заданы не все поля."},
    { "NULL_ARGS",                "Неопределенные значения аргументов." }
    };

  }
}
