/*
 * Editor pane whose editor kit makes CustomExpressionDocument instances, so the text it edits is
 * held as expression content.
 */
package oracle.dss.calculation.expression.gui.editor.impl;

import javax.swing.text.EditorKit;

import oracle.dss.calculation.expression.gui.editor.ExpressionPane;
import oracle.dss.datautil.gui.component.BiComponentContext;

public class CustomExpressionPane extends ExpressionPane
{
	public CustomExpressionPane() {
		super();
	}

	public CustomExpressionPane(BiComponentContext context) {
		super(context);
	}

	/**
	 * The kit gets this pane's component context, so its documents share it.
	 */
	protected EditorKit createDefaultEditorKit() {
		return new CustomExpressionPaneKit(getComponentContext());
	}
}
