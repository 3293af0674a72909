package oracle.dss.xmlpublish.common;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/** 
* Utility class to help with writing out data (strings) to a log file.
* <br>
* <b>Sample Usage:</b>
* <b>
* <b>&nbsp;&nbsp;&nbsp;String param1 = "Just a string";
* <b>&nbsp;&nbsp;&nbsp;String param2 = "Just a string";
* <b>&nbsp;&nbsp;&nbsp;
* <b>&nbsp;&nbsp;&nbsp;Logger logger = new Logger("c:\\temp");
* <b>&nbsp;&nbsp;&nbsp;logger.log("User passed parameters: " + param1 + ", " + param2);
*/


public class Logger 
{
	/**
	 * This is appended to the path exactly as it is, including the leading backslash and the
	 * trailing space. For example, "c:\\temp" opens "c:\\temp\\xmlPublish.log ".
	 */
	public final static String LOGGER_NAME = "\\xmlPublish.log ";
    public final static String NEWLINE = "\n";  // new line character

	private String m_strPath = null;
	private String m_strName = LOGGER_NAME;
	
	private PrintWriter m_printWriter = null;

	
	/** 
	 * Initializes a new instance of the 'Logger' class.
	 * If the passed in path value is null logging activity will be disabled for the instance.
	 * @param  path trace file path location
	 */
	public Logger(String path)
	{
		// The path is kept even if opening fails, so setActive(true) can try again with it later.
		setPath(path);

		try
		{
			if (path != null) 
			   setPrintWriterLogger(getPrintWriterDefault(path));	// initialize internal stream for logging
		}
		catch (Exception e) { }
	}


	/**
	 * No path is stored here, so setActive(true) has no file to open if the writer is still null.
	 */
	public Logger(PrintStream printstream)
	{
		if (printstream != null)
    		setPrintWriterLogger(new PrintWriter(printstream,true));
	}

	/** 
	 * Activates and deactivates logging activity for this object.
	 * @param  active true to open the log file, false to close it
	 */
	public void setActive(boolean active)
	{
		// This opens a file only when there is no writer yet, using the stored path.
		if (active)
		{
			if (getPrintWriterLogger() == null)
			{
				try
				{
					setPrintWriterLogger(getPrintWriterDefault(getPath()));	// initialize internal stream for logging
				}
				catch (Exception e) { }				
			}
		}
		else
		{
			try
			{
				if (getPrintWriterLogger() != null)
				{
					getPrintWriterLogger().close();
					setPrintWriterLogger(null);
				}
			}
			catch (Exception e)		{ }
		}

		return;
	}
	

	/**
	 * Writes/logs the passed in String object to the log file.
	 *
	 * @param  message  description text - "Just a string"
	 */
	public void log(String message)
	{
		// Without a writer, messages are dropped silently.
		if (getPrintWriterLogger() != null)
		{
			try
			{
				getPrintWriterLogger().write(message);
				getPrintWriterLogger().write(Logger.NEWLINE);

				// Flush. We want very real time updating of the contents of
				// this file.
				getPrintWriterLogger().flush();
			}
			catch (Exception e)
			{}
		}

		return;
	}

	/**
	 * The whole stack trace becomes one log entry followed by NEWLINE.
	 */
	public void log(Throwable throwable)
	{
		StringWriter stringWriter = new StringWriter();

		throwable.printStackTrace(new PrintWriter(stringWriter));				// print to output stream

		log(stringWriter.getBuffer().toString());
	}


	/**
	 * Error arguments choose this overload. The output matches log(Throwable).
	 */
	public void log(Error error)
	{
		StringWriter stringWriter = new StringWriter();

		error.printStackTrace(new PrintWriter(stringWriter));				// print to output stream
		log(stringWriter.getBuffer().toString());
	}


	public void setPath(String strPath)
	{
		m_strPath = strPath;

		return;
	}

	public String getPath()
	{
		return m_strPath;
	}


	public void setName(String strName)
	{
		m_strName = strName;

		return;
	}

	public String getName()
	{
		return m_strName;
	}


	public void setPrintWriterLogger(PrintWriter printWriter)
	{
		m_printWriter = printWriter;

		return;
	}

	public PrintWriter getPrintWriterLogger()
	{
		return m_printWriter;
	}


	// Default Implementation

	protected PrintWriter getPrintWriterDefault(String strPath) throws FileNotFoundException
	{
		// FileOutputStream is opened without append, so each open replaces any existing log file.
		OutputStreamWriter os = new OutputStreamWriter(new FileOutputStream(strPath + LOGGER_NAME));

		BufferedWriter bs = new BufferedWriter(os);

		// log() flushes after every message, so the buffered writer does not hold back entries.
		return new PrintWriter(bs, true);
	}
}
