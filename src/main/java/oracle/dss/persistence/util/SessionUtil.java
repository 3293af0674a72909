/*
 * Runs an interactive command shell over a catalog of persisted objects reached through JNDI. The
 * constructor turns the command-line flags into fields and builds a shared environment with a BI
 * session and a security driver manager. It then connects to the root context, registers the
 * pluggable SessionCommand classes and reads lines from standard input until "exit" or end of
 * input. Each line is split into tokens; the first token is offered to the registered commands,
 * then matched against built-in names, and finally tried as a class with a static main. Most
 * commands resolve names relative to m_path, the current folder, which cd changes and connect
 * resets.
 */
package oracle.dss.persistence.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BIUtilities;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.persistence.security.common.AclObject;
import oracle.dss.persistence.security.common.UserImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.security.BIUser;
import oracle.dss.security.SecurityDriverManagerImpl;
import oracle.dss.util.BIException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.VersionInfo;
import oracle.dss.util.persistence.ComponentAttribute;
import oracle.dss.util.persistence.ComponentAttributes;

/**
 * A simple command line-based JNDI client for browsing and manipulating objects
 * in a PersistenceManager. Useful as a RAD tool.
 */
public final class SessionUtil 
{
  //Length constants for nicely formatting displayed output. 
  private static final int DATE_MAX_LENGTH = 10;
  /**
   * Column widths used by createSpace. Date and time pad to 10 characters, the object type column
   * pads to 20, and the left-hand name column of dirw pads to 30.
   */
  private static final int TIME_MAX_LENGTH = 10;
  private static final int TYPE_MAX_LENGTH = 20;
  private static final int NAME_MAX_LENGTH = 30;

  /**
   * Database account. It goes into the environment as user_name and password, and it is also used
   * to open a JDBC connection when a non-default storage driver is chosen.
   */
  private String     m_user = "";
  private String     m_pwd = "";
  /**
   * BI principal and credential, put in the environment as the JNDI security principal and
   * credentials. m_luser also names the BIUser created for this session and for every file
   * persistence manager.
   */
  private String     m_luser = "";
  private String     m_lpwd = "";
  /**
   * A non-empty service name selects the "service" entry. When it is empty, hostname, port and sid
   * are put in the environment instead.
   */
  private String     m_srv = "";
  private String     m_hostname = "";
  private String     m_portno = "";
  private String     m_sid = "";
  /**
   * Storage manager driver class. Only this default value skips the step that opens a JDBC
   * connection in the constructor.
   */
  private String     m_classname = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
  /**
   * Both stay empty unless -r or -z is given, and they are passed as the "path" and "zip"
   * environment entries.
   */
  private String     m_rootname = "";
  private String     m_zipfile = "";
  /**
   * Default JDBC driver type, replaced by the -j flag and passed on as "drivertype".
   */
  private String     m_drivertype = "oci8";
  /**
   * Current folder relative to the root. cd edits it in place and connect resets it to the empty
   * name; other commands clone it before appending, so they leave it unchanged.
   */
  private Name       m_path;
  /**
   * One error handler shared by the session, the security driver manager and file persistence
   * managers. Debug mode 255 counts as "on"; the constructor and "debug off" both set 6.
   */
  DefaultErrorHandler m_handler = new DefaultErrorHandler();
  /**
   * Root context from connect. It stays null if the first lookup fails, and it is only checked for
   * null when the shell exits.
   */
  private DirContext m_root;
  private PrintStream m_logger;
  /**
   * Shared JNDI environment. parseCmd fills it first with -e entries, then the constructor adds
   * its own keys, so a -e entry whose key the constructor also writes is replaced.
   */
  Hashtable m_env = new Hashtable(5);
  /**
   * Supplies localized messages to every EvaluateArguments instance built by the command methods.
   */
  LocaleHelper m_localeHelper = new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle");
  /**
   * Command prefix run by ed; the buffer file name is appended after a space.
   */
  private String m_editor = "notepad";
  /**
   * Class names that buildInternalCommands instantiates by reflection. Each must implement
   * SessionCommand and have a no-argument constructor.
   */
  private String[] m_commandClass = {"oracle.dss.persistence.util.command.Find",
                                     "oracle.dss.persistence.util.command.Associate",
                                     "oracle.dss.persistence.util.command.Dissociate",
                                     "oracle.dss.persistence.util.command.ListAssociates",
                                     "oracle.dss.persistence.util.command.GetAssociateObject",
                                     "oracle.dss.persistence.util.command.Help",
                                     "oracle.dss.persistence.util.command.Version",
                                     "oracle.dss.persistence.util.command.Link",
                                     "oracle.dss.persistence.util.command.ModifyAttributes",
                                     "oracle.dss.persistence.util.command.GetAttributes"
                                    };
  /**
   * Registry from command name or synonym to SessionCommand instance, filled by addCommand and
   * read by execute and the main loop.
   */
  private Hashtable      m_command = new Hashtable();


  //
  // Reconnect the session.
  //
  private void connect()
  {
    // A failure is only printed. m_root and m_path keep their earlier values unless the lookup
    // succeeds and only the name parsing fails, in which case m_root is already replaced.
    try
    {
      m_root = (DirContext) new InitialPersistenceManager(m_env).lookup("");
      // An empty parsed name is the root itself, so a reconnect also brings the prompt back to
      // root:/.
      m_path = m_root.getNameParser("").parse("");
    }
    catch (NamingException e)
    {
      printException(e);
    }
  }

  //
  // Main routine to start the shell
  //
  public SessionUtil(String[] args)
  {
    // 2 | 4 is 6, the same value "debug off" writes. A -d flag read by parseCmd on the next line
    // raises it to 255.
    m_handler.setDebugMode(2 | 4);
    // This must run before the environment is built, because it sets the fields read below and
    // adds the -e entries to m_env.
    parseCmd(args);

    m_env.put(Context.INITIAL_CONTEXT_FACTORY,
        "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
    m_env.put("user_name",m_user);
    m_env.put("password", m_pwd);
    // The service name wins over host, port and sid; only one of the two groups reaches the
    // environment.
    if (!m_srv.equals(""))
    {
      // consider MLS if service name is given
      m_env.put("service",m_srv);
    }
    else
    {
      // consider OLS
      m_env.put("hostname", m_hostname);
      m_env.put("port", m_portno);
      m_env.put("sid", m_sid);
    }
    m_env.put("sm_driver", m_classname);
    m_env.put("path", m_rootname);
    m_env.put("path", m_rootname);
    m_env.put("zip", m_zipfile);
    m_env.put(Context.SECURITY_PRINCIPAL, m_luser);
    m_env.put(Context.SECURITY_CREDENTIALS, m_lpwd);
    m_env.put("persistence_errorhandler",m_handler);
    m_env.put("drivertype", m_drivertype);
    // Any driver other than the default database one needs a JDBC connection, built from host,
    // port, sid and database credentials and passed as olap_jdbc_connection.
    if (!m_classname.equals("oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl"))
    {
      if ( (m_hostname != null) && (m_portno != null) && (m_sid != null) && (m_user != null) && (m_pwd != null))
      {
        // getJDBCConnection throws a RuntimeException on failure; nothing here catches it, so a
        // bad connection ends startup.
        m_env.put("olap_jdbc_connection", getJDBCConnection(m_user, m_pwd, m_hostname, m_portno, m_sid));
      }
      else
      {
        System.out.println("For non-database based storagemanager drivers you still need to provide: host, port, sid user and password.");
        System.exit(-1);
      }
    }

    // create the BI user for the session
    BIUser usr = new BIUser(m_luser);
    // The same BIUser object is stored in the environment and set on the session below.
    m_env.put("user",usr);

    // create and connect the BI session
    BISession bs = new BISession();
    // The session reports through the shared handler, so the debug command also changes how much
    // it reports.
    bs.addErrorHandler(m_handler);
    bs.setBIUser(usr);
    try
    {
      // If connect throws, the stack trace is printed and neither "session" nor
      // "securityDriverManager" is added, but the shell still goes on to connect the root.
      bs.connect();
      m_env.put("session", bs);
      SecurityDriverManagerImpl sdm  =
        new SecurityDriverManagerImpl(m_env,null,m_handler,Locale.getDefault());
      m_env.put("securityDriverManager", sdm);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

    // The environment is shown without the database password and the BI credentials.
    Hashtable shown = (Hashtable) m_env.clone();
    shown.remove("password");
    shown.remove(Context.SECURITY_CREDENTIALS);
    System.out.println(shown);
    // Ten blank lines push the environment dump up before the banner is printed.
    for (int x = 0; x < 10; x++)
    {
      System.out.println("");
    }
    String version = "N/A";
    try
    {
      // Any failure while reading the build version leaves the banner showing "N/A".
      new PersistenceVersionInfo();
      version = PersistenceVersionInfo.getProperty(this, "ComponentBuildVersion");
    }
    catch (Exception ex)
    {}
    System.out.println("Oracle(R) BI Beans Catalog commandline utility,"
            + " build: " + version);
    System.out.println("(C) Copyright 2000-2001 Oracle Corp.");
    //
    // connect in intro message for user convenience 
    //
    connect();

    // Registration follows connect, but it does not depend on m_root; commands only receive the
    // root when they are executed.
    buildInternalCommands();

    //
    // Build a stream reader from System.in. cmd is a buffer that will
    // retreive command input.
    //
    try
    {
      // One reader over System.in is used for the whole session. ed opens its own reader over the
      // same stream for the sequence prompt.
      BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
      String cmd = "";
      do
      {
        // The prompt shows the current path, for example root:/Reports/Sales> after cd Reports and
        // cd Sales.
        System.out.print("root:/" + m_path + ">");
        String buf = br.readLine();
        // The end of the input ends the session as exit does. An empty line leaves cmd empty,
        // so the loop just prompts again.
        if (buf == null)
        {
          // End of input ends the loop just as typing exit does, and the root context is then
          // closed.
          cmd = "exit";
        }
        else if (buf.length() == 0)
        {
          cmd = "";
        }
        else
        {
          // parseParameters returns null for an unclosed quote, and an empty vector for a line of
          // blanks.
          Vector params = parseParameters(buf);
          // malformed or blank input: prompt again
          if (params == null || params.size() == 0)
          {
            cmd = "";
            continue;
          }
          // The first token is the command name; the remaining tokens, quoted phrases included,
          // become args2.
          cmd = (String) params.remove(0);
          String[] args2 = new String[params.size()];
          if (params.size() > 0 )
          {
            args2 = (String[]) params.toArray(new String[0]);
          }

          // first check for commands dependent on 'path'
          // i.e. commands that use the path property
          // from this class and thus can not be handled
          // by the 'execute' mechanism
          execute(cmd, args2);
          // Registered commands have already run in execute. A name that is both registered and
          // listed below would run both ways, registry first, and the final branch skips
          // reflection for any registered name.
          if (cmd.equals("dir"))
          {
            dir();
            System.out.println("");
          }
          else if (cmd.equals("dir/w") || cmd.equals("ls"))
          {
            dirw();
            System.out.println("");
          }
          else if (cmd.equals("cd"))
          {
            // A missing argument becomes "", which cd treats as a no-op.
            cd(args2.length > 0 ? args2[0] : "");
          }
          else if (cmd.equals("edit") || cmd.equals("ed"))
          {
            ed(args2);
          }
          else if (cmd.equals("rm"))
          {
            rm(args2);
          }
          else if (cmd.equals("new"))
          {
            newSA(args2);
          }
          else if (cmd.equals("desc"))
          {
            desc(args2);
          }
          else if (cmd.equals("exp") || cmd.equals("export"))
          {
            exp(args2);
          }
          else if (cmd.equals("imp") || cmd.equals("import"))
          {
            imp(args2);
          }
          else if (cmd.equals("transfer"))
          {
            transfer(args2);
          }
          else if (cmd.equals("ld") || cmd.equals("load"))
          {
            load(args2);
          }
          else if (cmd.equals("save"))
          {
            save(args2);
          }
          else if (cmd.equals("attr") || cmd.equals("attribute"))
          {
            attributes(args2);
          }
          else if (cmd.equals("dep") || cmd.equals("dependents"))
          {
            dependents(args2);
          }
          else if (cmd.equals("rmdir"))
          {
            // A missing folder name becomes "", which rmdir and mkdir ignore.
            rmdir(args2.length > 0 ? args2[0] : "");
          }
          else if (cmd.equals("mkdir"))
          {
            mkdir(args2.length > 0 ? args2[0] : "");
          }
          else if (cmd.equals("cp"))
          {
            cp(args2);
          }
          else if (cmd.equals("mv"))
          {
            mv(args2);
          }
          else if (cmd.equals("rename"))
          {
            rename(args2);
          }
          else if (cmd.equals("setacl"))
          {
            setAcl(args2);
          }
          else if (cmd.equals("users"))
          {
            users(args2);
          }
          else if (cmd.equals("getacl"))
          {
            getAcl(args2);
          }
          else if (cmd.equals("debug"))
          {
            debug(args2);
          }
          else if (cmd.equals("reconnect"))
          {
            // Reconnects with the same environment and returns the current path to the root.
            connect();
          }
          else if (cmd.equals("!") && args2.length > 0)
          {
            // Only the program name is echoed. The tokens are joined with single spaces, and
            // Runtime.exec splits that string on whitespace again, so a quoted argument containing
            // blanks reaches the program as several arguments.
            System.out.println(args2[0]);
            StringBuffer command = new StringBuffer();
            for (int i = 0; i < args2.length; i++)
            {
              command.append(args2[i]);
              command.append(" ");
            }
            Process p;
            // A program that cannot be started is reported, and the shell prompts again.
            try
            {
              p = Runtime.getRuntime().exec(command.toString());
            }
            catch (IOException ex)
            {
              printException(ex);
              continue;
            }
            // Only the process's standard output is copied. The loop ends when the process closes
            // that stream, and the exit status is not checked.
            InputStream input = p.getInputStream();
            InputStreamReader isr = new InputStreamReader(input);
            BufferedReader lineBuffer = new BufferedReader(isr);
            String line = "";
            while ((line = lineBuffer.readLine()) != null)
            {
              System.out.println(line);
            }
          }
          else if (cmd.equals("\n") || cmd.equals("exit")) { }
          else if (!m_command.containsKey(cmd))
          {
            try
            {
              // one iteration of a reflection solution
              Class clazz = Class.forName(cmd);
              if(clazz != null)
              {
                // The target class needs a public static main(String[]). Wrapping args2 in an
                // Object[] passes the whole array as the single argument instead of spreading its
                // elements.
                Method m = clazz.getMethod("main", (new String[0]).getClass());
                Object[] mparams = new Object[]{args2};
                m.invoke(null, mparams);
              }
              else
              {
                System.out.println("class not found: " + cmd );
              }
            }
            catch(Exception e)
            {
              // A missing class, a missing main method and an exception thrown inside main all
              // lead to this same message.
              System.out.println("Invalid command.  Type help for list of commands.");
              System.out.println("");
            }
          }
        }
      }
      while (!cmd.equals("exit"));
      // m_root is null here if the first connect failed and no reconnect succeeded.
      if (m_root != null)
      {
        m_root.close();
      }
    }
    catch (Exception e)
    {
      // Reached when reading standard input or running a shell command fails outside the inner
      // handlers; the shell then ends without closing the root.
      printException(e);
    }
  }

  /**
   * Splits a command line into tokens, keeping a double-quoted phrase as one token without its
   * quotes. For `rename "my report" new`, the first pass sets pre to "rename ", sub to "my report"
   * and buf to " new", so the result is [rename, my report, new]. An empty pair of quotes yields
   * an empty-string token.
   */
  private Vector parseParameters(String buf)
  {
    Vector result = new Vector();
    boolean hasMoreTokens = true;
    String token;
    String sub = "";
    String tmpBuf = "";
    String pre = "";
    // Each pass consumes text up to and including one closing quote. The text before the opening
    // quote is tokenized on whitespace before the quoted phrase is appended, so token order is
    // kept.
    while (buf.indexOf("\"") > -1)
    {
      int start = buf.indexOf("\"");
      pre = buf.substring(0, start);
      tmpBuf = buf.substring(start + 1);
      int end = tmpBuf.indexOf("\"");
      if (end < 0)
      {
        System.out.println("Malformed string!");
        // An opening quote with no closing quote discards the whole line; the caller sees null and
        // prompts again.
        return null;
      }
      sub = tmpBuf.substring(0, end);
      buf = tmpBuf.substring(end + 1);
      tokenize(pre, result);
      result.add(sub);
    }
    tokenize(buf, result);
    return result;
  }

  /**
   * Appends the whitespace-separated words of buf to result. Blank or empty text adds nothing.
   */
  private void tokenize(String buf, Vector result)
  {
    StringTokenizer t = new StringTokenizer(buf);
    while (t.hasMoreTokens())
    {
      result.add(t.nextToken());
    }
  }

  /**
   * Reads option/value pairs into fields. Each flag except -d takes the next argument as its
   * value, and fewer than 8 arguments prints the usage text and exits with status 0.
   */
  private void parseCmd(String[] args)
  {
    if (args.length < 8)
    {
      System.out.println("Usage: java SessionUtil -u <dbuser> -p <dbpwd> -lu <BIBeans user> [-s <db service name> | -h <hostname> -po <portno> -i <sid>][-j drivertype[oci8 | thin][-c [jdbc | file | zip | classname]][-r rootname] [-z zipfile] [-d{ebug}] ([-e key:value])*");
      System.exit(0);
    }
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals("-u") )
      {
        m_user = args[i + 1];
      }
      else if (args[i].equals("-p") )
      {
        m_pwd = args[i + 1];
      }
      else if (args[i].equals("-lu") )
      {
        m_luser = args[i + 1];
      }
      else if (args[i].equals("-s") )
      {
        m_srv = args[i + 1];
      }
      else if (args[i].equals("-h") )
      {
        m_hostname = args[i + 1];
      }
      else if (args[i].equals("-po") )
      {
        m_portno = args[i + 1];
      }
      else if (args[i].equals("-i") )
      {
        m_sid = args[i + 1];
      }
      else if (args[i].equals("-c") )
      {
        // "file", "zip" and "jdbc" pick built-in storage manager classes. Any other value is used
        // as the class name itself, which also triggers the JDBC connection step in the
        // constructor.
        String temp = args[i + 1];
        if (temp.equals("file"))
        {
          m_classname = "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl";
        }
        else if (temp.equals("zip"))
        {
          m_classname = "oracle.dss.persistence.storagemanager.bi.BIZIPFileStorageManagerImpl";
        }
        else if (temp.equals("jdbc"))
        {
          m_classname = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
        }
        else
          {
              m_classname = temp;
          }
      }
      else if (args[i].equals("-r") )
      {
        m_rootname = args[i + 1];
      }
      else if (args[i].equals("-z") )
      {
        m_zipfile = args[i + 1];
      }
      else if (args[i].equals("-j") )
      {
        m_drivertype = args[i + 1];
      }
      else if (args[i].equals("-d") )
      {
        // -d takes no value and switches the handler to full debug (255) from the start.
        m_handler.setDebugMode(255);
      }
      else if (args[i].equals("-e") )
      {
        // Each -e adds one key:value entry to m_env through fillEnvironment; the flag can be
        // repeated.
        fillEnvironment(args[i + 1]);
      }
    }
  }

  //
  // Moves from the current Name path to a User defined path.
  //
  private void cd(String orgName)
  {
    // ".." drops the last path component and does nothing at the root. "." and "" leave the path
    // unchanged. Any other name is added as a single component and accepted only if it is a
    // container.
    String name = orgName;
    if (name.equals(".."))
    {
      try
      {
        // Guarded because removing from an empty name would fail; a NamingException from remove is
        // ignored.
        if (m_path.size() > 0)
        {
          m_path.remove(m_path.size() - 1);
        }

      }
      catch (NamingException nex)
      {}
    }
    else if (name.equals(".") || name.equals(""))
    {}
    else
      {
      try
      {
        //Verifies destination is a folder.
        Name tempPath = (Name) (m_path.clone());
        // Name.add appends one component without parsing, so "a/b" is looked up as one child named
        // "a/b", not as two levels.
        tempPath.add(name);
        Attributes temp = m_root.getAttributes(tempPath, new String[] {"object_type"});
        // The object_type attribute must exist. A missing object or attribute throws, and the
        // failure is printed by the catch below, leaving the path unchanged.
        if (BIUtilities.isContainer((String) temp.get("object_type").get()) )
        {
          m_path = tempPath;
        }
        else
        {
          System.out.println("Not a folder");
          System.out.println("");
        }
      }
      catch (Exception e)
      {
        printException(e);
      }
    }
  }

  /**
   * Edits an agent's XML in an external editor. With -d the agent tree is shown numbered and any
   * node can be picked; otherwise the named object itself is edited. The changed XML is written
   * back through the top-level agent.
   */
  private void ed (String[] args2)
  {
    EvaluateArguments ev = new EvaluateArguments(args2,new String[0], new boolean[0],new boolean[0], 1,
                                                 "Usage\ned [-d] filename", m_localeHelper);
    try
    {
      StateAgent sa = null;
      StateAgent sadetail = null;
      Hashtable hash = null;
      String obj = null;

      // The object name is the first argument, or the second when the first is -d.
      if(args2[0].equals("-d"))
      {
        obj = args2[1];
      }
      else
      {
        obj = args2[0];
      }

      PersistenceManager pm = (PersistenceManager) m_root.lookup(m_path);
      Object me = pm.lookupDefinition(obj);
      if(me instanceof StateAgent)
      {
        sa = (StateAgent)me;
        // sadetail keeps the top-level agent, because sa may be replaced below by the sub-agent
        // the user picks.
        sadetail = (StateAgent)me;
      }

      if(args2[0].equals("-d"))
      {
        hash = new Hashtable(10, 1.0f);

        // show directions
        int ret = showSA(sa, "", 1, 0, hash);
        // Sequence numbers are the ones printed by showSA, starting at 1 for the top-level agent.
        System.out.print("sequence #? ");
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        String num = br.readLine();
        // An empty answer or end of input keeps the top-level agent.
        if(num == null || num.length() == 0)
        {
        }
        else
        {
          // The answer is parsed as an Integer key. Non-numeric text throws NumberFormatException,
          // which is printed by the outer catch, and nothing is written.
          sa = (StateAgent)hash.get(new Integer(num));
        }
      }
      String str = sa.getXMLStream();

      // The buffer file sess.buf sits in the working directory and is overwritten on every edit.
      PrintWriter pw = new PrintWriter(new FileOutputStream("sess.buf"));
      pw.print(str);
      pw.close();

      Process pr = Runtime.getRuntime().exec(m_editor + " sess.buf");
      // waitFor makes the file be read back only after the editor process exits. An editor that
      // returns at once leaves the text unchanged, and nothing is saved.
      pr.waitFor();

      BufferedReader br = new BufferedReader(new FileReader("sess.buf"));
      StringBuffer sb = new StringBuffer(str.length());
      int c;
      while((c=br.read()) != -1)
      {
        sb.append((char) c);
      }
      String newbuf = sb.toString();
      // Saving happens only when the text differs. Identical text skips both setXMLStream and
      // rebind.
      if(newbuf.compareTo(str) != 0)
      {
        sa.setXMLStream(newbuf);
        // The top-level agent is rebound under the name typed by the user. An edited sub-agent is
        // therefore saved as part of its parent's tree.
        pm.rebind(obj, sadetail);
      }
      br.close();
    }
    catch(Exception exc)
    {
      printException(exc);
    }
  }
  /**
   * Unbinds each named object, resolving every name relative to the current folder.
   */
  private void rm(String[] args2)
  {
    EvaluateArguments ev = new EvaluateArguments(args2,new String[0], new boolean[0],new boolean[0], -10,
                                                 "Usage\nrm [objectname1] [objectname2] [...]", m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    String[] args = ev.getArguments();
    try
    {
      for (int i = 0; i < args.length; i++)
      {
        Name tempPath = (Name) (m_path.clone());
        // Names are parsed, so "sub/obj" removes obj inside the sub folder of the current path.
        tempPath.addAll(m_root.getNameParser("").parse(args[i]));
        try
        {
          // A per-name catch lets one failed unbind be printed without stopping the removal of the
          // remaining names.
          m_root.unbind(tempPath);
        }
        catch (Exception e)
        {
          printException(e);
        }
      }
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  //
  // Deletes a folder or subcontext from the current Name
  // path. Folder is one string in the user defined path, not
  // the relative path.
  //
  private void rmdir(String name)
  {
    // An empty name returns without contacting the store.
    if (name.equals(""))
    {
      return;
    }
    try
    {
      Name tempPath = (Name) (m_path.clone());
      // Name.add returns the same Name object after appending, so the clone with the new child is
      // passed directly.
      m_root.destroySubcontext(tempPath.add(name));
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  //
  // Creates a folder in the current Name path. User defined folder
  // path is one string representing the child of the current path.
  //
  private void mkdir(String name)
  {
    if (name.equals(""))
    {
      return;
    }
    try
    {
      Name tempPath = (Name) (m_path.clone());
      // The new folder is a direct child of the current path; the name is added as a single
      // component.
      m_root.createSubcontext(tempPath.add(name));
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  /**
   * Prints the ACL of the current folder, or of the optional folder argument resolved relative to
   * it, one user:letter line per entry.
   */
  private void getAcl(String[] args)
  {
    EvaluateArguments ev = new EvaluateArguments(args,new String[0], new boolean[0],new boolean[0], -1,
                                                 "Usage\ngetacl [folder]", m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
    }
    try
    {
      Name name = (Name) (m_path.clone());
      args = ev.getArguments();
      if (args.length > 0)
      {
        name.addAll(m_root.getNameParser("").parse(args[0]));
      }

      PersistenceManager storinst = (PersistenceManager) m_root.lookup(name);
      for (Enumeration en = storinst.getAcl().entries().elements(); en.hasMoreElements(); )
      {
        AclEntry entry = (AclEntry) en.nextElement();
        // The privilege is shown as its letter from s_priv2abr, for example a READ entry prints as
        // user:r.
        System.out.println(entry.getUser() + ":" + s_priv2abr.get(entry.getPrivilege()));
      }
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void users(String[] args)
  {
    EvaluateArguments ev = new EvaluateArguments(args,new String[0], new boolean[0],new boolean[0], 0,
                                                 "Usage\nusers", m_localeHelper);

    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
    }
    try
    {
      // Users are always read from the root's ACL, whatever the current path is.
      AclObject aclobj = (AclObject) (((PersistenceManager) m_root.lookup("")).getAcl());
      Vector allusers = aclobj.getAllUsers();
      for (Enumeration en = allusers.elements(); en.hasMoreElements(); )
      {
        User user = (User) en.nextElement();
        // Groups are marked g and every other user u, for example "sales:g".
        System.out.println(user.getName() + ":" + (user instanceof Group ? "g" : "u"));
      }
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  /**
   * With no argument it reports the state; "on" sets 255 and "off" sets 6. Only exactly 255 is
   * reported as on.
   */
  private void debug(String[] args)
  {
    EvaluateArguments ev = new EvaluateArguments(args,new String[0], new boolean[0],new boolean[0], -1,
                                                 "Usage\ndebug [on | off]", m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
    }
    try
    {
      if (args.length > 0)
      {
        if (args[0].equals("on"))
        {
          m_handler.setDebugMode(255);
        }
        else if (args[0].equals("off"))
        {
          m_handler.setDebugMode(6);
        }
        else
        {
          System.out.println(ev.getErrorText());
        }
      }
      else
      {
        System.out.println("Debugging is: " + (255 == m_handler.getDebugMode() ? "on" : "off"));
      }
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  //
  // Copies an object from one context to another.
  //
  private void cp(String[] args)
  {
    // Copies a named object from the current folder into a target folder. -d sets bit 1 of the
    // copy mode, and without it the mode is 0.
    EvaluateArguments ev = new EvaluateArguments(args,new String[]{"d"}, new boolean[]{true},new boolean[]{false}, 2,
                                                 "Usage\ncp [-d] sourcefile targetFolder", m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    Hashtable hash = ev.getOptions();
    hash.containsKey("d");
    int mode = 0;
    if(hash.containsKey("d"))
    {
      mode |= 1;
    }
    try
    {
      args = ev.getArguments();


      //Name/InitialContext is taking user input, so
      //"file.txt" could be a file in the current path or,
      //an underlying DB path (going from flat to hierarchical).
      //Need to parse the user input to retrieve 'name'.
      Name name = m_root.getNameParser("").parse(args[0]);

      Name tPath = null;
      // A leading "/" makes the target absolute: at root:/Reports, "/Shared" resolves to Shared,
      // while "Sub" resolves to Reports/Sub.
      if (args[1].startsWith("/"))
      {
        tPath = m_root.getNameParser("").parse(args[1].substring(1, args[1].length()));
      }
      else
      {
        tPath = (Name) (m_path.clone());
        tPath.addAll(m_root.getNameParser("").parse(args[1]));
      }
      //Destination is a string -- need to retrieve Context.
      System.out.println(tPath);
      PersistenceManager target = (PersistenceManager) m_root.lookup(tPath);
      // The source context is always the current folder, so the parsed source name is resolved
      // relative to it.
      PersistenceManager src = (PersistenceManager) m_root.lookup(m_path);

      // A null target name is passed, so the copy is not given a new name.
      src.copy(name,target,(Name) null,mode);
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  //
  // Moves an object from one context to another.
  //
  private void mv(String[] args)
  {
    // Moves a named object from the current folder into a target folder, resolving the target the
    // same way as cp, absolute when it starts with "/".
    EvaluateArguments ev = new EvaluateArguments(args,new String[0], new boolean[0],new boolean[0], 2,
                                                 "Usage\nmv sourcefile targetFolder", m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      args = ev.getArguments();
      //Name/InitialContext is spefic and will take user input.
      //"file.txt" could be a file in the current path or,
      //an underlying DB path (going from flat to hierarchical).
      //Need to parse the user input to retrieve 'name'.
      Name name = m_root.getNameParser("").parse(args[0]);
      Name tPath = null;
      if (args[1].startsWith("/"))
      {
        tPath = m_root.getNameParser("").parse(args[1].substring(1, args[1].length()));
      }
      else
      {
        tPath = (Name) (m_path.clone());
        tPath.addAll(m_root.getNameParser("").parse(args[1]));
      }
      //Destination is a string -- need to retrieve Context.
      System.out.println(tPath);
      PersistenceManager target = (PersistenceManager) m_root.lookup(tPath);
      //Source that you wish to move is our current path.
      PersistenceManager source = (PersistenceManager) m_root.lookup(m_path);
      // The source name is resolved relative to the current folder context, which does the move.
      source.move(name,target);
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  /**
   * Creates and binds a new state agent. It takes an object name, an optional definition string in
   * the bracket notation (default "Graph"), -c and -a key:value lists for component and
   * application attributes, and -o to overwrite.
   */
  private void newSA(String[] args2)
  {
    EvaluateArguments ev = new EvaluateArguments(args2,new String[] { "o", "c", "a" }, new boolean[] {
        true, false, false }, new boolean[] { false, false, false }, -2,
        "Usage\nnew objectName [objectDefinitionString] -n -c key1:val1,key2:val2 -a key1:val1,key2:val2", m_localeHelper);

    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }

    try
    {
      String[] args = ev.getArguments();
      // An empty argument list returns quietly without creating anything.
      if(args.length == 0)
      {
        return;
      }
      String objectName = args[0];

      String objectOrTemplateToUse = "Graph";

      // Exactly two arguments select a definition. With three or more, the default "Graph" is
      // still used.
      if(args.length == 2)
      {
        objectOrTemplateToUse = args[1];
      }

      StateAgent sa = new StateAgentImpl();
      // The definition is parsed into the new agent and any child agents. The variable table
      // starts empty for each command.
      createStateAgent(objectOrTemplateToUse, 0, new StateAgentHolder(sa), new Hashtable());


      // The name is parsed and bound relative to the current folder's persistence manager, so
      // "sub/obj" goes into its sub folder.
      Name objectNam = m_root.getNameParser("").parse(objectName);

      PersistenceManager pm = (PersistenceManager) m_root.lookup(m_path);

      ComponentAttributes cas = null;
      if(ev.getOptions().containsKey("c"))
      {
        cas = new ComponentAttributes();
        // "-c k1:v1,k2:v2" becomes two ComponentAttribute entries. A pair without a colon gets a
        // null value, and text after a second colon is dropped.
        StringTokenizer st = new StringTokenizer((String)ev.getOptions().get("c"), ",");
        while(st.hasMoreTokens())
        {
          String key = null;
          String val = null;
          String tkn = st.nextToken();
          StringTokenizer st2 = new StringTokenizer(tkn, ":");
          if(st2.hasMoreTokens())
          {
            key = st2.nextToken();
          }
          if(st2.hasMoreTokens())
          {
            val = st2.nextToken();
          }
          ComponentAttribute ca = new ComponentAttribute(key, val);
          cas.put(ca);
        }
        // Component attributes are set on the agent's persistable attributes, and application
        // attributes directly on the agent.
        sa.getPersistableAttributes().setExtensibleComponentAttributes(cas);
      }
      ApplicationAttributes aas = null;
      if(ev.getOptions().containsKey("a"))
      {
        aas = new ApplicationAttributes();
        StringTokenizer st = new StringTokenizer((String)ev.getOptions().get("a"), ",");
        while(st.hasMoreTokens())
        {
          String key = null;
          String val = null;
          String tkn = st.nextToken();
          StringTokenizer st2 = new StringTokenizer(tkn, ":");
          if(st2.hasMoreTokens())
          {
            key = st2.nextToken();
          }
          if(st2.hasMoreTokens())
          {
            val = st2.nextToken();
          }
          ApplicationAttribute aa = new ApplicationAttribute(key, val);
          aas.put(aa);
        }
        sa.setExtensibleApplicationAttributes(aas);
      }

      // -o uses rebind, which replaces an existing binding; without it bind is used.
      if(ev.getOptions().containsKey("o"))
      {
        pm.rebind(objectNam, sa);
      }
      else
      {
        pm.bind(objectNam, sa);
      }
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
      printException(exc);
    }
  }

  /**
   * Mutable wrapper that lets populateSA replace the agent, with a variable reference or an
   * existing definition, and still have the caller see the new one.
   */
  class StateAgentHolder
  {
    public StateAgent m_sa = null;
    public StateAgentHolder(StateAgent sa)
    {
      m_sa = sa;
    }
  }

  // temp stub code for building SA using a notation.
  private int createStateAgent(String string, int seqno, StateAgentHolder sa, Hashtable vars)
  {
    // each subgraph is defined within a bracket?
    int c1 = string.indexOf("(", seqno);
    // Parses the bracket notation from position seqno and returns the position just past the
    // closing bracket that ended this level. The text before the first "(" names this agent; each
    // bracketed group becomes a child agent.
    int c2 = string.indexOf(")", seqno);
    int s = string.length();
    if(c1 < 0)
    {
      // With no "(" left, the text up to the next ")" is a leaf definition. With no ")" either,
      // the rest of the string is a bare object type.
      if(c2 > 0)
      {
        populateSA(string.substring(seqno, c2), sa, vars);
      }
      else
      {
        // no definition...
        populateSA2(string.substring(seqno, string.length()), sa, vars);
      }
    }
    else
    {
      // identify agent as first thing to show up before the next set of '('
      populateSA(string.substring(seqno, c1 < c2 ? c1 : c2), sa, vars);
      // Trace for "A(B)(C)". A is populated from 0..1, the child at 2 yields B and returns 4, the
      // next "(" is at 4, and the child at 5 yields C and returns 7. A ends up with aggregates B
      // (index 0) and C (index 1).
      int agno = 0;
      // The loop continues while the next "(" comes before the next ")", meaning another child
      // group opens before this level closes.
      while(c1 < c2 && c1 > 0)
      {
        // create further StateAgent children;
        StateAgentHolder sa2 = new StateAgentHolder(new StateAgentImpl());
        int newseqno =  createStateAgent(string, c1 + 1, sa2, vars);
        ((StateAgentImpl)sa.m_sa).addAggregate(new StateAggregateImpl(sa.m_sa, sa2.m_sa, agno++));
        c1 = string.indexOf("(", newseqno);
        c2 = string.indexOf(")", newseqno);
      }
    }
    // For the default "Graph" there is no ")", so c2 is -1 and the result is 0; newSA ignores the
    // value.
    return c2+1;

  }
  private void populateSA2(String substring, StateAgentHolder sa, Hashtable vars)
  {
    // Bare-type case: the agent gets only an object_type attribute and an XML stream wrapping the
    // type text.
    Attributes sattr = new BasicAttributes();
    sattr.put("object_type", substring);
    sa.m_sa.setAttributes(sattr);
    sa.m_sa.setXMLStream("<XML>" + substring + "</XML>");
  }
  private void populateSA(String string, StateAgentHolder sa, Hashtable vars)
  {
    // Accepts ":var" to reuse an agent stored earlier, or "type" or "type:var" to create one and
    // optionally store it under var. ":x" yields the token "x" because the tokenizer skips the
    // leading colon.
    StringTokenizer st = new StringTokenizer(string, ":");
    if(string.startsWith(":"))
    {
      // reference to var.
      sa.m_sa = (StateAgent)vars.get(st.nextToken());
    }
    else
    {
      String objt = st.nextToken();
      String varcall = null;
      // Only the first token after the type is used as the variable name; later tokens are
      // ignored.
      if(st.countTokens() > 0)
      {
        varcall = st.nextToken();
      }

      // assume it's an object_type
      try
      {
        PersistenceManager pm = (PersistenceManager) m_root.lookup(m_path);
        // If the type text names an existing StateAgent in the current folder, that agent is used
        // as is, and no variable is stored for it because of the early return.
        Object me = pm.lookupDefinition(objt);
        if(me instanceof StateAgent)
        {
          sa.m_sa = (StateAgent)me;
          return;
        }
      }
      catch(Exception ex)
      {
      }
      Attributes sattr = new BasicAttributes();
      sattr.put("object_type", objt);
      sa.m_sa.setAttributes(sattr);
      sa.m_sa.setXMLStream("<XML>" + objt + "</XML>");

      if(varcall != null)
      {
        // The variable lets later text refer to the same agent, for example "A(B:x)(:x)" gives A
        // the agent B twice.
        vars.put(varcall, sa.m_sa);
      }
    }
  }

  private void desc(String[] args2)
  {
    EvaluateArguments ev = new EvaluateArguments(args2, new String[0], new boolean[0], new boolean[0], 1, "Usage\ndesc objectName", m_localeHelper);

    if(!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }

    try
    {
      String[] args = ev.getArguments();

      // Looks up the single named object in the current folder and reads only its object_type to
      // decide how to resolve it.
      PersistenceManager pm = (PersistenceManager) m_root.lookup(m_path);
      Attributes ats = pm.getAttributes(args[0], new String[]
      {
        "object_type"});
      StateAgent sa = null;
      // A Shortcut is resolved through its link, and the link name is looked up from the root, not
      // from the current folder.
      if("Shortcut".equals(ats.get("object_type").get()))
      {
        LinkRef lr = (LinkRef)pm.lookupLink(args[0]);
        System.out.println(lr);
        sa = (StateAgent) (((PersistenceManager)m_root.lookup("")).lookupDefinition(lr.getLinkName()));
      }
      else
      {
        // A non-agent definition fails this cast, and the failure is printed by the catch.
        sa = (StateAgent) pm.lookupDefinition(args[0]);
      }
      int ret = showSA(sa, "", 1, 0, new Hashtable());
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  /**
   * Prints the agent tree depth first, one line per node as number:name:type:aggregateInfo:OID,
   * and fills seq with number-to-agent entries. It returns the last number used. An agent met a
   * second time prints its number and the earlier number and is not expanded again.
   */
  private int showSA(StateAgent sa, String indent, int b, int d, Hashtable<Integer, StateAgent> seq)
  {
    // if hash has sa then
    if(seq.contains(sa))
    {
      // dump the sequence no.
      Integer key = null;
      // Hashtable.contains checks values, so this looks for the agent itself. The loop finds the
      // earlier key that maps to it.
      Enumeration<Integer> e = seq.keys();
      while(e.hasMoreElements())
      {
        key = e.nextElement();
        if(seq.get(key).equals(sa))
        {
          break;
        }
      }
      System.out.println(indent + b + ":" + key);

      // this obj is already there... so we will never need to expand it.
      seq.put(new Integer(b), sa);
    }
    else
    {
      // Unnamed agents print "<anonymous>". d is the aggregate info of the link from the parent,
      // and the top-level call passes 0.
      System.out.println(indent + b + ":" + (sa.isNamedObject() ? sa.getPersistableAttributes().getObjectName() : "<anonymous>") + ":" + sa.getPersistableAttributes().getObjectType() + ":" + d + ":" + sa.getPersistableAttributes().getOID());

      // this is new so add it. and process the children.
      seq.put(new Integer(b), sa);

      // Numbering example: a root with two leaf children prints 1, 2 and 3; the first child
      // returns 2, the second is given 3, and 3 is returned.
      int c = b;
      for(int x = 0; x < sa.getAggregates().length; x++)
      {
        c = showSA(sa.getAggregates()[x].getChild(), indent + "  ", c + 1, sa.getAggregates()[x].getAggregateInfo(), seq);
      }
      b = c;
    }
    return b;
  }

  private void exp(String[] args2)
  {
    // Exports the current folder, or a folder named relative to it, to the file given with -f. -v,
    // -a and -i set the listener, and -u maps one old user name to a new one.
    EvaluateArguments ev = new EvaluateArguments(args2,new String[] { "f", "v", "a", "i", "u"}, new boolean[] {
        false, true, true, true, false }, new boolean[] { true, false, false, false, false }, -1,
        "Usage\nexp [-v] [-a] [-i] [-u oldUser:newUser] -f filename [foldername]",
        m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      String[] args = ev.getArguments();
      Name curPath = (Name) m_path.clone();
      if (args.length != 0)
      {
        // The optional argument is parsed, so nested folders can be named like "sub/inner".
        curPath.addAll(m_root.getNameParser("").parse(args[0]));
      }
      PersistenceManager storinst = (PersistenceManager) m_root.lookup(curPath);
      Hashtable options = ev.getOptions();
      TransferListener listener = new TransferListener();
      listener.setVerbose(options.get("v") != null);
      listener.setAbortOnError(options.get("a") != null);
      listener.setInteractive(options.get("i") != null);
      Hashtable uhash = null;
      if (options.get("u") != null)
      {
        try
        {
          // "-u old:new" gives a one-entry mapping. Without a colon the second token is missing,
          // the message is printed, and the mapping stays as an empty table.
          StringTokenizer tk = new StringTokenizer( (String) options.get("u"), ":");
          uhash = new Hashtable();
          uhash.put(tk.nextToken(), tk.nextToken());
        }
        catch (Exception e)
        {
          System.out.println("Error parsing usermapping");
        }
      }
      TransferControl transferControl = new TransferControl();
      transferControl.setBIUserMapping(uhash);
      // The listener is attached only for the duration of the export.
      storinst.addPersistenceManagerListener(listener);
      storinst.exportContext((String) options.get("f"), transferControl);
      storinst.removePersistenceManagerListener(listener);
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void transfer(String[] args2)
  {
    // Copies a folder of this catalog into a file-based store at a directory path. Extra arguments
    // name the objects to transfer, and -b turns on backup mode.
    EvaluateArguments ev = new EvaluateArguments(
        args2,
        new String[] { "v", "a", "i", "u", "b" },
        new boolean[] { true, true, true, false, true },
        new boolean[] { false, false, false, false, false },
        -2,
        "Usage\ntransfer [-v] [i] [-a] [-b] [-u oldUser:newUser] sourcefoldername targetdirectory [object1] [object2] [objectn]",
        m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      String[] args = ev.getArguments();
      Name curPath = (Name) m_path.clone();
      // With fewer than two arguments nothing is done and no message is printed.
      if (args.length >= 2)
      {
        Name tmpPath = (Name) m_path.clone();
        tmpPath.addAll(m_root.getNameParser("").parse(args[0]));

        PersistenceManager c = (PersistenceManager) m_root.lookup(tmpPath);
        // The target is a separate file-based persistence manager rooted at the given directory.
        PersistenceManager cc = createFilePersistenceManager(args[1]);

        TransferControl tcontrol = new TransferControl();
        Vector tvector = null;

        // Without object names the transfer list stays null; otherwise it holds the names from the
        // third argument on.
        if (args.length > 2)
        {
          tvector = new Vector(args.length - 2);
          for (int i = 2; i < args.length; i++)
          {
            tvector.addElement(args[i]);
          }
        }

        Hashtable options = ev.getOptions();
        TransferListener listener = new TransferListener();
        listener.setVerbose(options.get("v") != null);
        listener.setAbortOnError(options.get("a") != null);
        listener.setInteractive(options.get("i") != null);
        c.addPersistenceManagerListener(listener);
        tcontrol.setTransferList(tvector);
        tcontrol.setBackupMode(options.get("b") != null);
        Hashtable uhash = null;
        if (options.get("u") != null)
        {
          try
          {
            StringTokenizer tk = new StringTokenizer((String) options.get("u"), ":");
            uhash = new Hashtable();
            uhash.put(tk.nextToken(), tk.nextToken());
          }
          catch (Exception e)
          {
            System.out.println("Error parsing usermapping");
          }
        }
        tcontrol.setBIUserMapping(uhash);

        c.transferContext(cc, tcontrol);
        c.removePersistenceManagerListener(listener);
      }
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void imp(String[] args2)
  {
    // Imports the file given with -f into the current folder, or into a folder named relative to
    // it. -b sets backup mode and -v, -a, -i configure the listener.
    EvaluateArguments ev = new EvaluateArguments(args2,new String[] { "f", "v", "a", "b", "i"}, new boolean[] {
        false, true, true, true, true }, new boolean[] { true, false, false, false, false }, -1,
        "Usage\nimp -f filename [-v] [-a] [-b] [-i] [foldername]", m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      String[] args = ev.getArguments();
      Name curPath = (Name) m_path.clone();
      if (args.length != 0)
      {
        curPath.addAll(m_root.getNameParser("").parse(args[0]));
      }

      Hashtable options = ev.getOptions();

      // imported objects go into the target folder
      TransferListener listener = new TransferListener();
      listener.setVerbose(options.get("v") != null);
      listener.setAbortOnError(options.get("a") != null);
      listener.setInteractive(options.get("i") != null);
      PersistenceManager storinst = (PersistenceManager) m_root.lookup(curPath);
      storinst.addPersistenceManagerListener(listener);

      TransferControl transferControl = new TransferControl();
      // Backup mode is on exactly when -b was given.
      transferControl.setBackupMode(options.containsKey("b"));
      storinst.importContext((String) ev.getOptions().get("f"), transferControl);
      storinst.removePersistenceManagerListener(listener);
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void load(String[] args2)
  {
    // Stores a local file as a MIME object. The arguments are object name, MIME type, subtype and
    // a compress flag, and the object is bound relative to the current folder.
    EvaluateArguments ev = new EvaluateArguments(args2,new String[] { "f" }, new boolean[] {
        false }, new boolean[] { true }, 4, "Usage\nload -f filename objectname mimeType mimesubType compress",
        m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      String[] args = ev.getArguments();
      Name curPath = (Name) m_path.clone();
      curPath.addAll(m_root.getNameParser("").parse(args[0]));

      long s2 = System.currentTimeMillis();
      long s3 = System.currentTimeMillis();
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      // The whole file is read byte by byte into memory before anything is bound.
      FileInputStream fs = new FileInputStream((String)ev.getOptions().get("f"));
      int c;
      while((c = fs.read()) != -1)
      {
        baos.write(c);
      }
      baos.close();
      fs.close();
      // Elapsed times are printed for the read, the wrapping and the bind, then for the whole
      // command.
      System.out.println("load object " + (System.currentTimeMillis() - s3) + " ms");

      System.out.println(baos.size());
      System.out.println(baos.toByteArray().length);

      s3 = System.currentTimeMillis();
      MIMEPersistable sample = new MIMEPersistable();
      // Compression is on only when the fourth argument is "y" in either case; for example "Y"
      // enables it and "yes" does not.
      sample.setContent(args[1], args[2], baos.toByteArray(), args[3].toLowerCase().equals("y"));

      System.out.println("create mime persistable" + (System.currentTimeMillis() - s3) + " ms");

      s3 = System.currentTimeMillis();
      // bind, not rebind, is used to store the object.
      m_root.bind(curPath, sample);
      System.out.println("repos bind operation" + (System.currentTimeMillis() - s3) + " ms");

      System.out.println("Overall" + (System.currentTimeMillis() - s2) + " ms");
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void save(String[] args2)
  {
    // Writes the content of a stored MIME object to a local file. The arguments are object name,
    // type and subtype, and -f names the output file.
    EvaluateArguments ev = new EvaluateArguments(args2,new String[] { "f" }, new boolean[] {
        false }, new boolean[] { true }, 3, "Usage\nsave -f filename objectname mimetype mimesubtype",
        m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      String[] args = ev.getArguments();
      Name curPath = (Name) m_path.clone();
      curPath.addAll(m_root.getNameParser("").parse(args[0]));

      long s2 = System.currentTimeMillis();

      long s3 = System.currentTimeMillis();
      // The object must be a MIMEPersistable; any other type fails the cast and is printed.
      MIMEPersistable mp = (MIMEPersistable) (m_root).lookup(curPath);
      System.out.println("repos lookup object " + (System.currentTimeMillis() - s3) + " ms");

      s3 = System.currentTimeMillis();
      // The content for the given type and subtype is expected as a byte array.
      ByteArrayInputStream bais = new ByteArrayInputStream( (byte[]) mp.getContent(args[1], args[2]));
      System.out.println("create byte array " + (System.currentTimeMillis() - s3) + " ms");

      s3 = System.currentTimeMillis();
      FileOutputStream fos = new FileOutputStream((String) ev.getOptions().get("f"));

      int c;
      while( (c = bais.read()) != -1)
      {
        fos.write(c);
      }
      bais.close();
      fos.close();
      System.out.println("write to stream " + (System.currentTimeMillis() - s3) + " ms");

      System.out.println("Overall" + (System.currentTimeMillis() - s2) + " ms");
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void attributes(String[] args2)
  {
    // Without -m, lists every attribute of the named object, or of the current folder when no name
    // is given. With -m, replaces the listed attributes.
    EvaluateArguments ev = new EvaluateArguments(args2,new String[] { "m" }, new boolean[] {
        false }, new boolean[] { false }, 1, "Usage\nattr [-m attrName1:attrValue1[,attrName2,attrValue2]] [objectName]",
        m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }

    Hashtable ht = ev.getOptions();
    String[] args = ev.getArguments();
    try
    {
      if (!ht.containsKey("m"))
      {
        // An empty name asks the current folder's context for the attributes of the folder itself.
        String att = args.length == 0 ? "" : args[0];
        Enumeration en = ((PersistenceManager) (m_root.lookup(m_path))).getAttributes(att).getAll();
        while (en.hasMoreElements())
        {
          Attribute atr = (Attribute) en.nextElement();
          System.out.println(atr.getID() + ":" + atr.get());
        }
      }
      else
      {
        // The -m text such as "title:Q1,version:3" is converted by parseAttributes to typed values
        // before being written with REPLACE_ATTRIBUTE.
        String ats = (String) ht.get("m");
        Attributes attr = parseAttributes(ats);
        String att = args.length == 0 ? "" : args[0];
        ( (PersistenceManager) (m_root.lookup(m_path))).modifyAttributes(att, DirContext.REPLACE_ATTRIBUTE, attr);
      }
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void dependents(String[] args2)
  {
    EvaluateArguments ev = new EvaluateArguments(args2,new String[0], new boolean[0],new boolean[0], 1,
                                                 "Usage\ndep objectName", m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      String[] args = ev.getArguments();

      // The name is parsed, so it is resolved relative to the current folder. Each dependent
      // prints as name:className.
      Enumeration en = ((PersistenceManager) m_root.lookup(m_path)).listDependents(m_root.getNameParser("").parse(args[0]));
      while (en.hasMoreElements())
      {
        NameClassPair temp = (NameClassPair) en.nextElement();
        System.out.println(temp.getName() + ":" + temp.getClassName());
      }
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

  private void find(String[] args2)
  {
    // Searches from the current folder. The optional argument matches object_name; -a adds
    // name:value matches, -r picks the returned attributes, -n caps the result count, -v prints
    // the values and -i turns off case sensitivity.
    EvaluateArguments ev = new EvaluateArguments(args2,new String[] { "s", "a", "n", "r", "v", "i"}, new boolean[] {
        false, false, false, false, true, true }, new boolean[] { false, false, false, false, false, false },
        -1,
        "Usage\nfind [-s scope] [-a matchingAttributes] [-r returnAttributes] [-n max resultset] [objectName]",
        m_localeHelper);
    if (!ev.evaluate())
    {
      System.out.println(ev.getErrorText());
      return;
    }
    try
    {
      String[] args = ev.getArguments();
      Hashtable ht = ev.getOptions();
      Attributes matchingAttributes = new BasicAttributes();
      String[] returnAttributes = null;

      if (args.length != 0)
      {
        matchingAttributes.put("object_name", args[0]);
      }
      // One-level scope is the default. The two non-standard scope names map to the raw values 101
      // and 100, which are passed to the search controls as given.
      int searchScope = SearchControls.ONELEVEL_SCOPE;
      if (ht.containsKey("s"))
      {
        String scope = (String) ht.get("s");
        if (scope.equals("ONELEVEL_SCOPE"))
        {
          searchScope = SearchControls.ONELEVEL_SCOPE;
        }
        else if (scope.equals("ONELEVEL_SCOPE_WITH_FOLDERS"))
        {
          searchScope = 101;
        }
        else if (scope.equals("SUBTREE_SCOPE"))
        {
          searchScope = SearchControls.SUBTREE_SCOPE;
        }
        else if (scope.equals("SELECTIVE_ONELEVEL_SCOPE"))
        {
          searchScope = 100;
        }
      }
      if (ht.containsKey("a"))
      {
        String match = (String) ht.get("a");
        StringTokenizer st = new StringTokenizer(match, ",");
        while (st.hasMoreTokens())
        {
          String nextVal = st.nextToken();
          StringTokenizer st2 = new StringTokenizer(nextVal, ":");
          // Each "name:value" pair becomes a matching attribute; a pair without a colon throws and
          // is printed.
          matchingAttributes.put(st2.nextToken(), st2.nextToken());
        }
      }
      if (ht.containsKey("r"))
      {
        String match = (String) ht.get("r");
        StringTokenizer st = new StringTokenizer(match, ",");
        // The array is sized from the token count before tokens are consumed, so every slot gets a
        // name.
        returnAttributes = new String[st.countTokens()];
        int ix = 0;
        while (st.hasMoreTokens())
        {
          returnAttributes[ix++] = st.nextToken();
        }
      }
      boolean showVals = false;
      if (ht.containsKey("v"))
      {
        showVals = true;
      }

      BISearchControls sc = new BISearchControls();
      sc.setSearchScope(searchScope);
      if (ht.containsKey("n"))
      {
        sc.setCountLimit(Integer.parseInt( (String) ht.get("n")));
      }
      if (returnAttributes != null)
      {
        sc.setReturningAttributes(returnAttributes);
      }
      // An empty matching set is replaced by null before the search is run.
      if (matchingAttributes.size() == 0)
      {
        matchingAttributes = null;
      }

      if (ht.containsKey("i"))
      {
        sc.setCaseSensitive(false);
      }

      Enumeration en = ((PersistenceManager) m_root.lookup(m_path)).search("", matchingAttributes, sc);
      int count = 0;
      while (en.hasMoreElements())
      {
        count++;
        NameClassPair temp = (NameClassPair) en.nextElement();
        System.out.print(temp.getName() + ":" + temp.getClassName());
        if (showVals)
        {
          // Printing values treats each result as a SearchResult, and results without attributes
          // print only the name and class.
          Attributes atrs = ( (SearchResult) temp).getAttributes();
          if (atrs == null || atrs.size() == 0)
          {}
          else
          {
            Enumeration en2 = atrs.getIDs();
            while (en2.hasMoreElements())
            {
              String atrName = (String) en2.nextElement();
              Attribute atr = atrs.get(atrName);
              System.out.print(" " + atrName + ":" + atr.get());
            }
          }
        }
        System.out.println("");
      }
      System.out.println("          Total File(s): " + count);
    }
    catch (Exception e)
    {
      printException(e);
    }
  }

//
// Renames an object in the current path.
//
private void rename(String[] args)
{
  EvaluateArguments ev = new EvaluateArguments(args,new String[0], new boolean[0],new boolean[0], 2,
                                               "Usage\nrename oldName newName", m_localeHelper);
  if (!ev.evaluate())
  {
    System.out.println(ev.getErrorText());
    return;
  }
  try
  {
    String[] newArgs = ev.getArguments();
    PersistenceManager storinst = (PersistenceManager) m_root.lookup(m_path);
    // Both names are taken relative to the current folder.
    storinst.rename(newArgs[0], newArgs[1]);
  }
  catch (Exception e)
  {
    printException(e);
  }
}

/**
 * Two inverse maps between the one-letter codes used by setacl and getacl and Privilege constants:
 * l list, r read, a add folder, w write, f full control.
 */
static Hashtable s_abr2priv = new Hashtable();
static Hashtable s_priv2abr;
static {
  s_abr2priv.put("l", Privilege.LIST); // list == list
  s_abr2priv.put("r", Privilege.READ); // read == get/getattr/get-properties
  s_abr2priv.put("a", Privilege.ADD_FOLDER); // add == create new item
  s_abr2priv.put("w", Privilege.WRITE); // write == modify, modify-props, delete
  s_abr2priv.put("f", Privilege.FULL_CONTROL); // ful control = read, add, write, manage

  s_priv2abr = new Hashtable();
  s_priv2abr.put(Privilege.LIST, "l"); // let's see the folder listing
  s_priv2abr.put(Privilege.READ, "r");
  s_priv2abr.put(Privilege.ADD_FOLDER, "a"); // creates new objects
  s_priv2abr.put(Privilege.WRITE, "w"); // modifies and deletes
  s_priv2abr.put(Privilege.FULL_CONTROL, "f"); // full control == manages
}

/**
 * Java type for each attribute name, used by parseAttributes to convert text values.
 */
static Hashtable s_attrTypes = new Hashtable();
static {
  s_attrTypes.put("object_name", String.class);
  s_attrTypes.put("description", String.class);
  s_attrTypes.put("keywords", String.class);
  s_attrTypes.put("application", String.class);
  s_attrTypes.put("database", String.class);
  s_attrTypes.put("application_subtype1", String.class);
  s_attrTypes.put("object_id", String.class);
  s_attrTypes.put("time_date_created", java.util.Date.class);
  s_attrTypes.put("time_date_modified", java.util.Date.class);
  s_attrTypes.put("time_date_last_accessed", java.util.Date.class);
  s_attrTypes.put("created_by", String.class);
  s_attrTypes.put("modified_by", String.class);
  s_attrTypes.put("user_visible", Boolean.class);
  s_attrTypes.put("obj_fullpath_name", String.class);
  s_attrTypes.put("title", String.class);
  s_attrTypes.put("object_type", String.class);
  s_attrTypes.put("version", Integer.class);
  s_attrTypes.put("comp_subtype1", String.class);
  s_attrTypes.put("comp_subtype2", String.class);
  s_attrTypes.put("comp_subtype3", String.class);
  // These entries repeat earlier keys with the same classes, so the table keeps 20 distinct names.
  s_attrTypes.put("object_name", String.class);
  s_attrTypes.put("object_id", String.class);
  s_attrTypes.put("time_date_created", java.util.Date.class);
  s_attrTypes.put("time_date_modified", java.util.Date.class);
  s_attrTypes.put("time_date_last_accessed", java.util.Date.class);
  s_attrTypes.put("created_by", String.class);
  s_attrTypes.put("modified_by", String.class);
  s_attrTypes.put("user_visible", Boolean.class);
  s_attrTypes.put("obj_fullpath_name", String.class);
  s_attrTypes.put("object_type", String.class);
}

private void setAcl(String[] args)
{
  // Changes the ACL of the current folder, or of a folder named relative to it. -r applies each
  // change recursively, and entries are written as user:letter pairs.
  EvaluateArguments ev = new EvaluateArguments(args,new String[] {"s", "d", "m", "r"}, new boolean[] {false, false, false, true},
                                               new boolean[] { false, false, false, false }, -1,
                                               "Usage\nsetacl [-s JTF:f,ORACLE:w] [-m ORACLE:r] [-d ORACLE:s] [-r] [folder]",
                                               m_localeHelper);
  if (!ev.evaluate())
  {
    System.out.println(ev.getErrorText());
    return;
  }
  Hashtable ht = ev.getOptions();
  boolean recurse = ht.containsKey("r");
  try
  {
    Name name = (Name) (m_path.clone());
    args = ev.getArguments();
    if (args.length > 0)
    {
      name.addAll(( m_root).getNameParser("").parse(args[0]));
    }
    PersistenceManager storinst = (PersistenceManager) m_root.lookup(name);

    // The options act in a fixed order within one call: -d removes entries, -s replaces the whole
    // list, then -m adds entries.
    if (ht.containsKey("d"))
    {
      Vector v = parseEntries( (String) ht.get("d"));
      storinst.getAcl().removeEntries(v, recurse);
    }

    if (ht.containsKey("s"))
    {
      Vector v = parseEntries( (String) ht.get("s"));
      // -s first removes every current entry and then adds the given ones, so only they remain.
      storinst.getAcl().removeEntries(storinst.getAcl().entries(), recurse);
      storinst.getAcl().addEntries(v, recurse);
    }

    if (ht.containsKey("m"))
    {
      Vector v = parseEntries( (String) ht.get("m"));
      storinst.getAcl().addEntries(v, recurse);
    }
  }
  catch (Exception e)
  {
    printException(e);
  }
}

private Vector parseEntries(String a)
{
  // abbrev:l,JTF:f
  StringTokenizer st = new StringTokenizer(a, ",");
  // "sales:r,admins:f" yields two entries, one with READ and one with FULL_CONTROL.
  Vector result = new Vector(st.countTokens());
  while (st.hasMoreTokens())
  {
    StringTokenizer st2 = new StringTokenizer(st.nextToken(), ":");
    // An unknown letter gives a null privilege, and a missing colon throws NoSuchElementException.
    result.addElement(new AclEntryImpl(new UserImpl(st2.nextToken()),
                                   (Privilege) s_abr2priv.get(st2.nextToken())));
  }
  return result;
}

private Attributes parseAttributes(String a)
{
  // "title:Q1,version:3" becomes title as the String "Q1" and version as the Integer 3. Only the
  // text up to a second colon is kept, so "title:a:b" stores "a".
  StringTokenizer st = new StringTokenizer(a, ",");
  Attributes result = new BasicAttributes();
  while (st.hasMoreTokens())
  {
    StringTokenizer st2 = new StringTokenizer(st.nextToken(), ":");
    String attr = st2.nextToken();
    String val = st2.nextToken();
    // The attribute name must be a key of s_attrTypes.
    Class cls = (Class) s_attrTypes.get(attr);
    Object newval = null;
    if (cls.equals(java.util.Date.class))
    {
      try
      {
        // this is definitely not the right way to do it. that would be a different
        // locale based date format
        // also it is still broken, because the simple date format accepts larger field values.
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/y");
        // Dates are read in month/day/year order. Text that does not parse is stored as the plain
        // string after the stack trace is printed.
        newval = sdf.parse(val);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        newval = val;
      }
    }
    else if (cls.equals(Integer.class))
    {
      newval = new Integer(val);
    }
    else if (cls.equals(Boolean.class))
    {
      // Boolean values are true only for "true" in any case; any other text gives false.
      newval = new Boolean(val);
    }
    else
    {
      newval = val;
    }
    result.put(attr, newval);
  }
  return result;
}

//
// Lists the contents of the current path.
//
private void dir()
{
  int dirCount = 0;
  NamingEnumeration n;
  try
  {
    String[] arr = {
        "time_date_created",
        "object_type"};
    // A null matching set lists every entry in the current folder and returns only the creation
    // date and type.
    n = m_root.search(m_path, null, arr);
    System.out.println();
    System.out.println(" Directory" + " of root:/" + m_path);
    System.out.println();

    while (n.hasMoreElements())
    {
      dirCount++;
      SearchResult temp = (SearchResult) n.nextElement();
      Attributes attr = temp.getAttributes();
      String type = (String) attr.get("object_type").get();

      // Forces all folder types to be printed as "<DIR>" instead
      // of "Folder", padded with trailing white space.
      if (type.equals("Folder"))
      {
        // Folders print as "<DIR>" padded to 15 characters, so createSpace adds 5 more spaces to
        // reach 20.
        type = "<DIR>          ";
      }

      Attribute created = attr.get("time_date_created");
      Date instance = null;
      if (created == null)
      {
        // Entries without a creation date are shown with the current time.
        instance = new Date();
      }
      else
      {
        instance = (Date) attr.get("time_date_created").get();
      }

      // Row layout: the date is padded to 10 characters, the time to 10, the type is right-aligned
      // in 20, two spaces, then the name. A type "Graph" gets 15 leading spaces.
      String date = formatDate(instance);
      String time = formatTime(instance);
      // Formatting for output.
      System.out.println(
                         date
                         + createSpace(date, 0)
                         + time
                         + createSpace(time, 1)
                         + createSpace(type, 2)
                         + type
                         + "  "
                         + temp.getName()
          );
    }
    System.out.println("          Total File(s): " + dirCount);
  }

  catch (Exception e)
  {
    e.printStackTrace();
  }
}

//
// Lists the contenst of the current path. Complete name
// is listed in display, no further attribute information.
//
private void dirw()
{
  int dirCount = 0;
  NamingEnumeration names;

  try
  {
    // list returns names and classes only, so no attributes are read.
    names = m_root.list(m_path);
    System.out.println();
    System.out.println(" Directory" + " of root:/"
                       + m_path);
    System.out.println();

    while (names.hasMoreElements())
    {
      dirCount++;
      NameClassPair temp = null;
      String line = null;
      temp = (NameClassPair) names.nextElement();

      String className = temp.getClassName();
      // Subcontexts are reported with the DirContext class name and are shown in brackets, for
      // example "[Reports]".
      if (className != null && className.equals("javax.naming.directory.DirContext"))
      {
        line = "[" + temp.getName() + "]";
      }
      else
      {
        line = temp.getName();
      }

      System.out.print(line);
      System.out.print(createSpace(line, 3));
      // Call again so 2 elements printed per line instead of 1.
      if (names.hasMoreElements())
      {
        // The second entry is printed on the same line after the first one is padded to 30
        // characters. An odd last entry ends its line alone.
        dirCount++;
        temp = (NameClassPair) names.nextElement();
        className = temp.getClassName();
        if (className != null && className.equals("javax.naming.directory.DirContext"))
        {
          line = "[" + temp.getName() + "]";
        }
        else
        {
          line = temp.getName();
        }
        System.out.println(line);
      }
      else
      {
        System.out.println();
      }
    }
    System.out.println("          Total File(s): " + dirCount);
  }

  catch (Exception e)
  {
    e.printStackTrace();
  }
}

//Instead of using tabs, creates specific white space for better
//formatting of the print list.
private String createSpace(String s, int type)
{
  // Returns the padding that brings s up to the width for the given type (0 date, 1 time, 2 type,
  // 3 name). "Graph" with type 2 gets 15 spaces; text at or over the width gets none, and any
  // other type gives "".
  StringBuffer sb = new StringBuffer();

  //Date Max Length
  if (type == 0)
  {
    for (int x = 0; x < DATE_MAX_LENGTH - s.length(); x++)
    {
      sb.append(" ");
    }
  }

  //Time Max Length
  else if (type == 1)
  {
    for (int x = 0; x < TIME_MAX_LENGTH - s.length(); x++)
    {
      sb.append(" ");
    }
  }

  //Type Max Length
  else if (type == 2)
  {
    for (int x = 0; x < TYPE_MAX_LENGTH - s.length(); x++)
    {
      sb.append(" ");
    }
  }

  //Name Max Length
  else if (type == 3)
  {
    for (int x = 0; x < NAME_MAX_LENGTH - s.length(); x++)
    {
      sb.append(" ");
    }
  }
  return sb.toString();
}

private String formatDate(Date d)
{
  DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
  // Forcing two integer digits pads single-digit fields with a zero in the default locale's short
  // date format.
  format.getNumberFormat().setMinimumIntegerDigits(2);

  return format.format(d);
}

private String formatTime(Date d)
{
  // Short time format of the default locale, with no extra padding.
  DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
  return format.format(d);
}

//
// Prints an exception. In full debug mode the stack trace is
// printed and the chain of previous exceptions of a BIException
// is followed.
//
private void printException(Exception e)
{
  // Prints the class name and message of an exception on standard error. When debug is 255 it also
  // prints the stack trace and moves on to the BIException's previous exception until the chain
  // ends.
  StringBuffer indent = new StringBuffer();
  while (e != null)
  {
    System.err.println(indent + e.getClass().getName() + ":" + e.getMessage());
    // The exact value 255 is required; the startup value 6 prints only the first line.
    if(255 == m_handler.getDebugMode())
    {
      e.printStackTrace();
    }
    if ((e instanceof BIException) &&
        (255 == m_handler.getDebugMode()))
    {
      // Only BIExceptions carry a previous exception. Any other type, or a mode other than 255,
      // stops after one exception.
      e = (Exception) ((BIException)e).getPreviousException();
    }
    else
    {
      e = null;
    }
  }
  System.err.println();
}

//
// main routine - Run the shell
//
public static void main(String[] args)
{
  // Prints the release line, then the constructor runs the whole interactive session before main
  // returns.
  System.out.println("bi_shell: " + VersionInfo.getProperty(SessionUtil.class,"ReleaseDescription") + " (" +
                     VersionInfo.getProperty(SessionUtil.class,"ComponentBuildVersion") + ")");
  new SessionUtil(args);
}


  //
  // reflection support
  // 1. populate the command classes
  // 2. attempt to dynamically load them
  // 3. store them in the command array
  //
  private void buildInternalCommands()
  {
    //
    // populate the internal command array
    //
    for (int i = 0; i < m_commandClass.length; i++)
    {
      // Each class is created through its no-argument constructor, then registered under its name
      // and every synonym. A class that fails to load or cast is printed and skipped.
      try
      {
        // create an instance of the dynamic command
        SessionCommand command = (SessionCommand) Class.forName(m_commandClass[i]).newInstance();

        // register the command name
        addCommand(command.getName(), command);

        // register all synonyms
        String[] list = command.getSynonyms();
        // A null synonym list means the command is reachable only by its main name.
        if (list != null)
        {
          for (int j = 0; j < list.length; j++)
          {
            addCommand(list[j], command);
          }
        }
      }
      catch (Exception e)
      {
        printException(e);
      }
    }
  }

  private void addCommand(String name, SessionCommand command)
  {
    // The first registration of a name wins. A later command with the same name or synonym only
    // produces a warning.
    if (m_command.containsKey(name))
    {
      System.err.println("Command with name: " + name + " already reserved for command class: " +
                         m_command.get(name).getClass().getName());
    }
    else
    {
      m_command.put(name, command);
    }
  }

  private int execute(String cmd, String[] params)
  {
    // -1 means no registered command had this name. Otherwise the command's own return value is
    // passed back, though the main loop ignores it.
    int result = -1;

    SessionCommand command = (SessionCommand) m_command.get(cmd);
    if (command != null)
    {
      // populate the global context
      Hashtable env = new Hashtable();
      // The command gets the whole registry under COMMANDS together with the root, the current
      // path and the arguments.
      env.put("COMMANDS",m_command);

      // execute the command
      result = command.execute((PersistenceManager)m_root, m_path, params, System.out, env);
    }

    return result;
  }

  public PersistenceManager createFilePersistenceManager(String name)
  {
    // Builds a separate file-backed store rooted at the given directory, with its own BI session
    // and security driver manager, and returns its root. Null is returned if anything fails.
    PersistenceManager pm = null;
    Hashtable env = new Hashtable();
    env.put(Context.INITIAL_CONTEXT_FACTORY,
            "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
    env.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl");
    env.put("path", name);
    // The file store uses a fixed principal and credential, independent of the shell's login.
    env.put(Context.SECURITY_PRINCIPAL, "sessionUtil");
    env.put(Context.SECURITY_CREDENTIALS, "sessionUtil");
    PSRUtilities.putInGlobalEnv(env,"persistence_errorhandler",m_handler);
    BIUser usr = new BIUser(m_luser);
    env.put("user",usr);
    BISession bs = new BISession();
    bs.addErrorHandler(m_handler);
    bs.setBIUser(usr);
    // 2 | 2 is 2, and it is written to the shared handler. After a transfer, printException shows
    // no stack traces and debug reports off until "debug on".
    m_handler.setDebugMode(2 | 2);
    try
    {
      bs.connect();
      env.put("session", bs);
      SecurityDriverManagerImpl sdm  = new SecurityDriverManagerImpl(env,null,m_handler,Locale.getDefault());
      env.put("securityDriverManager", sdm);
      // The root is looked up through the standard InitialDirContext with this separate
      // environment, not through m_env.
      pm = (PersistenceManager)(new InitialDirContext(env)).lookup("");
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return pm;
  }

  private void fillEnvironment(String s)
  {
    if(m_env == null)
    {
      m_env = new Hashtable(5);
    }
    // "key:value" splits at colons; a value containing a colon keeps only its first part, and a
    // missing colon throws.
    StringTokenizer st = new StringTokenizer(s, ":");
    String key = (String)st.nextElement();
    String val = (String)st.nextElement();
    // This key is stored as a Boolean, true only for "true" in any case; every other key is stored
    // as a string.
    if("track_obj_last_accessed".equals(key))
    {
      boolean val2 = false;
      // we will process if val has true in it
      if(val.equalsIgnoreCase("true"))
      {
        val2 = true;
      }
      m_env.put(key, new Boolean(val2));
    }
    else
    {
      m_env.put(key, val);
    }
  }

  Connection getJDBCConnection(String username, String password, String hostname, String portno, String sid)
  {
    Connection conn = null;
    try
    {
      // The thin-driver URL is built from a connect descriptor holding host, TCP protocol, port
      // and SID.
      String str = "(DESCRIPTION=(ADDRESS=(HOST=" + hostname + ")" + "(PROTOCOL=tcp)" + "(PORT=" + portno + "))" + "(CONNECT_DATA=(SID=" + sid + ")))";
      java.sql.DriverManager.registerDriver(new oracle.jdbc.OracleDriver());
      conn = java.sql.DriverManager.getConnection("jdbc:oracle:thin:@" + str, username, password);
    }
    catch (Exception e)
    {
      // Any failure, including driver registration, is rethrown unchecked with the cause's
      // message, which ends startup in the constructor.
      throw new RuntimeException("Cannot connect to the database, cause:" + e.getMessage());
    }
    return conn;
  }
}
