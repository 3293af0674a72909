/*
 * Checks XML definition files by feeding each one to the parser held by the DefinitionManager and
 * printing the outcome to standard output. runMain reads the command-line arguments. It then
 * either checks a single file with parseXML, or walks a directory tree with
 * processRecursiveOption, which recurses through parseDir using the shared filter from
 * getFilenameFilter. A file that cannot be opened by path is looked up again as a dotted resource
 * name on the class path. Errors are printed rather than thrown, so one failing file does not stop
 * the rest of a walk.
 */
package oracle.jbo.mom.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.InputStream;

import oracle.jbo.mom.DefinitionManager;

import org.xml.sax.SAXParseException;

/**
 * VerifyXML - parses the XML file and checks its validity.
 */
public class VerifyXML
{
  private FilenameFilter mFilenameFilter;
  DefinitionManager mDefMgr = null;

  /**
   * Keeps directories as well as names ending in .xml, so that parseDir can descend into
   * subfolders while other files are dropped.
   */
  class XMLFilenameFilter implements FilenameFilter
  {
    public boolean accept(File dir, String fileName)
    {
      // it should be a directory or end with .xml
      return (fileName.endsWith(".xml") ||
              new File(dir, fileName).isDirectory());
    }
  }

  public VerifyXML(DefinitionManager defMgr)
  {
   mDefMgr = defMgr;
  }

  public void parseXML(String fileName)
  {
    InputStream is = null;

    try
    {
      is = new FileInputStream(fileName);
    }
    catch (FileNotFoundException e)
    {
      System.out.println("Could not locate file : "+fileName);
      // Trying in the Class Path

      System.out.println("Trying in the Class Path...");
      String fName;
      
      // Treats the argument as a dotted resource name resolved from the class path root, for
      // example "package1.dept" becomes "/package1/dept.xml".
      fName = "/"+fileName.replace('.','/')+ ".xml";

      is = this.getClass().getResourceAsStream(fName);
      if(is == null)
      {
        System.out.println("XML File Not found in the CLASSPATH.");
        return;
      }
      else
      {
        System.out.println("XML File found in the ClassPath");
      }

    }


    try
    {
      System.out.println("Validating: "+fileName);

      // Any exception from the parser is caught below and printed, so during a recursive walk
      // parseDir goes on to the next file.
      mDefMgr.getJboXMLDoc().parse(is);
      System.out.println("     Valid: "+fileName);
    }
    catch(Exception e)
    {
      System.out.println("Error While Parsing XML File : "+fileName);
      System.out.println(e.toString());
    }
  }


  public FilenameFilter getFilenameFilter() {
    // Created lazily on the first call and then reused for every directory listed afterwards.
    if (mFilenameFilter == null) {
      mFilenameFilter = new XMLFilenameFilter();
    }
    return mFilenameFilter;
  }




  private void parseDir(File file, String message)  throws Exception
  {
    // list returns null when the path is not a directory or cannot be read, and the method then
    // returns without parsing anything.
    String[] contents = file.list(getFilenameFilter());
    if(contents == null || contents.length  <= 0)
      return;

    int            i;
    for(i=0; i<contents.length; i++)
    {
      String fileName = file.getAbsolutePath() +File.separator+ contents[i];
      File f = new File(fileName);

      if(f.isDirectory())
      {
        parseDir(f, message);
      }
      else
      {
        parseXML(fileName);
      }
    }
  }




  private void processRecursiveOption(String dirName)
  {
    try
    {
      // With no directory given after -r, the walk starts at the current working directory.
      if(dirName == null)
        dirName = ".";

      File curDir = new File(dirName);

      parseDir(curDir, null);
    }
    catch(Exception e)
    {
      System.out.println("Error While looking for XML Files ");
      System.out.println(e.toString());
    }
  }




  private static void printUsage()
  {
    System.out.println("VerifyXML:Invalid Syntax");
    System.out.println("VerifyXML Usage: VerifyXML [options] XML-File-Name");
    System.out.println("options: ");
    System.out.println("\t -r Recurse subdirectories for all XML Files");
    System.out.println("\nExample: ");
    System.out.println("VerifyXML -r j:\\myprojects");
    System.out.println("VerifyXML j:\\myprojects\\package1\\dept.xml");
    System.out.println("VerifyXML package1.dept");
  }


  /*****************************************************************************
   * A C T U A L   E X E C U T I O N    O C C U R S   H E R E.                 *
   *****************************************************************************/
  public static void runMain(DefinitionManager defMgr, String argv[])
  {

    // "-r" with an optional directory starts a recursive walk, and any other argument starting
    // with '-' prints usage. Otherwise only the first argument is checked, as a file path or a
    // dotted resource name.
    if((argv != null) && (argv.length!= 0))
    {
      VerifyXML vxml = new VerifyXML(defMgr);
      // if the first parameter starts with '-'
      if(argv[0].charAt(0) == '-')
      {
        if(argv[0].equalsIgnoreCase("-r"))
        {
          if(argv.length > 1)
            vxml.processRecursiveOption(argv[1]);
          else
            vxml.processRecursiveOption(null);
        }
        else
        {
          printUsage();
        }
      }
      else
      {
        vxml.parseXML(argv[0]);
      }
    }
    else
    {
      printUsage();
    }
  }


  // Builds a readable message from a parse error, with file, line and column
  private static String xmlError(SAXParseException e, String fileName)
  {
    int line = e.getLineNumber();
    int col = e.getColumnNumber();
    String msg = e.getMessage();
    return "XML parse error in file " + fileName + "\n" +
           "at line " + line + ", character " + col + "\n" + msg;
  }
}
