package oracle.bali.ewt.olaf;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

/**
 * The folders of the platform's shell, as the file chooser shows them: the
 * desktop and drives where the platform has them.
 */
class ShellUtils
{
  /**
   * Whether the platform's shell folders differ from the plain file system:
   * on Windows.
   */
  public static boolean isShellFolderAvailable()
  {
    // A missing os.name property counts as not Windows.
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  /** The top folders of the shell. */
  public static File[] getRoots()
  {
    return FileSystemView.getFileSystemView().getRoots();
  }

  /** The shell's object for the file, which carries its display name and icon. */
  public static File getShellFolder(File file)
  {
    // file must not be null; only its path is passed on.
    return FileSystemView.getFileSystemView().createFileObject(file.getPath());
  }

  private ShellUtils()
  {
  }
}
