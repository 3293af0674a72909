/*
 * Lets the user pick a graph type and subtype from a two-level hierarchical grid, then writes that
 * choice into the graph customizer context. getAllGraphTypes lazily builds a tree of
 * GraphTypeEntry nodes from the graph's type converter, and resetComponent discards and rebuilds
 * it, reselecting the graph's current type; setLocale and setStateAsObjectNode both rely on that
 * rebuild. The selection and the top-level expanded flags are encoded as "*"-separated strings.
 * These are compared with base and checkpoint snapshots so getStateAsObjectNode emits only what
 * changed, and setStateAsObjectNode reads them back.
 */
package oracle.dss.thin.beans.graphCustomizer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.hgrid.BaseHGrid;
import oracle.dss.thin.beans.hgrid.BaseHGridEntry;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class GraphTypePage extends BaseGraphPage {

   /**
    * The grid is created once here; its tree root is attached later by getAllGraphTypes.
    */
   public GraphTypePage() {
      setThinBeanName("gt");
      _hgrid = new BaseHGrid("hg");
      addChild(_hgrid);
   }

   /**
    * Like getTitle and getDescription below, this uses the localized resource only when the
    * superclass holds no value.
    */
   public String getTrainTitle() {
      if (super.getTrainTitle() == null)
         return getResourceString("graphTypeTitle");  //$NON-NLS-1$
      else
         return super.getTrainTitle();
   }

   public String getTitle() {
      if (super.getTitle() == null)
         return getResourceString("graphTypeTitle");  //$NON-NLS-1$
      else
         return super.getTitle();
   }

   public String getDescription() {
      if (super.getDescription() == null)
         return getResourceString("graphTypeDescription");  //$NON-NLS-1$
      else
         return super.getDescription();
   }

   /**
    * Only the apply and cancel button events are handled here; every other event goes to the
    * superclass.
    */
   public int handleComponentEvent(QueryParameterProvider queryData) throws ThinException {
      String event = queryData.getQueryParameter("event");     //$NON-NLS-1$

      if (event.equals("bi_applyDlg"))
         return handleApplyPanelEvent(queryData);
      else if (event.equals("bi_cancel")) 
         return handleCancelEvent(queryData);

      return super.handleComponentEvent(queryData);
   }

   /**
    * Applies only when a node is selected: validateNext copies it to the context, the context is
    * applied, and a dialog event with code 0 fires, returning 0. With no selection nothing is
    * applied and 1 is returned so the page stays open.
    */
   protected int handleApplyPanelEvent(QueryParameterProvider qpp) {
      if (validateNext(qpp)) {
         getGraphCustomizerContext().apply();
         fireDialogEvent(new DialogEvent(this, 0, qpp));
         return 0;
      }

      return 1;
   }

   /**
    * Cancel fires a dialog event with code 1 and leaves the context untouched.
    */
   protected int handleCancelEvent(QueryParameterProvider qpp) {
      fireDialogEvent(new DialogEvent(this, 1, qpp));
      return 0;
   }

   /**
    * Returns false without changing the context when nothing is selected; the cast holds because
    * getAllGraphTypes fills the grid with GraphTypeEntry nodes only.
    */
   public boolean validateNext(QueryParameterProvider qpp) {
      GraphTypeEntry selectedEntry = (GraphTypeEntry)_hgrid.getSelected();
      if (selectedEntry != null) {
         getGraphCustomizerContext().setGraphTypeAndSubtype(selectedEntry.getType(), selectedEntry.getSubtype());
         return true;
      }
      else
         return false;
   }

   public boolean validatePrevious(QueryParameterProvider qpp) {
      // store the selection; no error checking needed
      validateNext(qpp);

      return true;
   }

   public UINode getContentUINode(RenderingContext rc) {
      // recreate the components
      return new GraphTypePageBean(this);
   }

   public BaseThinBeanUI getHGrid() {
      return _hgrid;
   }

   protected String getComponentPageTitle(RenderingContext rc) {
      return getTitle();
   }

   protected String getPageStatusText() {
      return getDescription();
   }

   /**
    * Does nothing until a context exists. The graph's current type is read before the rebuild so
    * the matching new node can be selected; if no node matches, findTypeAndSubtype gives null and
    * that null is what gets passed to setSelected.
    */
   protected void resetComponent() {
      if (getGraphCustomizerContext() != null) {
         // get the selected type
         GraphTypeAndSubtype gts = getGraph().getGraphTypeConverter().getTypeAndSubtype(getGraph());

         // reset the tree
         _root = null;
         // Rebuilds the tree, which happens only because _root was just cleared.
         getAllGraphTypes();

         // select the correct node
         if (_root != null)
            _hgrid.setSelected(_root.findTypeAndSubtype(gts.type, gts.subtype));
      }
   }

   /**
    * Gives -1 when nothing is selected, otherwise the entry's own findIndex result.
    */
   public int getSelectedIndex(RenderingContext rc) {
      BaseHGridEntry entry = _hgrid.getSelected();
      if (entry == null) 
         return -1;
      else
         return entry.findIndex();
   }

   /**
    * The old locale is captured before super.setLocale replaces m_locale, so a rebuild happens
    * only on a real change; the old tree is kept to carry its expanded flags over.
    */
   public void setLocale(Locale locale) {
      // reset the locale
      Locale _locale = m_locale;
      super.setLocale(locale);

      if (!Utility.compareObj(locale, _locale)) {
         // save the entries
         GraphTypeEntry baseTree = _root;

         // reset the component
         resetComponent();

         // reset the expand set
         if (baseTree != null && _root != null) {
            List baseChildren = baseTree.getChildren();

            List children = _root.getChildren();
            // Flags are paired by position, so this relies on the rebuilt tree having the same
            // top-level nodes in the same order as the old one.
            for (int i = 0; i < children.size(); i++) {
               GraphTypeEntry entry = (GraphTypeEntry)children.get(i);
               entry.setExpanded(((GraphTypeEntry)baseChildren.get(i)).isExpanded());
            }
         }
      }
   }

   /**
    * Built only when _root is null. For a type with subtypes [s0, s1, s2] this gives a top-level
    * node named after the type that uses s0's description, id and image, plus two children named
    * s1 and s2. The root is expanded so the type nodes show.
    */
   public DataObject getAllGraphTypes() {
      if (_root == null) {
         // Ids -1 mark the root, so selectValue reports it disabled and gives it no description.
         _root = new GraphTypeEntry(null, getResourceString("graphTypeRootName"), "", -1, -1, null); //$NON-NLS-1$
         _hgrid.setRoot(_root);
         _root.setExpanded(true);

         Vector allTypes = getGraph().getGraphTypeConverter().getTypes();
         for (int a = 0; a < allTypes.size(); a++) {
            Type type = (Type)allTypes.elementAt(a);

            // skip the types without subtypes
            if (type.subtypes.size() <= 0)
               continue;

            // add the type to the list
            Subtype subtype = (Subtype)type.subtypes.elementAt(0);
            // Selecting a type node therefore selects its first subtype.
            GraphTypeEntry child = new GraphTypeEntry(_root, type.name, subtype.description, type.id, subtype.id, subtype.non_3D_fileName);

            // Starts at 1 because subtype 0 is represented by the type node itself.
            for (int b = 1; b < type.subtypes.size(); b++) {
               subtype = (Subtype)type.subtypes.elementAt(b);
               new GraphTypeEntry(child, subtype.name, subtype.description, type.id, subtype.id, subtype.non_3D_fileName);
            }
         }
      }

      return _root;
   }

   public HGridDataProxy getHGridDataProxy(String path) {
      return _hgrid.getHGridDataProxy(path);
   }

   /**
    * Order here is the order of the buttons: cancel, then apply.
    */
   public String[] getPageButtonEvents() {
      // add the apply button
      return new String[] { "bi_cancel",
                            "bi_applyDlg" };
   }

   /**
    * Null or unknown keys get no label.
    */
   public String getPageButtonEventLabel(String key) {
      if (key != null && key.equals("bi_cancel"))
         return getResourceString("cancel");
      else if (key != null && key.equals("bi_applyDlg"))
         return getResourceString("apply");
      else
         return null;
   }

   /**
    * Grid node for one type/subtype pair; selectValue answers the per-key values the grid asks for
    * when rendering.
    */
   class GraphTypeEntry extends oracle.dss.thin.beans.hgrid.BaseHGridEntry {

      public GraphTypeEntry(GraphTypeEntry parent, String name, String description, int type, int subtype, String image) {
         super(parent);
         setName(name);
         setDescription(description);
         setType(type);
         setSubtype(subtype);
         setImageName(image);
      }

      public void setName(String name) {
         _name = name;
      }

      public String getName() {
         return _name;
      }

      public void setDescription(String description) {
         _description = description;
      }

      public String getDescription() {
         return _description;
      }

      public int getType() {
         return _type;
      }

      public void setType(int type) {
         _type = type;
      }

      public int getSubtype() {
         return _subtype;
      }

      public void setSubtype(int subtype) {
         _subtype = subtype;
      }

      public void setImageName(String imageName) {
         _imageName = imageName;
      }

      /**
       * Joins the image base URI, "bi/" and the file name, e.g. base "/img/" and "bar.gif" give
       * "/img/bi/bar.gif"; null when no image name was given, as for the root.
       */
      public String getImageName(RenderingContext rc) {
         if (_imageName != null) {
            String baseURI = FileUtils.getImageBaseURI(rc);
            return baseURI + BI_IMAGE_DIR + _imageName;
         }

         return null;
      }

      /**
       * Depth-first search returning the first node matching both ids, this node before its
       * descendants; null when nothing matches. A type node carries its first subtype's ids, so a
       * search for that pair stops at the type node.
       */
      public GraphTypeEntry findTypeAndSubtype(int type, int subtype) {
         // check itself
         if (type == getType() && subtype == getSubtype()) {
            return this;
         }

         // check children
         if (getChildren() != null) {
            for (int i = 0; i < getChildren().size(); i++) {
               GraphTypeEntry entry = ((GraphTypeEntry)getChildren().get(i)).findTypeAndSubtype(type, subtype);
               if (entry != null)
                  return entry;
            }
         }

         // not found
         return null;
      }

      /**
       * Only "text", "description", "icon" and the two gt keys are answered here. "description" is
       * answered only for a non-negative type, so the root's description request falls through to
       * the superclass along with any other key.
       */
      public Object selectValue(RenderingContext rc, Object key) {

         if (key != null) {
            if (key.equals("text")) {
               return getName();
            }
            if (key.equals("gtDisabledKey")) {
               // disable the node if the component does not support the type
               return getType() < 0 ? Boolean.TRUE : Boolean.FALSE;
            }
            else if (key.equals("description") && getType() >= 0) {
               return getDescription();
            }
            else if (key.equals("icon")) {
               return getImageName(rc);
            }
            else if (key.equals("gtTooltipKey")) {
               // The node name fills the first argument of the tooltip pattern.
               return MessageFormat.format(GraphTypePage.this.getResourceString("graphTypeImageTooltip"), new String[] {getName()});
            }
         }

         // return the super value
         return super.selectValue(rc, key);
      }

      private String _name;
      private String _description;
      private int _type;
      private int _subtype;
      private String _imageName;
   }

   /**
    * Snapshot used as the comparison baseline when suppressNotification is false.
    */
   public void establishBaseState() throws ThinException {
      super.establishBaseState();
      m_baseGraphType = _getGraphTypeState();
      m_baseExpanded = _getExpandedFlags();
   }

   /**
    * Snapshot used as the comparison baseline when suppressNotification is true.
    */
   public void establishCheckpointState() throws ThinException {
      super.establishCheckpointState();
      m_checkpointGraphType = _getGraphTypeState();
      m_checkpointExpanded = _getExpandedFlags();
   }

   /**
    * Type 3 with subtype 7 encodes as "3*7"; an empty string means no selection.
    */
   private String _getGraphTypeState() {
      String graphType = "";
      if (_hgrid != null) {
         GraphTypeEntry selected = (GraphTypeEntry)_hgrid.getSelected();
         if (selected != null) {
            graphType = selected.getType() + S_SEPARATOR + selected.getSubtype();
         }
      }
      return graphType;
   }

   /**
    * Holds one Utility.getBooleanAsChar value per top-level node joined by "*", in tree order;
    * setStateAsObjectNode treats only the token "1" as expanded. Empty when no tree has been
    * built.
    */
   private String _getExpandedFlags() {
      if (_root == null)
         return "";

      StringBuffer buff = new StringBuffer();

      // get the expanded status of the root's children
      if (_root != null) {
         List children = _root.getChildren();
         for (int i = 0; i < children.size(); i++) {
            if (i > 0)
               buff.append(S_SEPARATOR);
            buff.append(Utility.getBooleanAsChar(((GraphTypeEntry)children.get(i)).isExpanded()));
         }
      }

      return buff.toString();
   }

   /**
    * Restores selection and expansion. The selection string comes from the "st" property when
    * present, otherwise from the checkpoint or base snapshot, and the tree is always rebuilt
    * first.
    */
   public void setStateAsObjectNode(ObjectNode checkpointParentNode, boolean suppressNotification) throws ThinException {
      // process the superclass first
      super.setStateAsObjectNode(checkpointParentNode, suppressNotification);

      // retrieve the selected graph type node
      PropertyNode graphTypeNode = null;
      if (checkpointParentNode != null) {
         graphTypeNode = checkpointParentNode.getProperty(S_SELECTED_GRAPH_TYPE);
      }
      String graphType = null;

      // use the stored value or fall back to the saved state
      if (graphTypeNode != null) {
         graphType = graphTypeNode.getValueAsString();
      } 
      else {
         graphType = suppressNotification ? m_checkpointGraphType : m_baseGraphType;
      }

      // reset the component before updating the state
      resetComponent();

      // select the selected graph node
      int separator = graphType.indexOf(S_SEPARATOR);
      if (getHGrid() != null && separator != NO_SELECTED_INDEX) {
         int type = Integer.parseInt(graphType.substring(0, separator));
         int subtype = Integer.parseInt(graphType.substring(separator+1));

         _hgrid.setSelected(_root.findTypeAndSubtype(type, subtype));
      }
      
      // retrieve the expanded node
      PropertyNode expandedNode = (checkpointParentNode ==  null) ? null : checkpointParentNode.getProperty(S_EXPAND_FLAGS);
      // Unlike the selection, expansion has no snapshot fallback; without the property the rebuilt
      // tree's expansion is left as built.
      if (expandedNode != null) {
         // get the flags
         String expandedStr = expandedNode.getValueAsString();

         List flags = new ArrayList();

         // set the flags
         for (StringTokenizer st = new StringTokenizer(expandedStr, S_SEPARATOR); st.hasMoreTokens(); ) {
            flags.add(st.nextToken());
         }

         // set the expanded state
         if (_root != null) {
            List children = _root.getChildren();
            for (int i = 0; i < children.size(); i++) {
               boolean expanded = flags.get(i).equals("1");
               ((GraphTypeEntry)children.get(i)).setExpanded(expanded);
            }
         }
      }
   }

   /**
    * Emits only changes: "st" and "exf" are added only when they differ from the checkpoint or
    * base snapshot, and null is returned when neither this page nor the superclass changed
    * anything.
    */
   public ObjectNode getStateAsObjectNode(String objName, boolean suppressNotification) throws ThinException {
      // process the superclass first
      ObjectNode optionsNode = super.getStateAsObjectNode(objName, suppressNotification);
      boolean statusDifferent = false;
      // A node from the superclass already means something changed, so it is returned even if this
      // page adds nothing.
      if (optionsNode != null)
         statusDifferent = true;          // options changed by superclass call
      else
         optionsNode = new ObjectNode(objName);

      String baseState = suppressNotification ? m_checkpointGraphType : m_baseGraphType;
      String graphType = _getGraphTypeState();

      // save the selected node
      if (!Utility.compareObj(baseState, graphType)) {
         statusDifferent = true;
         optionsNode.addProperty(S_SELECTED_GRAPH_TYPE, graphType);
      }

      // save the expanded state
      baseState = suppressNotification ? m_checkpointExpanded : m_baseExpanded;
      String expandedState = _getExpandedFlags();

      // save the expanded state
      if (!Utility.compareObj(baseState, expandedState)) {
         statusDifferent = true;
         optionsNode.addProperty(S_EXPAND_FLAGS, expandedState);
      }

      // return the node only if the state changed
      return statusDifferent ? optionsNode : null;
   }

   /**
    * A null _root means the tree still has to be built.
    */
   private BaseHGrid _hgrid = null;
   private GraphTypeEntry _root = null;

   private static final String BI_IMAGE_DIR = "bi/"; //$NON-NLS-1$

   /**
    * Snapshots are stored in the string formats produced by _getGraphTypeState and
    * _getExpandedFlags.
    */
   protected String m_baseGraphType;
   protected String m_checkpointGraphType;
   protected String m_baseExpanded;
   protected String m_checkpointExpanded;

   protected static final String S_SELECTED_GRAPH_TYPE = "st";
   protected static final String S_EXPAND_FLAGS = "exf";
   /**
    * Also the tokenizer delimiter for the flags, so no single value may contain it.
    */
   private static final String S_SEPARATOR = "*";
   /**
    * The value indexOf gives when the separator is absent.
    */
   private static final int NO_SELECTED_INDEX = -1;

   // disabled and tooltip keys
   public static final String DISABLED_KEY = "gtDisabledKey";
   public static final String TOOLTIP_KEY = "gtTooltipKey";
}
