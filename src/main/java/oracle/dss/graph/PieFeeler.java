package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

public class PieFeeler extends BaseGraphComponent
{

   public PieFeeler(Graph data)
   {
      super(data);

      m_identObj = m_pfj.getPieFeelerLine();
   }


   /**
    * Select an indvidual segment of the pie via its identifiers.
    *
    * @param seriesID the series ID.  Use 0 because there is only one seriesID
    * for a pie graph.
    * @param groupID  is the groupID (position) of the segment you want to select.
    * @return true  if this segment has been successfully selected otherwise false.
    */
   public boolean selectObject(int seriesID, int groupID)
   {
      boolean bOK = false;
      // A negative ID returns false without touching the current selection.
      if ((seriesID >= 0) && (groupID >= 0))
      {
         // Copied so that setting the series and group IDs leaves m_identObj itself unchanged.
         IdentObj io = new IdentObj(m_identObj);
         io.setSeriesID(seriesID);
         io.setGroupID(groupID);
         m_pfj.setSelection(io);
         // Success means the renderer now reports this exact identity as selected.
         if (io.equals(m_pfj.getSelectionID()))
         {
            bOK = true;
         }
      }
      return bOK;
   }
}
