/*
 * Converts between JSON strings in month-day-year text, such as "Jan 5, 2020", and java.sql.Date,
 * and writes JSON null for null. Reads and writes share one SimpleDateFormat, which is not
 * thread-safe, so each use locks on the adapter.
 */
package db.types;

import app.ads.activity.ActivityLauncher;

import fc.AdapterException;
import fc.TypeAdapter;

import ic.AdapterFactory;

import mc.JsonTokenReader;
import mc.JsonTokenWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter {
  public static final ic.AdapterFactory FACTORY = new AdapterFactory(3);

  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  public SqlDateAdapter() {}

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
        // Parsing uses the default locale and time zone, so "Jan 5, 2020" becomes local midnight
        // of that day.
        java.util.Date utilDate = this.format.parse(s);
        return new Date(utilDate.getTime());
      }
    } catch (ParseException e) {
      // Unparseable text becomes an adapter exception that names the input and the reader's path,
      // with the parse error as its cause.
      throw new AdapterException(
          ActivityLauncher.concat(
              "Failed parsing '", s, "' as SQL Date; at path ").append(in.getPath(true)).toString(),
          e);
    }
  }

  @Override
  public final void write(JsonTokenWriter out, Object value) throws IOException {
    // Any non-null value that is not a java.sql.Date fails here with ClassCastException.
    Date date = (Date) value;
    if (date == null) {
      out.nullValue();
    } else {
      String dateString;
      synchronized (this) {
        dateString = this.format.format(date);
      }
      out.value(dateString);
    }
  }
}
