package oracle.sysman.emSDK.client.util.saveComponent;

import java.io.File;

/**
 * Something a WebApplication saves to a file that the user picks.
 */
public interface Saveable
{
  /**
   * Titles the dialog in which the user picks the file to save to.
   */
  public String getSaveDialogTitle();

  public boolean doSaveToFile(File file);
}
