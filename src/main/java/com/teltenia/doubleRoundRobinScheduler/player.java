package com.teltenia.doubleRoundRobinScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// this is the player class. each player instance will contain this information:
//1. name
//2. a list of partner
//3. a list of enemies from team 1
//4. a list of enemies from team 2
//5. the current point
//6. the current goal difference
public class player
{
    // private variable for this class
    private int _id;
    private String _name;
    /**
     * The partner and enemy lists run in parallel. Index i of each describes the same match: the
     * partner and the two opponents.
     */
    private List<String> _matchPartner;
    private List<String> _matchEnemy1;
    private List<String> _matchEnemy2;
    private List<Integer> _matchToPlay;
    private int _NumEnemy;
    private int _point;
    private int _goalDiff;
    private int _matchPlayed;
    private int _win;
    private int _loss;
    private int _draw;
    private int _totalGoal;


    // constructor for the player when we have all the info
    public player(String name, int matchPlayed, int win, int loss, int draw, int totalGoal, int goalDiff, int point)
    {
        _name = name;
        _matchPartner = new ArrayList<>();
        _matchEnemy1 = new ArrayList<>();
        _matchEnemy2 = new ArrayList<>();
        _matchToPlay = new ArrayList<>();
        // This constructor takes _NumEnemy from matchPlayed. The other one derives it from the
        // player count.
        _NumEnemy = matchPlayed;
        _point = point;
        _goalDiff = goalDiff;
        _matchPlayed = matchPlayed;
        _win = win;
        _loss = loss;
        _draw = draw;
        _totalGoal = totalGoal;

    }

    // constructor to create an empty player
    public player(String name, int NumPlayer)
    {
        _name = name;
        _matchPartner = new ArrayList<>();
        _matchEnemy1 = new ArrayList<>();
        _matchEnemy2 = new ArrayList<>();
        _matchToPlay = new ArrayList<>();
        // One less than the player count, e.g. 6 players gives 5.
        _NumEnemy = NumPlayer-1;
        _point = 0;
        _goalDiff = 0;
        _matchPlayed = 0;
        _win = 0;
        _loss = 0;
        _draw = 0;
        _totalGoal = 0;
    }

    // to reset the player's data back to zero
    public void reset()
    {
        // Only the statistics are zeroed. Partner, enemy and matchToPlay history and _NumEnemy are
        // kept.
        set_matchPlayed(0);
        set_win(0);
        set_loss(0);
        set_draw(0);
        set_point(0);
        set_goalDiff(0);
        set_totalGoal(0);
    }

    /**
     * A draw gives 1 point and leaves goal difference unchanged.
     */
    public void matchDraw(int goalScored)
    {
        set_draw(get_draw()+1);
        set_matchPlayed(get_matchPlayed()+1);
        set_point(get_point()+1);
        set_totalGoal(get_totalGoal()+goalScored);
    }

    /**
     * A win gives 3 points; goalDiff is the positive winning margin.
     */
    public void matchWin(int goalDiff, int goalScored)
    {
        set_win(get_win()+1);
        set_matchPlayed(get_matchPlayed()+1);
        set_point(get_point()+3);
        set_goalDiff(get_goalDiff()+goalDiff);
        set_totalGoal(get_totalGoal()+goalScored);
    }

    /**
     * The margin is subtracted, so pass the same positive number the winner got. For a 3-1 result:
     * winner matchWin(2, 3), loser matchLoss(2, 1). A loss gives no points.
     */
    public void matchLoss(int goalDiff, int goalScored)
    {
        set_loss(get_loss()+1);
        set_matchPlayed(get_matchPlayed()+1);
        set_goalDiff(get_goalDiff()-goalDiff);
        set_totalGoal(get_totalGoal()+goalScored);
    }


    // checking whether the two opponents in a match has played before
    public boolean findMatchEnemy(player partnerPlayer, player enemy1Player, player enemy2Player)
    {
        // Every match with this partner is compared. Players are identified by name.
        for (int ind = 0; ind < _matchPartner.size(); ind++)
        {
            // if this player has played with the partnerPlayer, check whether the same two enemies (in either order) were the opponents in that match
            if (_matchPartner.get(ind).equals(partnerPlayer.get_name()) && (_matchEnemy1.get(ind).equals(enemy1Player.get_name()) && _matchEnemy2.get(ind).equals(enemy2Player.get_name())
                    || _matchEnemy1.get(ind).equals(enemy2Player.get_name()) && _matchEnemy2.get(ind).equals(enemy1Player.get_name())))
                return true;
        }
        return false;
    }


    // finding the number of time self player has played with the input player
    public int findMatchPartner(player thePlayer)
    {
        int result;
        // first we need to guarantee that thePlayer is not self.
        if (get_name().equals(thePlayer.get_name()))
        {
            // -1 marks the player itself, kept distinct from 0, which means never partnered.
            result = -1;
        }
        else
        {
            // Counts by name, so two players with the same name are counted as one.
            result = Collections.frequency(get_matchPartner(), thePlayer.get_name());
        }
        return result;
    }

    public List<Integer> get_matchToPlay() {
        return _matchToPlay;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up here.
     */
    public void set_matchToPlay(List<Integer> _matchToPlay) {
        this._matchToPlay = _matchToPlay;
    }

    public void appendmatchToPlay(int matchNo)
    {
        // The getter returns the live list, so add changes it in place; the set call only
        // reassigns the same list.
        List<Integer> alist = get_matchToPlay();
        alist.add(matchNo);
        set_matchToPlay(alist);
    }

    public List<String> get_matchPartner() {
        return _matchPartner;
    }

    public void set_matchPartner(List<String> _matchPartner) {
        this._matchPartner = _matchPartner;
    }

    public void appendMatchPartner(String matchPartner)
    {
        List<String> alist = get_matchPartner();
        alist.add(matchPartner);
        set_matchPartner(alist);
    }

    public List<String> get_matchEnemy1() {
        return _matchEnemy1;
    }

    public void set_matchEnemy1(List<String> _matchEnemy1) {
        this._matchEnemy1 = _matchEnemy1;
    }

    public void appendMatchEnemy1(String matchEnemy1)
    {
        List<String> alist = get_matchEnemy1();
        alist.add(matchEnemy1);
        set_matchEnemy1(alist);
    }

    public List<String> get_matchEnemy2() {
        return _matchEnemy2;
    }

    public void set_matchEnemy2(List<String> _matchEnemy2) {
        this._matchEnemy2 = _matchEnemy2;
    }

    public void appendMatchEnemy2(String matchEnemy2)
    {
        List<String> alist = get_matchEnemy2();
        alist.add(matchEnemy2);
        set_matchEnemy2(alist);
    }


    public int get_point() {
        return _point;
    }

    public void set_point(int _point) {
        this._point = _point;
    }

    public int get_goalDiff() {
        return _goalDiff;
    }

    public void set_goalDiff(int _goalDiff) {
        this._goalDiff = _goalDiff;
    }

    public int get_NumEnemy() {
        return _NumEnemy;
    }

    public String get_name() {
        return _name;
    }

    public int get_matchPlayed() {
        return _matchPlayed;
    }

    public void set_matchPlayed(int _matchPlayed) {
        this._matchPlayed = _matchPlayed;
    }

    public int get_win() {
        return _win;
    }

    public void set_win(int _win) {
        this._win = _win;
    }

    public int get_loss() {
        return _loss;
    }

    public void set_loss(int _loss) {
        this._loss = _loss;
    }

    public int get_draw() {
        return _draw;
    }

    public void set_draw(int _draw) {
        this._draw = _draw;
    }

    public int get_totalGoal() {
        return _totalGoal;
    }

    public void set_totalGoal(int _totalGoal) {
        this._totalGoal = _totalGoal;
    }
}
