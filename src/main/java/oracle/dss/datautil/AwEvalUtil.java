/*
 * Builds the connections, session and metadata manager needed to evaluate calculation steps in the
 * analytic engine, and runs that evaluation. The static factories create an "MDM" metadata
 * connection and a "PSR" persistence connection, each with a newly connected BISession, and
 * getMetadataManager joins them into one manager. Both evaluate methods give the steps to
 * AwStepEvaluator with this object as its OlapDmlUtil. They then write each resulting engine
 * object name back onto the matching metadata object through CalcStepStorageUtils, built from the
 * same metadata services. getOlapDMLcommand only produces the command text and does not run it.
 */
package oracle.dss.datautil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.appmodule.client.BISessionException;
import oracle.dss.connection.client.Connection;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.security.BIUser;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Base class holding the services needed by steps to access persisted storage and metadata
 * and build OlapDML for Adv OLAP engine.
 */
public class AwEvalUtil extends OlapDmlUtil implements Cloneable, ErrorHandlerCallback
{
    public AwEvalUtil(MetadataManagerServices mds)
    {
        super(mds);
    }

    public AwEvalUtil()
    {}

    public static Connection getMetadataManagerConnection(String hostname, int port, String sid,
        String userName, String password, String sessionUserName) throws BISessionException
    {
        Connection connection = new Connection();
        connection.setHostName(hostname);
        connection.setPortNumber(port);
        connection.setSID(sid);
        // Each call opens a new session through getBISession, so two connections built here never
        // share one.
        connection.setSession(getBISession(sessionUserName));
        connection.setUsername(userName);
        connection.setPassword(password);
        connection.setDriverType("MDM");
        return connection;
    }

    public static Connection getPersistenceConnection(String hostname, int port, String sid,
        String service, String biCatPath, String userName, String password,
        String sessionUserName) throws BISessionException
    {
        // Host, port and SID are used only when neither a service nor a catalog path is given; a
        // non-null service wins even if a path is also set.
        Connection connection = new Connection(null, new Properties());
        connection.setSession(getBISession(sessionUserName));
        connection.setDriverType("PSR");
        // The user name and password are stored twice, under the standard JNDI principal and
        // credentials keys and under plain keys.
        connection.setProperty("java.naming.security.principal", userName, 1, 1);
        connection.setProperty("java.naming.security.credentials", password, 1, 8);
        connection.setProperty("user_name", userName, 1, 1);
        connection.setProperty("password", password, 1, 8);
        if(service != null) {
            connection.setProperty("service", service, 1, 1);
        }
        else if(biCatPath != null) {
            // A catalog path selects the file-based storage manager and hands it the path.
            connection.setProperty("sm_driver", "oracle.dss.persistence.storagemanager" +
                    ".bi.BIFileStorageManagerImpl",
                    1, 1);
            connection.setProperty("path", biCatPath, 1, 1);
        }
        else {
            connection.setProperty("hostname", hostname, 1, 8);
            // The port is stored as text, so port 5000 becomes the string "5000".
            connection.setProperty("port", String.valueOf(port), 1, 8);
            connection.setProperty("sid", sid, 1, 8);
        }
        return connection;
    }

    public static MetadataManager getMetadataManager(String cacheType, Connection connection, Connection persistenceConnection) throws MetadataManagerException
    {
        MetadataManager mdm = new MetadataManager();
        // Without a cache type or a metadata connection the manager comes back with no session or
        // connection set.
        if(cacheType != null) {
            if(connection != null) {
                // The manager takes the metadata connection's session; the persistence
                // connection's own session is not applied.
                mdm.setSession(connection.getSession());
                mdm.setDatabaseString(cacheType, connection);
                mdm.setConnection(connection);

                // The persistence connection is registered after the metadata one, and only when a
                // metadata connection exists.
                if(persistenceConnection != null)
                    mdm.setConnection(persistenceConnection);
            }
        }

        return mdm;
    }
    /**
     * This method evaluates a CalcStep
     * @param calcStep CalcStep to evaluate
     * @throws ConnectionException
     * @throws IOException
     * @throws MetadataManagerException
     * @throws NamingException
     * @throws SQLException
     * @throws StepEvaluatorException
     */
    public String evaluate(CalcStep calcStep) throws ConnectionException, IOException, MetadataManagerException, NamingException, SQLException, StepEvaluatorException
    {
        // Stays null when the step is null or has no evaluator, so the caller gets null for those
        // cases.
        String multidPath = null;
        if(calcStep != null)
        {
            AwStepEvaluator awStepEvaluator = AwStepEvaluator.getStepEvaluator(calcStep);
            if(awStepEvaluator != null)
            {
                awStepEvaluator.setOlapDmlUtil(this);
                multidPath = awStepEvaluator.evaluate();
                // The engine object path is recorded on the step and, if CalcStepStorageUtils
                // finds one, on its metadata object.
                calcStep.setAWID(multidPath);
                // update the md object
                CalcStepStorageUtils utils = new CalcStepStorageUtils(getMetadataManagerServices());
                MDObject mdobj = utils.getMDObject(calcStep);
                if(mdobj != null)
                    mdobj.setAWObjectName(multidPath);
            }
        }
        return multidPath;
    }


    /**
     * This method evaluates a list of CalcSteps
     * @param calcStepList List of CalcSteps to evaluate
     * @throws ConnectionException
     * @throws IOException
     * @throws MetadataManagerException
     * @throws NamingException
     * @throws SQLException
     * @throws StepEvaluatorException
     */
    public List evaluate(List calcStepList) throws ConnectionException, IOException, NamingException, MetadataManagerException, SQLException, StepEvaluatorException
    {
        // A null or empty list returns null without creating an evaluator.
        List aw_objects = null;
        if(calcStepList != null && !calcStepList.isEmpty())
        {
            AwStepEvaluator awStepEvaluator = new AwStepEvaluator(this);
            aw_objects = awStepEvaluator.evaluate(calcStepList);
            if(aw_objects != null && !aw_objects.isEmpty())
            {
                CalcStepStorageUtils utils = new CalcStepStorageUtils(getMetadataManagerServices());
                int num = aw_objects.size();
                // Results are matched to steps by position, so names are written back only when
                // the counts agree; with 3 steps and 2 results nothing is updated, though the
                // results are still returned.
                if(num == calcStepList.size())
                {
                    for(int i = 0; i < num; i++)
                    {
                        CalcStep calcStep = (CalcStep)calcStepList.get(i);
                        if(calcStep != null)
                        {
                            MDObject mdobj = utils.getMDObject(calcStep);
                            if(mdobj != null)
                                mdobj.setAWObjectName((String)aw_objects.get(i));
                        }

                    }
                }
            }
        }
        return aw_objects;
    }

    /**
     * This method gets the resulting OlapDML that would be run in the engine to evaluate
     * the specified list of CalcSteps
     * @param calcStepList List of CalcSteps to be evaluated
     * @return OlapDML String
     * @throws MetadataManagerException
     * @throws StepEvaluatorException
     */
    public String getOlapDMLcommand(List calcStepList) throws MetadataManagerException, StepEvaluatorException
    {
        // Stays null for a null list, giving a null return; an empty list gives an empty string.
        StringBuffer stringBuffer = null;
        String command = null;
        if(calcStepList != null)
        {
            Iterator iter = calcStepList.iterator();
            stringBuffer = new StringBuffer();
            while(iter.hasNext())
            {
                CalcStep calcStep = (CalcStep) iter.next();
                AwStepEvaluator awStepEvaluator = AwStepEvaluator.getStepEvaluator(calcStep);
                if(awStepEvaluator != null)
                {
                    command = awStepEvaluator.getOlapDMLcommand();
                    stringBuffer.append(command);
                    // The separator follows every command, including the last, so commands A and B
                    // give "A-\nB-\n"; steps without an evaluator add nothing.
                    stringBuffer.append("-\n"); // append command separator
                }
            }
        }
        return stringBuffer == null ? null : stringBuffer.toString();
    }

    @Override
    public Object clone()
    {
        AwEvalUtil o = (AwEvalUtil) super.clone();
        // The superclass clone supplies the copy; copyProps then carries this class's own fields
        // into it.
        this.copyProps(o);
        return o;
    }

    public void copyFrom(AwEvalUtil o)
    {
        super.copyFrom(o);
        // Copies from o into this object, so copyProps runs on o with this as the destination.
        o.copyProps(this);
    }

    public void copyProps(AwEvalUtil dest)
    {
        // No properties of its own to copy.
        if (dest == null) return;
    }

    @Override
    public void dump(String prefix)
    {
        getErrorHandler().trace(prefix, this.getClass().getName(), "dump");
    }

    /**
     * Returns the first object whose AW object name equals the given name, or null when the list
     * is null or nothing matches.
     */
    protected MDObject getMDObject(List mdObjects, String mdObjectName) throws MetadataManagerException, NamingException
    {
        MDObject mdObject = null;
        if(mdObjects != null)
        {
            Iterator iter = mdObjects.iterator();
            while(iter.hasNext())
            {
                mdObject = (MDObject)iter.next();
                if(mdObject.getAWObjectName().equals(mdObjectName))
                    return mdObject;
            }
        }
        return null;
    }

    private static BISession getBISession(String sessionUserName) throws BISessionException
    {
        BISession session = new BISession();
        session.setConnectionProvider("bicatalog",
                "oracle.dss.persistence.storagemanager.bi.mapping.ReposThinConnectionDriver", true);
        if(sessionUserName != null) {
            session.setProperty("user", new BIUser(sessionUserName));
        }
        // The session is connected before it is returned, so both connection factories attach an
        // already open session.
        session.connect();
        return session;
    }

}
