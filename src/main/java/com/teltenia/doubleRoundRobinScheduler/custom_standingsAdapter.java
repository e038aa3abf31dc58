/*
 * Fills standings rows from a list of player objects, writing the rank, the name and seven
 * statistics per player into TextViews cached in a ViewHolder. The rank is the row position plus
 * one, so the order of the list alone sets the ranking, and nothing is sorted here. The finished
 * flag is read only while binding. After setFinished, the list must be redrawn, for example with
 * notifyDataSetChanged or a new adapter, before the winner mark appears.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Point table, one row per player in the order given (the database ranks them). Once the league is
 * finished the first row is marked as the winner.
 */
public class custom_standingsAdapter extends ArrayAdapter<player> {
    /**
     * Stays false until setFinished(true) is called. It only changes how the first row's name is
     * drawn.
     */
    private boolean finished = false;

    // View lookup cache
    private class ViewHolder {
        TextView rank;
        TextView name;
        TextView played;
        TextView won;
        TextView drawn;
        TextView lost;
        TextView goal;
        TextView goalDiff;
        TextView point;
    }

    public custom_standingsAdapter(Context context, List<player> thePlayerList) {
        super(context, R.layout.custom_standings_row, thePlayerList);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        player thePlayer = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_standings_row, parent, false);
            viewHolder.rank = (TextView) convertView.findViewById(R.id.standingRankTextView);
            viewHolder.name = (TextView) convertView.findViewById(R.id.standingNameTextView);
            viewHolder.played = (TextView) convertView.findViewById(R.id.standingPlayedTextView);
            viewHolder.won = (TextView) convertView.findViewById(R.id.standingWonTextView);
            viewHolder.drawn = (TextView) convertView.findViewById(R.id.standingDrawnTextView);
            viewHolder.lost = (TextView) convertView.findViewById(R.id.standingLostTextView);
            viewHolder.goal = (TextView) convertView.findViewById(R.id.standingGoalTextView);
            viewHolder.goalDiff = (TextView) convertView.findViewById(R.id.standingGoalDiffTextView);
            viewHolder.point = (TextView) convertView.findViewById(R.id.standingPointTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position 0 shows rank 1. Players level on points still get separate ranks, taken from
        // their order in the list.
        viewHolder.rank.setText(String.valueOf(position + 1));
        // The else branch resets the name because a recycled view that once showed row 0 could
        // still carry the winner suffix. For example, when the league is finished and "Ann" is
        // first, her row reads "Ann - " followed by the winner string.
        if (finished && position == 0) {
            viewHolder.name.setText(thePlayer.get_name() + " - " + getContext().getString(R.string.winner));
        } else {
            viewHolder.name.setText(thePlayer.get_name());
        }
        // Each number goes through String.valueOf because setText with a bare int is taken as a
        // string resource id.
        viewHolder.played.setText(String.valueOf(thePlayer.get_matchPlayed()));
        viewHolder.won.setText(String.valueOf(thePlayer.get_win()));
        viewHolder.drawn.setText(String.valueOf(thePlayer.get_draw()));
        viewHolder.lost.setText(String.valueOf(thePlayer.get_loss()));
        viewHolder.goal.setText(String.valueOf(thePlayer.get_totalGoal()));
        viewHolder.goalDiff.setText(String.valueOf(thePlayer.get_goalDiff()));
        viewHolder.point.setText(String.valueOf(thePlayer.get_point()));
        return convertView;
    }
}
