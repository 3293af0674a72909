/*
 * Models a measure that belongs to a cube and can write itself to AWXML and issue create, alter
 * and delete commands to an analytic workspace. Its dimension references sit in an ordered vector
 * that the add, create and remove methods edit. The validateDim check blocks a second reference to
 * the same Dimension object when the new reference already has one. The XML writers build one
 * string from the attributes, the solve definition reference and the dimension references in that
 * order. Create and Alter turn the same fields into a stored procedure call, check the result,
 * then revalidate derived measures in the current AW.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * A data variable that contains a value along each of the dimensions in its
 * dimensionality. A measure has a data type and may be solved by a solve
 * definition.
 */
public class Measure extends BaseObject implements DerivedMeasureInput {

	/**
	 * Set only through setSolveDefinition, which takes nothing but an AggregationDefinition; when
	 * null, Create and Alter pass AW$CUBE_DFLT instead of an id.
	 */
	private SolveDefinition m_solveDefinition;
	/**
	 * Always written as the isInternal XML attribute, even when false.
	 */
	private boolean m_isInternal = false;
	/**
	 * Written as the DataType attribute when not null and passed to create_measure; Alter sends
	 * AWNULL in its place, so the data type is only set at creation.
	 */
	protected String m_dataType = "Decimal";
	/**
	 * Ordered list of CubeDimRef children; the order is the order in which they are written to XML
	 * and scanned for sparse dimensions.
	 */
	private Vector m_cubeDimRef = new Vector(0);

	/**
	 * Unboxed in Create and Alter to choose GLOBAL or LOCAL, so it must not be null by the time
	 * either runs.
	 */
	private Boolean m_useGlobalIndex = new Boolean(false);
	private Boolean m_forceCalc = new Boolean(false);
	private Boolean m_forceOrder = new Boolean(false);
	/**
	 * Only a case-insensitive match with COMPRESSED is tested anywhere, in Create and Alter.
	 */
	private String m_sparseType = "STANDARD";
	/**
	 * Limited by setAutoSolve to AUTO_SOLVE, NO_AUTO_SOLVE or DEFAULT in any letter case; Create
	 * and Alter map it to the command's keyword.
	 */
	private String m_autoSolve = "DEFAULT";

	//
	// constructor
	//
	protected Measure() {
		super();
	}

	//
	// constructor
	//
	public Measure(BaseObject parentobj) {
		super(parentobj);
	}

	public void setSparseType(String type) {

		m_sparseType = type;

	}

	public String getSparseType() {
		return m_sparseType;
	}

	public void setDataType(String type) {

		m_dataType = type;
	}

	public String getDataType() {
		return m_dataType;
	}

	/**
	 * The value is kept in the case the caller gave, since later comparisons ignore case; any
	 * other string throws 140002 and leaves the old value in place.
	 */
	public void setAutoSolve(String type) {

		if (type.equalsIgnoreCase("AUTO_SOLVE") || type.equalsIgnoreCase("NO_AUTO_SOLVE") || type.equalsIgnoreCase("DEFAULT")) {
			m_autoSolve = type;
		} else {
			throw new AWException("AWXML-ERR-NUM-140002", new Object[] { this.getId() });
		}


	}

	public String getAutoSolve() {
		return m_autoSolve;
	}

	/**
	 * validateDim either returns true or throws, so the reference is appended unless its dimension
	 * is already used; the owner is set only when no exception is thrown.
	 */
	public void addCubeDimRef(CubeDimRef objref) {

		if (validateDim(objref)) {
			m_cubeDimRef.add(objref);
		}

		objref.setOwner(this);

	}

        /**
         * Places the new reference right after refobj; refobj must be a CubeDimRef already in this
         * measure (error 900001 if it is not a CubeDimRef, 900000 if it is not in the list).
         */
        protected void addCubeDimRefAfter(CubeDimRef objref, BaseObject refobj) {

                if (refobj instanceof CubeDimRef) {
                int idx = m_cubeDimRef.indexOf(refobj);
                if(idx > -1){
		
			if (validateDim(objref)) {
				m_cubeDimRef.add(idx + 1, objref);
			}
		
                    objref.setOwner(this);
                } else {
                throw new AWException("AWXML-ERR-NUM-900000", new Object[] {
                        refobj.getId(), "MEASUREDIMENSIONS" });
                }

                } else {
                throw new AWException("AWXML-ERR-NUM-900001", new Object[] {
                            objref.getId(),"CUBEDIMREF" });
                }

    	}

      /**
       * Same checks as addCubeDimRefAfter, but inserts at refobj's own index, which moves refobj
       * and everything after it one place down.
       */
      protected void addCubeDimRefBefore(CubeDimRef objref, BaseObject refobj) {
            if (refobj instanceof CubeDimRef) {

                int idx = m_cubeDimRef.indexOf(refobj);
                if(idx > -1){

			if (validateDim(objref)) {
				m_cubeDimRef.add(idx, objref);
			}

                    objref.setOwner(this);
                } else {
                throw new AWException("AWXML-ERR-NUM-900000", new Object[] {
                        refobj.getId(), "MEASUREDIMENSIONS" });
                }

                } else {
                throw new AWException("AWXML-ERR-NUM-900001", new Object[] {
                            objref.getId(),"CUBEDIMREF" });
                }

    	}

	/**
	 * Inserts at index 0 after the duplicate-dimension check, so the new reference becomes the
	 * first one written and scanned.
	 */
	protected void addCubeDimRefFirst(CubeDimRef objref) {


		if (validateDim(objref)) {
			m_cubeDimRef.add(0, objref);
		}

		objref.setOwner(this);

	}

	/**
	 * Removes only from the list; the reference's owner field is left as it was.
	 */
	public void removeCubeDimRef(CubeDimRef objref) {

		m_cubeDimRef.remove(objref);

	}

	/**
	 * Returns the live vector, so callers that change it bypass the duplicate-dimension check.
	 */
	public Vector getCubeDimRef() {
		return m_cubeDimRef;
	}

	//
	// writes out this object definition and all child objects (atributes and
	// elements)
	// to an xml string as specified by the AWXML API.
	//
	public String WriteToXML() {

		String strContent = null;
		String strXML = null;

		// The start tag and attributes are written at the current indent; the children are written
		// one level deeper by raising the shared indent counter around WriteContentsToXML.
		strContent = TAB() + WriteElementStart("Measure");
		strContent = strContent + WriteAttributesToXML();
		s_Indent++;
		strXML = WriteContentsToXML();
		s_Indent--;

		// With no child content the element is closed in place; otherwise the start tag is closed,
		// the children follow, and a matching end tag is written at the original indent.
		if (strXML == null) {
			strContent += s_EndElementTag + s_NEWLINE;
		} else {
			strContent += s_EndTag + s_NEWLINE;
			strContent += strXML;
			strContent += TAB() + WriteElementEndTag("Measure") + s_NEWLINE;

		}

		return strContent;
	}

	//
	// client must implement an overloaded version of this method if any
	// additional
	// ATTRIBUTE tags are needed for the object
	//
	public String WriteAttributesToXML() {
		String xmlcontent = null; // super method should be called first for each
		// object in the inheritance tree
		// like this, except for BaseObject,
		// which is the base of all objects.

		xmlcontent = super.WriteAttributesToXML();

		if (m_dataType != null) {

			if (xmlcontent == null) {
				xmlcontent = WriteAsAttribute("DataType", m_dataType);
			} else {
				xmlcontent += WriteAsAttribute("DataType", m_dataType);
			}


		}


		// No null test here because the primitive boolean always has a value.
		if (xmlcontent == null) {
			xmlcontent = WriteAsAttribute("isInternal", new Boolean(m_isInternal).toString());
		} else {
			xmlcontent += WriteAsAttribute("isInternal", new Boolean(m_isInternal).toString());
		}



		if (m_useGlobalIndex != null) {

			if (xmlcontent == null) {
				xmlcontent = WriteAsAttribute("UseGlobalIndex", m_useGlobalIndex.toString());
			} else {
				xmlcontent += WriteAsAttribute("UseGlobalIndex", m_useGlobalIndex.toString());
			}
		}


		if (m_forceCalc != null) {

			if (xmlcontent == null) {
				xmlcontent = WriteAsAttribute("ForceCalc", m_forceCalc.toString());
			} else {
				xmlcontent += WriteAsAttribute("ForceCalc", m_forceCalc.toString());
			}
		}


		if (m_forceOrder != null) {

			if (xmlcontent == null) {
				xmlcontent = WriteAsAttribute("ForceOrder", m_forceOrder.toString());
			} else {
				xmlcontent += WriteAsAttribute("ForceOrder", m_forceOrder.toString());
			}
		}




		if (m_sparseType != null) {

	
			if (xmlcontent == null) {
				xmlcontent = WriteAsAttribute("SparseType", m_sparseType);
			} else {
				xmlcontent += WriteAsAttribute("SparseType", m_sparseType);
			}
	
	
		}


		if (m_autoSolve != null) {
	
			if (xmlcontent == null) {
				xmlcontent = WriteAsAttribute("AutoSolve", m_autoSolve);
			} else {
				xmlcontent += WriteAsAttribute("AutoSolve", m_autoSolve);
			}
	
	
		}

		return xmlcontent;
	}

	//
	// client must implement an overloaded version of this method if any
	// additional
	// ELEMENT tags are needed for the object
	//
	public String WriteContentsToXML() {
		String xmlcontent = null;
		Iterator itr = null; // Collection iterator

		// Child content order is: whatever the superclass writes, then the solve definition as an
		// id reference, then each dimension reference in list order.
		xmlcontent = super.WriteContentsToXML();

		if (m_solveDefinition != null) {

			if (xmlcontent == null) {
				xmlcontent = WriteAsIDRef("solveDefinition", m_solveDefinition);
			} else {
				xmlcontent += WriteAsIDRef("solveDefinition", m_solveDefinition);
			}

		}

		// A null result means there were no children at all, which WriteToXML uses to emit a
		// self-closing element.
		itr = m_cubeDimRef.iterator();


		while (itr.hasNext()) {
			CubeDimRef elem = (CubeDimRef) (itr.next());

			if (xmlcontent == null) {
				xmlcontent = elem.WriteToXML();
			} else {
				xmlcontent += elem.WriteToXML();
			}
		}

		return xmlcontent;
	}

	/**
	 * Only an AggregationDefinition is accepted; any other SolveDefinition subtype throws 900001
	 * and the current definition is kept.
	 */
	public void setSolveDefinition(SolveDefinition solvedefinition) {

		if (solvedefinition instanceof AggregationDefinition) {
			m_solveDefinition = solvedefinition;
		} else {
			throw new AWException("AWXML-ERR-NUM-900001", new Object[] {solvedefinition.getId(),
					"Aggregation Definition" });
		}



	}

	public SolveDefinition getSolveDefinition() {
		return m_solveDefinition;
	}








	//
	// implements create method
	//
	public String Create(AWConnection con) {

		String retval = "success";
		String sparseDimsStr = null;
		String solveDefStr = null;
		String autoSolveStr = null;

		// Walks the dimension references to check each resolves to a Dimension, that it belongs to
		// the owning cube, and to collect the sparse ones into one string.
		if (m_cubeDimRef.size() > 0) {

			Iterator itr = m_cubeDimRef.iterator();

			while (itr.hasNext()) {
				CubeDimRef cdr = (CubeDimRef) (itr.next());

				Dimension dim = cdr.getDimension();

				if (dim != null) {

					//
					// check to make sure the dimension object passed in is owned by this cube
					//
					if((this.m_owner != null) && (this.m_owner instanceof Cube)) {

						// The membership test runs only when the owner is a Cube; a measure with
						// no owner or another owner type skips it.
						Cube thisCube = (Cube) this.m_owner;
						Vector cubeDims = thisCube.getCubeDimRefs();

						Iterator cubeDimItr = cubeDims.iterator();
						boolean found = false;

						//
						//check this cubes dimensions for a match with the requested dimension
						//
						while (cubeDimItr.hasNext()) {
							CubeDimRef checkRef = (CubeDimRef) cubeDimItr.next();
							// Dimensions are matched by object identity, not by id, so an equal
							// but separate Dimension object fails with 140003.
							if(checkRef.getDimension() == cdr.getDimension()) {
								found = true;
								break;
							}
						}

						if(found == false) {
							throw new AWException("AWXML-ERR-NUM-140003", new Object[] { cdr.getDimension().getId() });
						}

					}

					if (cdr.isSparse()) {
						if (sparseDimsStr == null) {
							sparseDimsStr = cdr.getDimension().getId();
						} else {
							// The Java literal "\\n" puts a backslash followed by n, not a
							// newline, between ids; sparse dimensions A and B give A\nB inside one
							// quoted argument.
							sparseDimsStr = sparseDimsStr + "\\n" + cdr.getDimension().getId();
						}

					}

				} else {
					//dimension ref unresolved
					throw new AWException("AWXML-ERR-NUM-100005", new Object[] {cdr.getId() });
				}

			}

			// No sparse dimension, or no dimension references at all, sends the quoted default
			// AW$CUBE_DFLT; otherwise the joined ids are wrapped in single quotes, as in 'A\nB'.
			if (sparseDimsStr == null) {
				sparseDimsStr = "'AW$CUBE_DFLT'";
			} else {
				sparseDimsStr = "'" + sparseDimsStr + "'";
			}

		} else {

			// no dimension references: use the default
			sparseDimsStr = "'AW$CUBE_DFLT'";
		}

		// The solve definition is passed by its id, or the default token when none is set.
		if (m_solveDefinition == null) {
			solveDefStr = this.quoteValue("AW$CUBE_DFLT");
		} else {
			solveDefStr = this.quoteValue(m_solveDefinition.getId());
		}


		// The cube dimension list and dimension group arguments are always the default token here.
		String cubeDimsSrtr = "'AW$CUBE_DFLT'";
		String dimGroupStr = "'AW$CUBE_DFLT'";
		String compressedStr = "false";
		if (m_sparseType.equalsIgnoreCase("COMPRESSED")) {
			compressedStr = "true";
		}

		// Maps the stored setting to the command's keyword: AUTO_SOLVE stays AUTO_SOLVE,
		// NO_AUTO_SOLVE becomes NO, DEFAULT becomes AW$CUBE_DFLT; the checks ignore case, so
		// auto_solve also gives AUTO_SOLVE.
		autoSolveStr = "AW$CUBE_DFLT";
		if (m_autoSolve.equalsIgnoreCase("AUTO_SOLVE")) {
			autoSolveStr = "AUTO_SOLVE";
		}
		if (m_autoSolve.equalsIgnoreCase("NO_AUTO_SOLVE")) {
			autoSolveStr = "NO";
		}
		if (m_autoSolve.equalsIgnoreCase("DEFAULT")) {
			autoSolveStr = "AW$CUBE_DFLT";
		}

		// For example a false m_useGlobalIndex gives LOCAL and a true one keeps GLOBAL.
		String useGlobalIndexStr = "GLOBAL";
		if(m_useGlobalIndex == false) {
			useGlobalIndexStr = "LOCAL";
		}

		
		//
		// Create cmd string
		//
		String cmdStr = "call create_measure(" + this.quoteValue(this.getId()) + "," + this.quoteValue(m_shortName) + ","
				+ this.quoteValue(m_longName) + "," + this.quoteValue(m_pluralName) + "," + this.quoteValue(m_dataType) + ","
				+ sparseDimsStr  + "," + cubeDimsSrtr + "," + dimGroupStr + "," + this.quoteValue(useGlobalIndexStr) + ","
				+ solveDefStr + "," + this.quoteValue(autoSolveStr) + "," + m_forceCalc.toString() + "," + m_forceOrder.toString()
				+  "," + AWConnection.CommitMode + ")";

		//
		// execute cmd
		//
		con.executeCommand(cmdStr);
		// The connection's results hold a numeric status in slot 0 and message text in slot 1; the
		// status must parse as an integer or the Integer constructor throws.
		m_listResults = con.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		//
		// analyze results
		//
		if (new Integer(m_commandResults).intValue() >= 0) {
			// Any status of zero or more counts as success; a negative one throws 140000 carrying
			// the returned text.
			retval = "success";
		} else {
			throw new AWException("AWXML-ERR-NUM-140000", new Object[] { this.getId(), m_commandResultText });
		}

		// Runs only after a successful create, so derived measures that depend on this measure are
		// checked against the new state.
		AW.getCurAW().ValidateDerivedMeasures(con);
		return retval;
	}

	//
	// implements alter method
	//
	public String Alter(AWConnection con) {

		String retval = "success";
		String sparseDimsStr = null;
		String solveDefStr = null;
		String autoSolveStr = null;


		// Performs the same resolution, ownership and sparse-dimension checks as Create, so an
		// unresolved or foreign dimension still throws before any command is sent.
		if (m_cubeDimRef.size() > 0) {

			Iterator itr = m_cubeDimRef.iterator();

			while (itr.hasNext()) {
				CubeDimRef cdr = (CubeDimRef) (itr.next());

				Dimension dim = cdr.getDimension();

				if (dim != null) {

					//
					// check to make sure the dimension object passed in is owned by this cube
					//
					if((this.m_owner != null) && (this.m_owner instanceof Cube)) {

						Cube thisCube = (Cube) this.m_owner;
						Vector cubeDims = thisCube.getCubeDimRefs();

						Iterator cubeDimItr = cubeDims.iterator();
						boolean found = false;

						//
						//check this cubes dimensions for a match with the requested dimension
						//
						while (cubeDimItr.hasNext()) {
							CubeDimRef checkRef = (CubeDimRef) cubeDimItr.next();
							if(checkRef.getDimension() == cdr.getDimension()) {
								found = true;
								break;
							}
						}

						if(found == false) {
							throw new AWException("AWXML-ERR-NUM-140003", new Object[] { cdr.getDimension().getId() });
						}

					}

					if (cdr.isSparse()) {
						if (sparseDimsStr == null) {
							sparseDimsStr = cdr.getDimension().getId();
						} else {
							sparseDimsStr = sparseDimsStr + "\\n" + cdr.getDimension().getId();
						}

					}

				} else {
					//dimension ref unresolved
					throw new AWException("AWXML-ERR-NUM-100005", new Object[] {cdr.getId() });
				}

			}

			if (sparseDimsStr == null) {
				sparseDimsStr = "'AW$CUBE_DFLT'";
			} else {
				sparseDimsStr = "'" + sparseDimsStr + "'";
			}

		} else {

			// no dimension references: use the default
			sparseDimsStr = "'AW$CUBE_DFLT'";
		}

		if (m_solveDefinition == null) {
			solveDefStr = this.quoteValue("AW$CUBE_DFLT");
		} else {
			solveDefStr = this.quoteValue(m_solveDefinition.getId());
		}


		String cubeDimsSrtr = "'AW$CUBE_DFLT'";
		String dimGroupStr = "'AW$CUBE_DFLT'";
		String compressedStr = "false";
		if (m_sparseType.equalsIgnoreCase("COMPRESSED")) {
			compressedStr = "true";
		}

		// The same auto-solve mapping as Create, sent with the solve definition, force flags and
		// names.
		autoSolveStr = "AW$CUBE_DFLT";
		if (m_autoSolve.equalsIgnoreCase("AUTO_SOLVE")) {
			autoSolveStr = "AUTO_SOLVE";
		}
		if (m_autoSolve.equalsIgnoreCase("NO_AUTO_SOLVE")) {
			autoSolveStr = "NO";
		}
		if (m_autoSolve.equalsIgnoreCase("DEFAULT")) {
			autoSolveStr = "AW$CUBE_DFLT";
		}

		// This value and the sparse dimension string are computed but alter_measure receives
		// AWNULL for the data type, sparse dimensions, cube dimensions, dimension group and global
		// index arguments.
		String useGlobalIndexStr = "GLOBAL";
		if(m_useGlobalIndex == false) {
			useGlobalIndexStr = "LOCAL";
		}

		//
		// Create cmd string
		//
		String cmdStr = "call alter_measure(" + this.quoteValue(this.getId()) + "," + this.quoteValue(m_shortName) + ","
				+ this.quoteValue(m_longName) + "," + this.quoteValue(m_pluralName) + "," + AWNULL + ","
				+ AWNULL  + "," + AWNULL + "," + AWNULL + "," + AWNULL
				+ "," + solveDefStr + "," + this.quoteValue(autoSolveStr) + "," + m_forceCalc.toString() + ","
				+ m_forceOrder.toString() +  "," + AWConnection.CommitMode + ")";

		//
		// execute cmd
		//
		con.executeCommand(cmdStr);
		m_listResults = con.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		//
		// analyze results
		//
		if (new Integer(m_commandResults).intValue() >= 0) {
			// A negative status throws 140004 with the returned text; derived measures are
			// revalidated only on success.
			retval = "success";
		} else {
			throw new AWException("AWXML-ERR-NUM-140004", new Object[] { this.getId(), m_commandResultText });
		}

		AW.getCurAW().ValidateDerivedMeasures(con);

		return retval;
	}

	//
	// implements delete method
	//
	public String Delete(AWConnection con) {
		String retval = "success";

		//
		// Create cmd string
		//
		String cmdStr = "call delete_measure(" + this.quoteValue(this.getId()) + "," + AWConnection.CommitMode + ")";

		//
		// execute cmd
		//
		String cmdResult = con.executeCommand(cmdStr);

		// A negative status throws 140001 before any in-memory references are touched, so a failed
		// delete leaves the model unchanged.
		m_listResults = con.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		//
		// analyze results
		//

		if (new Integer(m_commandResults).intValue() < 0) {
			throw new AWException("AWXML-ERR-NUM-140001", new Object[] { this.getId(), m_commandResultText });
		}

		// Every cleanup step below runs only for an owned measure, and the casts here require that
		// owner to be a Cube.
		if(m_owner != null) {

			// Remove this measure from any associated solves.
			if (AW.getCurAW() != null) {
				SolveGroup sg;
				// Scans every solve in every solve group of the current AW and detaches this
				// measure by identity from each role it fills.
				Iterator it = AW.getCurAW().getSolveGroups().iterator();
				while (it.hasNext()) {
					sg = (SolveGroup)it.next();
					Iterator solvesIt = sg.getSolves().iterator();
					while (solvesIt.hasNext()) {
						Solve solve = (Solve)solvesIt.next();

						// For aggregation solves the source is cleared and the measure is taken
						// out of the target list.
						if(solve instanceof AggregationSolve) {

							//If this measure is the source measure then clear it.
							if(((AggregationSolve) solve).getSource() != null) {
								if(((AggregationSolve) solve).getSource() == this) {
									((AggregationSolve) solve).setSource(null);
								}

							}

							//If this measure is used as a target then remove it
							// from the targets
							if(((AggregationSolve) solve).getTargets().contains(this)) {
								((AggregationSolve) solve).removeTarget(this);
							}

						}

						// For allocation solves the source, target and base are each cleared when
						// they are this measure.
						if(solve instanceof AllocationSolve) {

							//If this measure is the source measure then clear it.
							if(((AllocationSolve) solve).getSource() == this) {
								((AllocationSolve) solve).setSource(null);
							}

							//If this measure is the target measure then clear it.
							if(((AllocationSolve) solve).getTarget() == this) {
								((AllocationSolve) solve).setTarget(null);
							}

							if(((AllocationSolve) solve).getBase() == this) {
								((AllocationSolve) solve).setBase(null);
							}

						}

						// For forecast solves only the source and target are checked.
						if(solve instanceof ForecastSolve) {

							//If this measure is the source measure then clear it.
							if(((ForecastSolve) solve).getSource() == this) {
								((ForecastSolve) solve).setSource(null);
							}

							//If this measure is the target measure then clear it.
							if(((ForecastSolve) solve).getTarget() == this) {
								((ForecastSolve) solve).setTarget(null);
							}

						}


					}
				}
			}

			//Find the Measure Map Expressions related to this measure
			Vector measureMaps = ((Cube) m_owner).getSourceMapGroup();
			// Each map group of the owning cube is searched for a measure expression that targets
			// this measure.
			Iterator measMapsIter = measureMaps.iterator();

			while(measMapsIter.hasNext()) {

				CubeMapGroup curMapGroup = (CubeMapGroup) measMapsIter.next();
				MeasureSourceExpression mseToRemove = null;

				//Find expression with 'this' measure as it's target
				Vector measureSourceExprs = curMapGroup.getMeasureMaps();
				Iterator mseItr = measureSourceExprs.iterator();

				// The search stops at the first match, so only one expression per map group is
				// removed.
				while(mseItr.hasNext()) {
					MeasureSourceExpression curMse = (MeasureSourceExpression) mseItr.next();
					if(curMse.getTargetObject() != null) {
						// Check for target equals this measure
						if(curMse.getTargetObject() == this) {
							mseToRemove = curMse;
							break;
						}
					}
				}

				//remove the measure source expression from the map group
				if(mseToRemove != null) {
					curMapGroup.removeMeasureMap(mseToRemove);
				}

			}

			((Cube) m_owner).removeMeasure(this);

		}

		// Folder cleanup runs whether or not the measure had an owner, removing it from every
		// measure folder that lists it.
		AW thisAW = AW.getCurAW();

		// Remove the measure from any associated folders
		if(thisAW != null) {
			MeasureFolder fold;
			Iterator it = thisAW.getMeasureFolders().iterator();

			while(it.hasNext()) {
				fold = (MeasureFolder) it.next();

				//remove the measure from the folder if it's in there
				if(fold.getMeasures().indexOf(this) >= 0) {
                    fold.getMeasures().remove(this);
                }

			}
		}

		// Returns the raw string from executeCommand rather than the literal success used by
		// Create and Alter.
		AW.getCurAW().ValidateDerivedMeasures(con);
		return cmdResult;
	}

	public void setUseGlobalIndex(Boolean newIndex) {
		m_useGlobalIndex = newIndex;
	}

	public Boolean getUseGlobalIndex() {
		return m_useGlobalIndex;
	}

	public void setForceCalc(Boolean newForceCalc) {
		m_forceCalc = newForceCalc;
	}

	public Boolean getForceCalc() {
		return m_forceCalc;
	}

	public void setForceOrder(Boolean newForceOrder) {
		m_forceOrder = newForceOrder;
	}

	public Boolean getForceOrder() {
		return m_forceOrder;
	}

	/**
	 * Builds a new reference owned by this measure and appends it through addCubeDimRef; the new
	 * reference has no dimension yet, so the duplicate check finds nothing to reject.
	 */
	public CubeDimRef createCubeDimRef() {
		CubeDimRef cdr = new CubeDimRef(this);
		addCubeDimRef(cdr);
		return cdr;
	}

	/**
	 * Unlike addCubeDimRefAfter, no duplicate-dimension check is made, since the new reference
	 * starts with no dimension; refobj must already be in the list or 900000 is thrown.
	 */
	public CubeDimRef createCubeDimRefAfter(BaseObject refobj) {

		CubeDimRef mdo = null;

                if (refobj instanceof CubeDimRef) {
                int idx = m_cubeDimRef.indexOf(refobj);
                if(idx > -1){
                    mdo = new CubeDimRef(this);
                    m_cubeDimRef.add(idx + 1 , mdo);
                } else {
                throw new AWException("AWXML-ERR-NUM-900000", new Object[] {
                        refobj.getId(), "CUBEDIMENSIONS" });
                }

                } else {
                throw new AWException("AWXML-ERR-NUM-900001", new Object[] {
                            refobj.getId(),"CUBEDIMREF" });
                }

		return mdo;
    	}

        /**
         * Inserts the new empty reference at refobj's index, pushing refobj one place later; a
         * refobj that is not a CubeDimRef throws 900001.
         */
        public CubeDimRef createCubeDimRefBefore(BaseObject refobj) {

                CubeDimRef mdo = null;

                if (refobj instanceof CubeDimRef) {
                int idx = m_cubeDimRef.indexOf(refobj);
                if(idx > -1){
                    mdo = new CubeDimRef(this);
                    m_cubeDimRef.add(idx , mdo);
                } else {
                throw new AWException("AWXML-ERR-NUM-900000", new Object[] {
                        refobj.getId(), "CUBEDIMENSIONS" });
                }

                } else {
                throw new AWException("AWXML-ERR-NUM-900001", new Object[] {
                            refobj.getId(),"CUBEDIMREF" });
                }

                return mdo;
        }

	/**
	 * Always inserts at index 0, so the new reference becomes the first dimension written and
	 * scanned.
	 */
	public CubeDimRef createCubeDimRefFirst(CubeDimRef refobj) {

		CubeDimRef mdo = null;

		mdo = new CubeDimRef(this);
		m_cubeDimRef.add(0 , mdo);

		return mdo;

	}

	//
	// used to determine if a given dimension refernce is the same as any other
	// dimension in the vector.
	// you cannot have two dim refs refering to the same dimension.
	//

	protected boolean validateDim(CubeDimRef dimref) {
		// Returns true or throws; there is no false result, which is why callers can treat the
		// return as always passing.
		boolean retval = true;

		Dimension dim = null;
		boolean error = false;

		// A reference without a dimension yet skips the loop and passes, so empty references can
		// be added freely.
		dim = dimref.getDimension();

		if (dim != null) {
			Iterator itr = this.m_cubeDimRef.iterator();

			while (itr.hasNext()) {
				CubeDimRef curdimref = (CubeDimRef) itr.next();
				if (curdimref.getDimension() != null) {
					// Dimensions are compared by object identity; two references to the same
					// Dimension object throw 100006 naming this measure and the new reference.
					if (curdimref.getDimension() == dimref.getDimension()) {
						error = true;
						break;
					}
				}
			}

			if (error == true) {
				throw new AWException("AWXML-ERR-NUM-100006", new Object[] { this.getId(), dimref.getId() });
			}
		}

		return retval;
	}

	// Intentionally does nothing.
	protected void setBIBeansDefinition(String definition) {

	}

	public boolean isInternal() {
		return m_isInternal;
	}

	public void setIsInternal(boolean isInternal) {
		m_isInternal = isInternal;
	}

	public void setIsInternal(Boolean isInternal)
	{
		// The Boolean overload unboxes its argument, so it needs a non-null value.
		m_isInternal = isInternal.booleanValue();
	}
}
