/*
 * Sends diagnostic text to an OJDL log through a DMS trace logger that only the two-argument
 * constructor builds: it creates a log writer under the given root directory, attaches it to a
 * noun set to trace level, and wraps that noun in a named logger. The print and println methods
 * both forward non-empty text to that one logger.
 */
package oracle.jbo.common;

import java.util.Properties;

import oracle.core.ojdl.BusStopLogWriter;
import oracle.core.ojdl.BusStopLogWriterException;
import oracle.dms.instrument.LogLevel;
import oracle.dms.instrument.Logger;
import oracle.dms.instrument.Noun;

public class IASDiagnosticImpl implements IDiagnostic, IDiagnostic2 {

  private Logger traceLogger;

  private String BC4J_LOG_DIR = "/BC4J/logs/";
  

  public IASDiagnosticImpl() {}
  public IASDiagnosticImpl(String rootDir, String loggerName) {
	String brokerLogDir = rootDir + BC4J_LOG_DIR;
	BusStopLogWriter w = null;
    try{
     // The log file path is rootDir, then "/BC4J/logs/", then loggerName, so root "/opt" and name
     // "app" give "/opt/BC4J/logs/app".
     w = BusStopLogWriter.create(brokerLogDir + loggerName, (long)100000, (long)500000, "UTF8");
    }catch(BusStopLogWriterException e){   
      System.err.println("Error: cannot create BusStopLogWriter instance");  
      // Returning here leaves traceLogger null, so later print and println calls silently drop
      // their text, just as after the no-argument constructor.
      return;    
    }    
    Properties pt = new Properties();
    pt.setProperty("OrganizationId", "oracle");
    Noun n = Noun.create("/BC4J", "BC4J_type", pt);
    n.setLogLevel(LogLevel.TRACE, true);
    n.addLogWriter(w);
    Properties pr = new Properties();
    pr.setProperty("Level", LogLevel.TRACE.toString());
    traceLogger = Logger.create(n, loggerName, "BC4J Runtime trace logger", pr);
    }

  @Override
public  void print(String s) {
    if(s == null || s.length() == 0 || traceLogger == null) return;
    traceLogger.log(s);
  }
  
  @Override
public  void println(String s) {
    if(s == null || s.length() == 0 || traceLogger == null) return;
    traceLogger.log(s);
  }
  
  @Override
public void initialized(String s) {
    System.out.println("Diagnostics: (" + s + ") " + toString());
  }
  
  @Override
public String toString() {
    return "Routing diagnostics to OJDL Log output (use -Djbo.debugoutput=silent to remove)";
    
  }
  
  }
