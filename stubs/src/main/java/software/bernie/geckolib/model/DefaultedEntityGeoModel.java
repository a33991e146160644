// Stand-in for GeckoLib's DefaultedEntityGeoModel: the geo, texture and animation files of one name.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

public class DefaultedEntityGeoModel<T> extends GeoModel<T> {
    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
    }
}
