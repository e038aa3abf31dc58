package com.teltenia.doubleRoundRobinScheduler;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * One name field per player slot. Typed text is kept in playerName by position, not in the recycled
 * row views, and an empty (null) slot reads as "".
 */
public class custom_enterPlayerNameAdapter extends ArrayAdapter<String> {
    private String[] playerName;
    /**
     * Error code per row: 0 -> fine, 1 -> name is empty, 2 -> name is duplicate. An empty list
     * clears every error.
     */
    private List<Integer> errorCode = new ArrayList<Integer>();

    // View lookup cache
    private class ViewHolder {
        EditText playerNameEditText;
        int ref;
    }

    public custom_enterPlayerNameAdapter(Context context, String[] playerName) {
        super(context, R.layout.custom_enterplayernamerow);
        this.playerName = playerName;
    }

    public void setListData(String[] playerName) {
        this.playerName = playerName;
    }

    public void setError(List<Integer> errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int getCount() {
        return playerName.length;
    }

    @Override
    public String getItem(int position) {
        return playerName[position] == null ? "" : playerName[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_enterplayernamerow, parent, false);
            viewHolder.playerNameEditText = (EditText) convertView.findViewById(R.id.playerNameEditText);
            // The watcher writes to the slot of the position the row shows now, kept in ref.
            viewHolder.playerNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    playerName[viewHolder.ref] = s.toString();
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.ref = position;
        viewHolder.playerNameEditText.setText(getItem(position));
        // Set after the text, since changing the text clears the error.
        int code = position < errorCode.size() ? errorCode.get(position) : 0;
        if (code == 1) {
            viewHolder.playerNameEditText.setError(getContext().getString(R.string.name_empty));
        } else if (code == 2) {
            viewHolder.playerNameEditText.setError(getContext().getString(R.string.name_duplicate));
        } else {
            viewHolder.playerNameEditText.setError(null);
        }
        return convertView;
    }
}
