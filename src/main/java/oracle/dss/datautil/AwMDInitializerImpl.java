/*
 * Evaluates the stored dimension calculations in one batch when a metadata manager runs its
 * initializers. run reads the "DimensionCalc" objects through an AwEvalUtil built on the given
 * services, takes the persisted CalcStep from each, and passes the collected steps to
 * AwEvalUtil.evaluate(List), which names the engine objects on the metadata. Failures inside run
 * are logged through the error handler rather than thrown. Each timing call runs only when the
 * named timer is enabled.
 */
package oracle.dss.datautil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.metadataManager.common.MDInitializer;
import oracle.dss.metadataManager.common.MDInitializerException;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.Timer;

public class AwMDInitializerImpl implements MDInitializer, ErrorHandlerCallback
{
    /**
     * Name of the timer that records the phases of run.
     */
    public static String TIMER_BIB_AWMDINITIALIZER = "BIB_AwMDinitializer";
    /**
     * Bulk loading is on by default, so run evaluates unless setBulkLoad(false) is called first.
     */
    private boolean m_bBulkLoad = true;
    /**
     * Transient, so a deserialized instance has a null handler until one is added.
     */
    private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();

    public AwMDInitializerImpl()
    {
    }

    public void addErrorHandler(ErrorHandler errorHandler)
    {
        // Replaces the current handler; only one is held at a time.
        m_errorHandler = errorHandler;
    }

    public void removeErrorHandler()
    {
        m_errorHandler = null;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }

    public void setBulkLoad(boolean bulkLoad)
    {
        m_bBulkLoad = bulkLoad;
    }

    public boolean isBulkLoad()
    {
        return m_bBulkLoad;
    }

    public void run(MetadataManagerServices mds) throws MDInitializerException
    {
        if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
            Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).start("AwMDInitializerImpl [run(MetadataManagerServices)]: - run <start>");

        // With bulk load off, run returns before any metadata is read.
        if(!isBulkLoad()) return;
        try
        {
            AwEvalUtil evalUtil = new AwEvalUtil(mds);
            if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
                Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).interval("AwMDInitializerImpl [run(MetadataManagerServices)]: - getMDObjects <start>");
            // The second argument is passed to getMDObjects as given; the result may be null, in
            // which case nothing is evaluated.
            List mdobjects = evalUtil.getMDObjects("DimensionCalc", 101);
            if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
                Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).interval("AwMDInitializerImpl [run(MetadataManagerServices)]: - getMDObjects <stop>");

            if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
                Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).interval("AwMDInitializerImpl [run(MetadataManagerServices)]: - getUserObjects <start>");
            if(mdobjects != null)
            {
                Iterator iterator = mdobjects.iterator();
                MDObject mdObj = null;
                UserObject userObj = null;
                CalcStep calcStep = null;
                MDDimensionCalc mdCalc = null;
                ArrayList calcSteps = new ArrayList();
                ArrayList calcs = new ArrayList();
                while(iterator.hasNext())
                {
                    mdObj = (MDObject)iterator.next();
                    // Objects that are not dimension calculations are skipped.
                    if(mdObj instanceof MDDimensionCalc)
                    {
                        mdCalc = (MDDimensionCalc)mdObj;
                        try
                        {
                            // A failure fetching one calculation's persisted object is logged and
                            // only that calculation is skipped, so one bad entry does not stop the
                            // batch.
                            userObj = mdCalc.getUserObject("Persistence Object", "PSR");
                        }
                        catch(Exception e)
                        {
                            getErrorHandler().log(e.getMessage(), getClass().getName(), "run");
                            continue;
                        }
                        if(userObj != null)
                        {
                            // Calculations with no user object or a null step are left out of the
                            // batch.
                            calcStep = (CalcStep)userObj.getObject();
                            if(calcStep != null)
                            {
                                calcSteps.add(calcStep);
                                calcs.add(mdCalc);
                            }
                        }
                    }
                }

                if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
                    Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).interval("AwMDInitializerImpl [run(MetadataManagerServices)]: - getUserObjects <stop>");

                if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
                    Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).interval("AwMDInitializerImpl [run(MetadataManagerServices)]: - evaluate <start>");
                // All steps go to the evaluator in one call, which writes names back only if it
                // returns exactly one result per step.
                evalUtil.evaluate(calcSteps);
                if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
                    Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).interval("AwMDInitializerImpl [run(MetadataManagerServices)]: - evaluate <stop>");
            }
        }
        catch(Exception e)
        {
            // Any failure from reading or evaluating is logged and swallowed, so the body of run
            // itself raises no MDInitializerException.
            getErrorHandler().log(e.getMessage(), getClass().getName(), "run");
        }
        if(Timer.getEnable(TIMER_BIB_AWMDINITIALIZER))
            Timer.getTimer(TIMER_BIB_AWMDINITIALIZER, 20L, 1).stop("AwMDInitializerImpl [run(MetadataManagerServices)]: - run <stop>");
    }

    protected Vector getCalculations(MetadataManagerServices mds) throws MetadataManagerException
    {
        Vector calcs = null;
        // Only a MetadataManagerImpl exposes its drivers; for any other services this returns
        // null.
        if(mds instanceof MetadataManagerImpl)
        {
            MetadataManagerImpl mdmimpl = (MetadataManagerImpl)mds;
            MetadataDriver drivers[] = mdmimpl.getMetadataDrivers("PSR");
            BasicAttributes attrs = new BasicAttributes("object_type", "Calculation");
            BISearchControls controls = new BISearchControls();
            controls.setSearchScope(2);
            // Only the first "PSR" driver is searched, starting at the metadata root, for objects
            // whose object_type is "Calculation".
            return drivers[0].search(mdmimpl.getMDRoot(), attrs, controls);
        }
        return calcs;
    }

    protected void evaluate(AwEvalUtil evalUtil, CalcStep calcStep) throws NamingException
    {
        // Five checked exception types from the evaluation are logged and absorbed;
        // NamingException still reaches the caller.
        try
        {
            evalUtil.evaluate(calcStep);
        }
        catch(SQLException e)
        {
            getErrorHandler().log(e.getMessage(), getClass().getName(), "evaluate");
        }
        catch(IOException e)
        {
            getErrorHandler().log(e.getMessage(), getClass().getName(), "evaluate");
        }
        catch(ConnectionException e)
        {
            getErrorHandler().log(e.getMessage(), getClass().getName(), "evaluate");
        }
        catch(MetadataManagerException e)
        {
            getErrorHandler().log(e.getMessage(), getClass().getName(), "evaluate");
        }
        catch(StepEvaluatorException e)
        {
            getErrorHandler().log(e.getMessage(), getClass().getName(), "evaluate");
        }
    }
}
