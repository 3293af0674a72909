/*
 * Replacement for the outside library type oracle.dms.instrument.Noun (the vendor's monitoring service, not served by any
 * registry): a named thing that is monitored, with the log writers its loggers write to and the log levels on for it.
 */
package oracle.dms.instrument;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import oracle.core.ojdl.BusStopLogWriter;

public class Noun
{
  private Noun(String path, String type)
  {
    _path = path;
    _type = type;
  }

  public static Noun create(String path, String type, Properties properties)
  {
    return new Noun(path, type);
  }

  public String getPath()
  {
    return _path;
  }

  public synchronized void setLogLevel(LogLevel level, boolean on)
  {
    if (on)
      _levels.add(level.toString());
    else
      _levels.remove(level.toString());
  }

  public synchronized void addLogWriter(BusStopLogWriter writer)
  {
    _writers.add(writer);
  }

  synchronized boolean _isOn(String level)
  {
    return _levels.contains(level);
  }

  synchronized List<BusStopLogWriter> _writers()
  {
    return new ArrayList<BusStopLogWriter>(_writers);
  }

  private final String _path;
  private final String _type;
  private final Set<String> _levels = new HashSet<String>();
  private final List<BusStopLogWriter> _writers = new ArrayList<BusStopLogWriter>();
}
