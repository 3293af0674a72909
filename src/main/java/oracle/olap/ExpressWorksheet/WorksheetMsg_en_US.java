/*
 * Holds the United States English text for the worksheet's menus, dialogs and status messages as a
 * ListResourceBundle. The inherited getString resolves a numeric-string key through the table that
 * getContents returns, building a map from it on the first lookup. Messages carrying {n}
 * placeholders are MessageFormat patterns; for example, "000105" with arguments "a.txt" and 12
 * would read "Loaded a.txt (12 lines).". Image paths and the version string are separate constants
 * that bundle lookups do not see.
 */
package oracle.olap.ExpressWorksheet;

import java.util.ListResourceBundle;

/**
 * Chosen by getBundle for Locale.US, or through the default-locale fallback when the JVM default
 * is en_US and the requested locale has no bundle. A plain "en" locale never tries this class,
 * because its candidate names stop at the _en suffix.
 */
public class WorksheetMsg_en_US extends ListResourceBundle implements WorksheetMsgID
{
  /**
   * Compile-time constants, so readers in other classes carry a copied value, and a change here
   * needs those readers rebuilt. The paths are relative; what they are resolved against depends on
   * the code that loads them.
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
   * Kept outside contents, so getString with any key cannot return it; code must read
   * WorksheetMsg_en_US.WksVersion directly.
   */
  public static final String WksVersion                = "10.2.0.0.0";

  /**
   * Key and value rows, where the key is matched exactly, including its leading zeros and its
   * five- or six-digit width. A repeated key takes the value of its last row, because each row is
   * put into a map in order, so "000043" resolves to "&Options" rather than "&Option". The rows do
   * not have to be in key order; "000106" after "000108" works the same.
   */
  static final Object[][] contents = {
      { "00001"   , "&OK" },
      { "00002"   , "Copyright (c) {0} Oracle Corporation. All rights reserved." },
      { "00003"   , "21-DEC-2004" },
      { "00004"   , "Oracle OLAP Worksheet - {0}" },
      { "000111"  , "{0} - Connected to {1}" },
      { "00005"   , "Oracle © OLAP Worksheet\nVersion {0} Production\nCopyright {1}, Oracle Corporation\nAll rights reserved" },
      { "000113"  , "Built on {0}\nJava Home: {1}\nJava Version: {2}\nOS Name: {3}\nOS Version: {4}\nUser Language: {5}\nUser Region: {6}\nUser Home : {7}" },
      { "00006"   , "Loading..." },
      { "00007"   , "Initializing..." },
      { "00008"   , "Ready" },
      { "00009"   , "Executing..." },
      { "00010"   , "Connecting..." },
      { "00011"   , "Connected." },
      { "00012"   , "Connection failed." },
      { "00013"   , "Disconnecting..." },
      { "00014"   , "Disconnected." },
      { "00015"   , "Not connected." },
      { "00016"   , "Connected to {0}" },
      { "00017"   , "&Connect..." },
      { "00018"   , "&Disconnect" },
      { "00019"   , "&Open..." },
      { "00020"   , "Save &Input As..." },
      { "00021"   , "Save &Output As..." },
      { "00030"   , "&Close" },

      { "000054"  , "&Server" },

      { "000052"  , "&Edit" },
      { "00022"   , "Cu&t" },
      { "00023"   , "&Copy" },
      { "00024"   , "&Paste" },
      { "00025"   , "&Select All" },
      { "000053"  , "&Worksheet" },
      { "00026"   , "Command &History..." },
      { "00027"   , "&Execute" },
      { "00028"   , "Clear &Result" },
      { "00029"   , "Clear &Query" },
      { "000043"  , "&Option" },
      { "000031"  , "&Execute On Enter" },
      { "000032"  , "C&olor Coding" },
      { "000033"  , "Display &Tooltips" },
      { "000034"  , "Connect to &OlapServer" },
      { "000035"  , "&Interrupt" },
      { "000036"  , "&Debug" },
      { "000037"  , "&Kill" },
      { "000038"  , "&Go 1" },
      { "000039"  , "&Continue" },
      { "000040"  , "Login to Database" },
      { "000041"  , "Could not initiate XCA connection with server {0}.\nPlease check your login parameters and try again."},
      { "000042"  , "commandlogdb" },
      { "000043"  , "&Options" },
      { "000044"  , "&Language" },
      { "000045"  , "&About" },
      { "000112"  , "&System Info" },
      { "000046"  , "&Help" },
      { "000047"  , "Save File" },
      { "000048"  , "Open File" },
      { "000049"  , "Command Log" },
      { "000050"  , "{0}" },
      { "000051"  , "{0}" },
      { "000055"  , "&SQL Mode" },
      { "000056"  , "&SPL Mode" },
      { "000057"  , "Cancel" },
      { "000058"  , "&Username:" },
      { "000059"  , "&Password:" },
      { "000060"  , "&Service:" },
      { "000061"  , "&Role:" },
      { "000062"  , "Normal" },
      { "000063"  , "SYSDBA" },
      { "000064"  , "SYSOPER" },
      { "000065"  , "E&xecute" },
      { "000066"  , "&Edit" },
      { "000067"  , "&Clear" },
      { "000068"  , "Olap DML &Language Help" },
      { "000069"  , "Olap &Worksheet Help" },
      { "000070"  , "SQL Mode" },
      { "000071"  , "SPL Mode" },
      { "000072"  , "Ready DML Mode" },
      { "000073"  , "Ready SQL Mode" },
      { "000074"  , "Initiate connection" },
      { "000075"  , "Terminate session" },
      { "000076"  , "Execute commands in buffer" },
      { "000077"  , "Command log" },
      { "000078"  , "Clear response window" },
      { "000079"  , "Clear query window" },
      { "000080"  , "OLAP Worksheet Help" },
      { "000081"  , "OLAP DML Help" },
      { "000082"  , "Sear&ch" },
      { "000083"  , "&Replace" },
      { "000084"  , "Search A&gain" },
      { "000085"  , "Search string {0} not found." },
      { "000086"  , "Find What:" },
      { "000087"  , "Search for a string" },
      { "000088"  , "Case Sensitive" },
      { "000089"  , "Search and Replace a string" },
      { "000090"  , "Replace With:" },
      { "000091"  , "Find &Next" },
      { "000092"  , "&Replace" },
      { "000093"  , "Replace &All" },
      { "000094"  , "&Undo" },
      { "000095"  , "&File" },
      { "000096"  , "&Save" },
      { "000097"  , "&Print..." },
      { "000098"  , "&Quit" },
      { "000099"  , "&Edit" },
      { "000100"  , "Save changes?" },
      { "000101"  , "Save changes to {0}?" },
      { "000102"  , "Saving {0}..." },
      { "000103"  , "Saved {0}." },
      { "000104"  , "Loading {0}..." },
      { "000105"  , "Loaded {0} ({1,number,integer} lines)." },
      { "000107"  , "{0}" },
      { "000108"  , "Getting results ...." },
      { "000106"  , "Error in the Format of the Edit Command.\n Format is  : edit {program | aggmap | model} Name \nOR\n edit ProgramName" },
      { "000109"  , "Disconnect from server ?" },
      { "000110"  , "Finished Searching through file." },
      { "000114"  , "&Previous Command" },
      { "000115"  , "&Next Command" }
  };

  /**
   * Invoked by ListResourceBundle when the first lookup builds its map, not at construction. Every
   * row is checked then, and a null key or value throws NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands out the one static array with no defensive copy, so callers share and can alter the
    // same rows.
    return contents;
  }
}
