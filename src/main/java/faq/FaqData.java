/*
 * Holds the help centre's fixed question-and-answer pairs as one read-only list, built when the
 * class loads. Callers read items directly and never create another holder.
 */
package faq;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.FaqItem;

/**
 * The help centre's questions and answers, in the order they are listed.
 */
public final class FaqData {
    /**
     * A single instance for callers that expect one. The list is static, so the instance carries
     * no state.
     */
    public static final FaqData INSTANCE = new FaqData();

    /**
     * Arrays.asList keeps the given order, and unmodifiableList makes any add, remove or set throw
     * UnsupportedOperationException, so every reader sees the same seven entries.
     */
    public static final List<FaqItem> items = Collections.unmodifiableList(Arrays.asList(
            new FaqItem("How do I connect to my TV?",
                    "Connect your phone and your TV to the same Wi-Fi network, tap the cast icon and choose your TV from the list of devices."),
            new FaqItem("Why does the app say \"No Device Available\"?",
                    "No TV was found on your network. Turn the TV on, make sure it is on the same Wi-Fi network as your phone and try again."),
            new FaqItem("Why does the app ask me to connect to a Wi-Fi device or hotspot?",
                    "Your photos, videos and music are sent to the TV over Wi-Fi. Turn Wi-Fi on or join a hotspot, then open the app again."),
            new FaqItem("What can I cast?",
                    "Photos, videos and music stored on your phone. Open Casting, pick Photo, Video or Music and tap a file to show it on your TV."),
            new FaqItem("How do I control what is playing?",
                    "The remote screen lets you play, pause, skip to the next or previous file, stop and change the volume."),
            new FaqItem("How do I mirror my screen?",
                    "Tap Mirror on the Home page. With Wi-Fi on, your phone's cast settings open, where you can choose your TV."),
            new FaqItem("How do I stop casting?",
                    "Tap the cast icon and choose Disconnect. The session on the TV ends.")));

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private FaqData() {
    }
}
