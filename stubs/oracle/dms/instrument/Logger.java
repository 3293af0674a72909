/*
 * Replacement for the outside library type oracle.dms.instrument.Logger (the vendor's monitoring service, not served by any
 * registry): logs messages of one level for a Noun, to the noun's log writers, while that level is on for it.
 */
package oracle.dms.instrument;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import oracle.core.ojdl.BusStopLogWriter;

public class Logger
{
  private Logger(Noun noun, String name, String level)
  {
    _noun = noun;
    _name = name;
    _level = level;
  }

  /**
   * A logger whose level is the property "Level" (TRACE when unset).
   */
  public static Logger create(Noun noun, String name, String description, Properties properties)
  {
    return new Logger(noun, name, properties.getProperty("Level", LogLevel.TRACE.toString()));
  }

  public void log(String message)
  {
    if (!_noun._isOn(_level))
      return;
    String line = new Date() + " " + _noun.getPath() + " " + _name + " " + _level + ": " + message;
    for (BusStopLogWriter writer : _noun._writers())
    {
      try
      {
        writer.write(line);
      }
      catch (IOException e)
      {
        System.err.println(line);
      }
    }
  }

  private final Noun _noun;
  private final String _name;
  private final String _level;
}
