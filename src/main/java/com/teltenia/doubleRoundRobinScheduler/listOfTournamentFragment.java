package com.teltenia.doubleRoundRobinScheduler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.List;

/**
 * Fragment corresponding to the list of tournaments. Basically this is a list of tournaments that are already in the database.
 */

public class listOfTournamentFragment extends Fragment
{
    // private field for this class.
    listOfTournamentListener activityCommander;
    private ListView listOfTournamentListView;
    private custom_listOfTournamentAdapter listOfTournamentAdapter = null;
    private DBHandler dbHandler = null;
    private Context context = null;

    // interface to communicate with the parent activity. This should be implemented by the parent activity of this class.
    public interface listOfTournamentListener
    {
        // if the user click on the list item, this function will be called to notify the parent activity to open the next activity.
        void gotoLeagueMainPage(boolean showFixture, int totalMatchNo, int currentMatchNo);
    }

    @Override
    public void onAttach(Activity activity)
    {
        // this is to make sure that the parent activity implement the interface.
        super.onAttach(activity);
        try {
            // The host activity must implement listOfTournamentListener. Otherwise the cast fails
            // and is rethrown carrying only the activity's description.
            activityCommander = (listOfTournamentListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public void onDetach()  // set the communicator to null
    {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to an activity it no longer belongs
        // to.
        activityCommander = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_of_tournament, container, false);
        // dbHandler and context are assigned in onCreate, which runs before onCreateView, so both
        // are set here.
        List<tournament> arrayOfTournament = dbHandler.getAllTournament();   // query from the database the tournament
        listOfTournamentListView = (ListView) view.findViewById(R.id.listOfTournamentListView); // instantiate the listview.
        final ImageButton deleteTournamentButton = (ImageButton) view.findViewById(R.id.deleteTournamentButton);    // this is the delete button, now it is disabled until somethings is checked
        // Starts disabled because nothing is checked yet; the adapter turns it on and off as items
        // are checked.
        deleteTournamentButton.setEnabled(false);
        listOfTournamentAdapter = new custom_listOfTournamentAdapter(context, arrayOfTournament,deleteTournamentButton);    // create the adapter for the listview, it requires the delete button because the adapter will control the state of the delete button when for checking and unchecking any item
        listOfTournamentListView.setAdapter(listOfTournamentAdapter);   // set adapter
        listOfTournamentListView.setOnItemClickListener(new AdapterView.OnItemClickListener()   // add listener for when user click on the list item
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)    // set the onclick listener
            {
                tournament theTournament = (tournament) parent.getItemAtPosition(position); // get the corresponding tournament on that position
                long tournamentId = theTournament.get_id();
                // The handler is updated before gotoLeagueMainPage is called, so it already holds
                // the chosen tournament's id and name when the parent switches pages.
                dbHandler.updateModifiedAtForTournament(tournamentId);  // update the modified time for that tournament
                dbHandler.set_TournamentTag(tournamentId);  // notify the dbhandler which tournament is currently active
                dbHandler.set_TournamentName(theTournament.get_name()); // sent the name of the current tournament to the dbhandler
                // showFixture is stored as an int, and any nonzero value is passed on as true.
                activityCommander.gotoLeagueMainPage(theTournament.get_showFixture()!=0,theTournament.get_totalMatch(), theTournament.get_currentMatchNo());   // notify the parent activity that user select a tournament. the parent activity will replace this fragment with the main page of the league
            }
        });


        deleteTournamentButton.setOnClickListener(new View.OnClickListener()    // the delete button is enabled whenever user checks any tournament. The state of the delete button is controlled by the adapter
        {
            @Override
            public void onClick(View v)
            {
                // Flags are indexed by list position, the same index getItem uses below.
                boolean[] isChecked = listOfTournamentAdapter.get_itemChecked();    // the adapter knows which items are checked
                for (int i = 0; i <isChecked.length; i++)   // iterate over all items
                {
                    if (isChecked[i])   // if an item is selected, then delete it from database.
                    {
                        // Deleting rows changes only the database, not the adapter's list, so
                        // positions stay valid for the whole loop.
                        tournament theTournament = (tournament)listOfTournamentListView.getAdapter().getItem(i); // get the corresponding selected tournament
                        dbHandler.deleteTournamentTable(theTournament.get_id());    // delete the selected tournament from the database
                    }

                }
                // The adapter is rebuilt from a fresh query, which drops the deleted rows and
                // clears every checked flag.
                List<tournament> arrayOfTournament = dbHandler.getAllTournament();   // query from the database the tournament
                listOfTournamentAdapter = new custom_listOfTournamentAdapter(context, arrayOfTournament,deleteTournamentButton);    // create a new adapter with the updated list from the databse
                listOfTournamentListView.setAdapter(listOfTournamentAdapter);   // set adapter
                deleteTournamentButton.setEnabled(false);   // disable the delete button, since there is no more selected item now
            }
        });
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured once here and used as the context for every adapter this
        // fragment creates.
        context = getActivity();
        dbHandler = DBHandler.getInstance(context); // create the database handler
    }

}
