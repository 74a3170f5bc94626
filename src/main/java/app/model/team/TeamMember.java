package app.model.team;

/**
 * One team member; Gson fills name and role from same-named JSON keys.
 */
public class TeamMember {
    public String name;
    public String role;
}
