/*
 * Adapts a list of match objects to fixture rows. Each row is inflated once and its four TextViews
 * are cached in a ViewHolder stored as the view's tag, then rebound on every getView call. The
 * match list is passed in at construction, so fixturesTable shows new scores by building a new
 * adapter from a fresh database read.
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
 * Fixture list: match number, home pair, score and guest pair. A match not played yet (goals -1)
 * shows no score.
 */
public class custom_fixturesAdapter extends ArrayAdapter<match> {

    // View lookup cache
    private class ViewHolder {
        TextView matchNo;
        TextView home;
        TextView score;
        TextView guest;
    }

    public custom_fixturesAdapter(Context context, List<match> theMatchList) {
        super(context, R.layout.custom_fixtures_row, theMatchList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        match theMatch = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_fixtures_row, parent, false);
            viewHolder.matchNo = (TextView) convertView.findViewById(R.id.fixtureMatchNoTextView);
            viewHolder.home = (TextView) convertView.findViewById(R.id.fixtureHomeTextView);
            viewHolder.score = (TextView) convertView.findViewById(R.id.fixtureScoreTextView);
            viewHolder.guest = (TextView) convertView.findViewById(R.id.fixtureGuestTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.matchNo.setText(String.valueOf(theMatch.get_matchNo()));
        // Pairs are shown as "home1 & home2", for example "A & B".
        viewHolder.home.setText(theMatch.get_home1() + " & " + theMatch.get_home2());
        // If either side is -1, the score is blanked. The text is set explicitly in both branches
        // because a recycled row may still hold the previous match's score. For example, goals 3
        // and 1 show "3 - 1".
        if (theMatch.get_homeGoal() == -1 || theMatch.get_guestGoal() == -1) {
            viewHolder.score.setText("");
        } else {
            viewHolder.score.setText(theMatch.get_homeGoal() + " - " + theMatch.get_guestGoal());
        }
        viewHolder.guest.setText(theMatch.get_guest1() + " & " + theMatch.get_guest2());
        return convertView;
    }
}
