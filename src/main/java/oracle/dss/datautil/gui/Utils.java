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
    private static final String BUNDLE = "oracle.dss.datautil.gui.resource.DataUtilGUIBundle";

    /**
     * The string under key in the builders' resources, or the key when there is none.
     */
    public static String getIntlString(String key, Locale locale)
    {
        try
        {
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
        Class c = (base instanceof Class) ? (Class)base : base.getClass();
        return ImageUtils.getImageResource(c, name);
    }

    public static String replace(String text, String from, String to)
    {
        return DataUtils.replace(text, from, to);
    }

    public static boolean contains(Vector v, String s)
    {
        return indexOfString(v, s) >= 0;
    }

    /**
     * Whether every level of the condition step is a level of its hierarchy (the dimension's
     * default hierarchy when it names none); a step without levels is valid.
     */
    public static boolean areLevelsValidForHierarchy(MetadataManager mm, ConditionStep step)
    {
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
            return false;
        }
    }

    /**
     * The index of the first item that is a DimensionMember of the member id s, or whose text is
     * s; -1 when none is.
     */
    public static int getSelectedIndex(Vector v, String s)
    {
        for (int i = 0; v != null && s != null && i < v.size(); i++)
        {
            Object o = v.elementAt(i);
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
        String id = (o instanceof DimensionMember) ? ((DimensionMember)o).getDimMemberID() : null;
        for (int i = 0; i < combo.getItemCount(); i++)
        {
            Object item = combo.getItemAt(i);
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
        final BorderPainter painter = new SeparatorBorderPainter(2, true, 0);
        LWComponent separator = new LWComponent()
        {
            public BorderPainter getBorderPainter()
            {
                return painter;
            }
        };
        separator.setPreferredSize(size);
        separator.setMaximumSize(new Dimension(Integer.MAX_VALUE, size.height));
        return separator;
    }

    public static Dialog findParentDialog(Component c)
    {
        Window w = (c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c);
        while (w != null && !(w instanceof Dialog))
            w = w.getOwner();
        return (Dialog)w;
    }

    public static Frame findParentFrame(Component c)
    {
        Window w = (c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c);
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
        c.setLocation(origin.x + Math.max(0, (area.width - size.width) / 2),
                      origin.y + Math.max(0, (area.height - size.height) / 2));
    }

    public static void setParentWindowCursor(Component c, int cursorType)
    {
        Window w = (c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c);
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
     * Makes the components as wide as the widest of them.
     */
    public static void updateComponentWidth(Vector components)
    {
        int width = 0;
        for (int i = 0; components != null && i < components.size(); i++)
            width = Math.max(width, ((Component)components.elementAt(i)).getPreferredSize().width);
        for (int i = 0; components != null && i < components.size(); i++)
        {
            Component c = (Component)components.elementAt(i);
            Dimension d = c.getPreferredSize();
            c.setPreferredSize(new Dimension(width, d.height));
        }
    }

    public static Component getFirstFocusableComponent(Container c)
    {
        for (int i = 0; c != null && i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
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
        return (root instanceof DefaultMutableTreeNode) ? (DefaultMutableTreeNode)root : null;
    }

    public static void expandPath(JTree tree, TreePath path)
    {
        if (tree != null && path != null)
        {
            tree.expandPath(path);
            tree.scrollPathToVisible(path);
        }
    }

    /**
     * The object a tree node or search result stands for: the node's user object, the search
     * result's object, else o itself.
     */
    public static Object getObject(Object o)
    {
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
        if (md != null)
            return useName && md.getUniqueID() == null ? md.getName() : md.getUniqueID();
        Object object = getObject(o);
        return (object instanceof DimensionMember) ? ((DimensionMember)object).getDimMemberID() : null;
    }

    /**
     * The ids of the time dimensions, of the measure's when measureID is not null.
     */
    public static Vector getTimeDimensions(MetadataManager mm, String measureID)
    {
        Vector v = new Vector();
        try
        {
            MDDimension[] dims;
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
        }
        catch (MetadataManagerException e)
        {
        }
        return v;
    }

    public static Vector getTimeDimensions(MetadataManager mm)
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
            MDHierarchy hier = mm.getHierarchyByUniqueID(hierarchyID);
            return (hier == null || hier.getLevels() == null) ? 0 : hier.getLevels().length;
        }
        catch (MetadataManagerException e)
        {
            return 0;
        }
    }
}
