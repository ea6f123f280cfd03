/*
 * Converts between small integer codes and names. The HTTP method names map to codes 1 through 16
 * in both directions, and parseMethodSafe turns a null or unknown name into 0. stateName maps
 * codes 1 to 3 to labels, and toPaintCap maps codes to Paint caps. The other helpers are
 * standalone one-step wrappers.
 */
package app.clicks;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethodUtils {
    public static int parseMethodSafe(String methodName) {
        // Returning 0 for null avoids the NullPointerException that methodFromName's
        // requireNonNull would throw.
        if (methodName == null) return 0;
        try {
            return methodFromName(methodName);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static Paint.Cap toPaintCap(int codecType) {
        // Code 0 has no cap and ends in a NullPointerException.
        if (codecType == 0) throw null;

        // After the shift, 1 gives BUTT and 2 gives ROUND; any other nonzero code, for example 3
        // or -5, gives SQUARE.
        int i = codecType - 1;

        if (i != 0) {
            return i != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND;
        }
        return Paint.Cap.BUTT;
    }

    public static int[] createIntArray() {
        return new int[]{1, 2, 3};
    }

    public static Object getListItem(Integer position, ArrayList list) {
        // A null position fails here before unboxing, and an out-of-range one fails in get.
        Intrinsics.checkNotNull(position);
        return list.get(position);
    }

    /**
     * The caller's builder is modified, and its whole contents are returned: a builder holding
     * "a", with 5 and "x", returns "a5x".
     */
    public static String appendPair(StringBuilder stringBuilder, int i, String suffix) {
        stringBuilder.append(i);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String stateName(int state) {
        if (state == 1) return "NONE";
        if (state == 2) return "ADDING";
        if (state == 3) return "REMOVING";
        // Unknown codes give the four-character string "null", not a null reference.
        return "null";
    }

    /**
     * Inverse of methodFromName for codes 1 to 16; for example, methodFromName("PATCH") gives 9,
     * and methodName(9) gives "PATCH".
     */
    public static String methodName(int method) {
        if (method == 1) return "GET";
        if (method == 2) return "PUT";
        if (method == 3) return "POST";
        if (method == 4) return "DELETE";
        if (method == 5) return "HEAD";
        if (method == 6) return "OPTIONS";
        if (method == 7) return "TRACE";
        if (method == 8) return "CONNECT";
        if (method == 9) return "PATCH";
        if (method == 10) return "PROPFIND";
        if (method == 11) return "PROPPATCH";
        if (method == 12) return "MKCOL";
        if (method == 13) return "MOVE";
        if (method == 14) return "COPY";
        if (method == 15) return "LOCK";
        if (method == 16) return "UNLOCK";
        return "null";
    }

    public static int methodFromName(String name) {
        Objects.requireNonNull(name, "Name is null");

        if (name.equals("GET")) {
            return 1;
        } else if (name.equals("PUT")) {
            return 2;
        } else if (name.equals("POST")) {
            return 3;
        } else if (name.equals("DELETE")) {
            return 4;
        } else if (name.equals("HEAD")) {
            return 5;
        } else if (name.equals("OPTIONS")) {
            return 6;
        } else if (name.equals("TRACE")) {
            return 7;
        } else if (name.equals("CONNECT")) {
            return 8;
        } else if (name.equals("PATCH")) {
            return 9;
        } else if (name.equals("PROPFIND")) {
            return 10;
        } else if (name.equals("PROPPATCH")) {
            return 11;
        } else if (name.equals("MKCOL")) {
            return 12;
        } else if (name.equals("MOVE")) {
            return 13;
        } else if (name.equals("COPY")) {
            return 14;
        } else if (name.equals("LOCK")) {
            return 15;
        } else if (name.equals("UNLOCK")) {
            return 16;
        } else {
            // Any other name, including a case variant such as "Get", ends up here.
            throw new IllegalArgumentException(
                    "No enum constant io.github.dkbai.tinyhttpd.nanohttpd.core.protocols.http.request.Method."
                            .concat(name));
        }
    }
}
