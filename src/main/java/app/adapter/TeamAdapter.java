/*
 * Lists team members as rows, putting each member's name in the title and role in the text.
 */
package app.adapter;

import android.app.Activity;

import java.util.List;

import app.model.team.TeamMember;

/**
 * Rows of the team of the game gameId: each member's name and role.
 */
public class TeamAdapter extends RowAdapter {
    public List<TeamMember> members;
    public String gameId;

    public TeamAdapter(Activity activity, List<TeamMember> members, String gameId) {
        super(activity);
        this.members = members;
        this.gameId = gameId;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        // No image is shown because this adapter never makes the row's image visible.
        holder.title.setText(members.get(position).name);
        holder.text.setText(members.get(position).role);
    }
}
