/*
 * Declares the three folder-based operations a driver offers: resolving an MDFolder from a full
 * path string, binding an object with attributes under a name in a folder, and looking an entry up
 * by name.
 */
package oracle.dss.metadataManager.server.drivers;

import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.directory.Attributes;

import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MetadataManagerException;

public interface WritableDriver
{
  public MDFolder        getMDFolderUsingFullPath(String fullPathWithResource) throws MetadataManagerException;
  public Attributes      bind(MDFolder objectFolder, Name drivSName, Object objToBind, Attributes attrs, String bindingType) throws MetadataManagerException;
  public Object          lookup(MDFolder objectFolder, Name drivSName, Hashtable env, Attributes attrs) throws MetadataManagerException;
}
