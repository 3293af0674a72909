/*
 * Turns calculation-step operands into OLAP API Source objects for a QueryEvaluator.
 * getOperandSource switches on the operand's declared type. QDR operands go to getQdrSource,
 * numeric constants become constant Sources from the evaluator's DataProvider, and strings are
 * looked up as metadata unique IDs. getQdrSource takes the raw measure Source named by the QDR and
 * narrows it through a QDRTemplate, adding one qualifier per non-measure dimension member. Checked
 * metadata and query exceptions are rethrown as MetadataRuntimeException, carrying the query, an
 * exception class that marks the kind of failure, and the offending ID.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import java.util.Enumeration;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QDRTemplate;
import oracle.dss.dataSource.QueryEvaluator;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.datautil.KeyAttributeSetHashtableImpl;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;

public class CalcStepEvaluatorUtil
{
    protected static KeyAttributeSetHashtableImpl m_hashTableImpl = null;

    /**
     * Returns the operand's string form in two cases: directly when its type is String, or, for a
     * QDR operand, as the data of the member on the first dimension the QDR enumerates when that
     * member's type is 0. Null comes back for a null operand, for any other type, and for a QDR
     * member that is not a string.
     */
    protected static String getStringValue( CalcValue calc )
    {
        if( calc == null )
            return null;

        if( calc.getType()== String.class )
            return (String)calc.getValue();
        else if( isQDR( calc.getType() ) )
        {
            QDR qdr=(QDR)calc.getValue();
            // Only the first dimension is read; a QDR with no dimensions would make nextElement
            // throw NoSuchElementException.
            Enumeration dims = qdr.getDimensions();
            QDRMember dm = qdr.getDimMember(
                (String)dims.nextElement() );
            // type 0: member data is a string
            if( dm.getType() == 0 )
                return (String)dm.getData();
        }

        return null;
    }

    protected static boolean isQDR( Class clazz )
    {
        // The classes are compared exactly, so a subclass of QDR other than OlapQDR is not treated
        // as a QDR.
        return( clazz == QDR.class || clazz == OlapQDR.class );
    }

    /**
    * Get the Source instance for an operand specified by a Calculation.
    *
    * @param operand  Either a QDR, a numeric constant, or a unique id
    * @return Source
    */
    public static Source getOperandSource( CalcValue operand,
        QueryEvaluator evaller ) throws OLAPException
    {
        // Stays null when the operand's type matches none of the branches below, for example
        // Integer, and the caller then receives null.
        Source source=null;

        if( operand == null || evaller == null )
            return null;

        // Fetched before the type switch; only the Long, Float and Double branches use it.
        DataProvider dataProvider = evaller.getDataProvider();

        // QDR types are tested first, so a QDR operand never reaches the constant or ID branches.
        if( isQDR( operand.getType() ) )
            source = getQdrSource( (QDR)operand.getValue(), evaller );
        else if( operand.getType() == Long.class )
            source = dataProvider.createConstantSource(
                ((Long)operand.getValue()).longValue() );
        else if( operand.getType() == Float.class )
            source = dataProvider.createConstantSource(
                ((Float)operand.getValue()).floatValue() );
        else if(operand.getType() == String.class)
        {
            MDObject mdObject = null;
            try
            {
                // The lookup runs only to decide which source-manager method resolves the ID; a
                // metadata failure here is reported as an invalid measure.
                mdObject = evaller.getQuery().getMDObject(
                    "Unique ID",
                    (String)operand.getValue(),
                    "Measure");
            }
            catch(MetadataManagerException mme)
            {
                throw new MetadataRuntimeException(
                        evaller.getQuery(),
                        mme.getMessage(),
                        InvalidMeasureException.class,
                        (String)operand.getValue(),
                        null, null, null, mme);
            }

            // A null lookup result or any non-measure object falls to the else branch, which
            // resolves the same ID through getSourceByID.
            if(mdObject instanceof MDMeasure)
            {
                try
                {
                    source =
                        evaller.getSourceManager().getRawMeasureSource(
                            (String)operand.getValue());
                }
                catch(QueryException qe)
                {
                    // The checked QueryException becomes a runtime exception, so callers of this
                    // method see only OLAPException as a checked failure.
                    throw new MetadataRuntimeException(
                            evaller.getQuery(),
                            qe.getMessage(),
                            InvalidMeasureException.class,
                            (String)operand.getValue(),
                            null, null, null, qe);
                }
            }
            else
            {
                try
                {
                    source =
                        evaller.getSourceManager().
                            getSourceByID((String)operand.getValue());
                }
                catch(QueryException qe)
                {
                    // Failures in the generic lookup are tagged as InvalidMetadataException rather
                    // than InvalidMeasureException, because the ID was not a measure.
                    throw new MetadataRuntimeException(
                            evaller.getQuery(),
                            qe.getMessage(),
                            InvalidMetadataException.class,
                            (String)operand.getValue(),
                            null, null, null, qe);
                }
            }
        }
        else if(operand.getType() == Double.class)
        {
            // Double constants follow the same path as Long and Float, just checked after the
            // String branch.
            source = dataProvider.createConstantSource(((Double)operand.getValue()).doubleValue());
        }

        return source;
    }

    /**
    * Get the Source instance for a Qualified Data Reference
    *
    * @param qdr     A Qualified Data Reference
    * @return source The source instance, as qualified by the given QDR
    */
    public static Source getQdrSource( QDR qdr, QueryEvaluator evaller )
        throws OLAPException
    {
        // Remains null when the QDR names no measure dimension or has no member on it, and the
        // QDRTemplate is then built on a null base Source.
        Source source = null;
        if (qdr == null || evaller == null)
            return null;

        // Get the measure String
        String dmname = qdr.getMeasureDim();
        if (dmname != null)
        {
            QDRMember m = qdr.getDimMember(dmname);
            if (m != null )
            {
                // The member's data is turned into a string with toString and used as the
                // measure's unique ID.
                String measureName = m.getData().toString();

                try
                {
                    source =
                        evaller.getSourceManager().getRawMeasureSource(
                            measureName );
                }
                catch(QueryException qe)
                {
                    throw new MetadataRuntimeException(
                            evaller.getQuery(),
                            qe.getMessage(),
                            InvalidMeasureException.class,
                            measureName,
                            null, null, null, qe);
                }
            }
        }

        DataProvider dp = evaller.getDataProvider();
        // The template starts from the measure Source; each addQualifier call below narrows it by
        // one dimension.
        QDRTemplate qdrTemplate = new QDRTemplate(source, dp);

        // Add dimension qualification to the QDR template
        for (Enumeration e = qdr.getDimensions(); e.hasMoreElements();)
        {
            String dim = (String)(e.nextElement());
            String measureUid = null;
            try
            {
                // The query's measure dimension ID is fetched again on every pass and is used to
                // skip that dimension, since the measure already chose the base Source above.
                measureUid =
                    evaller.getQuery().getMeasureDim().getUniqueID();
            }
            catch(InvalidMetadataException ime)
            {
                throw new MetadataRuntimeException(
                        evaller.getQuery(),
                        ime.getMessage(),
                        InvalidMetadataException.class,
                        null, null, null, null, ime);
            }

            if (!dim.equals(measureUid))
            {
                MDDimension dimension = null;
                String hierarchyID = null;
                // If the QDR is an OlapQDR, get the hierarchy from
                // the qdr.  Otherwise, get the hierarchy from the
                // query.
                if (qdr instanceof OlapQDR)
                {
                    OlapQDRMember olapQDRMember =
                        (OlapQDRMember)qdr.getDimMember(dim);
                    // A missing member leaves hierarchyID null, and that null is passed on to
                    // getDimSourceByName.
                    if (olapQDRMember != null)
                        hierarchyID =
                            (String)olapQDRMember.getHierarchy();
                }
                else
                {
                    try
                    {
                        dimension =
                            (MDDimension)evaller.getQuery()
                            .getMDObject("Unique ID",
                                dim,
                                "Dimension");
                    }
                    catch(MetadataManagerException mme)
                    {
                        throw new MetadataRuntimeException(
                                evaller.getQuery(),
                                mme.getMessage(),
                                InvalidDimensionException.class,
                                dim,
                                null, null, null, mme);
                    }

                    // An unknown dimension ID leaves hierarchyID null rather than failing here.
                    if(dimension != null)
                    {
                        MDHierarchy hierarchy = null;
                        try
                        {
                            hierarchy = dimension.getDefaultHierarchy();
                        }
                        catch(MetadataManagerException mme)
                        {
                            throw new MetadataRuntimeException(
                                    evaller.getQuery(),
                                    mme.getMessage(),
                                    InvalidDimensionException.class,
                                    dim,
                                    null, null, null, mme);
                        }
                        if (hierarchy != null)
                            hierarchyID = hierarchy.getUniqueID();
                    }
                }
                StringSource dimensionSource = null;
                try
                {
                    // The result is cast to StringSource, so a dimension Source of another kind
                    // throws ClassCastException.
                    dimensionSource =
                        (StringSource)evaller.getSourceManager().getDimSourceByName(
                            dim, hierarchyID,true);
                }
                catch (Exception ex)
                {
                    // Every exception is caught here, including the cast failure, and is reported
                    // as an invalid dimension with its ID.
                    throw new MetadataRuntimeException(
                            evaller.getQuery(),
                            ex.getMessage(),
                            InvalidDimensionException.class,
                            dim,
                            null, null, null, ex);
                }

                // Pins this dimension to the member's data string. For example, a QDR with Sales
                // on the measure dimension and Geography set to "USA" gives the Sales Source
                // restricted to the USA member.
                qdrTemplate.addQualifier(
                    dimensionSource, qdr.getDimMember(dim).getData().toString() );
            }
        }

        // The template's Source is what the method returns; when the QDR holds only the measure
        // dimension, no qualifiers are added.
        if (qdrTemplate != null)
            source = qdrTemplate.getSource();

        return source;
    }
}
