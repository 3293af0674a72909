package oracle.dss.persistence.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.bali.ewt.graphics.TransparencyFilter;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.gui.Node;
import oracle.dss.util.ErrorHandler;

/**
 * Utilities class used internal to the Persistence System View
 * components.
 */
public final class PersistenceUtilities
{
    private static ErrorHandler s_errHandler=null;


	private PersistenceUtilities()
	{
	}
		
	/**
	 * Retrieves the resource <b>ResourceBundle</b> for use by the Explorer for Java.
	 * @param locale the <b>java.util.Locale</b> object this bundle should use to obtain resources.
	 * @return the <b>java.util.ResourceBundle</b> instance.
	 */
	public static ResourceBundle getUITextBundle(Locale locale)
	{
		ResourceBundle uiMessageBundle = null;

		try 
		{
	 		// As in getUIMessageBundle, a null locale uses the default locale. Any other failure,
	 		// including a missing bundle, is printed and yields null.
	 		uiMessageBundle = ResourceBundle.getBundle("oracle.dss.persistence.gui.resource.PersistenceGUIBundle", locale == null ? Locale.getDefault() : locale);
		}
        catch(Exception e)
		{
            e.printStackTrace();
		}
		return uiMessageBundle;
	}

	/**
	 * Retrieves the resource <b>ResourceBundle</b> for exceptions on UI layer.
	 * @param locale the <b>java.util.Locale</b> object this bundle should use to obtain resources.
	 * @return the <b>java.util.ResourceBundle</b> instance.
	 */
	public static ResourceBundle getUIMessageBundle(Locale locale)
	{
		ResourceBundle uiMessageBundle = null;

		try 
		{
	 		if (locale == null)
	 		{
	 			uiMessageBundle = ResourceBundle.getBundle("oracle.dss.persistence.gui.resource.PersistenceGUIBundle");
	 		}
	 		else
	 		{
	 			uiMessageBundle = ResourceBundle.getBundle("oracle.dss.persistence.gui.resource.PersistenceGUIBundle", locale);
	 		}
		}
        catch(Exception e)
		{
            e.printStackTrace();
		}
		return uiMessageBundle;
	}

    /**
	 * Returns a <b>oracle.dss.util.ErrorHandler</b> to handle error. You can use getErrorHandler()
     * function to prompt a dialog to handle the passed errors.  In the case where a custom error
     * handler is needed, it can be passed by the setErrorHandler() method.
	 * @param locale the <b>java.util.Locale</b> object this bundle should use to obtain resources.
	 * @return the <b>oracle.dss.util.ErrorHandler</b> instance.
	 */

    public static ErrorHandler getErrorHandler(Locale locale)
	{
	   // The shared handler is created lazily with no parent window.
	   if (s_errHandler==null)
          s_errHandler = new PersistenceUIErrorHandler((JFrame)null);

        // Each call resets the shared handler's locale to the latest argument. A custom handler's
        // locale is not changed.
        if (s_errHandler instanceof PersistenceUIErrorHandler)
           ((PersistenceUIErrorHandler)s_errHandler).setLocale(locale);

      return s_errHandler;
    }

    /**
	 * Sets the custom error handler to the utility. The errHandler is singleton for persistence.
	 * @param errhandler the <b>oracle.dss.util.ErrorHandler</b> object
	 */
    public static void setErrorHandler(ErrorHandler errhandler)
    {
        // Null is ignored, so once a custom handler is set it cannot be cleared back to the
        // default.
        if (errhandler != null)
        {
            s_errHandler = errhandler;
        }
    }

    /**
	 * Creates a privilege combo box for selecting a <b>oracle.dss.bicontext.Privilege</b>.
	 * @param locale the locale for message.
	 * @param includeList true to include the List privilege; otherwise false to not include.
	 * @return the combo box.
	 */
	public static JComboBox createPrivilegeComboBox(Locale locale, boolean includeList)
	{
		JComboBox comboBox = new JComboBox();

		PrivilegeComboBoxRenderer renderer = new PrivilegeComboBoxRenderer();
		renderer.setLocale(locale);
		
		comboBox.setRenderer(renderer);
		// With includeList the order is LIST, READ, ADD_FOLDER, WRITE, FULL_CONTROL; without it,
		// READ, WRITE, FULL_CONTROL.
		if (includeList)
		{
			comboBox.addItem(Privilege.LIST);
		}
		
		comboBox.addItem(Privilege.READ);

		if (includeList)
		{
			comboBox.addItem(Privilege.ADD_FOLDER);
		}
		
		comboBox.addItem(Privilege.WRITE);
		comboBox.addItem(Privilege.FULL_CONTROL);
		
		return comboBox;
	}

	/**
	 * Creates a drag image for use with drag and drop operation.
	 * @param component the <b>java.awt.Component</b> object that is the parent for the image.
	 * @param d the <b>java.awt.Dimension</b> of the image.
	 * @param node the <b>Node</b> whose name and icon are drawn.
	 * @return the <b>java.awt.Image</b> object that is the drag image.
	 */
	public static Image createDragImage(Component component, Dimension d, Node node)
	{
		JLabel draggedLabel = null;
		
		draggedLabel = new JLabel(node.getName(), node.getIcon(), SwingConstants.LEFT);				
		// The label has no parent, so it needs explicit bounds to paint at all.
		draggedLabel.setBounds(0, 0, d.width, d.height);
	 
		 // Component.createImage returns null when the component is not displayable, so component
		 // must already be showing.
		 Image image = component.createImage(d.width, d.height);
	   Graphics g = image.getGraphics();
	   Color color = component.getBackground();
	   g.setColor(color);
	   g.fillRect(0, 0, d.width, d.height);
	   g.setColor(component.getForeground());
	   draggedLabel.paint(g);
	   
	   // The background fill color is passed to the filter, so the label is filtered against
	   // exactly that color.
	   ImageProducer imageProducer = new FilteredImageSource(image.getSource(), new TransparencyFilter(color));
	   Image filteredImage = component.createImage(imageProducer);
	   g.dispose();
	   image.flush();
	 
       return filteredImage;
	}	
}
