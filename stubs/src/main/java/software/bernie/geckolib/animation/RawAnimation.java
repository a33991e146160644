// Stand-in for GeckoLib's RawAnimation: the names of its stages.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String animName) {
        stages.add(animName);
        return this;
    }

    /**
     * The loop is not recorded, unlike GeckoLib.
     */
    public RawAnimation thenLoop(String animName) { return thenPlay(animName); }

    @Override public String toString() { return String.join(" then ", stages); }
}
