// Stand-in for GeckoLib's GeoEntityRenderer: nothing is rendered.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoEntity> extends class_897<T> {
    /**
     * The model argument is dropped.
     */
    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
    }
}
