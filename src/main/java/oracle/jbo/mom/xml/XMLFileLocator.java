package oracle.jbo.mom.xml;

import com.sun.java.util.collections.ArrayList;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipFile;

import oracle.jbo.common.JboEnvUtil;

/**
 * Collects every match along the search path, in search-path order, rather than stopping at the
 * first. The list returned is this instance's own list, the same one on every call.
 */
public class XMLFileLocator
{
  private ArrayList mXMLFiles = null;

  public XMLFileLocator()
  {
    mXMLFiles = new ArrayList(8);
  }

  /**
   * @param classPathEntry
   * @return true if given class path is actually an archive(zip or jar) file
   */
  private boolean isArchiveFile(String classPathEntry)
  {
     // The extension test ignores case, so "lib/a.JAR" counts as an archive. An entry with no dot
     // never does.
     int index = classPathEntry.lastIndexOf('.');
     if (index == -1)
       return false;
     if (!classPathEntry.substring(index + 1).equalsIgnoreCase("zip") &&
         !classPathEntry.substring(index + 1).equalsIgnoreCase("jar"))
       return false;

     return true;
  }

  /**
   * Searches and returns a list of xml file names for a given xml document name
   * in the sequence of directories specified by the search path one parameter.
   *
   * @param xmlDocName The Fully qualified xml document name.
   * @param searchPath The directories in which to search, separated by the platform path separator
   * @return A Vector of fully qualified xml file names (matching xmlDocName).
   */
  public Vector searchXMLFile(String xmlDocName, String searchPath)
  {
    ArrayList elements = searchXMLFileList(xmlDocName, searchPath,
                                           "xml", false);
    return JboEnvUtil.convertArrayListToVector(elements);
  }

   /**
    * Searches and returns a list of xml file names for a given xml document name
    * in the sequence of directories specified by the search path and the extension
    * one parameters.
    *
    * @param xmlDocName The Fully qualified xml document name.
    * @param searchPath The directories in which to search, separated by the platform path separator
    * @param ext the extension by which to search.
    * @return A Vector of fully qualified xml file names (matching xmlDocName and ext).
    */
  public Vector searchXMLFile(String xmlDocName, String searchPath, String ext)
  {
    ArrayList elements = searchXMLFileList(xmlDocName, searchPath, ext, false);
    return JboEnvUtil.convertArrayListToVector(elements);
  }

  /**
   * Searches and returns a list of xml file names for a given xml document name
   * in the sequence of directories specified by the search path and the extension
   * three parameters.
   *
   * @param xmlDocName The Fully qualified xml document name.
   * @param searchPath The directories in which to search, separated by the platform path separator
   * @param ext the extension by which to search.
   * @param useBrackets This boolean value indicates whether or not to enclose the
   * archive file name by brackets. In the returned Vector of fully qualified
   * xml file names(matching xmlDocName and ext), those which are components of
   * archive file will be enclosed within the brackets.
   * @return A Vector of fully qualified xml file names (matching xmlDocName and ext).
   */
  public Vector searchXMLFile(String xmlDocName, String searchPath, String ext,
                              boolean useBrackets)
  {
    ArrayList elements = searchXMLFileList(xmlDocName, searchPath, ext, useBrackets);
    return JboEnvUtil.convertArrayListToVector(elements);
  }

  /**
   * Searches and returns a list of xml file names for a given xml document name
   * in the sequence of directories specified by the search path and the extension
   * three parameters.
   *
   * @param xmlDocName The Fully qualified xml document name.
   * @param searchPath The directories in which to search, separated by the platform path separator
   * @param ext the extension by which to search.
   * @param useBrackets This boolean value indicates whether or not to enclose the
   * archive file name by brackets. In the returned ArrayList of fully qualified
   * xml file names(matching xmlDocName and ext), those which are components of
   * archive file will be enclosed within the brackets.
   * @return A ArrayList of fully qualified xml file names (matching xmlDocName and ext).
   */
  public ArrayList searchXMLFileList(String xmlDocName, String searchPath,
                                     String ext, boolean useBrackets)
  {
    String promFileName;
    String fName;

    // Archive entries are always named with '/', while files on disk use the platform separator.
    // For example, "pkg.dept" with "xml" gives "pkg/dept.xml" inside a zip and "pkg\dept.xml" on
    // Windows.
    fName = xmlDocName.replace('.','/') + "." + ext;
    promFileName = xmlDocName.replace('.', File.separatorChar) + "." + ext;

    // StringTokenizer skips empty tokens, so doubled separators in the path add nothing.
    StringTokenizer st = new StringTokenizer(searchPath,
        File.pathSeparator);
    while (st.hasMoreTokens())
    {
      // A failure on one entry, such as an unreadable archive, skips only that entry and the
      // search continues.
      try {
        String classPathEntry = st.nextToken();

        if (isArchiveFile(classPathEntry))
        {
          ZipFile zf = new ZipFile(classPathEntry);
          try {
          if (zf.getEntry(fName) != null)
          {
            String fileName = null;
            // An archive match is reported as the archive path followed by the entry path. With
            // brackets this looks like "[lib/a.jar]/pkg/dept.xml".
            if (!useBrackets)
              fileName = classPathEntry + File.separator + promFileName;
            else
              fileName = "["+classPathEntry+"]"+File.separator + promFileName;
            mXMLFiles.add(fileName);
          }
          } finally {
            zf.close();
          }
        }
        else
        {
          String f = classPathEntry + File.separator + promFileName;
          File fb = new File(f);
          if (fb.exists())
            mXMLFiles.add(f);
        }
      }
      catch (Exception e) {
        // junk in class path
      }
    }
    return mXMLFiles;
  }
}
