package app.model.cricket;

import java.util.List;

/**
 * Gson target for the cricket endpoint; matches stays null if the key is absent.
 */
public class CricketResponse {
    public List<CricketMatch> matches;

    public List<CricketMatch> getMatches() {
        return matches;
    }
}
