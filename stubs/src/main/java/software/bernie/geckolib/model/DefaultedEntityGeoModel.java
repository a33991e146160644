// Stand-in for GeckoLib's DefaultedEntityGeoModel: geo/entity, textures/entity and animations/entity files of one name.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

public class DefaultedEntityGeoModel<T> extends GeoModel<T> {
    private final class_2960 assetSubpath;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) { this.assetSubpath = assetSubpath; }

    public class_2960 getModelResource(T animatable) {
        return class_2960.method_60655(assetSubpath.namespace(), "geo/entity/" + assetSubpath.path() + ".geo.json");
    }
}
