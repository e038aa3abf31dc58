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

/**
 * Fixtures tab. With show fixture off only the matches up to the current one are listed; with it on,
 * or once the league is finished (current match 0), all of them.
 */
public class fixturesTable extends Fragment {
    fixturesTableListener activityCommander;
    private custom_fixturesAdapter fixturesAdapter = null;
    private DBHandler dbHandler = null;
    private Context context = null;
    private ListView fixturesListView = null;

    public static fixturesTable newInstance() {
        return new fixturesTable();
    }

    public interface fixturesTableListener {
        boolean getShowFixture();
        int getCurrentMatchNo();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            activityCommander = (fixturesTableListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityCommander = null;
    }

    /**
     * Rebuilds the adapter from a fresh database read so new scores show up. It needs onCreateView
     * to have run first, since it uses fixturesListView.
     */
    public void updateFixturesAdapter() {
        int currentMatchNo = activityCommander.getCurrentMatchNo();
        List<match> arrayOfMatches;
        if (activityCommander.getShowFixture() || currentMatchNo == 0) {
            arrayOfMatches = dbHandler.getMatches();
        } else {
            arrayOfMatches = dbHandler.getNumberOfMatches(currentMatchNo);
        }
        fixturesAdapter = new custom_fixturesAdapter(context, arrayOfMatches);
        fixturesListView.setAdapter(fixturesAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fixtures, container, false);
        fixturesListView = (ListView) view.findViewById(R.id.fixturesListView);
        updateFixturesAdapter();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        dbHandler = DBHandler.getInstance(context);
    }
}
