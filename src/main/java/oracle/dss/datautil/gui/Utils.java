package oracle.dss.datautil.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.directory.SearchResult;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.ConditionStep;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.SeparatorBorderPainter;

/**
 * Helpers of the builder dialogs: finding a component's window, centring, cursors, widths,
 * images and strings, the objects behind tree nodes, and combo and vector searches.
 */
public class Utils
{
    /**
     * The same bundle as ResourceCache's default. It is looked up on every call, relying on
     * ResourceBundle's own cache.
     */
    private static final String BUNDLE = "oracle.dss.datautil.gui.resource.DataUtilGUIBundle";

    /**
     * The string under key in the builders' resources, or the key when there is none.
     */
    public static String getIntlString(String key, Locale locale)
    {
        try
        {
            // A null locale means the default one. A missing bundle and a missing key both give
            // the key.
            return ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale).getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /**
     * The image at name, relative to the class of base (or base itself when it is a class).
     */
    public static Image getImageResource(Object base, String name)
    {
        // base must not be null; a Class is used as it is, so static code can pass its own class.
        Class c = (base instanceof Class) ? (Class)base : base.getClass();
        return ImageUtils.getImageResource(c, name);
    }

    public static String replace(String text, String from, String to)
    {
        return DataUtils.replace(text, from, to);
    }

    public static boolean contains(Vector v, String s)
    {
        // Compared by the text of each item.
        return indexOfString(v, s) >= 0;
    }

    /**
     * Whether every level of the condition step is a level of its hierarchy (the dimension's
     * default hierarchy when it names none); a step without levels is valid.
     */
    public static boolean areLevelsValidForHierarchy(MetadataManager mm, ConditionStep step)
    {
        // A null step is invalid, and a step without levels is valid whatever its hierarchy.
        if (step == null)
            return false;
        Vector levels = step.getLevels();
        if (levels == null || levels.isEmpty())
            return true;
        String hierarchyID = step.getHierarchy();
        if (hierarchyID == null)
            hierarchyID = DataUtils.getDefaultHierarchy(mm, step.getDimension());
        try
        {
            MDHierarchy hierarchy = (mm == null || hierarchyID == null) ? null : mm.getHierarchyByUniqueID(hierarchyID);
            MDLevel[] hierarchyLevels = (hierarchy == null) ? null : hierarchy.getLevels();
            if (hierarchyLevels == null)
                return false;
            for (int i = 0; i < levels.size(); i++)
            {
                boolean found = false;
                for (int j = 0; !found && j < hierarchyLevels.length; j++)
                    found = hierarchyLevels[j] != null && String.valueOf(levels.elementAt(i)).equals(hierarchyLevels[j].getUniqueID());
                if (!found)
                    return false;
            }
            return true;
        }
        catch (MetadataManagerException e)
        {
            // A metadata error makes the step invalid instead of being thrown.
            return false;
        }
    }

    /**
     * The index of the first item that is a DimensionMember of the member id s, or whose text is
     * s; -1 when none is.
     */
    public static int getSelectedIndex(Vector v, String s)
    {
        // A null vector or a null s gives -1.
        for (int i = 0; v != null && s != null && i < v.size(); i++)
        {
            Object o = v.elementAt(i);
            // For each item, its member id is tried before its text, and the first item matching
            // either way wins.
            if (o instanceof DimensionMember && s.equals(((DimensionMember)o).getDimMemberID()))
                return i;
            if (o != null && s.equals(o.toString()))
                return i;
        }
        return -1;
    }

    /**
     * The index of the first item whose text is s, or -1.
     */
    /**
     * The index of the combo's first item whose text is s; -1 when none.
     */
    public static int indexOfString(JComboBox combo, String s)
    {
        for (int i = 0; combo != null && s != null && i < combo.getItemCount(); i++)
        {
            Object o = combo.getItemAt(i);
            if (o != null && s.equals(o.toString()))
                return i;
        }
        return -1;
    }

    /**
     * The index of the combo's last item of the class; -1 when none.
     */
    public static int lastIndexOf(JComboBox combo, Class cls)
    {
        // Searched from the end. A null class or a null combo gives -1.
        for (int i = (combo == null) ? -1 : combo.getItemCount() - 1; i >= 0; i--)
        {
            if (cls != null && cls.isInstance(combo.getItemAt(i)))
                return i;
        }
        return -1;
    }

    public static int indexOfString(Vector v, String s)
    {
        for (int i = 0; v != null && s != null && i < v.size(); i++)
        {
            Object o = v.elementAt(i);
            if (o != null && s.equals(o.toString()))
                return i;
        }
        return -1;
    }

    /**
     * The index of the combo's item that equals o, or whose text or member id is o's; -1 when none.
     */
    public static int indexOf(JComboBox combo, Object o)
    {
        if (combo == null || o == null)
            return -1;
        // For a DimensionMember o, a member item with the same id matches even when its label
        // differs.
        String id = (o instanceof DimensionMember) ? ((DimensionMember)o).getDimMemberID() : null;
        for (int i = 0; i < combo.getItemCount(); i++)
        {
            Object item = combo.getItemAt(i);
            // Equality first, then the same text.
            if (o.equals(item) || (item != null && o.toString().equals(item.toString())))
                return i;
            if (id != null && item instanceof DimensionMember && id.equals(((DimensionMember)item).getDimMemberID()))
                return i;
        }
        return -1;
    }

    /**
     * Replaces the combo's items by the vector's; false when the vector is null.
     */
    public static boolean buildListContents(JComboBox combo, Vector items)
    {
        if (combo == null || items == null)
            return false;
        // Old items are removed first. The vector's elements are added one by one, so later
        // changes to the vector don't reach the combo. Adding to the emptied combo selects its
        // first item and fires its listeners.
        combo.removeAllItems();
        for (int i = 0; i < items.size(); i++)
            combo.addItem(items.elementAt(i));
        return true;
    }

    /**
     * A horizontal etched line of the given size.
     */
    public static LWComponent createSeparator(Dimension size)
    {
        // final so that the anonymous component returns this one painter every time.
        final BorderPainter painter = new SeparatorBorderPainter(2, true, 0);
        LWComponent separator = new LWComponent()
        {
            public BorderPainter getBorderPainter()
            {
                return painter;
            }
        };
        separator.setPreferredSize(size);
        // size must not be null. The separator may grow in width but keeps the height given.
        separator.setMaximumSize(new Dimension(Integer.MAX_VALUE, size.height));
        return separator;
    }

    public static Dialog findParentDialog(Component c)
    {
        Window w = (c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c);
        // Windows of other kinds are passed over for their owners. The result is null when the
        // chain ends without a dialog, or when c is in no window.
        while (w != null && !(w instanceof Dialog))
            w = w.getOwner();
        return (Dialog)w;
    }

    public static Frame findParentFrame(Component c)
    {
        Window w = (c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c);
        // Windows of other kinds are passed over for their owners. The result is null when the
        // chain ends without a frame, or when c is in no window.
        while (w != null && !(w instanceof Frame))
            w = w.getOwner();
        return (Frame)w;
    }

    /**
     * Centres c over parent, or on the screen when parent is null.
     */
    public static void centerComponent(Component c, Component parent)
    {
        Dimension size = c.getSize();
        Point origin;
        Dimension area;
        // A parent not on screen has no screen location (getLocationOnScreen would throw), so the
        // screen is used instead.
        if (parent != null && parent.isShowing())
        {
            origin = parent.getLocationOnScreen();
            area = parent.getSize();
        }
        else
        {
            origin = new Point(0, 0);
            area = Toolkit.getDefaultToolkit().getScreenSize();
        }
        // c's size must already be set, by pack for instance, or it is centred as 0 by 0. Math.max
        // keeps a c larger than the area from starting left of or above it. Example: a 400 by 300
        // dialog over a 1000 by 800 frame at (100, 50) goes to (400, 300).
        c.setLocation(origin.x + Math.max(0, (area.width - size.width) / 2),
                      origin.y + Math.max(0, (area.height - size.height) / 2));
    }

    public static void setParentWindowCursor(Component c, int cursorType)
    {
        Window w = (c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c);
        // A component in no window changes nothing.
        if (w != null)
            w.setCursor(Cursor.getPredefinedCursor(cursorType));
    }

    /**
     * Gives the panel the builders' empty margin.
     */
    public static void setBorders(Container c)
    {
        if (c instanceof JComponent)
            ((JComponent)c).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    /**
     * Makes the components as wide as the widest of them; a null in the group (one not made) is passed over.
     */
    public static void updateComponentWidth(Vector components)
    {
        // Two passes: the widest preferred width is found first, then every preferred width is set
        // to it, heights kept. Example: widths 60, 85 and 72 all become 85. Elements must be
        // Components.
        int width = 0;
        for (int i = 0; components != null && i < components.size(); i++)
            if (components.elementAt(i) != null)
                width = Math.max(width, ((Component)components.elementAt(i)).getPreferredSize().width);
        for (int i = 0; components != null && i < components.size(); i++)
        {
            Component c = (Component)components.elementAt(i);
            if (c == null)
                continue;
            Dimension d = c.getPreferredSize();
            // From now on the preferred size is fixed, and later text changes no longer change it.
            c.setPreferredSize(new Dimension(width, d.height));
        }
    }

    public static Component getFirstFocusableComponent(Container c)
    {
        for (int i = 0; c != null && i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            // A component is taken only when it is focusable, enabled, visible and holds no
            // children. A container with children is searched instead, depth first in component
            // order, whatever its own visibility.
            if (child.isFocusable() && child.isEnabled() && child.isVisible() && !(child instanceof Container && ((Container)child).getComponentCount() > 0))
                return child;
            if (child instanceof Container)
            {
                Component found = getFirstFocusableComponent((Container)child);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public static DefaultMutableTreeNode getRoot(JTree tree)
    {
        Object root = (tree == null || tree.getModel() == null) ? null : tree.getModel().getRoot();
        // A root that is not a DefaultMutableTreeNode gives null.
        return (root instanceof DefaultMutableTreeNode) ? (DefaultMutableTreeNode)root : null;
    }

    /**
     * Expands the tree to the path and shows it. A path of the objects the nodes stand for (such
     * as the folders getLowestCommonPath gives) is first turned into the path of those nodes,
     * loading directory nodes on the way; it stops at the deepest object found.
     */
    public static void expandPath(JTree tree, TreePath path)
    {
        if (tree != null && path != null)
        {
            // null when the tree has a model but no root, and then nothing is expanded.
            path = _toNodePath(tree, path);
            if (path == null)
                return;
            tree.expandPath(path);
            tree.scrollPathToVisible(path);
        }
    }

    private static TreePath _toNodePath(JTree tree, TreePath path)
    {
        javax.swing.tree.TreeModel model = tree.getModel();
        Object root = (model == null) ? null : model.getRoot();
        Object[] objects = path.getPath();
        // With no root, or a path that already starts at the root node, the path is taken as a
        // path of nodes and used as it is.
        if (root == null || objects[0] == root)
            return path;
        // the first object stands for the root
        TreePath nodes = new TreePath(root);
        Object node = root;
        for (int i = 1; i < objects.length; i++)
        {
            // An unloaded directory node is loaded first, so that its children are there to be
            // matched.
            if (node instanceof oracle.dss.bicontext.gui.DirTreeNode && !((oracle.dss.bicontext.gui.DirTreeNode)node).isLoaded())
                ((oracle.dss.bicontext.gui.DirTreeNode)node).load();
            Object found = null;
            for (int c = 0; found == null && c < model.getChildCount(node); c++)
            {
                Object child = model.getChild(node, c);
                if (_standsFor(child, objects[i]))
                    found = child;
            }
            // The walk stops at the first object without a matching child, so the path ends at the
            // deepest node found, the root alone at worst.
            if (found == null)
                break;
            node = found;
            nodes = nodes.pathByAddingChild(node);
        }
        return nodes;
    }

    /** Whether the tree node stands for the object: holds it, or, as a directory node, bears its name. */
    private static boolean _standsFor(Object node, Object object)
    {
        // Matched by identity, not equals.
        if (node == object || getObject(node) == object)
            return true;
        if (node instanceof oracle.dss.bicontext.gui.DirTreeNode && object instanceof MDObject)
        {
            String full = ((oracle.dss.bicontext.gui.DirTreeNode)node).getFullPathName();
            String name = ((MDObject)object).getName();
            // Example: the name "Sales" matches "Sales" and "/Reports/Sales", but not
            // "/Reports/MySales".
            return full != null && name != null && (full.equals(name) || full.endsWith("/" + name));
        }
        return false;
    }

    /**
     * The path of folders, from the metadata root down, to the deepest folder that holds all the
     * measures; null when there are no measures, none can be found or they share no folder
     * (reported when the metadata can't be read).
     */
    public static TreePath getLowestCommonPath(MetadataManager mm, String[] measureIDs,
                                               oracle.dss.util.ErrorHandler errorHandler)
    {
        if (mm == null || measureIDs == null)
            return null;
        MDObject[] common = null;
        int length = 0;
        try
        {
            for (int i = 0; i < measureIDs.length; i++)
            {
                // Null ids and measures the manager does not find are skipped; when none is found
                // the result is null.
                MDObject measure = (measureIDs[i] == null) ? null : mm.getMeasureByUniqueID(measureIDs[i]);
                if (measure == null)
                    continue;
                // from the root down to the measure; the folders are all but the last
                MDObject[] path = measure.getPathToRoot(measure, 0);
                int folders = path.length - 1;
                if (common == null)
                {
                    common = path;
                    // The first measure found sets the candidate folders.
                    length = folders;
                }
                else
                {
                    int n = 0;
                    // The common part shrinks to the folders both paths hold in the same place,
                    // compared by identity. Example: Root/A/B/m1 and Root/A/C/m2 keep 2, Root and
                    // A.
                    while (n < length && n < folders && common[n] == path[n])
                        n++;
                    // Once length reaches 0 it stays 0, and the result is null.
                    length = n;
                }
            }
        }
        catch (MetadataManagerException e)
        {
            // A single unreadable measure ends the whole search, and it is reported under the
            // method's name.
            if (errorHandler != null)
                errorHandler.error(e, Utils.class.getName(), "getLowestCommonPath");
            return null;
        }
        if (common == null || length == 0)
            return null;
        Object[] folders = new Object[length];
        // The folders are the first measure's, which every later path shares up to length.
        System.arraycopy(common, 0, folders, 0, length);
        return new TreePath(folders);
    }

    /**
     * The object a tree node or search result stands for: the node's user object, the search
     * result's object, else o itself.
     */
    public static Object getObject(Object o)
    {
        // Unwrapped in this order: a tree node's user object first, then a search result's object.
        // A search result without an object is returned itself.
        if (o instanceof DefaultMutableTreeNode)
            o = ((DefaultMutableTreeNode)o).getUserObject();
        if (o instanceof SearchResult && ((SearchResult)o).getObject() != null)
            o = ((SearchResult)o).getObject();
        return o;
    }

    public static MDObject getMDObject(Object o)
    {
        Object object = getObject(o);
        return (object instanceof MDObject) ? (MDObject)object : null;
    }

    /**
     * The label, in the given label type (such as "longName"), of the metadata object a node or
     * search result stands for; else the text of the object itself; null for null.
     */
    public static String toString(Object o, String labelType)
    {
        MDObject md = getMDObject(o);
        if (md != null)
        {
            // A member label type ("longName") names the same label of a metadata object ("dimLongName").
            if ("longName".equals(labelType) || "mediumName".equals(labelType) || "shortName".equals(labelType))
                labelType = "dim" + Character.toUpperCase(labelType.charAt(0)) + labelType.substring(1);
            return md.toString(labelType);
        }
        Object object = getObject(o);
        return (object == null) ? null : object.toString();
    }

    /**
     * The object type of what a node or search result stands for ("Dimension", "Measure" ...).
     */
    public static String getObjectType(Object o)
    {
        Object object = (o instanceof DefaultMutableTreeNode) ? ((DefaultMutableTreeNode)o).getUserObject() : o;
        // A search result's own object type comes first, without reading its object; otherwise the
        // type of the metadata object behind it is used.
        if (object instanceof BISearchResult && ((BISearchResult)object).getObjectType() != null)
            return ((BISearchResult)object).getObjectType();
        MDObject md = getMDObject(o);
        return (md == null) ? null : md.getObjectType();
    }

    /**
     * The unique id of what o stands for; null when it has none.
     */
    public static String getUniqueID(Object o, boolean useName, Object unused)
    {
        MDObject md = getMDObject(o);
        // With useName, a metadata object without a unique id answers its name instead.
        if (md != null)
            return useName && md.getUniqueID() == null ? md.getName() : md.getUniqueID();
        Object object = getObject(o);
        // Besides metadata objects, only DimensionMembers have an id, their member id.
        return (object instanceof DimensionMember) ? ((DimensionMember)object).getDimMemberID() : null;
    }

    /**
     * The ids of the time dimensions, of the measure's when measureID is not null.
     */
    public static Vector getTimeDimensions(MetadataManager mm, String measureID) throws MetadataManagerException
    {
        Vector v = new Vector();
        MDDimension[] dims;
        // mm must not be null. A null measureID means all dimensions, and a measure not found
        // gives an empty vector.
        if (measureID != null)
        {
            MDMeasure measure = mm.getMeasureByUniqueID(measureID);
            dims = (measure == null) ? null : measure.getDimensions();
        }
        else
            dims = mm.getDimensions();
        for (int i = 0; dims != null && i < dims.length; i++)
            if (dims[i].isTimeDimension())
                v.addElement(dims[i].getUniqueID());
        return v;
    }

    public static Vector getTimeDimensions(MetadataManager mm) throws MetadataManagerException
    {
        return getTimeDimensions(mm, null);
    }

    /**
     * The number of levels of the hierarchy.
     */
    public static int getLevelCount(MetadataManager mm, String hierarchyID)
    {
        try
        {
            // A metadata error counts as no levels, 0.
            MDHierarchy hier = mm.getHierarchyByUniqueID(hierarchyID);
            return (hier == null || hier.getLevels() == null) ? 0 : hier.getLevels().length;
        }
        catch (MetadataManagerException e)
        {
            return 0;
        }
    }

    /**
     * The unique ids of the hierarchy's levels, top down, whose members a member chooser on the
     * hierarchy lists; an empty vector when the hierarchy can't be had.
     */
    public Vector getAdjustedLevels(MetadataManager mm, String hierarchyID)
    {
        Vector levels = new Vector();
        try
        {
            // No manager, no id, no such hierarchy or a metadata error gives an empty vector; the
            // levels come in the order the hierarchy gives them.
            MDHierarchy hier = (mm == null || hierarchyID == null) ? null : mm.getHierarchyByUniqueID(hierarchyID);
            MDLevel[] all = (hier == null) ? null : hier.getLevels();
            for (int i = 0; all != null && i < all.length; i++)
                levels.addElement(all[i].getUniqueID());
        }
        catch (MetadataManagerException e)
        {
        }
        return levels;
    }

    public static DimensionMember showMemberListDialog(GuiContext context, String dimension, String hierarchy,
        Vector levels, String labelType, String okText, String helpID, Component parent,
        oracle.dss.bicontext.BICompositeFilter filter, String previousMember)
    {
        // The overloads without a selected vector pass null, so previousMember is the one chosen.
        // Those without establishHierarchies pass true.
        return showMemberListDialog((Window)null, context, dimension, hierarchy, levels, null, labelType, okText,
            helpID, parent, filter, previousMember, true);
    }

    public static DimensionMember showMemberListDialog(Dialog owner, GuiContext context, String dimension,
        String hierarchy, Vector levels, String labelType, String okText, String helpID, Component parent,
        oracle.dss.bicontext.BICompositeFilter filter, String previousMember)
    {
        return showMemberListDialog((Window)owner, context, dimension, hierarchy, levels, null, labelType, okText,
            helpID, parent, filter, previousMember, true);
    }

    public static DimensionMember showMemberListDialog(Frame owner, GuiContext context, String dimension,
        String hierarchy, Vector levels, String labelType, String okText, String helpID, Component parent,
        oracle.dss.bicontext.BICompositeFilter filter, String previousMember)
    {
        return showMemberListDialog((Window)owner, context, dimension, hierarchy, levels, null, labelType, okText,
            helpID, parent, filter, previousMember, true);
    }

    public static DimensionMember showMemberListDialog(GuiContext context, String dimension, String hierarchy,
        Vector levels, Vector selected, String labelType, String okText, String helpID, Component parent,
        oracle.dss.bicontext.BICompositeFilter filter, String previousMember)
    {
        return showMemberListDialog((Window)null, context, dimension, hierarchy, levels, selected, labelType, okText,
            helpID, parent, filter, previousMember, true);
    }

    public static DimensionMember showMemberListDialog(Dialog owner, GuiContext context, String dimension,
        String hierarchy, Vector levels, Vector selected, String labelType, String okText, String helpID,
        Component parent, oracle.dss.bicontext.BICompositeFilter filter, String previousMember)
    {
        return showMemberListDialog((Window)owner, context, dimension, hierarchy, levels, selected, labelType, okText,
            helpID, parent, filter, previousMember, true);
    }

    public static DimensionMember showMemberListDialog(Frame owner, GuiContext context, String dimension,
        String hierarchy, Vector levels, Vector selected, String labelType, String okText, String helpID,
        Component parent, oracle.dss.bicontext.BICompositeFilter filter, String previousMember)
    {
        return showMemberListDialog((Window)owner, context, dimension, hierarchy, levels, selected, labelType, okText,
            helpID, parent, filter, previousMember, true);
    }

    public static DimensionMember showMemberListDialog(GuiContext context, String dimension, String hierarchy,
        Vector levels, Vector selected, String labelType, String okText, String helpID, Component parent,
        oracle.dss.bicontext.BICompositeFilter filter, String previousMember, boolean establishHierarchies)
    {
        return showMemberListDialog((Window)null, context, dimension, hierarchy, levels, selected, labelType, okText,
            helpID, parent, filter, previousMember, establishHierarchies);
    }

    public static DimensionMember showMemberListDialog(Dialog owner, GuiContext context, String dimension,
        String hierarchy, Vector levels, Vector selected, String labelType, String okText, String helpID,
        Component parent, oracle.dss.bicontext.BICompositeFilter filter, String previousMember,
        boolean establishHierarchies)
    {
        return showMemberListDialog((Window)owner, context, dimension, hierarchy, levels, selected, labelType, okText,
            helpID, parent, filter, previousMember, establishHierarchies);
    }

    public static DimensionMember showMemberListDialog(Frame owner, GuiContext context, String dimension,
        String hierarchy, Vector levels, Vector selected, String labelType, String okText, String helpID,
        Component parent, oracle.dss.bicontext.BICompositeFilter filter, String previousMember,
        boolean establishHierarchies)
    {
        return showMemberListDialog((Window)owner, context, dimension, hierarchy, levels, selected, labelType, okText,
            helpID, parent, filter, previousMember, establishHierarchies);
    }

    /**
     * The member chooser: shows the members of the dimension's hierarchy (of the levels, all when
     * null) in the context's query, labelled in the label type, with the selected member ids (or
     * else the previous member) chosen, and answers the member chosen with OK, or null.
     */
    private static DimensionMember showMemberListDialog(Window owner, GuiContext context, String dimension,
        String hierarchy, Vector levels, Vector selected, String labelType, String okText, String helpID,
        Component parent, oracle.dss.bicontext.BICompositeFilter filter, String previousMember,
        boolean establishHierarchies)
    {
        // Without a context, a query context or a dimension, nothing is shown and the answer is
        // null.
        if (context == null || context.getQueryContext() == null || dimension == null)
            return null;
        // From here on, the query access is released in finally on every path, including cancel,
        // no member and metadata errors.
        oracle.dss.datautil.QueryAccess qa = context.getQueryContext().createQueryAccess();
        if (qa == null)
            return null;
        try
        {
            oracle.dss.datautil.QueryAccessDimensionModel model = new oracle.dss.datautil.QueryAccessDimensionModel(
                new oracle.dss.datautil.QueryAccessUtilities(qa, null, null), dimension, hierarchy, levels,
                context.getMetadataManager());
            // The public overloads pass only a Dialog, a Frame or null, so anything that is not a
            // Dialog goes to the Frame constructor.
            oracle.dss.datautil.gui.dimensionList.DimensionListDialog dialog = (owner instanceof Dialog)
                ? new oracle.dss.datautil.gui.dimensionList.DimensionListDialog((Dialog)owner, model, parent, establishHierarchies)
                : new oracle.dss.datautil.gui.dimensionList.DimensionListDialog((Frame)owner, model, parent, establishHierarchies);
            oracle.dss.datautil.gui.dimensionList.OLAPDimensionListPanel panel = dialog.getDimensionListPanel();
            // The panel reads labels in the metadata form of the label type and shows them in the
            // label type itself.
            panel.setLabelType(DataUtils.mapToMetadataMapType(labelType));
            panel.setDisplayLabelType(labelType);
            if (okText != null)
                dialog.setOKButtonText(okText);
            if (helpID != null)
                oracle.bali.ewt.help.HelpUtils.setHelpID(panel, helpID);
            // One member only, since one member is answered.
            dialog.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            // selected wins over previousMember, which is used only when selected is null. The
            // caller's vector is not changed.
            if (selected == null && previousMember != null)
            {
                selected = new Vector();
                selected.addElement(previousMember);
            }
            if (selected != null)
                panel.setSelectedItems(selected);
            // Anything but OK (0) answers null.
            if (dialog.display() != 0)
                return null;
            String id = dialog.getSelectedMemberUsingDataAccess(model.getDataAccess());
            if (id == null)
                return null;
            Vector labels = panel.getSelectedMembers(true);
            // The first selected label becomes the member's label; with none, the id is used as
            // the label.
            String label = (labels == null || labels.size() == 0) ? id : String.valueOf(labels.elementAt(0));
            String level = dialog.getSelectedMemberUsingDataAccess(model.getDataAccess(), "levelName");
            // Without a level name from the data, the level comes from
            // OLAPDimensionModel.getCalcMemberLevel in the panel's hierarchy.
            if (level == null)
                level = oracle.dss.datautil.OLAPDimensionModel.getCalcMemberLevel(model.getMetadataManager(), id,
                    panel.getHierarchy());
            return new DimensionMember(id, label, panel.getHierarchy(), level);
        }
        catch (MetadataManagerException e)
        {
            // Metadata errors answer null and are not reported.
            return null;
        }
        finally
        {
            qa.release();
        }
    }

    /**
     * The dimensions of the calculation that the search found (of its target when it is a
     * shortcut); null when they cannot be read.
     */
    public static MDDimension[] getDimensions(BISearchResult searchResult, MetadataManager mm,
        oracle.dss.util.ErrorHandler errorHandler)
    {
        if (searchResult == null)
            return null;
        javax.naming.directory.Attributes attributes = searchResult.getAttributes();
        // A shortcut is read through its target's attributes.
        if (DataUtils.isShortCut(attributes))
            attributes = DataUtils.getShortCutAttributes(searchResult, mm);
        return oracle.dss.calculation.client.MDCalcAttributes.getDimensions(mm, attributes, errorHandler);
    }

    /**
     * The same, for a tree node's search result and the manager behind the tree's context.
     */
    public static MDDimension[] getDimensions(javax.naming.directory.SearchResult searchResult,
        oracle.dss.metadataManager.common.MetadataManagerServices mm, oracle.dss.util.ErrorHandler errorHandler)
    {
        // Anything other than a BISearchResult and a MetadataManager gives null.
        if (!(searchResult instanceof BISearchResult) || !(mm instanceof MetadataManager))
            return null;
        return getDimensions((BISearchResult)searchResult, (MetadataManager)mm, errorHandler);
    }

    /**
     * The label of what a node or search result stands for, in the display label type of the
     * builder context.
     */
    public static String toString(Object o, DefaultBuilderContext context)
    {
        // A null context passes a null label type.
        return toString(o, (context == null) ? null : context.getDisplayLabelType());
    }

    /**
     * The dimensions of what a node or search result stands for: of a measure its dimensions, of a
     * calculation the search found those its attributes name; null when they cannot be read.
     */
    public static MDDimension[] getDimensions(Object o, MetadataManager mm, oracle.dss.util.ErrorHandler errorHandler)
    {
        MDObject md = getMDObject(o);
        // A measure answers its own dimensions, and an error is reported under "getDimensions".
        // Other objects are read through their search result.
        if (md instanceof MDMeasure)
        {
            try
            {
                return ((MDMeasure)md).getDimensions();
            }
            catch (MetadataManagerException e)
            {
                if (errorHandler != null)
                    errorHandler.error(e, Utils.class.getName(), "getDimensions");
                return null;
            }
        }
        Object node = (o instanceof javax.swing.tree.DefaultMutableTreeNode)
            ? ((javax.swing.tree.DefaultMutableTreeNode)o).getUserObject() : o;
        // Only a node or object that is a BISearchResult can give dimensions.
        return (node instanceof BISearchResult) ? getDimensions((BISearchResult)node, mm, errorHandler) : null;
    }

    public static boolean contains(String[] strings, String s)
    {
        // A null s matches a null entry.
        return strings != null && java.util.Arrays.asList(strings).contains(s);
    }

    /**
     * The view format of a number format string of the type: "BIBeans" (the views' own number
     * format, 0), a type number (0, or 1 and 2 for Oracle formats), or any other name for an
     * Oracle format (1). Null without a format string.
     */
    public static oracle.dss.dataView.managers.ViewFormat getViewFormat(String formatType, String formatString)
    {
        if (formatString == null)
            return null;
        // 1 is the default, for a null type, another name, or a number that doesn't parse. Any
        // integer passes as it is: "BIBeans" gives 0, " 2 " gives 2, "7" gives 7, "Oracle" gives
        // 1.
        int type = 1;
        if ("BIBeans".equals(formatType))
            type = 0;
        else if (formatType != null)
        {
            try
            {
                type = Integer.parseInt(formatType.trim());
            }
            catch (NumberFormatException e)
            {
                type = 1;
            }
        }
        return new oracle.dss.dataView.managers.ViewFormat(formatString, type);
    }
}
