// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableManager<T> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public void add(AnimationController<?> controller) { controllers.put(controller.getName(), controller); }

    public Map<String, AnimationController<?>> getAnimationControllers() { return controllers; }

    /**
     * A null controller name triggers nothing here, whereas GeckoLib tries every controller.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<?> controller = controllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    @FunctionalInterface
    public interface ControllerRegistrar {
        void add(AnimationController<?> controller);
    }
}
