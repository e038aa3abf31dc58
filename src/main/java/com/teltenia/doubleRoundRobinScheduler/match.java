package com.teltenia.doubleRoundRobinScheduler;

// match is a bean class that holds one fixture of the league: two home players against two guests.
public class match
{
    // private variable
    private int _matchNo;
    private String _home1;
    private String _home2;
    /**
     * -1 means the match has not been played yet.
     */
    private int _homeGoal;
    private String _guest1;
    private String _guest2;
    private int _guestGoal;

    public match(int matchNo, String home1, String home2, int homeGoal, String guest1, String guest2, int guestGoal)
    {
        _matchNo = matchNo;
        _home1 = home1;
        _home2 = home2;
        _homeGoal = homeGoal;
        _guest1 = guest1;
        _guest2 = guest2;
        _guestGoal = guestGoal;
    }

    public int get_matchNo() {
        return _matchNo;
    }

    public String get_home1() {
        return _home1;
    }

    public String get_home2() {
        return _home2;
    }

    public int get_homeGoal() {
        return _homeGoal;
    }

    public String get_guest1() {
        return _guest1;
    }

    public String get_guest2() {
        return _guest2;
    }

    public int get_guestGoal() {
        return _guestGoal;
    }
}
