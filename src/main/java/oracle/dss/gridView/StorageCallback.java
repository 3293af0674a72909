package oracle.dss.gridView;

import java.io.IOException;

/**
 * Stores the files an export writes (a workbook, its sheets and images) where
 * the host keeps them, such as a database, and tells where each can be read.
 */
public interface StorageCallback
{
  /**
   * Stores one file.
   * @param name     the file's name, relative to the export's main file
   * @param mimeType the file's MIME type
   * @param content  the file's bytes
   * @return the URL under which the stored file is read
   */
  public String store(String name, String mimeType, byte[] content) throws IOException;
}
