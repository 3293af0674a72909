/*
 * Replacement for the outside library type oracle.core.ojdl.BusStopLogWriter (the vendor's diagnostic logging, not served by any
 * registry): writes log lines to a file; a file that reaches the segment size is kept as the file name with .1 and a new one begun.
 */
package oracle.core.ojdl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class BusStopLogWriter
{
  private BusStopLogWriter(File file, long maxSegmentSize, String encoding)
  {
    _file = file;
    _maxSegmentSize = maxSegmentSize;
    _encoding = encoding;
  }

  /**
   * A writer to the file at path, its folders made where missing.
   */
  public static BusStopLogWriter create(String path, long maxSegmentSize, long maxSize, String encoding)
    throws BusStopLogWriterException
  {
    File file = new File(path);
    File folder = file.getAbsoluteFile().getParentFile();
    if (folder != null && !folder.isDirectory() && !folder.mkdirs())
      throw new BusStopLogWriterException("Cannot make the log folder " + folder);
    try
    {
      java.nio.charset.Charset.forName(encoding);
    }
    catch (IllegalArgumentException e)
    {
      throw new BusStopLogWriterException("Unknown encoding " + encoding);
    }
    return new BusStopLogWriter(file, maxSegmentSize, encoding);
  }

  public synchronized void write(String line) throws IOException
  {
    if (_file.length() >= _maxSegmentSize)
    {
      File old = new File(_file.getPath() + ".1");
      old.delete();
      _file.renameTo(old);
    }
    try (Writer out = new OutputStreamWriter(new FileOutputStream(_file, true), _encoding))
    {
      out.write(line);
      out.write(System.lineSeparator());
    }
  }

  private final File _file;
  private final long _maxSegmentSize;
  private final String _encoding;
}
