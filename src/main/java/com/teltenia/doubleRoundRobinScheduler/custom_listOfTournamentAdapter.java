/*
 * Lists saved tournaments with their name and date in alternating row backgrounds, each row with a
 * checkbox that marks it for deletion. Check states live in itemChecked, one flag per list
 * position, and not in the recycled row views. Every change recomputes whether any flag is set and
 * enables or disables the delete button passed in by the caller. The caller can read the flags
 * through get_itemChecked.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class custom_listOfTournamentAdapter extends ArrayAdapter<tournament> {
    private ImageButton deleteTournamentButton;
    LayoutInflater pragaInflater;
    private List<tournament> theTournamentList;
    boolean itemChecked[];

    // View lookup cache
    private class ViewHolder {
        TextView tournamentName;
        TextView date;
        CheckBox deleteCheckBox;
        int ref;
    }

    /**
     * Stops at the first true flag; an empty array gives false, which leaves the delete button
     * disabled.
     */
    public static boolean anyTrue(boolean[] arr) {
        boolean result = false;
        for (boolean b : arr) {
            if (b) {
                result = true;
                break;
            }
        }
        return result;
    }

    public custom_listOfTournamentAdapter(Context context, List<tournament> tournament, ImageButton deleteButton) {
        super(context, R.layout.custom_enterplayernamerow, tournament);
        pragaInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        theTournamentList = tournament;
        // Sized once from the list handed in, so positions are valid only while that list keeps
        // its size; all flags start false.
        itemChecked = new boolean[tournament.size()];
        deleteTournamentButton = deleteButton;
    }

    /**
     * Returns the same array that the checkbox listeners write to, so the caller sees the current
     * marks.
     */
    public boolean[] get_itemChecked() {
        return itemChecked;
    }

    @Override
    public int getCount() {
        return theTournamentList.size();
    }

    @Override
    public tournament getItem(int position) {
        return theTournamentList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        tournament theTournament = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_list_of_tournament, parent, false);
            viewHolder.deleteCheckBox = (CheckBox) convertView.findViewById(R.id.deleteCheckBox);
            viewHolder.tournamentName = (TextView) convertView.findViewById(R.id.tournamentNameTextView);
            viewHolder.date = (TextView) convertView.findViewById(R.id.tournamentDateTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Even positions use one background and odd positions the other, so rows 0, 2 and 4 look
        // the same.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.list_background1);
        } else {
            convertView.setBackgroundResource(R.drawable.list_background2);
        }
        // Detach the listener of a recycled row so restoring the state doesn't touch its old position
        viewHolder.deleteCheckBox.setOnCheckedChangeListener(null);
        // A recycled row may still show the check of the row it last displayed, so the box is
        // always set from itemChecked.
        if(itemChecked[position]){
            viewHolder.deleteCheckBox.setChecked(true);
        }else{
            viewHolder.deleteCheckBox.setChecked(false);
        }
        viewHolder.deleteCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the final parameter of this getView call, so the listener writes to
                // the row it was bound for, even after the view is recycled.
                itemChecked[position] = isChecked;
                if(anyTrue(itemChecked)){
                    deleteTournamentButton.setEnabled(true);
                }else{
                    deleteTournamentButton.setEnabled(false);
                }
            }
        });
        viewHolder.tournamentName.setText(theTournament.get_name());
        viewHolder.date.setText(theTournament.get_createdAt());
        return convertView;
    }
}
