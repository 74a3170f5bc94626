package app.model.football;

import java.util.List;

/**
 * Gson target for the football endpoint; matches stays null if the key is absent.
 */
public class FootballResponse {
    public List<FootballMatch> matches;

    public List<FootballMatch> getMatches() {
        return matches;
    }
}
