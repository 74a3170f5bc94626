/*
 * Declares the four GET endpoints, each relative to ApiClient.baseUrl. Each returns a Call whose
 * body Gson turns into the matching response model.
 */
package app.api;

import app.model.cricket.CricketResponse;
import app.model.football.FootballResponse;
import app.model.news.NewsResponse;
import app.model.team.TeamResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("cricket")
    Call<CricketResponse> getCricketMatches();

    @GET("football")
    Call<FootballResponse> getFootballMatches();

    @GET("news")
    Call<NewsResponse> getNews();

    /**
     * gameId is sent as the game_id query parameter. For example, getTeam(7) requests
     * team?game_id=7.
     */
    @GET("team")
    Call<TeamResponse> getTeam(@Query("game_id") int gameId);
}
