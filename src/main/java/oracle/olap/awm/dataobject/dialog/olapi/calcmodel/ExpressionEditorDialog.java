/*
 * Hosts a calcfactory calculation editor in a dialog and hands back the expression the user built.
 * Construction turns the target dimension and each reference dimension into calcfactory Dimension
 * objects, tagging time dimensions as TIME. It also loads the calculation templates from the
 * calceq.xml resource and wraps the JDBC connection in a Database. With these it creates the
 * HyperCalcView and lays out its panel above OK and Cancel. Once the dialog is hidden, the caller
 * reads getExpression: the view's expression after OK, null after Cancel.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import oracle.olap.app.calcfactory.calcview.CalcMetadata;
import oracle.olap.app.calcfactory.ui.HyperCalcManager;
import oracle.olap.app.calcfactory.ui.HyperCalcView;
import oracle.olap.app.db.Database;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.Schema;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.DatabaseImpl;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmTimeDimension;

public class ExpressionEditorDialog extends JDialog implements ActionListener{

/**
 * Created in initDialog and asked for the finished expression on OK; it stays null if
 * initialization fails before it is built.
 */
private HyperCalcView m_hyperCalcView;
/**
 * The result that callers read; it stays null until OK is pressed and is set back to null by
 * Cancel.
 */
private String  m_expression;
private String  m_calcType;
private JButton  btnOK;
private JButton  btnCancel;
private MdmPrimaryDimension m_dimension;
private boolean m_isTimeCalculation = false;

  public ExpressionEditorDialog (Frame parent, Connection connection,
                     MdmPrimaryDimension dimension,
                     List<MdmPrimaryDimension> additionalDimensions,
                     String calcGroup,
                     String calcType)   
  {
    super(parent);
    initDialog(connection, dimension,additionalDimensions, calcGroup,calcType);
  }

  public ExpressionEditorDialog (JDialog parent, Connection connection, 
                     MdmPrimaryDimension dimension,
                     List<MdmPrimaryDimension> additionalDimensions,
                     String calcGroup,
                     String calcType)  
  {
    super(parent);
    initDialog(connection,dimension, additionalDimensions,calcGroup,calcType);
  }

  /**
   * Runs inside the constructor. m_fileName and m_timeCalcGroups are already set here, because
   * instance field initializers run before the rest of the constructor body even though they are
   * declared at the end of the class.
   */
  private void initDialog(Connection connection,
                          MdmPrimaryDimension dimension,
                          List<MdmPrimaryDimension> additionalDimensions,
                          String calcGroup,
                          String calcType){
    try{
      m_calcType = calcType;
      m_dimension = dimension;

      // 0 = plain dimension, 1 = time dimension
      int dimType = 0;
      
      // The calculation counts as a time calculation only when the group name exactly matches,
      // case included, one of the five names in m_timeCalcGroups.
      m_isTimeCalculation = m_timeCalcGroups.contains(calcGroup);
      if (dimension instanceof MdmTimeDimension){
        dimType = 1;
      }
            
      // The templates are looked up on the class path from m_fileName; if the resource is absent,
      // url is null and is passed to HyperCalcManager as it is.
      java.net.URL url = this.getClass().getResource(m_fileName);
      HyperCalcManager hyperCalcManager = new HyperCalcManager(url);
      
      // Adapter over the caller's connection for the view to use; the dialog neither opens nor
      // closes that connection.
      Database db = new DatabaseImpl();
      db.setConnection(connection);
      
      Dimension dim = null;
      // A null target dimension leaves dim null, so CalcMetadata then receives only the reference
      // dimensions.
      if (m_dimension != null){
        if (dimType == 0){
          dim = new Dimension(new Schema(m_dimension.getOwnerName()), 
                              m_dimension.getName(), 
                              m_dimension.getDescription());
        }
        else{
          dim = new Dimension(new Schema(m_dimension.getOwnerName()), 
                              m_dimension.getName(), 
                              m_dimension.getDescription(),
                              "TIME", null);
        }
      }
            
      // Each reference dimension is converted like the target: a time dimension uses the
      // five-argument constructor with type TIME and null, any other uses the three-argument one.
      // The list must not be null; a null list throws inside the try and is reported like any
      // other failure.
      List<Dimension> refDimensions = new  ArrayList<Dimension>();
      
      Iterator<MdmPrimaryDimension> iterator = additionalDimensions.iterator();
      while(iterator.hasNext()){
        MdmPrimaryDimension refDim = iterator.next();
        Dimension refDimension;
        
        if (refDim instanceof MdmTimeDimension){
          refDimension = new Dimension(new Schema(refDim.getOwnerName()), 
                              refDim.getName(), 
                              refDim.getDescription(),
                              "TIME", null);
          refDimensions.add(refDimension);
        }
        else if (!(refDim instanceof MdmTimeDimension)){
          refDimension = new Dimension(new Schema(refDim.getOwnerName()), 
                              refDim.getName(), 
                              refDim.getDescription()); 
          refDimensions.add(refDimension);
        }
      }
           
      CalcMetadata metaData = new CalcMetadata(dim, refDimensions);
        
     // render the dialog
     m_hyperCalcView = new HyperCalcView(this,
                                        db,
                                        hyperCalcManager,
                                        metaData,
                                        calcGroup, m_calcType,null);     
     render();
   }
   catch(Exception ex){
     // Failures are logged and shown to the user but not rethrown, so the constructor still
     // returns a dialog whose content was never built.
     Logger.logError("ExpressionEditorDialog.initDialog", "-- Error initializing calculation editor UI", ex);
     MiscUtils.showError(ex); 
   }
  }

  public String getExpression(){
    return m_expression;
  }

  private void closeDialog(){
    setVisible(false);
  }
      
  protected void processComponentEvent(ComponentEvent ce) {
    // Raises each side to at least the minimum after a resize; for example, 250x400 with a 300x200
    // minimum becomes 300x400.
    super.processComponentEvent(ce);
    if (ce.getID() != ComponentEvent.COMPONENT_RESIZED) {
      // Ignore other component events
      return;
    }
    
    int newWidth;
    int newHeight;
    int curWidth = getWidth();
    int curHeight = getHeight();
    java.awt.Dimension dim = getMinimumSize();
    newWidth = Math.max(dim.width, curWidth);
    newHeight = Math.max(dim.height, curHeight);
    if ((curWidth != newWidth) || (curHeight != newHeight)) {
      setSize(newWidth, newHeight);
    }
  }
  
  /**
   * Installs a fresh GridBagLayout content pane and sets the title to the resource text with the
   * calculation type inserted.
   */
  private void render() throws SQLException, IOException{
    setContentPane(new JPanel( new GridBagLayout()));
    setTitle(ResourceUtils.getString("CALCMODEL_PLUGIN_EXPRESSION_EDITOR_DIALOG.TITLE", m_calcType));

    JPanel hyperCalcPanel  = m_hyperCalcView.getPanel(null);
    
    btnOK = MiscUtils.NewJButton("OK.BUTTON");
    btnOK.setActionCommand("OK");
    btnOK.addActionListener(this);
    
    btnCancel = MiscUtils.NewJButton("CANCEL.BUTTON");
    btnCancel.setActionCommand("CANCEL");
    btnCancel.addActionListener(this);
    
    JPanel buttonPanel = getButtonPanel();
    
    GridBagConstraints gbc = new GridBagConstraints();
    int posy=0;

    // Row 0 holds the editor panel, which takes all extra width and height and is framed with the
    // calculation type. Row 1 holds the button panel, kept at its preferred size in the lower
    // right.
    gbc.gridx = 0;
    gbc.gridy = posy++;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets  = new Insets(10, 4, 4, 4);
    hyperCalcPanel.setBorder(new TitledBorder(
          BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),m_calcType));
    getContentPane().add(hyperCalcPanel, gbc);
    
    gbc.gridy = posy++;
    gbc.weighty = 0;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.SOUTHEAST;
    getContentPane().add(buttonPanel, gbc);
        
  }

  private JPanel getButtonPanel() {
    // Places OK and Cancel side by side with a two-pixel inset on every side except the right.
    JPanel result = new JPanel( new GridBagLayout());

    final GridBagConstraints gbc = new GridBagConstraints();

    // Layout components
    gbc.insets = new Insets(2, 2, 2, 0);
    gbc.weighty = 0.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    result.add(btnOK, gbc);
    gbc.gridx = 1;
    result.add(btnCancel, gbc);

    return result;
  }

  public void setExpression(String expression){
    m_expression = expression;
    Logger.logDebug("ExpressionEditorDialog.setExpression",expression);
   }

  /**
   * OK copies the view's current expression through setExpression, which also logs it. Every other
   * command sets the result to null. Both paths then hide the dialog.
   */
  public void actionPerformed(ActionEvent e) {
    String action = e.getActionCommand();
   
    if (action.equalsIgnoreCase("OK")){
      setExpression(m_hyperCalcView.getExpression());
      closeDialog();
    }
    else{
      m_expression = null;
      closeDialog();
    }
  }



/**
 * Class-path resource that holds the calculation templates; FunctionMenu reads the same path.
 */
private String m_fileName = "/oracle/olap/awm/dataobject/dialog/olapi/calcmodel/calceq.xml";

/**
 * Group names treated as time calculations; initDialog matches them exactly against the calcGroup
 * string passed in.
 */
List<String> m_timeCalcGroups = Arrays.asList("Prior and Future Periods", 
                                            "Period To Date", 
                                            "Parallel Period", 
                                            "Moving Aggregates",                                
                                            "Cumulative Aggregates");
}
