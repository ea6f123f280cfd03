/*
 * Immutable value holder for a scheduler configuration: a clock plus config values keyed by
 * priority. Equality, hashing and the text form are all derived from these two fields.
 */
package app.tasks;

import java.util.Map;

import time.Clock;
import transport.Priority;

public final class SchedulerConfig extends BaseSchedulerConfig {
    public final Clock clock;
    public final Map<Priority, BaseSchedulerConfig.ConfigValue> values;

    /**
     * Both arguments are required; a null throws NullPointerException naming the field, and the
     * map is stored as given.
     */
    public SchedulerConfig(Clock clock, Map<Priority, BaseSchedulerConfig.ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Map<Priority, BaseSchedulerConfig.ConfigValue> getValues() {
        return this.values;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any BaseSchedulerConfig is accepted and compared through its getters, so a different
        // subclass with an equal clock and equal values counts as equal.
        if (object instanceof BaseSchedulerConfig) {
            BaseSchedulerConfig that = (BaseSchedulerConfig) object;
            if (!(this.clock.equals(that.getClock()) && this.values.equals(that.getValues()))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two hashes are mixed with the multiplier 1000003; like equals, it uses only clock
        // and values, so equal configs hash alike.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SchedulerConfig{clock=");
        sb.append(this.clock);
        sb.append(", values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }
}
