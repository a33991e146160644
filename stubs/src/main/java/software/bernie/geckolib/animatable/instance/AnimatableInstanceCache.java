// Stand-in for GeckoLib's AnimatableInstanceCache: one manager, whose controllers are registered on first use.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private AnimatableManager<?> manager;

    public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }

    public AnimatableManager<?> getManagerForId(long uniqueId) {
        if (manager == null) {
            manager = new AnimatableManager<>();
            animatable.registerControllers(manager::add);
        }
        return manager;
    }
}
