package oracle.dss.datautil.gui.panel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.dss.datautil.client.DataUtilException;

/**
 * The first page of a builder's wizard: the builder's picture beside its title and a description
 * of what the builder does, which the builder's own welcome panel gives.
 */
public abstract class WelcomePanel extends DefaultStandardPanel
{
    public WelcomePanel()
    {
        // The 12-pixel gaps separate the picture, the title and the description.
        setLayout(new BorderLayout(12, 12));
    }

    /**
     * The text shown under the title: what the builder does and the steps it takes.
     */
    public abstract String getDescription();

    /**
     * The opening sentences of the description.
     */
    public abstract String getWelcomeInformation();

    /** Builders recognise their welcome page by this id. */
    public String getId()
    {
        // The id is fixed, whatever the component's name, unlike DefaultStandardPanel's getName.
        return "welcomePanel";
    }

    public boolean initUIContent() throws DataUtilException
    {
        Image image = getImage();
        // Without a picture the west area stays empty.
        if (image != null)
            add(new JLabel(new ImageIcon(image)), BorderLayout.WEST);
        JLabel title = new JLabel(getTitle());
        title.setFont(title.getFont().deriveFont(Font.BOLD));
        add(title, BorderLayout.NORTH);
        // The text area is read-only, transparent and without a border, so it reads as a label
        // that wraps at word boundaries.
        JTextArea description = new JTextArea(getDescription());
        description.setEditable(false);
        description.setLineWrap(true);
        description.setWrapStyleWord(true);
        description.setOpaque(false);
        description.setBorder(BorderFactory.createEmptyBorder());
        add(description, BorderLayout.CENTER);
        return true;
    }
}
