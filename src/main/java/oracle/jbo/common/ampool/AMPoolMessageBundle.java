package oracle.jbo.common.ampool;

import oracle.jbo.common.JboResourceBundle;

/**
 * The base message table for the application module pool, holding the English text of every
 * code; it is the parent of the localized tables (AMPoolMessageBundle_de and the others) and the
 * table that the default locale, and any code that the current locale's table lacks, is read from.
 */
public class AMPoolMessageBundle extends JboResourceBundle
{
  /**
   * The keys are message codes as strings. Codes 30000 to 30020 are error texts, 30100 to 30123
   * are statistic labels, and 31024 to 31030 are headings of the statistics sections. The
   * placeholders {0}, {1} and so on are filled from the message's parameters in order, so a
   * localized text must keep the same numbers even when it reorders them. A localized table that
   * lacks a code falls back to this row, so every code used anywhere must appear here.
   * ListResourceBundle refuses a null key or null text with NullPointerException when it loads the
   * table. A key given twice leaves only one of its texts reachable, so each code must appear
   * once.
   */
  private static final Object sMessageStrings[][] = {
    { "30000", "The application module pool {0} has already been created." },
    { "30001", "The cookie {0} is invalid." },
    { "30002", "The pool signature for the cookie is invalid." },
    { "30003", "The application pool ({0}) could not check out an application module because of the following exception:" },
    { "30004", "An application module that was not checked out was checked in to the pool, {0}." },
    { "30005", "A pool operation was given for an application module instance that was not created by this pool." },
    { "30006", "The cookie for session {0} and application {1} is not a valid handle for the application pool, {2}. The cookie cannot be used to access this pool instance." },
    { "30007", "The thread, {0}, tried to release a lock on a session cookie that it did not acquire." },
    { "30008", "Thread {0} timed out while waiting to acquire a lock on the session cookie." },
    { "30009", "A thread tried to set an application module that may be in use as an available module. The availability of an application module cannot be changed outside the pool once it has been made available." },
    { "30010", "The cookie for session {0} and application {1} must not be replicated with an active cookie instance." },
    { "30011", "A null session cookie application ID, session ID or application pool reference ({0}, {1}, {2}) was given while creating the cookie. The cookie could not be created." },
    { "30012", "A cookie for session {0} and application {1} has already been registered with the application pool {2}. The cookie must be removed first." },
    { "30013", "The cookie environment for session {0} and application {1} must not be reset after the cookie has become active." },
    { "30014", "The cookie for session {0} and application {1} must not be removed from the application pool while an application module is checked out." },
    { "30015", "The cookie for session {0} and application {1} must not be serialized while it is in use." },
    { "30016", "The request thread for session {0} and application {1} timed out while waiting for an available application module in the pool, {2}." },
    { "30017", "The cookie for session {0} and application {1} must not be reset while an application module is reserved." },
    { "30018", "The cookie configuration does not match the given configuration. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}." },
    { "30019", "An unavailable cookie state was found while trying to use a cookie. applicationId: {0}, sessionId: {1}." },
    { "30020", "An invalid SessionCookie release mode was given. applicationId: {0}, sessionId: {1}." },
    { "30100", "Create application module" },
    { "30101", "Remove application modules" },
    { "30102", "Activate transaction state" },
    { "30103", "Passivate transaction state" },
    { "30104", "Application pool check-outs" },
    { "30105", "Application pool check-ins" },
    { "30106", "Referenced application modules that were reused" },
    { "30107", "Referenced application modules that were recycled" },
    { "30108", "Unreferenced application modules that were recycled" },
    { "30109", "Total number of application modules in the pool" },
    { "30110", "Maximum number of application modules in the pool" },
    { "30111", "Average number of application modules in the pool" },
    { "30112", "Total number of available application modules in the pool" },
    { "30113", "Average number of available application modules in the pool" },
    { "30114", "Average number of unavailable application modules in the pool" },
    { "30115", "Total number of referenced application modules in the pool" },
    { "30116", "Referenced instances not used for more than {0} minutes" },
    { "30117", "Referenced instances used during the last {0} minutes" },
    { "30118", "Instances not used for more than {0} minutes" },
    { "30119", "Instances used during the last {0} minutes" },
    { "30120", "Sessions registered with the pool" },
    { "30121", "Average sessions that reference transaction state" },
    { "30122", "Sessions inactive for more than {0} minutes" },
    { "30123", "Sessions active during the last {0} minutes" },
    { "31024", "Statistics for the application module lifetime" },
    { "31025", "Statistics for state management" },
    { "31026", "Statistics for the use of the application pool" },
    { "31027", "Statistics for the application module" },
    { "31028", "Statistics for the application module age" },
    { "31029", "Statistics for the session" },
    { "31030", "Statistics for the session age" }
  };

  /**
   * The array is returned without a copy, so its rows must not be changed.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }
}
