package app.model.team;

import java.util.List;

/**
 * Gson target for the team endpoint; members stays null if the key is absent.
 */
public class TeamResponse {
    public List<TeamMember> members;

    public List<TeamMember> getMembers() {
        return members;
    }
}
