/*
 * Opens the storage for points. It uses MySQL when MySQL.Activate is true; otherwise, or after a
 * MySQL failure, it uses a SQLite file under plugins/yPoints. Either way it creates the Points
 * table. sqltype records which backend succeeded, and getConnection uses it to reopen the
 * connection after callers close it. ManagerClass reads the static sql instance when its class
 * initialises, so that instance has to be assigned first.
 */
package ypoints.manager.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import ypoints.yPoints;

public class DatabaseConnection {
	private Connection c;
	/**
	 * Stays empty when both backends fail; getConnection then returns the stored connection
	 * unchanged.
	 */
	private String sqltype = "";
	public static DatabaseConnection sql;

	public DatabaseConnection(){
		if (yPoints.getInstance().getConfig().getBoolean("MySQL.Activate")) {
			MySQL();
		} else {
			SQLite();
		}
	}

	private void MySQL() {
		String jdbc = "jdbc:mysql://";
		String address = yPoints.getInstance().getConfig().getString("MySQL.Address");
		String port = yPoints.getInstance().getConfig().getString("MySQL.Port");
		String database = yPoints.getInstance().getConfig().getString("MySQL.Database");
		String user = yPoints.getInstance().getConfig().getString("MySQL.Username");
		String password = yPoints.getInstance().getConfig().getString("MySQL.Password");
		String url = "" + jdbc + address + ":" + port + "/" + database;

		try {
			Class.forName("com.mysql.jdbc.Driver");
			c = DriverManager.getConnection(url, user, password);
			Statement stmt = c.createStatement();
			String sql = "CREATE TABLE IF NOT EXISTS Points " + "(Player TEXT, Points TEXT)";
			stmt.execute(sql);
			System.out.println("[yPoints] Connection to MySQL established!");
			sqltype = "MySQL";
		} catch (ClassNotFoundException e) {
			// A missing driver falls back to SQLite rather than leaving no storage.
			System.out.println("[yPoints] Connection to MySQL cannot be established! Trying SQLite...");
			SQLite();
		} catch (SQLException e) {
			// A failed connection or table creation also falls back to SQLite.
			System.out.println("[yPoints] Connection to MySQL cannot be established! Trying SQLite...");
			SQLite();
		}
	}

	private void SQLite() {
		try {
			Class.forName("org.sqlite.JDBC");
			c = DriverManager.getConnection("jdbc:sqlite:plugins/yPoints/database.db");
			Statement stmt = c.createStatement();
			String sql = "CREATE TABLE IF NOT EXISTS Points (Player TEXT, Points TEXT)";
			stmt.execute(sql);
			System.out.println("[yPoints] Connection to SQLite established.");
			// The setup connection is closed here, so later callers get a fresh one from
			// getConnection.
			c.close();
			stmt.close();
			sqltype = "SQLite";
		} catch (Exception e) {
			System.out.println("[yPoints] Connection to SQLite cannot be established.");
			e.printStackTrace();
		}
	}
	
	public Connection getConnection() throws SQLException{
		// Reopens only when there is no open connection. Repeated calls share one connection until
		// a caller closes it, as each ManagerClass method does.
		if(c == null || c.isClosed()){			
			if(sqltype.equals("SQLite")){
				 c = DriverManager.getConnection("jdbc:sqlite:plugins/yPoints/database.db");
		         return c;
			}else if(sqltype.equals("MySQL")){
				String jdbc = "jdbc:mysql://";
				String address = yPoints.getInstance().getConfig().getString("MySQL.Address");
				String port = yPoints.getInstance().getConfig().getString("MySQL.Port");
				String database = yPoints.getInstance().getConfig().getString("MySQL.Database");
				String user = yPoints.getInstance().getConfig().getString("MySQL.Username");
				String password = yPoints.getInstance().getConfig().getString("MySQL.Password");
				String url = "" + jdbc + address + ":" + port + "/" + database;
				try {
					Class.forName("com.mysql.jdbc.Driver");
					c = DriverManager.getConnection(url, user, password);
					return c;
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	    // When sqltype is empty, or the MySQL driver is missing, returns the connection as it is,
	    // which may be null or closed.
	    return c;
	}
	
	public static DatabaseConnection getSQL(){	
		return sql;
	}
}
