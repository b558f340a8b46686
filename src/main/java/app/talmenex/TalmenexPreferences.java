/*
 * Adds game-specific settings on top of the shared preferences: a rules-variant key and default, a
 * default time per move, and fixed palettes for board and pieces in light and dark variants. A
 * shared static instance is built eagerly with no context and is replaced or rebound by
 * instance(context). The static colour accessors choose the dark or light table from the app's
 * current colour mode, then index it with the stored board or piece type, wrapped into range. The
 * constructor restores stored values at once, but restoring stops after the base class when there
 * is no context.
 */
package app.talmenex;

import android.content.Context;
import android.content.SharedPreferences;
import app.game.core.Preferences;
import app.game.ui.BaseGameActivity;
import dorvebex.games.turnBasedGames.talmenex.TalmenexVariant;

public class TalmenexPreferences extends Preferences
{
	 public static final String kRULES_VARIANT = "rulesvariant";

	 /**
	  * Built with a null context, so restorePreferences returns before touching shared
	  * preferences. instance(context) later supplies a usable object.
	  */
	 public static TalmenexPreferences s_instance = new TalmenexPreferences(null);

	 // Board color sets used on a light background
	 public static final	int[][]		vBoardColorsLightBkg =	
	 {
			{   0xff7733dd, 0xff113399,  0xffbb1111, 0xffaaaa11,
			},
			{   0xffeeff00, 0xff888833,  0xffbb0000, 0xff112200,
			},
			{   0xff11bb11, 0xff667733,  0xffbb3300, 0xffbbbb11,
			},
			{   0xffee9111, 0xffbb9105,  0xffddee00, 0xffc02cd0,
			},
			{   0xff20fec0, 0xffc02cd0,  0xffddee00, 0xff111111,
		    },
			{
			   0xffff0000, 0xffbb7722,  0xffeeeeee, 0xff054405,
			},
	};
	
	// Board color sets used on a dark background
	public static final	int[][]		vBoardColorsDarkBkg =	
	{
		{   0xff7733dd, 0xff113399,  0xffbb1111, 0xffaaaa11,
		},
		{   0xffeeff00, 0xff888833,  0xffbb0000, 0xff448800,
		},
		{   0xff11bb11, 0xff667733,  0xffbb3300, 0xffbbbb11,
		},
		{   0xffee9111, 0xffbb9105,  0xffeeff11, 0xffc02cee,
		},
		{   0xff20fec0, 0xffc02cd0,  0xffeeff11, 0xff666666,
	    },
		{
		   0xffff0000, 0xffbb7722,  0xffeeeeee, 0xff058805,
		},
	};
	
	
	// Piece color pairs used on a light background
    public static final int[][] vPieceColorsLightBkg =  
    {   { 0xffeeeeee, 0xff111111,
    	},
    	{
    		0xffeeee11, 0xffaa0505,
    	},
    	{
    		0xffff4444, 0xff112200,
    	},
    	{
    		0xffddee00, 0xff111111,
    	},
    	{   
    		0xffeeeeee, 0xff053305,
    	},
    };
    
    // Piece color pairs used on a dark background
    public static final int[][] vPieceColorsDarkBkg =  
    {   { 0xffeeeeee, 0xff111111,
    	},
    	{
    		0xffeeee11, 0xffaa0505,
    	},
    	{
    		0xffff4444, 0xff163300,
    	},
    	{
    		0xffeeff11, 0xff222222,
    	},   
    	{
       	    0xffeeeeee, 0xff053305,
    	},
    };
    
	public TalmenexPreferences(Context context)
	{
		super(context);
		
        restorePreferences();
	}
	
    /**
     * Both board tables currently hold six sets and both piece tables five, so the mode only
     * changes the result if the tables diverge.
     */
    public static int NumBoardTypes(BaseGameActivity v)
    {
    	return (TalmenexApp.instance().getCurrentDarkMode(v) == ColorMode.Dark) ? vBoardColorsDarkBkg.length : vBoardColorsLightBkg.length;
    }
    
    public static int NumPieceTypes(BaseGameActivity v)
    {
    	return (TalmenexApp.instance().getCurrentDarkMode(v) == ColorMode.Dark) ? vPieceColorsDarkBkg.length : vPieceColorsLightBkg.length;
    }
    
    public static int[] boardColors(BaseGameActivity v)
    {
    	int[][] boardColors = (TalmenexApp.instance().getCurrentDarkMode(v) == ColorMode.Dark) ? vBoardColorsDarkBkg : vBoardColorsLightBkg;
     	// Java's remainder keeps the dividend's sign, so a type of 7 gives 1 with six sets, while
     	// -1 stays -1 and needs the loop below.
     	int     colorSetIndex  = currentInstance().getBoardType() % boardColors.length;
    	
    	// This makes the index non-negative. For example, -1 becomes 5 with six sets.
    	while (colorSetIndex < 0)
    		colorSetIndex += boardColors.length;
    	
    	return (boardColors[colorSetIndex]);
    }
    
    /**
     * This can be the context-less instance if instance(context) has not been called yet.
     */
    public static TalmenexPreferences currentInstance()
    {
   		return s_instance;
     }
    
    public static TalmenexPreferences instance(final Context context)
    {
    	// A new instance, which re-reads stored values, is made only when there is none or it
    	// lacks a context. Otherwise the existing values are kept and only the context is swapped.
    	if (s_instance == null || s_instance.m_oContext == null)
    		s_instance = new TalmenexPreferences(context);
        else if (s_instance.m_oContext != context)
    		s_instance.m_oContext = context;
    	
    	return s_instance;
    }

    public static int[] pieceColors(BaseGameActivity v)
    {
    	int[][] pieceColors    = (TalmenexApp.instance().getCurrentDarkMode(v) == ColorMode.Dark) ? vPieceColorsDarkBkg : vPieceColorsLightBkg;
    	// The same wrapping applies as for board colours, and each set here holds two colours.
    	int   colorSetIndex = currentInstance().getPiecesType() % pieceColors.length;
    	
    	while (colorSetIndex < 0)
    		colorSetIndex += pieceColors.length;
    	
    	return (pieceColors[colorSetIndex]);
    }
    
	public TalmenexVariant getDefaultRule()
	{
		return (TalmenexVariant.BackTalmenex);
	}
	
	@Override
	public int getDefaultRulesVariantID()
	{
		return getDefaultRule().ID();
	}
	
	public TalmenexVariant getRulesVariant()
	{
		// The stored ID is mapped back to a variant through the variant class's own lookup.
		return (TalmenexVariant.getRule(getRulesVariantID()));
		
	}
	
	@Override
	public void restorePreferences()
	{
		super.restorePreferences();
		
        // Nothing beyond the base class can be read without a context, as with the eagerly built
        // static instance.
        if (m_oContext == null)
        	return;
		
 		SharedPreferences prefs = m_oContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                
        int rules = prefs.getInt(kRULES_VARIANT, 
        		                 TalmenexVariant.BackTalmenex.ID());
	}
	
	@Override
	public void savePreferences()
	{
		super.savePreferences();
        SharedPreferences prefs = null;
        
        // Any exception while opening or applying, such as from a null context, is caught so that
        // saving never throws.
        try
        {
        	prefs = m_oContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);  
        	SharedPreferences.Editor      editor  = prefs.edit();
        	editor.apply();
        }
        catch(Exception e)
        {
        	
        }
 	}

	public void setRulesVariant(final TalmenexVariant rules)
	{
		// A null variant is stored as ID 0.
		setRulesVariantID(rules!= null ? rules.ID() : 0);		
	}
	
	public void setRulesVariant(int nId)
	{
		setRulesVariantID(nId);		
	}
	
	@Override
	public int getDefaultTimeXMove()
	{
		return (5);
	}
}	// TalmenexPreferences
