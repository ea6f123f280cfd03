/*
 * Reads and writes java.sql.Timestamp by delegating to another adapter for plain dates. On read it
 * wraps the returned date's millisecond value, and a null from the delegate stays null.
 */
package db.types;

import fc.TypeAdapter;

import ic.AdapterFactory;

import mc.JsonTokenReader;
import mc.JsonTokenWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
  public static final ic.AdapterFactory FACTORY = new AdapterFactory(5);

  public final TypeAdapter delegate;

  public SqlTimestampAdapter(TypeAdapter dateTypeAdapter) {
    this.delegate = dateTypeAdapter;
  }

  @Override
  public final Object read(JsonTokenReader in) {
    Date date = (Date) this.delegate.read(in);
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public final void write(JsonTokenWriter out, Object value) throws IOException {
    // The timestamp is passed on unchanged, so the delegate writes it as a date.
    this.delegate.write(out, (Timestamp) value);
  }
}
