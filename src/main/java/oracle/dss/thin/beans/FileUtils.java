package oracle.dss.thin.beans;

import java.io.File;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;

/**
 * This is a helper class used to retrieve file locations and register files
 * for deletion. URI's are constructed through the Configuration class.
 */
public class FileUtils
{
  /**
   * Retrieves the physical directory where all graph images reside.
   * It is the images cache directory of the current configuration,
   * resolved against the "CONTEXT_PATH_PROPERTY" property, followed
   * by the graph directory name.
   * 
   * @param trContext a RenderingContext object.
   * 
   * @return path to the servlet Graph Image directory
   */
  public static String getGraphImageServerPath(RenderingContext trContext)
  {
    Configuration conf = trContext.getConfiguration();

    // retrieve context path of configuration
    String cPath =
      (String)trContext.getProperty(
        "http://xmlns.oracle.com/uix/ui",
        RenderingContext.CONTEXT_PATH_PROPERTY);
  
    // GRAPH_URI is appended with no separator, so any separator between the cache directory and
    // "bigraph" must already end the path returned by getPath.
    return conf.getPath(Configuration.IMAGES_CACHE_DIRECTORY, cPath)
      + GRAPH_URI;
  }
  
  /**
   * Retrieves a base URI for all images files as provided by the 
   * uix images directory of the configuration.
   * 
   * @param trContext a RenderingContext object.
   * 
   * @return the base uri for all image files of the images directory.
   */
  public static String getImageBaseURI(RenderingContext trContext)
  {
    Configuration conf = trContext.getConfiguration();

    // retrieve context URI of configuration
    String uri =
      (String)trContext.getProperty(
        "http://xmlns.oracle.com/uix/ui",
        RenderingContext.CONTEXT_URI_PROPERTY);
  
    return conf.getURI(Configuration.IMAGES_DIRECTORY, uri);
  }

  /**
   * Retrieves a base URI for all graph image files.
   * 
   * @param trContext a RenderingContext object.
   * 
   * @return the base uri for all graph image files.
   */
  public static String getGraphImageBaseURI(RenderingContext trContext)
  {
    Configuration conf = trContext.getConfiguration();

    // retrieve context URI of configuration
    String uri =
      (String)trContext.getProperty(
        "http://xmlns.oracle.com/uix/ui",
        RenderingContext.CONTEXT_URI_PROPERTY);
  
    return conf.getURI(Configuration.IMAGES_CACHE_DIRECTORY, uri)
      + GRAPH_URI;
  }
  
  /**
   * Retrieves the physical directory where all export (i.e. 
   * PPT etc.) files reside. It is the base directory of the
   * current configuration, resolved against the context path,
   * followed by the export directory name.
   * 
   * @param trContext a RenderingContext object.
   * 
   * @return path to the servlet Export directory
   */
  public static String getExportServerPath(RenderingContext trContext)
  {
    Configuration conf = trContext.getConfiguration();
    
    // retrieve context path of configuration
    String cPath =
      (String)trContext.getProperty(
        "http://xmlns.oracle.com/uix/ui",
        RenderingContext.CONTEXT_PATH_PROPERTY);
  
    // EXPORT_URI is appended directly, as in getGraphImageServerPath, so the configured base path
    // must end with its own separator.
    return conf.getPath(Configuration.BASE_DIRECTORY, cPath)
      + EXPORT_URI;
  }
  
  /**
   * Retrieves a base URI for all export files. It is the base URI
   * of the current configuration, resolved against the context URI,
   * followed by the export directory name.
   * 
   * @param trContext a RenderingContext object.
   * 
   * @return the base uri for all export files.
   */
  public static String getExportBaseURI(RenderingContext trContext)
  {
    Configuration conf = trContext.getConfiguration();

    // retrieve context URI of configuration
    String uri =
      (String)trContext.getProperty(
        "http://xmlns.oracle.com/uix/ui",
        RenderingContext.CONTEXT_URI_PROPERTY);
  
    return conf.getURI(Configuration.BASE_DIRECTORY, uri)
      + EXPORT_URI;
  }
  
  /**
   *  Registers a file for deletion when the HTTP session has expired
   *  (unless the system is in "db-less" mode) and in any case when the
   *  JVM is exiting.
   * 
   * @param trContext a RenderingContext object.
   * @param file the file instance to delete later.
   * @param sessionName the name to use to add to the http session object
   * @param dbless indicates whether the library is running in db-less
   * mode. An attempt to retrieve the http session object will
   * be made if db-less is false.
   */
  public static void registerForDeletion(
    RenderingContext trContext,
    File file,
    String sessionName,
    boolean dbless)
  {
    HttpSession httpSess = null;
    
    // In db-less mode no session is looked up, so httpSess stays null and the file is only removed
    // when the JVM exits.
    if (!dbless)
      httpSess = (HttpSession)trContext.getProperty(
        "http://xmlns.oracle.com/uix/ui",
        "HttpSession");
    
    registerForDeletion(httpSess, file, sessionName);
  }
  
  /**
   *  Registers a file for deletion when the HTTP session has expired
   *  (if a session is given) and in any case when the JVM is exiting.
   * 
   * @param httpSess an HttpSession object, may be null.
   * @param file the file object for deletion.
   * @param sessionName the session key name for deletion.
   */
  public static void registerForDeletion(
    HttpSession httpSess,
    File file,
    String sessionName) 
  {
    // Binding a new handler under a name already in use replaces the old value, which unbinds it
    // and deletes its file at once. Each file needs its own sessionName.
    if (httpSess != null)
      httpSess.putValue(sessionName, new DeleteHandler(file));

    // The file-or-directory choice and the directory listing happen now, so files added to a
    // directory later are not registered for deletion on exit.
    if (file.isDirectory())
      deleteDirOnExit(file);
    else
      file.deleteOnExit();
  }
  
  /**
   * Sets all sub-dirs and files for deletion when JVM is shutdown 
   * including the root file as defined by 'file'. Files are deleted
   * in reverse order of registration, so children go before their parent.
   * 
   * @param file the root of the directory
   */
  protected static void deleteDirOnExit(File file)
  {
    // The root is registered before its children on purpose. Exit deletion runs in reverse order
    // of registration, so a parent registered last would still be non-empty when its turn came.
    file.deleteOnExit();
    // listFiles returns null for a non-directory or on an I/O error; then only the root is
    // registered.
    File[] files = file.listFiles();

    if (files != null && files.length > 0)
      for (int i = 0; i < files.length; i++)
      {
        File cFile = files[i];
        
        if (!cFile.isDirectory())
          cFile.deleteOnExit();
        else
          deleteDirOnExit(cFile);
      }
  }
  
  /**
   * Returns the character to use as a separator in URI's.
   * 
   * @return the character to use as a separator in URI's.
   */
  public static char getURISeparator()
  {
    return URI_SEPARATOR;
  }
  
  /**
   * Counter for temporary file names; not used by this class.
   */
  private static int _sTmpCounter = -1;
  
  /**
   * A class used to delete a file object during session expiration.
   * This is a session binding listener which deletes the file when it
   * is unbound from the session.
   */
  private static class DeleteHandler implements HttpSessionBindingListener
  {
    public DeleteHandler(
      File fileObj)
    {
      // Only the absolute path is kept. Whether it is a file or a directory is checked again when
      // the value is unbound.
      _fileName = fileObj.getAbsolutePath();
    }
    
    public void valueUnbound(HttpSessionBindingEvent evt)
    {
      File file = new File(_fileName);
      
      if (!file.isDirectory())
        file.delete();
      else
        deleteDirectory(file);
    }
    
    public void valueBound(HttpSessionBindingEvent evt)
    {
      // no implementation
    }
    
    /**
     * Deletes the contents of a directory including sub-folders. This method
     * is useful for deleting a complete directory tree.
     * 
     * @param fileObj the File object (i.e. directory object.)
     */
    public void deleteDirectory(File fileObj)
    {
      // Contents go first because File.delete fails on a non-empty directory. Failed deletes are
      // ignored, so one undeletable child leaves its parents in place.
      File[] files = fileObj.listFiles();

      if (files != null && files.length > 0)
        for (int i = 0; i < files.length; i++)
        {
          File cFile = files[i];
          
          if (!cFile.isDirectory())
            cFile.delete();
          else
            deleteDirectory(cFile);
        }

      // deletes original base directory
      fileObj.delete();
    }
    
    private String _fileName;
  }
  
  /**
   * Character to use as separator in URI's.
   */
  private static final char URI_SEPARATOR = '/';
  
  /**
   * Name of URI directory where all graph images reside. 
   */
  private static final String GRAPH_URI = "bigraph"; 

  /**
   * Name of URI directory containing all BI exported files (e.g. in the
   * case of PPT etc.)
   */
  private static final String EXPORT_URI = "biexport";   
}
