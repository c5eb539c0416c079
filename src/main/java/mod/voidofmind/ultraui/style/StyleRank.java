package mod.voidofmind.ultraui.style;

/** Style ranks from lowest to highest, each with the score at which it starts. */
public enum StyleRank {
    /**
     * getRank takes the last rank reached, so new ranks must keep minScore ascending.
     */
    DULL("DULL", 0x8A8A9A, 0),
    COOL("COOL", 0x4FA8FF, 100),
    BOLD("BOLD", 0x5CE65C, 250),
    AWESOME("AWESOME", 0xFFD23F, 500),
    STYLISH("STYLISH", 0xFF7A1A, 900),
    ULTRAKRAFT("ULTRAKRAFT", 0xFF2D55, 1500);

    public final String displayName;
    /** 0xRRGGBB. */
    public final int color;
    public final float minScore;

    StyleRank(String displayName, int color, float minScore) {
        this.displayName = displayName;
        this.color = color;
        this.minScore = minScore;
    }
}
