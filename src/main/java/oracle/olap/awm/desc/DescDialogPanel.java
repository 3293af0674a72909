/*
 * Shows a block of text read-only in a scrolling text area inside its dialog. It breaks the text
 * into lines of about 100 characters and enables the dialog's OK button once the panel is built.
 */
package oracle.olap.awm.desc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;

public class DescDialogPanel extends ThreadedDialogPanel
{	
  public DescDialogPanel (DescDialog dialog, String text)
  { super(dialog, "awmmod_cs_dlg_connect");
    jbInit(text);
  }
    
  @SuppressWarnings("deprecation")
  private void jbInit(String text)
  {
    setLayout(new GridBagLayout());
    
    // The text must not be null, since its length is read directly.
    int textLength=text.length();
    System.out.println("Length = " + text.length());
    
    // break the text into lines of roughly 100 characters
    StringBuffer buf=new StringBuffer(text);
    // The break count is the integer quotient. For example, 250 characters gives 2 breaks,
    // inserted at buffer offsets 100 and 200. Exactly 100 characters gives 1, but the guard below
    // skips it, so no trailing newline is added.
    int countNewlines=textLength/100;
    if(textLength>100)
    { for(int i=0; i<countNewlines; i++)
      { buf.insert(100*(1+i),"\n");
      }
    }
    // 8 rows by 55 columns set the area's preferred size, and the scroll pane handles any
    // overflow.
    @SuppressWarnings("deprecation")
	JTextArea area = new JTextArea(buf.toString(),8,55);
    area.setEditable(false);
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    eWTScrollPane1.getViewport().add(area);
    add(eWTScrollPane1,c);

   enableButtons();
  }
  
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  
  private void enableButtons()
  {
    getDialog().setOKButtonEnabled(true);
  }
}
