/*
 * Value pairing a user-agent string with its list of used dates; the constructor rejects nulls,
 * and equals, hashCode and toString all derive from these two fields.
 */
package app.heartbeat;

import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {

    public final String userAgent;

    public final List<String> usedDates;

    /**
     * Both arguments are stored as given, with no copy, so later changes to the caller's list show
     * through getUsedDates and change hashCode.
     */
    public HeartBeatResult(String str, List<String> list) {
        if (str == null) {
            String str2 = "Null userAgent";
            NullPointerException nullPointerException = new NullPointerException(str2);
            throw nullPointerException;
        } else {
            this.userAgent = str;
            if (list == null) {
                String str3 = "Null usedDates";
                NullPointerException nullPointerException = new NullPointerException(str3);
                throw nullPointerException;
            } else {
                this.usedDates = list;
            }
        }
    }

    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        // Equal to any HeartBeatInfo, not only another HeartBeatResult, when its getters return an
        // equal agent and an equal list.
        if (obj instanceof HeartBeatInfo) {
            HeartBeatInfo heartBeatInfo = (HeartBeatInfo) obj;
            String str = userAgent;
            String str2 = heartBeatInfo.getUserAgent();
            boolean equals = str.equals(str2);
            if (equals) {
                List<String> list = usedDates;
                List localList = heartBeatInfo.getUsedDates();
                boolean equals2 = list.equals(localList);
                if (equals2) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Computes (agentHash ^ 1000003) * 1000003 ^ listHash, keeping the low 32 bits of the
        // product. For example, an agent hash of 0 gives 1000003 * 1000003 = 1000006000009, whose
        // low 32 bits as an int are -721379959 before the XOR.
        int str = userAgent.hashCode() ^ 1000003;
        return (int) (((long) str) * 1000003) ^ usedDates.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as HeartBeatResult{userAgent=ua, usedDates=[d1, d2]}, with the list
        // rendered by its own toString.
        StringBuilder stringBuilder = new StringBuilder();
        String str = "HeartBeatResult{userAgent=";
        stringBuilder.append(str);
        String str2 = userAgent;
        stringBuilder.append(str2);
        stringBuilder.append(", usedDates=");
        List<String> list = usedDates;
        stringBuilder.append(list);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
