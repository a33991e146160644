// Stand-in for Minecraft's Text: literal or translated through the loaded lang files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    /** Lang entries of the loaded mods, filled by the launcher. */
    Map<String, String> LANG = new HashMap<>();

    static class_5250 method_43470(String text) { return new class_5250(text, false); }
    static class_5250 method_43471(String key) { return new class_5250(key, true); }

    String getString();
}
