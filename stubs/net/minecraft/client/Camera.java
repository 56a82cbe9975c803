// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 position;
    private final FogType fluid;

    public Camera(Vec3 position, FogType fluid) {
        this.position = position;
        this.fluid = fluid;
    }

    /** The position. */
    public Vec3 m_90583_() {
        return position;
    }

    /** The fluid the camera is in. */
    public FogType m_167685_() {
        return fluid;
    }
}
