/*
 * Review page that, on each entry, rebuilds an HTML summary of the measures and levels chosen on
 * earlier pages and shows it in the panel's label. It reads the measure page's grid and list model
 * and the level page's dimension table directly, so those pages must already exist. It also
 * relabels the buttons to Finish and Close.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.olapcatalog.AwDimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanReviewObjects extends AggWizardPage{

  public AggPlanReviewObjects(AggPlanWizard wizard) {
    m_panel = new AggPlanReviewObjectsPanel(wizard);
    initialise(m_panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.TITLE"));
  }

  protected void onEnterPage() {
    getAggPlanWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_FINISH"));
    getAggPlanWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_CLOSE"));

    DefaultListModel model = new DefaultListModel();
    Vector list = new Vector();
    // The measure page's own model object is installed, not a copy, so both lists show the same
    // items; the cast fails if that model is not a DefaultListModel.
    model = (DefaultListModel)(getAggPlanWizard().getAggPlanSelectMeasures().getSelectedCheckedList().getModel());
    m_panel.getSelectedItemsList().setModel(model);

    ArrayTwoDModel gridModel = getAggPlanWizard().getAggPlanSelectMeasures().getPanel().getMeasureGrid();
    int countRows = gridModel.getRowCount();
    String measuresReviewText="<html>"+"<b>Measures</b>"+"<ul>";
    for (int i = 0; i < countRows; i++) {
      // getData takes the column first, then the row: column 0 holds the check flag and column 1
      // the measure name.
      Boolean value = (Boolean) (gridModel.getData(0, i));
      if (value == Boolean.TRUE) {
         String measureName = (String) (gridModel.getData(1, i));
         measuresReviewText +="<li>"+measureName;
      }
    }
    // Closes the measures list; with A and B checked, the text so far reads
    // <html><b>Measures</b><ul><li>A<li>B</ul><b>Levels</b><ul>.
    String dimsReviewText="</ul><b>Levels</b><ul>";
    String htmlReviewText = measuresReviewText + dimsReviewText;

    Hashtable levelTable = getAggPlanWizard().getAggPlanSelectLevel().getPanel().getDimensionLevelTable();
    // A fresh model on every entry keeps level items from piling up when the user comes back to
    // this page.
    DefaultListModel model2 = new DefaultListModel();
    m_panel.getSelectedItemsList2().setModel(model2);
    // Each value is an Object[] holding the dimension data object and an ArrayList of its levels;
    // Hashtable key order is unspecified, so dimensions may appear in any order.
    for (Enumeration e = levelTable.keys() ; e.hasMoreElements() ;){
      Object levels[]=(Object[])levelTable.get((String)e.nextElement());
      AwDimensionDO dimensionDO = (AwDimensionDO)levels[0];
      dimsReviewText="<li>"+dimensionDO.getName()+"<ul>";

      ArrayList levelslist = (ArrayList)levels[1];
      for(Iterator levelslistIterator=levelslist.iterator();levelslistIterator.hasNext();){

        AwLevelDO levelDO =(AwLevelDO)levelslistIterator.next();
        if(levelDO.isSelected()){
          Wrapper levelItem = new Wrapper(levelDO, levelDO.getDisplayName());
          model2.addElement(levelItem);
          dimsReviewText=dimsReviewText+"<li>"+levelDO.getName();
        }
      }
      // Each dimension adds a nested list such as <li>TIME<ul><li>YEAR</ul>.
      htmlReviewText=htmlReviewText+dimsReviewText+"</ul>";
    }

    m_panel.setHTMLReviewText(htmlReviewText);
    m_panel.getHTMLLabel().setText(htmlReviewText);
    if(((AggPlanWizard)getWizard()).getAggPlanDO()!=null)
      getWizard().setHelpID("wizard_aggedit_review");
    else
      getWizard().setHelpID("wizard_aggplan_review");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  protected void onLeavePage() {

  }

  private AggPlanReviewObjectsPanel m_panel = null;
  private static final String IMAGE = "awImport.gif";


}
