/*
 * Provides the tr-locale message texts for the eleven AppModuleBundle error keys as a
 * ListResourceBundle, matched to callers by the key strings 1000 to 1010.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_tr extends ListResourceBundle
{

  /**
   * These are the same key values as in every sibling class; only the texts in sMessageStrings
   * differ by locale.
   */
  public static final String EXC_NAME_CLASH = "1000";
  public static final String EXC_CARRY_BY_PIGGY = "1001";
  public static final String EXC_APPMODULE_CREATE = "1002";
  public static final String EXC_NO_APPMODULE_HOME = "1003";
  public static final String EXC_NO_CONFIG = "1004";
  public static final String EXC_XML_PARSE = "1005";
  public static final String EXC_MANAGERFACTORY_CREATE = "1006";
  public static final String EXC_ERRHANDLER_CREATE = "1007";
  public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
  public static final String EXC_APPMODULE_DISCONNECT = "1009";
  public static final String EXC_APPMODULE_CONNECT = "1010";

  /**
   * Exposes the table to ListResourceBundle, which builds its lookup map from it and answers
   * handleGetObject by key.
   */
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * The name-clash text puts {1} first and {0} second. With A given for {0} and B for {1}, a
   * caller filling these positional slots gets B before A, yet passes A and B in the same order as
   * for any other locale. The piggyback row likewise keeps both slots.
   */
  private static final Object[][] sMessageStrings =
  {
    { EXC_NAME_CLASH, "{1} ad\u0131 (nesne t\u00Fcr\u00FC {0}) zaten var" },
    { EXC_CARRY_BY_PIGGY, "Yandaki nedenle {0} t\u00FCr\u00FCnde Piggyback istisnas\u0131 olu\u015Ftu: {1}." },
    { EXC_APPMODULE_CREATE, "UygulamaMod\u00FCl\u00FC yarat\u0131l\u0131rken hata ortaya \u00E7\u0131kt\u0131." },
    { EXC_NO_APPMODULE_HOME, "UygulamaMod\u00FCl\u00FcGiri\u015fSayfas\u0131 bulunam\u0131yor veya yarat\u0131lam\u0131yor." },
    { EXC_NO_CONFIG, "Konfig\u00FCrasyon dosyas\u0131 belirlenmedi veya belirlenen konfig\u00FCrasyon dosyas\u0131 bulunamad\u0131." },
    { EXC_XML_PARSE, "Konfig\u00FCrasyon dosyas\u0131 incelenirken hata ortaya \u00E7\u0131kt\u0131." },
    { EXC_MANAGERFACTORY_CREATE, "Y\u00F6neticiFactory yarat\u0131l\u0131rken hata ortaya \u00E7\u0131kt\u0131." },
    { EXC_ERRHANDLER_CREATE, "HataD\u00FCzenleyicisi yarat\u0131l\u0131rken hata ortaya \u00E7\u0131kt\u0131." },
    { EXC_APPMODULE_PROXY_CREATE, "DSSUygulamaMod\u00FCl\u00FC istemci proxy yarat\u0131l\u0131rken hata ortaya \u00E7\u0131kt\u0131." },
    { EXC_APPMODULE_DISCONNECT, "Oturumun ba\u011Flant\u0131s\u0131 kesilirken hata ortaya \u00E7\u0131kt\u0131." },
    { EXC_APPMODULE_CONNECT, "Oturum ba\u011Flant\u0131s\u0131 yap\u0131l\u0131rken hata ortaya \u00E7\u0131kt\u0131." }
  };

}
