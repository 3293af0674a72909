/*
 * Shows a fixed-size chart preview picture and lays small gray captions over it, taking each
 * caption's text and its pixel position from a resource bundle. The constructor loads the image,
 * fixes the component to the icon's size and calls drawText. drawText picks a layout by comparing
 * the image path case-insensitively, then adds one absolutely positioned child JLabel for each
 * caption. getLabelBounds turns an anchor point and an alignment code into a box, and
 * drawVerticalText stacks one character per label to write upright text. A locale change reloads
 * the bundle, drops the old captions and builds them again.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * The null layout set in the constructor keeps every child label at the bounds drawText gives it.
 * The bundle coordinates are measured from the component's top-left corner, which the equal
 * preferred, minimum and maximum sizes keep aligned with the icon.
 */
class GraphImageLabel extends JLabel 
{
    /**
     * imageFileName has two uses: it names the icon resource, and it is the string drawText
     * matches, ignoring case, to choose captions. A path that no branch names shows the picture
     * with no captions. rBundle must hold every key the matching branch reads. If a key is absent,
     * getString throws MissingResourceException, and if a coordinate is not a whole number,
     * parseInt throws NumberFormatException. Either exception escapes the constructor.
     */
    public GraphImageLabel(String imageFileName, ResourceBundle rBundle)
    {
        // The icon is looked up through ImageUtils.getImageResource with GraphLayout.class as the
        // anchor class, not this class, so the image path is resolved against that class.
        super(new ImageIcon(ImageUtils.getImageResource(GraphLayout.class,
                                                        imageFileName)));

        // Raised before drawText and before any later setLocale call. While the superclass
        // constructor runs, the field still holds its default false, so a setLocale call made from
        // there only updates the superclass locale. It does not rebuild captions from the
        // still-null bundle and image path.
        m_bSuperCalled = true;
        this.rBundle = rBundle;
        m_imageFile = imageFileName;
        // With no layout manager, the bounds that drawText and drawVerticalText give each child
        // stay as set; a layout manager would reposition them.
        setLayout(null);
        // Example: a 200 by 150 icon gives a 200 by 150 preferred size. With no border the icon
        // fills the component, so a caption placed at (100, 50) sits 100 pixels right of and 50
        // pixels below the image's top-left corner.
        setPreferredSize(new Dimension(getIcon().getIconWidth(),
                                       getIcon().getIconHeight()));
        // Minimum and maximum are pinned to the preferred size, so a layout manager that honors
        // them neither stretches nor shrinks the picture. Stretching would move the icon relative
        // to the fixed caption coordinates.
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());
        // Runs last because it reads m_imageFile and rBundle, both assigned just above.
        drawText();
    }

    /**
     * Rebuilds the captions in the new language. super.setLocale runs first, so the component's
     * own locale changes even when the guard below returns early.
     */
    @Override
    public void setLocale(Locale l)
    {
        super.setLocale(l);

        // False only while the superclass constructor is still running. At that point rBundle and
        // m_imageFile are unset, and updating the bundle and redrawing would read a null image
        // path.
        if (!m_bSuperCalled)
        {
            return;
        }
        // The order matters. The bundle is replaced first so drawText reads the new locale's
        // strings, coordinates and FontSize. removeAll then drops every existing child, including
        // the single-character labels from drawVerticalText, so the rebuilt captions do not pile
        // on top of the old ones.
        updateResourceBundle(l);
        removeAll();
        drawText();
    }
    
    /**
     * Replaces rBundle with the GraphGUIBundle family for the given locale, so the bundle passed
     * to the constructor is no longer used after the first locale change. getBundle throws
     * MissingResourceException if no bundle for that base name exists, and the exception
     * propagates out of setLocale. Being protected, a subclass may override this to load another
     * bundle; drawText then reads whatever this method leaves in rBundle.
     */
    protected void updateResourceBundle(Locale l)
    {
        if (l != null)
        {
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", 
                                               l);
        }
        else
        {
            // A null locale takes the single-argument getBundle, which looks up the bundle for the
            // JVM's default locale.
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
        }
    }

    /**
     * Builds the caption font: family and style come from the default font of a new plain JLabel,
     * and the size comes from the bundle's FontSize entry. Family and style are captured once into
     * the static m_labelFont and shared by every instance. The size is read on each call, so it
     * follows the current bundle after a locale change. Example: if FontSize reads "11", each call
     * returns a fresh Font in the cached family and style at size 11.
     */
    private Font getLabelFont()
    {
        // Parsed before the cache check, so every call, including the first, uses the current
        // bundle's size. A missing entry or a non-integer value throws here, on each caption that
        // asks for the font.
        int fontSize = Integer.parseInt(rBundle.getString("FontSize"));
        // Only the first call in the JVM, from any instance, fills the cache. The temporary JLabel
        // supplies whatever label font the look and feel gives a new label at that moment; later
        // calls never refresh the family or style.
        if (m_labelFont == null)
        {
            JLabel dummyLabel = new JLabel("");
            String fontName = dummyLabel.getFont().getName();
            int fontStyle = dummyLabel.getFont().getStyle();
            m_labelFont = new Font(fontName, fontStyle, fontSize);
        }
        
        // Returns a new Font rather than m_labelFont because the cached font keeps the size from
        // the first call, while fontSize may since have changed with the bundle.
        return new Font(m_labelFont.getName(), 
                        m_labelFont.getStyle(),
                        fontSize);
    }
            
    /**
     * Adds the captions for the current image and returns after the first matching branch; a path
     * matched by no branch adds nothing. Each branch fills three parallel arrays (label, x, y)
     * from bundle keys. For each entry it then sets the caption font and gray color, asks
     * getLabelBounds for a box using an alignment code, applies the box and adds the label. It
     * does not clear earlier children, so a caller redrawing must call removeAll first, as
     * setLocale does.
     */
    private void drawText()
    {
        // x and y are used only by the branches that write Groups vertically. Each branch sizes
        // the three arrays through numLabels, and the arrays stay parallel: entry i of labels is
        // placed at (xPos[i], yPos[i]).
        int numLabels, x, y;
        JLabel labels[];
        int xPos[], yPos[];
        Rectangle bounds;

        // Area captions: Area 1 to 3 and Groups. All four x values are read from the same "01 area
        // Area 1 x" key, so the captions share one vertical centerline and differ only by their
        // own y keys.
        if (m_imageFile.equalsIgnoreCase("images/01 area & stacked area.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Area 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("01 area Area 1 y"));
            labels[1] = new JLabel(rBundle.getString("Area 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("01 area Area 2 y"));
            labels[2] = new JLabel(rBundle.getString("Area 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("01 area Area 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[3] = Integer.parseInt(rBundle.getString("01 area Groups y"));
            // The font must be set before getLabelBounds, because the box is measured from the
            // label's current font; measuring first would size the box for the default label font.
            // The order of setForeground and setFont does not matter.
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setForeground(Color.gray);
                labels[i].setFont(getLabelFont());
                // CENTER puts the middle of the text box on (x, y). Every caption of this image
                // uses it, the Groups entry included.
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], CENTER);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // The dual-y area image reads exactly the same "01 area" keys as the plain area image, so
        // its captions land at identical positions. Editing those keys moves captions on both
        // pictures.
        if (m_imageFile.equalsIgnoreCase("images/02 dual-y & dual-y stacked area.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Area 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("01 area Area 1 y"));
            labels[1] = new JLabel(rBundle.getString("Area 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("01 area Area 2 y"));
            labels[2] = new JLabel(rBundle.getString("Area 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("01 area Area 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("01 area Area 1 x"));
            yPos[3] = Integer.parseInt(rBundle.getString("01 area Groups y"));
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setForeground(Color.gray);
                labels[i].setFont(getLabelFont());
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], CENTER);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Percent area uses the same four caption texts as the area images, with positions from
        // its own "03 percent" keys. As with area, every x comes from the single Area 1 x key.
        if (m_imageFile.equalsIgnoreCase("images/03 percent area.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Area 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("03 percent Area 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("03 percent Area 1 y"));
            labels[1] = new JLabel(rBundle.getString("Area 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("03 percent Area 1 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("03 percent Area 2 y"));
            labels[2] = new JLabel(rBundle.getString("Area 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("03 percent Area 1 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("03 percent Area 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("03 percent Area 1 x"));
            yPos[3] = Integer.parseInt(rBundle.getString("03 percent Groups y"));
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], CENTER);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Both bar images share the "06 bar" keys. Each of the three series captions repeats the
        // single Bars text at its own point, and Groups comes last.
        if (m_imageFile.equalsIgnoreCase("images/06 bar.gif") || 
            m_imageFile.equalsIgnoreCase("images/07 dual-y bar.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("06 bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("06 bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("06 bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("06 bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("06 bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("06 bar Bars 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("06 bar Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("06 bar Groups y"));
            // position starts as SOUTH and switches to CENTER only at the last index, where it
            // stays. The Groups entry must therefore remain last; reordering would center a Bars
            // caption instead. With numLabels 4, indexes 0 to 2 use SOUTH and index 3 uses CENTER.
            // SOUTH trace: anchor (100, 50), width 30, height 16 gives the box (85, 34, 30, 16),
            // whose bottom edge rests on y, centered on x.
            int position = SOUTH;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Split dual-y bar uses the same SOUTH-then-CENTER pattern and caption order as the plain
        // bar branch, with positions from its own "08 split dual-y bar" keys.
        if (m_imageFile.equalsIgnoreCase("images/08 split dual-y bar.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("08 split dual-y bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("08 split dual-y bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("08 split dual-y bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("08 split dual-y bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("08 split dual-y bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("08 split dual-y bar Bars 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("08 split dual-y bar Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("08 split dual-y bar Groups y"));
            int position = SOUTH;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Split dual-y stacked bar follows the same pattern again: three Bars captions anchored
        // SOUTH and Groups centered last, all read from "08b split dual-y stack bar" keys.
        if (m_imageFile.equalsIgnoreCase("images/08b split dual-y stack bar.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Bars 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("08b split dual-y stack bar Groups y"));
            int position = SOUTH;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Percent bar uses the same caption set and the SOUTH-then-CENTER switch, positioned by
        // "09 percent bar" keys.
        if (m_imageFile.equalsIgnoreCase("images/09 percent bar.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("09 percent bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("09 percent bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("09 percent bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("09 percent bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("09 percent bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("09 percent bar Bars 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("09 percent bar Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("09 percent bar Groups y"));
            int position = SOUTH;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // The stacked and dual-y stacked bar images share the "10 stacked bar" keys, so both
        // pictures always show the captions at the same points.
        if (m_imageFile.equalsIgnoreCase("images/10 stacked bar.gif") ||
            m_imageFile.equalsIgnoreCase("images/11 dual-y stacked bar.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("10 stacked bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("10 stacked bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("10 stacked bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("10 stacked bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("10 stacked bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("10 stacked bar Bars 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("10 stacked bar Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("10 stacked bar Groups y"));
            int position = SOUTH;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Horizontal bars take only three array entries, and each is anchored WEST, so the text
        // starts at x and is vertically centered on y. Groups is not in the arrays; it is written
        // upright after the loop as a column of single characters.
        if (m_imageFile.equalsIgnoreCase("images/12 horiz bar.gif") ||
            m_imageFile.equalsIgnoreCase("images/13 dual-y horiz bar.gif"))
        {
            numLabels = 3;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("12 horiz bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("12 horiz bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("12 horiz bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("12 horiz bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("12 horiz bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("12 horiz bar Bars 3 y"));
            // WEST for every array entry; unlike the vertical bar branches, no entry switches to
            // CENTER.
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            // draw the word Groups vertically
            x = Integer.parseInt(rBundle.getString("12 horiz bar Groups x"));
            y = Integer.parseInt(rBundle.getString("12 horiz bar Groups y"));
            // The word is upper-cased with the locale of the bundle actually loaded, so that
            // language's case rules apply. It then goes to drawVerticalText as one string, which
            // is split into one label per character. Example: "Groups" becomes "GROUPS", drawn as
            // six stacked labels centered on the Groups x and y.
            String groups = rBundle.getString("Groups");
            groups = groups.toUpperCase(rBundle.getLocale());
            drawVerticalText(x, y, groups);
            return;
        }

        // Split dual-y horizontal bar repeats the horizontal bar layout: three WEST-anchored Bars
        // captions plus an upright, upper-cased Groups, with positions from "14 split dual-y horiz
        // bar" keys.
        if (m_imageFile.equalsIgnoreCase("images/14 split dual-y horiz bar.gif"))
        {
            numLabels = 3;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Bars 3 y"));
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            // draw the word Groups vertically
            x = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Groups x"));
            y = Integer.parseInt(rBundle.getString("14 split dual-y horiz bar Groups y"));
            String groups = rBundle.getString("Groups");
            groups = groups.toUpperCase(rBundle.getLocale());
            drawVerticalText(x, y, groups);
            return;
        }

        // Percent horizontal bar: the same three WEST captions and vertical Groups column, read
        // from "15 percent horiz bar" keys.
        if (m_imageFile.equalsIgnoreCase("images/15 percent horiz bar.gif"))
        {
            numLabels = 3;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("15 percent horiz bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("15 percent horiz bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("15 percent horiz bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("15 percent horiz bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("15 percent horiz bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("15 percent horiz bar Bars 3 y"));
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            // draw the word Groups vertically
            x = Integer.parseInt(rBundle.getString("15 percent horiz bar Groups x"));
            y = Integer.parseInt(rBundle.getString("15 percent horiz bar Groups y"));
            String groups = rBundle.getString("Groups");
            groups = groups.toUpperCase(rBundle.getLocale());
            drawVerticalText(x, y, groups);
            return;
        }

        // The stacked and dual-y stacked horizontal bar images share the "16 stacked horiz bar"
        // keys for both the captions and the vertical Groups column.
        if (m_imageFile.equalsIgnoreCase("images/16 stacked horiz bar.gif") ||
            m_imageFile.equalsIgnoreCase("images/17 dual-y stacked horiz bar.gif"))
        {
            numLabels = 3;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("16 stacked horiz bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("16 stacked horiz bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("16 stacked horiz bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("16 stacked horiz bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("16 stacked horiz bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("16 stacked horiz bar Bars 3 y"));
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            // draw the word Groups vertically
            x = Integer.parseInt(rBundle.getString("16 stacked horiz bar Groups x"));
            y = Integer.parseInt(rBundle.getString("16 stacked horiz bar Groups y"));
            String groups = rBundle.getString("Groups");
            groups = groups.toUpperCase(rBundle.getLocale());
            drawVerticalText(x, y, groups);
            return;
        }

        // Split dual-y stacked horizontal bar uses the horizontal bar layout again, with every
        // position read from "18 split dual-y stacked horiz bar" keys.
        if (m_imageFile.equalsIgnoreCase("images/18 split dual-y stacked horiz bar.gif"))
        {
            numLabels = 3;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Bars"));
            xPos[0] = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Bars 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Bars 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Bars 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Bars 2 y"));
            labels[2] = new JLabel(rBundle.getString("Bars"));
            xPos[2] = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Bars 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Bars 3 y"));
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            // draw the word Groups vertically
            x = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Groups x"));
            y = Integer.parseInt(rBundle.getString("18 split dual-y stacked horiz bar Groups y"));
            String groups = rBundle.getString("Groups");
            groups = groups.toUpperCase(rBundle.getLocale());
            drawVerticalText(x, y, groups);
            return;
        }

        if (m_imageFile.equalsIgnoreCase("images/19 line & stacked line.gif") || 
            m_imageFile.equalsIgnoreCase("images/20 dual-y & dual-y stacked line.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Line 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("19 line Line 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("19 line Line 1 y"));
            labels[1] = new JLabel(rBundle.getString("Line 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("19 line Line 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("19 line Line 2 y"));
            labels[2] = new JLabel(rBundle.getString("Line 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("19 line Line 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("19 line Line 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("19 line Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("19 line Groups y"));
            // Same last-index switch as the bar branches: WEST for indexes 0 to 2 and CENTER for
            // the Groups entry at index 3.
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        if (m_imageFile.equalsIgnoreCase("images/21 split & stacked split dual-y line.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Line 2"));
            xPos[0] = Integer.parseInt(rBundle.getString("21 split dual-y line Line 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("21 split dual-y line Line 1 y"));
            labels[1] = new JLabel(rBundle.getString("Line 3"));
            xPos[1] = Integer.parseInt(rBundle.getString("21 split dual-y line Line 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("21 split dual-y line Line 2 y"));
            labels[2] = new JLabel(rBundle.getString("Line 1"));
            xPos[2] = Integer.parseInt(rBundle.getString("21 split dual-y line Line 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("21 split dual-y line Line 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("21 split dual-y line Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("21 split dual-y line Groups y"));
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // Percent line matches the line layout (WEST captions, centered Groups last), with its own
        // "22 percent line" keys and texts in matching order.
        if (m_imageFile.equalsIgnoreCase("images/22 percent line.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Line 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("22 percent line Line 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("22 percent line Line 1 y"));
            labels[1] = new JLabel(rBundle.getString("Line 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("22 percent line Line 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("22 percent line Line 2 y"));
            labels[2] = new JLabel(rBundle.getString("Line 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("22 percent line Line 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("22 percent line Line 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("22 percent line Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("22 percent line Groups y"));
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Pie: three slice captions and a Group A title, all centered on their points; no entry
        // switches alignment.
        if (m_imageFile.equalsIgnoreCase("images/26 pie.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Slice 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("26 pie Slice 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("26 pie Slice 1 y"));
            labels[1] = new JLabel(rBundle.getString("Slice 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("26 pie Slice 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("26 pie Slice 2 y"));
            labels[2] = new JLabel(rBundle.getString("Slice 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("26 pie Slice 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("26 pie Slice 3 y"));
            labels[3] = new JLabel(rBundle.getString("Group A"));
            xPos[3] = Integer.parseInt(rBundle.getString("26 pie Group A x"));
            yPos[3] = Integer.parseInt(rBundle.getString("26 pie Group A y"));
            int position = CENTER;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // Eight entries for two pies: indexes 0 to 2 label the slices of pie A and 3 to 5 those of
        // pie B, so each slice text appears twice. Indexes 6 and 7 carry the Pie A and Pie B
        // titles. Everything is centered.
        if (m_imageFile.equalsIgnoreCase("images/27 multiple pie.gif"))
        {
            numLabels = 8;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Slice 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 1 A x"));
            yPos[0] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 1 A y"));
            labels[1] = new JLabel(rBundle.getString("Slice 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 2 A x"));
            yPos[1] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 2 A y"));
            labels[2] = new JLabel(rBundle.getString("Slice 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 3 A x"));
            yPos[2] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 3 A y"));
            labels[3] = new JLabel(rBundle.getString("Slice 1"));
            xPos[3] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 1 B x"));
            yPos[3] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 1 B y"));
            labels[4] = new JLabel(rBundle.getString("Slice 2"));
            xPos[4] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 2 B x"));
            yPos[4] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 2 B y"));
            labels[5] = new JLabel(rBundle.getString("Slice 3"));
            xPos[5] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 3 B x"));
            yPos[5] = Integer.parseInt(rBundle.getString("27 multiple pie Slice 3 B y"));
            labels[6] = new JLabel(rBundle.getString("Pie A"));
            xPos[6] = Integer.parseInt(rBundle.getString("27 multiple pie Group A x"));
            yPos[6] = Integer.parseInt(rBundle.getString("27 multiple pie Group A y"));
            labels[7] = new JLabel(rBundle.getString("Pie B"));
            xPos[7] = Integer.parseInt(rBundle.getString("27 multiple pie Group B x"));
            yPos[7] = Integer.parseInt(rBundle.getString("27 multiple pie Group B y"));
            int position = CENTER;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // drawing the multiple ring chart
        if (m_imageFile.equalsIgnoreCase("images/30 multiple ring.gif"))
        {
            // Multiple ring uses the same eight-entry arrangement as multiple pie (two sets of
            // slice captions, then Ring A and Ring B titles), with positions from "30 multiple
            // ring" keys.
            numLabels = 8;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Slice 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 1 A x"));
            yPos[0] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 1 A y"));
            labels[1] = new JLabel(rBundle.getString("Slice 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 2 A x"));
            yPos[1] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 2 A y"));
            labels[2] = new JLabel(rBundle.getString("Slice 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 3 A x"));
            yPos[2] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 3 A y"));
            labels[3] = new JLabel(rBundle.getString("Slice 1"));
            xPos[3] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 1 B x"));
            yPos[3] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 1 B y"));
            labels[4] = new JLabel(rBundle.getString("Slice 2"));
            xPos[4] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 2 B x"));
            yPos[4] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 2 B y"));
            labels[5] = new JLabel(rBundle.getString("Slice 3"));
            xPos[5] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 3 B x"));
            yPos[5] = Integer.parseInt(rBundle.getString("30 multiple ring Slice 3 B y"));
            labels[6] = new JLabel(rBundle.getString("Ring A"));
            xPos[6] = Integer.parseInt(rBundle.getString("30 multiple ring Group A x"));
            yPos[6] = Integer.parseInt(rBundle.getString("30 multiple ring Group A y"));
            labels[7] = new JLabel(rBundle.getString("Ring B"));
            xPos[7] = Integer.parseInt(rBundle.getString("30 multiple ring Group B x"));
            yPos[7] = Integer.parseInt(rBundle.getString("30 multiple ring Group B y"));
            // Unlike multiple pie, every entry here, the two ring titles included, is anchored
            // WEST, so text begins at its x.
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // drawing the ring chart (if it exists)
        if (m_imageFile.equalsIgnoreCase("images/29 ring.gif"))
        {
            // Ring mirrors the single pie: three slice captions and Group A, all centered, from
            // "29 ring" keys.
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Slice 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("29 ring Slice 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("29 ring Slice 1 y"));
            labels[1] = new JLabel(rBundle.getString("Slice 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("29 ring Slice 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("29 ring Slice 2 y"));
            labels[2] = new JLabel(rBundle.getString("Slice 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("29 ring Slice 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("29 ring Slice 3 y"));
            labels[3] = new JLabel(rBundle.getString("Group A"));
            xPos[3] = Integer.parseInt(rBundle.getString("29 ring Group A x"));
            yPos[3] = Integer.parseInt(rBundle.getString("29 ring Group A y"));
            int position = CENTER;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // for the pie-bar picture 28, its type is m_imageFile = "images/28 Pie-bar.gif"
        if (m_imageFile.equalsIgnoreCase("images/28 Pie-bar.gif"))
        {
            // Pie-bar has five centered entries: three slices, one Bars caption and Group A. Its
            // keys begin with "29 Pie-bar" although the image path carries 28, so the bundle must
            // hold entries with exactly those names.
            numLabels = 5;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Slice 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("29 Pie-bar Slice 1 x"));      //Slice 1
            yPos[0] = Integer.parseInt(rBundle.getString("29 Pie-bar Slice 1 y"));
            labels[1] = new JLabel(rBundle.getString("Slice 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("29 Pie-bar Slice 2 x"));      //Slice 2
            yPos[1] = Integer.parseInt(rBundle.getString("29 Pie-bar Slice 2 y"));
            labels[2] = new JLabel(rBundle.getString("Slice 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("29 Pie-bar Slice 3 x"));      //Slice 3
            yPos[2] = Integer.parseInt(rBundle.getString("29 Pie-bar Slice 3 y"));
            labels[3] = new JLabel(rBundle.getString("Bars"));
            xPos[3] = Integer.parseInt(rBundle.getString("29 Pie-bar Bars x"));         //Bars
            yPos[3] = Integer.parseInt(rBundle.getString("29 Pie-bar Bars y"));
            labels[4] = new JLabel(rBundle.getString("Group A"));
            xPos[4] = Integer.parseInt(rBundle.getString("29 Pie-bar Group A x"));      //Group A
            yPos[4] = Integer.parseInt(rBundle.getString("29 Pie-bar Group A y"));
            int position = CENTER;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // for the ring-bar picture 31, its type is m_imageFile = "images/31 ring-bar.gif"
        if (m_imageFile.equalsIgnoreCase("images/31 ring-bar.gif"))
        {
            // Ring-bar has the same five centered entries as pie-bar, read from keys that begin
            // with "29 ring-bar" although the image path carries 31.
            numLabels = 5;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Slice 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("29 ring-bar Slice 1 x"));      //Slice 1
            yPos[0] = Integer.parseInt(rBundle.getString("29 ring-bar Slice 1 y"));
            labels[1] = new JLabel(rBundle.getString("Slice 2"));
            xPos[1] = Integer.parseInt(rBundle.getString("29 ring-bar Slice 2 x"));      //Slice 2
            yPos[1] = Integer.parseInt(rBundle.getString("29 ring-bar Slice 2 y"));
            labels[2] = new JLabel(rBundle.getString("Slice 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("29 ring-bar Slice 3 x"));      //Slice 3
            yPos[2] = Integer.parseInt(rBundle.getString("29 ring-bar Slice 3 y"));
            labels[3] = new JLabel(rBundle.getString("Bars"));
            xPos[3] = Integer.parseInt(rBundle.getString("29 ring-bar Bars x"));         //Bars
            yPos[3] = Integer.parseInt(rBundle.getString("29 ring-bar Bars y"));
            labels[4] = new JLabel(rBundle.getString("Group A"));
            xPos[4] = Integer.parseInt(rBundle.getString("29 ring-bar Group A x"));      //Group A
            yPos[4] = Integer.parseInt(rBundle.getString("29 ring-bar Group A y"));
            int position = CENTER;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        // drawing the radar chart (if it exists) 
        if (m_imageFile.equalsIgnoreCase("images/33 radar.gif"))
        {
            // Radar has a single centered Groups caption. The loop and arrays are kept for one
            // entry so the per-label steps stay the same as in the other branches.
            numLabels = 1;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Groups"));
            xPos[0] = Integer.parseInt(rBundle.getString("33 radar Groups x"));
            yPos[0] = Integer.parseInt(rBundle.getString("33 radar Groups y"));
            int position = CENTER;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Seven stock and point images all place their only caption, Groups, from the one pair of
        // "38 stock" keys, so editing those keys moves it on every one of them.
        if (m_imageFile.equalsIgnoreCase("images/38 stock.gif") ||
            m_imageFile.equalsIgnoreCase("images/39 stock+vol.gif") ||
            m_imageFile.equalsIgnoreCase("images/40 stock+open.gif") ||
            m_imageFile.equalsIgnoreCase("images/41 stock+open+vol.gif") ||
            m_imageFile.equalsIgnoreCase("images/42 point.gif") ||
            m_imageFile.equalsIgnoreCase("images/43 dual-y point.gif") ||
            m_imageFile.equalsIgnoreCase("images/44 split dual-y point.gif"))
        {
            numLabels = 1;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Groups"));
            xPos[0] = Integer.parseInt(rBundle.getString("38 stock Groups x"));
            yPos[0] = Integer.parseInt(rBundle.getString("38 stock Groups y"));
            int position = CENTER;
            for (int i=0; i<numLabels; i++)
            {
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
        
        if (m_imageFile.equalsIgnoreCase("images/45 combination.gif") ||
                m_imageFile.equalsIgnoreCase("images/45 combination dual-y.gif"))
        {
            numLabels = 4;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            labels[0] = new JLabel(rBundle.getString("Line 1"));
            xPos[0] = Integer.parseInt(rBundle.getString("45 combination Line 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("45 combination Line 1 y"));
            labels[1] = new JLabel(rBundle.getString("Bars"));
            xPos[1] = Integer.parseInt(rBundle.getString("45 combination Bars x"));
            yPos[1] = Integer.parseInt(rBundle.getString("45 combination Bars y"));
            labels[2] = new JLabel(rBundle.getString("Area 3"));
            xPos[2] = Integer.parseInt(rBundle.getString("45 combination Area 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("45 combination Area 3 y"));
            labels[3] = new JLabel(rBundle.getString("Groups"));
            xPos[3] = Integer.parseInt(rBundle.getString("45 combination Groups x"));
            yPos[3] = Integer.parseInt(rBundle.getString("45 combination Groups y"));
            int position = WEST;
            for (int i=0; i<numLabels; i++)
            {
                if (i == numLabels - 1)
                {
                    position = CENTER;
                }
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }

        // Five 3-D images share six positions: three series captions and the Group A, B and C
        // labels. Only the series wording differs by image. The inner chain tests the same five
        // paths as this condition, so one of its arms always fills the series array before it is
        // read.
        if (m_imageFile.equalsIgnoreCase("images/46 3-D bar.gif") ||
            m_imageFile.equalsIgnoreCase("images/46 3-D cubes.gif") || 
            m_imageFile.equalsIgnoreCase("images/46 3-D ribbon.gif") || 
            m_imageFile.equalsIgnoreCase("images/46 3-D surface.gif") || 
            m_imageFile.equalsIgnoreCase("images/46 3-D area.gif"))
        {
            numLabels = 6;
            labels = new JLabel[numLabels];
            xPos = new int[numLabels];
            yPos = new int[numLabels];
            // Holds the three series texts chosen below; these become the first three labels, so
            // their order matches the Series 1 to 3 keys.
            String series[] = new String[3];
            if (m_imageFile.equalsIgnoreCase("images/46 3-D bar.gif"))
            {
                series[0] = rBundle.getString("Bar 1");
                series[1] = rBundle.getString("Bar 2");
                series[2] = rBundle.getString("Bar 3");
            }
            else if (m_imageFile.equalsIgnoreCase("images/46 3-D cubes.gif"))
            {
                series[0] = rBundle.getString("Cube 1");
                series[1] = rBundle.getString("Cube 2");
                series[2] = rBundle.getString("Cube 3");
            }
            else if (m_imageFile.equalsIgnoreCase("images/46 3-D ribbon.gif"))
            {
                series[0] = rBundle.getString("Ribbon 1");
                series[1] = rBundle.getString("Ribbon 2");
                series[2] = rBundle.getString("Ribbon 3");
            }
            else if (m_imageFile.equalsIgnoreCase("images/46 3-D area.gif"))
            {
                series[0] = rBundle.getString("Area 1");
                series[1] = rBundle.getString("Area 2");
                series[2] = rBundle.getString("Area 3");
            }
            else if (m_imageFile.equalsIgnoreCase("images/46 3-D surface.gif"))
            {
                // The surface image gets empty series texts. stringWidth of an empty string is 0,
                // so those three labels get zero-width boxes but are still added.
                series[0] = "";
                series[1] = "";
                series[2] = "";
            }
            
            labels[0] = new JLabel(series[0]);
            xPos[0] = Integer.parseInt(rBundle.getString("46 3-D Series 1 x"));
            yPos[0] = Integer.parseInt(rBundle.getString("46 3-D Series 1 y"));
            labels[1] = new JLabel(series[1]);
            xPos[1] = Integer.parseInt(rBundle.getString("46 3-D Series 2 x"));
            yPos[1] = Integer.parseInt(rBundle.getString("46 3-D Series 2 y"));
            labels[2] = new JLabel(series[2]);
            xPos[2] = Integer.parseInt(rBundle.getString("46 3-D Series 3 x"));
            yPos[2] = Integer.parseInt(rBundle.getString("46 3-D Series 3 y"));
            labels[3] = new JLabel(rBundle.getString("Group A"));
            xPos[3] = Integer.parseInt(rBundle.getString("46 3-D Group A x"));
            yPos[3] = Integer.parseInt(rBundle.getString("46 3-D Group A y"));
            labels[4] = new JLabel(rBundle.getString("Group B"));
            xPos[4] = Integer.parseInt(rBundle.getString("46 3-D Group B x"));
            yPos[4] = Integer.parseInt(rBundle.getString("46 3-D Group B y"));
            labels[5] = new JLabel(rBundle.getString("Group C"));
            xPos[5] = Integer.parseInt(rBundle.getString("46 3-D Group C x"));
            yPos[5] = Integer.parseInt(rBundle.getString("46 3-D Group C y"));
            // EAST for the series entries, so the text ends at x, then WEST from index 3 on for
            // the group labels, so their text starts at x. EAST trace: anchor (120, 40), width 50,
            // height 16 gives (70, 32, 50, 16), with the right edge on x.
            int position = EAST;
            for (int i=0; i<numLabels; i++)
            {
                if (i >= 3) position = WEST;
                labels[i].setFont(getLabelFont());
                labels[i].setForeground(Color.gray);
                bounds = getLabelBounds(xPos[i], yPos[i], labels[i], position);
                labels[i].setBounds(bounds);
                add(labels[i]);
            }
            return;
        }
    }

    /**
     * Computes where a caption's box goes so that a chosen point of the text lies on (x, y). The
     * width is the pixel width of the label's text in its current font, and the height is what the
     * label asks for as its preferred height. SOUTH, WEST and EAST are tested by value; any other
     * code, CENTER included, centers the box on the point. Integer halving rounds down for these
     * positive sizes, so an odd size leaves the extra pixel on the right or bottom side.
     */
    private Rectangle getLabelBounds(int x, int y, JLabel label, int position)
    {
        int x1 = 0, y1 = 0, width = 0, height = 0;
        // Measures with the label's own font, so the caller must set the caption font before
        // calling; a default-font width would misplace centered and right-aligned text.
        FontMetrics metrics = getToolkit().getFontMetrics(label.getFont());
        width = metrics.stringWidth(label.getText());
        // Uses the preferred height rather than the metrics, so the box is as tall as the label
        // itself needs with that font and its text is not clipped vertically.
        height = label.getPreferredSize().height;

        if (position == SOUTH)
        {
            // SOUTH: the box is centered on x and ends at y. Example: x 100, y 50, width 30,
            // height 16 gives x1 85 and y1 34.
            x1 = x - width / 2;
            y1 = y - height;
        }
        else if (position == WEST)
        {
            // WEST: the text starts at x and is vertically centered on y. Example: (10, 60) with
            // width 40 and height 16 gives the box (10, 52, 40, 16).
            x1 = x;
            y1 = y - height / 2;
        }
        else if (position == EAST)
        {
            // EAST: the text ends at x and is vertically centered on y. Example: (120, 40) with
            // width 50 and height 16 gives (70, 32, 50, 16).
            x1 = x - width;
            y1 = y - height / 2;
        }
        else
        {
            // Center case, also reached by any unexpected code. Example: (100, 50) with width 31
            // and height 15 gives x1 = 100 - 15 = 85 and y1 = 50 - 7 = 43, so the box spans x 85
            // to 116.
            x1 = x - width / 2;
            y1 = y - height / 2;
        }
        return new Rectangle(x1, y1, width, height);
    }
    
    /**
     * Writes text as a vertical column: one child label per character, stacked top to bottom, with
     * the column vertically centered on y and each character horizontally centered on x. Empty
     * text runs the loop zero times and adds nothing. Like drawText, it only adds children and
     * relies on removeAll before a redraw.
     */
    private void drawVerticalText(int x, int y, String text)
    {
        int length = text.length();
        // The row height comes from a throwaway label's preferred height, which follows the
        // default label font, not the caption font from getLabelFont. Two pixels are then removed,
        // so each row's box and the step between rows are both two pixels shorter than a default
        // label, packing the characters closer.
        int fontHeight = new JLabel("temp").getPreferredSize().height;
        fontHeight -= 2;
        // Starts half the column height above y. Example: preferred height 16 gives rows of 14;
        // with six characters and y 100, curY is 100 - 84 / 2 = 58. Rows then start at 58, 72 and
        // so on up to 128, and the column ends at 142, equally far below y.
        int curY = y - (fontHeight * length) / 2;
        for (int i=0; i<length; i++)
        {
            // One label per char index. Every character, spaces included, gets its own row.
            String temp = text.substring(i, i + 1);
            JLabel charLabel = new JLabel(temp);
            // The width is measured before setFont below, so it uses the font a new JLabel starts
            // with, not the caption font applied afterwards.
            FontMetrics fontMetrics = getToolkit().getFontMetrics(charLabel.getFont());
            int charWidth = fontMetrics.stringWidth(temp);
            // Centers the character on x; for a character 7 pixels wide at x 50, x1 is 50 - 3 =
            // 47.
            int x1 = x - charWidth / 2;
            charLabel.setFont(getLabelFont());
            charLabel.setForeground(Color.gray);
            // Rows sit at fixed steps of fontHeight from curY. Example: the third character (i 2)
            // with curY 58 and fontHeight 14 gets y 86.
            charLabel.setBounds(x1, curY + i * fontHeight, charWidth, fontHeight);
            add(charLabel);
        }
    }

    /**
     * These alignment codes hide the same-named SwingConstants fields that JLabel inherits, so
     * unqualified CENTER, SOUTH, WEST and EAST here mean 0 to 3. getLabelBounds compares against
     * exactly these values, and passing a SwingConstants value of a different number would fall
     * through to centering.
     */
    static final int CENTER = 0;
    static final int SOUTH = 1;
    static final int WEST = 2;
    static final int EAST = 3;

    /**
     * The image path given to the constructor. It selects both the icon and the drawText branch,
     * and it is never reassigned afterwards.
     */
    private String m_imageFile;
    /**
     * Static cache of the caption font's family and style, filled on the first getLabelFont call
     * from any instance and never cleared. Its size is not used.
     */
    private static Font m_labelFont = null;
    /**
     * Starts as the constructor's bundle and is replaced by updateResourceBundle on each setLocale
     * after construction. Every caption text, coordinate and the font size are read from it.
     */
    private ResourceBundle rBundle;
    /**
     * Guard read by setLocale. It becomes true only in the constructor, after the superclass
     * constructor has returned.
     */
    private boolean m_bSuperCalled = false;
}
