/*
 * Carries one fixed list position as a RequestCallback object.
 */
package app.adapters;

import requests.RequestCallback;

public final class PositionKey implements RequestCallback {
    public final int position;

    public PositionKey(int position) {
        this.position = position;
    }
}
