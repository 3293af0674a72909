/*
 * Builds a popup menu of calculation functions from the calceq.xml class-path resource. The
 * constructor parses the file once. It adds a submenu for each CalcGroup element and, inside it, a
 * FunctionMenuItem for each Calc element, carrying its group, name and expression. Every item
 * shares the FUNCTION_MENU action command and has the model editor as its listener, so the
 * listener must tell items apart by the properties of the item that fired.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.olap.app.calcfactory.ui.HyperCalcManager;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmTimeDimension;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FunctionMenu extends JPopupMenu {

private String m_fileName = "/oracle/olap/awm/dataobject/dialog/olapi/calcmodel/calceq.xml";
/**
 * Listener for every item, and the source of the dimension and reference dimensions that
 * isTimeSupported checks.
 */
private ModelEditor m_modelEditor;
        
public static final String FUNCTION_MENU = "FUNCTION_MENU";

  public FunctionMenu(ModelEditor modelEditor) {
    super();
    m_modelEditor = modelEditor;
    try{
      parseXMLTemplateFile();
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
  }

  private void addFunctionsToMenu(){
    try{
      HyperCalcManager calcManager = new HyperCalcManager(this.getClass().getClass(), 
                                                          m_fileName);
      List<String> calcGroups = calcManager.getCalcGroups();
      
      if (!isTimeSupported()){
        calcGroups.removeAll(m_timeCalcGroups);
      }
      
      
      Iterator<String> iterator = calcGroups.iterator();
      String groupName=null;
      while (iterator.hasNext()){
        groupName = iterator.next();
        JMenu groupMenu = new JMenu(groupName);
        add(groupMenu);
        
        List<String> calcs = calcManager.getCalcs(groupName);
        Iterator<String> calcIterator = calcs.iterator();
        String calcName = null;
        while (calcIterator.hasNext()){
          calcName = calcIterator.next();
          FunctionMenuItem menuItem = new FunctionMenuItem();
          menuItem.setText(calcName);
          menuItem.setName(calcName);
          menuItem.setActionCommand(FUNCTION_MENU); 
          menuItem.setFunctionType(FunctionMenuItem.TYPE_EXPRESSION);
          menuItem.setGroup(groupName);
          menuItem.addActionListener(m_modelEditor);
          groupMenu.add(menuItem);
        }        
      }
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
  }
  
  private void parseXMLTemplateFile(){
    
    try {
      // A missing resource makes getResource return null, and the resulting exception reaches the
      // catch below just as a parse error would.
      InputStream fileStream = this.getClass().getResource(m_fileName).openStream();              
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse(fileStream);
      
      // Groups are added in document order, and each becomes a submenu even when it holds no Calc
      // elements.
      NodeList groups = doc.getElementsByTagName("CalcGroup");
      for (int i = 0; i < groups.getLength(); i++){
        Element group = (Element) groups.item(i);
        String groupName =  group.getAttribute("name");
        JMenu calcGroup = new JMenu(groupName);
        add(calcGroup);
        
        // getElementsByTagName searches all descendants, so Calc elements nested deeper inside the
        // group are listed too.
        NodeList calcs = group.getElementsByTagName("Calc");
        for (int j = 0 ; j < calcs.getLength();j++){
          Element calc = (Element) calcs.item(j);
          String calcName       = calc.getAttribute("name");
          String expression     = calc.getAttribute("expression");
          // A missing hasEditor attribute reads as an empty string. So the editor flag is cleared
          // only by an explicit false, in any letter case, and otherwise keeps its default of
          // true.
          String hasEditor      = calc.getAttribute("hasEditor");
          
          FunctionMenuItem calcItem = new FunctionMenuItem();
          calcItem.setText(calcName);
          calcItem.setName(calcName);
          calcItem.setGroup(groupName);
          calcItem.setExpression(expression);
          calcItem.setActionCommand(FUNCTION_MENU); 
          calcItem.setFunctionType(FunctionMenuItem.TYPE_EXPRESSION);
          
          if(hasEditor.equalsIgnoreCase("false")){
            calcItem.hasEquationEditor(false);
          }
          
          calcItem.addActionListener(m_modelEditor);
          calcGroup.add(calcItem);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }    
  }
  
  List<String> m_timeCalcGroups = Arrays.asList("Prior and Future Periods", 
                                              "Period To Date", 
                                              "Parallel Period", 
                                              "Moving Aggregates",                                
                                              "Cumulative Aggregates");

  /**
   * Returns true when the editor's dimension is a time dimension, or else when any reference
   * dimension is one. A null reference list, or a list with no time dimension, gives false.
   */
  boolean isTimeSupported(){
    MdmPrimaryDimension dim = m_modelEditor.getDimension();
    MdmPrimaryDimension refDim = null;
    if (dim instanceof MdmTimeDimension){
      return true;
    }
    else{
      List<MdmPrimaryDimension> refDims = m_modelEditor.getReferenceDimensions();
      if (refDims != null){
        Iterator<MdmPrimaryDimension> i = refDims.iterator();
        while(i.hasNext()){
          refDim = i.next();
          if (refDim instanceof MdmTimeDimension){
            return true;
          }
        }
      }
    }
    return false;
  }
}
