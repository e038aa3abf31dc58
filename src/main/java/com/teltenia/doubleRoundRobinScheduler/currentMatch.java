/*
 * Shows the single match to be played next and saves its result when the button under it is
 * pressed, then moves on to the next match number. Match numbers run from 1 to the total given by
 * the host, and 0 stands for a finished league: onCreate then loads no match and onCreateView
 * shows the finish message. Each click reads the shown match number and both goal fields from the
 * activity and stores the score through DBHandler. It then reports the new current number and the
 * played match to the host through currentMatchListener.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class currentMatch extends Fragment {
    currentMatchListener activityCommander;
    private custom_currentMatchAdapter currentMatchAdapter= null;
    private Button getNextMatch;
    private List<match> SingleMatchList = new ArrayList<>();
    private ListView currentMatchListView;
    private DBHandler dbHandler=null;
    private Context context = null;
    /**
     * Read once from the host in onCreate; the click handler works from the match number shown on
     * screen instead.
     */
    private int currentMatchNo;
    private int TotalNumberOfMatch;
    /**
     * buttonMsg and buttonClickable outlive the view, so a recreated view gets back the finish
     * message and the disabled button.
     */
    private String buttonMsg = "Next Match";
    private Boolean buttonClickable = false;

    public static currentMatch newInstance() {
        return new currentMatch();
    }

    public interface currentMatchListener {
        void notifyToUpdateListView(int matchNo);
        int getCurrentMatchNo();
        void setCurrentMatchNo(int matchNo);
        int getTotalNumberOfMatch();
        void setFinish(boolean value);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            activityCommander = (currentMatchListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityCommander = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Copied each time the view is built; the click handler compares the scored match against
        // it to detect the last match.
        TotalNumberOfMatch = activityCommander.getTotalNumberOfMatch();
        View view = inflater.inflate(R.layout.fragment_current_match, container, false);
        currentMatchListView = (ListView) view.findViewById(R.id.currentMatchListView);
        getNextMatch = (Button) view.findViewById(R.id.getNextMatch);
        currentMatchAdapter = new custom_currentMatchAdapter(context, SingleMatchList, getNextMatch);
        currentMatchListView.setAdapter(currentMatchAdapter);
        getNextMatch.setText(buttonMsg);
        EditText homeGoal = (EditText) getActivity().findViewById(R.id.currentHomeGoal);
        EditText guestGoal = (EditText) getActivity().findViewById(R.id.currentGuestGoal);
        // When both goal fields exist, the button follows their text: for example, home 2 with
        // guest blank leaves it disabled. With no fields on screen, the stored buttonClickable
        // decides.
        if(homeGoal!=null && guestGoal!=null){
            if((homeGoal.getText().toString().isEmpty() || guestGoal.getText().toString().isEmpty())){
                getNextMatch.setEnabled(false);
            }else{
                getNextMatch.setEnabled(true);
            }
        }else{
            getNextMatch.setEnabled(buttonClickable);
        }
        // The button and list must already be set up here, because TournamentFinished writes to
        // both.
        if(currentMatchNo == 0){
            TournamentFinished();
        }
        getNextMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText homeGoal = (EditText) getActivity().findViewById(R.id.currentHomeGoal);
                EditText guestGoal = (EditText) getActivity().findViewById(R.id.currentGuestGoal);
                String strHomeValue = homeGoal.getText().toString();
                String strGuestValue = guestGoal.getText().toString();
                if(!strHomeValue.isEmpty() && !strGuestValue.isEmpty()){
                    TextView matchNo = (TextView)getActivity().findViewById(R.id.currentMatchNoTextView);
                    // The shown match number is the one being scored; Integer.valueOf throws if
                    // the text is not a number.
                    int previousMatchNo = Integer.valueOf(matchNo.getText().toString());
                    SingleMatchList = new ArrayList<>();
                    int newMatch;
                    // With 28 matches, scoring match 27 loads match 28, while scoring match 28
                    // finishes the league and stores 0 as the current number.
                    if(TotalNumberOfMatch ==previousMatchNo){
                        TournamentFinished();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getNextMatch.getWindowToken(), 0);
                        newMatch = 0;
                    }else{
                        newMatch = previousMatchNo+1;
                        match singleMatch =  dbHandler.getMatchFromMatchNo(newMatch);
                        SingleMatchList.add(singleMatch);
                        currentMatchAdapter = new custom_currentMatchAdapter(context,SingleMatchList,getNextMatch);
                        currentMatchListView.setAdapter(currentMatchAdapter);
                    }
                    // The current number is updated in the host and in DBHandler first, and the
                    // score is then saved against previousMatchNo, which is still the match just
                    // played.
                    activityCommander.setCurrentMatchNo(newMatch);
                    dbHandler.updateCurrentMatchNoForTournament(newMatch);
                    dbHandler.updateScoreForMatchNo(previousMatchNo, Integer.valueOf(strHomeValue), Integer.valueOf(strGuestValue));
                    currentMatchAdapter.notifyDataSetChanged();
                    // The host gets the number of the match just scored, not the new one.
                    activityCommander.notifyToUpdateListView(previousMatchNo);
                }
            }
        });
        return view;
    }

    /**
     * Stores the finish message and the disabled state in the fields and rebuilds the adapter on
     * SingleMatchList, which holds no match at this point from either caller. It then tells the
     * host the league is finished.
     */
    private void TournamentFinished(){
        buttonMsg = dbHandler.get_TournamentName()+" - League Finish";
        buttonClickable = false;
        getNextMatch.setText(buttonMsg);
        getNextMatch.setEnabled(buttonClickable);
        currentMatchAdapter = new custom_currentMatchAdapter(context,SingleMatchList,getNextMatch);
        currentMatchListView.setAdapter(currentMatchAdapter);
        activityCommander.setFinish(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        dbHandler = DBHandler.getInstance(context);
        SingleMatchList = new ArrayList<>();
        // onAttach has run by now, so the host listener is available; a stored 0 leaves the list
        // empty.
        currentMatchNo = activityCommander.getCurrentMatchNo();
        if(currentMatchNo != 0){
            match singleMatch = dbHandler.getMatchFromMatchNo(currentMatchNo);
            SingleMatchList.add(singleMatch);
        }
    }
}
