/*
 * Holds one shared, mutable static list that starts empty.
 */
package app.adapters;

import java.util.ArrayList;

public abstract class RouteRegistry {
    public static ArrayList routes = new ArrayList();
}
