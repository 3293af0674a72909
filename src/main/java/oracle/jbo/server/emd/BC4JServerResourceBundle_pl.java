/*
 * Supplies Polish display text for a server monitoring and administration console that covers
 * application module pools, sessions, view objects, logging and JVM statistics. All text sits in
 * one static key/value table. The ListResourceBundle base class reads that table through
 * getContents and turns it into its own lookup map on the first lookup. Callers reach the strings
 * by loading the bundle for a Polish locale and then calling getString with a key. A few values
 * carry {0} and {1} placeholders in MessageFormat syntax, so they must be formatted with arguments
 * before display.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * The _pl suffix on the class name is what lets ResourceBundle choose this class for the Polish
 * locale. A key missing here is then looked up in the parent bundle of the locale chain, if one
 * exists. The class has to stay public and keep its implicit public no-argument constructor,
 * because ResourceBundle creates bundle classes by reflection.
 */
public class BC4JServerResourceBundle_pl extends ListResourceBundle
{
  /**
   * The ListResourceBundle machinery calls this method, not ordinary callers. Each inner array
   * must be a two-element pair whose first element is a String key. A null key or value makes the
   * first lookup throw NullPointerException, and a non-String key throws ClassCastException. If a
   * key appears twice, the later row wins, because the pairs are put into a map in array order.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. The base class reads it once, when it
    // builds its lookup map. Changes made to the array after that are not seen by getString on a
    // bundle that is already loaded.
    return contents;
  }

  /**
   * Row order does not matter for lookups, and keys are matched case-sensitively, so a key must be
   * spelled exactly as callers request it. Values with placeholders need MessageFormat. For
   * example, CONNECT_ERROR formatted with "node1" gives "Nie udało się połączyć z instancją OC4J
   * node1!", and FULL_TARGET formatted with "host" and "8888" gives "host:8888".
   * DEPLOY_MANAGER_BEAN takes two arguments: the first goes into {0} and the second into {1}. In
   * MessageFormat a single quote starts quoted literal text, so any new formatted value containing
   * an apostrophe must double it. Values without placeholders, such as OK or CANCEL, can be shown
   * as returned. The field is package-private, so other classes in oracle.jbo.server.emd can also
   * read the table directly.
   */
  static final Object[][] contents = 
  {
    { "INVALID_MAX_POOL_INACTIVE_AGE", "Niepoprawny maksymalny czas bezczynności zasobu w puli" },
    { "MAX_POOL_SIZE_LABEL", "Maksymalny rozmiar puli" },
    { "PROPERTY_NAME", "Nazwa właściwości" },
    { "REFRESH_TIME", "Odświeżono o {0}" },
    { "VO_INSTRUCTION", "Obiekt perspektywy gromadzi dane (do których klient uzyskuje dostęp), zazwyczaj używając zapytania SQL do wyszukania danych z bazy danych." },
    { "GROUP", "BC4J - grupa właściwości" },
    { "POOL_SESSION", "Statystyki sesji" },
    { "APP_MOD_VO_NUMBER", "Obiekty perspektyw" },
    { "GROUP_DESC", "Opis grupy właściwości" },
    { "VO_ATTR", "Atrybuty" },
    { "POOL_ADMIN_SETTINGS_CONFIRM_OK", "Parametry puli zostały pomyślnie zaktualizowane!" },
    { "OC4J_PASSWORD", "Hasło administratora OC4J:" },
    { "SESSION_AGE", "Statystyki czasu trwania sesji" },
    { "MIN_AVAIL_POOL_SIZE_LABEL", "Minimalny dostępny rozmiar" },
    { "NAME", "Nazwa" },
    { "LOG_READER", "Pokaż dziennik" },
    { "POOL_STATISTICS", "Statystyki modułów aplikacji" },
    { "APP_MOD_INSTANCE_NO", "Indeks instancji" },
    { "PARAMETER_SET_FAILED", "Nie udało się ustawić parametrów puli modułów aplikacji!" },
    { "OVERVIEW", "Przegląd" },
    { "STATE_MANAGEMENT", "Statystyki zarządzania stanem" },
    { "JAVA_RT_PARAS", "Parametry środowiska wykonawczego Javy" },
    { "POOL_DO_AM_POOLING_LABEL", "Włącz gromadzenie w puli dla aplikacji" },
    { "POOL_RESET_NON_TXN_LABEL", "Resetuj stan nietransakcyjny przy zwalnianiu nienadzorowanym" },
    { "APP_POOL_USE", "Statystyki użycia puli aplikacji" },
    { "APP_MOD_TITLE", "Informacje o puli" },
    { "OC4J_USERNAME", "Nazwa użytkownika dla administratora OC4J:" },
    { "APP_MOD_AGE", "Statystyki czasu trwania modułów aplikacji" },
    { "APP_MOD_SESSION_NAME", "Informacje o sesji" },
    { "APP_MOD_LAST_CREATE_TIME", "Czas do utworzenia ostatniego modułu aplikacji (ms)" },
    { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED", "Nie udało się zaktualizować dziennika BC4J!" },
    { "PROP_ADMIN_SETTINGS_CONFIRM_OK", "Właściwości BC4J zostały pomyślnie zaktualizowane!" },
    { "REF_POOL_SIZE_LABEL", "Rozmiar puli, do której występuje odwołanie" },
    { "VO_NAME", "Nazwa obiektu perspektywy" },
    { "AM_POOL_INSTRUCTION", "Pula aplikacji to menedżer zasobów, zawierający liczne instancje modułów aplikacji, które mogą być współużytkowane przez użytkowników; dzięki temu jest zwiększana wydajność i skalowalność systemu." },
    { "BC4J_INFO", "BC4J - informacje" },
    { "VO_ATTR_KIND", "Rodzaj atrybutu" },
    { "NO_DATA", "Nie ma dostępnych danych" },
    { "POOL_ADMIN", "Konfiguracja pul i skalowalności" },
    { "APP_MOD_POOL_CREATED_TIME", "Utworzono" },
    { "SESSION_TITLE", "Informacje o sesji" },
    { "ADMINISTRATION", "Administrowanie" },
    { "APP_MOD_LIST", "Pule modułów aplikacji" },
    { "VO_ATTR_COLNAME", "Nazwa kolumny" },
    { "TOTAL_JVM_MEM", "Łączna pamięć JVM (MB)" },
    { "POOL_NUMBER", "Liczba pul" },
    { "POOL_DYNAMIC_JDBC_LABEL", "Obsługa dynamicznych uwierzytelnień JDBC" },
    { "APP_MOD_USER_DATA", "Dane użytkownika" },
    { "PERFORMANCE", "Wydajność" },
    { "VO_RANGE_SIZE", "Rozmiar zakresu" },
    { "OC4J_ADMIN_PARAMETER", "Administrowanie RMI/EJB OC4J" },
    { "VO_EXECUTABLE", "Wykonano" },
    { "TOTAL_AM_NUMBER", "Moduły aplikacji" },
    { "APP_MOD_DETAIL_NAME", "Informacje o puli" },
    { "EM", "Oracle Enterprise Manager" },
    { "APP_MOD_AVAILABLE", "Dostępne" },
    { "STOP_SERVER", "Zatrzymaj serwer" },
    { "PARAMETER_VALUE", "Wartość" },
    { "LOG_ENABLE", "Rejestrowanie w dzienniku włączone" },
    { "CONFIG_FILE", "Plik konfiguracyjny" },
    { "FREE_JVM_MEM", "Wolna pamięć JVM (MB)" },
    { "CONNECT_ERROR", "Nie udało się połączyć z instancją OC4J {0}!" },
    { "LOG", "Dziennik" },
    { "SESSION_STATISTICS", "Statystyki sesji" },
    { "MORE_METRICS", "Więcej metryk" },
    { "VO_ORDER_CLAUSE", "Klauzula ORDER BY" },
    { "VO_ATTR_SCALE", "Skala" },
    { "APP_MOD_STATISTICS", "Statystyki modułów aplikacji" },
    { "INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Niepoprawny interwał odpytywania puli" },
    { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "Nie udało się zaktualizować parametrów puli!" },
    { "APP_MOD_LIFE", "Statystyki czasu życia modułów aplikacji" },
    { "LOG_ADMIN", "Rejestrowanie" },
    { "VO_READ_ONLY", "Tylko do odczytu" },
    { "BC4JON", "BC4J wł." },
    { "CURRENT_STATUS", "Bieżący stan" },
    { "POOL_DO_FAILOVER_LABEL", "Stan transakcji z przejmowaniem awaryjnym przy zwalnianiu nadzorowanym" },
    { "VO_ATTR_PREC", "Dokładność" },
    { "POOL_DO_CONN_POOLING_LABEL", "Odłącz moduł aplikacji przy zwalnianiu" },
    { "VO_ATTR_INDEX", "Indeks atrybutu" },
    { "VO_FORWARD_ONLY", "Tylko przekaż dalej" },
    { "VO_MAX_FETCH_SIZE", "Maks. pobierany rozmiar" },
    { "SINCE", "Od (godzina rozpoczęcia)" },
    { "GROUP_TOTAL_NUMBER", "Łączna liczba właściwości" },
    { "APP_MOD_INSTANCE", "Instancja" },
    { "CANCEL", "Anuluj" },
    { "PARAMETER_DESC", "Opis" },
    { "POOL_MONITOR_SLEEP_INTERVAL_LABEL", "Interwał odpytywania puli (s)" },
    { "MAX_AVAIL_POOL_SIZE_LABEL", "Maksymalny dostępny rozmiar" },
    { "APP_MOD_VL_NUMBER", "Pokaż łącza" },
    { "VO_ATTR_TYPE", "Typ Javy" },
    { "VIEWOBJECTS_NAME", "Obiekty perspektyw" },
    { "BC4J_RT_PARAS", "BC4J - parametry wykonawcze" },
    { "LOAD_METRICS", "Wczytaj metryki" },
    { "GENERAL", "Ogólne" },
    { "CPU_USAGE", "Wykorzystanie CPU (%)" },
    { "BC4J_INST_LIST", "BC4J - instancje" },
    { "APP_MOD_NAME", "Nazwa modułu aplikacji" },
    { "LOG_ADMIN_ENABLE_CONFIRM_OK", "Dziennik BC4J został pomyślnie włączony!" },
    { "LOAD_METRICS_INTRO", "To jest strona \"Wczytaj metryki\"! Zostaną pokazane metryki..." },
    { "VO_SQL_CLAUSE", "Zapytanie SQL" },
    { "OC4J_INST_NAME", "Nazwa instancji OC4J:" },
    { "VO_ROWS_FETCH", "Pobrane wiersze" },
    { "VO_ATTR_NAME", "Nazwa atrybutu" },
    { "REQUESTS_PER_SEC", "Żądania/s" },
    { "DOWN", "Wyłączony" },
    { "APP_MOD_CREATE_TIME", "Czas do utworzenia (ms)" },
    { "OK", "OK" },
    { "UP", "Włączony" },
    { "BC4J_RT_DEF_PARAS", "Parametry domyślne" },
    { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED", "Nie udało się zaktualizować właściwości BC4J!" },
    { "TIME_NORMALIZED_RATE_METRIC", "Metryka częstotliwości oparta na czasie" },
    { "APP_MOD_POOL_NAME", "Nazwa" },
    { "REFRESH_DATA_TEXT", "Odśwież dane" },
    { "RESPONSE_AND_LOAD", "Odpowiedź i wczytanie" },
    { "SIMPLE_METRIC", "Prosta metryka" },
    { "MAX_POOL_INACTIVE_AGE_LABEL", "Limit czasu bezczynnej instancji (s)" },
    { "LOG_ADMIN_DISABLE_CONFIRM_OK", "Dziennik BC4J został pomyślnie wyłączony!" },
    { "APP_MOD_NESTED", "Zagnieżdżone moduły aplikacji" },
    { "DEPLOY_MANAGER_BEAN", "Nie udało się połączyć z BC4J Enterprise Manager Bean w instancji OC4J {0}; proszę wdrożyć BC4J Enterprise Manager Bean na {1}! " },
    { "UNKNOWN", "Niedostępne" },
    { "RESTART_SERVER", "Zrestartuj serwer" },
    { "VO_FETCH_SIZE", "Rozmiar zakresu" },
    { "SERVER_CONFIGURATION", "Konfiguracja serwera" },
    { "VO_LIST", "Lista obiektów perspektyw" },
    { "PARAMETER_INVALID", "jest niepoprawną wartością, proszę ją zmienić!" },
    { "FULL_TARGET", "{0}:{1}" },
    { "MEMORY_USAGE", "Wykorzystanie pamięci" },
    { "STATUS", "Stan" },
    { "APP_MOD_POOL_STATISTICS", "Statystyki puli modułów aplikacji" },
    { "APP_MOD_POOL", "Pula modułu aplikacji: {0}" },
    { "INIT_POOL_SIZE_LABEL", "Początkowy rozmiar puli" },
    { "APP_MOD_INST_TITLE", "Instancje modułu aplikacji" },
    { "TABLE_INDEX", "Nie" },
    { "PROP_ADMIN", "Administrowanie właściwościami" },
    { "POOL_PARAMETER", "Parametry puli" },
    { "LISTENING_PORT", "Port nasłuchu" },
    { "PARAMETER_NAME", "N&azwa parametru" },
    { "EM_TITLE", "Oracle Enterprise Manager - {0}" },
    { "VO_WHERE_CLAUSE", "Klauzula WHERE" }
  };
}
