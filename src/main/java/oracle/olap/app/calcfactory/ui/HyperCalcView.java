/*
 * Builds the UI for one named calculation inside a named group. The constructor wraps the
 * database, metadata and parent component in a CalcContext. It then finds the group in the
 * manager's CalcList and builds a CalcGroupHyperView over it, failing if no group matches.
 * Afterwards getExpression and getPanel look up the stored calc name, the first in that group view
 * and the second in the manager's list.
 */
package oracle.olap.app.calcfactory.ui;

import java.awt.Component;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.JPanel;

import oracle.olap.app.Resources;
import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcGroup;
import oracle.olap.app.calcfactory.calcview.CalcGroupHyperView;
import oracle.olap.app.calcfactory.calcview.CalcMetadata;
import oracle.olap.app.db.Database;

/**
 * HyperCalcView 
 <pre>
 <b>Usage:</b>
          HyperCalcView calcset = new HyperCalcView(parentComp, olapDB, hypercalcmanager, metadata, "Sample Calcs", "XOR", resources);               
        </pre>
 <b>Description:</b> 
 <p>
 <p>Shows a single calculation of a named calculation group.
 <p>
 */
public class HyperCalcView {
    private CalcGroupHyperView calcGroupView;
    private HyperCalcManager calcManager;
    private String calcName;
    private CalcContext context;
    private Component parent;
    
    public HyperCalcView(Component _parent, Database _olapDb, HyperCalcManager _manager, CalcMetadata _metadata, String _calcGroup, String _calcName, Resources _app) throws Exception {
        this.calcManager = _manager;
        this.calcName = _calcName;
        this.parent = _parent;

        context = new CalcContext(_parent, _olapDb, _metadata);
        
        //find calcgroup
        Iterator groupsOfCalcs = _manager.getCalcList().getCalcGroups().iterator();
        while (groupsOfCalcs.hasNext()) {
            CalcGroup group = (CalcGroup) groupsOfCalcs.next();    
            // Assignments do not stop the loop, so if several groups share the name, the view is
            // built for the last of them.
            if (group.getName().equals(_calcGroup)) {
                calcGroupView = new CalcGroupHyperView(context, _manager.getCalcList(), null, group, _app);
            }
        }
           
        // Without a matching group, later calls would dereference a null view, so construction
        // fails right away.
        if (calcGroupView == null) {
            throw new Exception(_calcGroup + " not found");
        }
    }
    /**
     * Returns the expression of the first calc view with the stored name, built with all three
     * arguments null. Returns an empty string when no calc matches.
     */
    public String getExpression() {
            Iterator iter2 = calcGroupView.getCalcs().iterator();
            while(iter2.hasNext()) {
                CalcView calc = (CalcView) iter2.next();
                if (calc.getName().equals(calcName)) {
                    return calc.getExpression(null, null, null);
                }
            }        
        return "";
    }    
    public JPanel getPanel(Resources _app) throws SQLException, IOException {
        //find ui
        Iterator groups = calcManager.getCalcList().getCalcGroups().iterator();
        Calc c = null;
        while(groups.hasNext()) {
            CalcGroup g = (CalcGroup) groups.next();
            Iterator calcs = g.getCalcs().iterator();
            while(calcs.hasNext()) {
                c = (Calc) calcs.next();
                if (c.getName().equals(calcName)) {
                    // A calc with a non-blank ui string gets the panel named by that string. A
                    // blank or missing ui string lets the search carry on.
                    if (c.getUi() != null && c.getUi().trim().length() > 0) {
                        return calcGroupView.getPanel(c.getUi(), _app);
                    }                        
                }                        
            }
        }        
        // Reached when no matching calc has a ui string, and yields the group's default panel.
        return calcGroupView.getPanel(_app);
    }            
    
    
}
