/*
 * Lists the game variants, each with a text tag, the numeric ID passed to the native engine, a
 * string resource and a drawable ID; getRule finds a variant by that ID.
 */
package dorvebex.games.turnBasedGames.talmenex;

public enum TalmenexVariant
{
    BackTalmenex("backgammon",0,R.string.variant_backgammon,0)
    ;

	private final String sTag;
    private final int nID;
    private final int nStringID;
    private final int nDrawableID;


    TalmenexVariant(String aTag,int anID,int aStringID,int aDrawableID)
	{
		sTag=aTag;
		nID=anID;
		nStringID=aStringID;
		nDrawableID=aDrawableID;
	}

	/**
	 * Throws NumberFormatException for text that is not an integer.
	 */
	public static TalmenexVariant getRule(String id ) {
        return getRule(Integer.parseInt(id));
    }
    public static int length() {
        return values().length;
    }

    public int ID() {
        return  nID;
    }

    /**
     * The board edge is the variant ID itself.
     */
    public int getBoardEdge() {
        return  ID();
    }

    public int getDrawableID() {
        return nDrawableID;
    }

    public int getStringID() {
        return nStringID;
    }

    public String getTag() {
        return sTag;
    }

    /**
     * Linear search over the values; an unknown ID gives null.
     */
    public static TalmenexVariant getRule(int id) {
        for(TalmenexVariant rule : TalmenexVariant.values()) {
            if (id ==rule.ID())
                return rule;
        }
        return null;
    }
}
