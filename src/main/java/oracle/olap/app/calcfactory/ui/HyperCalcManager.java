/*
 * Loads a calculation catalogue from XML into a CalcList and answers name-based lookups over it.
 * Each constructor passes its source to one of two loadXML overloads, which hand this object to
 * JavaXMLBind together with the package name of CalcList. The lookup methods then walk the groups
 * and their calcs in list order. They all read calcList directly, so it must have been set through
 * addCalcList before any of them is called.
 */
package oracle.olap.app.calcfactory.ui;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.app.JavaXMLBind;
import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcGroup;
import oracle.olap.app.calcfactory.calclist.CalcList;

public class HyperCalcManager {
   private CalcList calcList;
    
    public HyperCalcManager(Class cz, String _calcFile) throws Exception {
        loadXML(cz, _calcFile);
    }
    public HyperCalcManager() throws Exception {
        // Reads from a fixed file path and never uses the class-based lookup.
        loadXML(null, "c://calceq.xml");
    }
    public HyperCalcManager(String _calcFile) throws Exception {
        loadXML(null, _calcFile);
    }
    public HyperCalcManager(URL _url) throws Exception {
        loadXML(_url);
    }
    private void loadXML(URL _url) throws Exception {        
        String packageName = (CalcList.class.getPackage()).getName();
        JavaXMLBind.BindToJava(_url, packageName, this);        
    }
    /**
     * Returns null until addCalcList has been called.
     */
    public CalcList getCalcList() {
        return this.calcList;
    }
    public void addCalcList(CalcList _calcs) {
        this.calcList = _calcs;
    }
    public List<String> getCalcGroups() {
        List groupNames = new ArrayList();
        Iterator it = calcList.getCalcGroups().iterator();
        while(it.hasNext()) {
            CalcGroup cgroup = (CalcGroup)it.next();
            groupNames.add(cgroup.getName());
        }
        return groupNames;
    }

    /**
     * Names from every group whose name matches are added, so groups that share a name have their
     * calcs merged in group order. An unknown group name gives an empty list.
     */
    public List<String> getCalcs(String _groupName) {
        List calcNames = new ArrayList();
        Iterator it = calcList.getCalcGroups().iterator();
        while(it.hasNext()) {
            CalcGroup cgroup = (CalcGroup)it.next();                
            if (cgroup.getName().equals(_groupName)) {
                Iterator it2 = cgroup.getCalcs().iterator();
                while(it2.hasNext()) {
                    Calc calc = (Calc)it2.next();
                    calcNames.add(calc.getName());
                }
            }
        }
        return calcNames;        
    }
    /**
     * Returns the first group, in list order, that holds a calc with this name, or an empty string
     * when no calc matches.
     */
    public String getGroupForCalc(String _calcName) {
        Iterator it = calcList.getCalcGroups().iterator();
        while(it.hasNext()) {
            CalcGroup cgroup = (CalcGroup)it.next();
            Iterator it2 = cgroup.getCalcs().iterator();
            while(it2.hasNext()) {
                Calc calc = (Calc)it2.next();
                if (calc.getName().equals(_calcName)) {
                    return cgroup.getName();
                }
            }
        }
        return "";        
    }
    /**
     * Keeps scanning after a match that is not a time calc, so the result is true if any calc with
     * this name, in any group, is a time calc.
     */
    public boolean isTime(String _calcName) {
        Iterator it = calcList.getCalcGroups().iterator();
        while(it.hasNext()) {
            CalcGroup cgroup = (CalcGroup)it.next();
            Iterator it2 = cgroup.getCalcs().iterator();
            while(it2.hasNext()) {
                Calc calc = (Calc)it2.next();
                if (calc.getName().equals(_calcName) && calc.isTime() == true) {
                    return true;
                }
            }
        }
        return false;        
    }
    /**
     * When a class is given, the document text is loaded through that class and bound from a
     * string. Otherwise the file name is bound directly.
     */
    private void loadXML(Class cz, String _calcFile) throws Exception {    
        String packageName = (CalcList.class.getPackage()).getName();
        if (cz != null) {
            String xml = JavaXMLBind.LoadDocument(cz, _calcFile);
            JavaXMLBind.BindToJavaStr(xml, packageName, this);
        } else {
            JavaXMLBind.BindToJava(_calcFile, packageName, this);
        }
    }

}
