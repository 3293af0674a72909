package oracle.dss.thin.beans.calcBuilder;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.template.CalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.ChangeTemplate;
import oracle.dss.thin.beans.calcBuilder.template.CrossoverTemplate;
import oracle.dss.thin.beans.calcBuilder.template.GroupTemplate;
import oracle.dss.thin.beans.calcBuilder.template.HierarchyRefTemplate;
import oracle.dss.thin.beans.calcBuilder.template.ProportionTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RankTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipIndexTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipShareTemplate;
import oracle.dss.thin.beans.calcBuilder.template.RelationshipTemplate;
import oracle.dss.thin.beans.calcBuilder.template.SimpleMathTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeCumulativeTotalTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeLagLeadTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeMovingTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeYearToDateTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeYearToGoTemplate;
import oracle.dss.thin.beans.calcBuilder.template.UndefinedTemplate;
import oracle.dss.util.xml.ObjectNode;

/**
 * Wizard page whose title, description, validation and messages all come from a CalcTemplate. The
 * template is picked from the calc step type and kept as a child.
 */
public class TemplateCalcPage extends BaseCalcPage 
{
	public TemplateCalcPage()
	{
		super();
		
		setThinBeanName("calcTmp");
		
		m_template = null;
	}
	
	/**
	* Sets the context as it is provided by the context holder.
	* This must be done after load and before anything else is done
	* with the beam.
	*/
	public void setCalcCustomizerContext(CalcCustomizerContext context)
		throws ThinException
	{
		// Stores the context instead of calling the base method. It drops the current template so
		// the next getCurrentCalcTemplate builds one for the new step.
		m_context = context;
		if (m_template != null)
			removeChild(m_template);	
		m_template = null;
	}

	/**
	* @return The page's train title.
	*/
	public String getTrainTitle()
	{
		String sTitle = super.getTrainTitle();
		if (sTitle == null)
		{
			sTitle = getResourceString("calcTmp_TrainTitle");
		}
		
		return sTitle;
	}

	/**
	* Set the locale for this Customizer.
	* @param locale	The new locale for this customizer.
	*/
	public void setLocale(Locale locale)
	{
		super.setLocale(locale);
		// The locale is also pushed to the context when one is set.
		if (m_context != null)
			m_context.setLocale(locale);
	}	
	
	/**
	* @return The page's primary title.
	*/
	public String getTitle()
	{
		// Since different calculation types have different labels,
		// thus we delegate to the appropriate calculation template.
		String sTitle = super.getTitle();
		if (sTitle == null)
		{
			try
			{
				CalcTemplate template = getCurrentCalcTemplate();
				if (template != null)
					sTitle = template.getTitle();
			}
			catch (ThinException e)
			{
				getErrorHandler().error(e, this.getClass().getName(),
					"getTitle()");
			}
		}
		
		return sTitle;
	}
	
	/**
	* @return The page's description text.
	*/
	public String getDescription()
	{
		// Since different calculation types have different descriptions, 
		// thus we need to delegate to the current template as appropriate.
		String sDescription = super.getDescription();
		if (sDescription == null)
		{
			try
			{
				CalcTemplate template = this.getCurrentCalcTemplate();
				if (template != null)
					sDescription = template.getDescription();
			}
			catch (ThinException e)
			{
				getErrorHandler().error(e, this.getClass().getName(),
					"getTitle()");
			}
		}
		
		return sDescription;
	}	
	
	/**
	 * @return Returns the current CalcTemplate object.
	 * @throws ThinException
	 */
	public CalcTemplate getCurrentCalcTemplate() throws ThinException
	{
		// Reuses m_template while it still suits the step type. Otherwise it replaces the child
		// with the new template, after giving it the context. If a template was already held and
		// the step has none or an unknown type, an UndefinedTemplate takes its place. The result
		// is null only when nothing was held and no template applies.
		CalcTemplate template = null;
		CalcCustomizerContext context = getCalcCustomizerContext();
		
		CalcStep step = null;
		if (context != null)
			step = context.getCalcStep();
		template = getCurrentCalcTemplate(step, m_template);	
		
		
		if (template != m_template)
		{
			if (template == null)
				template = new UndefinedTemplate();

			if (m_template != null)
				removeChild(m_template);
				
			if (template != null)
				template.setCalcCustomizerContext(context);
			m_template = template;
			
			if (m_template != null)
				addChild(m_template);
		}
		
		return m_template;
	}
	
	/**
	 * @param step The calculation being evaluated.
	 * @param def	The default template class to use if a new one
	 * 				is to be created.
	 * @return Returns the CalcTemplate that should be used for the 
	 * specified calc step.  One may specify a default template object,
	 * if the default type matches that of what the returned value.  Then
	 * the default template is returned. 
	 * @throws ThinException 
	 */
	protected CalcTemplate getCurrentCalcTemplate(CalcStep step,
		CalcTemplate def) throws ThinException
	{
		CalcTemplate template = null;
		if (step == null)
			return null;
		// calculation step type codes
		int nCalcType = step.getType();
		// Several codes share one template; for example, 600, 601, 602 and 603 all use
		// TimeLagLeadTemplate. def is reused if it is an instance of the matching class,
		// subclasses included.
		switch (nCalcType)
		{
			case 200:
			case 201:
			case 202:
			case 203:
			case 204:
			case 206:
			case 208:
			{
				if (def instanceof SimpleMathTemplate)
					template = def;
				else
					template = new SimpleMathTemplate(); 
				break;
			}
			case 205:
			{
				if (def instanceof GroupTemplate)
					template = def;
				else
					template = new GroupTemplate();
				break;	
			}
			case 501:
			{
				if (def instanceof RelationshipIndexTemplate)
					template = def;
				else
					template = new RelationshipIndexTemplate();
				break;	
			}
			case 503:
			case 504:
			case 506:
			case 508:
			case 511:
			case 512:
			{
				if (def instanceof RelationshipTemplate)
					template = def;
				else
					template = new RelationshipTemplate();
				break;	
			}
			case 505:
			{
				if (def instanceof RankTemplate)
					template = def;
				else
					template = new RankTemplate();
				break;	
			}
			case 507:
			{
				if (def instanceof RelationshipShareTemplate)
					template = def;
				else
					template = new RelationshipShareTemplate();
				break;	
			}
			case 509:
			{
				if (def instanceof HierarchyRefTemplate)
					template = def;
				else
					template = new HierarchyRefTemplate();
				break;	
			}
			case 510:
			{
				if (def instanceof ProportionTemplate)
					template = def;
				else
					template = new ProportionTemplate();
				break;	
			}
			case 600:
			case 601:
			case 602:
			case 603:
			{
				if (def instanceof TimeLagLeadTemplate)
					template = def;
				else
					template = new TimeLagLeadTemplate();
				break;	
			}
			case 604:
			{
				if (def instanceof TimeYearToDateTemplate)
					template = def;
				else
					template = new TimeYearToDateTemplate();
				break;
			}
			case 605:
			{
				if (def instanceof TimeYearToGoTemplate)
					template = def;
				else
					template = new TimeYearToGoTemplate();
				break;
			}
			case 606:
			case 607:
			case 608:
			case 609:
			{
				if (def instanceof TimeMovingTemplate)
					template = def;
				else
					template  = new TimeMovingTemplate();
				break;
			}
			case 610:
			{
				if (def instanceof TimeCumulativeTotalTemplate)
					template = def;
				else
					template = new TimeCumulativeTotalTemplate();
				break;
			}
			case 611:
			case 612:
			{
				if (def instanceof ChangeTemplate)
					template = def;
				else
					template = new ChangeTemplate();
				break;
			}
			case 613:
			{
				if (def instanceof CrossoverTemplate)
					template = def;
				else
					template = new CrossoverTemplate();
				break;
			}
			// An unlisted type code gives null, which the caller turns into an UndefinedTemplate.
			default:
				break;
		}
		
		return template;
	}

	/**
	* Called when a component event is detected within the page. Do
	* nothing and let it propagate.
	*/
	public int handleComponentEvent(QueryParameterProvider queryParameterProvider)
		throws ThinException
	{
		// Returns 1 where SaveCalcPage returns 0, so events are left for others to handle.
		return 1;
	}
	
	/**
	* Called when validating the current page.  This allows the page to
	* do one of the following:
	* <ul>
	* <li>allow the wizard moves to the next step.</li>
	* <li>stay in the current step, refreshing the page.</li>
	* </ul>
	* 
	* @param queryParameterProvider Provides attribute data that needs to
	* be parsed and validated.
	* @return boolean Determines if the engine should move along to the
	* next step.
	* @throws ThinException Malformed state data or some other bad thing.
	*/
	public boolean validateNext(QueryParameterProvider queryParameterProvider)
		throws ThinException
	{
		return _validate(queryParameterProvider, true);
	}
	
	/**
	* Called when validating the previous navigation step.  This is invoked
	* from the <code>WizardAction</code> even though one may have moved
	* to the 3rd step, they may navigate back to the 2nd step by clicking
	* on the link within the step navigator.
	* <br>
	* This should not be used to fire events etc.  Rather, it should be used
	* to evaluate the result of the controls within this page.
	* 
	* @param queryParameterProvider Provides attribute data that needs to
	* be parsed and validated.
	* @return boolean Determines if the engine should move along to the
	* previous step.
	* @throws ThinException Malformed state data or some other bad thing.
	*/
	public boolean validatePrevious(QueryParameterProvider queryParameterProvider)
		throws ThinException
	{
		return _validate(queryParameterProvider, false);
	}
	
	/**
	 * Step validation helper. We call through to the actual template 
	 * object for validation.
	 * 
	 * @param queryParameterProvider Query parameter data.
	 * @param bNext True, if to validate for moving forward. False, for
	 * moving backwards.
	 * @return boolean Description of the returned value.
	 * @throws ThinException Description of the Exception
	 */
	protected boolean _validate(QueryParameterProvider queryParameterProvider,
		boolean bNext)
		throws ThinException
	{
		// With no template, navigation in either direction is allowed.
		CalcTemplate template = this.getCurrentCalcTemplate();
		if (template != null)
		{
			if (bNext)
				return template.validateNext(queryParameterProvider);
			else
				return template.validatePrevious(queryParameterProvider);
		}
		else
			return true;
	}

	/**
	* Called to get the <code>UINode</code> which will perform a rendering
	* operation for this beam.  This will be called during
	* <code>renderContent(RenderingContext)</code>.
	*/
	public UINode getContentUINode(RenderingContext context)
	{
		return new TemplateCalcPageBean(this);
	}

	//*******************************************************
	//* XML state methods
	//*******************************************************
	
	public String[] getAlternateSources()
	{
		return new String[] { getThinBeanName() + "0" };
	}
	
	/**
	* Establish the current state of the page as the base state
	* 
	* @throws ThinException if operation failed for any reason
	*/
	public void establishBaseState() throws ThinException
	{
		CalcCustomizerContext context = getCalcCustomizerContext();
		if (context == null)
			return;
		
		// The template has to be a child before the base class records state, so it is created
		// here first.
		getCurrentCalcTemplate();	// Forces the template creation
		
		super.establishBaseState();
	}
	
	/**
	* Establish the current state of the page as the last checkpointed state
	* 
	* @throws ThinException if operation failed for any reason
	*/
	public void establishCheckpointState() throws ThinException
	{
		CalcCustomizerContext context = getCalcCustomizerContext();
		if (context == null)
			return;
		
		getCurrentCalcTemplate();	// Forces the template creation
		
		super.establishCheckpointState();
	}
	
	
	public void setStateAsObjectNode(ObjectNode xmlNode, boolean bEncrypt)
		throws ThinException
	{
		CalcCustomizerContext context = getCalcCustomizerContext();
		if (context == null)
			return;
		
		// Same as above, so the template exists as a child before the base class reads stored
		// state.
		getCurrentCalcTemplate();	// Forces the template creation
		
		super.setStateAsObjectNode(xmlNode, bEncrypt);
	}


	/**
	*	produce a object node string for this thin bean, typically
	*	an object that represents the state of the current bean.
	*/
	public ObjectNode getStateAsObjectNode(String sNodeName, boolean bEncrypt)
		throws ThinException
	{
		CalcCustomizerContext context = getCalcCustomizerContext();
		if (context == null)
			return null;
		
		getCurrentCalcTemplate();	// Forces the template creation
		
		return super.getStateAsObjectNode(sNodeName, bEncrypt);
	}
	
  
	protected CalcTemplate m_template;
	
	/**
	 * Template errors are passed to the error handler and not thrown, so rendering continues.
	 */
	protected void populateComponentMessageData(RenderingContext context,
		BIMessageData messageData)
	{
		CalcTemplate template = null;
		try
		{
			template = getCurrentCalcTemplate();
			if (template != null)
				template.populateMessageData(context, messageData);
		}
		catch (ThinException e)
		{
			getErrorHandler().error(e, this.getClass().getName(),
				"populateComponentMessageData");
		}
	}	
}
