/*
 * Publishes the SQL date, time and timestamp adapter factories only when java.sql.Date can be
 * loaded, and null factories otherwise, so callers should check SQL_AVAILABLE or null before use.
 */
package db.types;

public abstract class SqlTypeAdapters {
  public static final boolean SQL_AVAILABLE;

  public static ic.AdapterFactory DATE_FACTORY;

  public static ic.AdapterFactory TIME_FACTORY;

  public static ic.AdapterFactory TIMESTAMP_FACTORY;

  static {
    boolean sqlAvailable;
    try {
      // Probing this one class decides all three factories.
      Class.forName("java.sql.Date");
      sqlAvailable = true;
    } catch (ClassNotFoundException e) {
      sqlAvailable = false;
    }

    SQL_AVAILABLE = sqlAvailable;

    if (sqlAvailable) {
      DATE_FACTORY = SqlDateAdapter.FACTORY;
      TIME_FACTORY = SqlTimeAdapter.FACTORY;
      TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
    } else {
      TIMESTAMP_FACTORY = null;
      TIME_FACTORY = null;
      DATE_FACTORY = null;
    }
  }
}
