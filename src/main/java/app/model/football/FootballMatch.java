package app.model.football;

import app.model.cricket.CricketMatch;

/**
 * A football match carries the same fields as a cricket match.
 */
public class FootballMatch extends CricketMatch {
}
