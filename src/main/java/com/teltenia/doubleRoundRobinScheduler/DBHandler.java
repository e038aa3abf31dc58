/*
 * Stores tournaments, their players and their match fixtures in three SQLite tables, and turns
 * rows into player, match and tournament objects and back. One shared instance holds a single
 * writable handle, and a tournament tag set on it scopes every player and match read, insert,
 * update and delete to one tournament. Callers must set that tag first and keep it set for as long
 * as they work with that tournament. Tournament rows are read and written independently of the
 * tag, except for the current-match-number update. Player standings are read in ranked order and
 * written back by player name.
 */
package com.teltenia.doubleRoundRobinScheduler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DBHandler extends SQLiteOpenHelper {

    //Database Details
    private static final String DATABASE_NAME = "DoubleRoundRobinDB.db";
    /**
     * Changing this number makes SQLiteOpenHelper call onUpgrade, which drops all three tables, so
     * every saved tournament is lost.
     */
    private static final int DATABASE_VERSION = 4;

    //Global Tournament ID tag
    private long TournamentTag;
    private String TournamentName;


    //Player Table
    public static final String TABLE_PLAYER = "player";
    public static final String PLAYER_ID = "_id";
    public static final String COLUMN_TOURNAMENT_ID = "tournament_id";
    public static final String COLUMN_PLAYER_NAME = "name";
    public static final String COLUMN_WIN = "win";
    public static final String COLUMN_MATCH_PLAYED = "matchPlayed";
    public static final String COLUMN_LOSS = "loss";
    public static final String COLUMN_DRAW = "draw";
    public static final String COLUMN_TOTAL_GOAL = "totalGoal";
    public static final String COLUMN_GOAL_DIFF = "goalDiff";
    public static final String COLUMN_POINT = "point";

    //Match Table
    public static final String TABLE_MATCH = "MATCH";
    public static final String MATCH_ID = "_id";
    public static final String COLUMN_MATCH_NO = "matchNo";
    public static final String COLUMN_HOME1 = "home1";
    public static final String COLUMN_HOME2 = "home2";
    public static final String COLUMN_HOME_GOAL = "homeGoal";
    public static final String COLUMN_GUEST1 = "guest1";
    public static final String COLUMN_GUEST2 = "guest2";
    public static final String COLUMN_GUEST_GOAL = "guestGoal";

    public static final String TABLE_TOURNAMENT = "tournament";
    public static final String TOURNAMENT_ID = "_id";
    public static final String TOURNAMENT_NAME = "name";
    public static final String CREATED_AT = "created_at";
    public static final String MODIFIED_AT = "modified_at";
    public static final String CURRENT_MATCH_NO = "current_match_no";
    public static final String NUMBER_OF_PLAYER = "number_of_player";
    public static final String ROUNDS = "rounds";
    public static final String TOTAL_MATCH = "total_match";
    public static final String SHOW_FIXTURE = "show_fixture";


    /**
     * The single handle that every query and update in this class uses, opened once in the
     * constructor.
     */
    private SQLiteDatabase db = null;
    /**
     * The shared instance handed out by getInstance, and cleared again by close.
     */
    private static DBHandler sInstance;


    /**
     * Private so that instances come only through getInstance. Opening the writable database here
     * runs onCreate on first install, or onUpgrade after a version change, before any other method
     * can run.
     */
    private DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = getWritableDatabase();
    }

    public static synchronized DBHandler getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DBHandler(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Player and match rows point to their tournament only through the tournament_id value. No
        // foreign key is declared, so removing a tournament does not remove its players or
        // matches; deleteTournamentTable does that by hand.
        String CREATE_PLAYER_TABLE = "CREATE TABLE " + TABLE_PLAYER + "(" + PLAYER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_TOURNAMENT_ID + " INTEGER, " +
                COLUMN_PLAYER_NAME + " TEXT, " + COLUMN_WIN + " INTEGER, " + COLUMN_MATCH_PLAYED +
                " INTEGER, " + COLUMN_LOSS + " INTEGER, " + COLUMN_DRAW + " INTEGER, " + COLUMN_TOTAL_GOAL + " INTEGER, " + COLUMN_GOAL_DIFF + " INTEGER, " + COLUMN_POINT + " INTEGER );";

        String CREATE_MATCH_TABLE = "CREATE TABLE " + TABLE_MATCH + "(" + MATCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_TOURNAMENT_ID + " INTEGER, " +
                COLUMN_MATCH_NO + " INTEGER, "
                + COLUMN_HOME1 + " TEXT, " + COLUMN_HOME2 + " TEXT, " + COLUMN_HOME_GOAL + " INTEGER, "
                + COLUMN_GUEST1 + " TEXT, " + COLUMN_GUEST2 + " TEXT, " + COLUMN_GUEST_GOAL + " INTEGER );";

        String CREATE_TOURNAMENT_TABLE = "CREATE TABLE " + TABLE_TOURNAMENT + "(" + TOURNAMENT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TOURNAMENT_NAME
                + " TEXT, " + CREATED_AT + " TEXT, " + MODIFIED_AT + " TEXT, " + CURRENT_MATCH_NO + " INTEGER, "
                + NUMBER_OF_PLAYER + " INTEGER, " + ROUNDS + " INTEGER, " + SHOW_FIXTURE + " INTEGER, " + TOTAL_MATCH + " INTEGER );";

        db.execSQL(CREATE_PLAYER_TABLE);
        db.execSQL(CREATE_MATCH_TABLE);
        db.execSQL(CREATE_TOURNAMENT_TABLE);


    }

    /**
     * Closes the handle opened in the constructor and clears sInstance, so the next getInstance
     * opens a fresh one.
     */
    @Override
    public synchronized void close()
    {
        // Checking sInstance makes a second close a no-op, because db is closed only while the
        // instance is still registered.
        if(sInstance != null)
        {
            db.close();
            sInstance = null;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This migration does not keep any data. Every table is dropped and then rebuilt empty,
        // whatever oldVersion and newVersion are.
        db.execSQL("DROP TABLE IF EXISTS player");
        db.execSQL("DROP TABLE IF EXISTS MATCH");
        db.execSQL("DROP TABLE IF EXISTS tournament");
        onCreate(db);
    }

    public long get_TournamentTag() {
        return TournamentTag;
    }

    /**
     * This tag is state shared by every caller of the singleton. Each player and match method
     * reads it to filter or stamp rows, so setting it for one tournament changes what every later
     * call sees.
     */
    public void set_TournamentTag(long _TournamentTag) {
        TournamentTag = _TournamentTag;
    }

    public String get_TournamentName() {
        return TournamentName;
    }

    public void set_TournamentName(String _TournamentName) {
        TournamentName = _TournamentName;
    }






    //Player Table Access

    void deletePlayerTable()
    {
        // Removes only the players of the tournament the tag points to, and leaves other
        // tournaments' players in place.
        db.delete(TABLE_PLAYER, COLUMN_TOURNAMENT_ID + "=" + get_TournamentTag(), null);
    }

    void deleteMatchTable()
    {
        db.delete(TABLE_MATCH, COLUMN_TOURNAMENT_ID + "="+ get_TournamentTag(), null);
    }

    /**
     * Removes a tournament row together with its players and matches.
     */
    void deleteTournamentTable(long tagID)
    {
        db.delete(TABLE_TOURNAMENT, TOURNAMENT_ID + "="+ tagID, null);
        // The tag must point at tagID before the two deletes below run, because they filter by the
        // tag. When the method returns, the tag still holds the id of the deleted tournament.
        set_TournamentTag(tagID);
        deletePlayerTable();
        deleteMatchTable();
    }

    /**
     * The row is stamped with the current tag, not with anything stored in the player object, so
     * the tag must be set before adding players.
     */
    public void addPlayer(player thePlayer) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TOURNAMENT_ID, get_TournamentTag());
        values.put(COLUMN_PLAYER_NAME, thePlayer.get_name());
        values.put(COLUMN_WIN, thePlayer.get_win());
        values.put(COLUMN_MATCH_PLAYED, thePlayer.get_matchPlayed());
        values.put(COLUMN_LOSS, thePlayer.get_loss());
        values.put(COLUMN_DRAW, thePlayer.get_draw());
        values.put(COLUMN_GOAL_DIFF, thePlayer.get_goalDiff());
        values.put(COLUMN_TOTAL_GOAL, thePlayer.get_totalGoal());
        values.put(COLUMN_POINT, thePlayer.get_point());

        db.insert(TABLE_PLAYER, null, values);
    }

    /**
     * Inserts one row per player, in list order. Each insert is separate, with no enclosing
     * transaction.
     */
    public void addPlayerList(List<player> thePlayerList) {
        for (player singlePlayer: thePlayerList)
        {
            addPlayer(singlePlayer);
        }
    }

    public Cursor getAllDataOrderByPointAndGoalDiff ()
    {
        // Ranks players by point, then goal difference, then total goals, all descending. For
        // example, A on 6 points with +2 and B on 6 points with +3 come out as B then A. A tie on
        // all three keys leaves their order to SQLite.
        String buildSQL = "SELECT * FROM " + TABLE_PLAYER + " WHERE " + COLUMN_TOURNAMENT_ID + " = " + get_TournamentTag() + " ORDER BY " + COLUMN_POINT + " DESC, " + COLUMN_GOAL_DIFF + " DESC, " + COLUMN_TOTAL_GOAL + " DESC " ;
        return db.rawQuery(buildSQL, null);
    }


    //create list of player from table player
    public List<player> getPlayersInList()
    {
        //Player List
        Cursor cursor = getAllDataOrderByPointAndGoalDiff();
        // With no rows, moveToFirst leaves the cursor after the last row, so the loop is skipped
        // and an empty list is returned.
        cursor.moveToFirst();
        List<player> PlayerNameList = new ArrayList<player>();

        while (!cursor.isAfterLast()) {
            String _name = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_NAME));
            int _matchPlayed= cursor.getInt(cursor.getColumnIndex(COLUMN_MATCH_PLAYED));
            int _win= cursor.getInt(cursor.getColumnIndex(COLUMN_WIN));
            int _loss= cursor.getInt(cursor.getColumnIndex(COLUMN_LOSS));
            int _draw= cursor.getInt(cursor.getColumnIndex(COLUMN_DRAW));
            int _totalGoal= cursor.getInt(cursor.getColumnIndex(COLUMN_TOTAL_GOAL));
            int _goalDiff= cursor.getInt(cursor.getColumnIndex(COLUMN_GOAL_DIFF));
            int _point= cursor.getInt(cursor.getColumnIndex(COLUMN_POINT));
            // The cursor advances only after all columns of the row have been read, so the object
            // added next still holds the current row's values.
            cursor.moveToNext();
            PlayerNameList.add(new player(_name, _matchPlayed, _win, _loss, _draw, _totalGoal, _goalDiff, _point));
        }
        cursor.close();

        //return the list of player
        return PlayerNameList;
    }

    //create list of player from table player into Hashmap
    public HashMap<String, player> getPlayersInHashMap()
    {
        //Player List
        Cursor cursor = getAllDataOrderByPointAndGoalDiff();
        // The query ranks the rows, but a HashMap does not keep that order. Use getPlayersInList
        // when the ranking matters.
        cursor.moveToFirst();
        HashMap<String, player> playerNameHashMap = new HashMap<String, player>();

        while (!cursor.isAfterLast())
        {
            String _name = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_NAME));
            int _matchPlayed= cursor.getInt(cursor.getColumnIndex(COLUMN_MATCH_PLAYED));
            int _win= cursor.getInt(cursor.getColumnIndex(COLUMN_WIN));
            int _loss= cursor.getInt(cursor.getColumnIndex(COLUMN_LOSS));
            int _draw= cursor.getInt(cursor.getColumnIndex(COLUMN_DRAW));
            int _totalGoal= cursor.getInt(cursor.getColumnIndex(COLUMN_TOTAL_GOAL));
            int _goalDiff= cursor.getInt(cursor.getColumnIndex(COLUMN_GOAL_DIFF));
            int _point= cursor.getInt(cursor.getColumnIndex(COLUMN_POINT));
            cursor.moveToNext();
            // Players are keyed by name. If two players in the tournament share a name, the later
            // and lower-ranked row replaces the earlier one.
            playerNameHashMap.put(_name, new player(_name, _matchPlayed, _win, _loss, _draw, _totalGoal, _goalDiff, _point));

        }
        cursor.close();

        //return the list of player
        return playerNameHashMap;
    }

    /**
     * Writes the statistics of each map entry back to that player's row. The map key is matched
     * against the name column, and the player's name itself is never rewritten.
     */
    public void updatePlayerHashMap(HashMap<String, player> thePlayerHashMap)
    {

        for (Map.Entry<String, player> mentry : thePlayerHashMap.entrySet())
        {
            player thePlayer = mentry.getValue();
            ContentValues cv = new ContentValues();
            cv.put(COLUMN_MATCH_PLAYED, thePlayer.get_matchPlayed());
            cv.put(COLUMN_WIN, thePlayer.get_win());
            cv.put(COLUMN_LOSS, thePlayer.get_loss());
            cv.put(COLUMN_DRAW, thePlayer.get_draw());
            cv.put(COLUMN_TOTAL_GOAL, thePlayer.get_totalGoal());
            cv.put(COLUMN_GOAL_DIFF, thePlayer.get_goalDiff());
            cv.put(COLUMN_POINT, thePlayer.get_point());

            // A key with no matching row in the current tournament updates nothing and inserts
            // nothing. Name and tag go in as bound arguments, so they need no quoting.
            db.update(TABLE_PLAYER, cv, COLUMN_PLAYER_NAME + "=? AND " + COLUMN_TOURNAMENT_ID + "=?",
                    new String[]{String.valueOf(mentry.getKey()), String.valueOf(get_TournamentTag())});

        }
    }



    //Match Table Access
    public Cursor getAllMatchData()
    {
        // Has no ORDER BY, so the row order is whatever SQLite returns.
        String buildSQL = "SELECT * FROM " + TABLE_MATCH + " WHERE " + COLUMN_TOURNAMENT_ID + " = " + get_TournamentTag();
        return db.rawQuery(buildSQL, null);
    }

    /**
     * Stamped with the current tag, like addPlayer.
     */
    public void addMatch(match theMatch)
    {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TOURNAMENT_ID, get_TournamentTag());
        values.put(COLUMN_MATCH_NO, theMatch.get_matchNo());
        values.put(COLUMN_HOME1, theMatch.get_home1());
        values.put(COLUMN_HOME2, theMatch.get_home2());
        values.put(COLUMN_HOME_GOAL, theMatch.get_homeGoal());
        values.put(COLUMN_GUEST1, theMatch.get_guest1());
        values.put(COLUMN_GUEST2, theMatch.get_guest2());
        values.put(COLUMN_GUEST_GOAL, theMatch.get_guestGoal());
        db.insert(TABLE_MATCH, null, values);
    }

    public void addMatchList(List<match> theMatchList)
    {
        for (match singleMatch:theMatchList) {
            addMatch(singleMatch);
        }
    }

    /**
     * Reads every match of the current tournament, in the order that getAllMatchData returns them.
     */
    public List<match> getMatches()
    {
        Cursor cursor = getAllMatchData();
        cursor.moveToFirst();
        List<match> theMatchList = new ArrayList<match>();

        while (!cursor.isAfterLast())
        {
            int _matchNo = cursor.getInt(cursor.getColumnIndex(COLUMN_MATCH_NO));
            String _home1 = cursor.getString(cursor.getColumnIndex(COLUMN_HOME1));
            String _home2= cursor.getString(cursor.getColumnIndex(COLUMN_HOME2));
            int _homeGoal = cursor.getInt(cursor.getColumnIndex(COLUMN_HOME_GOAL));
            String _guest1= cursor.getString(cursor.getColumnIndex(COLUMN_GUEST1));
            String _guest2= cursor.getString(cursor.getColumnIndex(COLUMN_GUEST2));
            int _guestGoal= cursor.getInt(cursor.getColumnIndex(COLUMN_GUEST_GOAL));
            cursor.moveToNext();
            theMatchList.add(new match(_matchNo, _home1, _home2, _homeGoal, _guest1, _guest2, _guestGoal));
        }
        cursor.close();
        return theMatchList;
    }

    public List<match> getNumberOfMatches(int noOfMatch)
    {
        // Takes at most noOfMatch rows of the current tournament, in the same unordered fashion as
        // getAllMatchData. In SQLite a negative LIMIT means no limit.
        final String MY_QUERY = "SELECT * FROM " + TABLE_MATCH + " WHERE "+ COLUMN_TOURNAMENT_ID + " = " + get_TournamentTag() + " LIMIT  "+ noOfMatch;


        Cursor cursor = db.rawQuery(MY_QUERY, null);
        cursor.moveToFirst();
        List<match> theMatchList = new ArrayList<match>();

        while (!cursor.isAfterLast())
        {
            int _matchNo = cursor.getInt(cursor.getColumnIndex(COLUMN_MATCH_NO));
            String _home1 = cursor.getString(cursor.getColumnIndex(COLUMN_HOME1));
            String _home2= cursor.getString(cursor.getColumnIndex(COLUMN_HOME2));
            int _homeGoal = cursor.getInt(cursor.getColumnIndex(COLUMN_HOME_GOAL));
            String _guest1= cursor.getString(cursor.getColumnIndex(COLUMN_GUEST1));
            String _guest2= cursor.getString(cursor.getColumnIndex(COLUMN_GUEST2));
            int _guestGoal= cursor.getInt(cursor.getColumnIndex(COLUMN_GUEST_GOAL));
            cursor.moveToNext();
            theMatchList.add(new match(_matchNo, _home1, _home2, _homeGoal, _guest1, _guest2, _guestGoal));
        }
        cursor.close();
        return theMatchList;
    }

    /**
     * Expects a match with this number to exist in the current tournament. The first row is read
     * without checking that moveToFirst succeeded.
     */
    public match getMatchFromMatchNo(int requiredMatchNo)
    {
        final String MY_QUERY = "SELECT * FROM " + TABLE_MATCH + " WHERE "+ COLUMN_MATCH_NO + " = " + requiredMatchNo + " AND " + COLUMN_TOURNAMENT_ID + " = " + get_TournamentTag();
        Cursor cursor = db.rawQuery(MY_QUERY, null);
        cursor.moveToFirst();

        int _matchNo = cursor.getInt(cursor.getColumnIndex(COLUMN_MATCH_NO));
        String _home1 = cursor.getString(cursor.getColumnIndex(COLUMN_HOME1));
        String _home2= cursor.getString(cursor.getColumnIndex(COLUMN_HOME2));
        int _homeGoal = cursor.getInt(cursor.getColumnIndex(COLUMN_HOME_GOAL));
        String _guest1= cursor.getString(cursor.getColumnIndex(COLUMN_GUEST1));
        String _guest2= cursor.getString(cursor.getColumnIndex(COLUMN_GUEST2));
        int _guestGoal= cursor.getInt(cursor.getColumnIndex(COLUMN_GUEST_GOAL));
        cursor.close();

        return new match(_matchNo, _home1, _home2, _homeGoal, _guest1, _guest2, _guestGoal);
    }

    public void updateScoreForMatchNo(int MatchNo, int updateScoreHome, int updateScoreGuest)
    {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_HOME_GOAL, updateScoreHome);
        cv.put(COLUMN_GUEST_GOAL, updateScoreGuest);

        // Sets both goal columns on every row that has this match number in the current
        // tournament.
        db.update(TABLE_MATCH, cv, COLUMN_MATCH_NO +"='" + MatchNo + "' AND " + COLUMN_TOURNAMENT_ID + "='" + get_TournamentTag() + "'", null);

    }


    //Tournament table access
    public Cursor getAllTournamentData()
    {
        // Reads tournaments of every tag, not only the current one.
        String buildSQL = "SELECT * FROM " + TABLE_TOURNAMENT;
        return db.rawQuery(buildSQL, null);
    }

    public boolean IsTournamentEmpty()
    {
        Cursor cursor = getAllTournamentData();
        cursor.moveToFirst();
        cursor.close();
        return (cursor.getCount() == 0);

    }

    public long addTournament(tournament theTournament)
    {
        ContentValues values = new ContentValues();
        values.put(TOURNAMENT_NAME, theTournament.get_name());
        values.put(CREATED_AT, theTournament.get_createdAt());
        // modified_at is set to the current time instead of being copied from the object, so a new
        // tournament ranks as the most recent one in getLastTournament.
        values.put(MODIFIED_AT, getDateTime());
        values.put(CURRENT_MATCH_NO, theTournament.get_currentMatchNo());
        values.put(NUMBER_OF_PLAYER, theTournament.get_numPlayer());
        values.put(ROUNDS, theTournament.get_rounds());
        values.put(SHOW_FIXTURE, theTournament.get_showFixture());
        values.put(TOTAL_MATCH, theTournament.get_totalMatch());

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return db.insert(TABLE_TOURNAMENT, null, values);
    }

    /**
     * Reads the row the cursor is on now. The caller must position the cursor first, and this
     * method neither moves nor closes it. modified_at is not read into the object.
     */
    public tournament getTournament(Cursor cursor)
    {
        long _id = cursor.getLong(cursor.getColumnIndex(TOURNAMENT_ID));
        String _name = cursor.getString(cursor.getColumnIndex(TOURNAMENT_NAME));
        String _createdAt = cursor.getString(cursor.getColumnIndex(CREATED_AT));
        int _currentMatchNo = cursor.getInt(cursor.getColumnIndex(CURRENT_MATCH_NO));
        int _numPlayer= cursor.getInt(cursor.getColumnIndex(NUMBER_OF_PLAYER));
        int _rounds= cursor.getInt(cursor.getColumnIndex(ROUNDS));
        int _showFixture= cursor.getInt(cursor.getColumnIndex(SHOW_FIXTURE));
        int _totalMatch = cursor.getInt(cursor.getColumnIndex(TOTAL_MATCH));

        return new tournament(_id, _name, _createdAt, _currentMatchNo, _numPlayer, _rounds, _showFixture, _totalMatch);

    }

    public tournament getLastTournament()
    {
        // Picks the most recent tournament by comparing modified_at as text. This works because
        // getDateTime writes zero-padded fields from the year down to the second, so text order
        // matches time order. At least one tournament must exist.
        String buildSQL = "SELECT * FROM " +TABLE_TOURNAMENT + " ORDER BY " + MODIFIED_AT + " DESC LIMIT 1 ";
        Cursor cursor = db.rawQuery(buildSQL, null);
        cursor.moveToFirst();

        tournament lastTournament = getTournament(cursor);
        cursor.close();
        return lastTournament;

    }

    /**
     * Expects a tournament with this id to exist, just as getLastTournament expects a row.
     */
    public tournament getTournamentByID(long id)
    {
        String buildSQL = "SELECT * FROM " + TABLE_TOURNAMENT + " WHERE " + TOURNAMENT_ID + "='" + id + "'";
        Cursor cursor = db.rawQuery(buildSQL, null);
        cursor.moveToFirst();

        tournament lastTournament = getTournament(cursor);
        cursor.close();
        return lastTournament;
    }

    public List<tournament> getAllTournament()
    {
        //Tournament List
        Cursor cursor = getAllTournamentData();
        List<tournament> theTournamentList = new ArrayList<tournament>();
        cursor.moveToFirst();

        while (!cursor.isAfterLast())
        {
            // Here the row is read before moveToNext, the reverse of the player and match loops.
            // Both give one object per row.
            theTournamentList.add(getTournament(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        //return the list of tournament
        return theTournamentList;
    }

    /**
     * Unlike updateModifiedAtForTournament, the target row comes from the tag, not from an
     * argument.
     */
    public void updateCurrentMatchNoForTournament(int matchNo)
    {
        ContentValues cv = new ContentValues();
        cv.put(CURRENT_MATCH_NO, matchNo);

        db.update(TABLE_TOURNAMENT, cv, TOURNAMENT_ID +"='" + get_TournamentTag() + "'", null);
    }

    /**
     * Takes an explicit id, so it works whether or not the tag is set.
     */
    public void updateModifiedAtForTournament(long idTag)
    {
        ContentValues cv = new ContentValues();
        cv.put(MODIFIED_AT, getDateTime());

        db.update(TABLE_TOURNAMENT, cv, TOURNAMENT_ID +"='" + idTag + "'", null);

    }

    /**
     * Produces a local time in 24-hour form. A new formatter is created on every call, so calls
     * share no formatter state.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }


}
