/*
 * Declares three database operations: clearing the database, resetting it, and running a query
 * string that returns a list of cursors.
 */
package com.cylaria.utils.db;

import android.database.Cursor;

import java.sql.SQLException;
import java.util.ArrayList;

public interface DatabaseManager {

    void clearDb() throws SQLException;

    ArrayList<Cursor> getData(String Query);

    void resetDb() throws SQLException;
}
