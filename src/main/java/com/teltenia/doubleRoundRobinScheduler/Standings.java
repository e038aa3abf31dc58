/*
 * Shows the player table read from DBHandler in a ListView and marks it finished when the host
 * reports that the league is over. The host activity must implement standingsListener, which
 * onAttach checks. onCreate builds the adapter from the stored players, onCreateView attaches it
 * to the list, and updateStandingsAdapter rebuilds it from fresh data later.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

public class Standings extends Fragment {
    standingsListener activityCommander;
    private custom_standingsAdapter pointTableAdapter = null;
    private DBHandler dbHandler = null;
    private Context context = null;
    private ListView pointTableListView = null;


    public static Standings newInstance() {
        return new Standings();
    }

    public Standings() {
    }

    public interface standingsListener {
        boolean getFinish();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement standingsListener fails here, with its own
            // description as the message, so the fragment cannot attach to it.
            activityCommander = (standingsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    /**
     * Reloads every player from DBHandler and replaces the adapter instead of updating it in
     * place. onCreateView must have run first, because this uses the list view set there.
     */
    public void updateStandingsAdapter() {
        List<player> arrayOfPlayers = dbHandler.getPlayersInList();
        pointTableAdapter = new custom_standingsAdapter(context, arrayOfPlayers);
        pointTableListView.setAdapter(pointTableAdapter);
        pointTableAdapter.setFinished(activityCommander.getFinish());
        pointTableAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standings, container, false);
        pointTableListView = (ListView) view.findViewById(R.id.pointTableListView);
        pointTableListView.setAdapter(pointTableAdapter);
        // The adapter is told only when the league is finished; otherwise it keeps the state it
        // was built with in onCreate.
        if(activityCommander.getFinish()){
            pointTableAdapter.setFinished(activityCommander.getFinish());
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        dbHandler = DBHandler.getInstance(context);
        List<player> arrayOfPlayers = dbHandler.getPlayersInList();
        // onCreate runs before onCreateView, so this adapter already exists when the view attaches
        // it.
        pointTableAdapter = new custom_standingsAdapter(context,arrayOfPlayers);
    }
}
