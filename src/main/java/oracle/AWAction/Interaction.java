/*
 * Holds an ordered list of AWAction objects bound to one AWConnection and runs them in list order
 * against the database. Actions come either from createAction, which builds and appends them, or
 * from the static entry points. Those entry points parse an XML document with a SAX handler, give
 * each parsed action a new Interaction as owner and then call execute. Each action reads its
 * connection back through getConnection, so setConnection must come before execute. On a server
 * that offers deferred mode, execute wraps runs of Create actions in start and stop calls.
 */
package oracle.AWAction;

import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AWConnection;
import oracle.AWXML.AWException;
import oracle.AWXML.AWHandlerBase;
import oracle.sql.CLOB;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Interaction {

    /**
     * Connection that every owned action uses; when it is null, execute runs nothing.
     */
    private AWConnection m_connection;
    /**
     * Actions in execution order; execute walks the list from front to back.
     */
    private Vector m_actions = new Vector(0);
    private String m_result;

    public Interaction() {
    }

    public AWConnection getConnection() {
        return m_connection;
    }

    public void setConnection(AWConnection conn) {
        m_connection = conn;
    }

    /**
     * Add a action to the <code> Interaction</code>
     */
    public void addAWAction(AWAction action) {
        m_actions.add(action);
    }

    /**
     * Remove a action from the <code> Interaction</code>
     */
    public void removeAWAction(AWAction action) {
        m_actions.remove(action);
    }

    /**
     * Remove all actions from the <code> Interaction</code>
     */
    public void removeAllAWActions() {
        m_actions.removeAllElements();
    }

    /**
     * Get vector containing all actions
     */
    public Vector getAWActions() {
        // Returns the field itself rather than a copy, so changes made through it alter what
        // execute runs.
        return m_actions;
    }

    /**
     * Return the result(s) from having this interaction executed.
     *
     * @return String - result from this <code> Interaction </code> execution.
     */
    public String getResult() {
        return m_result;
    }

    /**
     * Create a AW Action from this type
     */
    public AWAction createAction(String type) {
        // Each test is case-insensitive and independent, so 'create' and 'CREATE' both give a
        // Create; an unmatched type leaves action null.
        AWAction action = null;
        if (type.equalsIgnoreCase("Alter"))
            action = new Alter(this);
        if (type.equalsIgnoreCase("Attach"))
            action = new Attach(this);
        if (type.equalsIgnoreCase("Commit"))
            action = new Commit(this);
        if (type.equalsIgnoreCase("Create"))
            action = new Create(this);
        if (type.equalsIgnoreCase("Delete"))
            action = new Delete(this);
        if (type.equalsIgnoreCase("Detach"))
            action = new Detach(this);
        if (type.equalsIgnoreCase("BuildDatabase"))
            action = new BuildDatabase(this);
        // The new action is appended here as well as returned, so adding it again with addAWAction
        // would make it run twice.
        if (action == null) {
            throw new AWException("AWXML-ERR-NUM-700001", new Object[] {type});
        }
        else
            m_actions.add(action);

        return action;
    }


    /**
     * Execute the <code>Interaction</code> . Run through all of the<code> AWActions</code>
     * and execute in order.
     *
     */
    public void execute() {
        int dbDeferedActive = 0;
        if (m_connection != null && m_actions != null) {
            // Attaches sys.awxml with the 'last' keyword before any action runs.
            m_connection.executeCommand("aw attach sys.awxml last");
            Double iVersion;

            // deferred mode is only available when the server provides START_DEFFERED_MODE
            String version = m_connection.executeCommand("show exists('SYS.AWXML!START_DEFFERED_MODE')");
            // A YES answer means the deferred-mode program exists and is recorded as 10.2; any
            // other answer gives 10.1, and all mode switching below is skipped.
            if (version.equalsIgnoreCase("YES"))
                iVersion = new Double(10.2);
            else
                iVersion = new Double(10.1);

        
            AWAction action;
            try {
            for (Enumeration e = m_actions.elements(); e.hasMoreElements(); ) {
                action = (AWAction)e.nextElement();
                // Only Create enters deferred mode and only Detach leaves it; other action types
                // keep the current mode. For Create, Create, Detach, Create the sequence is start,
                // Create, Create, stop, Detach, start, Create, then stop in the finally block.
                if (iVersion >= 10.2)
                {
                    if (action instanceof oracle.AWAction.Create)
                    {
                        // The flag limits a run of consecutive Creates to one start call.
                        if (dbDeferedActive == 0)
                        {
                            m_connection.executeCommand("call START_DEFFERED_MODE");
                            dbDeferedActive = 1;
                        }
                    }
                    else
                    {
                        if (action instanceof oracle.AWAction.Detach)
                            if (dbDeferedActive == 1)
                            {
                                // Mode is stopped before the Detach executes, not after it.
                                m_connection.executeCommand("call STOP_DEFFERED_MODE");
                                dbDeferedActive = 0;
                            }
                    }
                }
                action.Execute();
            }
            } finally {
            // Runs even when an action throws, so an action failure still leads to the stop call.
            if (dbDeferedActive ==1) 
            {
                m_connection.executeCommand("call STOP_DEFFERED_MODE");
            }    
            }
        }
        else {
            // With no connection, nothing is attached or executed and no exception is raised.
            System.out.println("execute not available");
        }
    }


    /**
     * Execute the actions read from the supplied XML against a new database connection.
     *
     * @param content - <code> CLOB</code> containing the actions in XML.
     */
    public static String Execute(CLOB content) {
        // The returned string starts with 'Success' in every case. Parse errors append a space and
        // the message; other exceptions append their toString with no separator.
        String result = "Success";
        try {
            StringBuffer sbuf = new StringBuffer();

            Reader reader = content.getCharacterStream();

            // We now need the whole CLOB content into the StringBuffer
            char[] m_charbuffer = new char[1024];
            int m_numcharsread = 0;
            long m_contentLen = content.length();
            // Reads 1024-character chunks until the count read reaches the CLOB length; when each
            // read fills the buffer, a 2500-character CLOB takes reads of 1024, 1024 and 452.
            for (long i = 0; i < m_contentLen; i+=m_numcharsread) {
                m_numcharsread = reader.read(m_charbuffer);
                sbuf.append(m_charbuffer, 0, m_numcharsread);
            }

            String actionStr = sbuf.toString();
            AWHandlerBase handler = new AWHandlerBase();
            SAXParser parser = new SAXParser();
            // non-validating
            parser.setValidationMode(0);
            // One handler serves as content, entity, DTD and error handler, so it both builds the
            // actions and receives the parse errors.
            parser.setContentHandler(handler);
            parser.setEntityResolver(handler);
            parser.setDTDHandler(handler);
            parser.setErrorHandler(handler);
            try {
                parser.parse(new StringReader(actionStr));
                // Runs only after parse completes, once the handler has seen the whole document,
                // and before the parsed actions are read.
                handler.ProcessUnResolvedRefs();
                Vector v = handler.getParsedActions();
                // Built with no arguments; the finally below closes it whether execute succeeds or
                // throws.
                AWConnection conn = new AWConnection();
                Interaction inter = new Interaction();
                inter.setConnection(conn);
                AWAction action;
                for (Enumeration e = v.elements(); e.hasMoreElements(); ) {
                    action = (AWAction)e.nextElement();
                    // Each parsed action is given this new Interaction as owner, so its Execute
                    // uses this connection.
                    action.setOwner(inter);
                    inter.addAWAction(action);
                }
                try {
                    inter.execute();
                } finally {
                    conn.close();
                }
            }
            catch (SAXParseException e) {
                System.out.println(e.getMessage());
                result += " " + e.getMessage();
            }
            catch (SAXException e) {
                System.out.println(e.getMessage());
                result += " " + e.getMessage();
            }
        }
        catch (Exception e) {
            System.out.println(e.toString());
            result += e.toString();
        }
        return result;
    }

    public static String ExecuteTest(String actionStr, AWConnection conn) {
        // Unlike Execute, any failure replaces the result with 'Fail', and the caller's connection
        // is left open for the caller to close.
        String result = "Success";
        try {

            AWHandlerBase handler = new AWHandlerBase();
            SAXParser parser = new SAXParser();
            // non-validating
            parser.setValidationMode(0);
            parser.setContentHandler(handler);
            parser.setEntityResolver(handler);
            parser.setDTDHandler(handler);
            parser.setErrorHandler(handler);
            try {
                parser.parse(new StringReader(actionStr));
                handler.ProcessUnResolvedRefs();
                Vector v = handler.getParsedActions();
                Interaction inter = new Interaction();
                inter.setConnection(conn);
                AWAction action;
                for (Enumeration e = v.elements(); e.hasMoreElements(); ) {
                    action = (AWAction)e.nextElement();
                    action.setOwner(inter);
                    inter.addAWAction(action);
                }
                inter.execute();
            }
            catch (SAXParseException e) {
                System.out.println(e.getMessage());
                result = "Fail";
            }
            catch (SAXException e) {
                System.out.println(e.getMessage());
                result = "Fail";
            }
        }
        catch (Exception e) {
            e.printStackTrace(System.out);
            result = "Fail";
        }
        return result;
    }

    public String toString() {
        return "Interaction";
    }

  /**
    * Execute the single <code> BuildDatabase </code> action read from the supplied XML.
    */
   public static String ExecuteBuild(CLOB content) {
       // Accepts exactly one parsed action, which must be a BuildDatabase; the value its
       // ExecuteBuild returns becomes the result.
       String result = "Success";
       try {
           StringBuffer sbuf = new StringBuffer();

           Reader reader = content.getCharacterStream();

           // We now need the whole CLOB content into the StringBuffer
           char[] m_charbuffer = new char[1024];
           int m_numcharsread = 0;
           long m_contentLen = content.length();
           for (long i = 0; i < m_contentLen; i+=m_numcharsread) {
               m_numcharsread = reader.read(m_charbuffer);
               sbuf.append(m_charbuffer, 0, m_numcharsread);
           }

           String actionStr = sbuf.toString();
           AWHandlerBase handler = new AWHandlerBase();
           SAXParser parser = new SAXParser();
           // non-validating
           parser.setValidationMode(0);
           parser.setContentHandler(handler);
           parser.setEntityResolver(handler);
           parser.setDTDHandler(handler);
           parser.setErrorHandler(handler);
           try {
               parser.parse(new StringReader(actionStr));
               handler.ProcessUnResolvedRefs();
               Vector v = handler.getParsedActions();
               AWConnection conn = new AWConnection();
               Interaction inter = new Interaction();
               inter.setConnection(conn);
               AWAction action=null;
               // After the loop, action holds the last parsed action, or null when the document
               // held none.
               for (Iterator e = v.iterator(); e.hasNext(); ) {
                   action = (AWAction)e.next();
                   action.setOwner(inter);
                   inter.addAWAction(action);
               }
               try {
               // More than one action, no action at all (action stays null) or a single action of
               // another type each throw before anything runs, and the finally still closes the
               // connection.
               if (inter.getAWActions().size() > 1)
                   throw new AWException("Multiple actions are not allowed in this api");
               else if (action == null || !(action instanceof BuildDatabase))
                   throw new AWException("Action other than Build requested");
               result = ((BuildDatabase)action).ExecuteBuild();
               } finally {
                   conn.close();
               }
           }
           catch (SAXParseException e) {
               System.out.println(e.getMessage());
               result += " " + e.getMessage();
           }
           catch (SAXException e) {
               System.out.println(e.getMessage());
               result += " " + e.getMessage();
           }
       }
       catch (Exception e) {
           System.out.println(e.toString());
           result += e.toString();
       }
       return result;
   }
  
}
