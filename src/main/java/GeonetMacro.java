import java.util.StringTokenizer;

public class GeonetMacro
{
    String mName;                    // Macro name

        String []mStep;              // Command lines built by the macro,
                                     //   one per step
    int     mStepCount;              // Number of steps of the macro

        String []mStepName;          // Names of the elements in the
                                     //   command lines
        String []mStepType;          // Types of the elements in the
                                     //   command lines

        String []mStepConstruct;     // Construction methods of the elements
        String []mStepBase;          // Comma separated base parameters
                                     //   of the elements in the command lines

        String []mStepColor;         // Remaining (color) parameters of the
                                     //   elements in the command lines
        String [][]mStepData;        // Base parameters of the elements,
                                     //   split at ","
        int     []mStepDataCount;    // Number of base parameters per step

    String mText;                    // Descriptive text of the macro

        String []mData;              // Types of the parameters of the macro
        String []mDataName;          // Names of the parameters of the macro

        String []mNewDataName;       // Names of the parameters for the
                                     //   command in which the macro is used

    int     mDataCount;              // Number of the parameters of the macro

    boolean mAllCorrect;             // Is the macro all correct specified

    boolean exists;
    String nameSeparator = "_";


    GeonetMacroLang geonetMacroLang = new GeonetMacroLang ( );



    public GeonetMacro ( String name, String steps[],
                         String text, GeonetMacroCard card )
    {

        mName = name;

        // Each step string is split at ";" into name, type, construction method, base parameters
        // and the rest.
        mStepCount = steps.length;
        mStep = new String[mStepCount];
        mStepName = new String[mStepCount];
        mStepType = new String[mStepCount];
        mStepConstruct = new String[mStepCount];
        mStepBase = new String[mStepCount];
        mStepColor = new String[mStepCount];
        // Each step holds at most 10 base parameters, and the macro at most 10 parameters per
        // step, so mData, mDataName and mNewDataName are sized mStepCount*10.
        mStepData = new String[mStepCount][10];
        mStepDataCount = new int[mStepCount];
        mAllCorrect = true;

        mText = text;

        mData = new String[mStepCount*10];
        mDataName = new String[mStepCount*10];
        mNewDataName = new String[mStepCount*10];


	for ( int s=0; s<mStepCount; s++ )
	    mStepDataCount[s] = 0;

        for ( int s=0; s<mStepCount; s++ )
	{
            StringTokenizer tokenizer = new StringTokenizer ( steps[s], ";" );

	    // A step missing one of its first four fields is skipped
	    if ( tokenizer.hasMoreTokens ( ) )
		mStepName[s] = tokenizer.nextToken ( );
	    else
	    {
		mAllCorrect = false;
		continue;
	    }


	    if ( tokenizer.hasMoreTokens ( ) )
		mStepType[s] = tokenizer.nextToken ( );
	    else
	    {
		mAllCorrect = false;
		continue;
	    }


	    if ( tokenizer.hasMoreTokens ( ) )
		mStepConstruct[s] = tokenizer.nextToken ( );
	    else
	    {
		mAllCorrect = false;
		continue;
	    }


	    if ( tokenizer.hasMoreTokens ( ) )
		mStepBase[s] = tokenizer.nextToken ( );
	    else
	    {
		mAllCorrect = false;
		continue;
	    }


	    // Everything after the fourth field is joined again with ";" and kept as the color part.
	    // If there is none, mStepColor[s] stays empty.
	    mStepColor[s] = "";

	    if ( tokenizer.hasMoreTokens ( ) )
	    {
		while ( tokenizer.hasMoreTokens ( ) )
		{
		    mStepColor[s] = mStepColor[s] + tokenizer.nextToken ( );

		    if ( tokenizer.hasMoreTokens ( ) )
			mStepColor[s] = mStepColor[s] + ";";
		}

	    }


	    tokenizer = new StringTokenizer ( mStepBase[s], "," );

	    if ( tokenizer.hasMoreTokens ( ) )
	    {
		while ( tokenizer.hasMoreTokens ( ) )
		{
		    mStepData[s][mStepDataCount[s]] = tokenizer.nextToken ( );
		    mStepDataCount[s]++;
		}
	    }

	    else
		mAllCorrect = false;
        }

        mDataCount = 0;

        // Collects the macro's parameters. A base parameter that parses as an integer is a
        // literal. A name already collected, or naming an earlier step, is internal. Any other
        // name becomes a new parameter, recorded once in order of first use.
        for ( int s = 0; s < mStepCount; s++ )
	{
            for ( int k = 0; k < mStepDataCount[s]; k++ )
	    {
                exists = false;

                try
                {
                    Integer.parseInt ( mStepData[s][k] );
                }

                catch ( NumberFormatException e )
                {
                    for ( int l = 0; l < mDataCount; l++ )
                        if ( mDataName[l].equals ( mStepData[s][k] ) )
                            exists = true;

                    for ( int l = 0; l < s; l++ )
                        if ( mStepName[l].equals ( mStepData[s][k] ) )
                            exists = true;

		    try
		    {
			if ( exists == false )
			{

			    int elemClass = GeonetCore.getElementClass (
							mStepType[s] );

			    int constr = GeonetCore.getConstructionMethod (
						   elemClass, mStepConstruct[s] );


			    // Picks the first signature of this construction method whose length equals the
			    // step's parameter count and takes the type at position k. If none matches, the
			    // name is still recorded, but its mData entry is left empty.
			    mData[mDataCount] = "";

			    for ( int l = 0;
				  l < GeonetCore.constructionDataType
				    [elemClass][constr].length;
				  l++ )
				if ( mStepDataCount[s] ==
				     GeonetCore.constructionDataType
				     [elemClass][constr][l].length )
				{

				    // For a "radius" construction, every parameter after the first accepts a point
				    // or a line.
				    if ( mStepConstruct[s].equals ( "radius" ) &&
				         k > 0 )
					mData[mDataCount] =
				  "PointElement oder LineElement";
				    else
					mData[mDataCount] = GeonetCore.
					constructionDataType [elemClass]
					[constr][l][k];

				    break;
				}

			    mDataName[mDataCount++] = mStepData[s][k];
			}
		    }
		    catch ( Exception ex )
		    {
			mAllCorrect = false;
		    }
		}
	    }
	}
    }


    public String getDataName ( )
    {
        String names = "";

        // This builds a comma-separated list in collection order, for example "A,B,C". It gives ""
        // when there are no parameters.
        for( int i = 0; i < mDataCount; )
	{
            names = names + mDataName[i++];

            if ( i < mDataCount )
                names = names + ",";
        }

        return names;
    }

    public String getDataType ( )
    {
        String types = "";

        for( int i = 0; i < mDataCount; i++ )
	{
            // Each line is numbered from 1 and uses the label for the collected type. A type
            // outside these five adds only the line break.
            if ( mData[i].equals ( "PointElement" ) )
                types = types + ( i + 1 ) + ". " + geonetMacroLang.macroData[0];
            if( mData[i].equals ( "LineElement" ) )
                types = types + ( i + 1 ) + ". " + geonetMacroLang.macroData[1];
            if ( mData[i].equals ( "CircleElement" ) )
                types = types + ( i + 1 ) + ". " + geonetMacroLang.macroData[2];
            if ( mData[i].equals ( "PolygonElement" ) )
                types = types + ( i + 1 ) + ". " + geonetMacroLang.macroData[3];
            if ( mData[i].equals ( "PointElement oder LineElement" ) )
                types = types + ( i + 1 ) + ". " + geonetMacroLang.macroData[4];

            if ( i < mDataCount - 1 )
                types = types + "\n";
        }

        return types;
    }

    public void mExecute ( String stepPrefix, String newDataName )
    {
	setData ( newDataName );

        // An incorrectly specified macro leaves mStep unchanged.
        if ( mAllCorrect )
	{
            for ( int s = 0; s < mStepCount; s++ )
	    {
                // Prefixing with stepPrefix and "_" keeps element names distinct when the macro is
                // used more than once. For example, prefix "m1" and step name "P" give "m1_P".
                mStep[s] = stepPrefix + nameSeparator + mStepName[s] + ";" +
                               mStepType[s] + ";" +
                               mStepConstruct[s] + ";";
            }

            for ( int s = 0; s < mStepCount; s++ )
	    {
                int k = 0;
                String dataName = "";

                while ( k < mStepDataCount[s] )
		{
                    exists = false;

                    try
                    {
                        // Integer literals are copied unchanged.
                        Integer.parseInt ( mStepData[s][k] );
                        dataName = dataName + mStepData[s][k++];

                        if ( k < mStepDataCount[s] )
                            dataName = dataName + ",";
                    }

                    catch ( NumberFormatException e )
		    {
                        for ( int l = 0; l < mDataCount; l++ )
                            if ( mDataName[l].equals ( mStepData[s][k] ) )
                                exists = true;

                        // A name that is not a macro parameter refers to an earlier step, so it
                        // gets the same prefix as that step's element.
                        if ( exists == false )
			{
                            dataName = dataName + stepPrefix + nameSeparator +
                                       mStepData[s][k++];

                            if ( k < mStepDataCount[s] )
                                dataName = dataName + ",";
                        }

                        else
			{
        		    // This search always ends, because exists shows the name is in mDataName. The
        		    // parameter is replaced by the name the caller passed at the same position.
        		    int dataIndex = 0;

        		    while ( ! mDataName[dataIndex].equals ( mStepData[s][k] ) )
            		        dataIndex++;

        		    dataName = dataName + mNewDataName[dataIndex];
                            k++;

                            if ( k < mStepDataCount[s] )
                                dataName = dataName + ",";
                        }
        	    }
    		}

    		// Each built step reads name;type;construction;base list;color, for example
    		// "m1_P;PointElement;...;A,3;" followed by the color part.
    		mStep[s] = mStep[s] + dataName + ";" +
                                      mStepColor[s];
            }
        }
    }

    public String mName ( )
    {
	return mName;
    }

    public void setName ( String name )
    {
	mName = name;
    }

    /**
     * Caller names are taken only when their count equals mDataCount. Otherwise the names from an
     * earlier call remain, and may still be null.
     */
    public void setData ( String ndt )
    {
        StringTokenizer tokenizer = new StringTokenizer ( ndt, "," );

        if ( tokenizer.countTokens ( ) == mDataCount )
	{
            for (int i = 0; i < mDataCount; i++)
                mNewDataName[i] = tokenizer.nextToken ();
        }
    }


}
