/*
 * Fills the partition member analysis panel for one dimension, doing the work in a SwingWorker
 * while a modal busy dialog is shown. The worker converts the hierarchy levels into partition
 * hierarchy levels, then into group checkbox selections. It then passes those selections and the
 * dimension name to the analysis panel's updateUI. An exception thrown there is kept in a
 * one-element array and reported from finished(), which also stops the busy dialog.
 */
package oracle.olap.cube.partition;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.app.ui.BusyBarDialog;
import oracle.olap.app.util.SwingWorker;
import oracle.olap.awm.dataobject.dialog.olapi.cube.UCubeSecondaryLevelPartitionPanel;
import oracle.olap.cube.partition.model.HierarchyLevelWrapper;
import oracle.olap.cube.partition.model.PartitionConstructModelHelper;

public class DisplayPartitionMemberContents
{

   private UCubeSecondaryLevelPartitionPanel partitionPropertyPanel;
   private CubePartitionMemberAnalysisPanel partitionMemberAnalysisPanel;
   private Resources resources;
   private ErrorDisplay errorDisplay;
   private String currentDimensionName;
   private List<HierarchyLevelWrapper> hierarchicalLevels;
   private PartitionConstructModelHelper partitionConstructModelHelper;
   /**
    * Assigned only through setLogger, so it must be set before any failure is reported, since both
    * error paths log through it.
    */
   private Logger logger;


   public DisplayPartitionMemberContents(UCubeSecondaryLevelPartitionPanel partitionPropertyPanel, 
                                         CubePartitionMemberAnalysisPanel partitionMemberAnalysisPanel, 
                                         Resources resources, 
                                         ErrorDisplay errorDisplay,
                                         String currentDimensionName,
                                         List<HierarchyLevelWrapper> hierarchicalLevels,
                                         PartitionConstructModelHelper partitionConstructModelHelper)
   {
      this.partitionPropertyPanel = partitionPropertyPanel;
      this.partitionMemberAnalysisPanel = partitionMemberAnalysisPanel;
      this.resources = resources;
      this.errorDisplay = errorDisplay;
      this.currentDimensionName = currentDimensionName;
      this.hierarchicalLevels = hierarchicalLevels;
      this.partitionConstructModelHelper = partitionConstructModelHelper;
   }

   public void setLogger(Logger logger)
   {
      this.logger = logger;
   }

   public void displayPartitionMemberDetails()
   {
      // Created before the try so the finally block can still stop it.
      final BusyBarDialog busyBar = new BusyBarDialog(partitionPropertyPanel.getFrame(),
                                                      resources.getString("MODELER.CUBE.PARTITION.COLLECTING_PARTITION_DATA.MSG"),
                                                      resources.getString("MODELER.CUBE.PARTITION.COLLECTING_PARTITION_DATA.TITLE"));


      try
      {
         // construct catches its own exceptions and returns them, so a failure there never reaches
         // the outer catch; finished() logs and shows it instead.
         final Exception[] failure = new Exception[1];
         // The exception goes in an array element because the anonymous class can only capture
         // effectively final locals but still has to record the failure.
         SwingWorker worker = new SwingWorker()
         {

            public Object construct()
            {
               try
               {
                  partitionMemberAnalysisPanel.updateUI(currentDimensionName,
                     partitionConstructModelHelper.buildGroupCheckBoxSelectionFromPartitionHierarchyLevel(
                        partitionConstructModelHelper.buildPartitionHierarchyLevelFromHierarchyLevelWrapper(hierarchicalLevels)));
               } 
               catch(Exception e) 
               {
                  failure[0] = e;
                  return e;
               }
               return null;
            }

            public void finished()
            {
               if(busyBar.isShowing())
                  busyBar.stop(); 
               // A non-null entry means construct caught an exception; it is logged and shown to
               // the user with the same title and message as the busy dialog.
               if(failure[0] != null)
               {
                  logger.log(Level.SEVERE, "Collecting Partition Data", failure[0]);
                  errorDisplay.show(failure[0],resources.getString("MODELER.CUBE.PARTITION.COLLECTING_PARTITION_DATA.TITLE"),resources.getString("MODELER.CUBE.PARTITION.COLLECTING_PARTITION_DATA.MSG"),null);
               }
            }
         };
         // The worker is started before startModal, so the work is already running when the dialog
         // appears.
         worker.start();
         busyBar.startModal();
      }
      catch(Exception e)
      {
         logger.log(Level.SEVERE, "Collecting Partition Data", e);
         errorDisplay.show(e,resources.getString("MODELER.CUBE.PARTITION.COLLECTING_PARTITION_DATA.TITLE"),resources.getString("MODELER.CUBE.PARTITION.COLLECTING_PARTITION_DATA.MSG"),null);
      }
      finally
      {
         // Stops the dialog if finished() has not already done so, for example when creating or
         // starting the worker threw.
         if(busyBar.isShowing())
            busyBar.stop();
      }   
   }
}
