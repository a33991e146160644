/*
 * Draws the boneca mob through GeckoLib; the defaulted model finds geometry, texture and animation
 * files from the one id beltanor-horror:boneca, so all three share it.
 */
package com.beltanor.horror.client.render;

import com.beltanor.horror.entity.brainrot.BonecaEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BonecaRenderer extends GeoEntityRenderer<BonecaEntity> {
    public BonecaRenderer(class_5617.class_5618 context) {
        super(context, new DefaultedEntityGeoModel<>(class_2960.method_60655("beltanor-horror", "boneca")));
    }
}
