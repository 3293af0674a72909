/*
 * Parses a command line of single-letter options and plain arguments against a declared option
 * list. The constructor records, for each option letter, whether it is a standalone flag or takes
 * the next word as its value, and whether it is mandatory. evaluate() must run before getOptions,
 * getArguments or getErrorText give meaningful results. It stops at the first problem, stores a
 * message and returns false, and getErrorText appends the help text to that message.
 */
package oracle.dss.persistence.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class EvaluateArguments {

  private String[] m_args = null;
  private Vector m_returnArguments = null;
  private Hashtable m_options = null;
  private Hashtable m_standalone = null;
  private Hashtable m_mandatory = null;

  private String m_helpText = null;

  private int m_numberOfArguments = 0;
  private boolean m_numberIsMax = false;

  private boolean m_caseSensitive = false;

  private String m_errorText;

  /**
   * key is one character only
   */
  public EvaluateArguments(String[] args, String[] optionList, boolean[] standalone, boolean[] mandatory,  int numberOfArguments, String helpText) {
    // The three arrays are read by the same index, so standalone and mandatory must be at least as
    // long as optionList; a repeated letter keeps the flags of its last entry.
    m_args = args;
    m_mandatory = new Hashtable();
    m_standalone = new Hashtable();
    for (int i = 0; i < optionList.length; i++) {
      m_standalone.put(optionList[i], new Boolean(standalone[i]));
      m_mandatory.put(optionList[i], new Boolean(mandatory[i]));
    }
    m_helpText = helpText;
    m_returnArguments = new Vector(5,5);
    m_options = new Hashtable(5);

    // a negative count means "at most" that many arguments
    if (numberOfArguments < 0){
      m_numberIsMax = true;
      numberOfArguments *= -1;
    }

    m_numberOfArguments = numberOfArguments;
  }

  public boolean evaluate() {
    for (int i = 0; i < m_args.length; i++) {
      String word = m_args[i];

      // An option word must be exactly a dash plus one declared letter, so "-u" passes while "-uv"
      // or an undeclared "-x" fails.
      if (word.charAt(0) == '-') {
        // it's an option
        if ((word.length() != 2) || (! m_standalone.containsKey(word.substring(1,2)))){
          m_errorText = "Invalid option [" + word + "]";
          return false;
        }

        String key = word.substring(1,2);
        if (((Boolean) m_standalone.get(key)).booleanValue()){
          // Repeating an option overwrites the value it had before.
          m_options.put(key, new Boolean(true));
        }
        else {
          // A value option takes the following word even if it starts with a dash, so "-u -p"
          // stores "-p" as the value of u.
          i++;
          if (i >= m_args.length){
            m_errorText = "Expected an argument for option: [" + key + "]";
            return false;
          }
          m_options.put(key, m_args[i]);
        }
      }
      else {
        // Words without a leading dash are positional arguments, kept in command-line order.
        m_returnArguments.addElement(m_args[i]);
      }
    }

    // Mandatory options are checked only after the whole line is read, in Hashtable order, so
    // which missing option is reported is not fixed.
    Enumeration e = m_mandatory.keys();
    while (e.hasMoreElements()){
      String key = (String) e.nextElement();
      boolean mandatory = ((Boolean) m_mandatory.get(key)).booleanValue();
      if (mandatory){
        if (! m_options.containsKey(key)){
          m_errorText = "Missing parameter: [-" + key + "]";
          return false;
        }
      }
    }

    // For example, numberOfArguments -2 accepts zero to two positional words, while 2 demands
    // exactly two.
    if (m_numberIsMax){
      if (m_returnArguments.size() > m_numberOfArguments) {
        m_errorText = "You provided " + m_returnArguments.size() + " argument(s), where a maximum of " + m_numberOfArguments + " argument(s) is/are expected.";
        return false;
      }
    }
    else {
      if (m_returnArguments.size() != m_numberOfArguments) {
        m_errorText = "You provided " + m_returnArguments.size() + " argument(s), where " + m_numberOfArguments + " argument(s) is/are expected.";
        return false;
      }
    }
    return true;
  }

  public String getErrorText() {
    // If evaluate has not failed, the message part is null and concatenation prints it as "null".
    return m_errorText + "\n" + m_helpText;
  }

  public String[] getArguments() {
    String[] ret = new String[m_returnArguments.size()];
    int i = 0;
    Enumeration e = m_returnArguments.elements();
    while (e.hasMoreElements()) {
      ret[i++] = (String) e.nextElement();
    }
    return ret;
  }

  /**
   * Get all options
   * For standalone options the value is <b>true</b>
   * for non stand alone the value is the string that was provide after the option
   */
  public Hashtable getOptions() {
    return m_options;
  }


  /**
   * Sample run: the four mandatory value options u, p, s and c are present and export.xml is the
   * single expected argument, so evaluate succeeds.
   */
  public static void main(String[] args1) {
    EvaluateArguments os  = new EvaluateArguments( 
         new String[]{"-u","demo_user","-p","demo_pass","-s","Demo Service", "-c","Storagemanager","export.xml"},
         new String[]{"u","p", "s", "c", "o","a","d","f"} ,
         new boolean[]{false,false, false, false, false, false,false, false} ,
         new boolean[]{true,true, true, true, false, false, false, false} , 
         1,
         "Usage\njava Export -u username -p password -s servicename -c storagemanager [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] ExportFilename"
                                                );

    if (!os.evaluate()) {
      System.out.println(os.getErrorText());
    }
    else {
      System.out.println("Arguments:");
      for (int i = 0; i < os.getArguments().length; i++) {
        System.out.println(os.getArguments()[i]);
      }
      System.out.println("Options:");
      int i = 0;
      Enumeration e = os.getOptions().keys();
      while (e.hasMoreElements()) {
        String key = (String) e.nextElement();
        System.out.println(key + ":" + os.getOptions().get(key));
        i++;
      }
     }
  }
}
