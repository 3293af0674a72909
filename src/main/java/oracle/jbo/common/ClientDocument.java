package oracle.jbo.common;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/**
 * An XML document that a client keeps on the server, such as the styles of its forms: the text
 * of the document, read from and written to a file.
 */
public class ClientDocument implements Serializable
{
  private String mText;

  public ClientDocument()
  {
  }

  public void readXML(String fileName)
  {
    try
    {
      // Reads the whole file as UTF-8. Failures come out as UncheckedIOException because this
      // method declares no checked exception.
      mText = new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      throw new java.io.UncheckedIOException(e);
    }
  }

  public void writeXML(File file) throws IOException
  {
    // A document that was never read is written as an empty file.
    Files.write(file.toPath(), (mText == null ? "" : mText).getBytes(StandardCharsets.UTF_8));
  }
}
