/*
 * Binds a match list to rows showing the match number, the two pairs and one editable score field
 * per side, and keeps an outside Next Match button in step with those fields. The caller owns the
 * button and passes it to the constructor; the adapter only switches its enabled state. Each
 * inflated row gets one TextWatcher that rechecks the button on every edit, and getView rechecks
 * it after binding. Because all rows share the one button, its state follows whichever row was
 * bound or edited last.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * The match to play with a score field per side. The Next Match button is enabled only while both
 * score fields hold text.
 */
public class custom_currentMatchAdapter extends ArrayAdapter<match> {
    /**
     * Shared by every row, so the last row bound or edited decides whether the button is enabled.
     */
    private Button getNextMatch;

    // View lookup cache
    private class ViewHolder {
        TextView matchNo;
        TextView home;
        EditText homeGoal;
        EditText guestGoal;
        TextView guest;
    }

    public custom_currentMatchAdapter(Context context, List<match> theMatchList, Button nextMatchButton) {
        super(context, R.layout.custom_current_match_row, theMatchList);
        getNextMatch = nextMatchButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        match theMatch = getItem(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_current_match_row, parent, false);
            viewHolder.matchNo = (TextView) convertView.findViewById(R.id.currentMatchNoTextView);
            viewHolder.home = (TextView) convertView.findViewById(R.id.currentHomeTextView);
            viewHolder.homeGoal = (EditText) convertView.findViewById(R.id.currentHomeGoal);
            viewHolder.guestGoal = (EditText) convertView.findViewById(R.id.currentGuestGoal);
            viewHolder.guest = (TextView) convertView.findViewById(R.id.currentGuestTextView);
            // Made once per inflated row and attached to both of its score fields. It captures
            // this row's viewHolder, which stays with the view when the view is recycled, so an
            // edit rechecks the fields of the row it was typed in.
            TextWatcher scoreWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateNextMatchButton(viewHolder);
                }
            };
            viewHolder.homeGoal.addTextChangedListener(scoreWatcher);
            viewHolder.guestGoal.addTextChangedListener(scoreWatcher);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The number alone: currentMatch parses it back.
        viewHolder.matchNo.setText(String.valueOf(theMatch.get_matchNo()));
        // Each pair is joined as "first & second", for example "A & B".
        viewHolder.home.setText(theMatch.get_home1() + " & " + theMatch.get_home2());
        viewHolder.guest.setText(theMatch.get_guest1() + " & " + theMatch.get_guest2());
        // A new row has empty score fields, so the button goes off until both are typed.
        updateNextMatchButton(viewHolder);
        return convertView;
    }

    /**
     * Only checks that each field holds at least one character, not that the text is a number. For
     * example, home "2" and guest "" disable the button, while home "2" and guest "0" enable it.
     */
    private void updateNextMatchButton(ViewHolder viewHolder) {
        getNextMatch.setEnabled(!viewHolder.homeGoal.getText().toString().isEmpty()
                && !viewHolder.guestGoal.getText().toString().isEmpty());
    }
}
