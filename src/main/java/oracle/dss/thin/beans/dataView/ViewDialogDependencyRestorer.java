/*
 * Reconnects dialogs to their data view after saved state is restored. When the contributor is a
 * ThinDataviewCommon, an export, print, printer-friendly or layout-rotation dialog among the
 * dependents is given it through setView.
 */
package oracle.dss.thin.beans.dataView;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.AdvancedRotate;
import oracle.dss.thin.state.DependencyRestorer;

/**
 * @private
 */
public class ViewDialogDependencyRestorer extends DependencyRestorer
{
  /**
   * The type checks are independent ifs. Any other contributor or dependent type leaves everything
   * unchanged.
   */
  public void restoreDependency(Object contributor, Object dependent) throws ThinException
  {
    if ( contributor instanceof ThinDataviewCommon )
    {
      ThinDataviewCommon view = ( ThinDataviewCommon ) contributor;
      if ( dependent instanceof ExportOptions )
      {
        ExportOptions exportOpt = ( ExportOptions ) dependent;
        exportOpt.setView( view );
      }
      if ( dependent instanceof PrintOptions )
      {
        PrintOptions printOpt = ( PrintOptions ) dependent;
        printOpt.setView( view );
      }
      if ( dependent instanceof PrinterFriendlyView )
      {
        PrinterFriendlyView pfvDlg = ( PrinterFriendlyView ) dependent;
        pfvDlg.setView( view );
      }

      if ( dependent instanceof AdvancedRotate )
      {
        AdvancedRotate ar = ( AdvancedRotate ) dependent;
        ar.setView( view );
      }
    }
  }
}
