/*
 * Supplies Russian display text for an administration and monitoring console as a fixed table of
 * key/value pairs. The lookup machinery comes from ListResourceBundle: when text for a Russian
 * locale is requested through ResourceBundle.getBundle, the _ru suffix on the class name lets this
 * bundle be chosen, and getString then resolves a key against the table returned by getContents.
 * Keys not present here fall back to a parent bundle for a less specific locale, if one exists.
 * All of the data lives in one static array, so every instance serves the same strings.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * The bundle holds no state of its own and adds no lookup logic. ListResourceBundle turns the
 * pairs from getContents into its internal key map when the bundle first needs them, so callers
 * use getString or getObject with a key such as "REFRESH_TIME" rather than touching the array.
 */
public class BC4JServerResourceBundle_ru extends ListResourceBundle 
{

  /**
   * Returns the shared static array itself, not a new array per call. ListResourceBundle reads it
   * while building its lookup table. Each inner array must have exactly two elements: a String key
   * first and the localized value second. A row in any other shape fails when that table is built.
   */
  public Object[][] getContents() {
    // Every instance returns the same array reference, so changing an element here would change
    // the text that every instance of this bundle resolves from then on.
    return contents;
  }

  
  /**
   * Each row pairs a key with the Russian text shown for it. The keys stay the same across
   * locales, and only the second element is translated. Values such as "Обновлено в {0}" or
   * "{0}:{1}" carry numbered placeholders. The bundle returns them unchanged, so the caller must
   * substitute the arguments, for example with java.text.MessageFormat. For "FULL_TARGET" and the
   * arguments "host" and "8888", that gives "host:8888". Row order does not affect lookups,
   * because ListResourceBundle matches on the key alone. A key with no row here resolves through
   * the parent bundle, and if no bundle in the chain has it, getString throws
   * MissingResourceException. Some different keys share identical text, such as "POOL_SESSION" and
   * "SESSION_STATISTICS", or "VO_RANGE_SIZE" and "VO_FETCH_SIZE". Each key can still be changed on
   * its own. The trailing comma after the last row is allowed by Java array initializers and does
   * not add an empty entry.
   */
  static final Object[][] contents = {
    { "INVALID_MAX_POOL_INACTIVE_AGE", "Недопустимое время простоя помещенного в пул ресурса" },
    { "MAX_POOL_SIZE_LABEL", "Максимальный размер пула" },
    { "PROPERTY_NAME", "Имя свойства" },
    { "REFRESH_TIME", "Обновлено в {0}" },
    { "VO_INSTRUCTION", "Объектное представление собирает данные для доступа с помощью клиента, обычно используя запрос SQL для извлечения данных из базы данных." },
    { "GROUP", "Группа свойств BC4J" },
    { "POOL_SESSION", "Статистика сеанса" },
    { "APP_MOD_VO_NUMBER", "Объектные представления" },
    { "GROUP_DESC", "Описание группы свойств" },
    { "VO_ATTR", "Атрибуты" },
    { "POOL_ADMIN_SETTINGS_CONFIRM_OK", "Параметры пула успешно обновлены!" },
    { "OC4J_PASSWORD", "Пароль администратора OC4J:" },
    { "SESSION_AGE", "Статистика возраста сеансов" },
    { "MIN_AVAIL_POOL_SIZE_LABEL", "Минимальный доступный размер" },
    { "NAME", "Имя" },
    { "LOG_READER", "Просмотр журнала" },
    { "POOL_STATISTICS", "Статистика модулей приложения" },
    { "APP_MOD_INSTANCE_NO", "Индекс экземпляра" },
    { "PARAMETER_SET_FAILED", "Сбой при назначении параметров пула модуля приложения!" },
    { "OVERVIEW", "Обзор" },
    { "STATE_MANAGEMENT", "Статистика управления состояниями" },
    { "JAVA_RT_PARAS", "Параметры выполнения Java" },
    { "POOL_DO_AM_POOLING_LABEL", "Активизировать опрос приложения" },
    { "POOL_RESET_NON_TXN_LABEL", "Сбросить нетранзакционное состояние при неуправляемом разблокировании" },
    { "APP_POOL_USE", "Статистика использования пула приложения" },
    { "APP_MOD_TITLE", "Информация о пуле" },
    { "OC4J_USERNAME", "Имя пользователя администратора OC4J:" },
    { "APP_MOD_AGE", "Статистика возраста модулей приложения" },
    { "APP_MOD_SESSION_NAME", "Инф. о сеансе" },
    { "APP_MOD_LAST_CREATE_TIME", "Время создания последнего модуля приложения (мсек)" },
    { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED", "Сбой при обновлении журнала BC4J!" },
    { "PROP_ADMIN_SETTINGS_CONFIRM_OK", "Свойства BC4J успешно обновлены!" },
    { "REF_POOL_SIZE_LABEL", "Размер пула для ссылочных модулей приложения" },
    { "VO_NAME", "Имя объектного представления" },
    { "AM_POOL_INSTRUCTION", "Пул модулей приложений является диспетчером ресурсов, содержащим большое число экземпляров модулей приложений, которые могут совместно использоваться клиентами, что повышает производительность и масштабируемость." },
    { "BC4J_INFO", "Информация о BC4J" },
    { "VO_ATTR_KIND", "Вид атрибута" },
    { "NO_DATA", "Данные недоступны" },
    { "POOL_ADMIN", "Конфигурация организации пула и масштабируемости" },
    { "APP_MOD_POOL_CREATED_TIME", "Создано" },
    { "SESSION_TITLE", "Информация о сеансе" },
    { "ADMINISTRATION", "Администрирование" },
    { "APP_MOD_LIST", "Пулы модулей приложений" },
    { "VO_ATTR_COLNAME", "Имя столбца" },
    { "TOTAL_JVM_MEM", "Общая память JVM (Мбайт)" },
    { "POOL_NUMBER", "Число пулов" },
    { "POOL_DYNAMIC_JDBC_LABEL", "Поддерживать динамические реквизиты JDBC" },
    { "APP_MOD_USER_DATA", "Данные пользователя" },
    { "PERFORMANCE", "Производительность" },
    { "VO_RANGE_SIZE", "Размер диапазона" },
    { "OC4J_ADMIN_PARAMETER", "Администрирование OC4J RMI/EJB" },
    { "VO_EXECUTABLE", "Выполнено" },
    { "TOTAL_AM_NUMBER", "Модули приложений" },
    { "APP_MOD_DETAIL_NAME", "Инф. о пуле" },
    { "EM", "Oracle Enterprise Manager" },
    { "APP_MOD_AVAILABLE", "Доступен" },
    { "STOP_SERVER", "Остановить сервер" },
    { "PARAMETER_VALUE", "Значение" },
    { "LOG_ENABLE", "Протоколирование включено" },
    { "CONFIG_FILE", "Файл конфигурации" },
    { "FREE_JVM_MEM", "Свободная память JVM (Мбайт)" },
    { "CONNECT_ERROR", "Сбой при установлении соединения с экземпляром OC4J {0}!" },
    { "LOG", "Журнал" },
    { "SESSION_STATISTICS", "Статистика сеанса" },
    { "MORE_METRICS", "Доп. метрика" },
    { "VO_ORDER_CLAUSE", "Сортировка по фразам" },
    { "VO_ATTR_SCALE", "Масштаб" },
    { "APP_MOD_STATISTICS", "Статистика модулей приложения" },
    { "INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Недопустимый интервал опроса пула" },
    { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "Сбой при обновлении параметров пула!" },
    { "APP_MOD_LIFE", "Статистика времени существования модулей приложения" },
    { "LOG_ADMIN", "Протоколирование" },
    { "VO_READ_ONLY", "Только для чтения" },
    { "BC4JON", "BC4J для" },
    { "CURRENT_STATUS", "Текущее состояние" },
    { "POOL_DO_FAILOVER_LABEL", "Состояние транзакции Failover при управляемом разблокировании" },
    { "VO_ATTR_PREC", "Точность" },
    { "POOL_DO_CONN_POOLING_LABEL", "Отсоединять модуль приложения при разблокировании" },
    { "VO_ATTR_INDEX", "Индекс атрибута" },
    { "VO_FORWARD_ONLY", "Только передаваемый" },
    { "VO_MAX_FETCH_SIZE", "Макс. размер извлеченных данных" },
    { "SINCE", "С (время начала)" },
    { "GROUP_TOTAL_NUMBER", "Общее число свойств" },
    { "APP_MOD_INSTANCE", "Экземпляр" },
    { "CANCEL", "Отмена" },
    { "PARAMETER_DESC", "Описание" },
    { "POOL_MONITOR_SLEEP_INTERVAL_LABEL", "Интервал опроса пула (сек)" },
    { "MAX_AVAIL_POOL_SIZE_LABEL", "Максимальный доступный размер" },
    { "APP_MOD_VL_NUMBER", "Ссылки представлений" },
    { "VO_ATTR_TYPE", "Тип Java" },
    { "VIEWOBJECTS_NAME", "Объектные представления" },
    { "BC4J_RT_PARAS", "Параметры выполнения BC4J" },
    { "LOAD_METRICS", "Загрузка метрики" },
    { "GENERAL", "Общие" },
    { "CPU_USAGE", "Использование ЦПУ (%)" },
    { "BC4J_INST_LIST", "Экземпляры BC4J" },
    { "APP_MOD_NAME", "Имя модуля приложения" },
    { "LOG_ADMIN_ENABLE_CONFIRM_OK", "Журнал BC4J активизирован успешно!" },
    { "LOAD_METRICS_INTRO", "Это страница загрузки метрики! Загрузка метрики будет отображать..." },
    { "VO_SQL_CLAUSE", "Запрос SQL" },
    { "OC4J_INST_NAME", "Имя экземпляра OC4J" },
    { "VO_ROWS_FETCH", "Извлеченных строк" },
    { "VO_ATTR_NAME", "Имя атрибута" },
    { "REQUESTS_PER_SEC", "Запросов/сек" },
    { "DOWN", "Внизу" },
    { "APP_MOD_CREATE_TIME", "Время создания (мсек)" },
    { "OK", "OK" },
    { "UP", "Вверху" },
    { "BC4J_RT_DEF_PARAS", "Параметры по умолчанию" },
    { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED", "Сбой при обновлении свойств BC4J!" },
    { "TIME_NORMALIZED_RATE_METRIC", "Метрика скорости, нормированная по времени" },
    { "APP_MOD_POOL_NAME", "Имя" },
    { "REFRESH_DATA_TEXT", "Обновить данные" },
    { "RESPONSE_AND_LOAD", "Ответ и загрузка" },
    { "SIMPLE_METRIC", "Простая метрика" },
    { "MAX_POOL_INACTIVE_AGE_LABEL", "Время ожидания при неактивном состоянии экземпляра (сек)" },
    { "LOG_ADMIN_DISABLE_CONFIRM_OK", "Журнал BC4J отключен успешно!" },
    { "APP_MOD_NESTED", "Вложенные модули приложений" },
    { "DEPLOY_MANAGER_BEAN", "Сбой при установлении соединения BC4J Enterprise Manger Bean с экземпляром OC4J {0}. Разверните BC4J Enterprise Manger Bean в {1}! " },
    { "UNKNOWN", "Недоступно" },
    { "RESTART_SERVER", "Перезапустить сервер" },
    { "VO_FETCH_SIZE", "Размер диапазона" },
    { "SERVER_CONFIGURATION", "Конфигурация сервера" },
    { "VO_LIST", "Список объектных представлений" },
    { "PARAMETER_INVALID", "является недопустимым значением; измените его!" },
    { "FULL_TARGET", "{0}:{1}" },
    { "MEMORY_USAGE", "Использование памяти" },
    { "STATUS", "Состояние" },
    { "APP_MOD_POOL_STATISTICS", "Статистика пула модулей приложений" },
    { "APP_MOD_POOL", "Пул модулей приложений: {0}" },
    { "INIT_POOL_SIZE_LABEL", "Исходный размер пула" },
    { "APP_MOD_INST_TITLE", "Экземпляры модуля приложения" },
    { "TABLE_INDEX", "Нет" },
    { "PROP_ADMIN", "Администрирование свойств" },
    { "POOL_PARAMETER", "Параметры пула" },
    { "LISTENING_PORT", "Порт прослушивания" },
    { "PARAMETER_NAME", "Имя параметра" },
    { "EM_TITLE", "Oracle Enterprise Manager - {0}" },
    { "VO_WHERE_CLAUSE", "Фраза Where" },
  };

}
