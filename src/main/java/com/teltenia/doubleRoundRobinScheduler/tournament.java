/*
 * Holds one league's settings and progress as a plain data object: its name, creation time,
 * current match number, player count, rounds, fixture flag and total matches. New leagues use the
 * first constructor, which stamps the creation time from the clock. Records read back use the
 * second constructor, which takes the stored id and timestamp as given. The list fragment reads
 * these getters to choose and open a league.
 */
package com.teltenia.doubleRoundRobinScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// tournament is a class that is used as bean class to hold some information regarding the league.
public class tournament
{
    // private variable
    private long _id;
    private String _name;
    private String _createdAt;
    private int _currentMatchNo;
    private int _numPlayer;
    private int _rounds;
    /**
     * Kept as an int rather than a boolean; the list screen treats any nonzero value as true when
     * opening a league.
     */
    private int _showFixture;
    private int _totalMatch;

    // constructor when we want to save a new instance of tournament
    public tournament(String name, int currentMatchNo, int numPlayer, int round, int showFixture, int totalMatch)
    {
        _name = name;
        // _id is not assigned here, so it stays 0 until set_id is called.
        _createdAt = getDateTime(); // record the date and time.
        _currentMatchNo = currentMatchNo;
        _numPlayer = numPlayer;
        _rounds = round;
        _showFixture = showFixture;
        _totalMatch = totalMatch;
    }

    // constructor when record is pulled from the db
    public tournament(long id, String name, String createdAt, int currentMatchNo, int numPlayer, int round, int showFixture, int totalMatch)
    {
        // The stored createdAt is kept as it is rather than regenerated, so reloading a league
        // does not change its creation time.
        _id = id;
        _name = name;
        _createdAt = createdAt;
        _currentMatchNo = currentMatchNo;
        _numPlayer = numPlayer;
        _rounds = round;
        _showFixture = showFixture;
        _totalMatch = totalMatch;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_createdAt() {
        return _createdAt;
    }

    public void set_createdAt(String _createdAt) {
        this._createdAt = _createdAt;
    }

    public int get_currentMatchNo() {
        return _currentMatchNo;
    }

    public void set_currentMatchNo(int _currentMatchNo) {
        this._currentMatchNo = _currentMatchNo;
    }

    public int get_numPlayer() {
        return _numPlayer;
    }

    public void set_numPlayer(int _numPlayer) {
        this._numPlayer = _numPlayer;
    }

    public int get_rounds() {
        return _rounds;
    }

    public void set_rounds(int _round) {
        this._rounds = _round;
    }

    public int get_showFixture() {
        return _showFixture;
    }

    public void set_showFixture(int _showFixture) {
        this._showFixture = _showFixture;
    }

    public int get_totalMatch() {
        return _totalMatch;
    }

    public void set_totalMatch(int _totalMatch) {
        this._totalMatch = _totalMatch;
    }

    // Get current date time
    private String getDateTime()
    {
        // The pattern is zero-padded and year-first, so timestamps in this form also sort
        // correctly as plain strings.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
}
