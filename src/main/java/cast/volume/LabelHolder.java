/*
 * Mutable holder for one label string, which stays null until a caller assigns it.
 */
package cast.volume;

public final class LabelHolder {
	public String label;
	public LabelHolder()	{ }
}
