/*
 * Splits a semicolon-separated list of paths, taken from the command line or read from a file, and
 * flags elements that repeat (ignoring case) or do not exist on disk. Static fields carry all
 * state: ParseArgs records the action and inputs, ProcessString fills three parallel arrays and
 * s_pathIsOk, and DumpPath, CheckPath or RemovePath then read them, so ProcessString has to run
 * first. main maps the outcome to exit status 0, or 1 for usage errors, an empty path, a failed
 * check or a rejected removal.
 */
package oracle.jbo.server.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class ShowPath
{
  private final static boolean DEBUG_MODE = false;
  private static String s_pathString = null;
  private static String s_removePath = null;
  private static String s_envVar = null;
  /**
   * s_pathElements, s_isOnFilesystem and s_isDuplicate share one length and index, all sized by
   * ProcessString from the token count.
   */
  private static String s_pathElements[] = null;
  private static boolean s_isOnFilesystem[] = null;
  private static boolean s_isDuplicate[] = null;
  /**
   * Starts true and is only cleared, by ProcessString, when any element is missing or duplicated;
   * DumpPath and CheckPath choose their output from it.
   */
  private static boolean s_pathIsOk = true;
  private static ShowPathAction s_Action = null;

  private final static String DUPLICATE_BAD_PREFIX = "->";
  private final static String DUPLICATE_GOOD_PREFIX = "  ";
  private final static String NOTEXISTS_BAD_PREFIX = "*";
  private final static String NOTEXISTS_GOOD_PREFIX = " ";

  private final static String PATH_ELEMENT_SEPARATOR = ";";

  /** main - called when run by jvm
   */
  public static void main(String args[])
  {
    boolean continueok = true;
    ParseArgs(args);

    // Actions are compared by their ord values rather than by reference.
    if (s_Action.ord == ShowPathAction.USAGE.ord)
    {
      Usage();
      continueok = false;
    }
    else
    {
      // ProcessString returns false only for a null or blank path string, which sends control to
      // Usage.
      if (ProcessString() == true)
      {
        if (s_Action.ord == ShowPathAction.SHOW.ord)
          DumpPath();
        else if (s_Action.ord == ShowPathAction.CHECK.ord)
        {
          continueok = CheckPath();
        }
        else if (s_Action.ord == ShowPathAction.REMOVE.ord)
          if (RemovePath() == false)
          {
            Usage();
            continueok = false;
          }
      }
      else
      {
        Usage();
        continueok = false;
      }
    }

    if (continueok)
      System.exit(0);
    else
      System.exit(1);
  }

  /**
   * ParseArgs - command line parser, handles only trivial switches 
   */
  private static void ParseArgs(String args[])
  {
    // Up to four arguments are accepted; five or more fall to the default case and force USAGE.
    switch (args.length)
    {
      case 0:
        s_Action = ShowPathAction.USAGE;
        break;
      case 1:
      case 2:
      case 3:
      case 4:
        if (args[0].equalsIgnoreCase("-show"))
          s_Action = ShowPathAction.SHOW;
        if (args[0].equalsIgnoreCase("-check"))
          s_Action = ShowPathAction.CHECK;
        if (args[0].equalsIgnoreCase("-remove"))
        {
          s_Action = ShowPathAction.REMOVE;
          // argBase skips an optional -f and its file name: for -remove -f list.lis jdk, args[1]
          // is -f so argBase is 3 and the removal text is args[3]; for -remove a;b jdk VAR,
          // argBase is 2, giving jdk and the variable name VAR.
          int argBase = (args.length >= 2 && args[1].equalsIgnoreCase("-f")) ? 3 : 2;
          if (args.length > argBase)
            s_removePath = args[argBase];
          if (args.length > argBase + 1)
            s_envVar = args[argBase + 1];
        }
        // The second argument is the path itself unless it is -f, in which case the third names a
        // file whose lines become the path.
        if (args.length >= 2)
        {
          if (args[1].equalsIgnoreCase("-f"))
            s_pathString = loadFromFile(args[2]);
          else
            s_pathString = args[1];
        }
        // None of the three switch tests matched args[0], so the run falls back to printing usage.
        if (s_Action == null)
        {
          System.out.println("Error: unknown switch '" + args[0] + "'");
          s_Action = ShowPathAction.USAGE;
        }
        break;
      default:
        System.out.println("Too many arguments - did you forget to quote the args?");
        s_Action = ShowPathAction.USAGE;
        break;
    }
  }

  /** DumpPath - print out the path elements one per line, with nonexistent
   * files marked with a "*"
   */
  public static void DumpPath()
  {
    int count;
    String existsMark;
    String dupMark;

    if (s_pathIsOk)
    {
      for (count = 0; count < s_pathElements.length; count++)
        System.out.println(s_pathElements[count]);
    }
    else
    {
      HLine();
      existsMark = NOTEXISTS_GOOD_PREFIX;
      dupMark = DUPLICATE_GOOD_PREFIX;
      for (count = 0; count < s_pathElements.length; count++)
      {
        // Each mark applies to one line only and is reset after printing; an element that is both
        // missing and repeated prints as *-> followed by its text, a sound one with four leading
        // spaces.
        if (s_isOnFilesystem[count] == false)
          existsMark = NOTEXISTS_BAD_PREFIX;
        if (s_isDuplicate[count] == true)
          dupMark = DUPLICATE_BAD_PREFIX;
        System.out.println(existsMark + dupMark + " " + s_pathElements[count]);
        existsMark = NOTEXISTS_GOOD_PREFIX;
        dupMark = DUPLICATE_GOOD_PREFIX;
      }
      HLine();
    }
  }

  /** CheckPath - run the check wihtout printing the list
   */
  public static boolean CheckPath()
  {
    if (s_pathIsOk)
    {
      System.out.println("No problems found with path");
    }
    else
    {
      System.out.println("Warning: the path had errors - use ShowPath -show for details.");
    }

    return s_pathIsOk;
  }

  /**
   * RemovePath - prints the path without the elements that
   * contain s_removePath.
   *
   * don't call this method prior to ProcessString()
   * or s_pathElements won't be set.
   */
  public static boolean RemovePath()
  {
    String outString = "";

    // A blank removal string is rejected because every element contains the empty string, so every
    // element would be removed.
    if (s_removePath == null || s_removePath.trim().length() == 0)
    {
      System.out.println("Error: invalid remove path string: cannot be empty");
      return false;
    }

    for (int count = 0; count < s_pathElements.length; count++)
    {
      // Matching is a case-sensitive substring test: removing jdk drops C:\jdk\bin but keeps
      // C:\JDK\bin; survivors are rejoined with semicolons in their original order.
      if (s_pathElements[count].indexOf(s_removePath) < 0)
      {
        if (outString.length() > 0)
          outString += PATH_ELEMENT_SEPARATOR;
        outString += s_pathElements[count];
      }
    }

    // With a variable name the output reads as SET NAME=a;b; without one only the joined list is
    // printed.
    if (s_envVar != null)
    {
      System.out.print("SET " + s_envVar + "=");
    }

    System.out.println(outString);

    return true;
  }

  /** ProcessString - chomp the input string and look for nonexistent paths 
   */
  private static boolean ProcessString()
  {
    if (s_pathString == null || s_pathString.trim().length() == 0)
    {
      System.out.println("Error: invalid path string: cannot be empty");
      return false;
    }

    // init to same size as string and separator count.
    StringTokenizer st = new StringTokenizer(s_pathString, PATH_ELEMENT_SEPARATOR);
    // StringTokenizer skips empty tokens, so a;;b yields two elements; the count is taken before
    // any token is consumed so the arrays can be sized first.
    int elementCount = st.countTokens();
    s_pathElements = new String[elementCount];
    s_isOnFilesystem = new boolean[elementCount];
    s_isDuplicate = new boolean[elementCount];
    int count, count1;
    Integer duplicateIndex = null;
    Hashtable elementTable = new Hashtable();

    for (count = 0; count < elementCount; count++)
    {
      // first populate the s_pathElements array.
      s_pathElements[count] = st.nextToken();

      // now search the elements for a dup. on the way 
      // through, flag nonexistent too.
      duplicateIndex = null;
      // Only earlier elements are compared, stopping at the first case-insensitive match, and both
      // positions are flagged: for a;b;A, index 2 matches index 0 and both get marked.
      for (count1 = 0; count1 < count; count1++)
      {
        if (s_pathElements[count1].equalsIgnoreCase(s_pathElements[count]) == true)
        {
          duplicateIndex = new Integer(count1);
          break;
        }
      }

      if (duplicateIndex != null)
      {
        s_isDuplicate[count] = true;
        s_isDuplicate[duplicateIndex.intValue()] = true;
        s_pathIsOk = false;
      }
      else
      {
        s_isDuplicate[count] = false;
      }

      // now stamp the filesystem status for this entry.
      File pathElement = new File(s_pathElements[count]);
      // A relative element is checked against the JVM's working directory, as java.io.File
      // resolves it.
      s_isOnFilesystem[count] = pathElement.exists();
      if (s_isOnFilesystem[count] == false)
      {
        s_pathIsOk = false;
      }
    }

    return true;
  }

  private static String loadFromFile(String sFN)
  {
    StringBuffer result = new StringBuffer(100);
    try
    {
      BufferedReader br = new BufferedReader( new FileReader(sFN) );
      // Each line read gets a trailing semicolon, which the tokenizer later ignores; on an
      // IOException whatever was read so far is returned, and an empty result makes ProcessString
      // fail.
      while (br.ready())
      {
        result.append(br.readLine());
        result.append(PATH_ELEMENT_SEPARATOR);
      }

      br.close();
    }
    catch (IOException ioex)
    {
      System.out.println("IO Exception caught: " 
                         + "File=" + sFN
                         );
    }

    return result.toString();
  }

  /**
   * Usage - print out some basic usage information
   */
  public static void Usage()
  {
    HLine();
    System.out.println("Usage:  ShowPath [-show|-check|-remove] {dirlist|-f listfile} [path-to-remove]");
    System.out.println("");
    System.out.println("        Lists a semicolon separated list of directories and files");
    System.out.println("        and checks that they are all valid, with no duplicates.");
    System.out.println("        The -show form lists them all out, the -check form just");
    System.out.println("        does the check and returns a bad exit code on failure.");
    System.out.println("");
    System.out.println("Options:");
    System.out.println("        -show       - list all the entries one per line");
    System.out.println("        -check      - just check for duplicates and validity");
    System.out.println("        -remove     - removes paths that match the path-to-remove");
    System.out.println("        -f listfile - listfile contains the pathlike entries");
    System.out.println("        path-to-remove - required only for the -remove option");
    System.out.println("");
    System.out.println("        Nonexistent entries are marked with a \"" + NOTEXISTS_BAD_PREFIX + "\"");
    System.out.println("        Duplicate entries are marked with a \"" + DUPLICATE_BAD_PREFIX + "\"");
    System.out.println("Note: ");
    System.out.println("        You should quote the argument if it has embedded spaces.");
    System.out.println("Eg:");
    System.out.println("        Showpath -show \"%PATH%\"   - lists the PATH environment variable");
    System.out.println("        Showpath -check %CLASSPATH% - check the sanity of your CLASSPATH");
    System.out.println("        Showpath -show -f %TEMP%\\path.lis - list contents of path.lis");
    HLine();
  }
  private static void HLine()
  {
    System.out.println("-------------------------------------------------------------------------------");
  }

}
