package app.model.cricket;

/**
 * Gson fills these public fields from JSON keys with the same names.
 */
public class CricketMatch {
    public int gameID;
    public String title;
    public String time;
    public String gameCode;
    public String gameDescription;
}
