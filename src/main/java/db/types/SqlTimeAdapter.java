/*
 * Converts between JSON strings in 12-hour time with an AM/PM marker and java.sql.Time, and writes
 * JSON null for null. Reads and writes share one SimpleDateFormat, which is not thread-safe, so
 * each use locks on the adapter.
 */
package db.types;

import app.ads.activity.ActivityLauncher;

import fc.AdapterException;
import fc.TypeAdapter;

import ic.AdapterFactory;

import mc.JsonTokenReader;
import mc.JsonTokenWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter {
  public static final ic.AdapterFactory FACTORY = new AdapterFactory(4);

  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  public SqlTimeAdapter() {}

  @Override
  public final Object read(JsonTokenReader in) {
    // 9 is the reader's null token
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      synchronized (this) {
        // With only time fields, the result falls on the epoch day in local time, so "02:30:00 PM"
        // becomes 14:30 on January 1, 1970.
        Date utilDate = this.format.parse(s);
        return new Time(utilDate.getTime());
      }
    } catch (ParseException e) {
      // Unparseable text becomes an adapter exception that names the input and the reader's path,
      // with the parse error as its cause.
      throw new AdapterException(
          ActivityLauncher.concat(
              "Failed parsing '", s, "' as SQL Time; at path ").append(in.getPath(true)).toString(),
          e);
    }
  }

  @Override
  public final void write(JsonTokenWriter out, Object value) throws IOException {
    // Any non-null value that is not a java.sql.Time fails here with ClassCastException.
    Time time = (Time) value;
    if (time == null) {
      out.nullValue();
    } else {
      String timeString;
      synchronized (this) {
        timeString = this.format.format(time);
      }
      out.value(timeString);
    }
  }
}
