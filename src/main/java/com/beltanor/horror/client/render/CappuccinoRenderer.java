/*
 * Draws the cappuccino mob through GeckoLib, whose defaulted model finds geometry, texture and
 * animation files from the one id beltanor-horror:cappuccino, so all three share that name.
 */
package com.beltanor.horror.client.render;

import com.beltanor.horror.entity.brainrot.CappuccinoEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CappuccinoRenderer extends GeoEntityRenderer<CappuccinoEntity> {
    public CappuccinoRenderer(class_5617.class_5618 context) {
        super(context, new DefaultedEntityGeoModel<>(class_2960.method_60655("beltanor-horror", "cappuccino")));
    }
}
