package oracle.olap.awm.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows the folders and the files with one extension (such as ".SQL"),
 * whatever the case of their names.
 */
public class SimpleFileFilter extends FileFilter
{
  public SimpleFileFilter(String description, String extension)
  {
    m_description = description;
    // Lower-cased once here, and each name is lower-cased on every call, so ".SQL" matches
    // "a.sql".
    m_extension = extension.toLowerCase();
  }

  public boolean accept(File file)
  {
    // Folders always show, so the user can move between them. The extension is a plain suffix:
    // "sql" without its dot would also take "nosql".
    return file.isDirectory() || file.getName().toLowerCase().endsWith(m_extension);
  }

  public String getDescription()
  {
    return m_description;
  }

  private final String m_description;
  private final String m_extension;
}
