/*
 * Runs the storage advisor and the partition advisor for the cube held in m_cubeDO, each built on
 * a new USparsityDO for that cube's workspace and MDM cube. Both entry points stop with an error
 * message when the cube is null or has no cube maps. Slow advisor calls run in a SwingWorker while
 * a modal BusyBarDialog is shown; the worker's finished callback stops that bar, and any exception
 * comes back as the worker's result to be rethrown and reported. A USparsityAdviceThreadedDialog
 * then shows the advice. If the user applies it and creation succeeds, the navigator's selected
 * node is rebound to a cube data object for the new cube, a build can be started, and the tree is
 * refreshed.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.Dimension;
import java.sql.SQLException;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.dialog.olapi.sparsity.USparsityAdviceThreadedDialog;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.USparsityDO;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.UBuildWizardHelper;

public class UCubeAdvisor 
{

    /**
     * Cube whose MDM cube, workspace and connection feed both advisors; set once by the
     * constructor and read on every run.
     */
    private UCubeDO m_cubeDO;

    public UCubeAdvisor(UCubeDO _cubeDO)
    {
        this.m_cubeDO = _cubeDO;
    }

    /**
     * Storage flow: check the cube, run the advisor in the background, show the STORAGE advice
     * dialog, then create the cube from the advice and refresh the navigator. Errors from the
     * advisor and from create are logged and shown instead of thrown.
     */
    public void doStorageAdvisor()
    {       
        String logSource = "UCubeAdvisor.doStorageAdvisor";
        
        // The advisor needs a cube with at least one cube map; otherwise an error is shown and the
        // method returns before any sparsity object is made.
        if (m_cubeDO.getCube() == null
                   || m_cubeDO.getCube().getCubeMaps().size() == 0)
        {
            MiscUtils.showErrorMessage(ResourceUtils.getString("CUBEADVISOR_ERROR_CANNOT_RUN_STORAGE_ADVISOR_MSG"), 
                                      ResourceUtils.getString("CUBE_ADVISOR_DIALOG_STORAGE_TITLE"),
                                      AwmFrame.getInstance());
            return;
        }

        USparsityDO sparsity = new USparsityDO(m_cubeDO.getWorkspaceDO(), m_cubeDO.getCube()); 
        // Final copy so the anonymous SwingWorker can reach the sparsity object.
        final USparsityDO sparsityDO = sparsity;
        // Name captured now for the confirmation text shown after the cube is recreated.
        String cubeName = m_cubeDO.getCube().getName();
  
        // Storage mode: partition state is off here, so the worker reads sparsity advice without
        // the getSparsityPartition step that doPartitionAdvisor enables by setting it true.
        sparsityDO.setPartitionState(false);
        try
        {
            final BusyBarDialog bb = new BusyBarDialog(AwmFrame.getInstance(), 
                                       ResourceUtils.getString("CUBE_ADVISOR_BUZYBAR_STORAGE_TOP.LABEL", sparsity.getName()), 
                                       ResourceUtils.getString("CUBE_ADVISOR_BUZYBAR_STORAGE_EXECUTE_TITLE", sparsity.getName()));

            final SwingWorker worker = new SwingWorker()
            {
                // Invokes the advisor and, only if it reports a positive outcome, relabels the
                // busy bar, pauses one second, loads the advice and, when partitioning is on, the
                // partition advice. Any exception is returned rather than thrown so the caller can
                // rethrow it.
                public Object construct()
                {
                    try 
                    {
                        sparsityDO.invokeAdvisor();
                        if(sparsityDO.getSparsityOutcome())
                        {
                            bb.setTextLabel(ResourceUtils.getString("CUBE_ADVISOR_BUSY_BAR_READING_ADVICE_TITLE"));
                            Thread.sleep(1000);
                            sparsityDO.updateSparsity();
                            if(sparsityDO.getPartitionState())
                                sparsityDO.getSparsityPartition();

                        }
                    } 
                    catch(Exception e)
                    {
                        return e;
                    } 
                    return null;
                }
                // Stops the busy bar when the worker completes, whether construct succeeded or
                // returned an exception.
                public void finished()
                {
                    bb.stop();
                }
            };

            // Order matters: the worker is started before the modal busy bar is shown, and its
            // result is examined only after startModal returns; a non-null result is the exception
            // caught in construct and is rethrown into the catch below.
            worker.start();
            bb.startModal();
            if(worker.get() != null) {
                throw (java.lang.Exception)worker.get();
            } 
        }
        catch(Exception e)
        {
            Logger.logError(logSource, e);
            MiscUtils.showError(e);
        }
        // Checked even after a failure: the advice dialog opens only when the advisor reported a
        // positive outcome, so a failed run just leaves the error shown above.
        if(sparsityDO.getSparsityOutcome())
        {
            USparsityAdviceThreadedDialog spa = new USparsityAdviceThreadedDialog(
                                                AwmFrame.getInstance(), 
                                                ResourceUtils.getString("CUBE_ADVISOR_DIALOG_STORAGE_TITLE"), 
                                                m_cubeDO.getConnection(),
                                                m_cubeDO,
                                                sparsityDO, 
                                                m_cubeDO.getWorkspaceDO(), 
                                                "STORAGE");
            spa.setMinimumSize(new Dimension(450,450));
            // createSuccessful starts true and is cleared by a cancelled dialog, by declined
            // storage advice, or by a false getDeleteSuccessful from the sparsity object.
            boolean createSuccessful = true;
            // runDialog returns whether the user applied the advice; false is handled like a
            // cancel.
            boolean applySuccessful = spa.runDialog();
            int confirmValue = 0;

            if (applySuccessful)
            {
                sparsityDO.setSparsityCreateStatus(true);
                try
                {
                    // Storage advice goes in create's second flag with the partition flag false;
                    // without it nothing is created and both success flags are cleared.
                    boolean storageAdvice = spa.getStorageAdvice();           
                    if(storageAdvice){
                        sparsityDO.create(sparsityDO.getConnection(), storageAdvice, false);
                    }else
                    {
                        createSuccessful = false;
                        sparsityDO.setSparsityCreateStatus(false);
                    }
                }
                catch(SQLException e1)
                {
                    Logger.logError(logSource, e1);                    
                    MiscUtils.showError(e1);
                }
            }
            else
            {
                createSuccessful = false;
                sparsityDO.setSparsityCreateStatus(false);
            }
            // The dialog is disposed before the delete outcome is read, and a false
            // getDeleteSuccessful also counts as a failed create.
            spa.dispose();
            if(!sparsityDO.getDeleteSuccessful()){
                createSuccessful = false;
            }
            
            // Both the sparsity object's create status and the local flag must hold: the selected
            // navigator node is rebound to a cube data object for the new MDM cube, and a
            // confirmation result of 0 launches the build wizard on that node.
            if(sparsityDO.getSparsityCreateStatus() && createSuccessful){
                confirmValue = MiscUtils.showConfirmMessage(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_MAINTAINCONFIRM.MESSAGE", cubeName),
                        ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_RECREATECONFIRM.TITLE", cubeName),
                        AwmFrame.getInstance());
                
                UCubeDO ucdo = new UCubeDO(sparsityDO.getWorkspaceDO(), sparsityDO.getNewMdmCube());
                AwmFrame.getInstance().getNavigator().getSelectedNode().setDataObject(ucdo);
                if(confirmValue == 0){
                    UBuildWizardHelper.runBuild(AwmFrame.getInstance().getNavigator().getSelectedNode());
                }                
            }
            
            // Rebinds the selected node again, then refreshes the tree and the cube data objects
            // so the navigator shows the recreated cube.
            if(createSuccessful){
                UCubeDO ucdo = new UCubeDO(sparsityDO.getWorkspaceDO(), sparsityDO.getNewMdmCube());
                AwmFrame.getInstance().getNavigator().getSelectedNode().setDataObject(ucdo);
                AwmFrame.getInstance().getNavigator().refreshTree();
                AwmFrame.getInstance().getNavigator().refreshDataObjects(UCubeDO.class, null, true);
            }
  
        }

    }

    /**
     * Partition flow: a CHOOSE_PARTITIONING dialog picks the partition type, then either a
     * time-level partition is computed or the sparsity advisor runs, then the matching advice
     * dialog offers to create the cube; the ending steps match doStorageAdvisor's.
     */
    public void doPartitionAdvisor()
    {  
        String logSource = "UCubeAdvisor.doPartitionAdvisor";
        if (m_cubeDO.getCube() == null
                   || m_cubeDO.getCube().getCubeMaps().size() == 0)
        {
            MiscUtils.showErrorMessage(ResourceUtils.getString("CUBEADVISOR_ERROR_CANNOT_RUN_PARTITION_ADVISOR_MSG"), 
                                               ResourceUtils.getString("CUBE_ADVISOR_DIALOG_PARTITIONING_TITLE"),
                                               AwmFrame.getInstance());
            return;
        }
        USparsityDO sparsity = new USparsityDO(m_cubeDO.getWorkspaceDO(), m_cubeDO.getCube());
        final USparsityDO sparsityDO = sparsity;
        // Partition state on, so the sparsity branch's worker also calls getSparsityPartition
        // while the state stays true.
        sparsityDO.setPartitionState(true);
        boolean createSuccessful = false;
        boolean applySuccessful = true;
        // Unlike the storage flow, the name comes from the cube data object rather than the MDM
        // cube.
        String cubeName = m_cubeDO.getName();
  
        USparsityAdviceThreadedDialog spa = new USparsityAdviceThreadedDialog(
                                                AwmFrame.getInstance(), 
                                                ResourceUtils.getString("CUBE_ADVISOR_DIALOG_PARTITIONING_TITLE"), 
                                                m_cubeDO.getConnection(),
                                                m_cubeDO,
                                                sparsityDO, 
                                                m_cubeDO.getWorkspaceDO(), 
                                                "CHOOSE_PARTITIONING");
     
        spa.setMinimumSize(new Dimension(400,400));
        applySuccessful = spa.runDialog();
        int confirmValue = 0;
        // 1 selects time based partitioning
        int timeOrSparsityFlag = 1;
        // The partition type is read only from an applied dialog, and the dialog is disposed
        // before a cancel returns, so nothing else runs after a cancel.
        if(applySuccessful)
            timeOrSparsityFlag = spa.getChoosePartitionType();
        spa.dispose(); 

        if(!applySuccessful)
        {
            return;
        }  

        // Example: a choice of 1 computes a time-level partition and shows TIME_PARTITIONING; any
        // other value runs the sparsity advisor and shows PARTITIONING.
        if(timeOrSparsityFlag == 1)
        {
            try
            {
                final BusyBarDialog bb = new BusyBarDialog(AwmFrame.getInstance(), 
                                                           ResourceUtils.getString("CUBE_ADVISOR_BUZYBAR_PARTITION_TOP.LABEL", sparsityDO.getName()),
                                                           ResourceUtils.getString("CUBE_ADVISOR_BUZYBAR_PARTITION_EXECUTE_TITLE", sparsityDO.getName()));

                final SwingWorker worker = new SwingWorker()
                {
                    public Object construct()
                    {
                        try 
                        {
                            Thread.sleep(2000);
                            sparsityDO.determineTimeLevelPartition();
                        } 
                        catch(Exception e)
                        {
                            return e;
                        } 
                        return null;
                    }
                    public void finished()
                    {
                        bb.stop();
                    }
                };

                worker.start();
                bb.startModal();
                if(worker.get() != null) {
                    throw (java.lang.Exception)worker.get();
                } 
            }
            catch(Exception e)
            {
                Logger.logError(logSource, e);
                MiscUtils.showError(e);
            }
            // The time dialog is shown even if determineTimeLevelPartition failed, because the
            // error is only reported above.
            USparsityAdviceThreadedDialog spa1 = new USparsityAdviceThreadedDialog(
                                                AwmFrame.getInstance(), 
                                                ResourceUtils.getString("CUBE_ADVISOR_DIALOG_PARTITIONING_TITLE"),
                                                m_cubeDO.getConnection(),
                                                m_cubeDO,
                                                sparsityDO, 
                                                m_cubeDO.getWorkspaceDO(), 
                                                "TIME_PARTITIONING");
            spa1.setMinimumSize(new Dimension(400,400));
            applySuccessful = spa1.runDialog();


            if (applySuccessful)
            {
                // In this flow createSuccessful starts false and is set only on apply, then
                // cleared again if partition advice is declined or getDeleteSuccessful is false.
                createSuccessful = true;
                sparsityDO.setSparsityCreateStatus(true);
                try
                {
                    boolean partitionAdvice = spa1.getPartitionAdvice();           
                    if(partitionAdvice){
                        // Partition advice goes in create's third flag, with the storage flag
                        // false.
                        sparsityDO.create(sparsityDO.getConnection(), false, partitionAdvice);
                    }else
                    {
                        createSuccessful = false;
                        sparsityDO.setSparsityCreateStatus(false);
                    }
                }
                catch(SQLException e1)
                {               
                    Logger.logError(logSource, e1);
                    MiscUtils.showError(e1);
                }
            }
            else
            {
                createSuccessful = false;
                sparsityDO.setSparsityCreateStatus(false);
            }

            spa1.dispose();
            if(!sparsityDO.getDeleteSuccessful()){
                createSuccessful = false;
            }
        }
        else
        {
            try
            {
                final BusyBarDialog bb1 = new BusyBarDialog(AwmFrame.getInstance(), 
                                                            ResourceUtils.getString("CUBE_ADVISOR_BUZYBAR_PARTITION_TOP.LABEL", sparsityDO.getName()), 
                                                            ResourceUtils.getString("CUBE_ADVISOR_BUZYBAR_PARTITION_EXECUTE_TITLE", sparsityDO.getName()));
                final SwingWorker worker1 = new SwingWorker()
                {
                    public Object construct()
                    {
                        try 
                        {                        
                            sparsityDO.invokeAdvisor();
                            if(sparsityDO.getSparsityOutcome())
                            {
                                // Unlike the storage worker, this one changes the busy dialog's
                                // title instead of its label.
                                bb1.setTitle(ResourceUtils.getString("CUBE_ADVISOR_BUSY_BAR_READING_ADVICE_TITLE"));
                                Thread.sleep(1000);
                                sparsityDO.updateSparsity();
                                if(sparsityDO.getPartitionState())
                                    sparsityDO.getSparsityPartition();
                            }
                        }
                        catch(Exception e)
                        {
                            return e;
                        } 
                        return null;
                    }


                    public void finished()
                    {
                            bb1.stop();
                    }
                };

                worker1.start();
                bb1.startModal();

                if(worker1.get() != null) {
                    throw (java.lang.Exception)worker1.get();
                } 

            }
            catch(Exception e)
            {
         
                Logger.logError(logSource, e);                
                MiscUtils.showError(e);
            } 

            // If the advisor failed or gave no positive outcome, no dialog opens and
            // createSuccessful stays false, so neither ending block runs.
            if(sparsityDO.getSparsityOutcome() )
            {
                USparsityAdviceThreadedDialog spa2 = new USparsityAdviceThreadedDialog(
                                                AwmFrame.getInstance(), 
                                                ResourceUtils.getString("CUBE_ADVISOR_DIALOG_PARTITIONING_TITLE"),
                                                m_cubeDO.getConnection(),
                                                m_cubeDO,
                                                sparsityDO, 
                                                m_cubeDO.getWorkspaceDO(),
                                                "PARTITIONING");
                spa2.setMinimumSize(new Dimension(400,400));
                applySuccessful = spa2.runDialog();
                      


                if (applySuccessful)
                { 
                    createSuccessful = true;
                    sparsityDO.setSparsityCreateStatus(true);
                    try
                    {
                        boolean partitionAdvice = spa2.getPartitionAdvice();           
                        // Partition advice is dropped when the cube is not partitioned and the
                        // sparsity object no longer reports partitioning; example: isPartitioned
                        // false and getPartitionState false give partitionAdvice false, so nothing
                        // is created.
                        if(!m_cubeDO.isPartitioned() && !sparsityDO.getPartitionState()){
                            partitionAdvice = false;
                        }
                        if(partitionAdvice){
                           sparsityDO.create(sparsityDO.getConnection(), false, partitionAdvice);
                        }else
                        {
                            createSuccessful = false;
                            sparsityDO.setSparsityCreateStatus(false);
                        }
                    }
                    catch(SQLException e1)
                    {
                        Logger.logError(logSource, e1);
                        MiscUtils.showError(e1);
                    }
                }
                else
                {
                    createSuccessful = false;
                    sparsityDO.setSparsityCreateStatus(false);
                }
                spa2.dispose();
                if(!sparsityDO.getDeleteSuccessful()){
                    createSuccessful = false;
                }
            }
        }
       
        // Shared ending for both branches: confirmation and optional build, then a refresh, under
        // the same conditions as in doStorageAdvisor.
        if(sparsityDO.getSparsityCreateStatus() && createSuccessful){
            confirmValue = MiscUtils.showConfirmMessage(ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_MAINTAINCONFIRM.MESSAGE", cubeName),
                    ResourceUtils.getString("MODELER.CUBE.SPARSITYADVISE_RECREATECONFIRM.TITLE", cubeName),
                    AwmFrame.getInstance());
            
            UCubeDO ucdo = new UCubeDO(sparsityDO.getWorkspaceDO(), sparsityDO.getNewMdmCube());
            AwmFrame.getInstance().getNavigator().getSelectedNode().setDataObject(ucdo);
            if(confirmValue == 0){
                UBuildWizardHelper.runBuild(AwmFrame.getInstance().getNavigator().getSelectedNode());
            }
        }

        if(createSuccessful){    
            UCubeDO ucdo = new UCubeDO(sparsityDO.getWorkspaceDO(), sparsityDO.getNewMdmCube());
            AwmFrame.getInstance().getNavigator().getSelectedNode().setDataObject(ucdo);
            AwmFrame.getInstance().getNavigator().refreshTree();
            AwmFrame.getInstance().getNavigator().refreshDataObjects(UCubeDO.class, null, true);
        }

    }
}
