/*
 * Supplies the German text for the worksheet's user interface as a ListResourceBundle. getContents
 * hands back a fixed table of key and message pairs. The inherited lookup turns that table into a
 * map on first use and answers getString calls from it. Entries with placeholders such as {0} or
 * {1,number,integer} are MessageFormat patterns that callers fill in. The public image path
 * constants sit outside that table, so bundle lookups never reach them; only code that names this
 * class directly can read them.
 */
package oracle.olap.ExpressWorksheet;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _de suffix for German locales, for example
 * de_AT when no WorksheetMsg_de_AT class exists. A key missing here is looked up in the parent
 * bundle of the chain, if one is loaded, before getString throws MissingResourceException.
 */
public class WorksheetMsg_de extends ListResourceBundle implements WorksheetMsgID
{
  /**
   * Relative image paths held as compile-time constants. Java inlines static final String values
   * into the classes that read them, so editing one here reaches a caller only after that caller
   * is recompiled too. Turning the path into an image is left to the reading code.
   */
  public static final String CONNECT_IMAGE             = "images/connect.gif";
  public static final String DISCONNECT_IMAGE          = "images/stop.gif";
  public static final String RUN_IMAGE                 = "images/execute.gif";
  public static final String COMMAND_LOG_IMAGE         = "images/log.gif";
  public static final String CLEAR_RESULT_IMAGE        = "images/clear_result.gif";
  public static final String CLEAR_COMMAND_IMAGE       = "images/clear_command.gif";
  public static final String NOTE_IMAGE                = "images/note.gif";
  public static final String ORACLE_IMAGE              = "images/oracle_bw.gif";
  public static final String APPLICATION_IMAGE_PATH    = "images/Application.gif";
  public static final String SPLASH_IMAGE_PATH         = "images/cvsplash.gif";
  /**
   * A plain constant outside contents, so getString cannot return it and callers must reference
   * this class to get it.
   */
  public static final String WksCopyright              =  "2003, 2016";

  /**
   * Each row is a two-element key and value pair, and keys match as exact strings, so "00043" and
   * "000043" would be different keys. Rows are put into the lookup map in order, so a key listed
   * twice keeps its later value. For example, "000043" appears as "&Option" and again as
   * "&Optionen", and lookups return "&Optionen". Characters such as ß and ö are literal in this
   * source, so it must be compiled with the encoding it was saved in.
   */
  static final Object[][] contents = {
      { "00001"   , "OK" },
      { "00002"   , "Copyright (c) {0} Oracle Corporation. All rights reserved. Alle Rechte vorbehalten." },
      { "00003"   , "07-FEB-2012" },
      { "00004"   , "Oracle OLAP Worksheet - {0}" },
      { "000111"  , "{0} - Angemeldet bei {1}" },
      { "00005"   , "Oracle © OLAP Worksheet\nVersion {0} Production\nCopyright © {1}, Oracle Corporation\nAll rights reserved. Alle Rechte vorbehalten." },
      { "000113"  , "Erstellt am {0}\nJava-Standardverzeichnis: {1}\nJava-Version: {2}\nBS-Name: {3}\nBS-Version: {4}\nBenutzersprache: {5}\nBenutzerregion: {6}\nBenutzer-Standardverzeichnis: {7}" },
      { "00006"   , "Wird geladen..." },
      { "00007"   , "Initialisierung erfolgt..." },
      { "00008"   , "Bereit" },
      { "00009"   , "Wird ausgeführt..." },
      { "00010"   , "Wird angemeldet..." },
      { "00011"   , "Angemeldet." },
      { "00012"   , "Verbindung konnte nicht hergestellt werden." },
      { "00013"   , "Wird abgemeldet..." },
      { "00014"   , "Abgemeldet." },
      { "00015"   , "Nicht angemeldet." },
      { "00016"   , "Angemeldet bei {0}" },
      { "00017"   , "A&nmelden..." },
      { "00018"   , "A&bmelden" },
      { "00019"   , "Ö&ffnen..." },
      { "00020"   , "E&ingabe speichern unter..." },
      { "00021"   , "A&usgabe speichern unter..." },

      { "00030"   , "Sch&ließen" },

      { "000054"  , "&Server" },
      { "000052"  , "&Bearbeiten" },
      { "00022"   , "A&usschneiden" },
      { "00023"   , "&Kopieren" },
      { "00024"   , "E&infügen" },
      { "00025"   , "Alles &markieren" },
      { "000053"  , "&Worksheet" },
      { "00026"   , "Befehls&historie..." },
      { "00027"   , "Aus&führen" },
      { "00028"   , "E&rgebnis löschen" },
      { "00029"   , "A&bfrage löschen" },
      { "000043"  , "&Option" },
      { "000031"  , "Bei Ein&gabe ausführen" },
      { "000032"  , "&Farbcodierung" },
      { "000033"  , "&QuickInfo anzeigen" },
      { "000034"  , "Bei &OlapServer anmelden" },
      { "000035"  , "&Unterbrechen" },
      { "000036"  , "&Debug" },
      { "000037"  , "A&bbrechen" },
      { "000038"  , "&Gehe 1" },
      { "000039"  , "&Weiter" },
      { "000040"  , "Bei Datenbank anmelden" },
      { "000041"  , "XCA-Verbindung mit Server {0} konnte nicht ausgelöst werden.\nPrüfen Sie Ihre Anmeldeparameter, und wiederholen Sie den Versuch." },
      { "000042"  , "commandlogdb" },
      { "000043"  , "&Optionen" },
      { "000044"  , "&Sprache" },
      { "000045"  , "Inf&o" },
      { "000112"  , "&System-Info" },
      { "000046"  , "&Hilfe" },
      { "000047"  , "Datei speichern" },
      { "000048"  , "Datei öffnen" },
      { "000049"  , "Befehls-Log" },
      { "000050"  , "{0}" },
      { "000051"  , "{0}" },
      { "000055"  , "&SQL-Modus" },
      { "000056"  , "&SPL-Modus" },
      { "000057"  , "Abbrechen" },
      { "000058"  , "&Benutzername:" },
      { "000059"  , "&Kennwort:" },
      { "000060"  , "&Dienst:" },
      { "000061"  , "&Rolle:" },
      { "000062"  , "Normal" },
      { "000063"  , "SYSDBA" },
      { "000064"  , "SYSOPER" },
      { "000065"  , "Aus&führen" },
      { "000066"  , "&Bearbeiten" },
      { "000067"  , "&Löschen" },
      { "000068"  , "Hilfe zu Olap DML &Language" },
      { "000069"  , "Hilfe zu Olap &Worksheet" },
      { "000070"  , "SQL-Modus" },
      { "000071"  , "SPL-Modus" },
      { "000072"  , "Bereit DML-Modus" },
      { "000073"  , "Bereit SQL-Modus" },
      { "000074"  , "Verbindung auslösen" },
      { "000075"  , "Session beenden" },
      { "000076"  , "Befehle im Puffer ausführen" },
      { "000077"  , "Befehls-Log" },
      { "000078"  , "Antwortfenster löschen" },
      { "000079"  , "Abfragefenster löschen" },
      { "000080"  , "Hilfe zu OLAP Worksheet" },
      { "000081"  , "Hilfe zu OLAP DML" },
      { "000082"  , "Su&chen" },
      { "000083"  , "&Ersetzen" },
      { "000084"  , "E&rneut suchen" },
      { "000085"  , "Suchfolge {0} nicht gefunden." },
      { "000086"  , "Suchfolge:" },
      { "000087"  , "Nach einer Zeichenfolge suchen" },
      { "000088"  , "Groß-/Kleinschreibung beachten" },
      { "000089"  , "Zeichenfolge suchen und ersetzen" },
      { "000090"  , "Ersetzen durch:" },
      { "000091"  , "&Weitersuchen" },
      { "000092"  , "&Ersetzen" },
      { "000093"  , "&Alle ersetzen" },
      { "000094"  , "&Rückgängig" },
      { "000095"  , "&Datei" },
      { "000096"  , "&Speichern" },
      { "000097"  , "D&rucken..." },
      { "000098"  , "&Beenden" },
      { "000099"  , "&Bearbeiten" },
      { "000100"  , "Änderungen speichern?" },
      { "000101"  , "Änderungen in {0} speichern?" },
      { "000102"  , "{0} wird gespeichert..." },
      { "000103"  , "{0} gespeichert." },
      { "000104"  , "{0} wird geladen..." },
      { "000105"  , "{0} geladen ({1,number,integer} Zeilen)." },
      { "000107"  , "{0}" },
      { "000108"  , "Ergebnisse werden abgerufen..." },
      { "000106"  , "Fehler im Format von Bearbeiten-Befehl.\n Format: edit {program | aggmap | model} Name \nODER\n edit ProgramName" },
      { "000109"  , "Von Server abmelden?" },
      { "000110"  , "Durchsuchen der Datei abgeschlossen." },
      { "000114"  , "&Vorheriger Befehl" },
      { "000115"  , "&Nächster Befehl" }
  };

  /**
   * ListResourceBundle calls this lazily, when the first lookup needs the map, and checks the rows
   * then. A null key or value throws NullPointerException at that point, not when the class loads,
   * and a non-String key fails with ClassCastException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so a change a caller makes to a row is
    // seen by every instance of this bundle that has not yet built its map.
    return contents;
  }
}
