/*
 * Fills the General tab of the allocation dialog and reads it back: a cube combo plus source,
 * target and base measure combos. initialiseFieldsFast lists every cube of the workspace's model
 * AW. On create it fills the measure combos from the first cube; on edit it selects the
 * allocation's current cube and measures; either way it then has the viewer's rules panel
 * initialise. Choosing a cube runs actionPerformed, which refills the measure combos and, after
 * initialisation, moves the allocation to that cube. populateDataObject copies the chosen measures
 * into the AllocateDO and its alloc-solve model object.
 */
package oracle.olap.awm.dataobject.dialog.modelview.allocate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Measure;
import oracle.AWXML.OlapMeasure;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.ResourceUtils;

public class AllocateGeneralPanel extends GeneralPanel implements ActionListener {
    /**
     * The owner must be an AllocatePropertyViewer, because initialiseFieldsFast and
     * actionPerformed cast getViewer() to it to reach the rules panel.
     */
    public AllocateGeneralPanel(PropertyViewer owner) {
        super(owner);

        jbInitAdd();
    }

    /**
     * Must run before populateDataObject, because populateDataObject reads the combo models filled
     * here. On create the first cube in the AW becomes the owner cube; on edit the owner cube
     * already set on the allocation decides which entries get selected.
     */
    public void initialiseFieldsFast(DataObject dataobject) {
 
        super.initialiseFieldsFast(dataobject);

        AllocateDO allocatedo = (AllocateDO) dataobject;
        WorkspaceDO wdo = allocatedo.getWorkspaceDO();
        AW aw = wdo.getModelAW();
        Cube firstCube = null;
        CubeDO modelcube;
        // Set before any cube is added, since filling the cube combo can change its selection and
        // fire actionPerformed; with the flag set, that handler only refills the measure combos
        // and leaves the AllocateDO alone.
        m_InitializingFast = true;

        boolean first = true;
        // Each cube gets a fresh CubeDO tied to the workspace, so later matching relies on
        // CubeDO.equals rather than on identity.
        Vector cubes = aw.getCubes();
        Iterator cubeIterator = cubes.iterator();

        // Populate the Cube Combo.

        while (cubeIterator.hasNext()) {
            Cube cube = (Cube) cubeIterator.next();

            modelcube = new CubeDO(cube);
            modelcube.setWorkspaceDO(wdo);
            // The wrapper carries the CubeDO and uses the cube name as its display text.
            Wrapper wrapper = new Wrapper(modelcube, modelcube.getName());

            m_cubeComboBoxModel.addElement(wrapper);

            // Initialise the combo boxes with the first cube from the list.

            if (!first || isEdit()) {
                continue;
            }

            first = false;
            firstCube = cube;
            allocatedo.setOwnerCubeDO(modelcube);

            // The size checks leave a combo alone if it already holds entries, such as those
            // actionPerformed adds while the flag is set. Target lists stored measures only; base
            // and source list stored measures first, then derived ones.
            if (m_targetMeasureComboBoxModel.getSize() == 0) {
                Vector firstMeasureDOs = modelcube.getMeasureDOs();
                Iterator firstMeasureIterator = firstMeasureDOs.iterator();
                while (firstMeasureIterator.hasNext()) {
                    MeasureDO measuredo = (MeasureDO) firstMeasureIterator.next();

                    Wrapper measurewrapper = new Wrapper(measuredo, measuredo.getName());

                    m_targetMeasureComboBoxModel.addElement(measurewrapper);
                }
            }

            if (m_baseMeasureComboBoxModel.getSize() == 0) {
                Vector firstMeasureDOs = modelcube.getMeasureDOs();
                Iterator firstMeasureIterator = firstMeasureDOs.iterator();

                while (firstMeasureIterator.hasNext()) {
                    MeasureDO measuredo = (MeasureDO) firstMeasureIterator.next();

                    Wrapper measurewrapper = new Wrapper(measuredo, measuredo.getName());

                    m_baseMeasureComboBoxModel.addElement(measurewrapper);
                }

                Vector firstDerivedMeasureDOs = modelcube.getDerivedMeasureDOs();
                Iterator firstDerivedMeasureIterator = firstDerivedMeasureDOs.iterator();

                while (firstDerivedMeasureIterator.hasNext()) {
                    DerivedMeasureDO derivedmeasuredo = (DerivedMeasureDO) firstDerivedMeasureIterator.next();

                    Wrapper derivedmeasuredowrapper = new Wrapper(derivedmeasuredo, derivedmeasuredo.getName());

                    m_baseMeasureComboBoxModel.addElement(derivedmeasuredowrapper);
                }
            }

            if (m_sourceMeasureComboBoxModel.getSize() == 0) {
                Vector firstMeasureDOs = modelcube.getMeasureDOs();
                Iterator firstMeasureIterator = firstMeasureDOs.iterator();

                while (firstMeasureIterator.hasNext()) {
                    MeasureDO measuredo = (MeasureDO) firstMeasureIterator.next();

                    Wrapper measurewrapper = new Wrapper(measuredo, measuredo.getName());

                    m_sourceMeasureComboBoxModel.addElement(measurewrapper);
                }

                Vector firstDerivedMeasureDOs = modelcube.getDerivedMeasureDOs();
                Iterator firstDerivedMeasureIterator = firstDerivedMeasureDOs.iterator();

                while (firstDerivedMeasureIterator.hasNext()) {
                    DerivedMeasureDO derivedmeasuredo = (DerivedMeasureDO) firstDerivedMeasureIterator.next();

                    Wrapper derivedmeasuredowrapper = new Wrapper(derivedmeasuredo, derivedmeasuredo.getName());

                    m_sourceMeasureComboBoxModel.addElement(derivedmeasuredowrapper);
                }
             }

        }


        // Set and Fill out the target cube and combo.

        if (isEdit()) {
            // Rebuilds a CubeDO from the owner cube's model object so it can be matched by equals
            // against the new combo entries.
            Cube aggRuleTargetCube = allocatedo.getOwnerCubeDO().getModelObject();
            CubeDO targetCubeDO = new CubeDO(aggRuleTargetCube);
            targetCubeDO.setWorkspaceDO(wdo);

            int count = m_cubeComboBoxModel.getSize();

            // The search runs only for two or more cubes; with one cube, DefaultComboBoxModel has
            // already selected the first element added to the empty model.
            if (count > 1){
               for(int j = 0; j < count ; j++){
                  Wrapper wrapper = (Wrapper) m_cubeComboBoxModel.getElementAt(j);
                  CubeDO highlightCube = (CubeDO) wrapper.getObject();
                  if (targetCubeDO.equals(highlightCube)){
                     m_cubeComboBoxModel.setSelectedItem(wrapper);
                     break;
                  }
               }
            }



            // If no MeasureDO entry equals the stored target, the target combo keeps its current
            // selection.
            Measure allocTargetMeasure = allocatedo.getModelObjectAllocSolve().getTarget();
            MeasureDO allocTargetMeasureDO = new MeasureDO(allocTargetMeasure);


            count = m_targetMeasureComboBoxModel.getSize();


            for(int j = 0; j < count ; j++){
               Wrapper wrapper = (Wrapper) m_targetMeasureComboBoxModel.getElementAt(j);
               MeasureDO highlightMeasure = (MeasureDO) wrapper.getObject();
               if (highlightMeasure.equals(allocTargetMeasureDO)){
                  m_targetMeasureComboBoxModel.setSelectedItem(wrapper);
                  break;
               }
            }


            // A null source leaves the source combo's selection as it is. DerivedMeasure and
            // OlapMeasure sources are compared only with DerivedMeasureDO entries, other measures
            // only with the remaining entries, so a stored and a derived measure are never matched
            // against each other.
            Measure allocSourceMeasure = allocatedo.getModelObjectAllocSolve().getSource();

            DerivedMeasureDO derivedMeasureDO = new DerivedMeasureDO();
            MeasureDO sourceMeasureDO = new MeasureDO();
            if (allocSourceMeasure != null){
                if ((allocSourceMeasure instanceof DerivedMeasure) || (allocSourceMeasure instanceof OlapMeasure))
                   derivedMeasureDO = new DerivedMeasureDO(allocSourceMeasure);
                else 
                   sourceMeasureDO = new MeasureDO(allocSourceMeasure);

                count = m_sourceMeasureComboBoxModel.getSize();

                for(int j = 0; j < count ; j++){
                   // Entries whose text is empty are skipped before the cast to Wrapper.
                   if (m_sourceMeasureComboBoxModel.getElementAt(j).toString().length() == 0)
                      continue;
                   Wrapper wrapper = (Wrapper) m_sourceMeasureComboBoxModel.getElementAt(j);

                   if (wrapper.getObject() instanceof DerivedMeasureDO){
                      if ((allocSourceMeasure instanceof DerivedMeasure) || (allocSourceMeasure instanceof OlapMeasure)){
                         DerivedMeasureDO highlightMeasure = (DerivedMeasureDO) wrapper.getObject();
                         if (highlightMeasure.equals(derivedMeasureDO)){
                            m_sourceMeasureComboBoxModel.setSelectedItem(wrapper);
                            break;
                         }
                      }
                   }else{
                      if (!(allocSourceMeasure instanceof DerivedMeasure) && !(allocSourceMeasure instanceof OlapMeasure)){
                         MeasureDO highlightMeasure = (MeasureDO) wrapper.getObject();
                         if (highlightMeasure.equals(sourceMeasureDO)){
                            m_sourceMeasureComboBoxModel.setSelectedItem(wrapper);
                            break;
                         }
                      }
                   }
               }
            }


            // The base measure is matched by the same rules as the source, without the empty-text
            // skip.
            Measure allocBaseMeasure = allocatedo.getModelObjectAllocSolve().getBase();
            
            DerivedMeasureDO baseDerivedMeasureDO = new DerivedMeasureDO();
            MeasureDO baseMeasureDO = new MeasureDO();
            if (allocBaseMeasure != null){
                if ((allocBaseMeasure instanceof DerivedMeasure) || (allocBaseMeasure instanceof OlapMeasure))
                   baseDerivedMeasureDO = new DerivedMeasureDO(allocBaseMeasure);
                else 
                   baseMeasureDO = new MeasureDO(allocBaseMeasure);

                count = m_baseMeasureComboBoxModel.getSize();

                for(int j = 0; j < count ; j++){
                   Wrapper wrapper = (Wrapper) m_baseMeasureComboBoxModel.getElementAt(j);

                   if (wrapper.getObject() instanceof DerivedMeasureDO){
                      if ((allocBaseMeasure instanceof DerivedMeasure) || (allocBaseMeasure instanceof OlapMeasure)){
                         DerivedMeasureDO highlightMeasure = (DerivedMeasureDO) wrapper.getObject();
                         if (highlightMeasure.equals(baseDerivedMeasureDO)){
                            m_baseMeasureComboBoxModel.setSelectedItem(wrapper);
                            break;
                         }
                      }
                   }else{
                      if (!(allocBaseMeasure instanceof DerivedMeasure) && !(allocBaseMeasure instanceof OlapMeasure)){
                         MeasureDO highlightMeasure = (MeasureDO) wrapper.getObject();
                         if (highlightMeasure.equals(baseMeasureDO)){
                            m_baseMeasureComboBoxModel.setSelectedItem(wrapper);
                            break;
                         }
                      }
                   }
               }
            }

        }

        ((AllocatePropertyViewer) getViewer()).getAllocateRulesPanel()
                                              .initialiseFieldsFast(allocatedo);

        // From here on, cube selections take the full path in actionPerformed, which changes the
        // owner cube and rebuilds the rules panel.
        m_InitializingFast = false;
        setFocus();
    }

    public ValidationError validateFields(DataObject dataobject) {
        return super.validateFields(dataobject);
    }

    /**
     * Each selection is written twice, to the AllocateDO and, through getBaseObject, to the
     * alloc-solve model object, so both describe the same measures. Target and base combos must
     * hold a selected Wrapper when this runs; the source may have none.
     */
    public void populateDataObject(DataObject dataobject) {
        super.populateDataObject(dataobject);

        AllocateDO allocatedo = (AllocateDO) dataobject;
        

        if (isEdit()) {
            // Only edits set the deferred-alter flag; on create it is left as it is.
            allocatedo.setDeferredAlter(true);
        }

        // Update the target measure

        Wrapper targetwrapper = (Wrapper) m_targetMeasureComboBoxModel.getSelectedItem();

        MeasureDO targetMeasureDO = (MeasureDO) targetwrapper.getObject();
        allocatedo.setTargetMeasure(targetMeasureDO);

        allocatedo.getModelObjectAllocSolve().setTarget((Measure) targetMeasureDO.getBaseObject());

        Wrapper basewrapper = (Wrapper) m_baseMeasureComboBoxModel.getSelectedItem();
        // Base can hold a MeasureDO or a DerivedMeasureDO; both branches pass the DO and its base
        // object on in the same way.
        if (basewrapper.getObject() instanceof MeasureDO){
           MeasureDO baseMeasureDO = (MeasureDO) basewrapper.getObject();

           allocatedo.setBaseMeasure(baseMeasureDO);

           allocatedo.getModelObjectAllocSolve().setBase((Measure) baseMeasureDO.getBaseObject());
        }
        else{
           DerivedMeasureDO baseMeasureDO = (DerivedMeasureDO) basewrapper.getObject();

           allocatedo.setBaseMeasure(baseMeasureDO);

           allocatedo.getModelObjectAllocSolve().setBase((Measure) baseMeasureDO.getBaseObject());
        }

        // Update the source measure

        if (m_sourceMeasureComboBoxModel.getSelectedItem() instanceof Wrapper) {
           Wrapper sourcewrapper = (Wrapper) m_sourceMeasureComboBoxModel.getSelectedItem();
           if (sourcewrapper.getObject() instanceof MeasureDO){
              MeasureDO sourceMeasureDO = (MeasureDO) sourcewrapper.getObject();

              allocatedo.setSourceMeasure(sourceMeasureDO);

              allocatedo.getModelObjectAllocSolve().setSource((Measure) sourceMeasureDO.getBaseObject());
           }
           else{
              DerivedMeasureDO sourceMeasureDO = (DerivedMeasureDO) sourcewrapper.getObject();

              allocatedo.setSourceMeasure(sourceMeasureDO);
              allocatedo.getModelObjectAllocSolve().setSource((Measure) sourceMeasureDO.getBaseObject());
           }
        }else{
           allocatedo.getModelObjectAllocSolve().setSource((Measure) null);           
        }
    }

    protected boolean getUIAdded() {
        return true;
    }

    /**
     * Builds the controls and lays them out in a nested GridBagLayout panel, using the inherited
     * constraints c and the insets and weights from GeneralPanel. Of the combos only the cube
     * combo is kept as a field; the measure combos are reached later through their models.
     */
    protected void jbInitAdd() {

        JLabel sourcemeasurelabel = new JLabel(ResourceUtils.getString("MODELER.SOURCE.MEASURE"));
        JLabel targetmeasurelabel = new JLabel(ResourceUtils.getString("ALLOCATE_TARGET_MEASURE"));
        JLabel basemeasurelabel = new JLabel(ResourceUtils.getString("ALLOCATE_BASE_MEASURE"));

	MultiLineLabel desc = new MultiLineLabel(ResourceUtils.getString("ALLOCATE_GENERAL_DESC"));
	desc.setTextWrapper(WordWrapper.getTextWrapper());

	MultiLineTextArea descriptiontextarea = new MultiLineTextArea(ResourceUtils.getString("ALLOCATE_GENERAL_DESC"));

        JLabel cubeLabel = new JLabel(ResourceUtils.getString("AGGREGATE_GENERAL_CUBE"));

        m_allListModel = new DefaultListModel();
        m_selectedListModel = new DefaultListModel();

        JList listall = new JList(m_allListModel);
        JList listSelected = new JList(m_selectedListModel);

        ListPicker pa = new ListPicker(listall);
        ListPicker ps = new ListPicker(listSelected);
        Shuttle shuttle = new Shuttle();
        shuttle.add(new JLabel(ResourceUtils.getString("AGGREGATE_GENERAL_AVAIL_MEASURES")),
                    "FromHeader");
        shuttle.add(new JLabel(ResourceUtils.getString("AGGREGATE_GENERAL_SEL_MEASURES")),
                    "ToHeader");
        shuttle.setFromPicker(pa);
        shuttle.setToPicker(ps);

        m_cubeComboBoxModel = new DefaultComboBoxModel();
        m_cubeComboBox = new WrapperComboBox();
        m_cubeComboBox.setModel(m_cubeComboBoxModel);

        // Only the cube combo is wired to actionPerformed, so that handler can treat every event
        // source as the cube combo.
        m_cubeComboBox.addActionListener(this);

        m_targetMeasureComboBoxModel = new DefaultComboBoxModel();

        WrapperComboBox targetMeasuresCombo = new WrapperComboBox();

        targetMeasuresCombo.setModel(m_targetMeasureComboBoxModel);
        m_sourceMeasureComboBoxModel = new DefaultComboBoxModel();

        WrapperComboBox sourceMeasuresCombo = new WrapperComboBox();

        sourceMeasuresCombo.setModel(m_sourceMeasureComboBoxModel);

       m_baseMeasureComboBoxModel = new DefaultComboBoxModel();

        WrapperComboBox basMeasuresCombo = new WrapperComboBox();

        basMeasuresCombo.setModel(m_baseMeasureComboBoxModel);

        JPanel groupPanel = new JPanel();

        GridBagLayout groupLayout = new GridBagLayout();

        groupPanel.setLayout(groupLayout);
        c.gridx = 0;
        // With gridy RELATIVE, the group panel and the filler stack in
        // order. The filler gets weighty 1 and absorbs the spare height, which keeps the group at
        // the top.
        c.gridy = GridBagConstraints.RELATIVE;
        c.weightx = 1;
        c.weighty = 0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.BOTH;
        c.insets = getPanelInsets();
        add(groupPanel, c);
        c.weighty = 1;
        add(new JPanel(), c);
        
       // Inside groupPanel rows are counted with gridy from 0: the description, then cube, source,
       // target and base rows.
       c.gridx = 0;
       c.gridy = 0;
       c.weightx = 1;
       c.weighty = 0;
       c.gridwidth = 2;
       c.fill = GridBagConstraints.HORIZONTAL;
       c.insets = getLabelInsets();
       groupPanel.add(targetmeasurelabel, c);
       
       c.gridy++;
       c.insets = getLabelInsets();
       c.weighty = 0;
       c.fill = GridBagConstraints.HORIZONTAL;
       c.anchor = GridBagConstraints.WEST;
       groupPanel.add(descriptiontextarea, c);


        // From here each row is a label in column 0 and a combo in column 1, with GeneralPanel's
        // weights splitting the width between them.
        c.gridwidth = 1;
        c.weightx = getLabelWeightX();
        c.insets = getLabelInsets();
        c.weighty = 0;
        c.gridy++;
        groupPanel.add(cubeLabel, c);
        c.gridx = 1;
        c.weightx = getTextFieldWeightX();
        c.insets = getTextFieldInsets();
        groupPanel.add(m_cubeComboBox, c);
        c.gridx = 0;
        c.weightx = getLabelWeightX();
        c.insets = getLabelInsets();
        c.weighty = 0;
        c.gridy++;
        groupPanel.add(sourcemeasurelabel, c);
        c.gridx = 1;
        c.weightx = getTextFieldWeightX();
        c.insets = getTextFieldInsets();
        groupPanel.add(sourceMeasuresCombo, c);
        c.gridx = 0;
        c.weightx = getLabelWeightX();
        c.insets = getLabelInsets();
        c.weighty = 0;
        c.gridy++;
        groupPanel.add(targetmeasurelabel, c);
        c.gridx = 1;
        c.weightx = getTextFieldWeightX();
        c.insets = getTextFieldInsets();
        groupPanel.add(targetMeasuresCombo, c);

        c.gridx = 0;
        c.weightx = getLabelWeightX();
        c.insets = getLabelInsets();
        c.weighty = 0;
        c.gridy++;
        groupPanel.add(basemeasurelabel, c);
        c.gridx = 1;
        c.weightx = getTextFieldWeightX();
        c.insets = getTextFieldInsets();
        groupPanel.add(basMeasuresCombo, c);

        c.gridwidth = 2;
        c.gridx = 0;
        c.gridy++;
        c.weightx = 1;
        c.weighty = 1;
        c.insets = getLabelInsets();
        c.fill = GridBagConstraints.BOTH;

        // listen for changes to the shuttle
        shuttle.addShuttleListener(new ShuttleListener() {
            public void shuttleItemsMoved(ShuttleEvent ev) {
                fieldValueChanged();
            }

            public void shuttleItemsRemoved(ShuttleEvent ev) {
                fieldValueChanged();
            }

            public void shuttleItemsReordered(ShuttleEvent ev) {
                fieldValueChanged();
            }
        });
    }

    public void enableFields() {

      isCreate();

    }


    public void registerFieldListeners() {
        super.registerFieldListeners();
    }


    /**
     * Handles cube combo selections. A null wrapper or wrapped object returns at once. During
     * initialiseFieldsFast only the measure combos are refilled; afterwards the owner cube is
     * switched and the rules panel rebuilt, but only when the selected cube differs from a
     * non-null owner cube.
     */
    public void actionPerformed(ActionEvent actionevent) {

       CubeDO cubeDO = null;
       JComboBox combobox = (JComboBox) actionevent.getSource();
       Wrapper wrapper = (Wrapper) combobox.getSelectedItem();

       if (wrapper == null){
           return;
       }
       Object object = wrapper.getObject();

       if (object == null){
           return;
       }
 
       cubeDO = (CubeDO) object;

       AllocatePropertyViewer propertyViewer = (AllocatePropertyViewer) getViewer();
       AllocateRulesPanel allocateRulesPanel = propertyViewer.getAllocateRulesPanel();
       AllocateDO allocateDO = (AllocateDO)propertyViewer.getDataObject();

       // The same Wrapper instance goes into several models here: target gets stored measures
       // only, while source and base also get the derived measures.
       if (m_InitializingFast){
           
           m_targetMeasureComboBoxModel.removeAllElements();
           m_sourceMeasureComboBoxModel.removeAllElements();
           m_baseMeasureComboBoxModel.removeAllElements();

           Vector firstMeasureDOs = cubeDO.getMeasureDOs();
           Iterator firstMeasureIterator = firstMeasureDOs.iterator();
           while (firstMeasureIterator.hasNext()) {
              MeasureDO measuredo = (MeasureDO) firstMeasureIterator.next();

              Wrapper measurewrapper = new Wrapper(measuredo, measuredo.getName());

              m_targetMeasureComboBoxModel.addElement(measurewrapper);
              m_sourceMeasureComboBoxModel.addElement(measurewrapper);
              m_baseMeasureComboBoxModel.addElement(measurewrapper);
           }

           Vector firstDerivedMeasureDOs = cubeDO.getDerivedMeasureDOs();
           Iterator firstDerivedMeasureIterator = firstDerivedMeasureDOs.iterator();

           while (firstDerivedMeasureIterator.hasNext()) {
               DerivedMeasureDO derivedmeasuredo = (DerivedMeasureDO) firstDerivedMeasureIterator.next();

               Wrapper derivedmeasuredowrapper = new Wrapper(derivedmeasuredo, derivedmeasuredo.getName());

               m_sourceMeasureComboBoxModel.addElement(derivedmeasuredowrapper);
               m_baseMeasureComboBoxModel.addElement(derivedmeasuredowrapper);
           }
           return;
       }
        
        // If there is no owner cube yet, or the chosen cube is already the owner, the method
        // returns without touching the combos, so reselecting the same cube keeps the chosen
        // measures.
        if ((allocateDO.getOwnerCubeDO() != null ) && (allocateDO.getOwnerCubeDO().equals(cubeDO) == false)){
           allocateDO.setOwnerCubeDO(cubeDO);
        }
        else
           return;

        m_targetMeasureComboBoxModel.removeAllElements();
        m_sourceMeasureComboBoxModel.removeAllElements();
        m_baseMeasureComboBoxModel.removeAllElements();

        Vector firstMeasureDOs = cubeDO.getMeasureDOs();
        Iterator firstMeasureIterator = firstMeasureDOs.iterator();
        while (firstMeasureIterator.hasNext()) {
            MeasureDO measuredo = (MeasureDO) firstMeasureIterator.next();

            Wrapper measurewrapper = new Wrapper(measuredo, measuredo.getName());

            m_targetMeasureComboBoxModel.addElement(measurewrapper);
            m_sourceMeasureComboBoxModel.addElement(measurewrapper);
            m_baseMeasureComboBoxModel.addElement(measurewrapper);
        }

        Vector firstDerivedMeasureDOs = cubeDO.getDerivedMeasureDOs();
        Iterator firstDerivedMeasureIterator = firstDerivedMeasureDOs.iterator();

        while (firstDerivedMeasureIterator.hasNext()) {
           DerivedMeasureDO derivedmeasuredo = (DerivedMeasureDO) firstDerivedMeasureIterator.next();

           Wrapper derivedmeasuredowrapper = new Wrapper(derivedmeasuredo, derivedmeasuredo.getName());

           m_sourceMeasureComboBoxModel.addElement(derivedmeasuredowrapper);
           m_baseMeasureComboBoxModel.addElement(derivedmeasuredowrapper);

        }
        // Both rules panel calls come after the owner cube change above, so the panel reads the
        // new cube from allocateDO.
        allocateRulesPanel.initDimensionModelOperatorGridPanel();
        allocateRulesPanel.initialiseFieldsFast(allocateDO);

    }


    /**
     * Entries are Wrappers around CubeDOs; the edit-mode search and actionPerformed both read
     * them.
     */
    private DefaultComboBoxModel m_cubeComboBoxModel;
    /**
     * Source and base models hold MeasureDO and DerivedMeasureDO wrappers; the target model holds
     * MeasureDO wrappers only.
     */
    private DefaultComboBoxModel m_sourceMeasureComboBoxModel;
    private DefaultComboBoxModel m_targetMeasureComboBoxModel;
    private DefaultComboBoxModel m_baseMeasureComboBoxModel;

    private JList m_selectedObjectList;
    private JList m_allObjectList;
    private DefaultListModel m_selectedListModel;
    private DefaultListModel m_allListModel;
    private WrapperComboBox m_cubeComboBox;
    /**
     * True only while initialiseFieldsFast runs; actionPerformed checks it to decide whether the
     * AllocateDO may be changed.
     */
    private boolean m_InitializingFast;
}
